/*
 * Supplies SurgeryInfoService objects: create always returns one shared factory instance, while
 * get and newInstance each build a new service with its no-argument constructor.
 */
package com.zalronor.android.healthmodule.surgery;

import dagger.internal.Factory;

public final class SurgeryInfoService_Factory implements Factory<SurgeryInfoService> {
  private static final SurgeryInfoService_Factory INSTANCE = new SurgeryInfoService_Factory();

  @Override
  public SurgeryInfoService get() {
    return new SurgeryInfoService();
  }

  public static SurgeryInfoService_Factory create() {
    return INSTANCE;
  }

  public static SurgeryInfoService newInstance() {
    return new SurgeryInfoService();
  }
}
