/*
 * Supplies CholesterolUtils to dependency injection. get() builds a new instance on each call,
 * using a ReminderScheduler fetched from the provider at that moment; create wraps a provider; and
 * newInstance builds directly from a given scheduler.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.common.alert.ReminderScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CholesterolUtils_Factory implements Factory<CholesterolUtils> {
  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  public CholesterolUtils_Factory(Provider<ReminderScheduler> reminderSchedulerProvider) {
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public CholesterolUtils get() {
    return new CholesterolUtils(reminderSchedulerProvider.get());
  }

  public static CholesterolUtils_Factory create(Provider<ReminderScheduler> reminderSchedulerProvider) {
    return new CholesterolUtils_Factory(reminderSchedulerProvider);
  }

  public static CholesterolUtils newInstance(ReminderScheduler reminderScheduler) {
    return new CholesterolUtils(reminderScheduler);
  }
}
