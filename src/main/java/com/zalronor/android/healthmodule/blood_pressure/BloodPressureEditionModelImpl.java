/*
 * Keeps one blood-pressure reading under edit for the user looked up at construction, and saves or
 * deletes it. initBloodPressure creates a fresh reading or wraps a given one, and the setters then
 * change that held object. The checks delegate to BloodPressureDataValidator; the delta check
 * compares with the user's latest stored reading, but only when creating. Save and delete each
 * write the blood-pressure table, push onto the shared subject and then add a sync log entry
 * describing the change. Any method that reads or writes the held reading fails on a null
 * reference until initBloodPressure has run.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;

import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure_portal.measure_data.BloodPressureDataValidator;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncLogItemData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

import rx.subjects.PublishSubject;

public class BloodPressureEditionModelImpl implements BloodPressureEditionModel {

	/**
	 * Read once in the constructor, so later changes to the user row, such as a new birthday, are
	 * not seen by this model.
	 */
	private final UserData currentUser;
    private Context context;
    /**
     * The working reading; it is null until initBloodPressure runs and is replaced on each call to
     * it.
     */
    private BloodPressureData bloodPressure;

    DbBloodPressureTable bloodPressureTable;
    DbUserTable userTable;
    DbSyncLogItemTable syncLogItemTable;
    PublishSubject<BloodPressureData> incomingBloodPressureDatas;

	public BloodPressureEditionModelImpl(Context context, String currentUserUuid, DbBloodPressureTable bloodPressureTable, DbUserTable userTable, DbSyncLogItemTable syncLogItemTable, PublishSubject<BloodPressureData> bloodPressurePublishSubject) {
        this.context = context;
        this.currentUser = userTable.getUser(currentUserUuid);
        this.bloodPressureTable = bloodPressureTable;
        this.userTable = userTable;
        this.syncLogItemTable = syncLogItemTable;
        this.incomingBloodPressureDatas = bloodPressurePublishSubject;
	}

    public BloodPressureData getLastBloodPressure() {
        // Blood-pressure rows are keyed by the user's numeric id, whereas sync log items are keyed
        // by the user's uuid.
        return bloodPressureTable.getLastKnownBloodPressure(currentUser.getId());
    }

    public DateTime getUserBirthDate(){
        // Joins the birthday with the current time of day in the device's default zone. It returns
        // null when no birthday is set, and isDateValid passes that null straight to the
        // validator.
        return (currentUser.getBirthday() != null) ? currentUser.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault())) : null;
    }

    @Override
    public void saveBloodPressure() {
        // The action is always "U", whether the reading is new or already stored. The choice
        // between creating and updating the row is made later, by the uuid lookup.
        Operation operation = new Operation(bloodPressure, "U");
        SyncLogItemData syncLogItem = new SyncLogItemData();
        // The event time is the reading's own date in UTC, while updatedAt is the moment of
        // saving. Both use a millisecond pattern, so the log can order events and changes
        // separately.
        syncLogItem.setEventDateTime(operation.bloodPressure.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        syncLogItem.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        syncLogItem.setUuid(operation.bloodPressure.getUuid());
        syncLogItem.setAction(operation.type);
        syncLogItem.setType("BLOOD_PRESSURE");
        // The JSON snapshot is taken before the table write.
        syncLogItem.setData(operation.bloodPressure.toJson());
        // Existence is decided by uuid within the current user, not by id. A reading with an
        // unknown uuid is inserted, and one with a known uuid is updated in place.
        if (bloodPressureTable.getBloodPressureByUuid(operation.bloodPressure.getUuid(), currentUser.getId()) == null) {
            bloodPressureTable.createBloodPressure(operation.bloodPressure, currentUser.getId());
        } else {
            bloodPressureTable.updateBloodPressureByUuid(operation.bloodPressure, currentUser.getId());
        }
        // Subscribers receive the same object this model keeps editing, so later setter calls on
        // the model are visible through the reference they hold.
        incomingBloodPressureDatas.onNext(operation.bloodPressure);
        // The sync item is written last, so if a table call before it throws, no log entry is
        // recorded for the change.
        syncLogItemTable.createSyncLogItem(syncLogItem, currentUser.getUuid());
    }


    @Override
    public void deleteBloodPressure() {
        // A delete is logged with action "D", but the JSON still carries the full reading as it
        // was before removal.
        Operation operation = new Operation(bloodPressure, "D");
        SyncLogItemData syncLogItem = new SyncLogItemData();
        syncLogItem.setEventDateTime(operation.bloodPressure.getDate().toDateTime(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        syncLogItem.setUpdatedAt(LocalDateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd HH:mm:ss.SSS"));
        syncLogItem.setUuid(operation.bloodPressure.getUuid());
        syncLogItem.setAction(operation.type);
        syncLogItem.setType("BLOOD_PRESSURE");
        syncLogItem.setData(operation.bloodPressure.toJson());
        bloodPressureTable.deleteBloodPressure(operation.bloodPressure.getUuid(), currentUser.getId());
        // Deletion is signalled by emitting null, so every subscriber to this subject must accept
        // a null item.
        incomingBloodPressureDatas.onNext(null);
        syncLogItemTable.createSyncLogItem(syncLogItem, currentUser.getUuid());
    }

    @Override
    public void initBloodPressure(BloodPressureData bloodPressure) {
        // A null argument starts a new reading dated now in UTC. isCreating then reports true only
        // if BloodPressureData's no-argument constructor leaves the id at -1.
        if (bloodPressure == null) {
            this.bloodPressure = new BloodPressureData();
            this.bloodPressure.setDate(DateTime.now(DateTimeZone.UTC));
        } else {
            // The model keeps a new object built from the argument, not the argument reference
            // itself.
            this.bloodPressure = new BloodPressureData(bloodPressure);
        }
    }

    @Override
    public void setDate(DateTime newDateTime) {
        bloodPressure.setDate(newDateTime);
    }

    @Override
    public void setSystolic(int systolic) {
        bloodPressure.setSystolicPressure(systolic);
    }

    @Override
    public void setDiastolic(int diastolic) {
        bloodPressure.setDiastolicPressure(diastolic);
    }

    @Override
    public int getSystolic() {
        return bloodPressure.getSystolicPressure();
    }

    @Override
    public int getDiastolic() {
        return bloodPressure.getDiastolicPressure();
    }

    @Override
    public BloodPressureData getBloodPressure() {
        return bloodPressure;
    }

    @Override
    public boolean isSystolicValid(int systolic) {
        return BloodPressureDataValidator.isSystolicValid(systolic);
    }

    @Override
    public boolean isDiastolicValid(int diastolic) {
        return BloodPressureDataValidator.isDiastolicValid(diastolic);
    }

    @Override
    public boolean areCompatibleValues(int systolic, int diastolic) {
        return BloodPressureDataValidator.isSysOverDiaValid(systolic, diastolic);
    }

    @Override
    public boolean isDeltaValid(int systolic, int diastolic) {
        // Returns true when editing, or when the user has no stored reading. For example, the
        // first reading a user creates finds lastBP null and always passes.
        boolean isDeltaInvalid = false;
        if (isCreating()) {
            // A separate object carries the candidate values to the validator, so checking never
            // changes the held reading.
            BloodPressureData newBP = new BloodPressureData();
            newBP.setSystolicPressure(systolic);
            newBP.setDiastolicPressure(diastolic);
            BloodPressureData lastBP = getLastBloodPressure();

            if (lastBP != null && BloodPressureDataValidator.isBloodPressureDeltaReached(lastBP, newBP)) {
                isDeltaInvalid = true;
            }
        }
        return !isDeltaInvalid;
    }

    @Override
    public DateTime getDate() {
        return bloodPressure.getDate();
    }

    @Override
    public boolean isDateValid(DateTime currentDateTime) {
        return BloodPressureDataValidator.isDateValid(currentDateTime, getUserBirthDate());
    }

    @Override
    public boolean isCreating() {
        return bloodPressure.getId() == -1;
    }

    /**
     * Pairs the reading with its sync action letter. The reading reference is the model's own
     * object, not a copy.
     */
    public static class Operation {
        public final BloodPressureData bloodPressure;
        // U or D
        public final String type;

        public Operation(BloodPressureData bloodPressure, String type) {
            this.bloodPressure = bloodPressure;
            this.type = type;
        }
    }
}
