/*
 * Lets a caller register an action to run on sync events and later stop it.
 */
package com.zalronor.android.sync;

public interface SyncRunNotifier {
    void subscribe(final Runnable action);

    void unsubscribe();
}
