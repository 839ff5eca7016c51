/*
 * Sets SurveyReceiver's notificationUtils by direct assignment. This works because the field is
 * package-private and this class is in the same package. Each injectMembers call takes a fresh
 * value from the provider, and injectNotificationUtils can also be called on its own with a ready
 * instance.
 */
package com.zalronor.android.advisors.stress;

import com.zalronor.android.common.ui.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyReceiver_MembersInjector implements MembersInjector<SurveyReceiver> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  public SurveyReceiver_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<SurveyReceiver> create(
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new SurveyReceiver_MembersInjector(notificationUtilsProvider);
  }

  @Override
  public void injectMembers(SurveyReceiver instance) {
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  public static void injectNotificationUtils(
      SurveyReceiver instance, NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}
