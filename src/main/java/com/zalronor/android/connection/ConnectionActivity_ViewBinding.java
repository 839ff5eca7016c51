/*
 * Copies the request_password_ok_text string resource into the activity's RequestPasswordOkText
 * field, reading it from whichever Context the constructor receives.
 */
package com.zalronor.android.connection;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class ConnectionActivity_ViewBinding implements Unbinder {

    public ConnectionActivity_ViewBinding(ConnectionActivity target) {
        // The activity is its own Context, so the string comes from the activity's resources.
        this(target, target);
    }

    @Deprecated
    public ConnectionActivity_ViewBinding(ConnectionActivity target, View source) {
        this(target, source.getContext());
    }

    public ConnectionActivity_ViewBinding(ConnectionActivity target, Context context) {
        Resources res = context.getResources();
        target.RequestPasswordOkText = res.getString(R.string.request_password_ok_text);
    }

    /**
     * Nothing to release, since only a string was bound.
     */
    @Override
    public void unbind() {
    }
}
