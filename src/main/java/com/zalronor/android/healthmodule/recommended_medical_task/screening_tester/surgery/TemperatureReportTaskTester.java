/*
 * Keeps one pending postoperative temperature-taking task per user in step with readings and
 * completions. start combines three streams: surgeries with a usable date, the latest temperature
 * reading, and the latest completed task for this task ref. It passes every combined State to
 * scheduleTask. scheduleTask either removes a pending task that was completed elsewhere, or
 * completes it from a newer reading and stores a replacement due at the next 08:00 or 16:00 local
 * slot, up to the evening of the fifth day after surgery. Factory holds every dependency except
 * the purpose, so one tester can be built per SurgeryPurpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.recommended_medical_task.TemperatureDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class TemperatureReportTaskTester extends MedicalTaskTester {

    /**
     * Live feed of new temperature readings; start subscribes to it for each user.
     */
    private final PublishSubject<TemperatureData> temperatureDatas;
    private final DbSyncLogItemTable syncTable;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
    /**
     * Receives tasks that this tester marks complete from a temperature reading.
     */
    private final Observer<RecommendedMedicalTaskData> completedTaskObserver;
    /**
     * Receives each newly scheduled task, but only when one is actually created.
     */
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final Observable<SurgeryInfo> surgeryObservable;
    /**
     * Read through MostRecentTemperatureDataMapper to look up the user's most recent stored
     * temperature.
     */
    private final DbSymptomaticDataTable temperatureTable;
    private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;
    private final SurgeryPurpose purpose;

    /**
     * Computed on every call from the purpose. All lookups, replacements and the producedTasks set
     * use this value, so they all target the same ref.
     */
    private TaskRef getTaskRef() {
        return SnomedCtCodes.SURGERY_TASK_TEMPERATURE_TAKING_POSTOPERATIVE.apply(purpose);
    }

    @Override
    protected Set<TaskRef> producedTasks() {
        // A one-element set holding the ref for this tester's purpose.
        return Sets.newHashSet(getTaskRef());
    }

    @Inject
    public TemperatureReportTaskTester(final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                       final Observable<SurgeryInfo> surgeryObservable,
                                       final PublishSubject<TemperatureData> temperatureDatas,
                                       final DbSymptomaticDataTable temperatureTable,
                                       final DbSyncLogItemTable syncTable,
                                       final @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                       final @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
                                       final @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                                       final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater,
                                       final SurgeryPurpose purpose) {
        // The task table is kept by the superclass and is later read through its inherited
        // recommendedMedicalTaskTable field.
        super(recommendedMedicalTaskTable);
        this.temperatureDatas = temperatureDatas;
        this.syncTable = syncTable;
        this.completedRecommendedTask = completedRecommendedTask;
        this.completedTaskObserver = completedTaskObserver;
        this.newMedicalTask = newMedicalTask;
        this.surgeryObservable = surgeryObservable;
        this.temperatureTable = temperatureTable;
        this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
        this.purpose = purpose;
    }

    @Override
    public Subscription start(final UserData user) {

        TemperatureDataPredicates.MostRecentTemperatureDataMapper mapper = new TemperatureDataPredicates.MostRecentTemperatureDataMapper(
                temperatureTable, user.getId());
        
        // startWith(null) makes this stream emit once right away, so combineLatest can fire before
        // any new reading arrives. The completion-date updater runs for every item, including that
        // null, before the item is mapped to the most recent stored reading and filtered.
        Observable<TemperatureData> temperatureObservable = temperatureDatas.startWith((TemperatureData)null)
                .doOnNext(taskCompletionDateFromMeasureUpdater.updateCompletionDateAndFilterTemperature(user))
                .map(mapper
                        .getMapper()).filter(
                        mapper.getFilter());

        // Only completions for this task ref get through. The stream is seeded with the last
        // completed task read from the table once, when start runs, and each item is then mapped
        // to the most recently completed task.
        Observable<RecommendedMedicalTaskData> completedTaskObservable = completedRecommendedTask
                .filter(RecommendedMedicalTaskUtils.onlyTaskRef(getTaskRef()))
                .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(getTaskRef(), user.getId()))
                .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

        // combineLatest stays silent until all three sources have emitted at least once, so
        // nothing is scheduled before a surgery with a date arrives. After that, any new emission
        // from any source produces a fresh State, with arguments in the order surgery,
        // temperature, completed task. The returned Subscription is what stops this tester for the
        // user.
        return Observable.combineLatest(
                surgeryObservable
                        .filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
                temperatureObservable,
                completedTaskObservable,
                State::new)
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(TemperatureReportTaskTester.this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(TemperatureReportTaskTester.this, "unsubscribed for " + user.getMail()))
                .subscribe(
                s-> scheduleTask(s, user)
        );

    }

    /**
     * Local hours of the two daily temperature slots, used by computeTemperatureTakingDate.
     */
    private static final int TEMPERATURE_TAKING_MORNING_HOURS = 8;
    private static final int TEMPERATURE_TAKING_EVENING_HOURS = 16;

    /**
     * The pending task is read from the table on each pass rather than taken from the State, so
     * the decisions below reflect the stored task at the time of the pass.
     */
    private void scheduleTask(State state, final UserData user) {

        Optional<RecommendedMedicalTaskData> lastUncompletedRecommendedTask = recommendedMedicalTaskTable.getLastUncompletedRecommendedTask(getTaskRef(), user.getId());
        final Optional<DateTime> lastTemperatureDate = state.lastTemperature.transform(SymptomaticData::getDate);
        final Optional<DateTime> lastCompletionDate = state.completedMedicalTask.transform(RecommendedMedicalTaskData::getCompletionDate);


        // This branch handles a pending task with a completion newer than its creation but no
        // reading since its creation, meaning it was completed without a temperature. The pending
        // task is removed by replacing it with nothing, and the early return means no new task is
        // stored on this pass.
        if (lastUncompletedRecommendedTask.isPresent() &&
                state.completedMedicalTask.isPresent() &&
                state.completedMedicalTask.get().getCompletionDate().isAfter(
                        lastUncompletedRecommendedTask.get().getCreationDate()
                ) &&
                (!lastTemperatureDate.isPresent() ||
                        lastTemperatureDate.get().isBefore(lastUncompletedRecommendedTask.get().getCreationDate()))){

            //the last uncompleted recommendedTask was completed. Delete it.
            recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(getTaskRef(),
                        Optional.absent(),
                        DateTime.now(DateTimeZone.UTC),
                        user.getId());
            return;
        }

        // This branch handles a reading taken after the pending task was created. The task is
        // marked complete from that reading and scheduling continues below.
        if (lastUncompletedRecommendedTask.isPresent() &&
                lastTemperatureDate.isPresent() &&
                lastTemperatureDate.get().isAfter(lastUncompletedRecommendedTask.get().getCreationDate())) {
            //Temperature have been taken without completing the task. Complete it nevertheless

            completePendingTask(lastUncompletedRecommendedTask.get(),
                                state.lastTemperature,
                                user);
        }


        // The next due date comes from the surgery date and from the later of the last reading and
        // the last completion.
        DateTime date = computeTemperatureTakingDate(state.surgeryInfo.getSurgeryDate(),
                lastTemperatureDate,
                lastCompletionDate);

        Optional<RecommendedMedicalTaskData> newTask = Optional.absent();


        // A null date means the taking window has ended. newTask then stays absent, and the
        // replacement below clears the pending task.
        if (date != null) {
                newTask = Optional.of(new RecommendedMedicalTaskData(
                        getTaskRef(),
                        TaskSeverity.HIGH,
                        date,
                        null,
                        null,
                        null,
                        state.surgeryInfo.getHospitalizationId()
                        ));

        }

        // Runs on every pass that reaches here, so the stored pending task is always overwritten
        // with the newly computed one, or with none, stamped with the current UTC time.
        recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(getTaskRef(),
                newTask,
                DateTime.now(DateTimeZone.UTC),
                user.getId());
        // Observers learn only about tasks that were created, not about removals.
        if (newTask.isPresent()) {
            newMedicalTask.onNext(newTask.get());
        }
    }

    /**
     * Does nothing when no reading is present. Otherwise the task is completed at the reading's
     * date, with the reading's UUID string as its reference. It is then updated in the table by
     * UUID, emitted to completedTaskObserver, and logged for sync with the code "U", in that
     * order.
     */
    private void completePendingTask(final RecommendedMedicalTaskData pendingTask, final Optional<TemperatureData> temperature, final UserData user) {


        if(temperature.isPresent()){
            final RecommendedMedicalTaskData completed =
                    pendingTask.completed(
                            temperature.get().getDate(),
                            temperature.get()
                                    .getUuid()
                                    .toString());

            recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(completed, user.getId());
            completedTaskObserver.onNext(completed);

            syncTable.createSyncLogItem(completed.toSyncLogItemData("U"), user.getUuid());
        }
    }

    private static DateTime computeTemperatureTakingDate(DateTime surgeryDate, Optional<DateTime> temperatureDate, Optional<DateTime> completionDate) {

        // Moved to the local zone but not truncated; the time of day is set later through
        // withTime.
        DateTime surgeryDay = surgeryDate.withZone(DateTimeZone.getDefault());

        // The later of reading time and completion time drives the next slot. If only a reading
        // exists it is used as is, and if only a completion exists the completion is used.
        if (temperatureDate.isPresent() && completionDate.isPresent()) {
            temperatureDate = Optional.of(Tools.max(temperatureDate.get(), completionDate.get(), DateTimeComparator.getInstance()));
        } else if (completionDate.isPresent()) {
            temperatureDate = completionDate;
        }

        //Convert in local timezone
        final Optional<DateTime> localTemperatureDate = temperatureDate.transform(dt -> dt.withZone(DateTimeZone.getDefault()));

        // The earliest possible slot is 08:00 local time on the day after surgery.
        DateTime firstMorning = surgeryDay.plusDays(1).withTime(TEMPERATURE_TAKING_MORNING_HOURS, 0, 0, 0);

        // With no reference time, or one before that first morning, the first morning is returned.
        // For example, surgery on day D with no readings gives D+1 08:00, converted to UTC.
        if (localTemperatureDate.isPresent() && !localTemperatureDate.get().isBefore(firstMorning)) {


            // Returns null once the reference time is after 16:00 on the fifth day after surgery.
            // A time of exactly 16:00 that day is not after, so it still gets a slot.
            if (localTemperatureDate.get().isAfter(surgeryDay.plusDays(5).withTime(TEMPERATURE_TAKING_EVENING_HOURS, 0, 0, 0))) {
                return null;
            }

            // The slot is chosen on the reference day. A reference at 06:00 gives 08:00, 10:30
            // gives 16:00, and 18:00 gives 08:00 the next day. Because the checks use isBefore, a
            // reference exactly on a slot hour returns that same slot.
            DateTime result = localTemperatureDate.get().withTime(TEMPERATURE_TAKING_MORNING_HOURS, 0, 0, 0);


            if (result.isBefore(localTemperatureDate.get())) {
                result = localTemperatureDate.get().withTime(TEMPERATURE_TAKING_EVENING_HOURS, 0, 0, 0);
            }
            if (result.isBefore(localTemperatureDate.get())) {
                result = localTemperatureDate.get().plusDays(1).withTime(TEMPERATURE_TAKING_MORNING_HOURS, 0, 0, 0);
            }
            // Converted back to UTC before being stored as the task date.
            return result.withZone(DateTimeZone.UTC);

        } else {
            return firstMorning.withZone(DateTimeZone.UTC);
        }
    }

    /**
     * One combined snapshot from start. Optional.fromNullable turns a null reading or completed
     * task into absent, so scheduleTask can test presence instead of null.
     */
    static class State {
        final SurgeryInfo surgeryInfo;
        final Optional<TemperatureData> lastTemperature;
        final Optional<RecommendedMedicalTaskData> completedMedicalTask;


        State(final SurgeryInfo surgeryInfo, final TemperatureData lastTemperature, final RecommendedMedicalTaskData completedMedicalTask) {
            this.surgeryInfo = surgeryInfo;
            this.lastTemperature = Optional.fromNullable(lastTemperature);
            this.completedMedicalTask = Optional.fromNullable(completedMedicalTask);
        }
    }

    /**
     * Holds every tester dependency except the purpose, so create can build one tester per
     * SurgeryPurpose that shares the same tables and streams.
     */
    public static class Factory {

        private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
        private final PublishSubject<TemperatureData> temperatureDatas;
        private final DbSyncLogItemTable syncTable;
        private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
        private final Observer<RecommendedMedicalTaskData> completedTaskObserver;
        private final Observer<RecommendedMedicalTaskData> newMedicalTask;
        private final Observable<SurgeryInfo> surgeryObservable;
        private final DbSymptomaticDataTable temperatureTable;
        private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;

        @Inject
        Factory(final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                final Observable<SurgeryInfo> surgeryObservable,
                final PublishSubject<TemperatureData> temperatureDatas,
                final DbSymptomaticDataTable temperatureTable,
                final DbSyncLogItemTable syncTable,
                final @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                final @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
                final @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask,
                final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater

        ) {
            this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
            this.temperatureDatas = temperatureDatas;
            this.syncTable = syncTable;
            this.completedRecommendedTask = completedRecommendedTask;
            this.completedTaskObserver = completedTaskObserver;
            this.newMedicalTask = newMedicalTask;
            this.surgeryObservable = surgeryObservable;
            this.temperatureTable = temperatureTable;
            this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
        }

        /**
         * Each call builds a new tester. Testers made for different purposes share the same
         * subjects and observers but produce different task refs.
         */
        public MedicalTaskTester create(SurgeryPurpose purpose) {
            return new TemperatureReportTaskTester(recommendedMedicalTaskTable, surgeryObservable, temperatureDatas, temperatureTable, syncTable, completedRecommendedTask, completedTaskObserver, newMedicalTask, taskCompletionDateFromMeasureUpdater, purpose);
        }
    }
}
