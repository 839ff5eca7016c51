/*
 * Supplies MeasureAlertDispatcher to the Dagger graph: get() resolves a ReminderScheduler from its
 * provider at call time and passes it to the injected constructor, so each call builds a new
 * dispatcher.
 */
package com.zalronor.android.common.alert;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasureAlertDispatcher_Factory implements Factory<MeasureAlertDispatcher> {
  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public MeasureAlertDispatcher_Factory(Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public MeasureAlertDispatcher get() {
    return newInstance(reminderSchedulerProvider.get());
  }

  public static MeasureAlertDispatcher_Factory create(
      Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new MeasureAlertDispatcher_Factory(reminderSchedulerProvider);
  }

  /**
   * Builds a dispatcher directly from a scheduler the caller already holds, with no provider
   * involved.
   */
  public static MeasureAlertDispatcher newInstance(ReminderScheduler reminderScheduler) {
    return new MeasureAlertDispatcher(reminderScheduler);
  }
}
