/*
 * Injects an existing SymptomConductFragment: the analytics field from ViewBinderFragment through
 * that class's injector, then the fragment's own ConductsRepositoryBuilder.
 * SymptomConductFragment_Factory reuses the static injectConductsRepositoryBuilder method, so both
 * paths set the field in the same way.
 */
package com.zalronor.android.healthmodule.symptom;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.healthmodule.surgery.ConductsRepositoryBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymptomConductFragment_MembersInjector implements MembersInjector<SymptomConductFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<ConductsRepositoryBuilder> conductsRepositoryBuilderProvider;

  public SymptomConductFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ConductsRepositoryBuilder> conductsRepositoryBuilderProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.conductsRepositoryBuilderProvider = conductsRepositoryBuilderProvider;
  }

  public static MembersInjector<SymptomConductFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ConductsRepositoryBuilder> conductsRepositoryBuilderProvider) {
    return new SymptomConductFragment_MembersInjector(zalronorAnalyticsProvider, conductsRepositoryBuilderProvider);
  }

  @Override
  public void injectMembers(SymptomConductFragment instance) {
    // Base-class field first, then the subclass field, the same order the Factory uses.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectConductsRepositoryBuilder(instance, conductsRepositoryBuilderProvider.get());
  }

  /**
   * Assigns the field directly, so conductsRepositoryBuilder in the fragment must stay
   * non-private.
   */
  public static void injectConductsRepositoryBuilder(SymptomConductFragment instance,
      ConductsRepositoryBuilder conductsRepositoryBuilder) {
    instance.conductsRepositoryBuilder = conductsRepositoryBuilder;
  }
}
