/*
 * Background task that writes a list of admission document keys for one user into the admission
 * document table. Its constructor is private, so instances come from the nested Factory, which
 * holds the injected table and creates one task per user and key list.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbAdmissionDocumentTable;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import javax.inject.Inject;

public class SaveAdmissionDocumentKeysToDB extends ZalronorAsyncTask<Void, Void, Void> {

    private final UserData userData;
    private final List<String> admissionDocumentKeys;

    DbAdmissionDocumentTable admissionDocumentTable;

    private SaveAdmissionDocumentKeysToDB(UserData userData, List<String> documentKeys, DbAdmissionDocumentTable admissionDocumentTable) {
        this.userData = userData;
        this.admissionDocumentKeys = documentKeys;
        this.admissionDocumentTable = admissionDocumentTable;
    }

    @Override
    protected void onPreExecute() {
        // Logs the user's UUID on the calling thread before the background work starts.
        Qlog.d(this, "UserUUID : " + userData.getUuid());
    }

    @Override
    public Void call(Void... params) {
        // The table is keyed by the numeric user id, not the UUID that is logged above.
        admissionDocumentTable.updateDocumentKeys(userData.getId(), admissionDocumentKeys);
        // Returns null because the result type is Void.
        return null;
    }

    public static class Factory {

        DbAdmissionDocumentTable admissionDocumentTable;

        @Inject
        public Factory(DbAdmissionDocumentTable admissionDocumentTable) {
            this.admissionDocumentTable = admissionDocumentTable;
        }

        /**
         * Every task created here shares the single table instance held by this factory.
         */
        public SaveAdmissionDocumentKeysToDB create(UserData userData, List<String> documentKeys) {
            return new SaveAdmissionDocumentKeysToDB(userData, documentKeys, admissionDocumentTable);
        }
    }

}
