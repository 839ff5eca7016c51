/*
 * Fills the injected fields of HealthProfileEditionActivity. One provider per dependency is
 * captured at construction. injectMembers takes a value from each provider and assigns the
 * inherited ZalronorRoboFragmentActivity fields first, then the fields declared on the activity
 * itself. Each static inject method writes a single field and can also be called on its own.
 */
package com.zalronor.android.healthprofile;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import rx.Observer;

public final class HealthProfileEditionActivity_MembersInjector implements MembersInjector<HealthProfileEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two inherited fields, the session registry and the session service, so both
   * come from the same UserSessionRegistry binding.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  /**
   * Used twice: once for the inherited user table and once for the activity's own userTable field.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  /**
   * Also used twice: once for the inherited status tool field and once for the activity's own
   * zalronorApiHttpStatusTool field.
   */
  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * The activity's fragment comes from this provider, not from the fragment manager.
   */
  private final Provider<HealthProfileEditionFragment> healthProfileEditionFragmentProvider;

  /**
   * Supplies the activity's birthdateUpdated field, which is notified after a successful save.
   */
  private final Provider<Observer<UserData>> birthdateUpdatedProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers calls get.
   */
  public HealthProfileEditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HealthProfileEditionFragment> healthProfileEditionFragmentProvider,
      Provider<Observer<UserData>> birthdateUpdatedProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.healthProfileEditionFragmentProvider = healthProfileEditionFragmentProvider;
    this.birthdateUpdatedProvider = birthdateUpdatedProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<HealthProfileEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HealthProfileEditionFragment> healthProfileEditionFragmentProvider,
      Provider<Observer<UserData>> birthdateUpdatedProvider) {
    return new HealthProfileEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, healthProfileEditionFragmentProvider, birthdateUpdatedProvider);
  }

  /**
   * get is called once per field, so the session, user table and status tool providers are each
   * asked twice; whether the two results are the same object depends on the scope of the Dagger
   * binding.
   */
  @Override
  public void injectMembers(HealthProfileEditionActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Fields declared on HealthProfileEditionActivity itself, set after all the inherited ones.
    injectHealthProfileEditionFragment(instance, healthProfileEditionFragmentProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectBirthdateUpdated(instance, birthdateUpdatedProvider.get());
    injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
  }

  /**
   * Writes the field directly; this works because the activity's fields have package access and
   * this class is in the same package.
   */
  public static void injectHealthProfileEditionFragment(HealthProfileEditionActivity instance,
      HealthProfileEditionFragment healthProfileEditionFragment) {
    instance.healthProfileEditionFragment = healthProfileEditionFragment;
  }

  public static void injectUserTable(HealthProfileEditionActivity instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectBirthdateUpdated(HealthProfileEditionActivity instance, Observer<UserData> birthdateUpdated) {
    instance.birthdateUpdated = birthdateUpdated;
  }

  public static void injectZalronorApiHttpStatusTool(HealthProfileEditionActivity instance,
      ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
  }
}
