/*
 * Dagger factory for SaveAttachmentToTemp.Factory, which needs no dependencies. create returns one
 * shared instance of this provider, while get and newInstance each build a new Factory.
 */
package com.zalronor.android.measure.note;

import dagger.internal.Factory;

public final class SaveAttachmentToTemp_Factory_Factory implements Factory<SaveAttachmentToTemp.Factory> {
  private static final SaveAttachmentToTemp_Factory_Factory INSTANCE =
      new SaveAttachmentToTemp_Factory_Factory();

  @Override
  public SaveAttachmentToTemp.Factory get() {
    return new SaveAttachmentToTemp.Factory();
  }

  public static SaveAttachmentToTemp_Factory_Factory create() {
    return INSTANCE;
  }

  public static SaveAttachmentToTemp.Factory newInstance() {
    return new SaveAttachmentToTemp.Factory();
  }
}
