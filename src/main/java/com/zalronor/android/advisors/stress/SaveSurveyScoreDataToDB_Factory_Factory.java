/*
 * Supplies SaveSurveyScoreDataToDB.Factory to Dagger from three providers, for the user, survey
 * score and sync log tables. get pulls a value from each provider on every call and passes the
 * three to the Factory constructor in that order. create only wraps the providers. newInstance
 * builds a Factory directly from ready table objects.
 */
package com.zalronor.android.advisors.stress;

import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSurveyScoreDataToDB_Factory_Factory implements Factory<SaveSurveyScoreDataToDB.Factory> {
    private final Provider<DbUserTable> userTableProvider;

    private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

    private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

    public SaveSurveyScoreDataToDB_Factory_Factory(Provider<DbUserTable> userTableProvider,
            Provider<DbSurveyScoreTable> surveyScoreTableProvider,
            Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
        this.userTableProvider = userTableProvider;
        this.surveyScoreTableProvider = surveyScoreTableProvider;
        this.syncLogItemTableProvider = syncLogItemTableProvider;
    }

    @Override
    public SaveSurveyScoreDataToDB.Factory get() {
        // Every call to get builds a new Factory. Whether the tables are shared between Factories
        // depends on the scopes of the providers.
        return new SaveSurveyScoreDataToDB.Factory(userTableProvider.get(), surveyScoreTableProvider.get(), syncLogItemTableProvider.get());
    }

    public static SaveSurveyScoreDataToDB_Factory_Factory create(
            Provider<DbUserTable> userTableProvider,
            Provider<DbSurveyScoreTable> surveyScoreTableProvider,
            Provider<DbSyncLogItemTable> syncLogItemTableProvider) {
        return new SaveSurveyScoreDataToDB_Factory_Factory(userTableProvider, surveyScoreTableProvider, syncLogItemTableProvider);
    }

    /**
     * Skips the providers entirely, so the caller decides which table instances the Factory holds.
     */
    public static SaveSurveyScoreDataToDB.Factory newInstance(
        DbUserTable userTable, DbSurveyScoreTable surveyScoreTable, DbSyncLogItemTable syncLogItemTable) {
      return new SaveSurveyScoreDataToDB.Factory(userTable, surveyScoreTable, syncLogItemTable);
    }
}
