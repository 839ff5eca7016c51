/*
 * Fills the dependency fields of a HomeActivity from twenty javax.inject Providers, following the
 * Dagger MembersInjector contract. The providers are passed in once, through create or the
 * constructor, and kept in final fields. injectMembers first runs the superclass setters from
 * ZalronorRoboFragmentActivity_MembersInjector and then this class's own static setters, one for
 * each HomeActivity field. Most fields receive an object obtained with Provider.get() at injection
 * time. The five fragment fields instead receive the Provider itself, so the activity can ask for
 * a fragment later.
 */
package com.zalronor.android.home;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.content.news.NewsFragment;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.home.facets.FacetCollectionFragment;
import com.zalronor.android.home.fragments.HomeFragment;
import com.zalronor.android.home.fragments.SurgeryHomeFragment;
import com.zalronor.android.home.fragments.SurgeryInfoProgressFragment;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Supplies the DispatchingAndroidInjector<Fragment> that the superclass setter stores on the
   * activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two superclass fields, sessionRegistry and sessionService. injectMembers
   * calls get() separately for each, so whether both fields hold the same object depends on how
   * this provider is scoped.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  /**
   * Read twice in injectMembers: once for the superclass user table setter and once more for the
   * HomeActivity userTable setter.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * These five fragment providers are stored on the activity as Providers and are not resolved
   * here, so the activity itself calls get() when it needs a fragment.
   */
  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<SurgeryHomeFragment> surgeryHomeFragmentProvider;

  private final Provider<SurgeryInfoProgressFragment> surgeryInfoProgressFragmentProvider;

  private final Provider<NewsFragment> newsFragmentProvider;

  private final Provider<FacetCollectionFragment> facetCollectionFragmentProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider;

  /**
   * This field and userUpdatesObservableProvider share the type Provider<Observable<UserData>>, so
   * only their position in the constructor and in create tells them apart.
   */
  private final Provider<Observable<UserData>> featuresUpdatesObservableProvider;

  private final Provider<Observable<UserData>> userUpdatesObservableProvider;

  private final Provider<CholesterolUtils> cholesterolUtilsProvider;

  private final Provider<Observer<UserData>> featuresUpdatesObserverProvider;

  /**
   * Only stores the providers and calls no get(), so creating the injector builds none of the
   * dependencies; that happens in injectMembers.
   */
  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<SurgeryHomeFragment> surgeryHomeFragmentProvider,
      Provider<SurgeryInfoProgressFragment> surgeryInfoProgressFragmentProvider,
      Provider<NewsFragment> newsFragmentProvider,
      Provider<FacetCollectionFragment> facetCollectionFragmentProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<Observable<UserData>> featuresUpdatesObservableProvider,
      Provider<Observable<UserData>> userUpdatesObservableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<Observer<UserData>> featuresUpdatesObserverProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.surgeryHomeFragmentProvider = surgeryHomeFragmentProvider;
    this.surgeryInfoProgressFragmentProvider = surgeryInfoProgressFragmentProvider;
    this.newsFragmentProvider = newsFragmentProvider;
    this.facetCollectionFragmentProvider = facetCollectionFragmentProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.surgeryInfoObserverProvider = surgeryInfoObserverProvider;
    this.featuresUpdatesObservableProvider = featuresUpdatesObservableProvider;
    this.userUpdatesObservableProvider = userUpdatesObservableProvider;
    this.cholesterolUtilsProvider = cholesterolUtilsProvider;
    this.featuresUpdatesObserverProvider = featuresUpdatesObserverProvider;
  }

  /**
   * Passes its arguments straight through in the same order. Several parameters share a type, so
   * swapping two of them, such as the two Observable<UserData> providers, still compiles but wires
   * the wrong objects into the activity.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<SurgeryHomeFragment> surgeryHomeFragmentProvider,
      Provider<SurgeryInfoProgressFragment> surgeryInfoProgressFragmentProvider,
      Provider<NewsFragment> newsFragmentProvider,
      Provider<FacetCollectionFragment> facetCollectionFragmentProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<Observable<UserData>> featuresUpdatesObservableProvider,
      Provider<Observable<UserData>> userUpdatesObservableProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<Observer<UserData>> featuresUpdatesObserverProvider) {
    return new HomeActivity_MembersInjector(
        fragmentInjectorProvider,
        sessionRegistryAndSessionServiceProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider,
        homeFragmentProvider,
        surgeryHomeFragmentProvider,
        surgeryInfoProgressFragmentProvider,
        newsFragmentProvider,
        facetCollectionFragmentProvider,
        connectedObjectTableProvider,
        biologyTableProvider,
        bloodPressureTableProvider,
        surgeryInfoObserverProvider,
        featuresUpdatesObservableProvider,
        userUpdatesObservableProvider,
        cholesterolUtilsProvider,
        featuresUpdatesObserverProvider);
  }

  /**
   * Calls each provider's get() anew on every call, so injecting the same activity twice may
   * replace its fields with other objects, depending on how each provider is scoped.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Superclass fields are set first, so the fields declared by ZalronorRoboFragmentActivity are
    // filled before the HomeActivity ones below.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The same provider is asked again for the sessionService setter a few lines below.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // From here to the facet fragment, Provider objects are handed over unresolved, unlike the
    // get() calls before and after.
    injectHomeFragmentProvider(instance, homeFragmentProvider);
    injectSurgeryHomeFragmentProvider(instance, surgeryHomeFragmentProvider);
    injectSurgeryInfoProgressFragmentProvider(instance, surgeryInfoProgressFragmentProvider);
    injectNewsFragmentProvider(instance, newsFragmentProvider);
    // The target field is named facetCollectionFragment, but it receives the Provider and not a
    // fragment instance.
    injectFacetCollectionFragment(instance, facetCollectionFragmentProvider);
    // userTableProvider.get() is called a second time here, after the superclass injectUserTable
    // call above.
    injectUserTable(instance, userTableProvider.get());
    injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
    injectBiologyTable(instance, biologyTableProvider.get());
    injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    injectSurgeryInfoObserver(instance, surgeryInfoObserverProvider.get());
    // The two Observable<UserData> fields take different providers, and the order here matches the
    // constructor parameters.
    injectFeaturesUpdatesObservable(instance, featuresUpdatesObservableProvider.get());
    injectUserUpdatesObservable(instance, userUpdatesObservableProvider.get());
    injectCholesterolUtils(instance, cholesterolUtilsProvider.get());
    injectFeaturesUpdatesObserver(instance, featuresUpdatesObserverProvider.get());
  }

  /**
   * Each static setter assigns directly to a HomeActivity field, so those fields must stay visible
   * to this package. A setter can also be called on its own to set a single field.
   */
  public static void injectHomeFragmentProvider(HomeActivity instance,
      Provider<HomeFragment> homeFragmentProvider) {
    instance.homeFragmentProvider = homeFragmentProvider;
  }

  public static void injectSurgeryHomeFragmentProvider(HomeActivity instance,
      Provider<SurgeryHomeFragment> surgeryHomeFragmentProvider) {
    instance.surgeryHomeFragmentProvider = surgeryHomeFragmentProvider;
  }

  public static void injectSurgeryInfoProgressFragmentProvider(
      HomeActivity instance,
      Provider<SurgeryInfoProgressFragment> surgeryInfoProgressFragmentProvider) {
    instance.surgeryInfoProgressFragmentProvider = surgeryInfoProgressFragmentProvider;
  }

  public static void injectNewsFragmentProvider(HomeActivity instance,
      Provider<NewsFragment> newsFragmentProvider) {
    instance.newsFragmentProvider = newsFragmentProvider;
  }

  /**
   * The parameter and field are named like a fragment but hold a
   * Provider<FacetCollectionFragment>.
   */
  public static void injectFacetCollectionFragment(HomeActivity instance,
      Provider<FacetCollectionFragment> facetCollectionFragment) {
    instance.facetCollectionFragment = facetCollectionFragment;
  }

  public static void injectUserTable(HomeActivity instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectConnectedObjectTable(HomeActivity instance,
      DbConnectedObjectTable connectedObjectTable) {
    instance.connectedObjectTable = connectedObjectTable;
  }

  public static void injectBiologyTable(HomeActivity instance, DbBiologyTable biologyTable) {
    instance.biologyTable = biologyTable;
  }

  public static void injectBloodPressureTable(HomeActivity instance,
      DbBloodPressureTable bloodPressureTable) {
    instance.bloodPressureTable = bloodPressureTable;
  }

  public static void injectSurgeryInfoObserver(HomeActivity instance,
      Observer<SurgeryInfo> surgeryInfoObserver) {
    instance.surgeryInfoObserver = surgeryInfoObserver;
  }

  public static void injectFeaturesUpdatesObservable(HomeActivity instance,
      Observable<UserData> featuresUpdatesObservable) {
    instance.featuresUpdatesObservable = featuresUpdatesObservable;
  }

  public static void injectUserUpdatesObservable(HomeActivity instance,
      Observable<UserData> userUpdatesObservable) {
    instance.userUpdatesObservable = userUpdatesObservable;
  }

  public static void injectCholesterolUtils(HomeActivity instance,
      CholesterolUtils cholesterolUtils) {
    instance.cholesterolUtils = cholesterolUtils;
  }

  public static void injectFeaturesUpdatesObserver(HomeActivity instance,
      Observer<UserData> featuresUpdatesObserver) {
    instance.featuresUpdatesObserver = featuresUpdatesObserver;
  }
}
