/*
 * Calls the user API to create, update and sign in accounts, validate OTPs and reset or replace
 * passwords, and turns each HTTP response into a LoginResult. Creation and login first pass
 * through registerGcm, which may fetch a Firebase push token when the OTP channel is PUSH. The
 * current token and the stored registration fields are mutable state shared by later requests and
 * by configureUser, so registerGcm has to run before the requests that send tokens. Successful
 * creation and update persist the user through the repositories before the result is emitted, and
 * 401 responses are refined by a numeric code parsed from the error body.
 */
package com.zalronor.android.m004_authentification

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zalronor.android.common.api.UserApi
import com.zalronor.android.common.api.UserPayload
import com.zalronor.android.connection.ConnectedUserRepository
import com.zalronor.android.connection.ConnectionService
import com.zalronor.android.connection.UserConnectionData
import com.zalronor.android.errors.NoInternetConnection
import com.zalronor.android.zalronor_user.GCMFields
import com.zalronor.android.zalronor_user.UserCreationData
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.zalronor_user.UserDataPayloads.DeviceId
import com.zalronor.android.zalronor_user.UserDataPayloads.LoginPayload
import com.zalronor.android.zalronor_user.UserDataPayloads.OtpLoginPayload
import com.zalronor.android.zalronor_user.UserRepository
import com.zalronor.android.tools.AppTools

import java.util.UUID

import javax.inject.Inject

import okhttp3.ResponseBody

import org.joda.time.LocalDate

import rx.Observable
import rx.schedulers.Schedulers

