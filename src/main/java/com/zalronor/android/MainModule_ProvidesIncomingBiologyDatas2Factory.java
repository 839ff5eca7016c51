/*
 * Exposes the biology subject as an Observable via MainModule.providesIncomingBiologyDatas2;
 * subscribers see only items emitted after they subscribe, since a PublishSubject replays nothing.
 */
package com.zalronor.android;

import com.zalronor.android.measure.biology.BiologyData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class MainModule_ProvidesIncomingBiologyDatas2Factory implements Factory<Observable<BiologyData>> {
  private final MainModule module;

  public MainModule_ProvidesIncomingBiologyDatas2Factory(MainModule module) {
    this.module = module;
  }

  @Override
  public Observable<BiologyData> get() {
    // No new object per call; the same field comes back each time.
    return providesIncomingBiologyDatas2(module);
  }

  public static MainModule_ProvidesIncomingBiologyDatas2Factory create(MainModule module) {
    return new MainModule_ProvidesIncomingBiologyDatas2Factory(module);
  }

  public static Observable<BiologyData> providesIncomingBiologyDatas2(MainModule instance) {
    return Preconditions.checkNotNull(instance.providesIncomingBiologyDatas2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
