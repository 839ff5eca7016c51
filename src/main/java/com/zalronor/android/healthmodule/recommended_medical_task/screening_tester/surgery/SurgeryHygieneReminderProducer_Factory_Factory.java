/*
 * Dagger provider for SurgeryHygieneReminderProducer.Factory. It keeps four providers and, on each
 * get(), calls each once and builds a new Factory; nothing is cached, so sharing of the
 * dependencies depends on their own bindings. create wraps providers and newInstance takes ready
 * values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

/**
 * Implements dagger.internal.Factory, a Provider, so the component calls get() to inject a
 * SurgeryHygieneReminderProducer.Factory.
 */
public final class SurgeryHygieneReminderProducer_Factory_Factory
    implements
    Factory<SurgeryHygieneReminderProducer.Factory> {

  private final Provider<Context> contextProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  /**
   * Stores the providers without calling them, so no dependency is created before get().
   */
  public SurgeryHygieneReminderProducer_Factory_Factory(
      Provider<Context> contextProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider) {  
    this.contextProvider = contextProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
  }

  @Override
  public SurgeryHygieneReminderProducer.Factory get() {  
    // Order follows the Factory constructor (context, task table, scheduler, surgery stream),
    // which differs from the producer's own constructor order.
    return new SurgeryHygieneReminderProducer.Factory(
        contextProvider.get(),
        recommendedMedicalTaskTableProvider.get(),
        reminderSchedulerProvider.get(),
        surgeryObservableProvider.get());
  }

  /**
   * Static entry point taking the same four providers in the same order as the constructor.
   */
  public static SurgeryHygieneReminderProducer_Factory_Factory create(
      Provider<Context> contextProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider) {  
    return new SurgeryHygieneReminderProducer_Factory_Factory(
        contextProvider,
        recommendedMedicalTaskTableProvider,
        reminderSchedulerProvider,
        surgeryObservableProvider);
  }

  /**
   * Builds the Factory from ready values; it can reach the package-private Factory constructor
   * because this class is in the same package.
   */
  public static SurgeryHygieneReminderProducer.Factory newInstance(
      Context context,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      ReminderScheduler reminderScheduler,
      Observable<SurgeryInfo> surgeryObservable) {  
    return new SurgeryHygieneReminderProducer.Factory(
        context,
        recommendedMedicalTaskTable,
        reminderScheduler,
        surgeryObservable);
  }
}
