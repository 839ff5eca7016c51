/*
 * Creates an account on the test backend with the snapshot report service available, signs in and
 * starts HomeActivity. It then opens the services block, walks the view tree for the tile labelled
 * "Télésuivi" and clicks it. The started intent must name PatientSnapshotActivity. That activity
 * is built from the intent, and its WebView must have loaded the user's snapshot-report URL with
 * the session's secure token as a header.
 */
package com.zalronor.android.remote_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 3.11: a patient enrolled in the snapshot report service opens it from the home tiles; the
 * screen asks the backend for the user's report with the session token.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientSnapshotActivityTest {

    @Test
    public void theSnapshotTileOpensTheUsersReport() {
        String email = SignedInUser.newEmail();
        String uuid = SignedInUser.createAccount(email);
        SignedInUser.backend().addCareService(email, "{\"serviceType\":\"service.cancer.snapshot_report\",\"available\":true}");
        SignedInUser.signIn(email);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper lets the work home posts finish before its views are searched.
        ShadowLooper.idleMainLooper();

        // The services block opens on a tap on its title.
        home.findViewById(R.id.home_tile_block_2).findViewById(R.id.home_tile_block_title).performClick();
        ShadowLooper.idleMainLooper();
        // find returns the matching label itself, which may be a plain TextView nested inside the
        // tile that takes the click.
        View tile = find(home.findViewById(R.id.home_tile_block_2), "Télésuivi");
        assertNotNull(tile);
        // Climbs from the label through its parents to the first clickable ancestor, the view that
        // performClick below acts on.
        while (!tile.isClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent toSnapshot = shadowOf(home).getNextStartedActivity();
        assertEquals(PatientSnapshotActivity.class.getName(), toSnapshot.getComponent().getClassName());
        PatientSnapshotActivity snapshot = Robolectric.buildActivity(PatientSnapshotActivity.class, toSnapshot).setup().get();

        WebView report = snapshot.findViewById(R.id.webview);
        // The expected URL is the backend base URL plus /users/<uuid>/snapshot-report, where the
        // uuid is the one createAccount returned.
        assertEquals(SignedInUser.backend().baseUrl() + "/users/" + uuid + "/snapshot-report", shadowOf(report).getLastLoadedUrl());
        // The header must hold the same token as the snapshot screen's own user connection.
        assertEquals(snapshot.getCurrentUserConnection().getSecureToken(),
                shadowOf(report).getLastAdditionalHttpHeaders().get("X-Zalronor-secure-token"));
    }

    /**
     * Depth-first, pre-order search. It checks a view before its children and the children in
     * index order, returns the first TextView whose whole text equals the given string, and
     * returns null when no view matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
