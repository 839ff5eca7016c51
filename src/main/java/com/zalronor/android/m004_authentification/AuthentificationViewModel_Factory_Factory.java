/*
 * Produces AuthentificationViewModel.Factory objects from five providers: the authentication
 * model, an email validator, a data validator, an OTP channel chooser and analytics. get resolves
 * each provider in field order and hands the results to a new Factory, so each call yields a fresh
 * Factory holding whatever instances the providers return. create stores providers only, and
 * newInstance skips them and takes ready values.
 */
package com.zalronor.android.m004_authentification;

import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.connection.OTPChannelChooser;
import com.zalronor.android.connection.validator.EmailValidator;
import com.zalronor.android.tools.DataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthentificationViewModel_Factory_Factory implements Factory<AuthentificationViewModel.Factory> {
  private final Provider<AuthentificationModel> modelProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<DataValidator> dataValidatorProvider;

  private final Provider<OTPChannelChooser> otpChannelChooserProvider;

  private final Provider<ZalronorAnalytics> analyticsProvider;

  public AuthentificationViewModel_Factory_Factory(Provider<AuthentificationModel> modelProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<DataValidator> dataValidatorProvider,
      Provider<OTPChannelChooser> otpChannelChooserProvider,
      Provider<ZalronorAnalytics> analyticsProvider) {
    this.modelProvider = modelProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.dataValidatorProvider = dataValidatorProvider;
    this.otpChannelChooserProvider = otpChannelChooserProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthentificationViewModel.Factory get() {
    // Providers are read in declaration order, model first and analytics last, and a failure in
    // one stops the rest from being asked.
    return new AuthentificationViewModel.Factory(modelProvider.get(), emailValidatorProvider.get(), dataValidatorProvider.get(), otpChannelChooserProvider.get(), analyticsProvider.get());
  }

  /**
   * Does no lookups, so setting up this factory never builds any of its dependencies.
   */
  public static AuthentificationViewModel_Factory_Factory create(
      Provider<AuthentificationModel> modelProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<DataValidator> dataValidatorProvider,
      Provider<OTPChannelChooser> otpChannelChooserProvider,
      Provider<ZalronorAnalytics> analyticsProvider) {
    return new AuthentificationViewModel_Factory_Factory(modelProvider, emailValidatorProvider, dataValidatorProvider, otpChannelChooserProvider, analyticsProvider);
  }

  public static AuthentificationViewModel.Factory newInstance(AuthentificationModel model,
      EmailValidator emailValidator, DataValidator dataValidator,
      OTPChannelChooser otpChannelChooser, ZalronorAnalytics analytics) {
    // Mirrors get but takes direct arguments, for callers that already hold all five dependencies.
    return new AuthentificationViewModel.Factory(model, emailValidator, dataValidator, otpChannelChooser, analytics);
  }
}
