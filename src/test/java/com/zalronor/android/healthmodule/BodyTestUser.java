package com.zalronor.android.healthmodule;

import android.app.Application;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPreferences;

import org.joda.time.LocalDate;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import rx.subjects.PublishSubject;

/**
 * Test support of the body modules: a signed-in user as the sign-in leaves it on the phone (the
 * stored user and its session), a woman of 1.68 m born in 1980.
 */
public final class BodyTestUser {

    private BodyTestUser() {
    }

    public static UserData signIn() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = new UserData();
        user.setUuid(UUID.randomUUID().toString());
        user.setName("Jeanne");
        user.setMail("jeanne@example.org");
        user.setBirthday(new LocalDate(1980, 5, 17));
        user.setHeight(1.68);
        user.setGender(UserGender.FEMALE);
        user.setId(new DbUserTable(new DatabaseHelper(app), PublishSubject.<UserData>create()).createUser(user));
        // The measure saves read the signed-in user from the user preferences, as sign-in leaves it.
        UserPreferences.saveUserInfo(app, user);

        long now = System.currentTimeMillis() / 1000;
        String claims = "{\"sub\":\"" + user.getUuid() + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}";
        String token = part("{\"alg\":\"HS256\"}") + "." + part(claims) + ".c2ln";
        ConnectionPreferences.save(app, new UserConnectionData(user.getUuid(), LocalDate.now(), token,
                true, false, null, null, null));
        return user;
    }

    /** Saves and requests run on background threads and answer on the main looper. */
    public static void waitFor(BooleanSupplier condition) {
        CardioTestUser.waitFor(condition);
    }

    /** Whether a shown text of the screen holds the text, as the user reads it. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
