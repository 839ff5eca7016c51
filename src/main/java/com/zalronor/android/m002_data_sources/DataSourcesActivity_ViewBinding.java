/*
 * Binds the activity's view-related fields after the base sliding menu binding has run. It
 * resolves the action bar title from the resources of the view's context and stores it in
 * connectedObjectsActionBarTitle.
 */
package com.zalronor.android.m002_data_sources;

import android.content.Context;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;

public class DataSourcesActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
    public DataSourcesActivity_ViewBinding(DataSourcesActivity target) {
        // The one-argument form binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DataSourcesActivity_ViewBinding(DataSourcesActivity target, View view) {
        super(target, view);
        Context context = view.getContext();
        target.connectedObjectsActionBarTitle = context.getResources().getString(R.string.sliding_menu_connected_objects);
    }
}
