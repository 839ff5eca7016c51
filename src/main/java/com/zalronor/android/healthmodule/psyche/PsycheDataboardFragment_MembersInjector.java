/*
 * Dagger members injector for the psyche databoard. It keeps the analytics provider given at
 * creation, and on each injectMembers call it gets an instance from that provider and passes it to
 * the ViewBinderFragment injector. The only value it injects is therefore the base class's
 * analytics member.
 */
package com.zalronor.android.healthmodule.psyche;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsycheDataboardFragment_MembersInjector implements MembersInjector<PsycheDataboardFragment> {
    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

    public PsycheDataboardFragment_MembersInjector(
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    }

    public static MembersInjector<PsycheDataboardFragment> create(
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
        return new PsycheDataboardFragment_MembersInjector(zalronorAnalyticsProvider);
    }

    @Override
    public void injectMembers(PsycheDataboardFragment instance) {
        ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    }
}
