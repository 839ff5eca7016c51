/*
 * Keeps a user's cervical screening recommendation in the task table up to date as the user's age,
 * sex, medical history entries and last completed screening change. start combines five streams,
 * and each time any of them emits it builds a State. scheduleTaskFor turns each State into at most
 * one chosen task and due date. updateRecommendedTask then clears the uncompleted entry of each
 * screening task that was not chosen, stores the chosen one and pushes it to the newMedicalTask
 * observer. The returned Subscription keeps this running until the caller unsubscribes.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Range;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.Age;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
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
import rx.functions.Func5;
import rx.subjects.PublishSubject;

public class CervicalCancerScreeningTaskTester extends MedicalTaskTester {
    /**
     * This is the period, in years, from the last completion to the next routine sampling task. In
     * dev mode addYears adds it as minutes instead of years.
     */
    public static final int LOW_FREQUENCY_CHECK_YEARS = 3;
    public static final int HIGH_FREQUENCY_CHECK_YEARS = 1;

    /**
     * closedOpen includes 25 and excludes 65, so a user aged 64 qualifies and one aged 65 does
     * not.
     */
    private static final Range<Integer> CERVICAL_CANCER_SCREENING_AGE_RANGE = Range.closedOpen(25, 65);

    private final Observer<RecommendedMedicalTaskData> newMedicalTask;

    private final AgeTester ageTester;
    private final Observable<UserData> birthdateUpdatedUsers;
    private final PublishSubject<UserData> medicalHistoryUpdates;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

    @Inject
    public CervicalCancerScreeningTaskTester(final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                             final AgeTester ageTester,
                                             @BirthdateUpdated final Observable<UserData> birthdateUpdatedUsers,
                                             @MedicalHistoryUpdates final PublishSubject<UserData> medicalHistoryUpdates,
                                             @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                             @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
        super(recommendedMedicalTaskTable);
        this.newMedicalTask = newMedicalTask;
        this.ageTester = ageTester;
        this.birthdateUpdatedUsers = birthdateUpdatedUsers;
        this.medicalHistoryUpdates = medicalHistoryUpdates;
        this.completedRecommendedTask = completedRecommendedTask;
    }

    @Override
    public Subscription start(UserData user) {
        // startWith(user) gives the stream an initial value, so combineLatest can emit before any
        // birthdate update arrives. distinctUntilChanged drops repeated values, so an unchanged
        // value does not trigger rescheduling.
        Observable<Boolean> userMale = birthdateUpdatedUsers.startWith(user)
                .map(new Func1<UserData, Boolean>() {
                    @Override
                    public Boolean call(UserData userData) {
                        return userData.isMale();
                    }
                })
                .distinctUntilChanged();

        // Both history flags read the same subject, and each checks its own disease entry code on
        // every updated user.
        Observable<Boolean> hasCervixNeoplasm = medicalHistoryUpdates.startWith(user)
                .map(new Func1<UserData, Boolean>() {
                    @Override
                    public Boolean call(UserData userData) {
                        return userData.hasDiseaseEntry("D7-F0563");
                    }
                })
                .distinctUntilChanged();

        Observable<Boolean> hasHysterectomy = medicalHistoryUpdates.startWith(user)
                .map(new Func1<UserData, Boolean>() {
                    @Override
                    public Boolean call(UserData userData) {
                        return userData.hasDiseaseEntry("P1-83350");
                    }
                })
                .distinctUntilChanged();

        // The stream is seeded with the table's last completed task of either screening kind for
        // this user. It then adds completed tasks of the same two kinds as they arrive from sync,
        // and the map step runs on every emission.
        Observable<RecommendedMedicalTaskData> lastCompletedTask = this.completedRecommendedTask
                .filter(RecommendedMedicalTaskUtils.onlyTaskRefs(SnomedCtCodes.TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING,
                        SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING))
                .startWith(recommendedMedicalTaskTable
                        .getLastCompletedRecommendedTask(SnomedCtCodes.TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING,
                                SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING,
                                user.getId()))
                .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted());

        // combineLatest waits until all five sources have emitted once. After that it builds a new
        // State on every emission from any source, so each change reschedules using the latest
        // values of all the others.
        return Observable.combineLatest(this.ageTester.getAge(), userMale, hasCervixNeoplasm, hasHysterectomy, lastCompletedTask, State.create)
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(new Action1<State>() {
                    @Override
                    public void call(State state) {
                        scheduleTaskFor(state);
                    }
                });
    }

    @Override
    protected Set<TaskRef> producedTasks() {
        return Sets.newHashSet(SnomedCtCodes.TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING,
                SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING);
    }

    /**
     * Example: a non-male user aged 30 with neither history flag set, whose last sampling was
     * completed four years ago, gets the sampling task at completion plus 3 years. That date is
     * one year in the past, so it is moved to now. Had the sampling been completed one year ago,
     * the task would be due two years ahead.
     */
    void scheduleTaskFor(State state) {
        DateTime now = DateTime.now(DateTimeZone.UTC);

        DateTime date = null;
        TaskRef taskRef = null;

        int periodYears = 0;

        // When the hysterectomy flag is set, taskRef and date stay null, and both tasks are only
        // cleared.
        if (!state.historyHysterectomy) {
            // If no completion date, schedule immediately
            // Otherwise schedule for 'completion date + periodYears',
            // but never earlier than now
            if (state.historyCervixNeoplasm) {
                taskRef = SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING;
                periodYears = HIGH_FREQUENCY_CHECK_YEARS;
            }
            else if (!state.userMale && CERVICAL_CANCER_SCREENING_AGE_RANGE.contains(state.lastAge.years)) {
                taskRef = SnomedCtCodes.TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING;
                periodYears = LOW_FREQUENCY_CHECK_YEARS;
            }

            if (taskRef != null) {
                // recommendedMedicalTask is the most recent completion of either task kind. The
                // interval therefore starts from whichever of the two tasks was completed last.
                date = state.recommendedMedicalTask == null ? now
                        : addYears(Tools.isInDevMode(), state.recommendedMedicalTask.getCompletionDate(), periodYears);
                if (date.isBefore(now)) date = now;
            }
        }

        updateRecommendedTask(state.lastAge, taskRef, date, now);
    }

    /**
     * In dev mode the year count is added as minutes, so a 3-year period becomes 3 minutes.
     */
    private static DateTime addYears(boolean inDevMode, DateTime dateTime, int years) {
        return inDevMode ? dateTime.plusMinutes(years) : dateTime.plusYears(years);
    }

    /**
     * Each screening task other than taskRef has its uncompleted entry replaced with absent, and
     * both are cleared when taskRef is null. The chosen task is then written and emitted only when
     * both taskRef and when are set, and scheduleTaskFor always sets them together.
     */
    private void updateRecommendedTask(Age age, TaskRef taskRef, DateTime when, DateTime now) {
        if (taskRef == null || !taskRef.equals(SnomedCtCodes.TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING)) {
            this.recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(SnomedCtCodes.TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING, Optional.<RecommendedMedicalTaskData>absent(), now, age.user.getId());
        }

        if (taskRef == null || !taskRef.equals(SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING)) {
            this.recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING, Optional.<RecommendedMedicalTaskData>absent(), now, age.user.getId());
        }

        if (taskRef != null && when != null) {
            // Add/update task
            TaskSeverity severity = taskRef.equals(SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING)
                                    ? TaskSeverity.HIGH : TaskSeverity.NORMAL;
            RecommendedMedicalTaskData data = new RecommendedMedicalTaskData(taskRef, severity, when, null, null);
            this.recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(taskRef, Optional.of(data), now, age.user.getId());

            this.newMedicalTask.onNext(data);
        }
    }

    /**
     * State is an immutable snapshot of the five combined values. create is the combiner passed to
     * combineLatest, so its parameter order must match the source order there.
     */
    static class State {
        static Func5<Age, Boolean, Boolean, Boolean, RecommendedMedicalTaskData, State> create = new Func5<Age, Boolean, Boolean, Boolean, RecommendedMedicalTaskData, State>() {
            @Override
            public State call(Age age, Boolean userMale, Boolean historyCervixNeoplasm, Boolean historyHysterectomy, RecommendedMedicalTaskData recommendedMedicalTask) {
                return new State(age, userMale, historyCervixNeoplasm, historyHysterectomy, recommendedMedicalTask);
            }
        };

        final Age lastAge;
        final Boolean userMale;
        final Boolean historyCervixNeoplasm;
        final Boolean historyHysterectomy;
        final RecommendedMedicalTaskData recommendedMedicalTask;

        State(Age lastAge, Boolean userMale, Boolean historyCervixNeoplasm, Boolean historyHysterectomy, RecommendedMedicalTaskData recommendedMedicalTask) {
            this.lastAge = lastAge;
            this.userMale = userMale;
            this.historyCervixNeoplasm = historyCervixNeoplasm;
            this.historyHysterectomy = historyHysterectomy;
            this.recommendedMedicalTask = recommendedMedicalTask;
        }
    }
}
