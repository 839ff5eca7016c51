/*
 * Carries one sync log entry: an identifier, two timestamps kept as strings, an action code, a
 * type code, a free-form JSON payload and a source. Fields marked @Expose map to the JSON names
 * held in the PROPERTY constants, so Gson and toJson read and write the same keys. The local id
 * stays out of the JSON form.
 */
package com.zalronor.android.sync;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncLogItemData {

    public static final String PROPERTY_UPDATED_AT = "updatedAt";
    public static final String PROPERTY_UUID = "uuid";
    public static final String PROPERTY_EVENT_DATE_TIME = "eventDateTime";
    public static final String PROPERTY_ACTION = "action";
    public static final String PROPERTY_TYPE = "type";
    public static final String PROPERTY_DATA = "data";
    public static final String PROPERTY_SOURCE = "source";


    @Expose
    @SerializedName(PROPERTY_UUID)
    private String uuid;

    @Expose
    @SerializedName(PROPERTY_UPDATED_AT)
    private String updatedAt;

    @Expose
    @SerializedName(PROPERTY_EVENT_DATE_TIME)
    private String eventDateTime;

    @Expose
    @SerializedName(PROPERTY_ACTION)
    private String action;

    @Expose
    @SerializedName(PROPERTY_TYPE)
    private String type;

    @Expose
    @SerializedName(PROPERTY_DATA)
    private JsonObject data;

    private int id;

    @Expose
    @SerializedName(PROPERTY_SOURCE)
    private String source;

    public SyncLogItemData() {
    }

    public SyncLogItemData(final String uuid, final String updatedAt, final String eventDateTime, final String action,
                           final String type,
                           final JsonObject data,
                           final String source) {
        this.uuid = uuid;
        this.updatedAt = updatedAt;
        this.eventDateTime = eventDateTime;
        this.action = action;
        this.type = type;
        this.data = data;
        this.source = source;
    }

    /**
     * Builds the object by hand rather than through Gson: six keys are written, and source and id
     * are left out. Gson's addProperty and add store a null field as JSON null. For example, a
     * null updatedAt still produces an updatedAt key holding null rather than dropping the key.
     */
    public JsonObject toJson() {
        final JsonObject result = new JsonObject();
        result.addProperty(PROPERTY_UUID, uuid);
        result.addProperty(PROPERTY_UPDATED_AT, updatedAt);
        result.addProperty(PROPERTY_EVENT_DATE_TIME, eventDateTime);
        result.addProperty(PROPERTY_ACTION, action);
        result.addProperty(PROPERTY_TYPE, type);
        result.add(PROPERTY_DATA, data);
        return result;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(final String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public void setEventDateTime(final String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(final String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(final JsonObject data) {
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }


    public String getSource() {
        return source;
    }

    public void setSource(final String source) {
        this.source = source;
    }

}
