/*
 * Exposes the biology subject as an Observer via MainModule.providesIncomingBiologyDatas3, giving
 * producers a type without subscription methods.
 */
package com.zalronor.android;

import com.zalronor.android.measure.biology.BiologyData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

public final class MainModule_ProvidesIncomingBiologyDatas3Factory implements Factory<Observer<BiologyData>> {
  private final MainModule module;

  public MainModule_ProvidesIncomingBiologyDatas3Factory(MainModule module) {
    this.module = module;
  }

  @Override
  public Observer<BiologyData> get() {
    // This is the same subject the Observable factory hands out, so onNext here reaches its
    // subscribers, and onCompleted would end the stream for all of them.
    return providesIncomingBiologyDatas3(module);
  }

  public static MainModule_ProvidesIncomingBiologyDatas3Factory create(MainModule module) {
    return new MainModule_ProvidesIncomingBiologyDatas3Factory(module);
  }

  public static Observer<BiologyData> providesIncomingBiologyDatas3(MainModule instance) {
    return Preconditions.checkNotNull(instance.providesIncomingBiologyDatas3(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
