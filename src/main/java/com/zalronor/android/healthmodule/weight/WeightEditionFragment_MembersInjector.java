/*
 * Fills the injected fields of an already built WeightEditionFragment from four providers. The
 * analytics object is set through ViewBinderFragment_MembersInjector's setter, and the other three
 * values are assigned straight to the fragment's fields. The constructor and create only store the
 * providers. Each provider's get() runs anew on every injectMembers call, so whether repeated
 * calls see the same objects depends on each provider. The static inject methods can also be
 * called alone to set a single field.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.measure.weight.SaveWeightDataToDB;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, in the same order that injectMembers uses them.
 */
public final class WeightEditionFragment_MembersInjector implements MembersInjector<WeightEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider;

  public WeightEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.saveWeightFactoryProvider = saveWeightFactoryProvider;
  }

  public static MembersInjector<WeightEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbWeightTable> weightTableProvider,
      Provider<SaveWeightDataToDB.Factory> saveWeightFactoryProvider) {
    return new WeightEditionFragment_MembersInjector(zalronorAnalyticsProvider,
        userTableProvider,
        weightTableProvider,
        saveWeightFactoryProvider);
  }

  /**
   * The analytics field is set through the ViewBinderFragment injector, while the three fields
   * below go through this class's own static setters.
   */
  @Override
  public void injectMembers(WeightEditionFragment instance) {
    // A provider that throws stops injection here or at a later step, leaving the fields set so
    // far in place and the rest unset.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectWeightTable(instance, weightTableProvider.get());
    injectSaveWeightFactory(instance, saveWeightFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's userTable must be visible from this package;
   * null is stored as given.
   */
  public static void injectUserTable(WeightEditionFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectWeightTable(WeightEditionFragment instance, DbWeightTable weightTable) {
    instance.weightTable = weightTable;
  }

  /**
   * No check is made on saveWeightFactory, so the fragment receives exactly what the provider
   * returned.
   */
  public static void injectSaveWeightFactory(WeightEditionFragment instance,
      SaveWeightDataToDB.Factory saveWeightFactory) {
    instance.saveWeightFactory = saveWeightFactory;
  }
}
