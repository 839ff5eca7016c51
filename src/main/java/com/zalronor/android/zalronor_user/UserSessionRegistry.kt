/*
 * Tracks the signed-in user and lets callers start and stop work as users connect and disconnect.
 * setCurrentUser pushes a user, or null for sign-out, through a publish subject to every listener
 * registered with onUserConnected. It also attaches or detaches a process lifecycle observer.
 * While that observer is attached, each process resume checks the stored API token and ends the
 * session when the token is invalid or soon invalid. closeSession stops step counting and syncs,
 * emits null and clears the stored connection; the current user is read anew from connection
 * preferences and the user table on each access.
 */
package com.zalronor.android.zalronor_user

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalronor.android.R
import com.zalronor.android.common.database.DbUserTable
import com.zalronor.android.connection.ConnectionActivity
import com.zalronor.android.connection.ConnectionPreferences
import com.zalronor.android.connection.authentication.ApiToken
import com.zalronor.android.healthmodule.surgery.SurgeryInfo
import com.zalronor.android.m002_data_sources.Providers
import com.zalronor.android.measure.steps.StepCounterService
import com.zalronor.android.sync.SyncService
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.subjects.PublishSubject

class UserSessionRegistry @Inject constructor(private val surgeryObservable: Observable<SurgeryInfo>, val context: Context, val userTable: DbUserTable) {

    /**
     * A publish subject, so a listener registered after an emission misses it and only sees later
     * users or sign-outs.
     */
    private val connections = PublishSubject.create<UserData>()
    private val sessionValidity = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun checkExistingApiToken() {
            val apiToken = ApiToken.fromSharedPreferences(context)
            // A missing token leaves the session alone; only a present but expiring token forces
            // sign-out and opens the connection screen with the expired flag set.
            if (apiToken != null && apiToken.isInvalidOrSoonInvalid()) {
                closeSession()
                val intent = Intent(context, ConnectionActivity::class.java)
                // The new-task flag is needed to start an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("INTENT_EXTRA_SESSION_EXPIRED", true)
                context.startActivity(intent)
            }
        }
    }

    @JvmField
    val administrativeUpdates: PublishSubject<UserData> = PublishSubject.create()

    /**
     * Runs signInAction once for the first connected user whose profile is complete, and keeps its
     * subscription until a null user arrives. The null user unsubscribes it and re-arms the
     * listener for the next sign-in. Users with incomplete profiles are ignored, and the returned
     * subscription removes the listener itself.
     */
    fun onUserConnected(signInAction: Func1<UserData, Subscription>): Subscription {
        return connections.subscribe(object : Action1<UserData> {
            private var stateSubscription: Subscription? = null

            override fun call(userData: UserData?) {
                if (userData != null && userData.isProfileCompleted && stateSubscription == null) {
                    stateSubscription = signInAction.call(userData)
                } else if (userData == null) {
                    unsubscribe()
                }
            }

            private fun unsubscribe() {
                if (stateSubscription != null) {
                    stateSubscription!!.unsubscribe()
                    stateSubscription = null
                }
            }
        })

    }

    /**
     * Like the one-argument form but gated on surgery info: once a complete-profile user connects,
     * the surgery stream is watched. Each non-null surgery starts signInAction if it is not
     * already running, while a null surgery stops it and calls noSurgeryAction. A null user stops
     * both subscriptions.
     */
    fun onUserConnected(signInAction: Func2<UserData, SurgeryInfo, Subscription>, noSurgeryAction: Action1<UserData>?) {
        connections.subscribe(object : Action1<UserData> {
            private var surgerySubscription: Subscription? = null
            private var testerSubscription: Subscription? = null

            override fun call(userData: UserData?) {

                if (userData != null && userData.isProfileCompleted && surgerySubscription == null)
                    // The lambda keeps this first user, and later users are ignored until a null
                    // user clears surgerySubscription.
                    surgerySubscription = surgeryObservable.subscribe{ surgery ->

                        if (surgery != null && testerSubscription == null) {
                            testerSubscription = signInAction.call(userData, surgery)
                        }

                        if (surgery == null) {
                            unsubscribeTester()
                            if (noSurgeryAction != null) {
                                noSurgeryAction.call(userData)
                            }
                        }
                    }

                if (userData == null) {
                    unsubscribeTester()
                    unsubscribeSurgery()
                }
            }

            private fun unsubscribeTester() {
                if (testerSubscription != null) {
                    testerSubscription!!.unsubscribe()
                    testerSubscription = null
                }
            }

            private fun unsubscribeSurgery() {
                if (surgerySubscription != null) {
                    surgerySubscription!!.unsubscribe()
                    surgerySubscription = null
                }
            }
        })
    }

    /**
     * Listeners hear the change synchronously, while the lifecycle observer is attached or removed
     * later on the main thread.
     */
    fun setCurrentUser(userData: UserData?) {
        connections.onNext(userData)
        // The lifecycle takes observers on the main thread only, and sign-in may set the user
        // from an I/O thread.
        Handler(Looper.getMainLooper()).post {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            if (userData == null)
                lifecycle.removeObserver(sessionValidity)
            else
                lifecycle.addObserver(sessionValidity)
        }
    }

    /**
     * Re-read from connection preferences and the user table on every access.
     */
    val currentUser: UserData?
        get() {
            val connectionData = ConnectionPreferences.load(context)
            return userTable.getUser(connectionData)
        }

    fun closeSession(): UserData? {
        // Read before the connection preferences are deleted below, since the getter depends on
        // them.
        val currentUser = currentUser

        if (currentUser != null) {
            val serviceIntent = Intent(context, StepCounterService::class.java)
            serviceIntent.putExtra("USER_SIGN_OUT", true)
            serviceIntent.putExtra("USER_UUID", currentUser.uuid)
            context.startService(serviceIntent)
            SyncService.stopCurrentSyncs()
            // The warning appears only when the device has a step sensor and the user had a
            // ZALRONOR account.
            if (StepCounterService.hasStepCounterSensor() && currentUser.hasConnectedAccount(Providers.ZALRONOR)) {
                Toast.makeText(context, R.string.account_fragment_disconnect_warning_steps, Toast.LENGTH_LONG).show()
            }
        }

        // Listeners are notified with null before the stored connection is deleted.
        setCurrentUser(null)
        ConnectionPreferences.delete(context)
        // Returns the user who was signed in, or null if none was.
        return currentUser
    }

}
