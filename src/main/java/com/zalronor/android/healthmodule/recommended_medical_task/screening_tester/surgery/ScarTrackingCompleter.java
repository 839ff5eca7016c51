/*
 * Completes the scar-tracking surgery task from newly declared symptoms. ScarTrackingCompleter
 * only supplies a configuration to MedicalWithPendingMeasureCompleter: the task reference derived
 * from the surgery purpose, and a per-user stream of symptomatic data. That stream starts from the
 * shared incomingSymptoms subject, runs the completion-date updater action on each item, maps each
 * item through a most-recent lookup against the symptomatic table, then filters. The nested
 * Factory holds the injected dependencies and builds one completer per SurgeryPurpose, all sharing
 * the same tables, observer and symptom subject.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.SymptomaticDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.healthmodule.symptom.DeclarationConfiguration;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Passes the task table, completed-task observer, sync table and purpose to the superclass, and
 * keeps the three dependencies that only getMeasure needs.
 */
public class ScarTrackingCompleter extends MedicalWithPendingMeasureCompleter<SymptomaticData>
{
    private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;
    /**
     * Shared subject of incoming symptomatic data; completers built by the same Factory receive
     * the same instance, so each of them sees every emission.
     */
    private final PublishSubject<SymptomaticData> incomingSymptoms;
    private final DbSymptomaticDataTable symptomaticDataTable;

    public ScarTrackingCompleter(
        DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
        Observer<RecommendedMedicalTaskData> completedTaskObserver,
        PublishSubject<SymptomaticData> incomingSymptoms,
        TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater,
        DbSyncLogItemTable syncTable,
        DbSymptomaticDataTable symptomaticDataTable,
        SurgeryPurpose purpose)
    {
        super(recommendedMedicalTaskTable, completedTaskObserver, syncTable, purpose);
        this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
        this.incomingSymptoms = incomingSymptoms;
        this.symptomaticDataTable = symptomaticDataTable;
    }

    @Override
    protected MedicalWithPendingMeasureCompleterConfiguration<SymptomaticData> getConfiguration()
    {
        // A new anonymous configuration is built on each call, and it reads getPurpose() and the
        // outer fields when its methods run, not when it is created.
        return new MedicalWithPendingMeasureCompleterConfiguration<SymptomaticData>() {

            @Override
            public TaskRef getTaskRef()
            {
                // The reference is computed by applying SURGERY_TASK_SCAR_TRACKING to the purpose
                // given to the Factory, so it varies with the purpose.
                return SnomedCtCodes.SURGERY_TASK_SCAR_TRACKING.apply(getPurpose());
            }

            @Override
            public Observable<SymptomaticData> getMeasure(UserData user)
            {
                // Built once per getMeasure call and bound to the symptomatic table, the
                // scar-tracking declaration code and this user's id; its mapper and filter below
                // are meant to be used as a pair.
                SymptomaticDataPredicates.MostRecentSymptomaticDataMapper mostRecentSymptomaticDataMapper = new
                    SymptomaticDataPredicates.MostRecentSymptomaticDataMapper(symptomaticDataTable,
                    DeclarationConfiguration.SurgeryScarTracking.snomedCode, user.getId());

                // Order matters: the updater's action runs on every incoming symptom before any
                // mapping, and doOnNext passes items through unchanged, so only the final filter
                // decides which emissions reach the subscriber.
                return incomingSymptoms.doOnNext(taskCompletionDateFromMeasureUpdater.updateCompletionDateAndFilterSymptoms(user))
                    // Check if the new symptom is the most recent
                    .map(mostRecentSymptomaticDataMapper.getMapper())
                    .filter(mostRecentSymptomaticDataMapper.getFilter());
            }
        };
    }

    /**
     * Injected holder of the shared dependencies; create is called once per SurgeryPurpose to get
     * a completer for that purpose.
     */
    public static class Factory
    {
        private final DbRecommendedMedicalTaskTable               recommendedMedicalTaskTable;
        private final Observer<RecommendedMedicalTaskData>              completedTaskObserver;
        private final DbSyncLogItemTable syncTable;
        private final PublishSubject<SymptomaticData>    incomingSymptoms;

        private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;
        private final DbSymptomaticDataTable symptomaticDataTable;

        @Inject
        public Factory(
            DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
            @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
            DbSyncLogItemTable syncTable,
            PublishSubject<SymptomaticData> incomingSymptoms,
            TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater,
            DbSymptomaticDataTable symptomaticDataTable)
        {
            this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
            this.completedTaskObserver = completedTaskObserver;
            this.syncTable = syncTable;
            this.incomingSymptoms = incomingSymptoms;
            this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
            this.symptomaticDataTable = symptomaticDataTable;
        }

        public MedicalTaskTester create(final SurgeryPurpose purpose)
        {
            // The completer constructor takes incomingSymptoms and the updater before syncTable,
            // unlike this Factory's constructor, so keep this argument order in step with that
            // signature.
            return new ScarTrackingCompleter(
                recommendedMedicalTaskTable,
                completedTaskObserver,
                incomingSymptoms,
                taskCompletionDateFromMeasureUpdater,
                syncTable,
                symptomaticDataTable,
                purpose);
        }
    }
}
