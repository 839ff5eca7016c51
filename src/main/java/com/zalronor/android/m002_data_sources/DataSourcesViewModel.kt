package com.zalronor.android.m002_data_sources

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.R
import com.zalronor.android.common.Constants
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool
import com.zalronor.android.measure.steps.StepCounterService
import com.zalronor.android.tools.Qlog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class DataSourcesViewModel(private val model: DataSourcesModel,
                           private val zalronorApiHttpStatusTool: ZalronorApiHttpStatusTool,
                           private val actions: ConnectedObjectsActions,
                           val dataSourcesViewData: BehaviorSubject<DataSourcesViewData> = BehaviorSubject.create()) {

    /**
     * Read once at construction; a sensor appearing later is not picked up by this instance.
     */
    private val hasStepCounterService = StepCounterService.hasStepCounterSensor()
    private val subscriptions = mutableListOf<Subscription>()
    /**
     * The load and the link URL requests only serve the screen; [release] drops them when it is
     * destroyed, while saves and activations in [subscriptions] are left to finish.
     */
    private val screenSubscriptions = mutableListOf<Subscription>()

    init {
        val subscription = model.hasTokenRefreshFailed()
                .doOnNext {
                    // Only a failed refresh shows a message; other statuses pass straight through
                    // to the reload.
                    if (it is TokenRefreshFailed) {
                        actions.showTokenRefreshFailed(it.provider)
                    }
                }
                .flatMap {
                    // Deactivation happens before the connected objects are reloaded, so the list
                    // shown already reflects the provider being switched off.
                    deactivateDataSourceProviderIfNeeded(it)
                }
                .flatMap {
                    model.getConnectedObjectsToDisplay(hasStepCounterService)
                }
                .observeOn(Schedulers.io())
                .subscribe({ dataProviders ->
                    val activatedDataProviders = getActivatedDataProviders(dataProviders)
                    // This is the first emission for the subject; methods below read
                    // dataSourcesViewData.value and rely on it being set.
                    dataSourcesViewData.onNext(DataSourcesViewData(
                            dataProviders = dataProviders,
                            activatedDataProviders = activatedDataProviders,
                            selectedPedometerProvidersIndex = getSelectedProviderIndex(activatedDataProviders),
                            bleDevicePref = model.getBleThermometer(),
                            loadingState = NotLoading
                    ))
                }, {
                    // On error the stream ends, so later token refresh statuses are no longer
                    // observed and no view data is emitted.
                    Qlog.e(this, "Data sources module initialization error", it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                })

        screenSubscriptions.add(subscription)
    }

    private fun deactivateDataSourceProviderIfNeeded(status: TokenRefreshStatus): Observable<TokenRefreshStatus> {
        return if (status is TokenRefreshFailed) {
            model.deactivateDataSource(status.provider)
                    .map { status }
        } else {
            Observable.just(status)
        }
    }

    private fun getActivatedDataProviders(dataProviders: List<DataSourcesData>) =
            dataProviders.filter { it.isActivated }

    /**
     * Pairs the link request code with a message resource; providers without a dedicated message
     * get request code -1 and the generic network error.
     */
    private fun getPairingErrorMessage(provider: Providers) = when (provider) {
        Providers.WITHINGS -> Constants.REQUEST_LINK_NOKIA_HEALTH to R.string.pairing_nokia_health_network_error
        Providers.FITBIT -> Constants.REQUEST_LINK_FITBIT to R.string.pairing_fitbit_network_error
        else -> -1 to R.string.network_error
    }

    /**
     * Retrieve the link URL needed for pairing a particular provider. (may it be Withings, Fitbit or any other)
     * On success, the URL is passed to [ConnectedObjectsActions.onGetProviderLinkUrlSuccess]
     * @param provider the provider we need the link for, to pair it with Zalronor
     */
    fun getProviderLinkUrl(provider: Providers) {
        activateProviderAndSetLoadingState(provider)
        // Clicks in quick succession each start their own request; every subscription stays in the
        // list until release drops it.
        val subscription = model.requestProviderLink(provider)
                .observeOn(Schedulers.io())
                .doOnNext { dataSourcesViewData.value.copy(loadingState = NotLoading).run(dataSourcesViewData::onNext) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ url ->
                    val (requestLink, errorMessage) = getPairingErrorMessage(provider)
                    actions.onGetProviderLinkUrlSuccess(url, requestLink, errorMessage)
                }, {
                    Qlog.e(this, "Impossible to retrieve ${provider.name} link url", it)
                    // Reverts the activation set in activateProviderAndSetLoadingState so the
                    // provider does not appear linked after a failure.
                    val dataSourcesForUi = dataSourcesViewData.value
                    dataSourcesForUi.copy(dataProviders = deactivateDataProvider(dataSourcesForUi.dataProviders, provider),
                            loadingState = NotLoading).run(dataSourcesViewData::onNext)
                    when (it) {
                        is UnknownHostException -> {
                            actions.onGetProviderLinkUrlError(R.string.network_error)
                        }
                        is SocketTimeoutException -> {
                            actions.onGetProviderLinkUrlError(R.string.network_error)
                        }
                        // Unauthorized is matched by equality, not by type, so it must be a single
                        // shared instance.
                        Unauthorized -> zalronorApiHttpStatusTool.handledUnauthorized()
                        else -> actions.onGetProviderLinkUrlError(R.string.unexpected_error)
                    }
                })

        screenSubscriptions.add(subscription)
    }

    private fun activateProviderAndSetLoadingState(provider: Providers) {
        val dataSourcesForUi = dataSourcesViewData.value
        // Set chosen provider in process state
        dataSourcesForUi.copy(dataProviders = activateDataProvider(dataSourcesForUi.dataProviders, provider),
                loadingState = ExternalProviderLoadingState).run(dataSourcesViewData::onNext)
    }

    /**
     * This mutates the matching DataSourcesData in place and returns the same objects, so the list
     * already held by the current view data changes before anything is emitted.
     */
    private fun activateDataProvider(dataProviders: List<DataSourcesData>, provider: Providers): List<DataSourcesData> {
        return dataProviders.map { data ->
            if (data.type == provider) {
                data.isActivated = true
            }
            data
        }
    }

    /**
     * Same in-place mutation as activateDataProvider: the old and new view data share the flag
     * change.
     */
    private fun deactivateDataProvider(dataProviders: List<DataSourcesData>, provider: Providers): List<DataSourcesData> {
        return dataProviders.map { data ->
            if (data.type == provider) {
                data.isActivated = false
            }
            data
        }
    }

    /**
     * Save the given [provider] as the default pedometer for steps counting.
     */
    fun saveDefaultPedometer(provider: Providers) {
        // Recomputes the selected index from the model's stored default once saving succeeds; the
        // activated list itself is left unchanged.
        val subscription = model.saveDefaultPedometerParams(provider)
                .observeOn(Schedulers.io())
                .subscribe({
                    val dataSourcesForUi = dataSourcesViewData.value
                    dataSourcesForUi.copy(selectedPedometerProvidersIndex = getSelectedProviderIndex(dataSourcesForUi.activatedDataProviders))
                            .run(dataSourcesViewData::onNext)
                }, {
                    Qlog.e(this, "Impossible to save $provider as default pedometer", it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                })

        subscriptions.add(subscription)
    }

    /**
     * Activate Api connected object(s) associated to the chosen provider.
     * @param provider the connected object provider to be activated
     */
    fun activateConnectedObject(provider: Providers) {
        val forUi = dataSourcesViewData.value
        // Only the step counter gets its activated state and PedometerLoadingState set before the
        // request; other providers were already set during getProviderLinkUrl.
        if (provider == Providers.ZALRONOR) {
            forUi.copy(dataProviders = activateDataProvider(forUi.dataProviders, provider),
                    loadingState = PedometerLoadingState).run(dataSourcesViewData::onNext)
        }
        val subscription = model.activateConnectedObject(provider)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { dataSource ->
                    /**
                     * Provider has been successfully activated on the API side.
                     */
                    // Build list of activated providers
                    val activatedProviders = getActivatedDataProviders() + dataSource
                    val newDataSources = dataSourcesViewData.value.dataProviders.map {
                        if (it.type == provider) {
                            dataSource
                        } else {
                            it
                        }
                    }
                    // With one other provider already active the list holds two entries, so the
                    // user is asked instead of the default being changed without asking.
                    if (activatedProviders.size > 1) {
                        // Ask whether the activated provider should become the default pedometer
                        actions.askPermissionToChangeDefaultPedometerProvider(provider)
                        // Emitted on the main thread after
                        // askPermissionToChangeDefaultPedometerProvider has been called, so the
                        // prompt can appear before the list shows the new provider.
                        dataSourcesViewData.value.copy(dataProviders = newDataSources, activatedDataProviders = activatedProviders,
                                loadingState = NotLoading).run(dataSourcesViewData::onNext)
                    } else {
                        // Only one activated provider: save it as default pedometer
                        val subscription = model.saveDefaultPedometerParams(provider)
                                .observeOn(Schedulers.io())
                                .subscribe({
                                    dataSourcesViewData.value.copy(dataProviders = newDataSources, activatedDataProviders = activatedProviders,
                                            selectedPedometerProvidersIndex = getSelectedProviderIndex(activatedProviders),
                                            loadingState = NotLoading)
                                            .run(dataSourcesViewData::onNext)
                                }, {
                                    Qlog.e(this, "Impossible to save $provider as default pedometer", it)
                                    FirebaseCrashlytics.getInstance().recordException(it)
                                    dataSourcesViewData.value.copy(dataProviders = newDataSources, activatedDataProviders = activatedProviders,
                                            loadingState = NotLoading).run(dataSourcesViewData::onNext)
                                })

                        subscriptions.add(subscription)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Provider activation success
                    val message = when (provider) {
                        Providers.WITHINGS -> R.string.pairing_nokia_health_success
                        Providers.FITBIT -> R.string.pairing_fitbit_success
                        Providers.ZALRONOR -> R.string.pairing_step_counter_success
                        else -> null
                    }
                    actions.onLinkProviderSuccess(message)
                    Qlog.d(this, String.format("%s Data source provider saved!", dataSourcesViewData))
                }, {
                    // Rolls the provider back to deactivated on any failure, including after an
                    // earlier optimistic activation of ZALRONOR.
                    val forUi = dataSourcesViewData.value
                    forUi.copy(dataProviders = deactivateDataProvider(forUi.dataProviders, provider),
                            loadingState = NotLoading).run(dataSourcesViewData::onNext)
                    when (it) {
                        is UnknownHostException -> {
                            actions.onLinkProviderError(R.string.network_error)
                        }
                        is SocketTimeoutException -> {
                            actions.onLinkProviderError(R.string.network_error)
                        }
                        Unauthorized -> zalronorApiHttpStatusTool.handledUnauthorized()
                        else -> actions.onLinkProviderError(R.string.technical_error)
                    }
                })

        subscriptions.add(subscription)
    }

    private fun getActivatedDataProviders(): List<DataSourcesData> =
            if (dataSourcesViewData.hasValue()) {
                dataSourcesViewData.value.activatedDataProviders
            } else {
                listOf()
            }

    /**
     * Returns -1 when no activated provider matches. When the model has no default set for this
     * user, the preferred order is ZALRONOR, then WITHINGS, then FITBIT.
     */
    private fun getSelectedProviderIndex(activatedDataProviders: List<DataSourcesData>): Int {
        val defaultPedometer = if (model.getDefaultPedometer() != null) model.getDefaultPedometer() else null
        val currentDefaultPedometer = model.getDefaultPedometerUser()
        var selectedProviderIndex = -1
        // All three conditions must hold, so a stored default pedometer that belongs to another
        // user falls through to the preference order.
        if (defaultPedometer != null && currentDefaultPedometer != null && model.isDefaultUserOfPedometer()) {
            // Default pedometer is already set. Retrieve its index in the provider list
            for ((index, _) in activatedDataProviders.withIndex()) {
                if (activatedDataProviders[index].type == defaultPedometer) {
                    selectedProviderIndex = index
                    break
                }
            }
        } else {
            // No default pedometer set yet: prefer 'Zalronor', then 'Withings', then 'Fitbit'
            var defaultProviderId: Providers? = null
            if (activatedObjectContains(activatedDataProviders, Providers.ZALRONOR)) {
                defaultProviderId = Providers.ZALRONOR
                // Retrieve index of 'Zalronor' in provider list
                for ((index, _) in activatedDataProviders.withIndex()) {
                    if (activatedDataProviders[index].type == defaultProviderId) {
                        selectedProviderIndex = index
                        break
                    }
                }
            } else if (activatedObjectContains(activatedDataProviders, Providers.WITHINGS)) {
                defaultProviderId = Providers.WITHINGS
                // Retrieve index of 'Withings' in provider list
                for ((index, _) in activatedDataProviders.withIndex()) {
                    if (activatedDataProviders[index].type == defaultProviderId) {
                        selectedProviderIndex = index
                        break
                    }
                }
            } else if (activatedObjectContains(activatedDataProviders, Providers.FITBIT)) {
                defaultProviderId = Providers.FITBIT
                // Retrieve index of 'Fitbit' in provider list
                for ((index, _) in activatedDataProviders.withIndex()) {
                    if (activatedDataProviders[index].type == defaultProviderId) {
                        selectedProviderIndex = index
                        break
                    }
                }
            }
            // Set default pedometer to chosen provider
            if (selectedProviderIndex != -1) {
                // Only reached when a preferred provider was found, so defaultProviderId is
                // non-null here.
                val subscription = model.saveDefaultPedometerParams(defaultProviderId!!)
                        .subscribe({}, {
                            Qlog.e(this, "Impossible to save $defaultProviderId as default pedometer", it)
                            FirebaseCrashlytics.getInstance().recordException(it)
                        })
                subscriptions.add(subscription)
            }
        }
        return selectedProviderIndex
    }

    private fun activatedObjectContains(activatedObjects: List<DataSourcesData>, provider: Providers): Boolean {
        val index = activatedObjects.indexOfFirst { it.type == provider }
        return index != -1
    }

    /**
     * Called when the user backs out of pairing: undoes the optimistic activation and clears the
     * loading state.
     */
    fun providerActivationCanceled(provider: Providers) {
        dataSourcesViewData.value.run {
            copy(dataProviders = deactivateDataProvider(dataProviders, provider), loadingState = NotLoading)
                    .run(dataSourcesViewData::onNext)
        }
    }

    fun removeBleThermometer() {
        // The model is updated first; the view data then hides the thermometer with no wait for a
        // result.
        model.removeBleThermometer()
        dataSourcesViewData.value.run { copy(bleDevicePref = null).run(dataSourcesViewData::onNext) }
    }

    fun activateBleThermometer() {
        dataSourcesViewData.value.run { copy(bleDevicePref = model.getBleThermometer()).run(dataSourcesViewData::onNext) }
    }

    /**
     * Called when the screen is destroyed, so the load and link URL answers no longer reach it.
     */
    fun release() {
        screenSubscriptions.forEach { it.unsubscribe() }
    }

    fun acknowledgeTokenRefreshFailed() {
        val subscription = model.acknowledgeTokenRefreshFailed()
                .observeOn(Schedulers.io())
                .subscribe({}, {
                    Qlog.e(this, "Impossible to acknowledge token refresh failure", it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                })

        subscriptions.add(subscription)
    }

    /**
     * [Inject] [Factory] for a new instance of [DataSourcesViewModel].
     */
    class Factory @Inject constructor(private val modelFactory: DataSourcesModel.Factory,
                                      private val zalronorApiHttpStatusTool: ZalronorApiHttpStatusTool) {

        fun create(userUUID: String, context: Context, actions: ConnectedObjectsActions) =
                DataSourcesViewModel(modelFactory.create(userUUID, context), zalronorApiHttpStatusTool, actions)
    }
}
