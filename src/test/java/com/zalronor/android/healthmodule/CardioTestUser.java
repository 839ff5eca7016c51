package com.zalronor.android.healthmodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.common.collect.Lists;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.joda.time.LocalDate;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import rx.subjects.PublishSubject;

/**
 * Test support of the cardio modules: the session a sign-in leaves behind (the user's row, the
 * user's preferences and the stored connection), written with the app's own table and preferences, for a man born in 1970.
 */
public final class CardioTestUser {

    private CardioTestUser() {
    }

    public static UserData signIn() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = new UserData();
        user.setUuid(UUID.randomUUID().toString());
        user.setMail("cardio-" + user.getUuid() + "@example.org");
        user.setName("Jean");
        user.setBirthday(new LocalDate(1970, 3, 1));
        user.setGender(UserGender.MALE);
        user.setHeight(1.78);
        user.setId(new DbUserTable(new DatabaseHelper(app), PublishSubject.<UserData>create()).createUser(user));
        UserPreferences.saveUserInfo(app, user);
        ConnectionPreferences.save(app, new UserConnectionData(user, LocalDate.now(), token(), Lists.newArrayList()));
        return user;
    }

    /** A session token as the backend signs them: issued now, valid for a day (signature unchecked). */
    private static String token() {
        long now = System.currentTimeMillis() / 1000;
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String header = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = base64.encodeToString(("{\"iat\":" + now + ",\"exp\":" + (now + 86400) + "}").getBytes(StandardCharsets.UTF_8));
        return header + "." + claims + ".c2lnbmF0dXJl";
    }

    /** Taps save on an edition screen, then leaves it: the save runs only once the screen is gone. */
    public static void saveThenLeaveBeforeItRuns(ActivityController<?> edition, Runnable tapSave) {
        List<Runnable> saves = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(saves::add);

        tapSave.run();
        edition.pause().stop().destroy();
        saves.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves run on background threads and answer on the main looper. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
