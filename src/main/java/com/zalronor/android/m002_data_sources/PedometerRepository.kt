/*
 * Saves the user's default pedometer choice as a lazy Rx observable that runs on the IO scheduler.
 */
package com.zalronor.android.m002_data_sources

import android.content.Context
import com.zalronor.android.zalronor_user.UserPreferences
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class PedometerRepository @Inject constructor(var context: Context) {

    /**
     * Because of defer, nothing is written until someone subscribes, and each subscriber triggers
     * its own write. On success the observable emits true once; any exception is logged and
     * returned as a RuntimeException error, with no value emitted.
     */
    fun saveDefaultPedometer(provider: Providers, userUUID: String): Observable<Boolean> =
        Observable.defer {
            try {
                UserPreferences.saveDefaultPedometerParams(context, provider.name, userUUID)
                Observable.just(true)
            } catch (e: Exception) {
                Qlog.e(this, "Unable to save default pedometer", e)
                Observable.error<Boolean>(RuntimeException("Unable to save default pedometer"))
            }
        }.subscribeOn(Schedulers.io())
}
