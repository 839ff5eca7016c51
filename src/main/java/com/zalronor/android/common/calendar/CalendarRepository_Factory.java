/*
 * Dagger factory for CalendarRepository: create() hands back one shared factory, while get() and
 * newInstance() each build a new repository with its no-argument constructor.
 */
package com.zalronor.android.common.calendar;

import dagger.internal.Factory;

public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
  private static final CalendarRepository_Factory INSTANCE = new CalendarRepository_Factory();

  @Override
  public CalendarRepository get() {
    return new CalendarRepository();
  }

  public static CalendarRepository_Factory create() {
    return INSTANCE;
  }

  public static CalendarRepository newInstance() {
    return new CalendarRepository();
  }
}
