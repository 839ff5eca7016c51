/*
 * Runs the sign-in, sign-up and password-recovery flow as a step machine that publishes immutable
 * AuthentificationViewData snapshots (screen, error, loading) through viewData. Public input
 * methods validate fields, call the model's Rx operations and react to typed results. A
 * StepsHistory built for the current lane picks the next step. goToNextStep stores the payload,
 * then navigate either publishes a screen, starts a model call whose success calls goToNextStep
 * again, or hands off to AuthentificationActions. userPayload is the state shared between steps
 * and is reset on every lane change; every subscription is kept in a list and unsubscribed in
 * finalize.
 */
package com.zalronor.android.m004_authentification

import android.content.Intent
import com.zalronor.android.R
import com.zalronor.android.analytics.AuthentificationEvent
import com.zalronor.android.analytics.ZalronorAnalytics
import com.zalronor.android.common.api.UserPayload
import com.zalronor.android.connection.OTPChannelChooser
import com.zalronor.android.connection.validator.EmailValidator
import com.zalronor.android.connection.validator.PasswordValidator
import com.zalronor.android.errors.NoInternetConnection
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.zalronor_user.UserGender
import com.zalronor.android.zalronor_user.UserPhysicalActivity
import com.zalronor.android.tools.DataValidator
import com.zalronor.android.tools.Qlog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import org.joda.time.LocalDate
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

/**
 * activationKey and sessionExpired come from the launching intent through Factory. activationKey
 * is only forwarded to account creation, and sessionExpired only adds an error block to the
 * initial sign-in screen when no connection data exists.
 */
