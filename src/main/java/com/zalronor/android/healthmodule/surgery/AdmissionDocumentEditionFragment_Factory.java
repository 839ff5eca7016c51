/*
 * Builds fully wired AdmissionDocumentEditionFragment instances for Dagger. The three providers
 * are stored at construction. get() creates a bare fragment through newInstance() and then fills
 * its injected fields. The analytics object is set through ViewBinderFragment_MembersInjector, so
 * it lands on a field declared in the superclass. The document table and the
 * SaveAdmissionDocumentKeysToDB.Factory go through this fragment's own injector. Every get() call
 * asks each provider again, so the scoping of those bindings decides whether instances are shared
 * between fragments.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbAdmissionDocumentTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdmissionDocumentEditionFragment_Factory implements Factory<AdmissionDocumentEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider;

  private final Provider<SaveAdmissionDocumentKeysToDB.Factory> saveAdmissionDocumentKeysToDBFactoryProvider;

  public AdmissionDocumentEditionFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider,
      Provider<SaveAdmissionDocumentKeysToDB.Factory> saveAdmissionDocumentKeysToDBFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.admissionDocumentTableProvider = admissionDocumentTableProvider;
    this.saveAdmissionDocumentKeysToDBFactoryProvider = saveAdmissionDocumentKeysToDBFactoryProvider;
  }

  @Override
  public AdmissionDocumentEditionFragment get() {
    AdmissionDocumentEditionFragment instance = newInstance();
    // The fragment is returned only after all three fields are assigned, so callers never receive
    // a partly injected instance.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    AdmissionDocumentEditionFragment_MembersInjector.injectAdmissionDocumentTable(instance, admissionDocumentTableProvider.get());
    AdmissionDocumentEditionFragment_MembersInjector.injectSaveAdmissionDocumentKeysToDBFactory(instance, saveAdmissionDocumentKeysToDBFactoryProvider.get());
    return instance;
  }

  public static AdmissionDocumentEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider,
      Provider<SaveAdmissionDocumentKeysToDB.Factory> saveAdmissionDocumentKeysToDBFactoryProvider) {
    return new AdmissionDocumentEditionFragment_Factory(zalronorAnalyticsProvider, admissionDocumentTableProvider, saveAdmissionDocumentKeysToDBFactoryProvider);
  }

  /**
   * Plain constructor call with no injection; anyone using it directly must set the injected
   * fields themselves.
   */
  public static AdmissionDocumentEditionFragment newInstance() {
    return new AdmissionDocumentEditionFragment();
  }
}
