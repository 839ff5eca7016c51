package com.zalronor.android.measure.note;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link AttachmentUtils}.
 *
 * Creates AttachmentUtils instances via {@link #get()},
 * singleton instance of this factory is available via {@link #create()}.
 */
public final class AttachmentUtils_Factory implements Factory<AttachmentUtils> {
  /**
   * One stateless factory is shared, since get builds a new object on every call.
   */
  private static final AttachmentUtils_Factory INSTANCE = new AttachmentUtils_Factory();

  @Override
  public AttachmentUtils get() {
    // Each call returns a fresh AttachmentUtils; no instance is cached.
    return new AttachmentUtils();
  }

  /** Returns an instance of this factory */
  public static AttachmentUtils_Factory create() {
    return INSTANCE;
  }

  /** Returns an instance of the type created by factories */
  public static AttachmentUtils newInstance() {
    return new AttachmentUtils();
  }
}
