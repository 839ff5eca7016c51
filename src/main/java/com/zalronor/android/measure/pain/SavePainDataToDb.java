/*
 * Applies a batch of pain points for one user to the local pain table in the background, then
 * records the change in the sync log. call() first saves or deletes each point according to the
 * operation type. It then reads the declaration back by the first point's UUID to choose the sync
 * action and payload, so the sync item reflects what is stored after the write. Factory supplies
 * the tables through injection, and Operation pairs the point list with its "U" or "D" type.
 */
package com.zalronor.android.measure.pain;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.Qlog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class SavePainDataToDb extends ZalronorAsyncTask<Void, Void, Void> {

    private final Operation operation;
    private UserData userData;
    private DbPainTable painTable;
    private DbSyncLogItemTable syncLogItemTable;

    private SavePainDataToDb(UserData userData, Operation operation, DbPainTable painTable, DbSyncLogItemTable syncLogItemTable) {
        this.operation = operation;
        this.userData = userData;
        this.painTable = painTable;
        this.syncLogItemTable = syncLogItemTable;

    }

    @Override
    protected void onPreExecute() {
        Qlog.d(this, "UserUUID : " + userData.getUuid());
    }

    @Override
    public Void call(Void... params) throws Exception {
        updateLocalDbData();
        createSyncLogItem();
        return null;
    }

    private JsonObject toJson(List<PainData> painDatas) {
        // Wraps the points' JSON objects in an array under "points". Two points give
        // {"points":[{...},{...}]}, and no points give an empty array.
        JsonObject root = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (PainData painData : painDatas) {
            jsonArray.add(painData.toJson());
        }
        root.add(PainData.CONTAINER_PROPERTY_POINTS, jsonArray);
        return root;
    }

    private void createSyncLogItem() {
        SyncLogItemData item = new SyncLogItemData();
        // The UUID and event date come from the first point in the operation's list. An empty list
        // throws IndexOutOfBoundsException here, through PainDeclaration.
        PainDeclaration newPainDeclaration = new PainDeclaration(operation.painDatas);
        String uuid = newPainDeclaration.getUuid();
        PainDeclaration oldPainDeclaration = painTable.getPainDeclarationByUuid(userData.getId(), uuid);
        // A declaration no longer stored locally is synced as a deletion
        String action = oldPainDeclaration == null ? "D" : "U";
        // Event date is written in UTC
        item.setEventDateTime(newPainDeclaration.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        item.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        item.setUuid(uuid);
        item.setAction(action);
        item.setType("PAIN");
        // The payload is built from the stored points, not the operation's points; after a
        // deletion it is an empty points array.
        item.setData(toJson(oldPainDeclaration == null ? new ArrayList<PainData>() : oldPainDeclaration.getPainDatas()));
        syncLogItemTable.createSyncLogItem(item, userData.getUuid());
    }

    private void updateLocalDbData() {
        // A type other than "U" or "D" changes nothing, but call() still writes a sync item. A
        // null type throws NullPointerException.
        if (operation.type.equals("U")) {
            for (PainData painData : operation.painDatas) {
                // Points are written one by one in list order under the user's numeric id, while
                // the sync item later uses the user's UUID.
                painTable.save(painData, userData.getId());
            }
        } else if (operation.type.equals("D")) {
            for (PainData painData : operation.painDatas) {
                painTable.deletePain(userData.getId(), painData);
            }
        }
    }

    public static class Factory {

        private DbPainTable painTable;
        private DbSyncLogItemTable syncLogItemTable;

        @Inject
        public Factory(DbPainTable painTable, DbSyncLogItemTable syncLogItemTable) {
            this.painTable = painTable;
            this.syncLogItemTable = syncLogItemTable;
        }

        /**
         * Binds one user and one operation to a new task that shares the injected tables.
         */
        public SavePainDataToDb create(UserData userData, Operation operation) {
            return new SavePainDataToDb(userData, operation, painTable, syncLogItemTable);
        }
    }

    public static class Operation {
        /**
         * Holds the caller's list reference without copying it.
         */
        public final List<PainData> painDatas;
        public final String type;

        public Operation(List<PainData> painData, String type) {
            this.painDatas = painData;
            this.type = type;
        }
    }

    @Override
    protected void onSuccess(Void aVoid) throws Exception {
        super.onSuccess(aVoid);
    }
}
