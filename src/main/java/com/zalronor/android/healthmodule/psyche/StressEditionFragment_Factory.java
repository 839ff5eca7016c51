/*
 * Builds StressEditionFragment through its @Inject constructor, then fills its fields. The
 * analytics field inherited from ViewBinderFragment is set through that class's injector, and the
 * user table and save-task factory through the static setters of
 * StressEditionFragment_MembersInjector. Each provider is queried once per built fragment.
 */
package com.zalronor.android.healthmodule.psyche;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.measure.stress.SaveStressDataToDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StressEditionFragment_Factory implements Factory<StressEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider;

  public StressEditionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.saveStressFactoryProvider = saveStressFactoryProvider;
  }

  @Override
  public StressEditionFragment get() {
    // Returns a new fragment on every call; nothing is cached.
    StressEditionFragment instance = new StressEditionFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    StressEditionFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    StressEditionFragment_MembersInjector.injectSaveStressFactory(instance, saveStressFactoryProvider.get());
    return instance;
  }

  public static StressEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider,
      Provider<SaveStressDataToDB.Factory> saveStressFactoryProvider) {
    return new StressEditionFragment_Factory(zalronorAnalyticsProvider, userTableProvider, saveStressFactoryProvider);
  }

  /**
   * Only constructs the fragment; its injected fields stay null until another injector fills them.
   */
  public static StressEditionFragment newInstance() {
    return new StressEditionFragment();
  }
}
