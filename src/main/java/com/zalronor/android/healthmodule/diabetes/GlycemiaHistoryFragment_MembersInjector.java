/*
 * Injects the analytics object, biologyTable and diabetesUtils into an existing
 * GlycemiaHistoryFragment, in that order and from separate providers on each injectMembers call.
 * The analytics field belongs to ViewBinderFragment, so it is set through that class's injector,
 * while the two fragment fields use the static setters here.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlycemiaHistoryFragment_MembersInjector implements MembersInjector<GlycemiaHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DiabetesUtils> diabetesUtilsProvider;

  public GlycemiaHistoryFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbBiologyTable> biologyTableProvider, Provider<DiabetesUtils> diabetesUtilsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.diabetesUtilsProvider = diabetesUtilsProvider;
  }

  public static MembersInjector<GlycemiaHistoryFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbBiologyTable> biologyTableProvider,
      Provider<DiabetesUtils> diabetesUtilsProvider) {
    return new GlycemiaHistoryFragment_MembersInjector(zalronorAnalyticsProvider, biologyTableProvider, diabetesUtilsProvider);
  }

  @Override
  public void injectMembers(GlycemiaHistoryFragment instance) {
    // The base-class field is filled first, then the two fields declared on the history fragment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
    injectDiabetesUtils(instance, diabetesUtilsProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check; being static, it can be reused
   * by other injection code in this package.
   */
  public static void injectBiologyTable(GlycemiaHistoryFragment instance,
      DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  public static void injectDiabetesUtils(GlycemiaHistoryFragment instance,
      DiabetesUtils diabetesUtils) {
    instance.diabetesUtils = diabetesUtils;
  }
}
