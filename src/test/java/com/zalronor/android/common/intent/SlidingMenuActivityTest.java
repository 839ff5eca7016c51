/*
 * Drives the drawer of real screens built by Robolectric. The group and tap helpers locate entries
 * by comparing adapter group and child ids with menu resource ids. The tests cover a signed-in
 * user reaching a module, with the visit counted in DbModuleUsageTable, and a guest stopped by a
 * sign-in confirmation. They also cover sign-out after confirmation, a screen started with no
 * stored user, and the session registry dropping its observer when a screen is destroyed.
 * clickPositive presses a tagged dialog's positive button and then drains the main looper, so the
 * click's follow-up work runs before the assertions.
 */
package com.zalronor.android.common.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.temperature.TemperatureModuleActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Job 1.2: the drawer of every screen opens the modules; a guest is asked to sign in first, a
// signed-in user is asked before signing out, and a screen opened without a stored user sends to
// the connection screen.
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuActivityTest {

    @Test
    public void drawerEntryOpensTheModuleScreenAndCountsItsUse() {
        // signIn stores a user, and its id is kept because the usage count is read per user.
        UserData user = CardioTestUser.signIn();
        // setup() runs create, start and resume, so the drawer and its adapter exist before they
        // are searched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ExpandableListView drawer = home.findViewById(R.id.list_slidermenu);
        // Signed in without the patient snapshot: no sign-in entry, no remote monitoring.
        assertEquals(-1, group(drawer, R.id.sliding_menu_sign_in));
        // group returns -1 when no group carries that id, so these assertions say the entries are
        // absent.
        assertEquals(-1, group(drawer, R.id.sliding_menu_remote_monitoring));

        tap(drawer, R.id.sliding_menu_measures, R.id.sliding_menu_temperature);
        // The shadow only records the started intent and removes it on this read, and the same
        // intent is then used to build the module.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TemperatureModuleActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("home stays below", home.isFinishing());

        TemperatureModuleActivity module = Robolectric.buildActivity(TemperatureModuleActivity.class, next).setup().get();
        assertFalse(module.isFinishing());
        // The module's own drawer opens on the group that holds it.
        ExpandableListView moduleDrawer = module.findViewById(R.id.list_slidermenu);
        assertTrue(moduleDrawer.isGroupExpanded(group(moduleDrawer, R.id.sliding_menu_measures)));
        // The count is read straight from the database, and it should be one after the single
        // opening through the drawer.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, new DbModuleUsageTable(new DatabaseHelper(app)).fetchModuleUsage(ModuleId.TEMPERATURE, user.getId()));
    }

    @Test
    public void guestIsAskedToSignInBeforeAModule() {
        // Nothing signs in here, so home runs as a guest. SHOW_POPUP_CONNECT is passed as false,
        // the same value the sign-out path sends to home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("SHOW_POPUP_CONNECT", false)).setup().get();
        ExpandableListView drawer = home.findViewById(R.id.list_slidermenu);
        // A guest's drawer has a sign-in group and no home group.
        assertEquals(-1, group(drawer, R.id.sliding_menu_home));
        assertTrue(group(drawer, R.id.sliding_menu_sign_in) >= 0);

        tap(drawer, R.id.sliding_menu_measures, R.id.sliding_menu_temperature);
        // The tap starts no screen. Only the positive button of the confirmation dialog leads on
        // to the connection screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        clickPositive(home, "CONFIRM_SIGN_IN_ALERT_FRAGMENT");

        assertEquals(ConnectionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutIsConfirmedThenClosesTheSessionAndGoesHome() {
        CardioTestUser.signIn();
        TemperatureModuleActivity module = Robolectric.buildActivity(TemperatureModuleActivity.class).setup().get();
        ExpandableListView drawer = module.findViewById(R.id.list_slidermenu);

        // Sign-out is a group with no child, so a childId of 0 makes tap click only the group.
        tap(drawer, R.id.sliding_menu_sign_out, 0);
        // The stored user is still there before confirmation, so the tap alone does not sign out.
        assertTrue(ConnectionPreferences.loadKnownUser(module).isPresent());
        clickPositive(module, "CONFIRM_DISCONNECT_ALERT_FRAGMENT");

        assertFalse(ConnectionPreferences.loadKnownUser(module).isPresent());
        Intent next = shadowOf(module).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // With true as the default, this fails when the extra is missing as well as when it is
        // true.
        assertFalse(next.getBooleanExtra("SHOW_POPUP_CONNECT", true));
        assertTrue(module.isFinishing());
    }

    @Test
    public void screenOpenedWithoutStoredUserSendsToTheConnectionScreen() {
        // No signIn call is made here, so no user is stored when the screen starts.
        DataSourcesActivity screen = Robolectric.buildActivity(DataSourcesActivity.class).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals(ConnectionActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closedScreenNoLongerFollowsAccountUpdates() {
        CardioTestUser.signIn();
        ActivityController<TemperatureModuleActivity> controller = Robolectric.buildActivity(TemperatureModuleActivity.class).setup();
        // The cast reaches sessionRegistry on ZalronorRoboFragmentActivity, and it throws if the
        // module screen is not one.
        UserSessionRegistry registry = ((ZalronorRoboFragmentActivity) controller.get()).sessionRegistry;
        assertTrue(registry.administrativeUpdates.hasObservers());

        // The registry reference was taken before destroy, so it can still be checked after the
        // screen is gone.
        controller.pause().stop().destroy();

        assertFalse("the closed screen is released", registry.administrativeUpdates.hasObservers());
    }

    /**
     * Returns the flat index of the group whose adapter id equals the menu id, or -1. Ids are
     * compared rather than positions because the groups shown differ between a guest and a
     * signed-in user.
     */
    private static int group(ExpandableListView drawer, int menuId) {
        ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (adapter.getGroupId(g) == menuId) {
                return g;
            }
        }
        return -1;
    }

    /** Taps a top entry, then the entry it holds (none when childId is 0), as a finger does. */
    private static void tap(ExpandableListView drawer, int groupId, int childId) {
        // A child has a flat list position only while its group is expanded, so the group is
        // clicked before its child is looked up.
        int g = group(drawer, groupId);
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), groupId);
        ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
        // A childId of 0 makes the loop condition false at once, so only the group click happens.
        for (int c = 0; childId != 0 && c < adapter.getChildrenCount(g); c++) {
            if (adapter.getChildId(g, c) == childId) {
                drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), childId);
            }
        }
        // Click handlers may post work such as fragment transactions or screen starts to the main
        // looper, and idling runs that work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickPositive(FragmentActivity screen, String tag) {
        // The lookup gives null if no fragment carries the tag, and the next line then throws,
        // which fails the test.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
