package com.zalronor.android.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.zalronor.android.R;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.fragments.SurgeryHomeFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 1.7: a urology surgery patient calls the clinic from the drawer's emergency entry; the phone
// app opens on the number shown.
@RunWith(RobolectricTestRunner.class)
public class SurgeryCallDialogFragmentTest {

    @Test
    public void emergencyEntryDialsTheClinic() {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.backend().addCareService(email, "{\"serviceType\":\"service.surgery.urology\",\"available\":true}");
        DateTime surgery = DateTime.now().plusDays(10);
        SignedInUser.backend().addSurgery(email, "{\"snomedCode\":\"CT-90199006\",\"hospitalizationId\":\"h-7\","
                + "\"contractType\":\"surgery.urology\",\"date\":\"" + surgery + "\",\"convocationDate\":\"" + surgery.minusDays(1) + "\","
                + "\"contactPhoneNumber\":\"0140506070\",\"emergencyPhoneNumbers\":[\"0611223344\",\"15\"],"
                + "\"location\":{\"name\":\"Clinique du Parc\"}}");
        SignedInUser.signIn(email);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SignedInUser.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("HOME") instanceof SurgeryHomeFragment);

        ExpandableListView drawer = home.findViewById(R.id.list_slidermenu);
        ExpandableListAdapter menu = drawer.getExpandableListAdapter();
        for (int g = 0; g < menu.getGroupCount(); g++) {
            for (int c = 0; c < menu.getChildrenCount(g); c++) {
                if (menu.getChildId(g, c) == R.id.sliding_menu_surgery_emergency_call) {
                    drawer.expandGroup(g);
                    drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((SurgeryCallDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("SURGERY_EMERGENCY_CALL_ALERT_FRAGMENT")).getDialog();
        ((View) dialog.findViewById(R.id.surgery_phone_call_button1).getParent()).performClick();

        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01 40 50 60 70", dial.getDataString());
    }
}
