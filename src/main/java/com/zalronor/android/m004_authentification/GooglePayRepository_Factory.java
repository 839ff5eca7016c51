/*
 * Factory for GooglePayRepository, whose constructor takes no arguments.
 */
package com.zalronor.android.m004_authentification;

import dagger.internal.Factory;

public final class GooglePayRepository_Factory implements Factory<GooglePayRepository> {
  /**
   * One shared factory is enough because it holds no state, so create always returns it while get
   * still builds a new repository each call.
   */
  private static final GooglePayRepository_Factory INSTANCE = new GooglePayRepository_Factory();

  @Override
  public GooglePayRepository get() {
    return new GooglePayRepository();
  }

  public static GooglePayRepository_Factory create() {
    return INSTANCE;
  }

  public static GooglePayRepository newInstance() {
    return new GooglePayRepository();
  }
}
