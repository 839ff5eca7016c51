/*
 * Dagger factory for SituationReportDownloadHelper. Each get call takes a UserApi from the
 * provider and builds a new helper, so helpers do not share their lists of downloaded files.
 */
package com.zalronor.android.m006_appointments.preparation;

import com.zalronor.android.common.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SituationReportDownloadHelper_Factory implements Factory<SituationReportDownloadHelper> {
  private final Provider<UserApi> userApiProvider;

  public SituationReportDownloadHelper_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SituationReportDownloadHelper get() {
    return newInstance(userApiProvider.get());
  }

  public static SituationReportDownloadHelper_Factory create(Provider<UserApi> userApiProvider) {
    return new SituationReportDownloadHelper_Factory(userApiProvider);
  }

  /**
   * Calls the injected constructor directly, for callers that already hold a UserApi.
   */
  public static SituationReportDownloadHelper newInstance(UserApi userApi) {
    return new SituationReportDownloadHelper(userApi);
  }
}
