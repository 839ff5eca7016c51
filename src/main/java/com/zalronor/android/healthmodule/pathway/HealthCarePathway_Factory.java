/*
 * Dagger factory that builds HealthCarePathway from five providers. get pulls a value from each
 * provider on every call and constructs a new instance, with no caching. Because the constructor
 * registers for user connections, each built instance listens on its own. create only wraps the
 * providers, while newInstance skips them and passes ready values straight to the constructor.
 */
package com.zalronor.android.healthmodule.pathway;

import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

public final class HealthCarePathway_Factory implements Factory<HealthCarePathway> {
  /**
   * Each provider feeds one constructor argument, in the same order the constructor declares them.
   */
  private final Provider<BusinessServiceId> businessServiceProvider;
  private final Provider<UserSessionRegistry> sessionRegistryProvider;
  private final Provider<Observable<UserData>> protectedFeaturesUpdatesProvider;
  private final Provider<Set<MedicalTester>> medicalTaskProducersProvider;
  private final Provider<Set<SurgeryRunner>> uploadersProvider;

  public HealthCarePathway_Factory(
      Provider<BusinessServiceId> businessServiceProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<Observable<UserData>> protectedFeaturesUpdatesProvider,
      Provider<Set<MedicalTester>> medicalTaskProducersProvider,
      Provider<Set<SurgeryRunner>> uploadersProvider) {
    this.businessServiceProvider = businessServiceProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
    this.medicalTaskProducersProvider = medicalTaskProducersProvider;
    this.uploadersProvider = uploadersProvider;
  }

  /**
   * The arguments must keep the constructor's order: business service, session registry, feature
   * updates, testers, runners.
   */
  @Override
  public HealthCarePathway get() {
    return new HealthCarePathway(
        businessServiceProvider.get(),
        sessionRegistryProvider.get(),
        protectedFeaturesUpdatesProvider.get(),
        medicalTaskProducersProvider.get(),
        uploadersProvider.get());
  }

  /**
   * Stores the providers without building anything; no provider is called until get.
   */
  public static HealthCarePathway_Factory create(
      Provider<BusinessServiceId> businessServiceProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<Observable<UserData>> protectedFeaturesUpdatesProvider,
      Provider<Set<MedicalTester>> medicalTaskProducersProvider,
      Provider<Set<SurgeryRunner>> uploadersProvider) {
    return new HealthCarePathway_Factory(
        businessServiceProvider,
        sessionRegistryProvider,
        protectedFeaturesUpdatesProvider,
        medicalTaskProducersProvider,
        uploadersProvider);
  }

  /**
   * Builds directly from given values, bypassing the providers; the constructor's connection
   * registration still happens here.
   */
  public static HealthCarePathway newInstance(
      BusinessServiceId businessService,
      UserSessionRegistry userSessionRegistry,
      Observable<UserData> protectedFeaturesUpdates,
      Set<MedicalTester> medicalTaskProducers,
      Set<SurgeryRunner> uploaders) {
    return new HealthCarePathway(
        businessService,
        userSessionRegistry,
        protectedFeaturesUpdates,
        medicalTaskProducers,
        uploaders);
  }
}
