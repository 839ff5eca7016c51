/*
 * Opens the prevention pathway activity under Robolectric for signed-in test users and checks its
 * title, its tabs and its task list. A user signed in plainly lacks the pathway service and gets
 * the history screen. The helper at the end rewrites the stored connection so the user holds that
 * service, and writes due tasks into the task table before the activity is built. Because the list
 * fills in the background, the tests poll until it holds a header row plus one row per task, then
 * read rows through the adapter.
 */
package com.zalronor.android.m003_healthcare_pathway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.google.common.collect.Lists;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.zalronor_user.UserData;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import rx.subjects.PublishSubject;

// Prevention pathway job: a signed-in user without the general pathway service gets the history
// of completed tasks only, on a single page without tabs; with it, the due tasks are listed and
// described.
@RunWith(RobolectricTestRunner.class)
public class RecommendedMedicalTasksActivityTest {

    @Test
    public void userWithoutThePathwayServiceSeesTheCompletedTasksOnly() {
        // Signed in with no service added, so the activity shows the history view.
        BodyTestUser.signIn();
        RecommendedMedicalTasksActivity activity =
                Robolectric.buildActivity(RecommendedMedicalTasksActivity.class).setup().get();

        // The title lives in the action bar's custom view, not in the standard title.
        TextView title = activity.getActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("Mon historique", title.getText().toString());
        // GONE rather than INVISIBLE, so the tab strip takes no space on the single page.
        assertEquals(View.GONE, activity.findViewById(R.id.sliding_tabs).getVisibility());
    }

    @Test
    public void tappingAPreventionTaskAsksForTheDateOfThatTask() {
        signInWithThePathwayAndDue(
                new RecommendedMedicalTaskData(SnomedCtCodes.TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING, DateTime.now().minusDays(1), null, null),
                new RecommendedMedicalTaskData(SnomedCtCodes.TASK_BOOSTER_TETANUS_VACCINATION_REQUIRES_BOOSTER, DateTime.now().minusDays(1), null, null));

        RecommendedMedicalTasksActivity activity =
                Robolectric.buildActivity(RecommendedMedicalTasksActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recommended_medical_tasks_list);
        // The header row, then the two tasks.
        BodyTestUser.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Position 0 is the header, so 1 is the first task; its data is taken before the click to
        // build the expected title.
        RecommendedMedicalTaskData first = (RecommendedMedicalTaskData) list.getItemAtPosition(1);
        // performItemClick needs a row view, and a fresh one from the adapter serves; the position
        // is also passed as the id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The dialog is polled for, as the list was, before its title is read.
        BodyTestUser.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The expected title is the task's procedure description as rendered for this activity.
        assertEquals(first.getProcedureDescription(activity),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aTaskShowsItsKindAndTheDaysSinceItWasRaised() {
        // Raised ten days ago and one day ago, so exactly one row should read ten days.
        signInWithThePathwayAndDue(
                new RecommendedMedicalTaskData(SnomedCtCodes.TASK_OPHTHALMIC_EXAMINATION_VISION_SCREENING, DateTime.now().minusDays(10), null, null),
                new RecommendedMedicalTaskData(SnomedCtCodes.TASK_LDL_MEASUREMENT_CHOLESTEROL_SCREENING, DateTime.now().minusDays(1), null, null));

        RecommendedMedicalTasksActivity activity =
                Robolectric.buildActivity(RecommendedMedicalTasksActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.recommended_medical_tasks_list);
        BodyTestUser.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // Keyed by procedure text, so the checks do not depend on the order of the rows.
        Map<String, String> sinceByProcedure = new HashMap<>();
        // Positions 1 and 2 skip the header at 0.
        for (int position = 1; position < 3; position++) {
            View row = list.getAdapter().getView(position, null, list);
            sinceByProcedure.put(((TextView) row.findViewById(R.id.screening_procedure)).getText().toString(),
                    ((TextView) row.findViewById(R.id.screening_elapsed_time)).getText().toString());
        }
        // The LDL task's description must appear among the procedures shown.
        assertTrue(sinceByProcedure.toString(), sinceByProcedure.containsKey("Mesure : bilan lipidique (LDL cholestérol)"));
        // Ten days, that is a week and three days, shows as ten days.
        assertTrue(sinceByProcedure.toString(), sinceByProcedure.containsValue("Depuis 10 jours"));
    }

    /** Signs in a user who has the general pathway service, with the given tasks due. */
    private static void signInWithThePathwayAndDue(RecommendedMedicalTaskData... due) {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = BodyTestUser.signIn();
        // Keeps the token from the sign-in, so only the service list changes.
        String token = ConnectionPreferences.load(app).getSecureToken();
        // Replaces whatever the sign-in granted with the general pathway service alone, available
        // and without parameters.
        ConnectionPreferences.save(app, new UserConnectionData(user, LocalDate.now(), token, Lists.newArrayList(
                new ZalronorService(BusinessServiceId.SERVICE_TYPE_GENERAL_HEALTH_CARE_PATHWAY.id, true, null))));
        DbRecommendedMedicalTaskTable tasks = new DbRecommendedMedicalTaskTable(new DatabaseHelper(app), PublishSubject.create());
        for (RecommendedMedicalTaskData task : due) {
            // Each task is written to the database under this user's id before any activity is
            // built; with no tasks given, only the service is set.
            tasks.createRecommendedMedicalTask(task, user.getId());
        }
    }
}
