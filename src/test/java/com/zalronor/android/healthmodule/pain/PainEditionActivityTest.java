package com.zalronor.android.healthmodule.pain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.healthmodule.BodyTestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

// Pain job: on the body map a touched area opens the picker of its points; the point added is
// saved as a pain declaration and the screen closes as "saved" (2).
@RunWith(RobolectricTestRunner.class)
public class PainEditionActivityTest {

    private static PainBodyMapFragment bodyMap(PainEditionActivity activity) {
        return (PainBodyMapFragment) activity.getSupportFragmentManager().findFragmentByTag("EDITION");
    }

    @Test
    public void pointPickedOnTheBodyMapIsSaved() {
        BodyTestUser.signIn();
        PainEditionActivity activity = Robolectric.buildActivity(PainEditionActivity.class).setup().get();
        PainBodyMapFragment bodyMap = bodyMap(activity);
        assertFalse(activity.findViewById(R.id.pain_edition_save).isEnabled());

        // The yellow area of the front is the right leg: thigh, knee, leg, ankle.
        bodyMap.showPicker(bodyMap.findArea(Color.parseColor("#FDD835")));
        activity.findViewById(R.id.pain_point_picker_done).performClick();
        assertTrue(bodyMap.hasUnsavedPain());
        assertEquals("T-D9120", bodyMap.getPainDatas().get(0).getSnomed());

        activity.findViewById(R.id.pain_edition_save).performClick();
        BodyTestUser.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("ZALRONOR_EDITION_ACTION", 0));
    }

    @Test
    public void areasFollowTheSideShownAndTheUsersBody() {
        BodyTestUser.signIn();
        PainEditionActivity activity = Robolectric.buildActivity(PainEditionActivity.class).setup().get();
        PainBodyMapFragment bodyMap = bodyMap(activity);

        // The pelvis of the test user, a woman, has no testicles point.
        AnatomicArea pelvis = bodyMap.findArea(Color.parseColor("#00897B"));
        assertEquals("Bassin", pelvis.getName());
        assertTrue(bodyMap.pointsOf(pelvis).stream().anyMatch(p -> p.getSnomed().equals("T-D7060")));
        assertFalse(bodyMap.pointsOf(pelvis).stream().anyMatch(p -> p.getSnomed().equals("T-94000")));
        // Outside the body, and back areas while the front is shown, give no area.
        assertEquals(null, bodyMap.findArea(Color.TRANSPARENT));
        assertEquals(null, bodyMap.findArea(Color.parseColor("#5E35B1")));

        activity.findViewById(R.id.turn_body_left).performClick();
        assertEquals("Haut du dos", bodyMap.findArea(Color.parseColor("#5E35B1")).getName());
    }

    @Test
    public void tappingSaveAgainWhileSavingStoresThePainOnce() {
        long userId = BodyTestUser.signIn().getId();
        PainEditionActivity activity = Robolectric.buildActivity(PainEditionActivity.class).setup().get();
        PainBodyMapFragment bodyMap = bodyMap(activity);
        bodyMap.showPicker(bodyMap.findArea(Color.parseColor("#FDD835")));
        activity.findViewById(R.id.pain_point_picker_done).performClick();
        // The first save is still running when the button is tapped again.
        List<Runnable> saves = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(saves::add);

        activity.findViewById(R.id.pain_edition_save).performClick();
        activity.findViewById(R.id.pain_edition_save).performClick();
        saves.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, new DbPainTable(new DatabaseHelper(RuntimeEnvironment.getApplication())).getAllPain(userId, null).size());
    }
}
