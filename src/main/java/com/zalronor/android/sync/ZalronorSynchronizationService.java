/*
 * Talks to the remote server for a single user, adding that user's secure token as a header on
 * every request. getDiffItemsSince fetches the server's change log since a sync UUID and parses it
 * into a SyncLog. postLocalItems sends local changes and returns the next sync UUID. The remaining
 * methods upload, download or delete JPEG attachments stored under a per-category local directory.
 * Failures are reported through status codes, enum values or null rather than thrown exceptions,
 * except for deleteAttachedFile, which catches nothing.
 */
package com.zalronor.android.sync;

import android.content.Context;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalronor.android.common.api.ZalronorApiRoutes;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.json.JsonUtils;
import com.zalronor.android.tools.rest.RestClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each instance is bound to one user UUID and token, so serving another user needs a new instance.
 */
class ZalronorSynchronizationService {
    private final UUID userUuid;
    private final String secureToken;
    private final ZalronorApiRoutes zalronor;

    ZalronorSynchronizationService(UUID userUuid, String secureToken) {
        this.userUuid = userUuid;
        this.secureToken = secureToken;
        this.zalronor = ZalronorNetUtils.getApiRoutes();
    }

    /**
     * The result of one log fetch; a negative responseCode marks a failure where no HTTP status
     * was obtained.
     */
    public static class SyncLog {
        public final UUID syncUUID;
        public final List<SyncLogItemData> items;
        public final int responseCode;

        SyncLog(UUID syncUUID, List<SyncLogItemData> items, int responseCode) {
            // A null sync UUID is replaced by a random one and null items by an empty list, so
            // callers never have to null-check either field.
            this.syncUUID = syncUUID == null ? UUID.randomUUID() : syncUUID;
            this.items = items == null ? new ArrayList<SyncLogItemData>() : items;
            this.responseCode = responseCode;
        }

        public static SyncLog createError() {
            return new SyncLog(null, null, -1);
        }

        public boolean isError() {
            return responseCode < 0;
        }

        public boolean isEmpty() {
            return items.isEmpty();
        }
    }

    /**
     * The URL is built from the user UUID and the last known sync UUID. Only a 200 is parsed; any
     * other status gives an empty log that keeps that status, for example 500 gives isError()
     * false and isEmpty() true. Network failures and malformed JSON thrown by buldSyncLog are both
     * caught and give the -1 error log.
     */
    SyncLog getDiffItemsSince(UUID syncUUID) {
        String measureDataUrl = zalronor.getMeasureData(userUuid.toString(), syncUUID);
        RestClient client = new RestClient(measureDataUrl);
        client.addHeader("X-Zalronor-secure-token", secureToken);
        try {
            client.getDataFromZalronorServer(true);
            int response = client.getHttpStatus();
            if (response == 200) {
                return buldSyncLog(client.getResponseString(), response);
            }
            return new SyncLog(null, null, response);
        } catch (Exception e) {
            Qlog.d(this, "Unable to get sync items from server: " + e.getMessage());
            return SyncLog.createError();
        }
    }

    enum DocumentStatus {
        CREATED, NOT_MODIFIED, ERROR
    }

    DocumentStatus postAttachedFile(Context context, AttachedFileData attachedFile) {
        // CREATED is also the result when no upload is attempted: storage not mounted, directory
        // missing, or the file absent or unreadable all leave client null.
        DocumentStatus reponseStatus = DocumentStatus.CREATED;
        String state = Environment.getExternalStorageState();
        RestClient client = null;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File attDir = Tools.getZalronorDirectory(context, attachedFile.getCategory());
            if (attDir != null && attDir.exists()) {
                // Attachments are stored locally as "<uuid>.jpg" in the category directory, the
                // same naming getAttachedFile uses.
                String fileName = attachedFile.getUuid() + ".jpg";
                File fileDocument = new File(attDir, fileName);
                if (fileDocument.exists() && fileDocument.canRead()) {

                    String postDocumentURL = zalronor.getPostDocumentURL(userUuid.toString(), attachedFile.getUuid(), fileDocument.getName(), "image/jpeg", attachedFile.getCategory());
                    client = new RestClient(postDocumentURL);
                    client.addHeader("X-Zalronor-secure-token", secureToken);
                    Qlog.v(this, "Post document to: " + postDocumentURL);
                    client.postDocumentToZalronorServer(fileDocument, userUuid.toString(), attachedFile.getUuid());
                }
            }
        }

