/*
 * The user's answer to "did you understand this document?". It is stored in the
 * document_read_data table (DbDocumentReadTable) and synced as a DOCUMENT_READ item whose data is
 * this object in JSON. Only the document id and the answer travel in that JSON: the sync item
 * itself carries the uuid and the creation and update times.
 */
package com.zalronor.android.documents;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.tools.ZalronorNetUtils;

import org.joda.time.DateTime;

public class DocumentReadData {

    private long id;

    @Expose @SerializedName("documentId")
    private String documentId;

    private String syncLogItemUuid;

    @Expose @SerializedName("understood")
    private boolean understood;

    private DateTime createdAt;

    private DateTime updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getSyncLogItemUuid() {
        return syncLogItemUuid;
    }

    public void setSyncLogItemUuid(String syncLogItemUuid) {
        this.syncLogItemUuid = syncLogItemUuid;
    }

    public boolean isUnderstood() {
        return understood;
    }

    public void setUnderstood(boolean understood) {
        this.understood = understood;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The data of the DOCUMENT_READ sync item: only the exposed fields, e.g.
     * {"documentId":"surgery/fr/anesthesie","understood":true}.
     */
    public JsonObject toJson() {
        return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
    }
}
