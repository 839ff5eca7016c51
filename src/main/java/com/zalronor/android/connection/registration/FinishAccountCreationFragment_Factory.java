/*
 * Dagger Factory for FinishAccountCreationFragment. get builds a fragment with the no-argument
 * constructor, then sets the analytics field through ViewBinderFragment_MembersInjector and the
 * OTP channel chooser through FinishAccountCreationFragment_MembersInjector, taking one value from
 * each provider per call. create wraps the two providers; newInstance returns a fragment with
 * nothing injected.
 */
package com.zalronor.android.connection.registration;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.connection.OTPChannelChooser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishAccountCreationFragment_Factory
        implements Factory<FinishAccountCreationFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<OTPChannelChooser> otpChannelChooserProvider;

  public FinishAccountCreationFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<OTPChannelChooser> otpChannelChooserProvider) {
      this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
      this.otpChannelChooserProvider = otpChannelChooserProvider;
  }

  /**
   * The fields are injected only after the constructor returns, so they are still null inside the
   * constructor.
   */
  @Override
  public FinishAccountCreationFragment get() {
    FinishAccountCreationFragment fragment = new FinishAccountCreationFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(fragment, zalronorAnalyticsProvider.get());
    FinishAccountCreationFragment_MembersInjector.injectOtpChannelChooser(
        fragment, otpChannelChooserProvider.get());
    return fragment;
  }

  public static FinishAccountCreationFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<OTPChannelChooser> otpChannelChooserProvider) {
    return new FinishAccountCreationFragment_Factory(zalronorAnalyticsProvider, otpChannelChooserProvider);
  }

  public static FinishAccountCreationFragment newInstance() {
    return new FinishAccountCreationFragment();
  }
}
