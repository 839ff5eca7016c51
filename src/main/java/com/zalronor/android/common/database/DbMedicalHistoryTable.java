/*
 * Stores a user's medical history as rows keyed by snomed code, with timing, treatment, quantity
 * range and specification text. getMedicalHistory reads the rows into MedicalHistoryEntry objects.
 * fillMedicalHistory copies those entries onto a UserData, and updateMedicalHistory compares them
 * against a new list of SnomedItems to update, delete and create rows. The create and delete
 * overloads that take a SQLiteDatabase let a caller supply the database; the others use the
 * helper's writable one.
 */
package com.zalronor.android.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryEntry;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.zalronor_user.UserData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbMedicalHistoryTable {

    private DatabaseHelper databaseHelper;

    public DbMedicalHistoryTable(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }


    public long createMedicalHistoryEntry(DiseaseItem medicalHistoryEntry, long user_id) {
        return createMedicalHistoryEntry(databaseHelper.getWritableDatabase(), medicalHistoryEntry, user_id);
    }

    /**
     * Returns the new row id, or -1 when the insert fails. There is no check for an existing row
     * with the same snomed.
     */
    public long createMedicalHistoryEntry(SQLiteDatabase database, DiseaseItem medicalHistoryEntry, long user_id) {
        ContentValues values = new ContentValues();
        values.put("android_user_id",user_id);
        values.put("medical_history_snomed",medicalHistoryEntry.getSnomed());
        values.put("medical_history_timing",medicalHistoryEntry.getTiming());
        values.put("medical_history_treatment",medicalHistoryEntry.getTreatment());
        values.put("medical_history_quantity_range",medicalHistoryEntry.getQuantityRange());
        values.put("medical_history_specification",medicalHistoryEntry.getSpecification());
        return database.insert(Schema.MedicalHistory.table.name, null, values);
    }

    /**
     * Column indexes are looked up once before the loop. Rows come in the order SQLite returns
     * them, and the list is empty when the user has none.
     */
    public ArrayList<MedicalHistoryEntry> getMedicalHistory(long user_id) {
        ArrayList<MedicalHistoryEntry> medicalHistoryEntries = Lists.newArrayList();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.query(
                Schema.MedicalHistory.table.name,
                null,
                "android_user_id = ?",
                new String[]{Long.toString(user_id)},
                null,
                null,
                null
        );
        try {//make sure to close the cursor
            int idIndex = cursor.getColumnIndex("medical_history_id");
            int snomedIndex = cursor.getColumnIndex("medical_history_snomed");
            int timingIndex = cursor.getColumnIndex("medical_history_timing");
            int treatmentIndex = cursor.getColumnIndex("medical_history_treatment");
            int quantityRangeIndex = cursor.getColumnIndex("medical_history_quantity_range");
            int specificationIndex = cursor.getColumnIndex("medical_history_specification");

            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(idIndex);
                    String snowmed = cursor.getString(snomedIndex);
                    String timing = cursor.getString(timingIndex);
                    String treatment = cursor.getString(treatmentIndex);
                    String quantityRange = cursor.getString(quantityRangeIndex);
                    String specification = cursor.getString(specificationIndex);
                    medicalHistoryEntries.add(new MedicalHistoryEntry(id, snowmed, timing, treatment, quantityRange, specification));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return medicalHistoryEntries;

    }

    /**
     * A null user is ignored; entries are appended to whatever the user already holds.
     */
    public void fillMedicalHistory(UserData user) {
        if(user == null) {
            return;
        }

        List<MedicalHistoryEntry> historyEntries = getMedicalHistory(user.getId());
        for(MedicalHistoryEntry entry : historyEntries) {
            user.addMedicalHistoryEntry(entry);
        }
    }

    /**
     * Matches on the entry id alone, without the user id. Returns the number of rows changed, 0
     * when the id is unknown.
     */
    public int updateMedicalHistoryEntry(MedicalHistoryEntry medicalHistoryEntry) {
        ContentValues values = new ContentValues();
        values.put("medical_history_snomed",medicalHistoryEntry.getSnomed());
        values.put("medical_history_timing",medicalHistoryEntry.getTiming());
        values.put("medical_history_treatment",medicalHistoryEntry.getTreatment());
        values.put("medical_history_quantity_range",medicalHistoryEntry.getQuantityRange());
        values.put("medical_history_specification",medicalHistoryEntry.getSpecification());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        return db.update(
                Schema.MedicalHistory.table.name,
                values,
                "medical_history_id = ? ",
                new String[]{Long.toString(medicalHistoryEntry.getId())}

        );
    }

    /**
     * Reconciles stored rows with the new list by snomed. Example: with stored A (id 1) and B (id
     * 2) and a new list of A with a different timing plus C, A is rewritten under id 1, B is
     * deleted and C is inserted. If two inputs share a snomed, the later one wins.
     */
    public void updateMedicalHistory(long user_id, List<SnomedItem> updatedSnomedItems) {
        Map<String, SnomedItem> updatedEntriesCache = new HashMap<>(updatedSnomedItems.size());
        for (SnomedItem snomedItem : updatedSnomedItems) {
            updatedEntriesCache.put(snomedItem.getSnomed(), snomedItem);
        }

        List<MedicalHistoryEntry> oldEntries = getMedicalHistory(user_id);
        for (MedicalHistoryEntry oldEntry : oldEntries) {
            if (updatedEntriesCache.containsKey(oldEntry.getSnomed())) {
                // A matched item that is not a DiseaseItem leaves the stored row as it is.
                if (updatedEntriesCache.get(oldEntry.getSnomed()) instanceof DiseaseItem) {
                    DiseaseItem updatedEntry = (DiseaseItem)updatedEntriesCache.get(oldEntry.getSnomed());
                    MedicalHistoryEntry medicalHistoryEntry =
                            new MedicalHistoryEntry(oldEntry.getId(), oldEntry.getSnomed(), updatedEntry.getTiming(), updatedEntry.getTreatment(), updatedEntry.getQuantityRange(), updatedEntry.getSpecification());
                    // The write is skipped when equals reports no difference, so unchanged entries
                    // cost no update.
                    if (!oldEntry.equals(medicalHistoryEntry)) {
                       updateMedicalHistoryEntry(medicalHistoryEntry);
                    }
                }
                // Removing the key stops the final loop from inserting a matched snomed again. It
                // also means a second stored row with the same snomed no longer matches and is
                // deleted.
                updatedEntriesCache.remove(oldEntry.getSnomed());
            } else {
                deleteMedicalHistoryEntry(oldEntry.getId());
            }
        }

        for (SnomedItem snomedItem : updatedEntriesCache.values()) {
            // non-disease items are stored as diseases without details
            if (!DiseaseItem.class.isInstance(snomedItem)) {
                snomedItem = new DiseaseItem(snomedItem.getSnomed(), null);
            }
            // New snomeds are inserted under the given user and get fresh row ids.
            createMedicalHistoryEntry((DiseaseItem)snomedItem, user_id);
        }
    }

    public void deleteMedicalHistoryEntry(long medicalHistoryEntryId) {
        deleteMedicalHistoryEntry(databaseHelper.getWritableDatabase(), medicalHistoryEntryId);
    }
    /**
     * Deletes by row id only, so the caller decides whose entry this is.
     */
    public void deleteMedicalHistoryEntry(SQLiteDatabase database, long medicalHistoryEntryId) {
        database.delete(
                Schema.MedicalHistory.table.name,
                "medical_history_id = ?",
                new String[]{Long.toString(medicalHistoryEntryId)}
        );
    }
}
