/*
 * Fills the injectable fields of a ConnectionActivity from fifteen providers. The constructor, or
 * create, only stores the providers. injectMembers then calls get() on each one and passes the
 * result to a static setter. It first uses the setters of
 * ZalronorRoboFragmentActivity_MembersInjector for the inherited fields, then this class's own
 * setters for the seven connection fragments and the view-model factory. The static setters do
 * nothing but assign a field, so a value can also be set through them directly, without a
 * provider.
 */
package com.zalronor.android.connection;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.connection.authentication.ConnectionFragment;
import com.zalronor.android.connection.authentication.EmailOtpFragment;
import com.zalronor.android.connection.recovery.PasswordRecoveryFragment;
import com.zalronor.android.connection.recovery.ReplaceRecoveryPasswordFragment;
import com.zalronor.android.connection.registration.CollectCredentialsAndConsentFragment;
import com.zalronor.android.connection.registration.FinishAccountCreationFragment;
import com.zalronor.android.home.cgu.CGUFragment;
import com.zalronor.android.m004_authentification.AuthentificationViewModel;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * One instance keeps its providers for its whole life and can inject any number of activities.
 * Each call to injectMembers calls get() on the providers again rather than reusing earlier
 * results.
 */
public final class ConnectionActivity_MembersInjector
    implements MembersInjector<ConnectionActivity> {
  /**
   * Read twice per injection: once for the inherited field through the parent's setter, and once
   * more through this class's own setter.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two inherited fields, the session registry and the session service. Each
   * field gets its own get() call, so whether both hold the same object depends on how the binding
   * is scoped.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * First of the seven fragment providers. Each is read once per injectMembers call, and its
   * result is stored on the activity as returned.
   */
  private final Provider<ConnectionFragment> connectionFragmentProvider;

  private final Provider<CollectCredentialsAndConsentFragment>
      collectCredentialsAndConsentFragmentProvider;

  private final Provider<FinishAccountCreationFragment> finishAccountCreationFragmentProvider;

  private final Provider<CGUFragment> cguFragmentProvider;

  private final Provider<PasswordRecoveryFragment> recoveryFragmentProvider;

  private final Provider<ReplaceRecoveryPasswordFragment> replaceRecoveryPasswordFragmentProvider;

  private final Provider<EmailOtpFragment> emailOtpFragmentProvider;

  /**
   * Supplies the factory the activity keeps for its AuthentificationViewModel. It is read last,
   * after every fragment field is set.
   */
  private final Provider<AuthentificationViewModel.Factory> viewModelFactoryProvider;

  /**
   * Stores each provider without calling it, so building this injector resolves no dependency. The
   * arguments map one to one onto the fields of the same name.
   */
  public ConnectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ConnectionFragment> connectionFragmentProvider,
      Provider<CollectCredentialsAndConsentFragment> collectCredentialsAndConsentFragmentProvider,
      Provider<FinishAccountCreationFragment> finishAccountCreationFragmentProvider,
      Provider<CGUFragment> cguFragmentProvider,
      Provider<PasswordRecoveryFragment> recoveryFragmentProvider,
      Provider<ReplaceRecoveryPasswordFragment> replaceRecoveryPasswordFragmentProvider,
      Provider<EmailOtpFragment> emailOtpFragmentProvider,
      Provider<AuthentificationViewModel.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.connectionFragmentProvider = connectionFragmentProvider;
    this.collectCredentialsAndConsentFragmentProvider = collectCredentialsAndConsentFragmentProvider;
    this.finishAccountCreationFragmentProvider = finishAccountCreationFragmentProvider;
    this.cguFragmentProvider = cguFragmentProvider;
    this.recoveryFragmentProvider = recoveryFragmentProvider;
    this.replaceRecoveryPasswordFragmentProvider = replaceRecoveryPasswordFragmentProvider;
    this.emailOtpFragmentProvider = emailOtpFragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point with the same parameters, in the same order, as the constructor. It does
   * nothing beyond calling the constructor.
   */
  public static MembersInjector<ConnectionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<ConnectionFragment> connectionFragmentProvider,
      Provider<CollectCredentialsAndConsentFragment> collectCredentialsAndConsentFragmentProvider,
      Provider<FinishAccountCreationFragment> finishAccountCreationFragmentProvider,
      Provider<CGUFragment> cguFragmentProvider,
      Provider<PasswordRecoveryFragment> recoveryFragmentProvider,
      Provider<ReplaceRecoveryPasswordFragment> replaceRecoveryPasswordFragmentProvider,
      Provider<EmailOtpFragment> emailOtpFragmentProvider,
      Provider<AuthentificationViewModel.Factory> viewModelFactoryProvider) {
    return new ConnectionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, connectionFragmentProvider, collectCredentialsAndConsentFragmentProvider, finishAccountCreationFragmentProvider, cguFragmentProvider, recoveryFragmentProvider, replaceRecoveryPasswordFragmentProvider, emailOtpFragmentProvider, viewModelFactoryProvider);
  }

  /**
   * Parent-class fields are set before this class's fields. If any get() throws, the exception
   * stops the sequence and every later field stays as it was.
   */
  @Override
  public void injectMembers(ConnectionActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second read of the provider already used for the session registry, this time for the session
    // service field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Sets fragmentInjector again, now through this class's own setter, with a second get() from
    // the provider used on the first line.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectConnectionFragment(instance, connectionFragmentProvider.get());
    injectCollectCredentialsAndConsentFragment(instance, collectCredentialsAndConsentFragmentProvider.get());
    injectFinishAccountCreationFragment(instance, finishAccountCreationFragmentProvider.get());
    injectCguFragment(instance, cguFragmentProvider.get());
    injectRecoveryFragment(instance, recoveryFragmentProvider.get());
    injectReplaceRecoveryPasswordFragment(instance, replaceRecoveryPasswordFragmentProvider.get());
    injectEmailOtpFragment(instance, emailOtpFragmentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly. This compiles only while ConnectionActivity keeps the field
   * visible to this package, and the same holds for every setter below.
   */
  public static void injectFragmentInjector(ConnectionActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectConnectionFragment(ConnectionActivity instance,
      ConnectionFragment connectionFragment) {
    instance.connectionFragment = connectionFragment;
  }

  public static void injectCollectCredentialsAndConsentFragment(ConnectionActivity instance,
      CollectCredentialsAndConsentFragment collectCredentialsAndConsentFragment) {
    instance.collectCredentialsAndConsentFragment = collectCredentialsAndConsentFragment;
  }

  public static void injectFinishAccountCreationFragment(ConnectionActivity instance,
      FinishAccountCreationFragment finishAccountCreationFragment) {
    instance.finishAccountCreationFragment = finishAccountCreationFragment;
  }

  public static void injectCguFragment(ConnectionActivity instance, CGUFragment cguFragment) {
    instance.cguFragment = cguFragment;
  }

  public static void injectRecoveryFragment(ConnectionActivity instance,
      PasswordRecoveryFragment recoveryFragment) {
    instance.recoveryFragment = recoveryFragment;
  }

  public static void injectReplaceRecoveryPasswordFragment(ConnectionActivity instance,
      ReplaceRecoveryPasswordFragment replaceRecoveryPasswordFragment) {
    instance.replaceRecoveryPasswordFragment = replaceRecoveryPasswordFragment;
  }

  public static void injectEmailOtpFragment(ConnectionActivity instance,
      EmailOtpFragment emailOtpFragment) {
    instance.emailOtpFragment = emailOtpFragment;
  }

  /**
   * Public and static like the other setters, so other code can call it without an injector
   * instance, the way injectMembers calls the parent's setters.
   */
  public static void injectViewModelFactory(ConnectionActivity instance,
      AuthentificationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
