package com.zalronor.android.healthmodule.uploader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.backend.ZalronorBackend;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// Surgery task upload job: a patient enrolled in the urology surgery service, whose care team has
// recorded a hospitalization, opens the app; the surgery tasks raised for it reach the server under
// that hospitalization.
@RunWith(RobolectricTestRunner.class)
public class RecommendedTasksUploaderTest {

    @Test
    public void surgeryTasksAreUploadedForTheHospitalization() {
        ZalronorBackend backend = SignedInUser.backend();
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        backend.addCareService(email, "{\"serviceType\":\"service.surgery.urology\",\"available\":true}");
        DateTime convocation = DateTime.now().plusDays(20);
        backend.addSurgery(email, "{\"snomedCode\":\"CT-90199006\",\"hospitalizationId\":\"H-75\","
                + "\"convocationDate\":\"" + convocation + "\",\"date\":\"" + convocation.plusDays(1) + "\"}");
        SignedInUser.signIn(email);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        SignedInUser.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(HomeActivity.class, home).setup();

        SignedInUser.waitFor(() -> {
            JsonArray tasks = backend.recommendedTasks(email, "H-75");
            return tasks != null && tasks.size() > 0;
        });
        // Among them, the admission documents to prepare before the convocation, still to do.
        boolean admissionDocuments = false;
        for (JsonElement task : backend.recommendedTasks(email, "H-75")) {
            JsonObject fields = task.getAsJsonObject();
            admissionDocuments |= "CT-820071000000100".equals(fields.get("taskCode").getAsString())
                    && "CT-90199006".equals(fields.get("purpose").getAsString()) && !fields.has("completionDate");
        }
        assertTrue(admissionDocuments);
    }
}
