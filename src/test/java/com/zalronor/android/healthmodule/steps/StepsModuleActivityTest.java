/*
 * Seeds one day of steps and one exercise note for the signed-in body test user, with the phone
 * counter saved as default pedometer. It then builds StepsModuleActivity and reads the advice
 * tab's texts from the window's decor view. Finally it switches the pager to the second tab and
 * reads the list of the FilteredNoteListFragment it finds among the attached fragments.
 */
package com.zalronor.android.healthmodule.steps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.UUID;

// Steps job, module screen: with the phone's counter as pedometer, the advice tab tells the source
// and the steps left to today's objective (11,000 for the test user); the notes tab lists the
// physical exercise notes.
@RunWith(RobolectricTestRunner.class)
public class StepsModuleActivityTest {

    @Test
    public void todaysStepsShowTheStepsLeftAndTheNotesTabTheExerciseNotes() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = BodyTestUser.signIn();
        // The pedometer preference and the steps row use the same provider name, which is how the
        // advice tab finds today's count.
        UserPreferences.saveDefaultPedometerParams(app, Providers.ZALRONOR.name(), user.getUuid());
        // 6543 steps at the start of today. Against the 11,000 objective this leaves 11000 - 6543
        // = 4457, the number asserted below.
        new DbStepsTable(new DatabaseHelper(app)).createOrUpdateSteps(new StepsData(UUID.randomUUID().toString(),
                DateTime.now().withTimeAtStartOfDay(), 6543, 0, 0, Providers.ZALRONOR.name()), user.getId());
        // Tagged PHIEX, the tag this note needs to appear in the notes tab.
        new DbNoteTable(new DatabaseHelper(app)).createNote(new NoteData(UUID.randomUUID().toString(),
                DateTime.now(), "Marche en forêt", NoteTags.PHIEX, new ArrayList<>()), user.getId());

        // setup runs the activity through create, start and resume, so both the pager and the
        // advice texts exist when read.
        StepsModuleActivity module = Robolectric.buildActivity(StepsModuleActivity.class).setup().get();
        View screen = module.getWindow().getDecorView();
        assertTrue(BodyTestUser.shows(screen, "Podomètre du téléphone"));
        assertTrue(BodyTestUser.shows(screen, "Encore 4457 pas"));

        ((ViewPager) module.findViewById(R.id.pager)).setCurrentItem(1);
        // Idling lets the pager attach the second page's fragment before the fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The list starts under the tall plot header: scrolled up, as the user does, it shows the note.
        ListView notes = module.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FilteredNoteListFragment).findFirst().get()
                .getView().findViewById(R.id.scroll);
        // Position 1 is the first row after the header at position 0; selecting it scrolls the
        // note into view.
        notes.setSelection(1);
        // The selection is applied on a later layout pass; idling runs it before the text is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BodyTestUser.shows(notes, "Marche en forêt"));
    }
}
