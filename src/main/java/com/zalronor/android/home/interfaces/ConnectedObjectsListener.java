package com.zalronor.android.home.interfaces;

/**
 * Listener on connected objects.
 *
 */
public interface ConnectedObjectsListener {

    /**
     * Callback fired when current user has changed.
     */
    void onCurrentUserChanged();

}
