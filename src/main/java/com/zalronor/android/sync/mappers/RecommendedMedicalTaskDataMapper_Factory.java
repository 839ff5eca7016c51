/*
 * Provides RecommendedMedicalTaskDataMapper for Dagger injection. create returns one static shared
 * factory, while get and newInstance build a separate new mapper on every call, since the mapper
 * keeps no state.
 */
package com.zalronor.android.sync.mappers;

import dagger.internal.Factory;

public final class RecommendedMedicalTaskDataMapper_Factory implements Factory<RecommendedMedicalTaskDataMapper> {
  private static final RecommendedMedicalTaskDataMapper_Factory INSTANCE = new RecommendedMedicalTaskDataMapper_Factory();

  @Override
  public RecommendedMedicalTaskDataMapper get() {  
    return new RecommendedMedicalTaskDataMapper();
  }

  public static RecommendedMedicalTaskDataMapper_Factory create() {
    return INSTANCE;
  }
  
  public static RecommendedMedicalTaskDataMapper newInstance() {
    return new RecommendedMedicalTaskDataMapper();
  }
}
