/*
 * Builds PostoperativeInformationReminderProducer.Factory instances for dependency injection. get
 * reads each of the three providers afresh and passes the values to the Factory constructor in
 * stream, context, scheduler order. create wraps a set of providers, and newInstance skips the
 * providers and constructs the Factory directly from ready values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import android.content.Context;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class PostoperativeInformationReminderProducer_Factory_Factory implements Factory<PostoperativeInformationReminderProducer.Factory> {
  /**
   * Each provider is asked for a value on every get call, not at construction.
   */
  private final Provider<Observable<SurgeryInfo>> currentSurgeryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public PostoperativeInformationReminderProducer_Factory_Factory(
      Provider<Observable<SurgeryInfo>> currentSurgeryProvider,
      Provider<Context> contextProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {  
    this.currentSurgeryProvider = currentSurgeryProvider;
    this.contextProvider = contextProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  /**
   * Returns a new Factory on each call; no instance is reused here.
   */
  @Override
  public PostoperativeInformationReminderProducer.Factory get() {  
    return new PostoperativeInformationReminderProducer.Factory(currentSurgeryProvider.get(), contextProvider.get(), reminderSchedulerProvider.get());
  }

  public static PostoperativeInformationReminderProducer_Factory_Factory create(
      Provider<Observable<SurgeryInfo>> currentSurgeryProvider,
      Provider<Context> contextProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider) {  
    return new PostoperativeInformationReminderProducer_Factory_Factory(currentSurgeryProvider, contextProvider, reminderSchedulerProvider);
  }

  /**
   * Static path that bypasses the providers, for callers already holding the three values.
   */
  public static PostoperativeInformationReminderProducer.Factory newInstance(
      Observable<SurgeryInfo> currentSurgery,
      Context context,
      ReminderScheduler reminderScheduler) {  
    return new PostoperativeInformationReminderProducer.Factory(currentSurgery, context, reminderScheduler);
  }
}
