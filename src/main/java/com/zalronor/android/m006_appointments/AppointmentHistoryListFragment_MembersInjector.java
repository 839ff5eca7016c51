/*
 * Fills the injectable fields of an AppointmentHistoryListFragment from two Dagger providers. The
 * constructor, or create, only stores the providers. injectMembers then takes one analytics object
 * and one view model from them. It passes the analytics object to the base fragment's injector and
 * writes the view model into the fragment's viewModel field.
 */
package com.zalronor.android.m006_appointments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.m006_appointments.report.AppointmentReportListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentHistoryListFragment_MembersInjector implements MembersInjector<AppointmentHistoryListFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<AppointmentReportListViewModel> viewModelProvider;

  public AppointmentHistoryListFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentReportListViewModel> viewModelProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AppointmentHistoryListFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentReportListViewModel> viewModelProvider) {
    return new AppointmentHistoryListFragment_MembersInjector(zalronorAnalyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AppointmentHistoryListFragment instance) {
    // The inherited analytics field is set first, through the parent class's injector, and the
    // subclass's own field after it.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns straight to the fragment's field, so viewModel must stay visible within this package.
   */
  public static void injectViewModel(AppointmentHistoryListFragment instance,
      AppointmentReportListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
