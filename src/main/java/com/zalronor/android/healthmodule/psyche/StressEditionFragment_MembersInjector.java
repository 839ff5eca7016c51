/*
 * Fills the injected fields of a StressEditionFragment that was created outside the factory.
 * injectMembers pulls one value from each of three providers, sets the inherited analytics field
 * through ViewBinderFragment_MembersInjector, and sets the fragment's own two fields through the
 * static setters below. StressEditionFragment_Factory reuses those setters after construction.
 */
package com.zalronor.android.healthmodule.psyche;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.measure.stress.SaveStressDataToDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StressEditionFragment_MembersInjector implements MembersInjector<StressEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider;

  public StressEditionFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.saveStressFactoryProvider = saveStressFactoryProvider;
  }

  public static MembersInjector<StressEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider,
      Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider) {
    return new StressEditionFragment_MembersInjector(zalronorAnalyticsProvider, userTableProvider, saveStressFactoryProvider);
  }

  @Override
  public void injectMembers(StressEditionFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectSaveStressFactory(instance, saveStressFactoryProvider.get());
  }

  /**
   * Plain field write with no null check; it assigns the fragment's field from another class, so
   * that field must stay non-private.
   */
  public static void injectUserTable(StressEditionFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectSaveStressFactory(StressEditionFragment instance,
      SaveStressDataToDB.Factory saveStressFactory) {
    instance.saveStressFactory = saveStressFactory;
  }
}
