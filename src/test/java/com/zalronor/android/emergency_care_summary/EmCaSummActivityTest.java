/*
 * Exercises the emergency care summary screens under Robolectric. The first test stores a user and
 * its connection by hand, with a locally built session token, and checks the empty-summary screen
 * and the edit menu. The second signs in through CardioTestUser, adds one medical history entry
 * and switches the language spinner between its first two positions. The third checks that an
 * unsaved edit outlives recreation of the edition activity. shownItems reads the list rows back as
 * strings for the language checks.
 */
package com.zalronor.android.emergency_care_summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbMedicalHistoryTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.zalronor_user.UserData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import rx.subjects.PublishSubject;

/**
 * Job 3.6: a signed-in user with an empty emergency care summary sees the no-data screen, and the
 * edit action leads to the edition screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EmCaSummActivityTest {

    /**
     * A session token valid for an hour; the app only decodes it, the backend checks it.
     */
    private static String sessionToken() {
        // The time is in seconds since the epoch, as the iat and exp claims expect, and exp is set
        // 3600 seconds later.
        long now = System.currentTimeMillis() / 1000;
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // The header and claims are base64url-encoded without padding and joined with dots,
        // followed by a fixed third segment.
        return base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(("{\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}").getBytes(StandardCharsets.UTF_8))
                + ".c2lnbmF0dXJl";
    }

    @Test
    public void anEmptySummaryShowsTheNoDataScreenAndEditOpensTheEdition() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = new UserData();
        user.setUuid("0b6f3c2e-5d1a-4c1e-9a8e-2f4b7c9d1e00");
        user.setName("Jeanne");
        // Unlike CardioTestUser.signIn, this keeps no id returned by createUser and saves no user
        // preferences; it writes only the user row and the connection with today's date, the fresh
        // token and an empty list.
        new DbUserTable(new DatabaseHelper(app), PublishSubject.create()).createUser(user);
        ConnectionPreferences.save(app, new UserConnectionData(user, LocalDate.now(), sessionToken(), ImmutableList.of()));

        EmCaSummActivity activity = Robolectric.buildActivity(EmCaSummActivity.class).setup().get();

        // With nothing stored for this user, the container holds the no-data fragment and the
        // language spinner is hidden.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_emcasumm) instanceof EmCaSummNoDataFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.language_spinner).getVisibility());

        // clickMenuItem sends the edit action through the activity's options-menu handling, and
        // the intent it starts is then read back from the shadow.
        shadowOf(activity).clickMenuItem(R.id.action_emcasumm_edit);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmCaSummEditionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSummaryReadsInTheLanguagePicked() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        new DbMedicalHistoryTable(new DatabaseHelper(app)).createMedicalHistoryEntry(new DiseaseItem("DF-10074"), user.getId());

        EmCaSummActivity activity = Robolectric.buildActivity(EmCaSummActivity.class).setup().get();
        Spinner language = activity.findViewById(R.id.language_spinner);
        // Each selection is followed by idling the main looper so the list is rebuilt before it is
        // read. The same stored entry is expected as Penicillins at position 1 and as Pénicillines
        // at position 0.
        language.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertTrue(shownItems(activity).containsAll(ImmutableList.of("Allergies", "Penicillins")));

        language.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertTrue(shownItems(activity).contains("Pénicillines"));
    }

    @Test
    public void editsNotYetSavedSurviveARotation() {
        CardioTestUser.signIn();
        ActivityController<EmCaSummEditionActivity> edition = Robolectric.buildActivity(EmCaSummEditionActivity.class).setup();
        // The entry is only pending, not saved, so only the activity's own state holds it across
        // the recreation.
        edition.get().updatePendingSnomedsList(EmCaSummCategory.ALLERGIES, ImmutableList.of(new DiseaseItem("DF-10074")));

        // recreate destroys the activity and builds a new instance from its saved state, and
        // edition.get() then returns that new instance.
        edition.recreate();

        assertTrue(edition.get().getPendingSnomedList().contains(new DiseaseItem("DF-10074")));
    }

    /**
     * Each row becomes text through String.valueOf, so the items' toString decides what the
     * language checks compare.
     */
    private static List<String> shownItems(EmCaSummActivity activity) {
        ListView list = activity.findViewById(R.id.emcasumm_list_view);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }
}