class AuthentificationModel @Inject constructor(
        private val context: Context,
        private val userApi: UserApi,
        private val firebaseRepository: FirebaseRepository,
        private val connectedUserRepository: ConnectedUserRepository,
        private val userRepository: UserRepository,
        private val tools: AppTools
) {
    /**
     * Push token for this session, set by registerGcm or moved over from the stored id by
     * needGcmRegistration, and handed to configureUser.
     */
    internal var currentGcmId: String? = null
    /**
     * Only this in-memory copy is changed here: once the stored id has become the current token,
     * it is replaced by a copy with oldGcmRegistrationId cleared, so the same token is not also
     * sent as the previous one.
     */
    internal var gcmFields: GCMFields = userRepository.getGcmRegistrationFields()
    /**
     * These three repository loads run once, when the model is constructed.
     */
    val lastConnectedUser = userRepository.loadUserInfo()
    val connectedUser = connectedUserRepository.loadConnectedUser()
    val connectionData = connectedUserRepository.loadUserConnectionData()

    /**
     * For example, a 201 on the PUSH channel yields WaitingForOTP and on any other channel
     * NeedManualOTP, a 401 whose error code is 2 yields WrongDeviceId, a 409 yields
     * AccountAlreadyExists, and every other outcome yields TechnicalError.
     */
    fun createNewAccount(userData: UserData, activationKey: String?, otpChannel: OTPChannel): Observable<LoginResult> {
        // This mutates the caller's userData, so the same uuid is used in the request path and in
        // the locally stored copy.
        userData.uuid = UUID.randomUUID().toString()
        return registerGcm(otpChannel)
                .flatMap {
                    val data = UserCreationData(userData)
                    // A DeviceId is attached only when some push token exists, old or current;
                    // with neither, the account is created without device information or an
                    // activation key.
                    if (gcmFields.oldGcmRegistrationId != null || currentGcmId != null) {
                        data.deviceId = DeviceId()
                        data.setActivationKey(activationKey)
                        data.deviceId.currentPushToken = currentGcmId
                        data.deviceId.previousPushToken = gcmFields.oldGcmRegistrationId
                    }
                    // The channel is sent as its lowercased enum name, for example PUSH becomes
                    // push.
                    userApi.createUserAccount(userData.uuid, data, otpChannel.name.lowercase())
                }
                .flatMap {
                    // The upsert result is discarded and the original response is passed on, so
                    // the final mapping still sees the HTTP status code.
                    if (it.code() == 201) {
                        userData.contractType = null
                        userRepository.upsert(userData)
                                .map { _ -> it }
                    } else Observable.just(it)
                }
                .map {
                    val result: LoginResult = when {
                        it.code() == 201 -> when (otpChannel) {
                            OTPChannel.PUSH -> WaitingForOTP
                            else -> NeedManualOTP
                        }
                        // An unreadable or missing error body gives -1, which falls through to
                        // TechnicalError.
                        it.code() == 401 -> when (extractErrorBody(it.errorBody())) {
                            2 -> WrongDeviceId
                            else -> TechnicalError
                        }
                        it.code() == 409 -> AccountAlreadyExists
                        else -> TechnicalError
                    }
                    result
                }
    }

    /**
     * secureToken must be non-null because it is asserted with !!. On a 200, a UserConnectionData
     * dated today is stored before UpdateAccountSucceed is emitted with the same payload.
     */
    fun updateUserAccount(payload: UserPayload): Observable<LoginResult> =
            userApi.updateUserAccount(payload.user.uuid, payload.secureToken!!, payload.user)
                    .flatMap {
                        if (it.code() == 200) {
                            val data = UserConnectionData(payload.user, LocalDate.now(), payload.secureToken, payload.user.zalronorServices)
                            connectedUserRepository.updateConnectedUser(payload.user, data)
                                    .map { _ -> it }
                        } else Observable.just(it)
                    }
                    .map {
                        val result: LoginResult = when {
                            it.code() == 200 -> UpdateAccountSucceed(payload)
                            it.code() == 401 -> when (extractErrorBody(it.errorBody())) {
                                1 -> WrongCredentials
                                2 -> WrongDeviceId
                                else -> TechnicalError
                            }
                            else -> TechnicalError
                        }
                        result
                    }

    /**
     * Unlike account creation, success here is a 200, nothing is stored locally, and both previous
     * and current push tokens travel in the LoginPayload.
     */
    fun authenticate(email: String, password: String, otpChannel: OTPChannel): Observable<LoginResult> = registerGcm(otpChannel)
            .flatMap {
                // This is built after registerGcm has emitted, so currentGcmId and any cleared old
                // id are already up to date.
                val payload = LoginPayload(password, gcmFields.oldGcmRegistrationId, currentGcmId)
                userApi.login(email, payload, otpChannel.name.lowercase())
            }
            .map {
                val result: LoginResult = when {
                    it.code() == 200 -> when (otpChannel) {
                        OTPChannel.PUSH -> WaitingForOTP
                        else -> NeedManualOTP
                    }
                    it.code() == 401 -> when (extractErrorBody(it.errorBody())) {
                        1 -> WrongCredentials
                        2 -> WrongDeviceId
                        else -> TechnicalError
                    }
                    else -> TechnicalError
                }
                result
            }

    /**
     * Emits the current token, which may be null, when the channel is not PUSH or no registration
     * is needed. Otherwise the stream fails with NoInternetConnection when offline, with
     * CheckPlayServiceFailed carrying the status code, or with GcmRegistrationFailed when fetching
     * the token errors.
     */
    fun registerGcm(otpChannel: OTPChannel): Observable<String?> {
        // Because of the short-circuit, needGcmRegistration and its side effect of moving the
        // stored id into currentGcmId only run for PUSH.
        val needRegistration = otpChannel == OTPChannel.PUSH && needGcmRegistration()
        return when {
            needRegistration && !tools.isNetworkAvailable(context) -> Observable.error(NoInternetConnection)
            needRegistration -> {
                val playServicesResult = checkPlayServices()
                when (playServicesResult) {
                    ConnectionResult.SUCCESS -> firebaseRepository.getRegistrationToken()
                            .doOnNext {
                                currentGcmId = it
                                // If Firebase returns the same token as the stored id X,
                                // currentGcmId becomes X and the old id becomes null, so X is not
                                // sent twice.
                                if (currentGcmId != null && currentGcmId == gcmFields.oldGcmRegistrationId)
                                    gcmFields = gcmFields.copy(oldGcmRegistrationId = null)
                            }
                            .onErrorResumeNext { Observable.error(GcmRegistrationFailed) }
                    else -> Observable.error(CheckPlayServiceFailed(playServicesResult))
                }
            }
            else -> Observable.just(currentGcmId)
        }
    }


    /**
     * A 401 here always means WrongOTP, and the error body is not parsed.
     */
    fun validateOTP(email: String, otp: String): Observable<LoginResult> = userApi.otpV2Login(email, OtpLoginPayload(otp))
            .subscribeOn(Schedulers.io())
            .map {
                val result: LoginResult = when (it.code()) {
                    200 -> {
                        // A 200 with no body is treated as a technical error; the secure token
                        // comes from the X-Zalronor-secure-token header.
                        it.body()?.let { body -> LoginSucceed(UserPayload(body.toUser(), it.headers().get("X-Zalronor-secure-token"))) }
                                ?: TechnicalError
                    }
                    401 -> WrongOTP
                    else -> TechnicalError
                }
                result
            }


    /**
     * This passes whatever push token the earlier calls left in currentGcmId, which is null if
     * none was obtained.
     */
    fun configureUser(userPayload: UserPayload) = connectedUserRepository.initialize(userPayload, currentGcmId)

    /**
     * A 401 is read as UnknownEmail, without parsing the error body.
     */
    fun resetPassword(email: String): Observable<LoginResult> = userApi.requestNewPassword(email)
            .subscribeOn(Schedulers.io())
            .map {
                when (it.code()) {
                    200 -> ResetPasswordSucceed
                    401 -> UnknownEmail
                    else -> TechnicalError
                }
            }

    /**
     * Only the password part of the user is sent, via onlyPassword, and every non-200 response
     * becomes ReplacePasswordFailed.
     */
    fun replaceTemporaryPassword(userPayload: UserPayload): Observable<LoginResult> = userApi.replacePassword(userPayload.user.uuid, userPayload.secureToken
            ?: "", userPayload.user.onlyPassword())
            .subscribeOn(Schedulers.io())
            .map { response ->
                when {
                    response.code() == 200 -> {
                        // This changes the caller's user object, so the payload passed on no
                        // longer has isRecovery set.
                        userPayload.user.isRecovery = false
                        ReplacePasswordSucceed(userPayload)
                    }
                    else -> ReplacePasswordFailed
                }
            }


    /**
     * Example: a stored id X with appVersion 240 gives currentGcmId X, clears the stored id and
     * returns false, while with appVersion 200 it returns true and leaves both untouched.
     */
    internal fun needGcmRegistration(): Boolean {
        return when {
            currentGcmId != null -> false
            // A stored registration id is reused only when saved by app version 235 or later
            gcmFields.oldGcmRegistrationId != null && 235 <= gcmFields.appVersion -> {
                currentGcmId = gcmFields.oldGcmRegistrationId
                gcmFields = gcmFields.copy(oldGcmRegistrationId = null)
                false
            }
            else -> true
        }
    }

    /**
     * Emulators skip the check. Otherwise the availability status code is returned as-is, so
     * callers can report it through CheckPlayServiceFailed.
     */
    private fun checkPlayServices(): Int {
        if (tools.isEmulator()) return ConnectionResult.SUCCESS
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (result != ConnectionResult.SUCCESS) {
            //TODO Use Google API availability to check if Play Service should be updated !
            return result
        }
        return ConnectionResult.SUCCESS
    }

    /**
     * string() consumes the OkHttp body, so it can be read only once per response. If the body is
     * null or getErrorResult gives back no code, the result is -1.
     */
    private fun extractErrorBody(responseBody: ResponseBody?): Int = ConnectionService.getErrorResult(responseBody?.string() ?: "")?.code ?: -1

}
