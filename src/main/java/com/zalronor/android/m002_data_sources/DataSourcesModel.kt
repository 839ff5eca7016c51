package com.zalronor.android.m002_data_sources

import android.content.Context
import com.zalronor.android.common.api.UserApi
import com.zalronor.android.common.api.UserPayload
import com.zalronor.android.common.database.DbUserTable
import com.zalronor.android.connection.ConnectedUserRepository
import com.zalronor.android.connection.UserConnectionData
import com.zalronor.android.m002_data_sources.ble.BleDevicePref
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.zalronor_user.UserPreferences
import com.zalronor.android.zalronor_user.UserRepository
import java.util.UUID
import javax.inject.Inject
import retrofit2.Response
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Built per user through Factory; userUUID is only compared against the stored default pedometer
 * user, while the other calls resolve the user from connectedUserRepository.
 */
class DataSourcesModel (
        val userUUID: String,
        private val context: Context,
        connectedUserRepository: ConnectedUserRepository,
        private val dataSourcesRepository: DataSourcesRepository,
        private val providerServiceFactory: ProviderService.Factory,
        private val providerApi: ProviderApi,
        private val userRepository: UserRepository,
        private val pedometerRepository: PedometerRepository,
        private val userApi: UserApi){

    /* CONNECTED USER ******************************************************************************** */
    private val currentUser =
            connectedUserRepository.loadConnectedUser()
                    .observeOn(Schedulers.io())
    private val connectionData: Observable<UserConnectionData> =
            connectedUserRepository.loadUserConnectionData()
                    .observeOn(Schedulers.io())

    /**
     * Collects subscriptions started inside getConnectedObjectsToDisplay; nothing here
     * unsubscribes them.
     */
    private val subscriptions = ArrayList<Subscription>()

    class Factory @Inject constructor(
            var userTable: DbUserTable,
            private val dataSourcesRepository: DataSourcesRepository,
            private val providerServiceFactory: ProviderService.Factory,
            private val providerApi: ProviderApi,
            private val userRepository: UserRepository,
            private val connectedUserRepository: ConnectedUserRepository,
            private val pedometerRepository: PedometerRepository,
            private val userApi: UserApi
    ) {
        fun create(userUUID: String, context: Context): DataSourcesModel {
            return DataSourcesModel(
                    userUUID,
                    context,
                    connectedUserRepository,
                    dataSourcesRepository,
                    providerServiceFactory,
                    providerApi,
                    userRepository,
                    pedometerRepository,
                    userApi)
        }
    }

    fun acknowledgeTokenRefreshFailed(): Observable<UserData> {
        return currentUser
                .map {
                    UserPreferences.removeRefreshTokenFailed(context, UUID.fromString(it.uuid))
                    it
                }
    }

    /**
     * Retrieve if there is any token fail to refresh
     * @return Observable
     */
    fun hasTokenRefreshFailed(): Observable<TokenRefreshStatus> {
        return currentUser
                .map {
                    val providerWhoseAccessFailed =
                            UserPreferences.getDataProviderAccessFailure(context, UUID.fromString(it.uuid))
                    if (providerWhoseAccessFailed != null)
                        TokenRefreshFailed(providerWhoseAccessFailed)
                    else TokenRefreshNotFailed()
                }
    }

    /**
     * Get a list of data sources to display depending on the fact that the current device
     * has a step sensor or not
     * @param hasStepCounterSensor
     * @return Observable
     */
    fun getConnectedObjectsToDisplay(hasStepCounterSensor: Boolean): Observable<List<DataSourcesData>> {
        return currentUser
                .flatMap { dataSourcesRepository.getConnectedObjects(it.id) }
                .observeOn(Schedulers.io())
                .map {
                    // Remove Jawbone from the list
                    val newList = ArrayList<DataSourcesData>()
                    for (obj in it) {
                        if (obj.getType() !=  Providers.JAWBONE) {
                            newList.add(obj)
                        }
                    }
                    return@map newList
                }
                .map {
                    // Copies the filtered list so removals and additions below don't touch the
                    // list emitted upstream.
                    val newList = ArrayList<DataSourcesData>(it)
                    var containsZalronor = false
                    var zalronorData: DataSourcesData? = null
                    for (dataSource in newList) {
                        // Remembered only when the device lacks a sensor, so the entry is removed
                        // after the loop rather than during iteration, which would throw
                        // ConcurrentModificationException.
                        if (Providers.ZALRONOR == dataSource.getType() && !hasStepCounterSensor) {
                            zalronorData = dataSource
                        }
                        if (Providers.ZALRONOR == dataSource.getType()) {
                            containsZalronor = true
                        }
                    }
                    // Display Zalronor step counter as data source when current device has a sensor
                    if (!containsZalronor && hasStepCounterSensor) {
                        // Adds the Zalronor entry to the displayed list at once; the persistence call
                        // below runs separately and its result is ignored.
                        newList.add(DataSourcesData(Providers.ZALRONOR))
                        // Each emission without a stored Zalronor entry starts another subscription,
                        // and createConnectedObject stores nothing, so the entry is added again on
                        // every call.
                        subscriptions.add(currentUser.subscribe { user ->
                            dataSourcesRepository.createConnectedObject(DataSourcesData(Providers.ZALRONOR), user.id).subscribe()
                        })
                    }
                    // Hide Zalronor step counter as data source for current device without sensor
                    if (zalronorData != null) {
                        newList.remove(zalronorData)
                    }
                    return@map newList
                }
    }

    /**
     * Deactivate a third party step counter
     * @param provider
     * @return Observable
     */
    fun deactivateDataSource(provider: Providers): Observable<Boolean>  {
        return when (provider) {
            // Only these third party providers can be deactivated; every other provider emits
            // false without touching the database.
            Providers.WITHINGS, Providers.FITBIT ->
                currentUser
                        .flatMap { dataSourcesRepository.deactivateDataSource(provider, it.id) }
            else -> Observable.just(false)
        }
    }

    /* EVENT ACTIVATION ******************************************************************* */

    /**
     * Activating a data source
     * @param provider
     * @return Observable
     */
    fun activateConnectedObject(provider: Providers): Observable<DataSourcesData> {
        when(provider) {
            Providers.ZALRONOR ->
                return updateZalronorProviderForUser()
                        .flatMap {
                            // The server must accept Zalronor as the user's provider before the
                            // account is added locally, so a failed call leaves local data
                            // unchanged.
                            if (it.isSuccessful) {
                                return@flatMap addConnectedAccount(provider)
                                        .flatMap { user ->
                                            dataSourcesRepository.activateConnectedObjects(provider, user.id)
                                        }
                            } else if (it.code() == 401){
                                // 401 is kept apart from other failures so callers can tell an
                                // expired session from a technical error.
                                return@flatMap Observable.error(Unauthorized)
                            }
                            return@flatMap Observable.error(TechnicalError)
                        }
            else ->
                return addConnectedAccount(provider)
                        .flatMap { dataSourcesRepository.activateConnectedObjects(provider, it.id) }
        }

    }

    private fun addConnectedAccount(type: Providers): Observable<UserData> {
        return currentUser.flatMap {
            // Mutates the emitted user in place before persisting it through updateUser.
            it.addConnectedAccount(type)
            userRepository.updateUser(it)
        }
    }

    private fun updateZalronorProviderForUser(): Observable<Response<UserPayload>> {
        return connectionData
                .flatMap {
                    // The provider name is sent as the literal "Zalronor", not taken from the
                    // Providers enum.
                    userApi.updateUserProvider(it.userUuid, "Zalronor", it.secureToken)
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Retrieve default pedometer provider
     * @return Providers
     */
    fun getDefaultPedometer(): Providers? {
        val provider = UserPreferences.getDefaultPedometer(context)
        // The stored value is a string; null means no default pedometer has been saved.
        return if (provider != null) Providers.getEnum(context, provider) else null
    }

    /**
     * Retrieve default pedometer user uuid
     * @return String
     */
    fun getDefaultPedometerUser(): String? {
        // Null until a default pedometer is saved, which its caller checks for.
        return UserPreferences.getDefaultPedometerUser(context)
    }

    /**
     * Save the given provider as default pedometer for the current user
     * @return Observable
     */
    fun saveDefaultPedometerParams(provider: Providers): Observable<Boolean> {
        return currentUser
                .flatMap { pedometerRepository.saveDefaultPedometer(provider, it.uuid) }
    }

    /**
     * Get a boolean to see if the current user is the default user of the pedometer
     * @return Boolean
     */
    fun isDefaultUserOfPedometer(): Boolean {
        // True only when the stored default pedometer user equals this model's userUUID exactly.
        return getDefaultPedometerUser() == userUUID
    }

    /**
     * Get the url of a data source authorization page
     * @param type
     * @return Observable
     */
    fun requestProviderLink(type: Providers): Observable<String> {
        return connectionData
                .flatMap {
                    val providerUrl = providerServiceFactory
                            .create(type)
                            .getProviderURL(it.userUuid)
                    providerApi
                            .getUrlToLinkAccount(providerUrl, it.secureToken)
                }
                .flatMap {
                    // 200 with an empty body becomes NoUrlFound, 401 becomes Unauthorized, and
                    // every other status becomes TechnicalError.
                    when(it.code()) {
                        200 -> {
                            if (it.body() != null) {
                                return@flatMap Observable.just(it.body()!!)
                            }
                            return@flatMap Observable.error(NoUrlFound)
                        }
                        401 -> return@flatMap Observable.error(Unauthorized)
                        else -> return@flatMap Observable.error(TechnicalError)
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    fun getBleThermometer(): BleDevicePref? {
        return UserPreferences.getBleThermometer(context)
    }

    fun removeBleThermometer() {
        // Saving null clears the stored thermometer.
        UserPreferences.saveBleThermometer(context, null)
    }

}
