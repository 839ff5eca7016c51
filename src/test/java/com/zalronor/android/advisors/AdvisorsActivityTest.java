package com.zalronor.android.advisors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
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

// Job 6.5: the advisors shell keeps an advisor's text as a note of the user, tagged by advisor.
@RunWith(RobolectricTestRunner.class)
public class AdvisorsActivityTest {

    private static long signIn(Context context) {
        UserData user = new UserData();
        user.setUuid("user-mind-4");
        long id = new DbUserTable(new DatabaseHelper(context), Observers.empty()).createUser(user);
        user.setId(id);
        // The measure saves read the signed-in user from the user preferences.
        UserPreferences.saveUserInfo(context, user);
        long now = System.currentTimeMillis() / 1000;
        String payload = "{\"sub\":\"user-mind-4\",\"iat\":" + (now - 60) + ",\"exp\":" + (now + 86400) + "}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                + Base64.encodeToString(payload.getBytes(), flags) + ".c2ln";
        ConnectionPreferences.save(context, new UserConnectionData(user, LocalDate.now(), token, new ArrayList<>()));
        return id;
    }

    @Test
    public void anAdvisorTextIsKeptAsANote() {
        Application app = RuntimeEnvironment.getApplication();
        long userId = signIn(app);
        AdvisorsActivity activity = Robolectric.buildActivity(AdvisorsActivity.class,
                new Intent(app, AdvisorsActivity.class).putExtra("ADVISOR", "WEIGHT")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoteTags.WEIGHT, activity.getNoteTagsSelected());

        activity.onSaveStepsAdvisor("Marchez 30 minutes par jour.");

        DbNoteTable notes = new DbNoteTable(new DatabaseHelper(app));
        List<NoteData> saved = notes.getNotesByTag(userId, NoteTags.PHIEX);
        for (int i = 0; i < 100 && (saved.isEmpty() || ShadowToast.getLatestToast() == null); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            saved = notes.getNotesByTag(userId, NoteTags.PHIEX);
        }
        assertEquals(1, saved.size());
        assertEquals("Marchez 30 minutes par jour.", saved.get(0).getText());
        assertEquals(activity.getString(R.string.notes_successfully_saved), ShadowToast.getTextOfLatestToast());
    }
}
