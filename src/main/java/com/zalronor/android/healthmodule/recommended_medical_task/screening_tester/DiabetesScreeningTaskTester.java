/*
 * Keeps the diabetes-screening fasting-glucose task in the recommended-task table in step with the
 * user's age, latest fasting-glucose result, diabetes and feature status, and last completed
 * screening task. start() joins four streams with combineLatest, turns each combination into a
 * State, and passes every State to scheduleTaskFor. That method does one of two things. If the
 * user has diabetes or lacks the feature, it replaces the uncompleted task with an absent value.
 * Otherwise it picks the latest known measurement date and hands it to updateRecommendedTask,
 * which first runs completePendingTask and then writes a task due per the age band, or an absent
 * one outside ages 40 to 64.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Range;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.recommended_medical_task.BiologyDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.Age;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.subjects.PublishSubject;

import static com.google.common.base.Optional.fromNullable;
import static com.google.common.collect.Lists.newArrayList;
import static com.google.common.collect.Sets.newHashSet;
import static com.zalronor.android.common.snomed.SnomedCtCodes.TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.onlyTaskRef;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.qlogAction;
import static java.util.Collections.max;
import static org.joda.time.DateTimeComparator.getInstance;
import static org.joda.time.DateTimeZone.UTC;
import static rx.Observable.combineLatest;

public class DiabetesScreeningTaskTester extends MedicalTaskTester {

    /**
     * Interval added to the last measurement for ages 50 to 64; LOW_FREQUENCY_CHECK_YEARS is the
     * interval for ages 40 to 49.
     */
    public static final int HIGH_FREQUENCY_CHECK_YEARS = 2;
    public static final int LOW_FREQUENCY_CHECK_YEARS = 3;
    /**
     * closedOpen includes the lower bound and excludes the upper one. So age 40 falls in the low
     * band, 50 in the high band, and 65 in neither, in which case no task is kept.
     */
    private static final Range<Integer> DIABETES_SCREENING_LOW_FREQUENCY_AGE_RANGE = Range.closedOpen(40, 50);
    private static final Range<Integer> DIABETES_SCREENING_HIGH_FREQUENCY_AGE_RANGE = Range.closedOpen(50, 65);

    private final DbSyncLogItemTable syncTable;
    private Observer<RecommendedMedicalTaskData> completedTaskObserver;
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final AgeTester ageTester;
    private final PublishSubject<BiologyData> biologyDatas;
    private final PublishSubject<UserData> medicalHistoryUpdates;
    private final Observable<UserData> protectedFeaturesUpdates;
    private final DbBiologyTable biologyTable;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
    private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;

    @Inject
    public DiabetesScreeningTaskTester(final AgeTester ageTester,
                                       final PublishSubject<BiologyData> biologyDatas,
                                       @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                                       @ProtectedFeaturesUpdates final Observable<UserData> protectedFeaturesUpdates,
                                       final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                       final DbSyncLogItemTable syncTable,
                                       final DbBiologyTable biologyTable,
                                       @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                       @CompletedTaskFromSync final Observer<RecommendedMedicalTaskData> completedTaskObserver,
                                       @CreatedOrUpdated final Observer<RecommendedMedicalTaskData> newMedicalTask,
                                       final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater
    ) {
        super(recommendedMedicalTaskTable);
        this.syncTable = syncTable;
        this.completedTaskObserver = completedTaskObserver;
        this.newMedicalTask = newMedicalTask;


        this.ageTester = ageTester;
        this.biologyDatas = biologyDatas;
        this.medicalHistoryUpdates = medicalHistoryUpdates;
        this.protectedFeaturesUpdates = protectedFeaturesUpdates;
        this.biologyTable = biologyTable;
        this.completedRecommendedTask = completedRecommendedTask;
        this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
    }

    /**
     * combineLatest emits nothing until each of the four sources has produced a value. Three
     * sources are seeded with startWith, so the first State arrives once the age stream emits.
     * After that, any emission from any source rebuilds a State from the latest four values and
     * reschedules. Scheduling continues until the returned Subscription is unsubscribed.
     */
    @Override
    public Subscription start(final UserData user) {
        // Live results are narrowed to fasting glucose and seeded with the user's last stored
        // biology for the code passed here, so a glucose value exists before any new measurement.
        // Every value goes through the completion-date updater in doOnNext before
        // onlyMostRecentBiology filters it.
        final Observable<BiologyData> lastFastingGlucose =
                biologyDatas
                        .filter(BiologyDataPredicates.onlyFastingGlucose())
                        .startWith(biologyTable.getLastBiologyBySnomedCode(user.getId(),
                                "P3-72946"))
                        .doOnNext(taskCompletionDateFromMeasureUpdater.updateCompletionDateAndFilterBiology(user))
                        .filter(BiologyDataPredicates.onlyMostRecentBiology());

        // null until the medical history or protected features change; State then reads the user directly
        final Observable<Boolean> grantedWithoutDiabetes =
                Observable.merge(medicalHistoryUpdates, protectedFeaturesUpdates)
                        .map(new Func1<UserData, Boolean>() {
                            @Override
                            public Boolean call(UserData user) {
                                // This parameter shadows the start argument, so the flag is read
                                // from the user carried by the update. It is true only when the
                                // feature is granted and no diabetes is recorded.
                                // distinctUntilChanged then drops repeats, so an update that
                                // leaves the flag unchanged does not trigger a reschedule.
                                return !user.hasDiabetes() && user.hasProtectedFeature(ProtectedFeature.DIABETES_SCREENING_TREND);
                            }
                        })
                        .distinctUntilChanged()
                        .startWith((Boolean) null);

        // Completed tasks arriving later are restricted to this screening task ref and seeded with
        // the last completed one stored for this user.
        final Observable<RecommendedMedicalTaskData> completedTask =
                completedRecommendedTask
                        .filter(onlyTaskRef(TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING))
                        .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(
                                TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING, user.getId()))
                        .map(mapToMostRecentlyCompleted());

        final Observable<Age> age = ageTester.getAge();

        // State.create receives the latest age, glucose result, flag and completed task, in this
        // order.
        return combineLatest(
                age,
                lastFastingGlucose,
                grantedWithoutDiabetes,
                completedTask,
                State.create)
                .doOnSubscribe(qlogAction(DiabetesScreeningTaskTester.this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(qlogAction(DiabetesScreeningTaskTester.this, "unsubscribed for " + user.getMail()))
                .subscribe(new Action1<State>() {
                    @Override
                    public void call(State state) {
                        scheduleTaskFor(state);
                    }
                });
    }

    /**
     * The only task ref that the scheduling code below writes.
     */
    @Override
    public Set<TaskRef> producedTasks() {
        return newHashSet(TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING);
    }


    void scheduleTaskFor(State state) {
        // When the flag is false, the uncompleted task is replaced by an absent value with a null
        // date, and no completion or scheduling is attempted.
        if (!state.grantedWithoutDiabetes) {
            recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING,
                    Optional.<RecommendedMedicalTaskData>absent(),
                    null,
                    state.lastAge.user.getId());
        } else {
            Optional<DateTime> measurementDate = Optional.absent();
            // With both a glucose result and a completed task, the later of the two dates wins.
            // For example, a result 14 months old and a task completed 8 months ago give the
            // 8-month-old date. With only one source, its date is used; with neither, the date
            // stays absent.
            if (state.lastFastingGlucose.isPresent() && state.recommendedMedicalTask != null) {
                measurementDate = Optional.of(max(newArrayList(state.lastFastingGlucose.get().getDate(), state.recommendedMedicalTask.getCompletionDate()), getInstance()));
            } else if (state.lastFastingGlucose.isPresent()) {
                measurementDate = Optional.of(state.lastFastingGlucose.get().getDate());
            } else if (state.recommendedMedicalTask != null) {
                measurementDate = Optional.of(state.recommendedMedicalTask.getCompletionDate());
            }
            updateRecommendedTask(state.lastAge, measurementDate, state.lastFastingGlucose);

        }
    }

    // In dev mode, "years" are counted as minutes
    private static DateTime addYears(final boolean inDevMode, final DateTime dateTime, final int years) {
        return inDevMode ? dateTime.plusMinutes(years) : dateTime.plusYears(years);
    }

    private void updateRecommendedTask(final Age age,
                                       final Optional<DateTime> measurementDate,
                                       final Optional<BiologyData> lastFastingGlucose
    ) {
        final Integer ageYears = age.years;
        DateTime toScheduleDate;
        final DateTime now = DateTime.now(DateTimeZone.UTC);
        // Without a measurement, the due date defaults to the user's 40th birthday at local start
        // of day, converted to UTC. For anyone aged 40 to 64 that date is normally already past,
        // so it is clamped to now below.
        final DateTime birthday = age.user.getBirthday().toDateTimeAtStartOfDay(DateTimeZone.getDefault());
        toScheduleDate = birthday.plusYears(DIABETES_SCREENING_LOW_FREQUENCY_AGE_RANGE.lowerEndpoint()).withZone(UTC);
        // Completion runs before the age-band check. So a newer glucose result still completes the
        // pending task even for a user outside both bands, whose uncompleted task is then replaced
        // by an absent one.
        completePendingTask(lastFastingGlucose, age.user);

        if (measurementDate.isPresent()) {
            final boolean inDevMode = Tools.isInDevMode();
            // Example: at 45 with a measurement one year ago, 3 years are added and the task is
            // due in two years. At 55 with a measurement three years ago, 2 years are added, which
            // gives a date one year in the past that is then clamped to now.
            if (DIABETES_SCREENING_LOW_FREQUENCY_AGE_RANGE.contains(ageYears)) {
                toScheduleDate = addYears(inDevMode, measurementDate.get(), LOW_FREQUENCY_CHECK_YEARS);
            } else if (DIABETES_SCREENING_HIGH_FREQUENCY_AGE_RANGE.contains(ageYears)) {
                toScheduleDate = addYears(inDevMode, measurementDate.get(), HIGH_FREQUENCY_CHECK_YEARS);
            }
        }

        // A past due date is never written; it becomes now, which also marks the task as due
        // immediately.
        if (toScheduleDate.isBefore(now)) {
            toScheduleDate = now;
        }

        if (DIABETES_SCREENING_LOW_FREQUENCY_AGE_RANGE.contains(ageYears) ||
                DIABETES_SCREENING_HIGH_FREQUENCY_AGE_RANGE.contains(ageYears)) {
            final RecommendedMedicalTaskData data = new RecommendedMedicalTaskData(
                    TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING,
                    toScheduleDate,
                    null, null);
            recommendedMedicalTaskTable
                    .replaceUncompletedRecommendedMedicalTaskWith(TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING,
                            Optional.<RecommendedMedicalTaskData>of(data),
                            now,
                            age.user.getId());
            // Only a task due immediately, whether clamped or exactly at now, is pushed to
            // newMedicalTask; a future-dated task is only written to the table.
            if (toScheduleDate.equals(now)) {
                newMedicalTask.onNext(data);
            }
        } else {
            recommendedMedicalTaskTable
                    .replaceUncompletedRecommendedMedicalTaskWith(TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING,
                            Optional.<RecommendedMedicalTaskData>absent(),
                            now,
                            age.user.getId());
        }
    }

    /**
     * Marks the latest uncompleted screening task completed only when a glucose result exists and
     * was measured strictly after that task was created; an earlier result leaves the task
     * pending. The completed copy carries the measurement date and the result's uuid. It is then
     * written back by uuid, recorded as a "U" sync log item for the user, and emitted to
     * completedTaskObserver, in that order.
     */
    private void completePendingTask(Optional<BiologyData> lastFastingGlucose, UserData user) {
        Optional<RecommendedMedicalTaskData> lastUncompletedRecommendedTask =
                recommendedMedicalTaskTable
                        .getLastUncompletedRecommendedTask(TASK_FASTING_BLOOD_GLUCOSE_MEASUREMENT_DIABETES_SCREENING, user.getId());
        if (lastFastingGlucose.isPresent() &&
                lastUncompletedRecommendedTask.isPresent() && lastFastingGlucose.get().getDate().isAfter(lastUncompletedRecommendedTask.get().getCreationDate())) {
            final RecommendedMedicalTaskData data = lastUncompletedRecommendedTask.get().completed(lastFastingGlucose.get().getDate(), lastFastingGlucose.get().getUuid());
            recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(data, user.getId());
            syncTable.createSyncLogItem(data.toSyncLogItemData("U"), user.getUuid());
            completedTaskObserver.onNext(data);

        }
    }

    /**
     * One combined snapshot of the four streams. A null glucose value is wrapped by fromNullable
     * into Optional.absent, which is what scheduleTaskFor tests with isPresent.
     */
    static class State {
        final Optional<BiologyData> lastFastingGlucose;
        final Age lastAge;
        final Boolean grantedWithoutDiabetes;
        final RecommendedMedicalTaskData recommendedMedicalTask;

        State(final BiologyData lastFastingGlucose,
              final Age lastAge,
              final Boolean grantedWithoutDiabetes,
              final RecommendedMedicalTaskData recommendedMedicalTask
        ) {
            this.lastFastingGlucose = fromNullable(lastFastingGlucose);
            this.lastAge = lastAge;
            // A null flag is the startWith seed. Computing it here from the age stream's user
            // applies the same rule as the stream's map: the feature is granted and no diabetes is
            // recorded.
            if (grantedWithoutDiabetes == null) {
                this.grantedWithoutDiabetes = lastAge.user.hasProtectedFeature(ProtectedFeature.DIABETES_SCREENING_TREND) &&
                        !lastAge.user.hasDiabetes();
            } else {
                this.grantedWithoutDiabetes = grantedWithoutDiabetes;
            }
            this.recommendedMedicalTask = recommendedMedicalTask;
        }

        /**
         * Reorders the arguments: combineLatest supplies age first, while the constructor takes
         * the glucose result first.
         */
        static Func4<Age, BiologyData, Boolean, RecommendedMedicalTaskData, State> create = new Func4<Age, BiologyData, Boolean, RecommendedMedicalTaskData, State>() {
            @Override
            public State call(Age age, BiologyData lastFastingGlucose, Boolean grantedWithoutDiabetes, RecommendedMedicalTaskData recommendedMedicalTask) {
                return new State(lastFastingGlucose, age, grantedWithoutDiabetes, recommendedMedicalTask);
            }
        };

    }

}
