/*
 * Provides MedicationDataMapper for Dagger. create returns the single static factory instance,
 * while get and newInstance construct a new mapper on each call.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class MedicationDataMapper_Factory implements Factory<MedicationDataMapper> {
  private static final MedicationDataMapper_Factory INSTANCE = new MedicationDataMapper_Factory();

  @Override
  public MedicationDataMapper get() {  
    return new MedicationDataMapper();
  }

  public static MedicationDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static MedicationDataMapper newInstance() {
    return new MedicationDataMapper();
  }
}
