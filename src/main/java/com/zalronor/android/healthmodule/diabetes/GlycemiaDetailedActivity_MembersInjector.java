/*
 * Keeps one provider per dependency and, in injectMembers, takes a value from each and writes it
 * into the activity. The inherited fields go through static helpers of
 * ZalronorRoboFragmentActivity_MembersInjector. The activity's own field goes through
 * injectBiologyTable, which can also be called alone. Nothing is fetched until injectMembers runs.
 */
package com.zalronor.android.healthmodule.diabetes;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the inherited ZalronorRoboFragmentActivity members first, then this activity's
 * biologyTable, which is read in loadDiabetes.
 */
public final class GlycemiaDetailedActivity_MembersInjector implements MembersInjector<GlycemiaDetailedActivity> {
   /**
    * Gives the dispatching fragment injector used by the base activity, so the hosted fragments
    * can be injected.
    */
   private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

   /**
    * One provider feeds both the session registry and the session service fields, and get is
    * called once for each.
    */
   private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

   private final Provider<DbUserTable> userTableProvider;

   private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

   private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

   private final Provider<FirebaseAnalytics> analyticsProvider;

   private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

   /**
    * Source of the table that loadDiabetes queries.
    */
   private final Provider<DbBiologyTable> biologyTableProvider;

   /**
    * The constructor only stores the providers.
    */
   public GlycemiaDetailedActivity_MembersInjector(
       Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
       Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
       Provider<DbUserTable> userTableProvider,
       Provider<DbModuleUsageTable> moduleUsageTableProvider,
       Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
       Provider<FirebaseAnalytics> analyticsProvider,
       Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
       Provider<DbBiologyTable> biologyTableProvider) {
      this.fragmentInjectorProvider = fragmentInjectorProvider;
      this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
      this.userTableProvider = userTableProvider;
      this.moduleUsageTableProvider = moduleUsageTableProvider;
      this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
      this.analyticsProvider = analyticsProvider;
      this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
      this.biologyTableProvider = biologyTableProvider;
   }

   /**
    * Static factory that takes the same eight providers, in the same order, as the constructor.
    */
   public static MembersInjector<GlycemiaDetailedActivity> create(
       Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
       Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
       Provider<DbUserTable> userTableProvider,
       Provider<DbModuleUsageTable> moduleUsageTableProvider,
       Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
       Provider<FirebaseAnalytics> analyticsProvider,
       Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
       Provider<DbBiologyTable> biologyTableProvider) {
      return new GlycemiaDetailedActivity_MembersInjector(
          fragmentInjectorProvider,
          sessionRegistryAndSessionServiceProvider,
          userTableProvider,
          moduleUsageTableProvider,
          zalronorApiHttpStatusToolProvider,
          analyticsProvider,
          zalronorAnalyticsProvider,
          biologyTableProvider);
   }

   /**
    * Every call makes a fresh get on each provider, so an unscoped binding yields a new object per
    * injection; biologyTable must be in place before onResume calls loadDiabetes.
    */
   @Override
   public void injectMembers(GlycemiaDetailedActivity instance) {
     ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
     ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
     ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
     ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
     // Second get on the same provider used for the session registry.
     ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
     ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
     ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
     ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
     injectBiologyTable(instance, biologyTableProvider.get());
   }

   /**
    * Writing the field directly works because biologyTable is package-visible and this class is in
    * the same package.
    */
   public static void injectBiologyTable(GlycemiaDetailedActivity instance,
       DbBiologyTable biologyTable) {
     instance.biologyTable = biologyTable;
   }
}
