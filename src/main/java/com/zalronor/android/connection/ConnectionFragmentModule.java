/*
 * Lists the seven fragment types of the connection screens that take part in Android injection.
 * Each annotated method stands for one injector subcomponent, of the shape spelled out in the
 * ConnectionFragmentModule_Bind classes, keyed by that fragment's class. The methods have no body
 * and are never called; only their return types matter.
 */
package com.zalronor.android.connection;

import com.zalronor.android.connection.authentication.ConnectionFragment;
import com.zalronor.android.connection.authentication.EmailOtpFragment;
import com.zalronor.android.connection.recovery.PasswordRecoveryFragment;
import com.zalronor.android.connection.recovery.ReplaceRecoveryPasswordFragment;
import com.zalronor.android.connection.registration.CollectCredentialsAndConsentFragment;
import com.zalronor.android.connection.registration.FinishAccountCreationFragment;
import com.zalronor.android.home.cgu.CGUFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ConnectionFragmentModule {

    /**
     * Removing a method removes that fragment's map entry, and a dispatching injector then throws
     * when asked to inject that fragment.
     */
    @ContributesAndroidInjector
    abstract ConnectionFragment bindConnectionFragment();

    @ContributesAndroidInjector
    abstract CollectCredentialsAndConsentFragment bindCollectCredentialsAndConsentFragment();

    @ContributesAndroidInjector
    abstract FinishAccountCreationFragment bindFinishAccountCreationFragment();

    @ContributesAndroidInjector
    abstract CGUFragment bindCguFragment();

    @ContributesAndroidInjector
    abstract PasswordRecoveryFragment bindPasswordRecoveryFragment();

    @ContributesAndroidInjector
    abstract ReplaceRecoveryPasswordFragment bindReplaceRecoveryPasswordFragment();

    @ContributesAndroidInjector
    abstract EmailOtpFragment bindEmailOtpFragment();
}
