/*
 * Dagger factory that builds SurveyIntroFragment through its no-argument constructor and then
 * injects the analytics dependency that ViewBinderFragment declares.
 */
package com.zalronor.android.advisors.survey;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyIntroFragment_Factory implements Factory<SurveyIntroFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public SurveyIntroFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public SurveyIntroFragment get() {
    // Construction and member injection are separate steps: newInstance runs the constructor,
    // which sets the empty arguments bundle, and the analytics object is fetched from the provider
    // on each get call.
    SurveyIntroFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static SurveyIntroFragment_Factory create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new SurveyIntroFragment_Factory(zalronorAnalyticsProvider);
  }

  public static SurveyIntroFragment newInstance() {
    return new SurveyIntroFragment();
  }
}
