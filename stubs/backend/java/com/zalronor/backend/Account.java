/*
 * One user account held by the backend replacement: credentials, profile, medical history,
 * connected data sources, care services, synced items and documents. Guarded by the server's lock.
 */
package com.zalronor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Account {
    /** Profile keys as the app's UserData writes them. */
    static final String[] PROFILE_KEYS = {"name", "birthday", "height", "male", "physicalActivity"};

    final String uuid;
    String email;
    String password;
    final JsonObject profile = new JsonObject();
    boolean confirmedEmail;
    /** Set while the password is a temporary one from a recovery request. */
    boolean recovery;
    String pushToken;

    JsonArray medicalHistory = new JsonArray();
    JsonArray medicalHistoryProgress = new JsonArray();
    JsonElement lastEmCaSummDate;

    final Set<String> connectedAccounts = new LinkedHashSet<>();
    /** Care services and surgeries come from the care team's enrolment, never from the app. */
    final JsonArray services = new JsonArray();
    final JsonArray surgeries = new JsonArray();
    final Map<String, JsonArray> recommendedTasks = new LinkedHashMap<>();

    /** Sync log: each post is one batch named by the sync UUID handed back to the app. */
    final List<Batch> batches = new ArrayList<>();
    final Map<String, Document> documents = new LinkedHashMap<>();

    static final class Batch {
        final String syncUuid = UUID.randomUUID().toString();
        final Instant receivedAt = Instant.now();
        final List<JsonObject> items;

        Batch(List<JsonObject> items) {
            this.items = items;
        }
    }

    static final class Document {
        final byte[] content;
        final String filename;
        final String contentType;
        final String category;

        Document(byte[] content, String filename, String contentType, String category) {
            this.content = content;
            this.filename = filename;
            this.contentType = contentType;
            this.category = category;
        }
    }

    Account(String uuid, String email, String password) {
        this.uuid = uuid;
        this.email = email;
        this.password = password;
        // An empty first batch gives a new account a sync point before anything was posted.
        batches.add(new Batch(new ArrayList<>()));
    }

    void updateProfile(JsonObject user) {
        for (String key : PROFILE_KEYS) {
            if (user.has(key)) {
                profile.add(key, user.get(key));
            }
        }
        if (user.has("lastEmCaSummDate")) {
            lastEmCaSummDate = user.get("lastEmCaSummDate");
        }
    }

    /** Index of the batch with this sync UUID, or -1 when the UUID is null or unknown. */
    int batchIndex(String syncUuid) {
        for (int i = 0; i < batches.size(); i++) {
            if (batches.get(i).syncUuid.equals(syncUuid)) {
                return i;
            }
        }
        return -1;
    }

    /** Items posted after the given batch, the latest version of each item only. */
    List<JsonObject> itemsAfter(int batchIndex) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (Batch batch : batches.subList(batchIndex + 1, batches.size())) {
            for (JsonObject item : batch.items) {
                latest.remove(item.get("uuid").getAsString());
                latest.put(item.get("uuid").getAsString(), item);
            }
        }
        return new ArrayList<>(latest.values());
    }

    /** Everything the user holds now: latest version of each item, deleted ones left out. */
    List<JsonObject> currentItems() {
        List<JsonObject> current = new ArrayList<>();
        for (JsonObject item : itemsAfter(-1)) {
            if (!"D".equals(item.get("action").getAsString())) {
                current.add(item);
            }
        }
        return current;
    }

    String lastSyncUuid() {
        return batches.get(batches.size() - 1).syncUuid;
    }

    JsonObject userData() {
        JsonObject data = new JsonObject();
        data.addProperty("userUUID", uuid);
        data.addProperty("email", email);
        for (Map.Entry<String, JsonElement> field : profile.entrySet()) {
            data.add(field.getKey(), field.getValue());
        }
        data.add("connectedAccounts", connectedAccountsJson());
        data.addProperty("recovery", recovery);
        // No premium contract is ever granted here, so contractType stays absent.
        data.addProperty("confirmedEmail", confirmedEmail);
        data.add("medicalHistory", medicalHistory.deepCopy());
        data.add("medicalHistoryProgress", medicalHistoryProgress.deepCopy());
        if (lastEmCaSummDate != null) {
            data.add("lastEmCaSummDate", lastEmCaSummDate);
        }
        return data;
    }

    /** The shape of the app's UserPayload. */
    JsonObject userPayload() {
        JsonObject payload = new JsonObject();
        payload.add("data", userData());
        payload.add("services", services.deepCopy());
        return payload;
    }

    /** The shape of the app's LoginV2Payload. */
    JsonObject loginV2Payload() {
        JsonObject account = new JsonObject();
        account.addProperty("userUUID", uuid);
        account.addProperty("email", email);
        account.addProperty("confirmedEmail", confirmedEmail);
        account.addProperty("recovery", recovery);
        JsonObject profileV2 = new JsonObject();
        for (Map.Entry<String, JsonElement> field : profile.entrySet()) {
            // The v2 profile names the UserData "male" field "gender".
            profileV2.add(field.getKey().equals("male") ? "gender" : field.getKey(), field.getValue());
        }
        JsonObject history = new JsonObject();
        history.add("items", medicalHistory.deepCopy());
        history.add("progress", medicalHistoryProgress.deepCopy());
        if (lastEmCaSummDate != null) {
            history.add("lastEmCaSummDate", lastEmCaSummDate);
        }
        JsonObject payload = new JsonObject();
        payload.add("account", account);
        payload.add("profile", profileV2);
        payload.add("medicalHistory", history);
        payload.add("connectedAccounts", connectedAccountsJson());
        payload.add("services", services.deepCopy());
        return payload;
    }

    private JsonArray connectedAccountsJson() {
        JsonArray array = new JsonArray();
        connectedAccounts.forEach(array::add);
        return array;
    }
}
