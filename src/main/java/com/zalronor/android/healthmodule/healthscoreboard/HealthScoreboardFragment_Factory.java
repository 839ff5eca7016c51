/*
 * Builds fully injected HealthScoreboardFragment instances for the Dagger graph. get() creates the
 * fragment with its no-argument constructor, sets the analytics member through the base-class
 * injector and then sets the survey score table through this package's members injector, with each
 * value taken from its provider on that call. create() only wraps the two providers, while
 * newInstance() returns a bare fragment.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSurveyScoreTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthScoreboardFragment_Factory implements Factory<HealthScoreboardFragment> {
    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

    private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

    public HealthScoreboardFragment_Factory(
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
        this.surveyScoreTableProvider = surveyScoreTableProvider;
    }

    @Override
    public HealthScoreboardFragment get() {
        HealthScoreboardFragment instance = new HealthScoreboardFragment();
        // Each get() asks both providers again, so whether fragments share an analytics or table
        // instance depends on how those providers are bound.
        ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
        HealthScoreboardFragment_MembersInjector.injectSurveyScoreTable(
                instance, surveyScoreTableProvider.get());
        return instance;
    }

    public static HealthScoreboardFragment_Factory create(
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
        return new HealthScoreboardFragment_Factory(zalronorAnalyticsProvider, surveyScoreTableProvider);
    }

    /**
     * Nothing is injected here; a fragment made this way still needs
     * HealthScoreboardFragment_MembersInjector or the two static inject methods before it is used.
     */
    public static HealthScoreboardFragment newInstance() {
        return new HealthScoreboardFragment();
    }
}
