/*
 * Dagger module that supplies the database layer. It holds one DatabaseHelper per component, and
 * each table object is built around that shared helper. The table providers are not scoped, so
 * each injection gets a new table object, but all of them use the same helper and so the same
 * database connection. Two tables also get a qualified Rx channel: the user table receives a
 * publish subject, and the recommended medical task table receives an observer of (Long, TaskRef)
 * pairs.
 */
package com.zalronor.android.common.database;

import android.content.Context;

import com.zalronor.android.healthmodule.recommended_medical_task.Deleted;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import dagger.Provides;

import javax.inject.Singleton;

import org.apache.commons.lang3.tuple.Pair;

import rx.Observer;
import rx.subjects.PublishSubject;

@dagger.Module
public class DatabaseModule {
    /**
     * The singleton scope means the helper is opened once per component and shared by every table
     * provider below.
     */
    @Provides
    @Singleton
    public DatabaseHelper databaseHelper(Context context) {
        Qlog.v(this, "Loading database helper");
        // The application context is passed so that SQLiteOpenHelper, and not only the helper's
        // own field, keeps the application context rather than whatever context the component
        // holds.
        return new DatabaseHelper(context.getApplicationContext());
    }

    /**
     * Besides the helper, the user table gets the subject qualified by ProtectedFeaturesUpdates;
     * the table receives it at construction, so it must exist in the graph.
     */
    @Provides
    public DbUserTable userTable(DatabaseHelper databaseHelper, @ProtectedFeaturesUpdates PublishSubject<UserData> protectedFeaturesUpdates) {
        return new DbUserTable(databaseHelper, protectedFeaturesUpdates);
    }

    @Provides
    public DbNoteTable noteTable(DatabaseHelper databaseHelper) {
        return new DbNoteTable(databaseHelper);
    }


    @Provides
    public DbAttachedFileTable attachedFileTable(DatabaseHelper databaseHelper) {
        return new DbAttachedFileTable(databaseHelper);
    }

    @Provides
    public DbWeightTable weightTable(DatabaseHelper databaseHelper) {
        return new DbWeightTable(databaseHelper);
    }

    @Provides
    public DbStressTable stressTable(DatabaseHelper databaseHelper) {
        return new DbStressTable(databaseHelper);
    }

    @Provides
    public DbSurveyScoreTable surveyScoreTable(DatabaseHelper databaseHelper) {
        return new DbSurveyScoreTable(databaseHelper);
    }

    @Provides
    public DbStepsTable stepsTable(DatabaseHelper databaseHelper) {
        return new DbStepsTable(databaseHelper);
    }

    @Provides
    public DbSleepTable sleepTable(DatabaseHelper databaseHelper) {
        return new DbSleepTable(databaseHelper);
    }

    @Provides
    public DbBloodPressureTable bloodPressureTable(DatabaseHelper databaseHelper) {
        return new DbBloodPressureTable(databaseHelper);
    }

    @Provides
    public DbBiologyTable biologyTable(DatabaseHelper databaseHelper) {
        return new DbBiologyTable(databaseHelper);
    }

    @Provides
    public DbMedicationTable medicationTable(DatabaseHelper databaseHelper) {
        return new DbMedicationTable(databaseHelper);
    }

    @Provides
    public DbPainTable painTable(DatabaseHelper databaseHelper) {
        return new DbPainTable(databaseHelper);
    }

    @Provides
    public DbSymptomaticDataTable temperatureTable(DatabaseHelper databaseHelper) {
        return new DbSymptomaticDataTable(databaseHelper);
    }

    @Provides
    public DbSyncLogItemTable syncLogItemTable(DatabaseHelper databaseHelper) {
        return new DbSyncLogItemTable(databaseHelper);
    }

    @Provides
    public DbConnectedObjectTable connectedObjectTable(DatabaseHelper databaseHelper) {
        return new DbConnectedObjectTable(databaseHelper);
    }

    @Provides
    public DbMedicalHistoryTable medicalHistoryTable(DatabaseHelper databaseHelper) {
        return new DbMedicalHistoryTable(databaseHelper);
    }

    @Provides
    public DbModuleUsageTable moduleUsageTable(DatabaseHelper databaseHelper) {
        return new DbModuleUsageTable(databaseHelper);
    }

    /**
     * This table is the only one here that takes an observer. It is the one qualified by Deleted,
     * and it carries pairs of a Long and a TaskRef.
     */
    @Provides
    public DbRecommendedMedicalTaskTable dbRecommendedMedicalTaskTable(
            DatabaseHelper databaseHelper,
            @Deleted Observer<Pair<Long, TaskRef>> createdOrUpdatedOrDeletedTasks
    ) {
        return new DbRecommendedMedicalTaskTable(databaseHelper, createdOrUpdatedOrDeletedTasks);
    }

    @Provides
    public DbAdmissionDocumentTable admissionDocumentTable(DatabaseHelper databaseHelper) {
        return new DbAdmissionDocumentTable(databaseHelper);
    }

    @Provides
    public DbDocumentReadTable providesDocumentTabale(DatabaseHelper databaseHelper) {
        return new DbDocumentReadTable(databaseHelper);
    }

    @Provides
    public DbAppointmentFileTable providesAppointmentReportTable(DatabaseHelper databaseHelper) {
        return new DbAppointmentFileTable(databaseHelper);
    }

    @Provides
    public DbAppointmentToPlanTable providesAppointmentToPlanTable(DatabaseHelper databaseHelper) {
        return new DbAppointmentToPlanTable(databaseHelper);
    }
}
