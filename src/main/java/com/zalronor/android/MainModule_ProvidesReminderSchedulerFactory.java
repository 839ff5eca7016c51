/*
 * Supplies ReminderScheduler instances to Dagger by passing the Context from contextProvider into
 * MainModule.providesReminderScheduler. get() resolves the Context on every call, and the static
 * helper lets a caller that already holds a Context skip the Provider.
 */
package com.zalronor.android;

import android.content.Context;

import com.zalronor.android.common.alert.ReminderScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesReminderSchedulerFactory implements Factory<ReminderScheduler> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidesReminderSchedulerFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderScheduler get() {
    return providesReminderScheduler(module, contextProvider.get());
  }

  public static MainModule_ProvidesReminderSchedulerFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesReminderSchedulerFactory(module, contextProvider);
  }

  public static ReminderScheduler providesReminderScheduler(MainModule instance, Context context) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(instance.providesReminderScheduler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
