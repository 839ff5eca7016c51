/*
 * Creates a ready-to-use ModulePSS14HistoryFragment for Dagger. Each get() builds a new fragment
 * with the no-argument constructor, then fills the analytics field through
 * ViewBinderFragment_MembersInjector and the two tables, the sync-log table and the save factory
 * through ModulePSS14HistoryFragment_MembersInjector. The providers are asked for a value on every
 * call, so whether instances are shared between fragments depends on how those providers are
 * scoped. newInstance returns a fragment whose injected fields are left unset.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModulePSS14HistoryFragment_Factory implements Factory<ModulePSS14HistoryFragment> {
	
	/**
	 * One provider per injected dependency; the order matches the constructor, create and the
	 * members injector.
	 */
	private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
	private final Provider<DbUserTable> userTableProvider;
	private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;
	private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;
	private final Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider;

	public ModulePSS14HistoryFragment_Factory(
			Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider, Provider<DbSurveyScoreTable> surveyScoreTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider, Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider) {
		this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
		this.userTableProvider = userTableProvider;
		this.surveyScoreTableProvider = surveyScoreTableProvider;
		this.syncLogItemTableProvider = syncLogItemTableProvider;
		this.saveSurveyFactoryProvider = saveSurveyFactoryProvider;
	}

	@Override 
	public ModulePSS14HistoryFragment get() {
		// The constructor does no work, so every field is null until the inject calls below run.
		ModulePSS14HistoryFragment instance = new ModulePSS14HistoryFragment();
		// The analytics field belongs to the superclass and is set by that class's injector, ahead
		// of this class's own fields.
		ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
		ModulePSS14HistoryFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
		ModulePSS14HistoryFragment_MembersInjector.injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
		ModulePSS14HistoryFragment_MembersInjector.injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
		ModulePSS14HistoryFragment_MembersInjector.injectSaveSurveyFactory(instance, saveSurveyFactoryProvider.get());
		return instance;
	}

	/**
	 * Static entry point that only wraps the five providers; no provider is queried until get() is
	 * called.
	 */
	public static ModulePSS14HistoryFragment_Factory create(
			Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider, Provider<DbSurveyScoreTable> surveyScoreTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider, Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider) {
		return new ModulePSS14HistoryFragment_Factory(zalronorAnalyticsProvider, userTableProvider, surveyScoreTableProvider, syncLogItemTableProvider, saveSurveyFactoryProvider);
	}

	/**
	 * Unlike get(), this leaves userTable, surveyScoreTable, syncLogItemTable, saveSurveyFactory
	 * and the analytics field unset, so it cannot load history until they are injected.
	 */
	public static ModulePSS14HistoryFragment newInstance() {
		return new ModulePSS14HistoryFragment();
	}
}
