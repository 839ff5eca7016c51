/*
 * Supplies a MedicalHistoryRecapFragment with its analytics dependency: create wraps a Provider,
 * and each injectMembers call asks that provider for a value and passes it to
 * ViewBinderFragment_MembersInjector.injectZalronorAnalytics.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicalHistoryRecapFragment_MembersInjector
    implements MembersInjector<MedicalHistoryRecapFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public MedicalHistoryRecapFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<MedicalHistoryRecapFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new MedicalHistoryRecapFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(MedicalHistoryRecapFragment instance) {
    // Only the analytics member is set here; none of the fragment's view fields are touched.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
