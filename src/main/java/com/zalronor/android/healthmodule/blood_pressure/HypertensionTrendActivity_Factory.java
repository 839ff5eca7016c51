/*
 * Builds a fully injected HypertensionTrendActivity for Dagger. The constructor or create stores
 * ten providers. Each get() call constructs a new activity, pulls a value from the providers and
 * hands each value to a static setter of one of the two members-injector classes. The base
 * activity's fields are set first, then the activity's own table fields. The session-registry
 * provider feeds two base-class setters and the user-table provider feeds two setters, so each of
 * those providers is asked once per setter, not once per get().
 */
package com.zalronor.android.healthmodule.blood_pressure;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the providers. Nothing is fetched from them until get() runs, so building the factory
 * calls no provider.
 */
public final class HypertensionTrendActivity_Factory
        implements Factory<HypertensionTrendActivity> {

    // Fragment 注入器
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    // 用户登录信息
    private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;
    // 用户信息数据
    private final Provider<DbUserTable> userTableProvider;
    // 模块使用记录
    private final Provider<DbModuleUsageTable> moduleUsageTableProvider;
    // 网络请求状态处理
    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;
    // GOOGLE 统计
    private final Provider<FirebaseAnalytics> analyticsProvider;
    // 应用统计
    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
    // 血压数据
    private final Provider<DbBloodPressureTable> bloodPressureTableProvider;
    // 生物学数据
    private final Provider<DbBiologyTable> biologyTableProvider;
    // 体重数据
    private final Provider<DbWeightTable> weightTableProvider;

    /**
     * Keeps each provider exactly as passed, with no null check. A null provider fails only when
     * get() reaches the call that uses it.
     */
    public HypertensionTrendActivity_Factory(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<DbBloodPressureTable> bloodPressureTableProvider,
            Provider<DbBiologyTable> biologyTableProvider,
            Provider<DbWeightTable> weightTableProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        // One provider serves both the session registry and the session service setters, which is
        // why its name joins the two.
        this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
        this.userTableProvider = userTableProvider;
        this.moduleUsageTableProvider = moduleUsageTableProvider;
        this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
        this.analyticsProvider = analyticsProvider;
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
        this.bloodPressureTableProvider = bloodPressureTableProvider;
        this.biologyTableProvider = biologyTableProvider;
        this.weightTableProvider = weightTableProvider;
    }

    /**
     * Returns a new activity on every call with nothing cached, so two calls give two distinct
     * objects, each filled from its own round of provider get() calls.
     */
    @Override
    public HypertensionTrendActivity get() {
        HypertensionTrendActivity instance = new HypertensionTrendActivity();
        // Base-class fields are filled before the activity's own, in the same order as
        // HypertensionTrendActivity_MembersInjector.injectMembers, so an instance leaves both
        // paths in the same state.
        ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(
                instance, fragmentInjectorProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(
                instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(
                instance, userTableProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(
                instance, moduleUsageTableProvider.get());
        // This is the second get() on the session provider in this method. Whether
        // injectSessionRegistry and injectSessionService receive one shared object or two depends
        // on how that provider is scoped where it is built.
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(
                instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(
                instance, zalronorApiHttpStatusToolProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(
                instance, analyticsProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(
                instance, zalronorAnalyticsProvider.get());
        // userTableProvider is asked again here, so the base-class user table and the activity's
        // own userTable field are each set by a separate get() call.
        HypertensionTrendActivity_MembersInjector.injectUserTable(
                instance, userTableProvider.get());
        HypertensionTrendActivity_MembersInjector.injectBloodPressureTable(
                instance, bloodPressureTableProvider.get());
        HypertensionTrendActivity_MembersInjector.injectBiologyTable(
                instance, biologyTableProvider.get());
        HypertensionTrendActivity_MembersInjector.injectWeightTable(
                instance, weightTableProvider.get());
        // By this point every setter has run once; a provider that throws leaves the half-filled
        // instance unreturned.
        return instance;
    }

    /**
     * Static equivalent of the constructor. The arguments must be passed in the same order.
     */
    public static HypertensionTrendActivity_Factory create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<DbBloodPressureTable> bloodPressureTableProvider,
            Provider<DbBiologyTable> biologyTableProvider,
            Provider<DbWeightTable> weightTableProvider) {
        return new HypertensionTrendActivity_Factory(
                fragmentInjectorProvider,
                sessionRegistryAndSessionServiceProvider,
                userTableProvider,
                moduleUsageTableProvider,
                zalronorApiHttpStatusToolProvider,
                analyticsProvider,
                zalronorAnalyticsProvider,
                bloodPressureTableProvider,
                biologyTableProvider,
                weightTableProvider);
    }

    /**
     * Creates a bare activity with no injection. Every field the setters would fill stays at its
     * default, null for these object fields, until an injector runs on it.
     */
    public static HypertensionTrendActivity newInstance() {
        return new HypertensionTrendActivity();
    }
}
