/*
 * Builds a fully injected CholesterolTrendActivity for Dagger. The constructor stores eleven
 * providers without calling them. Each get() creates a bare activity with newInstance() and asks
 * the providers for values. It writes twelve fields through static setters: eight through
 * ZalronorRoboFragmentActivity_MembersInjector and four through
 * CholesterolTrendActivity_MembersInjector. The count is twelve rather than eleven because the
 * session provider is used twice. Nothing is cached, so every get() yields a new activity with
 * freshly provided values.
 */
package com.zalronor.android.healthmodule.cholesterol;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CholesterolTrendActivity_Factory implements Factory<CholesterolTrendActivity>
{

	private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

	/**
	 * One provider feeds two fields: get() calls it once for the session registry and again for
	 * the session service. The two fields hold the same object only if this provider's binding
	 * hands back a shared instance.
	 */
	private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

	private final Provider<DbUserTable> userTableProvider;

	private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

	private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

	private final Provider<FirebaseAnalytics> analyticsProvider;

	private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

	private final Provider<DbBiologyTable> biologyTableProvider;

	private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

	private final Provider<DbWeightTable> weightTableProvider;

	private final Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider;

	/**
	 * Stores the providers without checking them for null or calling them. A null provider only
	 * shows up as a NullPointerException the first time get() dereferences it.
	 */
	public CholesterolTrendActivity_Factory(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
		Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
		Provider<DbUserTable> userTableProvider,
		Provider<DbModuleUsageTable> moduleUsageTableProvider,
		Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
		Provider<FirebaseAnalytics> analyticsProvider,
		Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
		Provider<DbBiologyTable> biologyTableProvider,
		Provider<DbBloodPressureTable> bloodPressureTableProvider,
		Provider<DbWeightTable> weightTableProvider,
		Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider)
	{
		this.fragmentInjectorProvider = fragmentInjectorProvider;
		this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
		this.userTableProvider = userTableProvider;
		this.moduleUsageTableProvider = moduleUsageTableProvider;
		this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
		this.analyticsProvider = analyticsProvider;
		this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
		this.biologyTableProvider = biologyTableProvider;
		this.bloodPressureTableProvider = bloodPressureTableProvider;
		this.weightTableProvider = weightTableProvider;
		this.saveNoteFactoryProvider = saveNoteFactoryProvider;
	}

	@Override
	public CholesterolTrendActivity get()
	{
		// The activity starts with every injected field unset, so all twelve setter calls below
		// must run before the instance is returned.
		CholesterolTrendActivity instance = newInstance();
		// These eight calls fill fields through ZalronorRoboFragmentActivity_MembersInjector's
		// static setters. They are the same calls injectMembers in
		// CholesterolTrendActivity_MembersInjector makes, so both construction paths leave the
		// activity in the same state.
		ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance,
			sessionRegistryAndSessionServiceProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
		// This is a separate get() on the provider already used for the session registry. With an
		// unscoped binding, the session service can therefore be a different object from the
		// registry.
		ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance,
			sessionRegistryAndSessionServiceProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance,
			zalronorApiHttpStatusToolProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
		ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
		// The activity's own four fields come last, through
		// CholesterolTrendActivity_MembersInjector's static setters. A new field on the activity
		// needs a provider here, a setter there and a matching line in injectMembers.
		CholesterolTrendActivity_MembersInjector.injectBiologyTable(instance, biologyTableProvider.get());
		CholesterolTrendActivity_MembersInjector.injectBloodPressureTable(instance, bloodPressureTableProvider.get());
		CholesterolTrendActivity_MembersInjector.injectWeightTable(instance, weightTableProvider.get());
		CholesterolTrendActivity_MembersInjector.injectSaveNoteFactory(instance, saveNoteFactoryProvider.get());
		return instance;
	}

	/**
	 * Static entry point equivalent to the constructor. Its parameters must keep the constructor's
	 * order, because each provider is matched to its field only by position.
	 */
	public static CholesterolTrendActivity_Factory create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
		Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
		Provider<DbUserTable> userTableProvider,
		Provider<DbModuleUsageTable> moduleUsageTableProvider,
		Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
		Provider<FirebaseAnalytics> analyticsProvider,
		Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
		Provider<DbBiologyTable> biologyTableProvider,
		Provider<DbBloodPressureTable> bloodPressureTableProvider,
		Provider<DbWeightTable> weightTableProvider,
		Provider<SaveNoteDataToDB.Factory> saveNoteFactoryProvider)
	{
		return new CholesterolTrendActivity_Factory(fragmentInjectorProvider,
			sessionRegistryAndSessionServiceProvider,
			userTableProvider,
			moduleUsageTableProvider,
			zalronorApiHttpStatusToolProvider,
			analyticsProvider,
			zalronorAnalyticsProvider,
			biologyTableProvider,
			bloodPressureTableProvider,
			weightTableProvider,
			saveNoteFactoryProvider);
	}

	/**
	 * Only constructs the activity and injects nothing. A caller using it directly must still fill
	 * the fields, for example with CholesterolTrendActivity_MembersInjector.injectMembers, or the
	 * activity keeps null dependencies.
	 */
	public static CholesterolTrendActivity newInstance()
	{
		return new CholesterolTrendActivity();
	}
}
