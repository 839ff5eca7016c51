/*
 * Fills the injected fields of a ModulePSS14HistoryFragment that already exists, instead of
 * creating one. injectMembers takes one value from each of the five providers and writes it to the
 * fragment: the analytics field through ViewBinderFragment_MembersInjector, the other four through
 * the static inject methods here. Those static methods are shared with
 * ModulePSS14HistoryFragment_Factory, so both ways of building the fragment set the same fields.
 * They assign the fragment's package-visible fields directly, which requires this class to stay in
 * the fragment's package.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.advisors.stress.SaveSurveyScoreDataToDB;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModulePSS14HistoryFragment_MembersInjector implements MembersInjector<ModulePSS14HistoryFragment> {
	
	/**
	 * Supplies the superclass field; it is kept apart from the four fields that this fragment
	 * class itself declares.
	 */
	private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

	private final Provider<DbUserTable> userTableProvider;
	private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;
	private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;
	private final Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider;

	public ModulePSS14HistoryFragment_MembersInjector(
			Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider, Provider<DbSurveyScoreTable> surveyScoreTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider, Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider) {
		this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
		this.userTableProvider = userTableProvider;
		this.surveyScoreTableProvider = surveyScoreTableProvider;
		this.syncLogItemTableProvider = syncLogItemTableProvider;
		this.saveSurveyFactoryProvider = saveSurveyFactoryProvider;
	}

	/**
	 * Returns the injector typed as the interface; the providers are kept and queried only when
	 * injectMembers runs.
	 */
	public static MembersInjector<ModulePSS14HistoryFragment> create(
			Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider, Provider<DbSurveyScoreTable> surveyScoreTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider, Provider<SaveSurveyScoreDataToDB.Factory> saveSurveyFactoryProvider) {
		return new ModulePSS14HistoryFragment_MembersInjector(zalronorAnalyticsProvider, userTableProvider, surveyScoreTableProvider, syncLogItemTableProvider, saveSurveyFactoryProvider);
	}

	@Override
	public void injectMembers(ModulePSS14HistoryFragment instance) {
		// The superclass field is set first, then this class's fields, and each call takes a fresh
		// value from its provider.
		ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
		injectUserTable(instance, userTableProvider.get());
		injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
		injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
		injectSaveSurveyFactory(instance, saveSurveyFactoryProvider.get());
	}

	/**
	 * Each static setter writes one field with no checks, so a null argument leaves that field
	 * null.
	 */
	public static void injectUserTable(ModulePSS14HistoryFragment instance, DbUserTable userTable) {
		instance.userTable = userTable;
	}

	public static void injectSurveyScoreTable(ModulePSS14HistoryFragment instance, DbSurveyScoreTable surveyScoreTable) {
		instance.surveyScoreTable = surveyScoreTable;
	}

	public static void injectSyncLogItemTable(ModulePSS14HistoryFragment instance, DbSyncLogItemTable syncLogItemTable) {
		instance.syncLogItemTable = syncLogItemTable;
	}

	public static void injectSaveSurveyFactory(ModulePSS14HistoryFragment instance, SaveSurveyScoreDataToDB.Factory saveSurveyFactory) {
		instance.saveSurveyFactory = saveSurveyFactory;
	}
}
