/*
 * Turns system sync status changes into main-thread calls of a caller's Runnable. subscribe
 * registers this object as a ContentResolver status listener and adds an Rx subscription to a
 * shared subject, which onStatusChanged feeds. unsubscribe removes both, so the object can be
 * subscribed again.
 */
package com.zalronor.android.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncStatusObserver;

import com.zalronor.android.tools.Qlog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SyncRunEventNotifierImpl implements SyncStatusObserver, SyncRunNotifier {
    private final PublishSubject<SyncRun> runs = PublishSubject.create();

    private final Context context;

    private CompositeSubscription runningSubscriptions;


    private Object syncObserverHandle;

    @Inject
    public SyncRunEventNotifierImpl(Context context) {
        this.context = context;
        this.runningSubscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe(final Runnable action) {
        // The listener is registered once however often subscribe is called; later calls only add
        // another Rx subscription to the same subject.
        if (syncObserverHandle == null) {
            syncObserverHandle = ContentResolver.addStatusChangeListener(
                    ContentResolver.SYNC_OBSERVER_TYPE_PENDING | ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE, this);
        }
        runningSubscriptions.add(
                runs.asObservable()
                        .throttleLast(5, TimeUnit.SECONDS)
                        .startWith(new SyncRun(DateTime.now()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<SyncRun>() {
                            @Override
                            public void call(final SyncRun syncRun) {
                                action.run();
                            }
                        })
        );
    }


    @Override
    public void onStatusChanged(int which) {
        AccountManager mAccountManager = AccountManager.get(context);
        Account[] accounts = mAccountManager.getAccounts();


        // Only the first account returned is checked, and an event is sent only when that account
        // has no active sync on this authority, so changes seen while its sync is running are
        // dropped.
        if (accounts.length > 0) {
            if (!ContentResolver.isSyncActive(accounts[0], SyncService.AUTHORITY)) {
                Qlog.d(this, "Running synchronisation service !");
                runs.onNext(new SyncRun(DateTime.now()));
            }
        }

    }

    /**
     * Removes the listener and drops the handle, so a later subscribe registers again.
     */
    @Override
    public void unsubscribe() {
        final Object observer = this.syncObserverHandle;
        if (observer != null) {
            ContentResolver.removeStatusChangeListener(observer);
            this.syncObserverHandle = null;
        }
        // clear, unlike unsubscribe, leaves the composite usable for the next subscribe.
        this.runningSubscriptions.clear();
    }

}
