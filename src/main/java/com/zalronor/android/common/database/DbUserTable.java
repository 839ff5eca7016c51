/*
 * Maps UserData to and from the User table, where rows are found by the userUuid column.
 * createUser and updateUser write the columns, then save the medical history through
 * DbMedicalHistoryTable, and then pass the user to the protectedFeaturesUpdates observer. getUser
 * reads the row back and then fills connected accounts and medical history from their own tables.
 * The overload that takes a UserConnectionData also copies values from the session onto the user.
 * Gender is stored as its enum ordinal, birthdate as LocalDate text, and services as a JSON list.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import rx.Observer;

/**
 * This class allows access to User table.
 */
public class DbUserTable {


    /**
     * Because of erasure, Gson needs this Type to write and parse List<ZalronorService> with the
     * right element type.
     */
    private final Type servicesType = new TypeToken<List<ZalronorService>>() {
    }.getType();
    private DatabaseHelper databaseHelper;
    /**
     * Receives the user after every create and update.
     */
    private Observer<UserData> protectedFeaturesUpdates;

    @Inject
    public DbUserTable(DatabaseHelper dbHelper,
                       @ProtectedFeaturesUpdates Observer<UserData> protectedFeaturesUpdates) {
        databaseHelper = dbHelper;
        this.protectedFeaturesUpdates = protectedFeaturesUpdates;
    }

    /**
     * Create User
     */
    public long createUser(UserData user) {
        ContentValues values = new ContentValues();
        values.put("lastSyncUUID", user.getLastSyncUUID());
        values.put("mail", user.getMail());
        values.put("name", user.getName());
        if (user.getBirthday() != null) {
            values.put("birthdate", String.valueOf(user.getBirthday()));
        } else {
            values.putNull("birthdate");
        }
        UserGender gender = user.getGender();
        if (gender != null) {
            // Stored as the ordinal, so reordering the UserGender constants changes the meaning of
            // saved rows; a null gender leaves the column out of the insert.
            values.put("gender", gender.ordinal());
        }
        values.put("height", user.getHeight());
        if (user.getPhysicalActivity() != null) {
            values.put("physicalActivity", user.getPhysicalActivity().getValue());
        }
        values.put("userUuid", user.getUuid());
        // When the contract type is "ERROR", both contractType and services are left out; a null
        // contract type is still written, together with the services.
        if (user.getContractType() == null || !user.getContractType().equals("ERROR")) {
            values.put("contractType", user.getContractType());
            values.put("services", ZalronorNetUtils.getZalronorGson().toJson(user.getZalronorServices(), servicesType));
        }

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        long userId = db.insert(Schema.User.table.name, null, values);
        // The medical history is linked to the row id returned by insert, and observers are told
        // only after both writes.
        new DbMedicalHistoryTable(databaseHelper).updateMedicalHistory(userId, user.getMedicalHistory());
        protectedFeaturesUpdates.onNext(user);
        return userId;

    }

    /**
     * True when at least one row has this uuid; the cursor is closed either way.
     */
    public boolean checkUserExist(String user_uuid) {
        boolean exist = false;
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor results = db.query(Schema.User.table.name, null,
                "userUuid = ?", new String[]{user_uuid}, null, null, null);
        try {
            if (results != null) {
                exist = results.moveToFirst();
            }
        } finally {
            if (results != null) {
                results.close();
            }
        }
        return exist;
    }

    /**
     * Select current User
     *
     * @param userConnectionData the current app session
     * @return user
     */
    public UserData getUser(UserConnectionData userConnectionData) {
        // With no session there is no current user to look up.
        if (userConnectionData == null) return null;
        UserData user = getUser(userConnectionData.getUserUuid());
        if (user != null) {
            // These values come from the session and not from the table, so they are applied on
            // every read.
            user.fillMedicalHistoryProgressAndEmergencyCare(userConnectionData);
            user.setRecovery(userConnectionData.isTempRecoveryPassword());
            user.setEmailConfirmed(userConnectionData.isEmailConfirmed());
            userConnectionData.copyContractServices(user);
        }
        return user;
    }

