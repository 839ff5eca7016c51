/*
 * Keeps one vision-screening recommendation per user aged 16 up to but not including 75, spaced by
 * an age-dependent interval after the last exam. start() joins the stored and synced completions
 * of this task with the age stream. Each combined State goes through scheduleTask to
 * updateRecommendedTask, which computes the date with nextOphtalmicExam and writes the task, or an
 * absent value, over the uncompleted one in the table. The new-task observer hears only about
 * tasks that are already due. With no exam on record, the first date is the 16th birthday.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Range;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.Age;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func2;

import static com.zalronor.android.common.snomed.SnomedCtCodes.TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.onlyTaskRef;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.qlogAction;
import static com.zalronor.android.tools.Tools.areSameDate;
import static com.zalronor.android.tools.Tools.isInDevMode;

public class VisionScreeningTaskTester extends MedicalTaskTester {

    /**
     * The ranges are closed-open, so each boundary age belongs to the older band: 40 gets 5 years,
     * 50 gets 3, 65 gets 2, and 75 falls outside every band.
     */
    private static final Range<Integer> VISION_SCREENING_EVERY_10_YEARS_AGE_RANGE = Range.closedOpen(16, 40);
    private static final Range<Integer> VISION_SCREENING_EVERY_5_YEARS_AGE_RANGE = Range.closedOpen(40, 50);
    private static final Range<Integer> VISION_SCREENING_EVERY_3_YEARS_AGE_RANGE = Range.closedOpen(50, 65);
    private static final Range<Integer> VISION_SCREENING_EVERY_2_YEARS_AGE_RANGE = Range.closedOpen(65, 75);
    /**
     * span would cover any gap between bands. The bands touch, so the union runs from 16 inclusive
     * to 75 exclusive and matches exactly the ages nextOphtalmicExam accepts.
     */
    private static final Range<Integer> VISION_SCREENING_UNION_AGE_RANGE =
            VISION_SCREENING_EVERY_10_YEARS_AGE_RANGE.span(VISION_SCREENING_EVERY_5_YEARS_AGE_RANGE)
                    .span(VISION_SCREENING_EVERY_3_YEARS_AGE_RANGE).span(VISION_SCREENING_EVERY_2_YEARS_AGE_RANGE);


    /**
     * Receives a stored task only once its date is not after now.
     */
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final AgeTester ageTester;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

    @Inject
    public VisionScreeningTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                     AgeTester ageTester,
                                     @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                     @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
        super(recommendedMedicalTaskTable);
        this.newMedicalTask = newMedicalTask;
        this.ageTester = ageTester;
        this.completedRecommendedTask = completedRecommendedTask;

    }

    @Override
    public Subscription start(UserData user) {
        // Synced completions are narrowed to this task and preceded by the table's last completion
        // for the user, then passed through mapToMostRecentlyCompleted.
        final Observable<RecommendedMedicalTaskData> lastCompletedRecommendedTask =
                completedRecommendedTask
                        .filter(onlyTaskRef(TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING))
                        .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(
                                TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING, user.getId()))
                        .map(mapToMostRecentlyCompleted());

        // Fires once both sources have a value and again on every later age or completion. The
        // caller stops it through the returned Subscription.
        return Observable.combineLatest(
                ageTester.getAge(),
                lastCompletedRecommendedTask,
                State.create)
                .doOnSubscribe(qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(state -> scheduleTask(state));

    }

    @Override
    protected Set<TaskRef> producedTasks() {
        return Sets.newHashSet(TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING);
    }

    /**
     * A null completion means no exam is on record. It becomes an absent date, which keeps the
     * birthday-based default.
     */
    void scheduleTask(State state) {
        final Optional<DateTime> measurementDate = state.recommendedMedicalTask != null ?
                Optional.of(state.recommendedMedicalTask.getCompletionDate()) : Optional.absent();
        updateRecommendedTask(state.lastAge, measurementDate);
    }

    /**
     * Returns null for ages outside all bands; inside the union it never does, since both use the
     * same ranges. Example: age 45 with the last exam 2 years ago falls in the 5-year band, so the
     * next exam is due 3 years from now.
     */
    private static DateTime nextOphtalmicExam(DateTime measurementDate, Integer age, boolean forceReschedule) {
        int frequencyInYears;
        if (VISION_SCREENING_EVERY_10_YEARS_AGE_RANGE.contains(age)) frequencyInYears = 10;
        else if (VISION_SCREENING_EVERY_5_YEARS_AGE_RANGE.contains(age)) frequencyInYears = 5;
        else if (VISION_SCREENING_EVERY_3_YEARS_AGE_RANGE.contains(age)) frequencyInYears = 3;
        else if (VISION_SCREENING_EVERY_2_YEARS_AGE_RANGE.contains(age)) frequencyInYears = 2;
        else return null;

        // In this mode the band's number of years is added as that many minutes, so 10 years
        // becomes 10 minutes.
        if (forceReschedule) return measurementDate.plusMinutes(frequencyInYears);
        else return measurementDate.plusYears(frequencyInYears);
    }

    private void updateRecommendedTask(Age lastAge, Optional<DateTime> lastAppointmentDate) {
        final Integer age = lastAge.years;
        final DateTime now = DateTime.now(DateTimeZone.UTC);

        // The default first date is the start of the 16th birthday in the device zone, as a UTC
        // instant. It is kept only when no exam is known.
        DateTime scheduled = lastAge.user.getBirthday()
                .toDateTimeAtStartOfDay(DateTimeZone.getDefault())
                .plusYears(VISION_SCREENING_EVERY_10_YEARS_AGE_RANGE.lowerEndpoint())
                .withZone(DateTimeZone.UTC);

        if (lastAppointmentDate.isPresent()) {
            // forceReschedule holds only in dev mode with an exam on the same date as now.
            scheduled = nextOphtalmicExam(lastAppointmentDate.get(), lastAge.years,
                    isInDevMode() && areSameDate(lastAppointmentDate.get(), now));
        }

        // The null guard covers ages outside every band. Past dates become now, so an overdue exam
        // is due immediately.
        if (scheduled != null && scheduled.isBefore(now)) scheduled = now;


        // The same years value feeds nextOphtalmicExam, so inside this branch scheduled is never
        // null.
        if (VISION_SCREENING_UNION_AGE_RANGE.contains(age)) {
            final RecommendedMedicalTaskData task = new RecommendedMedicalTaskData(
                    TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING, scheduled, null, null);

            // Every emission within the range replaces the uncompleted task with a freshly dated
            // one, so a new exam or age change moves its date.
            recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
                    TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING, Optional.of(task), now, lastAge.user.getId());

            // After the clamp above a past date equals now, so this holds for any task that is
            // already due.
            if (!scheduled.isAfter(now)) {
                // A future-dated task is stored above but not pushed here until a later emission
                // finds it due.
                newMedicalTask.onNext(task);
            }
        } else {
            // outside the screening age range: remove the uncompleted recommendation
            recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
                    TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING, Optional.<RecommendedMedicalTaskData>absent(), now, lastAge.user.getId());
        }
    }

    /**
     * Package-visible because scheduleTask takes it as a parameter. recommendedMedicalTask is null
     * when no exam is on record.
     */
    static class State {
        final Age lastAge;
        final RecommendedMedicalTaskData recommendedMedicalTask;

        /**
         * Used by combineLatest in start() to pair each age with the latest completion.
         */
        static Func2<Age, RecommendedMedicalTaskData, State> create =
                new Func2<Age, RecommendedMedicalTaskData, State>() {
                    @Override
                    public State call(Age age, RecommendedMedicalTaskData recommendedTask) {
                        return new State(age, recommendedTask);
                    }
                };

        State(Age lastAge, RecommendedMedicalTaskData recommendedMedicalTask) {
            this.lastAge = lastAge;
            this.recommendedMedicalTask = recommendedMedicalTask;
        }
    }
}
