/*
 * Keeps a user's uncompleted recommended task for one configured TaskRef up to date. It
 * re-evaluates whenever the user's birthday or gender changes or a matching task is reported
 * completed. start combines those two streams into State snapshots, and scheduleTaskFor turns each
 * snapshot into a creation date or none. updateRecommendedTask then replaces the stored
 * uncompleted task with the result and announces any new task on newMedicalTask. Subclasses supply
 * only the PeriodicTaskConfiguration, and the inherited stop deletes uncompleted tasks of the same
 * ref.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.PeriodicTaskConfiguration;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func2;

public abstract class PeriodicTaskTester extends MedicalTaskTester {


    /**
     * Snapshot built by combineLatest from the latest deduplicated user and the latest completed
     * task of the configured ref. scheduleTaskFor treats a null task as never completed.
     */
    public static class State {
        static Func2<UserData, RecommendedMedicalTaskData, State> create = State::new;

        final UserData updatedUser;
        final RecommendedMedicalTaskData completedMedicalTask;

        State(UserData updatedUser, RecommendedMedicalTaskData completedMedicalTask) {
            this.updatedUser = updatedUser;
            this.completedMedicalTask = completedMedicalTask;
        }
    }

    private final Observable<UserData> birthdateUpdatedUsers;
    private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;

    private final Observer<RecommendedMedicalTaskData> newMedicalTask;

    public PeriodicTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                              @BirthdateUpdated Observable<UserData> birthdateUpdatedUsers,
                              @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                              @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
        super(recommendedMedicalTaskTable);
        this.newMedicalTask = newMedicalTask;
        this.birthdateUpdatedUsers = birthdateUpdatedUsers;
        this.completedRecommendedTask = completedRecommendedTask;
    }

    @Override
    public Subscription start(UserData user) {

        // Seeded with the given user so the chain has a user before any update arrives. Users with
        // another uuid are dropped, and consecutive users with the same birthday and gender are
        // collapsed, so edits to other fields trigger no re-evaluation.
        Observable<UserData> birthdateUpdatedUser =
                birthdateUpdatedUsers
                        .startWith(user)
                        .filter(u -> u.getUuid().equals(user.getUuid()))
                        .distinctUntilChanged((u, nu) ->
                                u.getBirthday().isEqual(nu.getBirthday())
                                        && u.getGender() == nu.getGender());
        // Read once per start. The running chain keeps this instance for as long as the
        // subscription lives.
        PeriodicTaskConfiguration configuration = getConfiguration();

        // Both inputs begin with a value, so combineLatest emits as soon as it is subscribed, then
        // again on each new user or completed task. The last completed task is read from the table
        // when start is called, not for each emission.
        return Observable.combineLatest(birthdateUpdatedUser,
                completedRecommendedTask
                        .filter(RecommendedMedicalTaskUtils.onlyTaskRef(configuration.getTaskRef()))
                        .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(configuration.getTaskRef(), user.getId()))
                        .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted()),
                State.create
        )
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
                .subscribe(
                        s -> scheduleTaskFor(configuration, s));
    }

    @Override
    protected Set<TaskRef> producedTasks() {
        return Sets.newHashSet(getConfiguration().getTaskRef());
    }

    /**
     * Example: if the configuration requires a task and nothing was ever completed, the task is
     * dated now. If the last completion gives a next date already in the past, the date is clamped
     * to now. If it gives a date ahead, that date is kept as is.
     */
    void scheduleTaskFor(PeriodicTaskConfiguration configuration, State s) {
        // A single UTC instant serves as both the lower bound for the creation date and the
        // timestamp passed to the replace call.
        DateTime now = DateTime.now(DateTimeZone.UTC);
        DateTime creationDate = null;
        // When the configuration says no task is due for this user, creationDate stays null and
        // reaches updateRecommendedTask as an absent task.
        if (configuration.mustScheduleTask(s.updatedUser)) {
            if (s.completedMedicalTask == null) {
                creationDate = now;
            } else {
                // If the configuration returns null here, creationDate stays null and no task is
                // created.
                creationDate = configuration.nextTaskCreationDate(s.completedMedicalTask.getCompletionDate());
            }
            // Keeps a task from ever being dated before the moment of this evaluation.
            if (creationDate != null && creationDate.isBefore(now)) {
                creationDate = now;
            }
        }
        updateRecommendedTask(s.updatedUser, configuration.getTaskRef(), configuration.getSeverity(), creationDate, now);
    }

    private void updateRecommendedTask(UserData user, TaskRef taskRef, TaskSeverity taskSeverity, DateTime creationDate, DateTime now) {
        // Starts absent and becomes a task only when a creation date exists.
        Optional<RecommendedMedicalTaskData> newTask = Optional.absent();
        if (creationDate != null) {
            newTask =
                    Optional.of(new RecommendedMedicalTaskData(
                            taskRef,
                            taskSeverity,
                            creationDate, null, null));
        }
        // Called even when newTask is absent, so the uncompleted task for this ref is replaced
        // with nothing. The table is written before observers are told about the new task.
        recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(taskRef, newTask, now, user.getId());

        // Only a real new task is emitted, and this emission repeats on every re-evaluation that
        // yields a date, even an unchanged one.
        if (newTask.isPresent()) {
            newMedicalTask.onNext(newTask.get());
        }
    }

    /**
     * Supplies the TaskRef, the severity, the due check and the next-date rule. It is called by
     * start and by producedTasks.
     */
    protected abstract PeriodicTaskConfiguration getConfiguration();


}
