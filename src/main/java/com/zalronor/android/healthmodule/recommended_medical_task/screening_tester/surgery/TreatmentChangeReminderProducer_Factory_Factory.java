/*
 * Lets Dagger build TreatmentChangeReminderProducer.Factory from five javax.inject providers,
 * which stay unresolved until get() asks each for a value and passes the results by position to
 * the Factory's injected constructor. The static create wraps providers the same way, and
 * newInstance takes ready values directly.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

/**
 * The providers are the only state, so each get() returns a new Factory, while sharing of the
 * Context, table, streams and scheduler depends on the providers.
 */
public final class TreatmentChangeReminderProducer_Factory_Factory implements Factory<TreatmentChangeReminderProducer.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> updatedTaskProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public TreatmentChangeReminderProducer_Factory_Factory(
      Provider<Context> contextProvider, 
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, 
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider, 
      Provider<Observable<RecommendedMedicalTaskData>> updatedTaskProvider, 
      Provider<ReminderScheduler> reminderSchedulerProvider) {  
    this.contextProvider = contextProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.updatedTaskProvider = updatedTaskProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  /**
   * Resolves all five providers on every call in constructor order; the Context value becomes the
   * ctx that producers use for string lookup.
   */
  @Override
  public TreatmentChangeReminderProducer.Factory get() {  
    return new TreatmentChangeReminderProducer.Factory(
        contextProvider.get(), 
        recommendedMedicalTaskTableProvider.get(), 
        surgeryObservableProvider.get(), 
        updatedTaskProvider.get(), 
        reminderSchedulerProvider.get());
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get().
   */
  public static TreatmentChangeReminderProducer_Factory_Factory create(
      Provider<Context> contextProvider, 
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, 
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider, 
      Provider<Observable<RecommendedMedicalTaskData>> updatedTaskProvider, 
      Provider<ReminderScheduler> reminderSchedulerProvider) {  
    return new TreatmentChangeReminderProducer_Factory_Factory(
        contextProvider, 
        recommendedMedicalTaskTableProvider, 
        surgeryObservableProvider, 
        updatedTaskProvider, 
        reminderSchedulerProvider);
  }

  /** Proxies {@link TreatmentChangeReminderProducer.Factory#Factory}. */
  public static TreatmentChangeReminderProducer.Factory newInstance(
      Context context, 
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, 
      Observable<SurgeryInfo> surgeryObservable, 
      Observable<RecommendedMedicalTaskData> updatedTask, 
      ReminderScheduler reminderScheduler) {  
    // Argument order must match the Factory constructor: context, table, surgery stream,
    // updated-task stream, scheduler; the two Observable arguments differ in type, so swapping
    // them would not compile.
    return new TreatmentChangeReminderProducer.Factory(
        context, 
        recommendedMedicalTaskTable, 
        surgeryObservable, 
        updatedTask, 
        reminderScheduler);
  }
}
