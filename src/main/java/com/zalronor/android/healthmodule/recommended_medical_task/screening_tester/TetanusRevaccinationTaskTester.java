/*
 * Keeps one pending tetanus booster recommendation per user in step with the user's age and the
 * latest completed booster. start() merges the stored last completion with completions arriving
 * from sync and combines that with the age stream. On every change it calls updateRecommendedTask,
 * which decides whether a task is due and writes the result over any uncompleted one in the table.
 * A task that is produced is also pushed to the new-task observer. Dev mode shrinks the 20-year
 * booster interval to 5 minutes.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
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

import static com.zalronor.android.common.snomed.SnomedCtCodes.TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.onlyTaskRef;
import static com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils.qlogAction;
import static com.zalronor.android.tools.Tools.isInDevMode;

public class TetanusRevaccinationTaskTester extends MedicalTaskTester {
    private final AgeTester ageTester;
    /**
     * Receives each booster task this tester produces; a removal is written to the table but never
     * sent here.
     */
    private final Observer<RecommendedMedicalTaskData> newMedicalTask;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

    @Inject
    public TetanusRevaccinationTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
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
        // The table's last completion for this user is placed ahead of the synced completions,
        // which are first narrowed to this task's ref. Every value is then passed through
        // mapToMostRecentlyCompleted.
        final Observable<RecommendedMedicalTaskData> lastCompletedRecommendedTask =
                completedRecommendedTask
                        .filter(onlyTaskRef(TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER))
                        .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(
                                TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER, user.getId()))
                        .map(mapToMostRecentlyCompleted());

        // combineLatest waits until both an age and a completion value exist, then re-runs the
        // update whenever either one changes. The returned Subscription is the caller's handle to
        // stop it, and stopping also logs the unsubscribe.
        return Observable.combineLatest(
                ageTester.getAge(),
                lastCompletedRecommendedTask,
                State.create)
                .doOnSubscribe(qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(state ->
                        updateRecommendedTask(state.lastAge, Optional.fromNullable(state.recommendedMedicalTask)));
    }

    @Override
    protected Set<TaskRef> producedTasks() {
        // Declares the single task ref this tester writes.
        return Sets.newHashSet(TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER);
    }

    /**
     * Derives a due date, then decides: a completion after the 20-year cutoff removes any pending
     * booster, users aged 25 or more otherwise get one, and younger users get none. Example, age
     * 30 with no completion: birthday plus 25 years is in the past, is clamped to now, and a task
     * due now is stored and emitted. Example, age 30 with a completion 25 years ago: the date
     * becomes completion plus 20 years, also past, so again now.
     */
    void updateRecommendedTask(Age age, Optional<RecommendedMedicalTaskData> medicalTasksCompleted) {
        final Integer currentAge = age.years;

        DateTime scheduled = age.user.getBirthday()
                .toDateTimeAtStartOfDay(DateTimeZone.getDefault()) //Whatever the timezone, have the same time,
                .withTime(12, 0, 0, 0)                   //to avoid corner cases.
                .plusYears(25)
                .withZone(DateTimeZone.UTC);

        DateTime now = DateTime.now(DateTimeZone.UTC);

        // Cutoff for a still-valid booster. A completion exactly at the cutoff counts as expired,
        // because the checks below use isAfter.
        DateTime twentyyearsAgo = now.minusYears(20);
        if(isInDevMode()) twentyyearsAgo = now.minusMinutes(5);

        // Only an expired completion moves the date to completion plus the interval. In normal
        // mode that date lands at or before now, so the clamp below turns it into now.
        if (medicalTasksCompleted.isPresent() && !medicalTasksCompleted.get().getCompletionDate().isAfter(twentyyearsAgo)) {
            if (isInDevMode())
                scheduled = medicalTasksCompleted.get().getCompletionDate().plusMinutes(5);
            else scheduled = medicalTasksCompleted.get().getCompletionDate().plusYears(20);
        }
        // The clamp keeps a due date from lying in the past, whether it came from the birthday or
        // from a completion.
        if (scheduled.isBefore(now)) scheduled = now;

        final Optional<RecommendedMedicalTaskData> task;
        // A booster completed after the cutoff suppresses the task regardless of age.
        if (medicalTasksCompleted.isPresent() &&
                medicalTasksCompleted.get().getCompletionDate().isAfter(twentyyearsAgo)) {
            task = Optional.absent();
        } else if (currentAge >= 25) {
            task = Optional.of(new RecommendedMedicalTaskData(TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER, scheduled, null, null));
        } else {
            task = Optional.absent();
        }

        // Called for an absent value too, so the table is updated on every emission, not only when
        // a task is produced.
        recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
                TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER, task, now, age.user.getId());

        // Only a produced task reaches the observer; a removal is not announced.
        if(task.isPresent()) newMedicalTask.onNext(task.get());
    }

    /**
     * Snapshot pairing the latest age with the latest completion. The completion may be null,
     * which start() wraps with fromNullable.
     */
    private static class State {
        final Age lastAge;
        final RecommendedMedicalTaskData recommendedMedicalTask;

        static Func2<Age, RecommendedMedicalTaskData, State> create =
                (age, recommendedMedicalTask) -> new State(age, recommendedMedicalTask);

        private State(Age age, RecommendedMedicalTaskData recommendedTask) {
            lastAge = age;
            recommendedMedicalTask = recommendedTask;
        }
    }
}
