/*
 * Dagger MembersInjector that fills an existing FinishAccountCreationFragment. injectMembers sets
 * the analytics field held by ViewBinderFragment and then this class's otpChannelChooser, drawing
 * one value from each provider per call. The static injectOtpChannelChooser writes the field
 * directly, and FinishAccountCreationFragment_Factory uses it as well.
 */
package com.zalronor.android.connection.registration;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.connection.OTPChannelChooser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishAccountCreationFragment_MembersInjector
        implements MembersInjector<FinishAccountCreationFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
  private final Provider<OTPChannelChooser> otpChannelChooserProvider;

  public FinishAccountCreationFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
                                                       Provider<OTPChannelChooser> otpChannelChooserProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.otpChannelChooserProvider = otpChannelChooserProvider;
  }

  @Override
  public void injectMembers(FinishAccountCreationFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    FinishAccountCreationFragment_MembersInjector.injectOtpChannelChooser(instance,
            otpChannelChooserProvider.get());
  }

  public static MembersInjector<FinishAccountCreationFragment> create(
          Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<OTPChannelChooser> otpChannelChooserProvider) {
    return new FinishAccountCreationFragment_MembersInjector(zalronorAnalyticsProvider, otpChannelChooserProvider);
  }

  /**
   * Has to live in the same package, because otpChannelChooser has package access and is assigned
   * directly without any check.
   */
  public static void injectOtpChannelChooser(FinishAccountCreationFragment instance,
                                             OTPChannelChooser otpChannelChooser) {
    instance.otpChannelChooser = otpChannelChooser;
  }
}
