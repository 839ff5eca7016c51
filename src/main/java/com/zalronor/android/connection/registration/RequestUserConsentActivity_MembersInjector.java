/*
 * Fills the injectable fields that a RequestUserConsentActivity inherits, using one Provider per
 * dependency. The constructor or create() only stores the seven providers. Nothing is resolved
 * until injectMembers runs. It then asks each provider for a value and passes it to a static
 * inject method of ZalronorRoboFragmentActivity_MembersInjector, so that class does every field
 * assignment. Each run calls get() afresh on every provider.
 */
package com.zalronor.android.connection.registration;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RequestUserConsentActivity_MembersInjector
		implements MembersInjector<RequestUserConsentActivity> {
	private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
	/**
	 * One provider backs two fields. injectMembers calls get() on it once for the session registry
	 * and again for the session service, so whether both fields hold the same object depends on
	 * how this provider is bound.
	 */
	private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;
	private final Provider<DbUserTable> userTableProvider;
	private final Provider<DbModuleUsageTable> moduleUsageTableProvider;
	private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;
	private final Provider<FirebaseAnalytics> analyticsProvider;
	private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

	public RequestUserConsentActivity_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
			Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
			Provider<DbUserTable> userTableProvider,
			Provider<DbModuleUsageTable> moduleUsageTableProvider,
			Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
			Provider<FirebaseAnalytics> analyticsProvider,
			Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
		this.fragmentInjectorProvider = fragmentInjectorProvider;
		this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
		this.userTableProvider = userTableProvider;
		this.moduleUsageTableProvider = moduleUsageTableProvider;
		this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
		this.analyticsProvider = analyticsProvider;
		this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
	}

	/**
	 * Static entry point equivalent to the constructor. It does no caching, so each call builds a
	 * new injector around the given providers.
	 */
	public static MembersInjector<RequestUserConsentActivity> create(
			Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
			Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
			Provider<DbUserTable> userTableProvider,
			Provider<DbModuleUsageTable> moduleUsageTableProvider,
			Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
			Provider<FirebaseAnalytics> analyticsProvider,
			Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
		return new RequestUserConsentActivity_MembersInjector(
				fragmentInjectorProvider,
				sessionRegistryAndSessionServiceProvider,
				userTableProvider,
				moduleUsageTableProvider,
				zalronorApiHttpStatusToolProvider,
				analyticsProvider,
				zalronorAnalyticsProvider);
	}

	/**
	 * The injections run in a fixed order, starting with the fragment injector. If a provider
	 * throws, the fields after it stay unset.
	 */
	@Override
	public void injectMembers(RequestUserConsentActivity instance) {
		ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(
				instance, fragmentInjectorProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance,
				sessionRegistryAndSessionServiceProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(
				instance, userTableProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance,
				moduleUsageTableProvider.get());
		// This is the second get() on the provider already used for the session registry above.
		ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance,
				sessionRegistryAndSessionServiceProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
	}
}
