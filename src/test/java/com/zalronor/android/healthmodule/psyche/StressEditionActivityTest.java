package com.zalronor.android.healthmodule.psyche;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.widget.RadioButton;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.StressScale;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.observers.Observers;

// Job 6.1: a perceived stress level entered on its edition screen is stored for the user.
@RunWith(RobolectricTestRunner.class)
public class StressEditionActivityTest {

    private static long signIn(Context context) {
        UserData user = new UserData();
        user.setUuid("user-mind-3");
        long id = new DbUserTable(new DatabaseHelper(context), Observers.empty()).createUser(user);
        user.setId(id);
        // The measure saves read the signed-in user from the user preferences.
        UserPreferences.saveUserInfo(context, user);
        long now = System.currentTimeMillis() / 1000;
        String payload = "{\"sub\":\"user-mind-3\",\"iat\":" + (now - 60) + ",\"exp\":" + (now + 86400) + "}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                + Base64.encodeToString(payload.getBytes(), flags) + ".c2ln";
        ConnectionPreferences.save(context, new UserConnectionData(user, LocalDate.now(), token, new ArrayList<>()));
        return id;
    }

    @Test
    public void aChosenStressLevelIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = signIn(app);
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
