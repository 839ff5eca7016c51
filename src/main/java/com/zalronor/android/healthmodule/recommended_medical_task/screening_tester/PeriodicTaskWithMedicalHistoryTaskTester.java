/*
 * Follows the same flow as the plain periodic tester, with two differences: the user is also
 * re-evaluated on every medical-history update for that uuid, and the next creation date is
 * computed from the user as well as the last completion date. start merges the deduplicated
 * birthday/gender stream with the medical-history stream and pairs the latest user with the latest
 * completed task of the configured ref. Each pair goes to scheduleTaskFor, and
 * updateRecommendedTask replaces the user's uncompleted task in the table and emits any new one.
 * The inherited stop removes uncompleted tasks of the same ref.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.PeriodicTaskWithMedicalHistoryConfiguration;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.PublishSubject;

public abstract class PeriodicTaskWithMedicalHistoryTaskTester extends MedicalTaskTester {


    /**
     * Snapshot from combineLatest holding the latest user from either merged branch and the latest
     * completed task of the configured ref. A null task is read as never completed.
     */
    public static class State {
        static Func2<UserData, RecommendedMedicalTaskData, State> create =
                new Func2<UserData, RecommendedMedicalTaskData, State>() {
                    @Override
                    public State call(UserData updatedUser,
                                      RecommendedMedicalTaskData medicalTaskCompleted) {
                        return new State(updatedUser, medicalTaskCompleted);
                    }
                };

        final UserData updatedUser;
        final RecommendedMedicalTaskData completedMedicalTask;

        State(UserData updatedUser, RecommendedMedicalTaskData completedMedicalTask) {
            this.updatedUser = updatedUser;
            this.completedMedicalTask = completedMedicalTask;
        }
    }

    private final Observable<UserData> birthdateUpdatedUsers;
    /**
     * Not seeded with anything, so before its first item the only user comes from the seed in the
     * birthdate branch.
     */
    private final PublishSubject<UserData> medicalHistoryUpdates;
    private Observable<RecommendedMedicalTaskData> completedRecommendedTask;

    private final Observer<RecommendedMedicalTaskData> newMedicalTask;

    /**
     * Package-private, so concrete subclasses must live in this package.
     */
    PeriodicTaskWithMedicalHistoryTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                             @BirthdateUpdated Observable<UserData> birthdateUpdatedUsers,
                                             @MedicalHistoryUpdates PublishSubject<UserData> medicalHistoryUpdates,
                                             @CompletedTaskFromSync Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                             @CreatedOrUpdated Observer<RecommendedMedicalTaskData> newMedicalTask) {
        super(recommendedMedicalTaskTable);
        this.birthdateUpdatedUsers = birthdateUpdatedUsers;
        this.medicalHistoryUpdates = medicalHistoryUpdates;
        this.completedRecommendedTask = completedRecommendedTask;
        this.newMedicalTask = newMedicalTask;

    }

    @Override
    public Subscription start(UserData user) {

        // Medical history updates are merged after the deduplication, so they always
        // re-evaluate; they are filtered to this user's uuid separately.
        Observable<UserData> birthdateUpdatedUser =
                Observable.merge(
                        birthdateUpdatedUsers
                                .startWith(user)
                                .filter(new Func1<UserData, Boolean>() {
                                    @Override
                                    public Boolean call(UserData userData) {
                                        // Compares against the uuid of the user passed to start,
                                        // so each subscription serves exactly one user.
                                        return userData.getUuid().equals(user.getUuid());
                                    }
                                })
                                .distinctUntilChanged(new Func2<UserData, UserData, Boolean>() {
                                    @Override
                                    public Boolean call(UserData u, UserData u2) {
                                        // Two users count as equal when birthday and gender both
                                        // match. A change to any other field is dropped here.
                                        return u.getBirthday().isEqual(u2.getBirthday())
                                                && u.getGender() == u2.getGender();
                                    }
                                }),
                        medicalHistoryUpdates
                                .filter(new Func1<UserData, Boolean>() {
                                    @Override
                                    public Boolean call(UserData userData) {
                                        // The same uuid filter applies, but no deduplication
                                        // follows, so a repeated identical user still triggers a
                                        // new evaluation.
                                        return userData.getUuid().equals(user.getUuid());
                                    }
                                }));
        // Captured once. The subscriber below keeps using this instance for the life of the
        // subscription.
        final PeriodicTaskWithMedicalHistoryConfiguration configuration = getConfiguration();

        // Both sides have a first value as soon as this is subscribed, so one evaluation runs at
        // once. The last completed task comes from the table at the moment start is called.
        return Observable.combineLatest(birthdateUpdatedUser,
                completedRecommendedTask
                        .filter(RecommendedMedicalTaskUtils.onlyTaskRef(configuration.getTaskRef()))
                        .startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(configuration.getTaskRef(), user.getId()))
                        .map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted()),
                State.create)
                .doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
                .doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))

                .subscribe(new Action1<State>() {
                    @Override
                    public void call(State s) {
                        // Every emission recomputes from scratch, so the uncompleted task is
                        // rewritten even when nothing relevant changed.
                        scheduleTaskFor(configuration, s);
                    }
                });
    }

    @Override
    protected Set<TaskRef> producedTasks() {
        return Sets.newHashSet(getConfiguration().getTaskRef());
    }

    void scheduleTaskFor(PeriodicTaskWithMedicalHistoryConfiguration configuration, State s) {
        // A single UTC instant serves both the clamp below and the replace call.
        DateTime now = DateTime.now(DateTimeZone.UTC);
        DateTime creationDate = null;
        // If no task is due for this user, creationDate stays null and the uncompleted task is
        // replaced with an absent one.
        if (configuration.mustScheduleTask(s.updatedUser)) {
            if (s.completedMedicalTask == null) {
                creationDate = now;
            } else {
                // Unlike the plain periodic tester, the configuration also receives the current
                // user here. A null result leaves no task.
                creationDate = configuration.nextTaskCreationDate(s.updatedUser, s.completedMedicalTask.getCompletionDate());
            }
            // Example: a next date already in the past, such as an overdue screening, becomes now.
            // A date ahead of now is kept.
            if (creationDate != null && creationDate.isBefore(now)) {
                creationDate = now;
            }
        }
        updateRecommendedTask(s.updatedUser, configuration.getTaskRef(), configuration.getSeverity(), creationDate, now);
    }

    private void updateRecommendedTask(UserData user, TaskRef taskRef, TaskSeverity taskSeverity, DateTime creationDate, DateTime now) {
        // Stays absent unless a creation date was produced.
        Optional<RecommendedMedicalTaskData> newTask = Optional.absent();
        if (creationDate != null) {
            newTask =
                    Optional.of(new RecommendedMedicalTaskData(
                            taskRef,
                            taskSeverity,
                            creationDate, null, null));
        }
        // Runs even with an absent task, and the table is written before the emission below.
        recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(taskRef, newTask, now, user.getId());
        // Only a real new task is emitted, and it is emitted again on each re-evaluation that
        // yields a date.
        if (newTask.isPresent()) {
            newMedicalTask.onNext(newTask.get());
        }

    }

    /**
     * Supplies the TaskRef, the severity, the due check and the user-aware next-date rule. It is
     * called by start and by producedTasks.
     */
    protected abstract PeriodicTaskWithMedicalHistoryConfiguration getConfiguration();


}
