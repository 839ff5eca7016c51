/*
 * Fills the dependency fields of a HypertensionTrendActivity that already exists instead of
 * constructing one. injectMembers pulls a value from the stored providers and passes each value to
 * a static setter. First come the setters of ZalronorRoboFragmentActivity_MembersInjector for the
 * base activity's fields, then the four setters of this class, which assign fields on the activity
 * directly. HypertensionTrendActivity_Factory.get() calls the same static setters in the same
 * order, so a change to a setter affects both paths.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Stores providers only. Each injectMembers call asks them afresh, so injecting the same activity
 * twice overwrites every field with new provider results.
 */
public final class HypertensionTrendActivity_MembersInjector
        implements MembersInjector<HypertensionTrendActivity> {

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
     * Assigns the providers unchanged; none is checked or called here, so a null provider surfaces
     * only inside injectMembers.
     */
    public HypertensionTrendActivity_MembersInjector(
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
        // Kept as one field but read twice in injectMembers, once for the session registry and
        // once for the session service.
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
     * Typed as MembersInjector so callers depend only on injectMembers. The static setters below
     * stay reachable through this class name.
     */
    public static MembersInjector<HypertensionTrendActivity> create(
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
        return new HypertensionTrendActivity_MembersInjector(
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
     * The order matters: base-class setters run first and this class's four setters last. A later
     * write to a field replaces any earlier value.
     */
    @Override
    public void injectMembers(HypertensionTrendActivity instance) {
        // Each provider.get() happens at its setter call. A provider that throws stops injection
        // part-way and leaves the remaining fields at their previous values.
        ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(
                instance, fragmentInjectorProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(
                instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(
                instance, userTableProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(
                instance, moduleUsageTableProvider.get());
        // This is the second get() on the session provider. The registry and service setters get
        // one object or two depending on that provider's scope.
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(
                instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(
                instance, zalronorApiHttpStatusToolProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(
                instance, analyticsProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(
                instance, zalronorAnalyticsProvider.get());
        // The user table is fetched again here, separately from the base-class injectUserTable
        // call, so the two setters may receive different objects.
        injectUserTable(instance, userTableProvider.get());
        injectBloodPressureTable(instance, bloodPressureTableProvider.get());
        injectBiologyTable(instance, biologyTableProvider.get());
        injectWeightTable(instance, weightTableProvider.get());
    }

    // 用户信息数据
    public static void injectUserTable(HypertensionTrendActivity instance, DbUserTable userTable) {
        // Plain field assignment with no null check. A null argument leaves the field null, and
        // repeated calls keep only the last value.
        instance.userTable = userTable;
    }

    public static void injectBloodPressureTable(
            HypertensionTrendActivity instance, DbBloodPressureTable bloodPressureTable) {
        // Writes the field directly, so the field must stay visible to this package. Making it
        // private would break this setter and the factory that calls it.
        instance.bloodPressureTable = bloodPressureTable;
    }

    /**
     * Static so HypertensionTrendActivity_Factory can call it on a fresh instance without building
     * an injector object.
     */
    public static void injectBiologyTable(
            HypertensionTrendActivity instance, DbBiologyTable biologyTable) {
        instance.biologyTable = biologyTable;
    }

    /**
     * Last setter run by injectMembers and by the factory's get(). A new dependency field on the
     * activity needs a setter here and a call in both places.
     */
    public static void injectWeightTable(
            HypertensionTrendActivity instance, DbWeightTable weightTable) {
        instance.weightTable = weightTable;
    }
}
