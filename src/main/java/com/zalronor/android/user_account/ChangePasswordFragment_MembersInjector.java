/*
 * Fills the fragment's injected fields from two providers. The analytics field declared on
 * ViewBinderFragment goes through that class's own static injector, and zalronorApiHttpStatusTool is
 * assigned directly here, which requires the field to be reachable from this package. Every
 * injectMembers call asks both providers for a value, so whether instances are shared depends on
 * the providers.
 */
package com.zalronor.android.user_account;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {

    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

    public ChangePasswordFragment_MembersInjector(
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
        this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    }

    public static MembersInjector<ChangePasswordFragment> create(
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
        return new ChangePasswordFragment_MembersInjector(
                zalronorAnalyticsProvider, zalronorApiHttpStatusToolProvider);
    }

    /**
     * Fields of the superclass are filled before the field of this class.
     */
    @Override
    public void injectMembers(ChangePasswordFragment instance) {
        ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
        injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    }

    public static void injectZalronorApiHttpStatusTool(
            ChangePasswordFragment instance, ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
        instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
    }
}
