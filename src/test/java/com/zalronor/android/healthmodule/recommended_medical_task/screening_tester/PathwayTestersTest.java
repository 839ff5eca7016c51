/*
 * Exercises the screening task testers against a real recommended task table. Each test builds
 * users of a given gender and age and runs a tester, either through start or by handing it a
 * prepared state. It then reads back the last uncompleted task for a TaskRef. newTasks is given to
 * the testicular testers and to the cervical tester, and everything pushed on it lands in raised,
 * so tests can count emissions as well as rows. The last test goes through HealthCarePathway and
 * UserSessionRegistry instead, so the tester runs only for a current user who holds the pathway
 * service.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.healthmodule.pathway.HealthCarePathway;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.Age;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Which prevention tasks the testers raise for a user's age, gender, history and last completion,
 * as stored in the app's own recommended task table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PathwayTestersTest {

    /**
     * Recreated in setUp before each test, over the Robolectric application's database.
     */
    private DbRecommendedMedicalTaskTable table;
    /**
     * Filled by the subscription made in setUp with each task a tester publishes on newTasks.
     */
    private final List<RecommendedMedicalTaskData> raised = new ArrayList<>();
    /**
     * Passed as the last constructor argument of the testers; the tasks they raise are pushed
     * here.
     */
    private final PublishSubject<RecommendedMedicalTaskData> newTasks = PublishSubject.create();

    @Before
    public void setUp() {
        table = new DbRecommendedMedicalTaskTable(
                new DatabaseHelper(RuntimeEnvironment.getApplication()), PublishSubject.create());
        // Subscribed before any tester runs, since a PublishSubject does not replay items emitted
        // before a subscription.
        newTasks.subscribe(raised::add);
    }

    /**
     * The birthday is set ten extra days back so the user has just passed the given age, away from
     * the birthday boundary. For example, age 20 gives a birthday 20 years and 10 days ago.
     */
    private static UserData user(long id, UserGender gender, int age) {
        UserData user = new UserData();
        user.setId(id);
        user.setUuid("user-" + id);
        user.setMail("user" + id + "@example.org");
        user.setGender(gender);
        user.setBirthday(LocalDate.now().minusYears(age).minusDays(10));
        return user;
    }

    /**
     * Yields only the latest uncompleted task, so a completed row is never returned. Absent means
     * nothing open is stored for that ref and user.
     */
    private Optional<RecommendedMedicalTaskData> openTask(TaskRef ref, UserData user) {
        return table.getLastUncompletedRecommendedTask(ref, user.getId());
    }

    /**
     * A fresh tester per call, sharing the table and newTasks; the two other subjects never emit
     * in these tests.
     */
    private TesticularCancerTaskTester testicularTester() {
        return new TesticularCancerTaskTester(table, PublishSubject.create(), PublishSubject.create(), newTasks);
    }

    @Test
    public void testicularSelfExaminationIsRaisedForYoungMenOnly() {
        TaskRef ref = SnomedCtCodes.TASK_TESTICULAR_SELF_EXAMINATION_CANCER_SCREENING;
        UserData youngMan = user(1, UserGender.MALE, 20);
        UserData youngWoman = user(2, UserGender.FEMALE, 20);
        UserData olderMan = user(3, UserGender.MALE, 30);

        // Each user gets its own tester instance, and all three write to the same table and the
        // same newTasks.
        testicularTester().start(youngMan);
        testicularTester().start(youngWoman);
        testicularTester().start(olderMan);

        assertTrue(openTask(ref, youngMan).isPresent());
        assertEquals(TaskSeverity.NORMAL, openTask(ref, youngMan).get().getSeverity());
        assertFalse(openTask(ref, youngWoman).isPresent());
        assertFalse(openTask(ref, olderMan).isPresent());
        // Only the young man's task was published, so exactly one emission reached raised.
        assertEquals(1, raised.size());
    }

    @Test
    public void testicularSelfExaminationComesBackThirtyDaysAfterCompletion() {
        TaskRef ref = SnomedCtCodes.TASK_TESTICULAR_SELF_EXAMINATION_CANCER_SCREENING;
        UserData youngMan = user(4, UserGender.MALE, 20);
        DateTime completion = DateTime.now(DateTimeZone.UTC).minusDays(5);
        // A task created six days ago and completed five days ago, so no open task exists before
        // the tester runs.
        table.createRecommendedMedicalTask(
                new RecommendedMedicalTaskData(ref, TaskSeverity.NORMAL, completion.minusDays(1), null, completion),
                youngMan.getId());

        testicularTester().start(youngMan);

        // The new task's creation date is the next due date: completion plus 30 days, that is 25
        // days from now.
        DateTime next = openTask(ref, youngMan).get().getCreationDate();
        // isEqual compares instants, so the zones of the stored and computed dates do not matter.
        assertTrue(next.isEqual(completion.plusDays(30)));
    }

    @Test
    public void cervicalScreeningFollowsAgeGenderAndHistory() {
        TaskRef smear = SnomedCtCodes.TASK_SAMPLING_OF_CERVIX_FOR_PAPANICOLAOU_SMEAR_CANCER_SCREENING;
        TaskRef repeat = SnomedCtCodes.TASK_CERVICAL_SMEAR_REPEAT_AFTER_TREATMENT_CANCER_SCREENING;
        // Only the table and newTasks are given. Each step builds its State directly and passes it
        // to scheduleTaskFor.
        CervicalCancerScreeningTaskTester tester =
                new CervicalCancerScreeningTaskTester(table, null, null, null, null, newTasks);

        // A woman of 30: the routine smear, normal severity.
        UserData woman = user(5, UserGender.FEMALE, 30);
        // Of the booleans passed to State.create, the test sets the first for the man, the second
        // for the past neoplasm and the third for the hysterectomy. The trailing null is the same
        // in every call.
        tester.scheduleTaskFor(CervicalCancerScreeningTaskTester.State.create.call(Age.of(woman), false, false, false, null));
        assertEquals(TaskSeverity.NORMAL, openTask(smear, woman).get().getSeverity());

        // A past cervix neoplasm replaces it by the yearly repeat, high severity.
        tester.scheduleTaskFor(CervicalCancerScreeningTaskTester.State.create.call(Age.of(woman), false, true, false, null));
        // Successive calls act on the same user's stored tasks, so each step sees what the
        // previous one left. The smear found absent here was raised by the first call.
        assertFalse(openTask(smear, woman).isPresent());
        assertEquals(TaskSeverity.HIGH, openTask(repeat, woman).get().getSeverity());

        // A hysterectomy removes both.
        tester.scheduleTaskFor(CervicalCancerScreeningTaskTester.State.create.call(Age.of(woman), false, true, true, null));
        assertFalse(openTask(smear, woman).isPresent());
        assertFalse(openTask(repeat, woman).isPresent());

        // Outside 25-64, or a man: nothing.
        UserData olderWoman = user(6, UserGender.FEMALE, 65);
        tester.scheduleTaskFor(CervicalCancerScreeningTaskTester.State.create.call(Age.of(olderWoman), false, false, false, null));
        assertFalse(openTask(smear, olderWoman).isPresent());
        // Also a fresh user, aged 30 like the woman, so only the first boolean differs from her
        // routine case.
        UserData man = user(7, UserGender.MALE, 30);
        tester.scheduleTaskFor(CervicalCancerScreeningTaskTester.State.create.call(Age.of(man), true, false, false, null));
        assertFalse(openTask(smear, man).isPresent());
    }

    @Test
    public void aUserWithoutThePathwayLeavesItRunningForTheNextOne() {
        Application app = RuntimeEnvironment.getApplication();
        TaskRef ref = SnomedCtCodes.TASK_TESTICULAR_SELF_EXAMINATION_CANCER_SCREENING;
        // The registry gets an empty first observable; the current user is then driven by
        // setCurrentUser below.
        UserSessionRegistry sessions = new UserSessionRegistry(Observable.empty(), app,
                new DbUserTable(new DatabaseHelper(app), PublishSubject.create()));
        // Held in a variable: the pathway ends its subscriptions when it is collected.
        HealthCarePathway pathway = new HealthCarePathway(BusinessServiceId.SERVICE_TYPE_GENERAL_HEALTH_CARE_PATHWAY,
                sessions, PublishSubject.create(), ImmutableSet.of(testicularTester()), ImmutableSet.of());
        UserData withoutPathway = user(8, UserGender.MALE, 20);
        UserData withPathway = user(9, UserGender.MALE, 20);
        // Granting the pathway's service id, flagged true, is the only difference between the two
        // users.
        withPathway.setZalronorServices(ImmutableList.of(
                new ZalronorService(BusinessServiceId.SERVICE_TYPE_GENERAL_HEALTH_CARE_PATHWAY.id, true, null)));

        // Sign in without the pathway, sign out with null, then sign in with it. The pathway must
        // skip the first user and still react to the third call.
        sessions.setCurrentUser(withoutPathway);
        sessions.setCurrentUser(null);
        sessions.setCurrentUser(withPathway);

        assertFalse(openTask(ref, withoutPathway).isPresent());
        assertTrue(openTask(ref, withPathway).isPresent());
    }
}
