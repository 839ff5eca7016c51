/*
 * Fills the injected fields of AppointmentPreparationListFragment from seven providers. One
 * provider feeds a field declared on ViewBinderFragment, and the others feed the fragment's own
 * fields. injectMembers gets one value from each provider and hands it to a static setter that
 * writes the field directly. The fields are package-visible, which these setters depend on. Each
 * injectMembers call asks every provider again, so a second injection replaces all seven fields
 * with whatever the providers return at that time.
 */
package com.zalronor.android.m006_appointments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.api.UserApi;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.m006_appointments.preparation.SituationReportDownloadHelper;
import com.zalronor.android.sync.SyncStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class AppointmentPreparationListFragment_MembersInjector implements MembersInjector<AppointmentPreparationListFragment> {
  /**
   * Feeds the analytics field that the base fragment class declares, not a field of this fragment.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<Observable<SyncStatus>> syncStatusSubjectProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<SituationReportDownloadHelper> downloadHelperProvider;

  private final Provider<AppointmentPreparationListViewModel> viewModelProvider;

  /**
   * The constructor only stores the providers; no provider is asked for a value until
   * injectMembers runs.
   */
  public AppointmentPreparationListFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<Observable<SyncStatus>> syncStatusSubjectProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<UserApi> userApiProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<SituationReportDownloadHelper> downloadHelperProvider,
      Provider<AppointmentPreparationListViewModel> viewModelProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.syncStatusSubjectProvider = syncStatusSubjectProvider;
    this.userTableProvider = userTableProvider;
    this.userApiProvider = userApiProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static way to build the injector; takes the same providers in the same order as the
   * constructor.
   */
  public static MembersInjector<AppointmentPreparationListFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<Observable<SyncStatus>> syncStatusSubjectProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<UserApi> userApiProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<SituationReportDownloadHelper> downloadHelperProvider,
      Provider<AppointmentPreparationListViewModel> viewModelProvider) {
    return new AppointmentPreparationListFragment_MembersInjector(zalronorAnalyticsProvider, syncStatusSubjectProvider, userTableProvider, userApiProvider, appointmentRepositoryProvider, downloadHelperProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AppointmentPreparationListFragment instance) {
    // The base class field is set first through the base class's own injector, then the fragment's
    // own fields in declaration order.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectSyncStatusSubject(instance, syncStatusSubjectProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectUserApi(instance, userApiProvider.get());
    injectAppointmentRepository(instance, appointmentRepositoryProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    // The view model is set like the other fields, but the fragment needs it already in onCreate,
    // so injection has to finish before that.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Each static setter writes a single field and does nothing else. Tests or other injectors can
   * call these to set one field alone.
   */
  public static void injectSyncStatusSubject(AppointmentPreparationListFragment instance,
      Observable<SyncStatus> syncStatusSubject) {
    instance.syncStatusSubject = syncStatusSubject;
  }

  public static void injectUserTable(AppointmentPreparationListFragment instance,
      DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectUserApi(AppointmentPreparationListFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectAppointmentRepository(AppointmentPreparationListFragment instance,
      AppointmentRepository appointmentRepository) {
    instance.appointmentRepository = appointmentRepository;
  }

  public static void injectDownloadHelper(AppointmentPreparationListFragment instance,
      SituationReportDownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  /**
   * Replaces any view model already set; the fragment subscribes to whichever one is present when
   * onCreate runs.
   */
  public static void injectViewModel(AppointmentPreparationListFragment instance,
      AppointmentPreparationListViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
