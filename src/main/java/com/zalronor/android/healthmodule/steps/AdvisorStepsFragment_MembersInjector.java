/*
 * Fills the dependency fields of an AdvisorStepsFragment from four providers. The constructor, or
 * the static create, stores the providers. injectMembers then takes one value from each provider
 * and assigns it. The analytics field is set through the injector of the parent fragment type, and
 * the three table fields through the static inject methods in this class. Those static methods can
 * also be called on their own to set a single field.
 */
package com.zalronor.android.healthmodule.steps;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvisorStepsFragment_MembersInjector implements MembersInjector<AdvisorStepsFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbStepsTable> stepsTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  public AdvisorStepsFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbStepsTable> stepsTableProvider,
      Provider<DbWeightTable> weightTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.stepsTableProvider = stepsTableProvider;
    this.weightTableProvider = weightTableProvider;
  }

  public static MembersInjector<AdvisorStepsFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider,
      Provider<DbStepsTable> stepsTableProvider, Provider<DbWeightTable> weightTableProvider) {
    return new AdvisorStepsFragment_MembersInjector(
        zalronorAnalyticsProvider, userTableProvider, stepsTableProvider, weightTableProvider);
  }

  @Override
  public void injectMembers(AdvisorStepsFragment instance) {
    // The analytics field belongs to the parent fragment type, so its assignment is delegated to
    // that type's injector. Every injectMembers call invokes get() on each provider again.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectStepsTable(instance, stepsTableProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
  }

  /**
   * Writes the field directly, so userTable must stay visible to this package; the same holds for
   * the other two table setters.
   */
  public static void injectUserTable(AdvisorStepsFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectStepsTable(AdvisorStepsFragment instance, DbStepsTable stepsTable) {
    instance.stepsTable = stepsTable;
  }

  public static void injectWeightTable(AdvisorStepsFragment instance, DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }
}
