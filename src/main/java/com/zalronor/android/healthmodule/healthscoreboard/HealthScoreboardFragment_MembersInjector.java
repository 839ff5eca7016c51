/*
 * Fills the injectable fields of a HealthScoreboardFragment that has already been constructed.
 * injectMembers first sets analytics through the base class's injector and then sets the survey
 * score table, taking each value from its provider at the time of the call. The static
 * injectSurveyScoreTable is the same method the factory in this package calls, so both paths write
 * the field the same way.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSurveyScoreTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthScoreboardFragment_MembersInjector
        implements MembersInjector<HealthScoreboardFragment> {
    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

    private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

    public HealthScoreboardFragment_MembersInjector(
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
        this.surveyScoreTableProvider = surveyScoreTableProvider;
    }

    public static MembersInjector<HealthScoreboardFragment> create(
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<DbSurveyScoreTable> surveyScoreTableProvider) {
        return new HealthScoreboardFragment_MembersInjector(zalronorAnalyticsProvider, surveyScoreTableProvider);
    }

    @Override
    public void injectMembers(HealthScoreboardFragment instance) {
        ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
        injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
    }

    /**
     * Writes the fragment's field directly, so that field has to stay visible to this package. No
     * null check is made, and a null argument is stored as given.
     */
    public static void injectSurveyScoreTable(HealthScoreboardFragment instance,
                                              DbSurveyScoreTable surveyScoreTable) {
        instance.surveyScoreTable = surveyScoreTable;
    }
}
