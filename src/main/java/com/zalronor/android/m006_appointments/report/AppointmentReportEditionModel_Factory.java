/*
 * Builds AppointmentReportEditionModel from nine providers. get fetches one value from each
 * provider and passes them, in constructor order, to newInstance, which calls the model's
 * constructor. create and the constructor only store the providers. Each get therefore produces a
 * new model, while the dependencies inside it are new or shared according to their own bindings.
 */
package com.zalronor.android.m006_appointments.report;

import android.content.Context;

import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.connection.ConnectedUserRepository;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureRepository;
import com.zalronor.android.healthmodule.weight.WeightRepository;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.database.AppointmentReportRepository;
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository;
import com.zalronor.android.measure.note.AttachmentUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class AppointmentReportEditionModel_Factory implements Factory<AppointmentReportEditionModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider;

  private final Provider<AttachmentUtils> attachmentUtilsProvider;

  /**
   * Supplies a factory rather than a repository, so the model gets the means to build
   * AppointmentReportRepository instances itself.
   */
  private final Provider<AppointmentReportRepository.Factory> appointmentReportRepositoryFactoryProvider;

  /**
   * Supplies the RxJava PublishSubject of AppointmentFileData that the model receives as its
   * reports argument. Whether two models share one subject depends on how this binding is scoped.
   */
  private final Provider<PublishSubject<AppointmentFileData>> reportsProvider;

  private final Provider<ConnectedUserRepository> connectedUserRepositoryProvider;

  /**
   * Both health-measure repositories, blood pressure and weight, are handed to the model alongside
   * the report repositories.
   */
  private final Provider<BloodPressureRepository> bloodPressureRepositoryProvider;

  private final Provider<WeightRepository> weightRepositoryProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public AppointmentReportEditionModel_Factory(
      Provider<Context> contextProvider,
      Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider,
      Provider<AttachmentUtils> attachmentUtilsProvider,
      Provider<AppointmentReportRepository.Factory> appointmentReportRepositoryFactoryProvider,
      Provider<PublishSubject<AppointmentFileData>> reportsProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider,
      Provider<BloodPressureRepository> bloodPressureRepositoryProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.appointmentToPlanRepositoryProvider = appointmentToPlanRepositoryProvider;
    this.attachmentUtilsProvider = attachmentUtilsProvider;
    this.appointmentReportRepositoryFactoryProvider = appointmentReportRepositoryFactoryProvider;
    this.reportsProvider = reportsProvider;
    this.connectedUserRepositoryProvider = connectedUserRepositoryProvider;
    this.bloodPressureRepositoryProvider = bloodPressureRepositoryProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  /**
   * Nothing is cached: each call reads all nine providers and constructs a new model.
   */
  @Override
  public AppointmentReportEditionModel get() {
    // The nine arguments all have distinct types, so swapping two of them fails to type-check even
    // though the list is positional.
    return newInstance(contextProvider.get(), appointmentToPlanRepositoryProvider.get(), attachmentUtilsProvider.get(), appointmentReportRepositoryFactoryProvider.get(), reportsProvider.get(), connectedUserRepositoryProvider.get(), bloodPressureRepositoryProvider.get(), weightRepositoryProvider.get(), zalronorAnalyticsProvider.get());
  }

  /**
   * Wraps the providers without fetching any of them, so construction of the dependencies is put
   * off until get.
   */
  public static AppointmentReportEditionModel_Factory create(
      Provider<Context> contextProvider,
      Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider,
      Provider<AttachmentUtils> attachmentUtilsProvider,
      Provider<AppointmentReportRepository.Factory> appointmentReportRepositoryFactoryProvider,
      Provider<PublishSubject<AppointmentFileData>> reportsProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider,
      Provider<BloodPressureRepository> bloodPressureRepositoryProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AppointmentReportEditionModel_Factory(contextProvider, appointmentToPlanRepositoryProvider, attachmentUtilsProvider, appointmentReportRepositoryFactoryProvider, reportsProvider, connectedUserRepositoryProvider, bloodPressureRepositoryProvider, weightRepositoryProvider, zalronorAnalyticsProvider);
  }

  /**
   * Lets callers that already hold every dependency build a model directly. get routes through
   * here too, so the model's constructor is called in one place only.
   */
  public static AppointmentReportEditionModel newInstance(Context context,
      AppointmentToPlanRepository appointmentToPlanRepository,
      AttachmentUtils attachmentUtils,
      AppointmentReportRepository.Factory appointmentReportRepositoryFactory,
      PublishSubject<AppointmentFileData> reports,
      ConnectedUserRepository connectedUserRepository,
      BloodPressureRepository bloodPressureRepository, WeightRepository weightRepository,
      ZalronorAnalytics zalronorAnalytics) {
    return new AppointmentReportEditionModel(context, appointmentToPlanRepository, attachmentUtils, appointmentReportRepositoryFactory, reports, connectedUserRepository, bloodPressureRepository, weightRepository, zalronorAnalytics);
  }
}
