/*
 * Hands out the biology PublishSubject itself via MainModule.providesIncomingBiologyDatas;
 * PostDownloadSyncTool is constructed with a value of this same type.
 */
package com.zalronor.android;

import com.zalronor.android.measure.biology.BiologyData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class MainModule_ProvidesIncomingBiologyDatasFactory implements Factory<PublishSubject<BiologyData>> {
  private final MainModule module;

  public MainModule_ProvidesIncomingBiologyDatasFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<BiologyData> get() {
    // The module method returns its field, created when the module was built, so the null check
    // fails only if that field is later set to null.
    return providesIncomingBiologyDatas(module);
  }

  public static MainModule_ProvidesIncomingBiologyDatasFactory create(MainModule module) {
    return new MainModule_ProvidesIncomingBiologyDatasFactory(module);
  }

  public static PublishSubject<BiologyData> providesIncomingBiologyDatas(MainModule instance) {
    return Preconditions.checkNotNull(instance.providesIncomingBiologyDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
