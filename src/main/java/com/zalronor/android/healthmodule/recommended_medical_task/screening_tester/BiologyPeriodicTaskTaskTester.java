/*
 * Keeps one periodic recommended task in step with a biology measurement type chosen by the
 * subclass's configuration. start combines three per-user streams into a State: relevant profile
 * changes, the latest completed task for the configured reference and the latest matching biology
 * result. For each State it first marks a pending task done when a newer measurement exists, then
 * replaces the uncompleted task with one due at the next creation date, or with none. Database
 * writes, sync log entries and notifications to the injected observers all happen inside that
 * subscription callback.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.biology.BiologyConstants;
import com.zalronor.android.healthmodule.biology.BiologyItemConfigurator;
import com.zalronor.android.healthmodule.recommended_medical_task.BiologyDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.BiologyPeriodicTaskConfiguration;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.subjects.PublishSubject;

public abstract class BiologyPeriodicTaskTaskTester extends MedicalTaskTester {

    /**
     * Receives an update entry for each task completed by a measurement.
     */
    private final DbSyncLogItemTable syncTable;
    /**
     * Notified with each task this tester completes.
     */
    private Observer<RecommendedMedicalTaskData> completedTaskObserver;
    /**
     * Notified with each newly inserted task.
     */
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final Observable<UserData> birthdateUpdatedUsers;
    private final PublishSubject<UserData> medicalHistoryUpdates;
    /**
     * May be null; start then merges only birthdate and medical history updates.
     */
    private final Observable<UserData> protectedFeaturesUpdates;
    private final PublishSubject<BiologyData> biologyDatas;
    private final DbBiologyTable biologyTable;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
    private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;

    public BiologyPeriodicTaskTaskTester(final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                          @BirthdateUpdated final Observable<UserData> birthdateUpdatedUsers,
                                          @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                                          @ProtectedFeaturesUpdates final Observable<UserData> protectedFeaturesUpdates,
                                          final DbSyncLogItemTable syncTable,
                                          final PublishSubject<BiologyData> biologyDatas,
                                          final DbBiologyTable biologyTable,
                                          @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                          @CompletedTaskFromSync final Observer<RecommendedMedicalTaskData> completedTaskObserver,
                                          @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                                          final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater
    ) {
        super(recommendedMedicalTaskTable);
        this.syncTable = syncTable;
        this.completedTaskObserver = completedTaskObserver;
        this.newMedicalTask = newMedicalTask;
        this.birthdateUpdatedUsers = birthdateUpdatedUsers;
        this.medicalHistoryUpdates = medicalHistoryUpdates;
        this.protectedFeaturesUpdates = protectedFeaturesUpdates;
        this.biologyDatas = biologyDatas;
        this.biologyTable = biologyTable;
        this.completedRecommendedTask = completedRecommendedTask;
        this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
    }

    /**
     * Returns the subscription that drives all scheduling for this user; unsubscribing stops
     * further task updates.
     */
    @Override
    public Subscription start(final UserData user) {

        // Seeded with the user so the combination can fire at once, and passed on only when
        // birthday or gender differ from the last emission, so other profile edits from this
        // stream cause no rescheduling.
        Observable<UserData> ageUpdatedUsers = birthdateUpdatedUsers
                .startWith(user)
                .filter(new Func1<UserData, Boolean>() {
                    @Override
                    public Boolean call(UserData userData) {
                        return userData.getUuid().equals(user.getUuid());
                    }
                })
                .distinctUntilChanged(new Func2<UserData, UserData, Boolean>() {
                    @Override
                    public Boolean call(UserData user1, UserData user2) {
                        return user1.getBirthday().isEqual(user2.getBirthday()) &&
                                user1.getGender() == user2.getGender();
                    }
                });

        // Every merged source is filtered by uuid again because medical history and protected
        // feature updates are not filtered per user before this point.
        Observable<UserData> updatedUsers = (this.protectedFeaturesUpdates == null
                ?
                Observable.merge(ageUpdatedUsers, medicalHistoryUpdates)
                :
                Observable.merge(ageUpdatedUsers, medicalHistoryUpdates, protectedFeaturesUpdates))
                .filter(new Func1<UserData, Boolean>() {
                    @Override
                    public Boolean call(UserData userData) {
                        return userData.getUuid().equals(user.getUuid());
                    }
                });

        final BiologyPeriodicTaskConfiguration configuration = getConfiguration();

        // When the configurator for the measurement type uses a date-only format, a measurement
        // dated on the task's creation day counts as completing it even if its time of day is
        // earlier.
        BiologyItemConfigurator biologyItemConfigurator = BiologyConstants.ALL_BIOLOGY_CONFIGURATORS.get(configuration.getBiologySnomed());
        final boolean dateOnlyMode = biologyItemConfigurator != null
                && BiologyConstants.DATE_ONLY_DATE_FORMAT_RES_IDS.contains(biologyItemConfigurator.getDateFormatPatternResId());


        // combineLatest emits only after every source has emitted; the startWith seeds give the
        // task and biology streams initial values from the database, so a State can be built at
        // subscription without waiting for new events.
        return Observable.combineLatest(updatedUsers,

                completedRecommendedTask
                        .filter(RecommendedMedicalTaskUtils.onlyTaskRef(configuration.getTaskRef()))
                        .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(configuration.getTaskRef(), user.getId()))
                        .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted()),

                biologyDatas
                        .filter(BiologyDataPredicates.onlySnomed(configuration.getBiologySnomed()))
                        .startWith(biologyTable.getLastBiologyBySnomedCode(user.getId(), configuration.getBiologySnomed()))
                        .doOnNext(taskCompletionDateFromMeasureUpdater.updateCompletionDateAndFilterBiology(user))
                        .filter(BiologyDataPredicates.onlyMostRecentBiology()),
                State.create
        ).doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(new Action1<State>() {
                    @Override
                    public void call(State state) {
                        scheduleTaskFor(configuration, state, dateOnlyMode);
                    }
                });
    }

    /**
     * Runs for each State. Completion comes first, against the task still stored, so a measurement
     * newer than the pending task closes it before the replace step for this reference.
     */
    void scheduleTaskFor(BiologyPeriodicTaskConfiguration configuration, State state, boolean dateOnlyMode) {
        DateTime now = DateTime.now(DateTimeZone.UTC);
        completePendingTask(configuration, Optional.fromNullable(state.lastBiology), state.updatedUser, dateOnlyMode);

        DateTime taskCreationDate = null;
        // With no completed task and no biology the task is due now; otherwise the configuration
        // derives the date from the last completion and measurement dates, either of which may be
        // null.
        if (configuration.mustScheduleTask(state.updatedUser)) {
            taskCreationDate = state.completedMedicalTask == null && state.lastBiology == null ? now :
                    configuration.nextTaskCreationDate(state.updatedUser,
                            state.completedMedicalTask != null ? state.completedMedicalTask.getCompletionDate() : null,
                            state.lastBiology != null ? state.lastBiology.getDate() : null
                    );
            // Past dates are clamped: a computed date three days ago becomes now, so a non-null
            // creation date is never earlier than this run.
            if (taskCreationDate != null && taskCreationDate.isBefore(now)) {
                taskCreationDate = now;
            }
        }

        // A null creation date, from mustScheduleTask being false or from the configuration
        // returning null, means no new task is inserted or announced.
        updateRecommendedTask(state.updatedUser, configuration.getTaskRef(), configuration.getSeverity(), taskCreationDate, now);
    }

    /**
     * Passes the optional new task and the update time to the table, and emits the task to
     * newMedicalTask only after the table call returns.
     */
    private void updateRecommendedTask(UserData user,
                                       TaskRef taskRef,
                                       TaskSeverity severity,
                                       DateTime creationDate,
                                       DateTime updateDate) {
        Optional<RecommendedMedicalTaskData> taskToInsert = Optional.absent();
        if (creationDate != null) {
            taskToInsert = Optional.of(new RecommendedMedicalTaskData(taskRef, severity, creationDate, null, null));
        }

        recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(taskRef, taskToInsert, updateDate, user.getId());
        if (taskToInsert.isPresent()) {
            newMedicalTask.onNext(taskToInsert.get());
        }

    }


    /**
     * Only the last uncompleted task for the reference is considered; nothing happens when it or
     * the measurement is absent.
     */
    private void completePendingTask(BiologyPeriodicTaskConfiguration configuration, Optional<BiologyData> biologyData, UserData user, boolean dateOnlyMode) {
        Optional<RecommendedMedicalTaskData> uncompletedTask = recommendedMedicalTaskTable.getLastUncompletedRecommendedTask(configuration.getTaskRef(), user.getId());

        // Example: for a task created at 10:00 and a measurement at 08:00 the same day, the
        // measurement is not after the task, but in date-only mode the dates compare equal (0), so
        // the task is completed.
        if (biologyData.isPresent() && uncompletedTask.isPresent() &&
                (biologyData.get().getDate().isAfter(uncompletedTask.get().getCreationDate()) || (
                        dateOnlyMode &&
                                DateTimeComparator.getDateOnlyInstance().compare(biologyData.get().getDate(), uncompletedTask.get().getCreationDate())
                                        >= 0))) {

            // The completed copy carries the measurement's date and uuid; it is saved by uuid,
            // logged for sync with the "U" code, then announced, in that order.
            RecommendedMedicalTaskData completedTask = uncompletedTask.get().completed(biologyData.get().getDate(), biologyData.get().getUuid());
            recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(completedTask, user.getId());
            syncTable.createSyncLogItem(completedTask.toSyncLogItemData("U"), user.getUuid());
            completedTaskObserver.onNext(completedTask);
        }
    }

    /**
     * Supplies the task reference, severity, measurement code and scheduling rules; called on each
     * start and each producedTasks call.
     */
    protected abstract BiologyPeriodicTaskConfiguration getConfiguration();

    @Override
    protected Set<TaskRef> producedTasks() {
        // A single-element set holding the configured reference.
        return Sets.newHashSet(getConfiguration().getTaskRef());
    }

    /**
     * Immutable snapshot of one combineLatest emission; scheduleTaskFor treats a null
     * completedMedicalTask or lastBiology as absent.
     */
    public static class State {
        final UserData updatedUser;
        final RecommendedMedicalTaskData completedMedicalTask;
        final BiologyData lastBiology;

        State(UserData updatedUser, RecommendedMedicalTaskData completedMedicalTask, BiologyData lastBiology) {
            this.updatedUser = updatedUser;
            this.completedMedicalTask = completedMedicalTask;
            this.lastBiology = lastBiology;
        }

        /**
         * Combiner passed to combineLatest; its argument order must match the three sources in
         * start.
         */
        static Func3<UserData, RecommendedMedicalTaskData, BiologyData, State> create = new Func3<UserData, RecommendedMedicalTaskData, BiologyData, State>() {
            @Override
            public State call(UserData user, RecommendedMedicalTaskData completedTask, BiologyData lastBiology) {
                return new State(user, completedTask, lastBiology);
            }
        };
    }
}
