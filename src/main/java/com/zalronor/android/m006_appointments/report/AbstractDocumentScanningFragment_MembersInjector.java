/*
 * Injects the analytics dependency into a document-scanning fragment by passing a value from the
 * provider to the static setter defined by ViewBinderFragment's injector.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractDocumentScanningFragment_MembersInjector implements MembersInjector<AbstractDocumentScanningFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public AbstractDocumentScanningFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<AbstractDocumentScanningFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AbstractDocumentScanningFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(AbstractDocumentScanningFragment instance) {
    // The provider is asked on every injection, so its scoping decides whether fragments share one
    // analytics object.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
