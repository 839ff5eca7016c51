/*
 * Dagger factory for AppTools. create() returns a shared factory, while get() and newInstance()
 * each construct a new AppTools.
 */
package com.zalronor.android.tools;

import dagger.internal.Factory;

public final class AppTools_Factory implements Factory<AppTools> {
  private static final AppTools_Factory INSTANCE = new AppTools_Factory();

  @Override
  public AppTools get() {
    return new AppTools();
  }

  public static AppTools_Factory create() {
    return INSTANCE;
  }

  public static AppTools newInstance() {
    return new AppTools();
  }
}
