/*
 * Supplies ReminderScheduler to the Dagger graph by resolving a Context and an AlarmManager from
 * their providers on each get() and passing both to the injected constructor. The factory holds
 * only the providers, so each call builds a new scheduler.
 */
package com.zalronor.android.common.alert;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderScheduler_Factory implements Factory<ReminderScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  public ReminderScheduler_Factory(
      Provider<Context> contextProvider, Provider<AlarmManager> alarmManagerProvider) {
    this.contextProvider = contextProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public ReminderScheduler get() {
    // The providers are resolved in argument order, Context first, then AlarmManager.
    return newInstance(contextProvider.get(), alarmManagerProvider.get());
  }

  public static ReminderScheduler_Factory create(
      Provider<Context> contextProvider, Provider<AlarmManager> alarmManagerProvider) {
    return new ReminderScheduler_Factory(contextProvider, alarmManagerProvider);
  }

  /**
   * Builds a scheduler directly from a Context and an AlarmManager that the caller already holds.
   */
  public static ReminderScheduler newInstance(Context context, AlarmManager alarmManager) {
    return new ReminderScheduler(context, alarmManager);
  }
}