    /**
     * Select current User
     *
     * @return user
     */
    public UserData getUser(String user_uuid) {
        UserData user = null;
        if (user_uuid == null) {
            return null;
        }
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor results = null;
        try {
            results = db.query(Schema.User.table.name, null,
                    "userUuid = ?", new String[]{user_uuid},
                    null, null, null);
            if (results != null && results.moveToFirst()) {
                user = new UserData();
                user.setId(results.getLong(results.getColumnIndex("android_user_id")));
                user.setName(results.getString(results.getColumnIndex("name")));
                user.setMail(results.getString(results.getColumnIndex("mail")));
                if (results.isNull(results.getColumnIndex("birthdate"))) {
                    user.setBirthday(null);
                } else {
                    user.setBirthday(LocalDate.parse(results.getString(results.getColumnIndex("birthdate"))));
                }
                // A NULL gender column leaves the gender unset; a stored ordinal
                // outside the range throws ArrayIndexOutOfBoundsException.
                if (!results.isNull(results.getColumnIndex("gender"))) {
                    user.setGender(UserGender.values()[results.getInt(results.getColumnIndex("gender"))]);
                }
                user.setHeight(results.getDouble(results.getColumnIndex("height")));
                user.setUuid(results.getString(results.getColumnIndex("userUuid")));
                user.setLastSyncUUID(results.getString(results.getColumnIndex("lastSyncUUID")));
                user.setContractType(results.getString(results.getColumnIndex("contractType")));
                // Gson returns null for a NULL services column, and that case is stored as an
                // empty immutable list.
                List<ZalronorService> services = ZalronorNetUtils.getZalronorGson().fromJson(results.getString(results.getColumnIndex("services")),
                        servicesType);
                user.setZalronorServices(services != null ? ImmutableList.copyOf(services) : ImmutableList.of());
                String physicalActivity = results.getString(results.getColumnIndex("physicalActivity"));
                // A null or empty physical activity leaves the field unset.
                if (!TextUtils.isEmpty(physicalActivity)) {
                    user.setPhysicalActivity(UserPhysicalActivity.get(physicalActivity));
                }
            }
        } finally {
            if (results != null) {
                results.close();
            }
        }
        // Connected accounts and medical history are read from their own tables after the cursor
        // is closed.
        new DbConnectedObjectTable(databaseHelper).fillConnectedAccounts(user);
        new DbMedicalHistoryTable(databaseHelper).fillMedicalHistory(user);
        return user;
    }

    /**
     * Update current User
     *
     * @return number of rows updated
     */
    public int updateUser(UserData user) {
        ContentValues values = new ContentValues();
        values.put("name", user.getName());
        Qlog.d("dbUserTable", "last sync uuid saved on user:" + user.getLastSyncUUID());
        // A null lastSyncUUID leaves the stored value as it is instead of clearing it; a null
        // gender below behaves the same way.
        if (user.getLastSyncUUID() != null) {
            values.put("lastSyncUUID", user.getLastSyncUUID());
        }
        values.put("mail", user.getMail());
        if (user.getBirthday() != null) {
            values.put("birthdate", String.valueOf(user.getBirthday()));
        } else {
            values.putNull("birthdate");
        }
        UserGender gender = user.getGender();
        if (gender != null) {
            values.put("gender", gender.ordinal());
        }
        values.put("height", user.getHeight());
        // userUuid is both set and matched, so its value stays the same.
        values.put("userUuid", user.getUuid());
        if (user.getContractType() == null || !user.getContractType().equals("ERROR")) {
            values.put("contractType", user.getContractType());
            values.put("services", ZalronorNetUtils.getZalronorGson().toJson(user.getZalronorServices(), servicesType));
        }
        // Unlike createUser, a null physical activity clears the column.
        if (user.getPhysicalActivity() != null) {
            values.put("physicalActivity", user.getPhysicalActivity().getValue());
        } else {
            values.putNull("physicalActivity");
        }
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int updatedRowCount = db.update(Schema.User.table.name, values,
                "userUuid = ?", new String[]{String.valueOf(user.getUuid())});

        // The medical history is keyed by getId(), so the UserData must carry its row id, as it
        // does when loaded through getUser.
        new DbMedicalHistoryTable(databaseHelper).updateMedicalHistory(user.getId(), user.getMedicalHistory());
        protectedFeaturesUpdates.onNext(user);

        // Returns 0 when no row has this uuid; the history write and the notification still run.
        return updatedRowCount;
    }

}
