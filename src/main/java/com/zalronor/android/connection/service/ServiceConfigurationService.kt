/*
 * Fetches the service configuration for a user as an Observable that makes the blocking call
 * lazily, on the I/O scheduler, once subscribed.
 */
package com.zalronor.android.connection.service

import com.zalronor.android.access.ZalronorService
import com.zalronor.android.connection.ConnectionService
import com.zalronor.android.zalronor_user.UserData

import javax.inject.Inject

import rx.Observable
import rx.schedulers.Schedulers

class ServiceConfigurationService @Inject constructor() {

    fun getZalronorServices(currentUser : UserData, secureToken : String, serviceType : List<String>)
        : Observable<List<ZalronorService>> {

        return Observable.defer {
                val serviceConf = ConnectionService.getServicesConf(
                        currentUser.getUuid(),
                        secureToken,
                        serviceType
                )

                // A null configuration is thrown as GetServicesException inside defer, so
                // subscribers receive it through onError rather than at the call site.
                serviceConf?.let {
                    Observable.just(it)
                } ?: throw GetServicesException("Unable to get service", null)

        }.subscribeOn(Schedulers.io())
    }
}