        if (client != null) {
            int serverStatus = client.getHttpStatus();

            // 201 means the upload was stored and 304 means the server already had the file; every
            // other status becomes ERROR.
            switch (serverStatus) {

                case 201:
                    Qlog.v(this, "File : " + attachedFile.getUuid() + " uploaded.");
                    reponseStatus = DocumentStatus.CREATED;
                    break;
                case 304:
                    Qlog.v(this, "File : " + attachedFile.getUuid() + " already exists on server, no need to update it.");
                    reponseStatus = DocumentStatus.NOT_MODIFIED;
                    break;

                default:
                    Qlog.e(this, "Error while uploading file : " + (attachedFile != null ? attachedFile.getUuid() : "unknown"));
                    Qlog.e(this, (client.getErrorMessage() != null ? client.getErrorMessage() : "unknown error message"));
                    reponseStatus = DocumentStatus.ERROR;
            }
        }
        return reponseStatus;
    }

    /**
     * Returns 0 on success and -1 otherwise. Exceptions from the request are not caught here and
     * reach the caller.
     */
    int deleteAttachedFile(AttachedFileData attachedFile) {

        String deleteDocumentURL = zalronor.getPutDocumentURL(userUuid.toString(), attachedFile.getUuid(), attachedFile.getCategory());

        RestClient client = new RestClient(deleteDocumentURL);
        client.addHeader("X-Zalronor-secure-token", secureToken);
        client.deleteDocumentFromZalronorServer();

        int status = client.getHttpStatus();

        switch (status) {

            // A 404 is counted as success because the document is already absent on the server, so
            // repeating a delete is harmless.
            case 204:
            case 404:
                Qlog.v(this, "File : " + attachedFile.getUuid() + " deleted.");
                return 0;

            default:
                Qlog.e(this, "Error while delete file : " + (attachedFile != null ? attachedFile.getUuid() : "unknown"));
                Qlog.e(this, (client.getErrorMessage() != null ? client.getErrorMessage() : "unknown error message"));
                return -1;
        }

    }

    /**
     * This returns -1 when the server answers with a non-200 status or an exception occurs. No
     * storage, no directory and an existing file all return 0.
     */
    int getAttachedFile(Context context, AttachedFileData attachedFile) {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return 0;
        }
        File attDir = Tools.getZalronorDirectory(context, attachedFile.getCategory());
        if (attDir == null) {
            return 0;
        }
        String fileName = attachedFile.getUuid() + ".jpg";
        File savedFile = new File(attDir, fileName);
        try {
            // An already existing local file is not downloaded again
            if (savedFile.createNewFile()) {

                String documentContent = zalronor.documentContent(userUuid.toString(), attachedFile.getUuid());

                RestClient client = new RestClient(documentContent);
                client.addHeader("X-Zalronor-secure-token", secureToken);
                client.getDocumentFromZalronorServer();
                if (client.getHttpStatus() == 200) {
                    Qlog.v(this, String.format("--- Downloading documents %s", attachedFile.getUuid()));
                    try (BufferedInputStream in = new BufferedInputStream(client.getResponseBody().byteStream(), 1024);
                         // The copy runs one byte at a time through buffered streams. The streams are
                         // closed on both the normal path and when read or write throws.
                         BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(savedFile))) {
                        int c;
                        while ((c = in.read()) != -1) {
                            out.write(c);
                        }
                    }
                    return 0;
                } else {
                    // The empty placeholder is removed so that a later call sees no file and tries
                    // the download again.
                    savedFile.delete();
                    Qlog.e(this, (client.getErrorMessage() != null ? client.getErrorMessage() : "unknown error message"));
                    return -1; // server down or any other issue.
                }
            }
        } catch (Exception e) {
            Qlog.e(this, e.getMessage(), e);
            // Removing a partly written file keeps the existence check above from treating a
            // broken download as complete.
            savedFile.delete();
            return -1;
        }
        return 0;
    }

    /**
     * Returns the sync UUID the server assigns after accepting the items, or null on any failure.
     * An empty list still posts an empty JSON array.
     */
    UUID postLocalItems(UUID syncUUID, List<SyncLogItemData> itemsToPost) {
        JsonArray jLogs = new JsonArray();

        Qlog.d(this, "start postLocalItems ");

        for (SyncLogItemData i : itemsToPost) {
            jLogs.add(i.toJson());
            Qlog.v(this, i.toJson().toString());
        }

        String postMeasureData = zalronor.postMeasureData(userUuid.toString(), syncUUID);
        RestClient client = new RestClient(postMeasureData);
        client.addHeader("X-Zalronor-secure-token", secureToken);

        // A failed post is only logged; the status check below then decides the result, so an
        // exception normally ends in null.
        try {
            client.postDataToZalronorServer(jLogs, true);
            Qlog.d(this, client.getResponseString());
        } catch (Exception e) {
            Qlog.e(this, "POST ERROR : " + e.getMessage(), e);
        }
        Qlog.d(this, "Server Response Code : " + client.getHttpStatus());
        if (client.getHttpStatus() == 200) {

            // The body must be a JSON object whose "status" is "OK"; a missing "status" makes get
            // return null and the call throw, which is not caught here.
            JsonObject serverResult = ZalronorNetUtils.getZalronorGson().fromJson(client.getResponseString().trim(), JsonObject.class);
            if (serverResult.get("status").getAsString().equals("OK")) {
                return UUID.fromString(JsonUtils.optString(serverResult, "syncUUID"));
            }
        }
        return null;
    }

    /**
     * Expects a body shaped as {"data": {"syncUUID": ..., "logItems": [...]}}. A missing "data",
     * "syncUUID" or "logItems" field, or an invalid UUID, throws and is handled by
     * getDiffItemsSince.
     */
    private SyncLog buldSyncLog(String jSyncLog, int responseCode) {
        List<SyncLogItemData> jLogItems = new ArrayList<>();
        JsonObject serverResult = ZalronorNetUtils.getZalronorGson().fromJson(jSyncLog.trim(), JsonObject.class);
        JsonObject data = serverResult.get("data").getAsJsonObject();
        UUID syncUUID = UUID.fromString(data.get("syncUUID").getAsString());
        JsonArray items = data.get("logItems").getAsJsonArray();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                jLogItems.add(buildItem(items.get(i).getAsJsonObject()));
            }
        }
        return new SyncLog(syncUUID, jLogItems, responseCode);
    }

    /**
     * All seven fields are required; any that is missing makes get return null and the call throw,
     * which aborts parsing of the whole log.
     */
    private SyncLogItemData buildItem(JsonObject jItem) {
        return new SyncLogItemData(jItem.get("uuid").getAsString(), jItem.get("updatedAt").getAsString(),
                jItem.get("eventDateTime").getAsString(), jItem.get("action").getAsString(), jItem.get("type").getAsString(),
                jItem.get("data").getAsJsonObject(), jItem.get("source").getAsString());
    }
}
