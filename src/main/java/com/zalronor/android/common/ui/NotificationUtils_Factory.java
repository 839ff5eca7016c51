/*
 * Supplies NotificationUtils to Dagger: create always returns one shared factory object, while get
 * and newInstance each build a new instance per call.
 */
package com.zalronor.android.common.ui;

import dagger.internal.Factory;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private static final NotificationUtils_Factory INSTANCE = new NotificationUtils_Factory();

  @Override
  public NotificationUtils get() {
    return new NotificationUtils();
  }

  public static NotificationUtils_Factory create() {
    return INSTANCE;
  }

  public static NotificationUtils newInstance() {
    return new NotificationUtils();
  }
}
