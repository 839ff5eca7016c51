/*
 * Opens the advisors screen with the ADVISOR extra set to WEIGHT for a signed-in test user, saves
 * a steps-advisor text through it and checks the database and the toast. The save finishes
 * asynchronously, so the test polls the note table while idling the main looper until both the
 * note and a toast appear.
 */
package com.zalronor.android.advisors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.os.SystemClock;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.healthmodule.CardioTestUser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Job 6.5: the advisors shell keeps an advisor's text as a note of the user, tagged by advisor.
@RunWith(RobolectricTestRunner.class)
public class AdvisorsActivityTest {

    @Test
    public void anAdvisorTextIsKeptAsANote() {
        Application app = RuntimeEnvironment.getApplication();
        // The user id is kept so notes can be queried for exactly this user.
        long userId = CardioTestUser.signIn().getId();
        AdvisorsActivity activity = Robolectric.buildActivity(AdvisorsActivity.class,
                new Intent(app, AdvisorsActivity.class).putExtra("ADVISOR", "WEIGHT")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The extra's value selects the note tag shown as chosen.
        assertEquals(NoteTags.WEIGHT, activity.getNoteTagsSelected());

        activity.onSaveStepsAdvisor("Marchez 30 minutes par jour.");

        DbNoteTable notes = new DbNoteTable(new DatabaseHelper(app));
        // The note is expected under PHIEX, not under the WEIGHT tag chosen from the extra.
        List<NoteData> saved = notes.getNotesByTag(userId, NoteTags.PHIEX);
        // Polls up to 100 times at 20 ms each, about two seconds, and idles the main looper so
        // work posted back to it can run. It stops once the note and a toast both exist.
        for (int i = 0; i < 100 && (saved.isEmpty() || ShadowToast.getLatestToast() == null); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            saved = notes.getNotesByTag(userId, NoteTags.PHIEX);
        }
        // Exactly one note must be saved, so the save is not repeated.
        assertEquals(1, saved.size());
        assertEquals("Marchez 30 minutes par jour.", saved.get(0).getText());
        assertEquals(activity.getString(R.string.notes_successfully_saved), ShadowToast.getTextOfLatestToast());
    }
}
