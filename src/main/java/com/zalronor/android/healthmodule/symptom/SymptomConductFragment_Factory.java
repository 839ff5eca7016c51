/*
 * Builds ready-to-use SymptomConductFragment instances for Dagger: get constructs the fragment,
 * then sets the analytics field it inherits from ViewBinderFragment and its own
 * ConductsRepositoryBuilder. Because the fields are injected after construction, they are null
 * inside the constructor. Each get call builds a new fragment.
 */
package com.zalronor.android.healthmodule.symptom;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.healthmodule.surgery.ConductsRepositoryBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymptomConductFragment_Factory implements Factory<SymptomConductFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<ConductsRepositoryBuilder> conductsRepositoryBuilderProvider;

  public SymptomConductFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ConductsRepositoryBuilder> conductsRepositoryBuilderProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.conductsRepositoryBuilderProvider = conductsRepositoryBuilderProvider;
  }

  @Override
  public SymptomConductFragment get() {
    // Constructor first, then field injection through the two members injectors, base-class field
    // before the subclass field.
    SymptomConductFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    SymptomConductFragment_MembersInjector.injectConductsRepositoryBuilder(instance, conductsRepositoryBuilderProvider.get());
    return instance;
  }

  public static SymptomConductFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ConductsRepositoryBuilder> conductsRepositoryBuilderProvider) {
    return new SymptomConductFragment_Factory(zalronorAnalyticsProvider, conductsRepositoryBuilderProvider);
  }

  /**
   * Uses the plain constructor, which only sets an empty arguments Bundle; injected fields stay
   * null until get fills them.
   */
  public static SymptomConductFragment newInstance() {
    return new SymptomConductFragment();
  }
}
