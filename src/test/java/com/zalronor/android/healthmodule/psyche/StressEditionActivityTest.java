package com.zalronor.android.healthmodule.psyche;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.RadioButton;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.StressScale;
import com.zalronor.android.healthmodule.CardioTestUser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Job 6.1: a perceived stress level entered on its edition screen is stored for the user.
@RunWith(RobolectricTestRunner.class)
public class StressEditionActivityTest {

    @Test
    public void aChosenStressLevelIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = CardioTestUser.signIn().getId();
        StressEditionActivity activity = Robolectric.buildActivity(StressEditionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((RadioButton) activity.findViewById(R.id.stress_value3)).setChecked(true);
        activity.findViewById(R.id.stress_save).performClick();

        DbStressTable table = new DbStressTable(new DatabaseHelper(app));
        List<StressData> stresses = table.getAllStress(userId);
        for (int i = 0; i < 100 && (stresses.isEmpty() || ShadowToast.getLatestToast() == null); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            stresses = table.getAllStress(userId);
        }
        assertEquals(activity.getString(R.string.saved_stress_text), ShadowToast.getTextOfLatestToast());
        assertEquals(1, stresses.size());
        assertEquals(StressScale.HIGH, stresses.get(0).getStress());
    }
}
