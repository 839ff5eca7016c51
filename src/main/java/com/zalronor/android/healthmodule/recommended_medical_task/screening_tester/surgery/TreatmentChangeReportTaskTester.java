/*
 * Keeps one recommended follow-up task per user and surgery purpose in step with several reactive
 * sources: medical-history updates, surgery info, symptomatic records and tasks completed through
 * sync. start merges five streams with combineLatest into a State, and each new State runs
 * scheduleTask. scheduleTask reads the pending task from the table and then does one of three
 * things: removes it, marks it completed at a reported date, or replaces it with a newly built
 * task. A new task is built only after the anticoagulant-history task produced by
 * TreatmentReportTaskTester has been completed. Factory holds the shared dependencies and builds
 * one tester per SurgeryPurpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.SymptomaticDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func5;
import rx.subjects.PublishSubject;

public class TreatmentChangeReportTaskTester extends MedicalTaskTester {

    private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    private final Observable<SurgeryInfo> surgeryObservable;
    private final PublishSubject<SymptomaticData> symptomaticObservable;
    private final PublishSubject<UserData> medicalHistoryUpdates;
    /**
     * Queried through the mapper in start for the user's most recent symptomatic record with a
     * fixed code.
     */
    private final DbSymptomaticDataTable temperatureTable;
    private final DbSyncLogItemTable syncTable;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
    /**
     * Receives tasks that this tester marks completed itself, as opposed to newMedicalTask, which
     * receives newly built ones.
     */
    private final Observer<RecommendedMedicalTaskData> completedTaskObserver;
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    /**
     * Selects both task refs used here, so testers built for different purposes manage separate
     * tasks.
     */
    private final SurgeryPurpose purpose;

    private TreatmentChangeReportTaskTester(final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                            final Observable<SurgeryInfo> surgeryObservable,
                                            final PublishSubject<SymptomaticData> symptomaticObservable,
                                            @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                                            final DbSymptomaticDataTable temperatureTable,
                                            final DbSyncLogItemTable syncTable,
                                            @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                            @CompletedTaskFromSync final Observer<RecommendedMedicalTaskData> completedTaskObserver,
                                            @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                                            SurgeryPurpose purpose
    ) {
        super(recommendedMedicalTaskTable);
        this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
        this.surgeryObservable = surgeryObservable;
        this.symptomaticObservable = symptomaticObservable;
        this.medicalHistoryUpdates = medicalHistoryUpdates;
        this.temperatureTable = temperatureTable;
        this.syncTable = syncTable;
        this.completedRecommendedTask = completedRecommendedTask;
        this.completedTaskObserver = completedTaskObserver;
        this.newMedicalTask = newMedicalTask;
        this.purpose = purpose;
    }

    /**
     * producedTasks, every table query and every task built in scheduleTask use this ref, so all
     * of them refer to the same task.
     */
    private TaskRef getTaskRef() {
        return SnomedCtCodes.SURGERY_DISCUSSION_ABOUT_ANTICOAGULATION_THERAPY_PREOPERATIVE.apply(purpose);
    }

    @Override
    public Subscription start(final UserData user) {

        // The null seed makes the mapping run once as soon as start subscribes, without waiting
        // for new symptomatic data to be published; the filter then decides which mapped values
        // reach combineLatest.
        final SymptomaticDataPredicates.MostRecentSymptomaticDataMapper treatmentChangeMapper =
                new SymptomaticDataPredicates.MostRecentSymptomaticDataMapper(temperatureTable, "CT-704034004", user.getId());
        Observable<SymptomaticData> lastTreatmentChangeReported = symptomaticObservable.startWith((SymptomaticData) null)
                .map(treatmentChangeMapper.getMapper())
                .filter(treatmentChangeMapper.getFilter());

        // Seeded with the table's last completed task for this ref and followed by sync
        // completions with the same ref. combineLatest emits nothing until every source has
        // emitted once, so this seed is needed for the first State.
        Observable<RecommendedMedicalTaskData> completedTreatmentChangeTask = completedRecommendedTask
                .filter(RecommendedMedicalTaskUtils.onlyTaskRef(getTaskRef()))
                .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(getTaskRef(), user.getId()))
                .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

        // Same shape as the stream above, but for the anticoagulant-history task; its completion
        // date becomes the creation date of a new task in scheduleTask.
        Observable<RecommendedMedicalTaskData> completedTreatmentInfoTask = completedRecommendedTask
                .filter(RecommendedMedicalTaskUtils.onlyTaskRef(SnomedCtCodes.SURGERY_HISTORY_OF_ANTICOAGULANT_THERAPY_PREOPERATIVE.apply(purpose)))
                .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(SnomedCtCodes.SURGERY_HISTORY_OF_ANTICOAGULANT_THERAPY_PREOPERATIVE.apply(purpose), user.getId()))
                .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

        // A State is built only after all five sources have emitted at least once, and again on
        // any later emission. The history stream is seeded with null so the first State does not
        // wait for an update; scheduleTask reads that null as "no update seen".
        // distinctUntilChanged drops repeated equal flags, and the surgery stream passes only
        // distinct non-null surgery dates. Unsubscribing the returned Subscription stops the
        // tester.
        return Observable.combineLatest(
                medicalHistoryUpdates
                        .map(TreatmentChangeReportTaskTester::hasAnticoagulant)
                        .startWith((Boolean) null)
                        .distinctUntilChanged(),
                surgeryObservable.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
                lastTreatmentChangeReported,
                completedTreatmentChangeTask,
                completedTreatmentInfoTask,
                State.create
        )
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(state -> scheduleTask(state, user));
    }

    /**
     * True when the user has any of the three listed disease codes; used both for history updates
     * and as the fallback in scheduleTask.
     */
    private static boolean hasAnticoagulant(UserData user) {
        return user.hasAnyOfDiseases(Lists.newArrayList(
                "C-A6540",
                "C-A6500",
                "C-60320")
        );
    }

    /**
     * The single task ref this tester writes.
     */
    @Override
    protected Set<TaskRef> producedTasks() {
        return Sets.newHashSet(
                getTaskRef());
    }

    /**
     * Runs on every combined State, and each branch ends with at most one replace of the pending
     * task for this ref.
     */
    protected void scheduleTask(State state, UserData user) {
        // A null flag comes only from the startWith seed, meaning no history update has arrived
        // yet, so the user passed to start is checked directly.
        boolean anticoagulant = state.grantedWithAnticoagulant != null ? state.grantedWithAnticoagulant : hasAnticoagulant(user);
        final Optional<RecommendedMedicalTaskData> lastUncompletedRecommendedTask = recommendedMedicalTaskTable.getLastUncompletedRecommendedTask(
                getTaskRef(),
                user.getId());

        // Absent when no matching symptomatic record has been seen.
        final Optional<DateTime> lastTreatmentChangeDate = state.lastTreatmentChange.transform(SymptomaticData::getDate);
        // Removes the pending task without creating another. This happens when a task with this
        // ref was completed after the pending one was created and no report is dated on or after
        // that creation. For example, pending created day 10, completed day 12, last report day 5:
        // removed.
        if (lastUncompletedRecommendedTask.isPresent() &&
                state.completedTreatmentChangeTask.isPresent() &&
                state.completedTreatmentChangeTask.get().getCompletionDate().isAfter(lastUncompletedRecommendedTask.get().getCreationDate()) &&
                (!lastTreatmentChangeDate.isPresent() || lastTreatmentChangeDate.get().isBefore(lastUncompletedRecommendedTask.get().getCreationDate()))) {
            recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
                    getTaskRef(),
                    Optional.absent(),
                    DateTime.now(DateTimeZone.UTC),
                    user.getId()
            );
            return;
        } else {
            // Stays null unless a new task must be built; null leads to an absent replacement
            // below.
            DateTime creationDate = null;
            // A report dated on or after the pending task's creation completes that task with the
            // report date. Here creationDate stays null, so no new task follows.
            if (lastUncompletedRecommendedTask.isPresent() && lastTreatmentChangeDate.isPresent() &&
                    !lastTreatmentChangeDate.get().isBefore(lastUncompletedRecommendedTask.get().getCreationDate())) {
                completePendingTask(lastUncompletedRecommendedTask.get(), lastTreatmentChangeDate.get(), user);
            } else if (state.completedTreatmentInfoTask.isPresent() && !state.completedTreatmentChangeTask.isPresent() && anticoagulant) {
                creationDate = state.completedTreatmentInfoTask.get().getCompletionDate();
            }
            Optional<RecommendedMedicalTaskData> newTask = Optional.absent();
            if (creationDate != null) {
                // The deadline is three days before convocation; for a convocation on the 20th,
                // the deadline is the 17th.
                final RecommendedMedicalTaskData task = new RecommendedMedicalTaskData(
                        getTaskRef(),
                        TaskSeverity.HIGH_ON_DEADLINE,
                        creationDate,
                        state.surgeryInfo.getConvocationDate().minusDays(3),
                        null,
                        null,
                        state.surgeryInfo.getHospitalizationId());
                newTask = Optional.of(task);
            }
            // From the UTC start of the surgery day onward, no task is created. With a surgery on
            // the 15th, any time after 00:00 UTC on the 15th clears newTask.
            if (state.surgeryInfo.getSurgeryDate().withZone(DateTimeZone.UTC).withTimeAtStartOfDay().isBefore(DateTime.now(DateTimeZone.UTC))) {
                newTask = Optional.absent();
            }
            // Runs on both outcomes, so an absent newTask clears any pending task for this ref.
            recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
                    getTaskRef(),
                    newTask,
                    DateTime.now(DateTimeZone.UTC),
                    user.getId()
            );
            // Only newly built tasks are published; removals and completions are not sent to this
            // observer.
            if (newTask.isPresent()) {
                newMedicalTask.onNext(newTask.get());
            }
        }

    }

    /**
     * Marks the pending task completed at the report date, saves it by uuid, publishes it on
     * completedTaskObserver and records a sync log item tagged "U". All three side effects follow
     * one completion.
     */
    private void completePendingTask(RecommendedMedicalTaskData uncompletedRecommendedTask, DateTime lastTreatmentChangeDate, UserData user) {
        final RecommendedMedicalTaskData completedRecommendedTask = uncompletedRecommendedTask.completed(lastTreatmentChangeDate);
        this.recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(completedRecommendedTask,
                user.getId());
        this.completedTaskObserver.onNext(completedRecommendedTask);
        this.syncTable.createSyncLogItem(completedRecommendedTask.toSyncLogItemData("U"), user.getUuid());
    }

    /**
     * Injected once with the shared streams and tables; create adds only the purpose, so testers
     * for different purposes share every other dependency.
     */
    public static class Factory {
        private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
        private final Observer<RecommendedMedicalTaskData> completedTaskObserver;
        private final Observer<RecommendedMedicalTaskData> newMedicalTask;
        private final PublishSubject<SymptomaticData> symptomaticObservable;
        private final PublishSubject<UserData> medicalHistoryUpdates;
        private final DbSyncLogItemTable syncTable;
        private final DbSymptomaticDataTable temperatureTable;
        private final Observable<SurgeryInfo> surgeryObservable;
        private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

        @Inject
        Factory(final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                @CompletedTaskFromSync final Observer<RecommendedMedicalTaskData> completedTaskObserver,
                @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                final PublishSubject<SymptomaticData> symptomaticObservable,
                @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                final DbSyncLogItemTable syncTable,
                final DbSymptomaticDataTable temperatureTable,
                final Observable<SurgeryInfo> surgeryObservable,
                @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask) {
            this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
            this.completedTaskObserver = completedTaskObserver;
            this.newMedicalTask = newMedicalTask;
            this.symptomaticObservable = symptomaticObservable;
            this.medicalHistoryUpdates = medicalHistoryUpdates;
            this.syncTable = syncTable;
            this.temperatureTable = temperatureTable;
            this.surgeryObservable = surgeryObservable;
            this.completedRecommendedTask = completedRecommendedTask;
        }

        public MedicalTaskTester create(SurgeryPurpose purpose) {
            return new TreatmentChangeReportTaskTester(recommendedMedicalTaskTable,
                    surgeryObservable,
                    symptomaticObservable,
                    medicalHistoryUpdates,
                    temperatureTable,
                    syncTable,
                    completedRecommendedTask,
                    completedTaskObserver,
                    newMedicalTask,
                    purpose
            );
        }
    }

    /**
     * Snapshot of the latest value from each combined source. Task and report values are wrapped
     * in Optional, while the anticoagulant flag stays a nullable Boolean because null carries the
     * "no update yet" meaning.
     */
    static class State {
        /**
         * The parameter order must match the source order given to combineLatest in start.
         */
        static Func5<Boolean, SurgeryInfo, SymptomaticData, RecommendedMedicalTaskData, RecommendedMedicalTaskData, State> create
                = (grantedWithAnticoagulant, surgeryInfo, symptomaticData, completedTreatmentChangeTask, completedTreatmentInfoTask) ->
                new State(grantedWithAnticoagulant, surgeryInfo, symptomaticData, completedTreatmentChangeTask, completedTreatmentInfoTask);
        final Boolean grantedWithAnticoagulant;
        final SurgeryInfo surgeryInfo;
        final Optional<SymptomaticData> lastTreatmentChange;
        final Optional<RecommendedMedicalTaskData> completedTreatmentChangeTask;
        final Optional<RecommendedMedicalTaskData> completedTreatmentInfoTask;

        State(Boolean grantedWithAnticoagulant, SurgeryInfo surgeryInfo, SymptomaticData lastTreatmentChange,
              RecommendedMedicalTaskData completedTreatmentChangeTask, RecommendedMedicalTaskData completedTreatmentInfoTask) {
            this.grantedWithAnticoagulant = grantedWithAnticoagulant;
            this.surgeryInfo = surgeryInfo;
            this.lastTreatmentChange = Optional.fromNullable(lastTreatmentChange);
            this.completedTreatmentChangeTask = Optional.fromNullable(completedTreatmentChangeTask);
            this.completedTreatmentInfoTask = Optional.fromNullable(completedTreatmentInfoTask);
        }
    }
}