class AuthentificationViewModel(
    private val actions: AuthentificationActions,
    private val activationKey: String?,
    private val sessionExpired: Boolean,
    private val model: AuthentificationModel,
    private val emailValidator: EmailValidator,
    private val dataValidator: DataValidator,
    private val otpChannelChooser: OTPChannelChooser,
    private val analytics: ZalronorAnalytics) {

    /**
     * Each emission is a full snapshot, not a delta. The helpers below read value and emit a copy,
     * so they rely on a snapshot having already been emitted; the subject replays the latest one
     * to new subscribers.
     */
    val viewData: BehaviorSubject<AuthentificationViewData> = BehaviorSubject.create()

    private val passwordValidator: PasswordValidator = PasswordValidator()
    private val subscriptions: MutableList<Subscription> = arrayListOf()

    /**
     * Although lateinit, it is assigned by setUpLane as the first step of init, so it exists
     * before any public method runs. Each lane change replaces it rather than mutating it, which
     * drops the previous back stack.
     */
    internal lateinit var history: StepsHistory
    @JvmField
    var userPayload: UserPayload = UserPayload(UserData(), null)

    init {
        // Set up before subscribing so updateSignInSteps and goToNextStep in the connected-user
        // branch find a history to work on.
        setUpLane(AuthentificationLane.SIGN_IN)
        // doOnCompleted runs whether or not data was emitted, so the last-connected-user lookup
        // is skipped when connection data was emitted. With no data, flatMap never fires, and the
        // sign-in screen prefilled with the last user's mail is the only output.
        var hasConnectionData = false
        val subscription = model.connectionData.doOnNext { hasConnectionData = true }.doOnCompleted {
            if (hasConnectionData) return@doOnCompleted
            Qlog.d(this@AuthentificationViewModel, "no connection data")
            // observeOn(io) means this sign-in snapshot is emitted from an io thread. The lookup
            // prefills only the mail field; a failed lookup still shows an empty sign-in screen.
            val lastConnectedSubscription = model.lastConnectedUser.observeOn(Schedulers.io()).subscribe({ userData ->
                val error = if (sessionExpired) ErrorBlock(R.string.session_expired_title, R.string.session_expired_message, emptySet())
                else null
                viewData.onNext(AuthentificationViewData(screen = SignInScreen(userData.mail), error = error))
            }, { e ->
                Qlog.e(this@AuthentificationViewModel, "Error loading last connected user", e)
                viewData.onNext(AuthentificationViewData(screen = SignInScreen(null)))
            })
            subscriptions.add(lastConnectedSubscription)
        }.flatMap { data -> model.connectedUser.map { user -> Pair(user, data) } }.subscribe({
            Qlog.d(this@AuthentificationViewModel, "there is a connected user which may have missing configuration steps")
            // Steps are trimmed before navigating, so a user with a completed profile skips the
            // profile screens when the session is restored.
            updateSignInSteps(it.first)
            userPayload = UserPayload(it.first, it.second.getSecureToken())
            goToNextStep(userPayload)
        }, { e ->
            Qlog.e(this@AuthentificationViewModel, "fatal exception", e)
            // Any error in the chain, including one from connectedUser, falls back to an empty
            // sign-in screen.
            viewData.onNext(AuthentificationViewData(screen = SignInScreen(null)))
        })
        subscriptions.add(subscription)
    }

    private fun setUpLane(lane: AuthentificationLane) {
        history = StepsHistory(lane)
        userPayload = UserPayload(UserData(), null)
    }

    fun submitCredential(email: String, password: String) {
        // A fresh SIGN_IN lane resets history and payload, so a retry after a failed attempt
        // starts again from the first step.
        setUpLane(AuthentificationLane.SIGN_IN)

        // Missing fields are reported together, while format checks report only the first failure.
        // Example: empty email and empty password give one block flagging both fields; empty
        // password with a malformed email flags only PASSWORD.
        resetValidationResultIfNeeded()
        val missingFields: MutableSet<AuthentificationFields> = mutableSetOf()
        if (StringUtils.isEmpty(email))
            missingFields.add(AuthentificationFields.EMAIL)
        if (StringUtils.isEmpty(password))
            missingFields.add(AuthentificationFields.PASSWORD)
        if (!missingFields.isEmpty()) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.login_activity_error_all_mandatory, missingFields))

        } else if (!emailValidator.validate(email)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title,
                    R.string.login_activity_error_invalid_email, setOf(AuthentificationFields.EMAIL)))

        } else if (!passwordValidator.validate(password)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.login_activity_error_invalid_password, setOf(AuthentificationFields.PASSWORD)))

        } else {
            showLoading()

            // The channel is chosen before the request so that a PUSH receiver is registered
            // before the server can send the code.
            val otpChannel = chooseOTPChannelAndRegisterReceiverIfNeeded(email)

            // Results arrive on the main thread. NeedManualOTP dismisses loading and shows the
            // code entry screen, while WaitingForOTP keeps loading visible and lets actions wait
            // for a pushed code. Both branches store mail and password in userPayload, which
            // goBack and goBackTo reuse.
            val subscription = model.authenticate(email, password, otpChannel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        if (result is NeedManualOTP) {
                            dismissLoading()
                            userPayload = initUserPayload(email, password)
                            publishNextScreen(ManualOTPScreen(email))

                        } else if (result is WaitingForOTP) {
                            userPayload = initUserPayload(email, password)
                            actions.waitForOTP(email)

                        } else if (result is WrongCredentials) {
                            // publishError also clears the loading state, so these alerts replace
                            // the spinner in one emission.
                            publishError(Alert(R.string.connection_error_network, R.string.login_activity_error_failed_auth))

                        } else if (result is WrongDeviceId) {
                            publishError(Alert(R.string.unauthorized_alert_token_title,
                                    R.string.unauthorized_alert_contact_support_message, "UNAUTHORIZED_ALERT_FRAGMENT"))

                        } else if (result is TechnicalError) {
                            publishError(Alert(R.string.connection_error_network, R.string.technical_error))

                        }
                    }, { e ->
                        Qlog.e(this@AuthentificationViewModel, "", e)
                        // publishException decides which alert the user sees, based on the
                        // exception type.
                        publishException(e, "Error authenticating user with email $email")
                    })
            subscriptions.add(subscription)

        }
    }

    /**
     * No request is made here. Once every check passes, the validated mail and password become a
     * new payload and the sign-up lane advances. Checks run in this order: missing fields, email
     * format, password rule, confirmation match, CGU, health consent. Only the first failure after
     * the missing-field check is shown.
     */
    fun collectCredentials(email: String, password: String, confirmationPassword: String,
                                  cguChecked: Boolean, healthDataConsentChecked: Boolean) {
        resetValidationResultIfNeeded()
        val missingFields: MutableSet<AuthentificationFields> = mutableSetOf()
        if (StringUtils.isEmpty(email))
            missingFields.add(AuthentificationFields.EMAIL)
        if (StringUtils.isEmpty(password))
            missingFields.add(AuthentificationFields.PASSWORD)
        if (StringUtils.isEmpty(confirmationPassword))
            missingFields.add(AuthentificationFields.CONFIRMATION_PASSWORD)
        if (!missingFields.isEmpty()) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.login_activity_error_all_mandatory, missingFields))

        } else if (!emailValidator.validate(email)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.login_activity_error_invalid_email, setOf(AuthentificationFields.EMAIL)))

        } else if (!passwordValidator.validate(password)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.login_activity_error_invalid_password, setOf(AuthentificationFields.PASSWORD)))

        } else if (!passwordValidator.match(password, confirmationPassword)) {
            // A mismatch flags both password fields, because either one may be the wrong one.
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.register_activity_error_confirmation_no_match, setOf(AuthentificationFields.PASSWORD, AuthentificationFields.CONFIRMATION_PASSWORD)))

        } else if (!cguChecked) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.cgu_error_text, setOf(AuthentificationFields.CGU)))

        } else if (!healthDataConsentChecked) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.consent_health_data_error_text, setOf(AuthentificationFields.HEALTH_DATA_CONSENT)))

        } else {
            goToNextStep(initUserPayload(email, password))
        }
    }

    /**
     * Reached from navigate at the CREATE_USER_ACCOUNT step. Every failure branch moves history
     * back to the previous screen before alerting, so the user lands on the form again.
     */
    internal fun createNewAccount(user: UserData) {
        showLoading()

        val otpChannel = chooseOTPChannelAndRegisterReceiverIfNeeded(user.mail)

        // activationKey is passed through as received from the intent and may be null.
        val subscription = model.createNewAccount(user, activationKey, otpChannel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result is NeedManualOTP) {
                        dismissLoading()
                        publishNextScreen(ManualOTPScreen(user.mail))

                    } else if (result is WaitingForOTP) {
                        // With a pushed code, loading stays visible while actions waits for it.
                        actions.waitForOTP(user.mail)

                    } else if (result is WrongDeviceId) {
                        history.goBackToLastScreen()
                        publishError(Alert(R.string.unauthorized_alert_token_title, R.string.unauthorized_alert_contact_support_message, "UNAUTHORIZED_ALERT_FRAGMENT"))

                    } else if (result is AccountAlreadyExists) {
                        history.goBackToLastScreen()
                        publishError(Alert(R.string.connection_error_network, R.string.error_account_exist, "CONFLICT_ALERT_FRAGMENT"))

                    } else {
                        history.goBackToLastScreen()
                        publishError(Alert(R.string.connection_error_network, R.string.create_account_error))
                    }
                }, { e ->
                    history.goBackToLastScreen()
                    publishException(e, "Cannot create account for user ${user.uuid}")
                })
        subscriptions.add(subscription)

    }

    /**
     * On success the returned payload, not the one passed in, feeds the next step. observeOn(io)
     * means that next step starts off the main thread.
     */
    private fun updateUserAccount(payload: UserPayload) {
        val subscription = model.updateUserAccount(payload).observeOn(Schedulers.io()).subscribe({ result ->
            if (result is UpdateAccountSucceed) {
                goToNextStep(result.payload)
            } else if (result is WrongDeviceId) {
                history.goBackToLastScreen()
                publishError(Alert(R.string.unauthorized_alert_token_title, R.string.unauthorized_alert_contact_support_message))
            } else {
                history.goBackToLastScreen()
                publishError(Alert(null, R.string.update_account_error))
            }
        }, { e ->
            history.goBackToLastScreen()
            publishException(e, "Error updating account")
        })
        subscriptions.add(subscription)
    }

    /**
     * Only PUSH registers a receiver; any other channel is returned unchanged.
     */
    private fun chooseOTPChannelAndRegisterReceiverIfNeeded(email: String): OTPChannel {
        val otpChannel = otpChannelChooser.getOTPChannel()
        if (otpChannel == OTPChannel.PUSH) {
            actions.registerOTPReceiver(email)
        }
        return otpChannel
    }

    fun validateOTP(login: String, otp: String) {
        // An earlier refusal whose alert was dismissed without OK would otherwise be shown again
        // with the loading state.
        resetValidationResultIfNeeded()

        // An existing loading state, such as one kept while waiting for a pushed code, keeps its
        // own title and message instead of being replaced by the defaults.
        if (viewData.value.isLoading is NotLoading)
            showLoading()

        // The map runs before the subscriber so that steps are trimmed before goToNextStep reads
        // the next step. Trimming applies only in the SIGN_IN lane.
        val subscription = model.validateOTP(login, otp)
                .observeOn(AndroidSchedulers.mainThread())
                .map { result ->
                    if (result is LoginSucceed && (history.lane == AuthentificationLane.SIGN_IN))
                        updateSignInSteps(result.payload.user)

                    result
                }
                .subscribe({ result ->
                    dismissLoading()
                    if (result is LoginSucceed) {
                        // The push receiver is unregistered only on success. The login's payload,
                        // which carries the token, then replaces userPayload.
                        actions.unregisterPushReceiver()
                        goToNextStep(result.payload)
                    } else if (result is WrongOTP) {
                        // The same WrongOTP result shows an authentication failure in SIGN_IN and
                        // the account creation error in any other lane.
                        publishError(Alert(R.string.connection_error_network,
                            if (history.lane == AuthentificationLane.SIGN_IN) R.string.login_activity_error_failed_auth else R.string.create_account_error,
                            "UNAUTHORIZED_ALERT_FRAGMENT"))
                    } else {
                        publishError(Alert(R.string.connection_error_network, R.string.technical_error))
                    }
                }, { e -> publishException(e, "Error validating OTP") }
                )
        subscriptions.add(subscription)
    }

    /**
     * This is the single way to advance. The payload is stored first so that navigate and any
     * later goBack or goBackTo see it.
     */
    private fun goToNextStep(payload: UserPayload) {
        userPayload = payload
        navigate(history.nextStep, payload)
    }

    /**
     * Screen steps only swap viewData.screen. Account, configuration and welcome steps start work
     * or hand off to actions, and their outcome decides the following step.
     */
    private fun navigate(step: AuthentificationStep, payload: UserPayload) {
        when (step) {
            AuthentificationStep.ENTER_CREDENTIALS -> publishNextScreen(SignInScreen(payload.user.mail))

            AuthentificationStep.FORGOT_PASSWORD -> publishNextScreen(RecoverPasswordScreen(payload.user.mail))

            AuthentificationStep.COLLECT_CREDENTIALS -> publishNextScreen(SignUpScreen(payload))

            AuthentificationStep.COLLECT_PERSONAL_INFORMATION -> publishNextScreen(CollectPersonalInformationScreen(payload))

            AuthentificationStep.REPLACE_PASSWORD -> publishNextScreen(ReplaceTemporaryPasswordScreen(payload))

            AuthentificationStep.CREATE_USER_ACCOUNT -> createNewAccount(payload.user)

            AuthentificationStep.UPDATE_USER_ACCOUNT -> updateUserAccount(payload)

            AuthentificationStep.CONFIGURE_USER -> configureUser(payload)

            AuthentificationStep.USER_WELCOME -> actions.openUserWelcomeScreen()

            AuthentificationStep.END -> {

                // END logs LOGIN only for SIGN_IN; every other lane, FORGOT_PASSWORD included,
                // logs SIGN_UP.
                if (history.lane == AuthentificationLane.SIGN_IN)
                    analytics.logEvent(AuthentificationEvent.LOGIN)
                else
                    analytics.logEvent(AuthentificationEvent.SIGN_UP)

                actions.openHomeActivity(payload.user)
            }
        }
    }


    /**
     * Only the screen changes; any current error and loading state carry over.
     */
    private fun publishNextScreen(nextScreen: AuthentificationScreen) {
        val value = viewData.value
        viewData.onNext(value.copy(screen = nextScreen))
    }

    /**
     * All five presence checks are gathered into one block. Birthday and height validity are
     * checked only once every field is present.
     */
    fun collectPersonalInformation(gender: UserGender?, name: String, birthday: LocalDate?,
                                          height: Int?, activityLevel: UserPhysicalActivity?) {
        resetValidationResultIfNeeded()
        val missingFields = mutableSetOf<AuthentificationFields>()
        if (gender == null)
            missingFields.add(AuthentificationFields.GENDER)
        if (StringUtils.isEmpty(name))
            missingFields.add(AuthentificationFields.NAME)
        if (birthday == null)
            missingFields.add(AuthentificationFields.BIRTHDAY)
        if (height == null)
            missingFields.add(AuthentificationFields.HEIGHT)
        if (activityLevel == null)
            missingFields.add(AuthentificationFields.ACTIVITY_LEVEL)

        if (!missingFields.isEmpty()) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.register_activity_error_all_fields_mandatory, missingFields))

        } else if (!dataValidator.isBirthDateValid(birthday)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.register_activity_error_invalid_birthdate, setOf(AuthentificationFields.BIRTHDAY)))

        } else if (!dataValidator.isHeightValid(height)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.register_activity_error_invalid_height, setOf(AuthentificationFields.HEIGHT)))

        } else {
            // The shared payload's user is mutated in place, which keeps the mail, password and
            // token collected by earlier steps.
            userPayload.user.gender = gender
            userPayload.user.name = name
            userPayload.user.birthday = birthday
            // Height is entered in whole centimetres and stored in metres: 175 becomes 1.75. The
            // non-null assertion holds because null heights were rejected above.
            userPayload.user.height = height!!.toDouble() / 100
            userPayload.user.physicalActivity = activityLevel
            goToNextStep(userPayload)
        }
    }


    /**
     * Uses messages specific to password recovery for an empty or malformed email.
     */
    fun submitPasswordReset(email: String) {
        resetValidationResultIfNeeded()
        if (StringUtils.isEmpty(email)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.password_recovery_missing_email_error_message, setOf(AuthentificationFields.EMAIL)))

        } else if (!emailValidator.validate(email)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.password_recovery_invalid_email_error_message, setOf(AuthentificationFields.EMAIL)))

        } else {
            // Uses its own loading message. Only the success branch dismisses loading directly;
            // the error branches clear it through publishError.
            resetPasswordLoading()
            val subscription = model.resetPassword(email).observeOn(Schedulers.io()).subscribe({ result ->
                if (result is ResetPasswordSucceed) {
                    dismissLoading()
                    // Keeps the mail on the recovery lane's payload built by
                    // openRecoverPasswordScreen.
                    userPayload.user.mail = email
                    actions.passwordResetSucceed()
                } else if (result is UnknownEmail) {
                    publishError(Alert(R.string.password_recovery_other_error, R.string.password_recovery_unknown_email_address))
                } else if (result is TechnicalError) {
                    publishError(Alert(R.string.connection_error_network, R.string.technical_error))
                }
            },
                    { e -> publishException(e, "Error resetting password") })
            subscriptions.add(subscription)
        }
    }

    /**
     * Both inputs are nullable. StringUtils.isEmpty treats null as empty, so a null is reported as
     * a missing field.
     */
    fun replaceTemporaryPassword(password: String?, confirmPassword: String?) {
        resetValidationResultIfNeeded()
        val missingFields: MutableSet<AuthentificationFields> = mutableSetOf()
        if (StringUtils.isEmpty(password))
            missingFields.add(AuthentificationFields.PASSWORD)
        if (StringUtils.isEmpty(confirmPassword))
            missingFields.add(AuthentificationFields.CONFIRMATION_PASSWORD)
        if (!missingFields.isEmpty()) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.replace_password_error_all_fields_mandatory, missingFields))

        } else if (!passwordValidator.validate(password)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.wrong_password_alert_message, setOf(AuthentificationFields.PASSWORD)))

        } else if (!passwordValidator.match(password, confirmPassword)) {
            publishError(ErrorBlock(R.string.input_error_block_default_title, R.string.wrong_password_confirmation_alert_message, setOf(AuthentificationFields.PASSWORD, AuthentificationFields.CONFIRMATION_PASSWORD)))

        } else {
            // The new password is set on the current payload, which carries the token from login,
            // before the request is sent.
            userPayload.user.password = password
            // Loading is shown with no title and the update message instead of the OTP defaults.
            showLoading(null, R.string.updating_user_message)

            val subscription =
                    model.replaceTemporaryPassword(userPayload).observeOn(Schedulers.io())
                            .subscribe(
                                    { result ->
                                        if (result is ReplacePasswordSucceed)
                                            goToNextStep(result.payload)
                                        else
                                            publishError(Alert(null, R.string.update_account_error))
                                    },
                                    { e -> publishException(e, "Error chen replacing temporary password") }
                            )
            subscriptions.add(subscription)
        }
    }

    /**
     * Builds a fresh user with only credentials and no token, so nothing from a previous payload
     * leaks in.
     */
    private fun initUserPayload(email: String, password: String): UserPayload {
        var user = UserData()
        user.mail = email
        user.password = password
        return UserPayload(user, null)
    }

    private fun initUserPayload(): UserPayload {
        var user = UserData()
        return UserPayload(user, null)
    }

    /**
     * doOnNext publishes the sync toast through publishError, which also clears loading, before
     * the subscriber advances. The next payload's token comes from the pair's second element.
     */
    private fun configureUser(payload: UserPayload) {
        val subscription =
                model.configureUser(payload).observeOn(Schedulers.io())
                        .doOnNext { publishError(ToastMessage(R.string.sync_info_after_login)) }
                        .subscribe(
                                { successPayload ->
                                    goToNextStep(UserPayload(successPayload.first, successPayload.second.getSecureToken()))
                                },
                                { e ->
                                    history.goBackToLastScreen()
                                    publishException(e, "Error configuring user")
                                }
                        )
        subscriptions.add(subscription)
    }

    /**
     * Edits the current lane's step list, so history must already be set up. isProfileCompleted is
     * compared with true, so a null counts as incomplete. Example: a completed, non-recovery user
     * loses four steps (personal information, account update, welcome and password replacement).
     */
    internal fun updateSignInSteps(user: UserData) {
        if (user.isProfileCompleted == true) {
            history.steps.remove(AuthentificationStep.COLLECT_PERSONAL_INFORMATION)
            history.steps.remove(AuthentificationStep.UPDATE_USER_ACCOUNT)
            history.steps.remove(AuthentificationStep.USER_WELCOME)
        }
        if (!user.isRecovery) {
            history.steps.remove(AuthentificationStep.REPLACE_PASSWORD)
        }
    }

    /**
     * The exception is always logged first. Network-type failures show the network alert, a Play
     * Services check failure is handed to actions with its resultCode and publishes nothing, and
     * anything else shows the generic technical error.
     */
    internal fun publishException(exception: Throwable?, messageForCrashlitycs: String) {
        Qlog.e(this@AuthentificationViewModel, messageForCrashlitycs, exception)

        if ((exception is UnknownHostException || exception is SocketTimeoutException || exception is NoInternetConnection))
            publishError(Alert(R.string.connection_error_network, R.string.network_error))

        else if (exception is GcmRegistrationFailed)
            publishError(Alert(R.string.gcm_dialog_title, R.string.gcm_dialog_message))

        else if (exception is CheckPlayServiceFailed)
            actions.checkPlayServiceFailed(exception.resultCode)

        else
            publishError(Alert(R.string.connection_error_network, R.string.technical_error))
    }

    /**
     * Error and loading are set in the same emission, so a spinner never stays visible under an
     * error.
     */
    private fun publishError(error: ErrorType) {
        val value = viewData.value
        viewData.onNext(value.copy(error = error, isLoading = NotLoading))
    }

    fun dismissLoading() {
        val value = viewData.value
        // When nothing is loading, no snapshot is emitted, so subscribers see no duplicate.
        if (value.isLoading != NotLoading)
            viewData.onNext(value.copy(isLoading = NotLoading))
    }

    /**
     * The defaults are the OTP progress texts, used by sign-in and account creation;
     * replaceTemporaryPassword passes a null title.
     */
    private fun showLoading(title: Int? = R.string.gcm_otp_progress_title, message: Int = R.string.gcm_otp_progress_message) {
        val value = viewData.value
        viewData.onNext(value.copy(isLoading = Loading(title, message)))
    }

    private fun resetPasswordLoading() {
        val value = viewData.value
        viewData.onNext(value.copy(isLoading = Loading(null, R.string.password_recovery_progress)))
    }

    fun resetValidationResultIfNeeded() {
        val value = viewData.value
        // Emits only when an error is actually set, so calling this before every validation costs
        // nothing otherwise.
        if (value.error != null)
            viewData.onNext(value.copy(error = null))
    }


    /**
     * Switching lane resets history and payload, then the sign-up lane advances from an empty
     * user.
     */
    fun openSignUpScreen() {
        setUpLane(AuthentificationLane.SIGN_UP)
        resetValidationResultIfNeeded()
        goToNextStep(initUserPayload())
    }

    /**
     * The typed mail is carried into the recovery screen so the user need not enter it again.
     */
    fun openRecoverPasswordScreen(email: String) {
        resetValidationResultIfNeeded()

        setUpLane(AuthentificationLane.FORGOT_PASSWORD)
        var payload = initUserPayload()
        payload.user.mail = email
        goToNextStep(payload)
    }

    /**
     * Runs when the JVM finalizes this object and unsubscribes every recorded subscription.
     */
    protected fun finalize() {
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
    }

    fun goBack() {
        // Acts only on back-navigable steps, and only when history reports that it moved. It then
        // re-runs navigate for the current step with the stored payload, so a step that calls the
        // model would start that call again.
        if (history.currentStep.isBackNavigable && history.goBackToLastScreen())
            navigate(history.currentStep, userPayload)
    }

    fun goBackTo(step: AuthentificationStep) {
        // goto returns the step to render, which is run with the stored payload.
        navigate(history.goto(step), userPayload)
    }

    fun openCGU() {
        publishNextScreen(CGUScreen)
    }


    /**
     * Holds the injected dependencies; create adds the per-launch actions and intent extras.
     */
    class Factory @Inject constructor(
            private val model: AuthentificationModel,
            private val emailValidator: EmailValidator,
            private val dataValidator: DataValidator,
            private val otpChannelChooser: OTPChannelChooser,
            private val analytics: ZalronorAnalytics) {

        fun create(actions: AuthentificationActions, intent: Intent): AuthentificationViewModel {
            // A missing key extra yields null, and a missing session flag defaults to false.
            val activationKey = intent.getStringExtra("ZALRONOR_ACTIVATION_KEY")
            val sessionExpired = intent.getBooleanExtra("INTENT_EXTRA_SESSION_EXPIRED", false)
            return AuthentificationViewModel(
                    actions,
                    activationKey,
                    sessionExpired,
                    model,
                    emailValidator,
                    dataValidator,
                    otpChannelChooser,
                    analytics)
        }

    }

}
