/*
 * Yields the Set of SurgeryRunner for urology by giving
 * HealthcarePathwayModule.providersUrologyUploaders a RecommendedTasksUploader.Factory and a
 * SurgerySymptomsProducer.Factory. Its result type is the one the pathway factories read from
 * their uploadersProvider. Each get call reads both providers and calls the module once, keeping
 * nothing between calls.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner;
import com.zalronor.android.healthmodule.surgery.SurgerySymptomsProducer;
import com.zalronor.android.healthmodule.uploader.RecommendedTasksUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class HealthcarePathwayModule_ProvidersUrologyUploadersFactory implements Factory<Set<SurgeryRunner>> {
  /**
   * Decides the set's contents; this class passes the two factories through and returns whatever
   * set comes back.
   */
  private final HealthcarePathwayModule module;

  private final Provider<RecommendedTasksUploader.Factory> recommendedTasksUploaderProvider;

  private final Provider<SurgerySymptomsProducer.Factory> surgerySymptomsProducerProvider;

  /**
   * Stores the three references without calling either provider, so any failure inside a provider
   * appears on get, not here.
   */
  public HealthcarePathwayModule_ProvidersUrologyUploadersFactory(HealthcarePathwayModule module, Provider<RecommendedTasksUploader.Factory> recommendedTasksUploaderProvider, Provider<SurgerySymptomsProducer.Factory> surgerySymptomsProducerProvider) {  
    this.module = module;
    this.recommendedTasksUploaderProvider = recommendedTasksUploaderProvider;
    this.surgerySymptomsProducerProvider = surgerySymptomsProducerProvider;
  }

  @Override 
  public Set<SurgeryRunner> get() {  
    // The uploader factory is obtained before the symptoms producer factory because arguments
    // evaluate left to right. An empty set passes the check, and only null raises the
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providersUrologyUploaders(recommendedTasksUploaderProvider.get(), surgerySymptomsProducerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor with the same arguments.
   */
  public static HealthcarePathwayModule_ProvidersUrologyUploadersFactory create(HealthcarePathwayModule module, Provider<RecommendedTasksUploader.Factory> recommendedTasksUploaderProvider, Provider<SurgerySymptomsProducer.Factory> surgerySymptomsProducerProvider) {  
    return new HealthcarePathwayModule_ProvidersUrologyUploadersFactory(module, recommendedTasksUploaderProvider, surgerySymptomsProducerProvider);
  }

  /** 
   * Proxies {@link HealthcarePathwayModule#providersUrologyUploaders(RecommendedTasksUploader.Factory, SurgerySymptomsProducer.Factory)}, making it available in contexts where you cannot directly auto inject the arguments.
   */
  public static Set<SurgeryRunner> providersUrologyUploaders(HealthcarePathwayModule instance, RecommendedTasksUploader.Factory recommendedTasksUploader, SurgerySymptomsProducer.Factory surgerySymptomsProducer) {  
    // Skips both providers and uses the given factory objects directly, with the same null rule as
    // get.
    return Preconditions.checkNotNull(
        instance.providersUrologyUploaders(recommendedTasksUploader, surgerySymptomsProducer), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
