/*
 * Fetches the user's surgery list from the connection service, on the IO scheduler, and emits an
 * error instead of a value when the service returns null.
 */
package com.zalronor.android.healthmodule.surgery

import com.zalronor.android.connection.ConnectionService
import com.zalronor.android.connection.service.GetServicesException
import com.zalronor.android.zalronor_user.UserData
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class SurgeryInfoService @Inject constructor() {

    fun getSurgeries(currentUser: UserData, secureToken: String): Observable<List<SurgeryInfo>> {
        // Deferring runs the network call once per subscription, not when getSurgeries is called.
        return Observable.defer {
            val surgeriesInfo = ConnectionService.getSurgeriesInfo(currentUser.uuid, secureToken)
                    ?: throw GetServicesException("Unable to get service", null)

            Observable.just(surgeriesInfo)
        }.subscribeOn(Schedulers.io())
    }
}
