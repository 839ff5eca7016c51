/*
 * Supplies a push registration token as an Observable. On an emulator it emits a fixed string;
 * otherwise it asks the Firebase Messaging instance of the injected app for its token. All work
 * waits until subscription and runs on the io scheduler.
 */
package com.zalronor.android.m004_authentification

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.zalronor.android.FirebasePush
import com.zalronor.android.tools.Tools
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.schedulers.Schedulers

class FirebaseRepository @Inject constructor(
    @FirebasePush val firebaseApp: FirebaseApp
) {
    /**
     * Resolved once, at construction, from the injected app.
     */
    val messaging: FirebaseMessaging = firebaseApp.get(FirebaseMessaging::class.java)

    fun getRegistrationToken(): Observable<String> {
        // defer repeats the emulator check and starts a new token request for each subscriber.
        return Observable.defer {
            if (Tools.isEmulator()) Observable.just("AndroidEmulator")
            else Observable.create<String>({ emitter ->
                messaging.token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // One value followed by completion, so each subscriber receives a single
                        // token.
                        emitter.onNext(task.result)
                        emitter.onCompleted()
                    } else if (task.isCanceled) {
                        // Cancellation gets its own error message instead of task.exception.
                        emitter.onError(RuntimeException("Firebase token registration cancelled"))
                    } else {
                        emitter.onError(task.exception)
                    }
                }
            }, Emitter.BackpressureMode.BUFFER)
        }.subscribeOn(Schedulers.io())
    }
}
