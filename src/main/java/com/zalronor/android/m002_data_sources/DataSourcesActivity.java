/*
 * Hosts the data sources screen inside the sliding menu shell. On creation it reads the stored
 * user uuid, gets a fragment from the injected provider, hands the uuid to it, and puts it into
 * the container_home view under the tag CONNECTED_OBJECT. Each resume records a screen view for
 * analytics.
 */
package com.zalronor.android.m002_data_sources;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.connection.ConnectionPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public class DataSourcesActivity extends SlidingMenuActivity {
    private DataSourcesFragment dataSourcesFragment;

    @Inject ZalronorAnalytics        zalronorAnalytics;
    /**
     * Held as a Provider, so the fragment is obtained in onCreate rather than at injection time.
     */
    @Inject Provider<DataSourcesFragment> dataSourcesFragmentProvider;
    /**
     * Filled from resources by the view binding and returned as the action bar title.
     */
    @BindString(R.string.sliding_menu_connected_objects) String connectedObjectsActionBarTitle;

    @Inject
    public DataSourcesActivity() {
    }

    @Override
    protected String getActionBarTitle() {
        return connectedObjectsActionBarTitle;
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.CONNECTED_OBJECTS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userUuid = ConnectionPreferences.load(this).getUserUuid();
        // withUserUuid is chained on the new fragment before the transaction adds it.
        dataSourcesFragment = dataSourcesFragmentProvider.get().withUserUuid(userUuid);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_home, dataSourcesFragment, "CONNECTED_OBJECT")
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent in onResume so every return to the screen is counted, not only its first creation.
        zalronorAnalytics.sendScreenViewHit(this, ZalronorScreen.DATA_SOURCES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        // Marks this screen's entry as current in the sliding menu.
        return R.id.sliding_menu_connected_objects;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_connected_object_shell;
    }
}
