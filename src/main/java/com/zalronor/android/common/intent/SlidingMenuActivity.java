/*
 * Base screen with a left navigation drawer whose entries come from the sliding_menu resource and
 * are shown in an ExpandableListView. The entries are filtered by whether a user is signed in and
 * which protected features that user holds. Subclasses supply the layout, the title and their own
 * menu item id, which picks the selected entry and the expanded group. It also decides whether a
 * click needs navigation. The drawer is rebuilt from the current user on an administrative update,
 * after an email-confirmation local broadcast, and after one specific activity result.
 */
package com.zalronor.android.common.intent;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.adapter.SlidingMenuAdapter;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.tools.Qlog;

import rx.Subscription;

public abstract class SlidingMenuActivity extends
        ZalronorRoboFragmentActivity
        implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupExpandListener {

    @BindView(R.id.list_slidermenu)
    ExpandableListView sliderMenu;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Created in onCreate and used without a null check by onOptionsItemSelected, onPostCreate and
     * onConfigurationChanged, so those callbacks rely on onCreate having run first.
     */
    private ActionBarDrawerToggle drawerToggleListener;
    private boolean backRecentlyPressed;
    private float previousOffset;
    private boolean shouldGoInvisible;
    private BroadcastReceiver pushReceiver;
    private ColorDrawable actionBarBackgroundDrawable;
    @BindColor(R.color.Zalronor_blue_v2)
    int actionBarBackgroundBlue;
    @BindColor(R.color.Zalronor_menu_bg)
    int actionBarBackgroundDark;
    @BindColor(R.color.Zalronor_blue_v2)
    int colorZalronorBlue;
    @BindColor(R.color.White)
    int colorWhite;
    private Handler uiHandler;
    private Subscription administrativeUpdatesSubscription;

    protected abstract int getLayout();

    protected abstract String getActionBarTitle();

    /**
     * Must be an item id from sliding_menu, either top-level or inside a submenu. A click on that
     * same id closes the drawer without starting anything, and an id found nowhere selects
     * nothing.
     */
    protected abstract int getCurrentScreenMenuItemId();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must come before the calls below: prepareSlidingMenuItems uses sliderMenu,
        // initActionBar reads the bound blue color, and the toggle needs drawerLayout.
        // initActionBar also runs before setActionBarLook, which colors the drawable that
        // initActionBar creates.
        ButterKnife.bind(this);
        uiHandler = new Handler();

        prepareSlidingMenuItems();
        initActionBar();
        setActionBarLook(false);
        initDrawerToggleListener();
        if (drawerToggleListener != null) {
            drawerLayout.setDrawerListener(drawerToggleListener);
        }
        // Rebuilds the menu whenever the registry reports an administrative update, so features
        // that change are reflected without a restart; released in onDestroy.
        administrativeUpdatesSubscription = sessionRegistry.administrativeUpdates.subscribe(u -> prepareSlidingMenuItems());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, but not released on pause. It goes away only in onDestroy or
        // after it handles its first broadcast.
        registerPushReceiver();
    }

    @Override
    protected void onDestroy(){
        unregisterPushReceiver();
        administrativeUpdatesSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle sees the item first, so the home button opens or closes the drawer before any
        // other handling.
        return drawerToggleListener.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggleListener.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggleListener.onConfigurationChanged(newConfig);
    }

    // ------------------------------DRAWER STUFF---------------------------------

    @Override
    public void onBackPressed() {
        // With the drawer open, a back press within 5 s of an earlier one on HomeActivity shows
        // the quit popup; otherwise it closes the drawer. Example on HomeActivity: back at 0 s
        // opens the drawer and back at 3 s shows the popup. Back at 6 s only closes the drawer,
        // because the flag was cleared at 5 s.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            if (backRecentlyPressed) {
                showPopUpQuit();
            } else {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        } else if (this instanceof HomeActivity) {
            drawerLayout.openDrawer(Gravity.LEFT);
            backRecentlyPressed = true;
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    backRecentlyPressed = false;
                }
            }, 5000);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both branches use white title text; only the background differs. Without a custom view,
     * setActionBarTitle runs first, which re-runs initActionBar. In the light case an empty title,
     * which is what a null getActionBarTitle becomes, swaps the custom view for the logo layout.
     */
    private void setActionBarLook(boolean dark) {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        if (actionBar.getCustomView() == null) {
            setActionBarTitle(getActionBarTitle());
        }
        TextView title = actionBar.getCustomView().findViewById(R.id.action_bar_title);
        if (dark) {
            actionBarBackgroundDrawable.setColor(actionBarBackgroundDark);
            title.setTextColor(colorWhite);
        } else {
            actionBarBackgroundDrawable.setColor(actionBarBackgroundBlue);

            title.setTextColor(colorWhite);
            if (title.getText().length() == 0) {
                setLogoActionBar();
            }
        }
    }

    /**
     * Replaces the custom view with the logo layout. The menu icon becomes the home-as-up
     * indicator only on API 18 and above, where setHomeAsUpIndicator exists.
     */
    protected void setLogoActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setCustomView(R.layout.actionbar_logo_zalronor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            actionBar.setHomeAsUpIndicator(R.drawable.ico_menu_selector_layer);
        }
    }

    private void setActionBarTitle(String pTitle) {
        // Calls initActionBar again, so each title change also replaces
        // actionBarBackgroundDrawable with a new blue ColorDrawable.
        initActionBar();
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        TextView title = actionBar.getCustomView().findViewById(R.id.action_bar_title);
        title.setText(pTitle);
    }

    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        String title = getActionBarTitle();
        if (title == null) {
            title = "";
        }
        actionBarBackgroundDrawable = new ColorDrawable(actionBarBackgroundBlue);
        ZalronorUiUtils.initActionBar(actionBar, null, title);
    }

    // ------------------------------SLIDING MENU STUFF---------------------------------

    protected void prepareSlidingMenuItems() {
        // The PopupMenu is never shown; it only supplies an empty Menu for sliding_menu to be
        // inflated into.
        Menu menu = new PopupMenu(this, null).getMenu();

        MenuInflater menuInflater = getMenuInflater();

        menuInflater.inflate(R.menu.sliding_menu, menu);
        // When signed in, the sign-in entry is removed, and remote monitoring stays only with the
        // CANCER_PATIENT_SNAPSHOT feature. When signed out, both home and remote monitoring are
        // removed.
        if (getCurrentUser() != null) {
            menu.removeItem(R.id.sliding_menu_sign_in);
            if (!getCurrentUser().hasProtectedFeature(ProtectedFeature.CANCER_PATIENT_SNAPSHOT)) {
                menu.removeItem(R.id.sliding_menu_remote_monitoring);
            }
        } else {
            menu.removeItem(R.id.sliding_menu_home);
            menu.removeItem(R.id.sliding_menu_remote_monitoring);
        }

        int parentPosition = -1;
        int childId = 0;
        // selected group: the current screen's item if it is top-level, otherwise the group holding it (0 if none)
        int id = 0;
        int currentScreenId = getCurrentScreenMenuItemId();
        int menuSize = menu.size();

        // A top-level match stops the scan with nothing expanded. A submenu match records the
        // group but does not stop, so a later submenu holding the same id wins. Example: with
        // items [home, tools{a, b}, settings] and current b, the result is parentPosition 1,
        // childId b, id tools. With current settings, id is settings and parentPosition is -1. An
        // unknown id keeps all three defaults.
        for (int k = 0; k < menuSize; k++) {
            MenuItem menuItem = menu.getItem(k);
            if (menuItem.getItemId() == currentScreenId) {
                id = currentScreenId;
                break;
            }
            Menu subMenu = menuItem.getSubMenu();
            if (subMenu == null) {
                continue;
            }
            MenuItem subMenuItem = subMenu.findItem(currentScreenId);
            if (subMenuItem == null) {
                continue;
            }
            parentPosition = k;
            childId = subMenuItem.getItemId();
            id = menuItem.getItemId();
        }

        SlidingMenuAdapter slidingMenuAdapter = new SlidingMenuAdapter(this, getCurrentUser(), menu, id, childId);
        sliderMenu.setAdapter(slidingMenuAdapter);
        sliderMenu.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        if (parentPosition >= 0) {
            sliderMenu.expandGroup(parentPosition);
        }
        sliderMenu.setOnGroupClickListener(this);
        sliderMenu.setOnChildClickListener(this);
        sliderMenu.setOnGroupExpandListener(this);
    }

    private void initDrawerToggleListener() {
        drawerToggleListener = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ico_menu_selector_layer,
                R.string.app_name, R.string.app_name) {

            @Override
            public void onDrawerClosed(View view) {
                shouldGoInvisible = false;
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                shouldGoInvisible = true;
                invalidateOptionsMenu();
                ZalronorUiUtils.hideKeyboard(SlidingMenuActivity.this);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                if (previousOffset == slideOffset) {
                    return;
                }
                previousOffset = slideOffset;
            }
        };
    }

    /**
     * Events from any other list return false. A click on the current screen counts as handled
     * without calling startModule; otherwise startModule decides. Only a handled click closes the
     * drawers. A false group click lets ExpandableListView expand or collapse the group itself.
     */
    private boolean onMenuItemClick(ExpandableListView parent, int id) {
        if (parent != sliderMenu) {
            return false;
        }
        boolean done = false;
        if (id == getCurrentScreenMenuItemId() || startModule(id)) {
            done = true;
        }
        if (done) {
            drawerLayout.closeDrawers();
        }
        return done;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long groupId) {
        // The adapter's group and child ids are compared directly with menu item ids, so the
        // adapter must use those ids; the long is narrowed to int.
        return onMenuItemClick(parent, (int) groupId);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long childId) {
        return onMenuItemClick(parent, (int) childId);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        int groupCount = sliderMenu.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition && sliderMenu.isGroupExpanded(i)) {
                sliderMenu.collapseGroup(i);
            }
        }
    }

    // ------------------------------PUSH STUFF---------------------------------

    private void registerPushReceiver() {
        unregisterPushReceiver();
        LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory("ZALRONOR_CAT_EMAIL_CONFIRMED_PUSH");

        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Qlog.i(SlidingMenuActivity.this, "Received local broadcast");
                String confirmedEmailString = intent.getStringExtra("confirmedEmail");
                // Boolean.valueOf gives true only for "true" in any letter case; a missing extra
                // (null) or any other text stores false.
                Boolean confirmedEmail = Boolean.valueOf(confirmedEmailString);
                UserConnectionData connectionSettings = ConnectionPreferences.load(SlidingMenuActivity.this);
                connectionSettings.setIsEmailConfirmed(confirmedEmail);
                ConnectionPreferences.save(context, connectionSettings);
                loadCurrentUser();
                prepareSlidingMenuItems();
                // The receiver is one-shot: it removes itself after the first broadcast and is
                // registered again only on the next onResume.
                unregisterPushReceiver();
            }
        };
        mgr.registerReceiver(pushReceiver, filter);
    }

    private void unregisterPushReceiver() {
        if (pushReceiver != null) {
            LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(this);
            mgr.unregisterReceiver(pushReceiver);
            pushReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the exact pair of request code 900 and result code 902 reloads the user and
        // rebuilds the drawer. Every result is still passed to super afterwards.
        if (requestCode == 900 && resultCode == 902) {
            loadCurrentUser();
            prepareSlidingMenuItems();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
