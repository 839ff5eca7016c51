/*
 * Coordinates the blood pressure edit screen: the view supplies systolic, diastolic and date
 * input, and the presenter checks each action through a BloodPressureEditionModel before telling
 * the view the outcome. Saving and deleting run inside a ZalronorAsyncTask. Its call step does the
 * database work, and its onSuccess or onException step reports back to the view. The model is
 * built once in the constructor for the user whose uuid is stored in the connection preferences.
 * initBloodPressure loads a reading into the model, and onViewInitialized then copies the model's
 * values and date into the view. After a hypertensive reading dated today is saved, a follow-up
 * reminder is scheduled.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;

import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.subjects.PublishSubject;

public class BloodPressureEditionPresenterImpl implements BloodPressureEditionPresenter {

    /**
     * Delay before the follow-up reminder. In dev mode the same number is read as minutes, so 6
     * weeks becomes 6 minutes.
     */
    public static final int REMINDER_NOTIFICATION_DELAY_WEEKS = 6;

    private final BloodPressureEditionView bloodPressureEditionView;
    private BloodPressureEditionModel bloodPressureEditionModel;
    private Context context;
    private ReminderScheduler reminderScheduler;

    public BloodPressureEditionPresenterImpl(
            Context context,
            ReminderScheduler reminderScheduler,
            BloodPressureEditionView bloodPressureEditionView,
            DbBloodPressureTable bloodPressureTable,
            DbUserTable userTable,
            DbSyncLogItemTable syncLogItemTable,
            PublishSubject<BloodPressureData> incomingBloodPressureDatas) {
        this.context = context;
        this.reminderScheduler = reminderScheduler;
        this.bloodPressureEditionView = bloodPressureEditionView;
        
        // The stored user uuid ties the model, and so every save and delete, to the connected
        // user.
        UserConnectionData connectionData = ConnectionPreferences.load(context);
        this.bloodPressureEditionModel =
                new BloodPressureEditionModelImpl(context, connectionData.getUserUuid(),
                                                  bloodPressureTable, userTable, syncLogItemTable,
                                                  incomingBloodPressureDatas);
    }

    @Override
    public void onSave(final boolean forceInvalidValue) {
        final int systolic = bloodPressureEditionView.getSystolicValue();
        final int diastolic = bloodPressureEditionView.getDiastolicValue();

        // Zero stands for an empty field, so only two empty fields stop here; a single zero goes
        // on to the range checks below.
        if (systolic == 0 && diastolic == 0) {
            bloodPressureEditionView.onNoValues();
            return;
        }

        // Checks run in a fixed order: systolic range, diastolic range, compatibility, then delta.
        // The first failure reports and returns, so the view gets one error per attempt. True
        // marks this as a save attempt, unlike onCheckSystolic and onCheckDiastolic, which pass
        // false.
        if (!bloodPressureEditionModel.isSystolicValid(systolic)) {
            bloodPressureEditionView.onInvalidSystolicValue(systolic, true);
            return;
        }

        if (!bloodPressureEditionModel.isDiastolicValid(diastolic)) {
            bloodPressureEditionView.onInvalidDiastolicValue(diastolic, true);
            return;
        }

        if (!bloodPressureEditionModel.areCompatibleValues(systolic, diastolic)) {
            bloodPressureEditionView.onIncompatibleValues();
            return;
        }

        // Only the delta check can be skipped. Calling onSave(true), for example after the user
        // accepts onValueWarning, passes this step, while the earlier checks still apply.
        if (!forceInvalidValue && !bloodPressureEditionModel.isDeltaValid(systolic, diastolic)) {
            bloodPressureEditionView.onValueWarning();
            return;
        }

        // The values are written to the model before the task so that saveBloodPressure stores
        // these numbers rather than the ones loaded by initBloodPressure.
        bloodPressureEditionModel.setSystolic(systolic);
        bloodPressureEditionModel.setDiastolic(diastolic);
        new ZalronorAsyncTask<Void, Void, Void>() {

            @Override
            public Void call(Void... params) throws Exception {

                bloodPressureEditionModel.saveBloodPressure();

                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                // The data is read back from the model after the save, and both the reminder check
                // and setPressureData use it.
                BloodPressureData bloodPressureData = bloodPressureEditionModel.getBloodPressure();
                // Schedule the future blood pressure alarm
                BloodPressureCluster cluster = BloodPressureUtils.getCluster(bloodPressureData);
                // A reminder is scheduled only when the reading is in the hypertensive cluster and
                // falls on the current day in the device's default zone; a back-dated reading
                // never schedules one.
                if (cluster.isBpHt() && Tools
                        .areSameDate(bloodPressureData.getDate(), DateTime.now(DateTimeZone.getDefault()))) {
                    scheduleNextBloodPressureMeasure(REMINDER_NOTIFICATION_DELAY_WEEKS);
                }
                bloodPressureEditionView.setPressureData(bloodPressureData);
                bloodPressureEditionView.onSaveSuccess();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                // Any exception thrown by saveBloodPressure ends here and is reported only as a
                // generic failure.
                bloodPressureEditionView.onSaveFail();
            }
        }.execute();

    }

    @Override
    public void onDelete() {
        // Same task pattern as saving: deleteBloodPressure runs in call, then the view is told of
        // success or failure.
        new ZalronorAsyncTask<Void, Void, Void>() {

            @Override
            public Void call(Void... params) throws Exception {

                bloodPressureEditionModel.deleteBloodPressure();

                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                bloodPressureEditionView.onDeleteSuccess();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                bloodPressureEditionView.onDeleteFail();
            }
        }.execute();
    }

    @Override
    public void initBloodPressure(BloodPressureData bloodPressureData) {
        bloodPressureEditionModel.initBloodPressure(bloodPressureData);
    }

    @Override
    public void onViewInitialized() {
        // Zero marks an unset value, so for a new reading the input fields are left untouched
        // instead of being filled with 0.
        if (bloodPressureEditionModel.getSystolic() != 0) {
            bloodPressureEditionView.setSystolicValue(bloodPressureEditionModel.getSystolic());
        }
        if (bloodPressureEditionModel.getDiastolic() != 0) {
            bloodPressureEditionView.setDiastolicValue(bloodPressureEditionModel.getDiastolic());
        }
        bloodPressureEditionView.setViewCreationMode(bloodPressureEditionModel.isCreating());
        bloodPressureEditionView.setDateValue(bloodPressureEditionModel.getDate());
    }

    @Override
    public boolean onDateChanged(DateTime dateTime) {
        // On an invalid date the model keeps its previous date, which is passed to the view so the
        // shown date can go back to it.
        if (bloodPressureEditionModel.isDateValid(dateTime)) {
            bloodPressureEditionModel.setDate(dateTime);
            bloodPressureEditionView.setDateValue(bloodPressureEditionModel.getDate());
            return true;
        } else {
            bloodPressureEditionView.onInvalidDate(bloodPressureEditionModel.getDate());
            return false;
        }

    }

    @Override
    public void onDateClick() {
        bloodPressureEditionView.showDatePicker(bloodPressureEditionModel.getDate());
    }

    @Override
    public boolean hasUnsavedBloodPressure() {
        // True when either field differs from the model; the non-short-circuit & makes both
        // comparisons run. Example: model 120/80 and view 120/85 give true & false, which is
        // negated to true.
        return !(bloodPressureEditionView.getSystolicValue() == bloodPressureEditionModel
                .getSystolic() & bloodPressureEditionView.getDiastolicValue() == bloodPressureEditionModel
                .getDiastolic());
    }

    private void scheduleNextBloodPressureMeasure(int delayWeeks) {
        DateTime newTriggerDateTime =
                DateTime.now(DateTimeZone.getDefault()).plusWeeks(delayWeeks);
        // In dev mode plusMinutes replaces plusWeeks with the same count.
        if (Tools.isInDevMode()) {
            // Do not wait several weeks before testing the notification
            newTriggerDateTime =
                    DateTime.now(DateTimeZone.getDefault()).plusMinutes(delayWeeks);
        }
        reminderScheduler.scheduleReminder(BloodPressureAlarmReceiver.class,
                                           null, null, newTriggerDateTime, true);
        Qlog.d(this, "BP Notification will be triggered at " + newTriggerDateTime.toString());
    }

    @Override
    public void onCheckSystolic(int systolic) {
        // Field-level check that reports only failures, passing false because it is not a save
        // attempt.
        if (!bloodPressureEditionModel.isSystolicValid(systolic)) {
            bloodPressureEditionView.onInvalidSystolicValue(systolic, false);
        }
    }

    @Override
    public void onCheckDiastolic(int diastolic) {
        if (!bloodPressureEditionModel.isDiastolicValid(diastolic)) {
            bloodPressureEditionView.onInvalidDiastolicValue(diastolic, false);
        }
    }

}
