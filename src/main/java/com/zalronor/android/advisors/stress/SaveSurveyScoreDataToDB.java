/*
 * Applies a batch of survey score changes to the local database in a background task and writes
 * one sync log entry for each change. A Factory holds the injected user, survey score and sync log
 * tables and builds a task for a given context and operation list. The constructor looks up the
 * signed-in user at once, so that read happens on the thread that creates the task. call then
 * walks the operations in list order: it inserts the score on "U" and deletes it on "D". It writes
 * a sync log item for every operation, whatever its type.
 */
package com.zalronor.android.advisors.stress;

import android.content.Context;

import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.measure.stress.SurveyScoreData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class SaveSurveyScoreDataToDB extends ZalronorAsyncTask<Void, Void, Void> {

    private UserData userData;
    private DbSurveyScoreTable surveyScoreTable;
    private DbSyncLogItemTable syncLogItemTable;
    /**
     * Operations are applied in list order. The list is stored as passed, not copied.
     */
    private final List<Operation> operationList;


    private SaveSurveyScoreDataToDB(Context context, List<Operation> operationList,
                                    DbUserTable dbUserTable,
                                    DbSurveyScoreTable dbSurveyScoreTable,
                                    DbSyncLogItemTable dbSyncLogItemTable) {

        this.operationList = operationList;
        // The user is resolved from the saved connection preferences when the task is built. The
        // stored userData owns the inserted scores and the sync entries, and onPreExecute logs its
        // UUID.
        this.userData = dbUserTable.getUser(ConnectionPreferences.load(context));

        this.surveyScoreTable = dbSurveyScoreTable;
        this.syncLogItemTable = dbSyncLogItemTable;
    }

    @Override
    protected void onPreExecute() {
        Qlog.d(this, "UserUUID : " + userData.getUuid());
    }

    @Override
    public Void call(Void... params) throws Exception {
        // One UTC timestamp is taken for the whole batch, so every log item written in one run
        // shares the same event and updated time, formatted to millisecond precision.
        final LocalDateTime now = LocalDateTime.now(DateTimeZone.UTC);

        for (Operation operation : operationList) {
            SyncLogItemData syncLogItemData = new SyncLogItemData();
            syncLogItemData.setEventDateTime(now.toString("yyyy-MM-dd HH:mm:ss.SSS"));
            syncLogItemData.setUpdatedAt(now.toString("yyyy-MM-dd HH:mm:ss.SSS"));
            // The sync entry is keyed by the score's UUID and carries its JSON, so a delete entry
            // still holds the data of the removed score.
            syncLogItemData.setUuid(operation.surveyScoreData.getUuid());
            syncLogItemData.setAction(operation.type);
            syncLogItemData.setType(operation.syncLogItemType);
            syncLogItemData.setData(operation.surveyScoreData.toJson());

            // Only "U" and "D" change the score table. Any other type still gets a sync log entry
            // but leaves the scores untouched. Because equals is called on type, a null type
            // throws here.
            if (operation.type.equals("U")) {
                surveyScoreTable.createSurveyScore(operation.surveyScoreData, userData.getId());
            } else if (operation.type.equals("D")) {
                surveyScoreTable.deleteSurveyScore(operation.surveyScoreData);
            }
            // Score rows take the user's numeric id, while sync entries are attributed by the
            // user's UUID.
            syncLogItemTable.createSyncLogItem(syncLogItemData, userData.getUuid());
        }

        return null;
    }

    /**
     * Pairs a score with two codes. type becomes the log item's action and also chooses insert or
     * delete; syncLogItemType becomes the log item's type.
     */
    public static class Operation {
        public final SurveyScoreData surveyScoreData;
        public final String type;
        public final String syncLogItemType;

        public Operation(SurveyScoreData surveyScoreData, String type, String syncLogItemType) {
            this.surveyScoreData = surveyScoreData;
            this.type = type;
            this.syncLogItemType = syncLogItemType;
        }
    }

    /**
     * Holds the tables so callers only supply a context and the operations. Tasks created from one
     * Factory share the same table instances.
     */
    public static class Factory {

        private DbUserTable userTable;
        private DbSurveyScoreTable surveyScoreTable;
        private DbSyncLogItemTable syncLogItemTable;

        @Inject
        public Factory(DbUserTable dbUserTable,
                       DbSurveyScoreTable dbSurveyScoreTable,
                       DbSyncLogItemTable dbSyncLogItemTable) {
            this.userTable = dbUserTable;
            this.surveyScoreTable = dbSurveyScoreTable;
            this.syncLogItemTable = dbSyncLogItemTable;
        }

        public SaveSurveyScoreDataToDB create(Context context,
                                              List<Operation> operationList) {
            return new SaveSurveyScoreDataToDB(context,
                    operationList,
                    userTable,
                    surveyScoreTable,
                    syncLogItemTable);
        }
    }

}
