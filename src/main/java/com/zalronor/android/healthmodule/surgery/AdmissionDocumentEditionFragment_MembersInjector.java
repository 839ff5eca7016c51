/*
 * Fills the injected fields of an AdmissionDocumentEditionFragment that was created elsewhere, for
 * example by the platform. injectMembers pulls one value from each provider and hands it to the
 * static setters. AdmissionDocumentEditionFragment_Factory.get() also calls these static setters,
 * so both creation paths assign the same fields in the same way. The analytics field belongs to
 * the superclass, so it is delegated to ViewBinderFragment_MembersInjector.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbAdmissionDocumentTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdmissionDocumentEditionFragment_MembersInjector implements MembersInjector<AdmissionDocumentEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider;

  private final Provider<SaveAdmissionDocumentKeysToDB.Factory> saveAdmissionDocumentKeysToDBFactoryProvider;

  public AdmissionDocumentEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider,
      Provider<SaveAdmissionDocumentKeysToDB.Factory> saveAdmissionDocumentKeysToDBFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.admissionDocumentTableProvider = admissionDocumentTableProvider;
    this.saveAdmissionDocumentKeysToDBFactoryProvider = saveAdmissionDocumentKeysToDBFactoryProvider;
  }

  public static MembersInjector<AdmissionDocumentEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbAdmissionDocumentTable> admissionDocumentTableProvider,
      Provider<SaveAdmissionDocumentKeysToDB.Factory> saveAdmissionDocumentKeysToDBFactoryProvider) {
    return new AdmissionDocumentEditionFragment_MembersInjector(zalronorAnalyticsProvider, admissionDocumentTableProvider, saveAdmissionDocumentKeysToDBFactoryProvider);
  }

  @Override
  public void injectMembers(AdmissionDocumentEditionFragment instance) {
    // The providers are queried on every call, so injecting the same fragment twice overwrites its
    // fields with whatever the providers return at that moment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectAdmissionDocumentTable(instance, admissionDocumentTableProvider.get());
    injectSaveAdmissionDocumentKeysToDBFactory(instance, saveAdmissionDocumentKeysToDBFactoryProvider.get());
  }

  /**
   * Writes straight into the fragment's field, which must therefore be visible within the package;
   * a null argument is stored as is.
   */
  public static void injectAdmissionDocumentTable(AdmissionDocumentEditionFragment instance,
      DbAdmissionDocumentTable admissionDocumentTable) {
    instance.admissionDocumentTable = admissionDocumentTable;
  }

  /**
   * Same direct field write as above, for the SaveAdmissionDocumentKeysToDB.Factory field; nothing
   * here checks the value.
   */
  public static void injectSaveAdmissionDocumentKeysToDBFactory(
      AdmissionDocumentEditionFragment instance,
      SaveAdmissionDocumentKeysToDB.Factory saveAdmissionDocumentKeysToDBFactory) {
    instance.saveAdmissionDocumentKeysToDBFactory = saveAdmissionDocumentKeysToDBFactory;
  }
}
