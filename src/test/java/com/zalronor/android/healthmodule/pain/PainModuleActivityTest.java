/*
 * Writes one pain record straight into DbPainTable, then opens PainModuleActivity. The test checks
 * the location label and the level 6 on the advice tab, and that the add button starts
 * PainEditionActivity. It then builds PainDetailedActivity from the Intent the header started and
 * checks that its history holds that single entry with its level. The record is saved before the
 * module is built, so the module's first load already contains it.
 */
package com.zalronor.android.healthmodule.pain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

// Pain job, module screen: the advice tab shows the strongest pain and where it is, its add button
// opens the body map and its header the history, which lists the pain with its level.
@RunWith(RobolectricTestRunner.class)
public class PainModuleActivityTest {

    @Test
    public void savedPainShowsInTheAdviceAndInTheHistory() {
        // The pain row is saved under this user's id, which the module screens then read.
        UserData user = BodyTestUser.signIn();
        // The right thigh, front side, at 6 out of 10.
        new DbPainTable(new DatabaseHelper(RuntimeEnvironment.getApplication()))
                .save(new PainData(UUID.randomUUID().toString(), DateTime.now().minusHours(1), "T-D9120", 6), user.getId());

        // setup() runs after the insert, so the screen's first load has the pain to show.
        PainModuleActivity module = Robolectric.buildActivity(PainModuleActivity.class).setup().get();
        // The label is searched across the whole window rather than in one known view.
        assertTrue(BodyTestUser.shows(module.getWindow().getDecorView(), "Cuisse droite, face avant"));
        // The level is looked for only inside the header block, so a 6 shown elsewhere would not
        // satisfy it.
        assertTrue(BodyTestUser.shows(module.findViewById(R.id.pain_header_block), "6"));
        module.findViewById(R.id.pain_add_value).performClick();
        assertEquals(PainEditionActivity.class.getName(),
                shadowOf(module).getNextStartedActivity().getComponent().getClassName());

        module.findViewById(R.id.pain_header_block).performClick();
        // getNextStartedActivity takes Intents off the queue, so this returns the header's Intent;
        // the add button's Intent was already taken above.
        Intent next = shadowOf(module).getNextStartedActivity();
        PainDetailedActivity detailed = Robolectric.buildActivity(PainDetailedActivity.class, next).setup().get();
        ListView history = detailed.findViewById(R.id.historyList);
        // The adapter count checks the data itself; getChildAt(0) then relies on setup having laid
        // out at least the first row.
        assertEquals(1, history.getAdapter().getCount());
        assertTrue(BodyTestUser.shows(history.getChildAt(0), "6"));
    }
}
