/*
 * Assembles the Set of MedicalTester for the general pathway by passing fifteen dependencies to
 * HealthcarePathwayModule.providesGeneralHealthCarePatwayTesters. Fourteen providers yield task
 * testers and one yields a HealthCarePathwayAppointmentsReminderProducer, and the constructor or
 * create only stores them. Each get call reads all fifteen providers in field order, calls the
 * module once and rejects a null result, so the module alone decides what the set holds. The
 * Set<MedicalTester> it returns has the type that the orthopedics and urology pathway factories
 * take from their testersProvider. A static proxy offers the same module call for code that
 * already holds the fifteen values.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.recommended_medical_task.reminders.HealthCarePathwayAppointmentsReminderProducer;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.BreastCancerMammographyTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.BreastCancerSelfScreeningTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.CancerScreeningColonoscopyTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.CervicalCancerScreeningTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.ColorectalCancerScreeningTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.DiabetesMonitoringFastingGlucoseTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.DiabetesMonitoringGlycatedHbTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.DiabetesScreeningTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.DyslipidemiaScreeningTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.HypertensionScreeningTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.TesticularCancerTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.TetanusRevaccinationTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.VisionScreeningTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.ZosterVaccinationTaskTester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class HealthcarePathwayModule_ProvidesGeneralHealthCarePatwayTestersFactory implements Factory<Set<MedicalTester>> {
  /**
   * The only object that combines the fifteen values; the factory returns its set without adding,
   * removing or copying elements.
   */
  private final HealthcarePathwayModule module;

  /**
   * First of the fifteen arguments. Argument positions in get follow the order in which these
   * fields are declared, so reordering fields alone changes nothing, but reordering the get call
   * would.
   */
  private final Provider<ZosterVaccinationTaskTester> zosterVaccinationTesterProvider;

  private final Provider<DiabetesScreeningTaskTester> diabetesScreeningTesterProvider;

  private final Provider<TetanusRevaccinationTaskTester> tetanusRevaccinationTesterProvider;

  private final Provider<CervicalCancerScreeningTaskTester> cervicalCancerScreeningTesterProvider;

  private final Provider<HypertensionScreeningTaskTester> hypertensionScreeningTesterProvider;

  private final Provider<DyslipidemiaScreeningTaskTester> dyslipidemiaScreeningTesterProvider;

  /**
   * Like every provider here, it is read once per get call. If a provider hands out a new object
   * each time, each get call receives a new tester.
   */
  private final Provider<VisionScreeningTaskTester> visionScreeningTesterProvider;

  private final Provider<TesticularCancerTaskTester> testicularCancerTesterProvider;

  private final Provider<BreastCancerSelfScreeningTaskTester> breastCancerSelfScreeningTesterProvider;

  private final Provider<BreastCancerMammographyTaskTester> breastCancerMammographyTesterProvider;

  private final Provider<CancerScreeningColonoscopyTaskTester> cancerScreeningColonoscopyTesterProvider;

  private final Provider<ColorectalCancerScreeningTaskTester> colorectalCancerScreeningTesterProvider;

  /**
   * This provider and the next one fill the thirteenth and fourteenth arguments, the last of the
   * tester positions before the reminder producer.
   */
  private final Provider<DiabetesMonitoringGlycatedHbTaskTester> diabetesMonitoringGlycatedHbTesterProvider;

  private final Provider<DiabetesMonitoringFastingGlucoseTaskTester> diabetesMonitoringFastingGlucoseTesterProvider;

  /**
   * The fifteenth and last argument, and the only provider whose type is not a task tester. It
   * still goes into the method that returns Set<MedicalTester>, and what the module does with it
   * is decided there.
   */
  private final Provider<HealthCarePathwayAppointmentsReminderProducer> healthCarePathwayAppointmentsReminderProducerProvider;

  /**
   * Calls none of the fifteen providers, so building the factory has no side effects. Any provider
   * failure surfaces on the first get call instead.
   */
  public HealthcarePathwayModule_ProvidesGeneralHealthCarePatwayTestersFactory(HealthcarePathwayModule module, Provider<ZosterVaccinationTaskTester> zosterVaccinationTesterProvider, Provider<DiabetesScreeningTaskTester> diabetesScreeningTesterProvider, Provider<TetanusRevaccinationTaskTester> tetanusRevaccinationTesterProvider, Provider<CervicalCancerScreeningTaskTester> cervicalCancerScreeningTesterProvider, Provider<HypertensionScreeningTaskTester> hypertensionScreeningTesterProvider, Provider<DyslipidemiaScreeningTaskTester> dyslipidemiaScreeningTesterProvider, Provider<VisionScreeningTaskTester> visionScreeningTesterProvider, Provider<TesticularCancerTaskTester> testicularCancerTesterProvider, Provider<BreastCancerSelfScreeningTaskTester> breastCancerSelfScreeningTesterProvider, Provider<BreastCancerMammographyTaskTester> breastCancerMammographyTesterProvider, Provider<CancerScreeningColonoscopyTaskTester> cancerScreeningColonoscopyTesterProvider, Provider<ColorectalCancerScreeningTaskTester> colorectalCancerScreeningTesterProvider, Provider<DiabetesMonitoringGlycatedHbTaskTester> diabetesMonitoringGlycatedHbTesterProvider, Provider<DiabetesMonitoringFastingGlucoseTaskTester> diabetesMonitoringFastingGlucoseTesterProvider, Provider<HealthCarePathwayAppointmentsReminderProducer> healthCarePathwayAppointmentsReminderProducerProvider) {  
    this.module = module;
    // All fields are final, so the references assigned from here on stay fixed for the factory's
    // lifetime and every get call reuses them.
    this.zosterVaccinationTesterProvider = zosterVaccinationTesterProvider;
    this.diabetesScreeningTesterProvider = diabetesScreeningTesterProvider;
    this.tetanusRevaccinationTesterProvider = tetanusRevaccinationTesterProvider;
    this.cervicalCancerScreeningTesterProvider = cervicalCancerScreeningTesterProvider;
    this.hypertensionScreeningTesterProvider = hypertensionScreeningTesterProvider;
    this.dyslipidemiaScreeningTesterProvider = dyslipidemiaScreeningTesterProvider;
    this.visionScreeningTesterProvider = visionScreeningTesterProvider;
    this.testicularCancerTesterProvider = testicularCancerTesterProvider;
    this.breastCancerSelfScreeningTesterProvider = breastCancerSelfScreeningTesterProvider;
    this.breastCancerMammographyTesterProvider = breastCancerMammographyTesterProvider;
    this.cancerScreeningColonoscopyTesterProvider = cancerScreeningColonoscopyTesterProvider;
    this.colorectalCancerScreeningTesterProvider = colorectalCancerScreeningTesterProvider;
    this.diabetesMonitoringGlycatedHbTesterProvider = diabetesMonitoringGlycatedHbTesterProvider;
    this.diabetesMonitoringFastingGlucoseTesterProvider = diabetesMonitoringFastingGlucoseTesterProvider;
    this.healthCarePathwayAppointmentsReminderProducerProvider = healthCarePathwayAppointmentsReminderProducerProvider;
  }

  /**
   * Builds a new module call on each invocation; callers that need one shared set must get that
   * from scoping outside this class.
   */
  @Override 
  public Set<MedicalTester> get() {  
    // The fifteen provider calls run left to right. If, say, the seventh provider throws,
    // providers eight through fifteen and the module are never called. A null return raises a
    // NullPointerException with the message below, while an empty set is returned as is.
    return Preconditions.checkNotNull(
        module.providesGeneralHealthCarePatwayTesters(zosterVaccinationTesterProvider.get(), diabetesScreeningTesterProvider.get(), tetanusRevaccinationTesterProvider.get(), cervicalCancerScreeningTesterProvider.get(), hypertensionScreeningTesterProvider.get(), dyslipidemiaScreeningTesterProvider.get(), visionScreeningTesterProvider.get(), testicularCancerTesterProvider.get(), breastCancerSelfScreeningTesterProvider.get(), breastCancerMammographyTesterProvider.get(), cancerScreeningColonoscopyTesterProvider.get(), colorectalCancerScreeningTesterProvider.get(), diabetesMonitoringGlycatedHbTesterProvider.get(), diabetesMonitoringFastingGlucoseTesterProvider.get(), healthCarePathwayAppointmentsReminderProducerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the constructor's parameter order. Every provider type is distinct, so
   * a swapped pair does not compile.
   */
  public static HealthcarePathwayModule_ProvidesGeneralHealthCarePatwayTestersFactory create(HealthcarePathwayModule module, Provider<ZosterVaccinationTaskTester> zosterVaccinationTesterProvider, Provider<DiabetesScreeningTaskTester> diabetesScreeningTesterProvider, Provider<TetanusRevaccinationTaskTester> tetanusRevaccinationTesterProvider, Provider<CervicalCancerScreeningTaskTester> cervicalCancerScreeningTesterProvider, Provider<HypertensionScreeningTaskTester> hypertensionScreeningTesterProvider, Provider<DyslipidemiaScreeningTaskTester> dyslipidemiaScreeningTesterProvider, Provider<VisionScreeningTaskTester> visionScreeningTesterProvider, Provider<TesticularCancerTaskTester> testicularCancerTesterProvider, Provider<BreastCancerSelfScreeningTaskTester> breastCancerSelfScreeningTesterProvider, Provider<BreastCancerMammographyTaskTester> breastCancerMammographyTesterProvider, Provider<CancerScreeningColonoscopyTaskTester> cancerScreeningColonoscopyTesterProvider, Provider<ColorectalCancerScreeningTaskTester> colorectalCancerScreeningTesterProvider, Provider<DiabetesMonitoringGlycatedHbTaskTester> diabetesMonitoringGlycatedHbTesterProvider, Provider<DiabetesMonitoringFastingGlucoseTaskTester> diabetesMonitoringFastingGlucoseTesterProvider, Provider<HealthCarePathwayAppointmentsReminderProducer> healthCarePathwayAppointmentsReminderProducerProvider) {  
    // Passes the sixteen arguments straight through in the same order.
    return new HealthcarePathwayModule_ProvidesGeneralHealthCarePatwayTestersFactory(module, zosterVaccinationTesterProvider, diabetesScreeningTesterProvider, tetanusRevaccinationTesterProvider, cervicalCancerScreeningTesterProvider, hypertensionScreeningTesterProvider, dyslipidemiaScreeningTesterProvider, visionScreeningTesterProvider, testicularCancerTesterProvider, breastCancerSelfScreeningTesterProvider, breastCancerMammographyTesterProvider, cancerScreeningColonoscopyTesterProvider, colorectalCancerScreeningTesterProvider, diabetesMonitoringGlycatedHbTesterProvider, diabetesMonitoringFastingGlucoseTesterProvider, healthCarePathwayAppointmentsReminderProducerProvider);
  }

  /** 
   * Proxies {@link HealthcarePathwayModule#providesGeneralHealthCarePatwayTesters(ZosterVaccinationTaskTester, DiabetesScreeningTaskTester, TetanusRevaccinationTaskTester, CervicalCancerScreeningTaskTester, HypertensionScreeningTaskTester, DyslipidemiaScreeningTaskTester, VisionScreeningTaskTester, TesticularCancerTaskTester, BreastCancerSelfScreeningTaskTester, BreastCancerMammographyTaskTester, CancerScreeningColonoscopyTaskTester, ColorectalCancerScreeningTaskTester, DiabetesMonitoringGlycatedHbTaskTester, DiabetesMonitoringFastingGlucoseTaskTester, HealthCarePathwayAppointmentsReminderProducer)}, making it available in contexts where you cannot directly auto inject the arguments.
   */
  public static Set<MedicalTester> providesGeneralHealthCarePatwayTesters(HealthcarePathwayModule instance, ZosterVaccinationTaskTester zosterVaccinationTester, DiabetesScreeningTaskTester diabetesScreeningTester, TetanusRevaccinationTaskTester tetanusRevaccinationTester, CervicalCancerScreeningTaskTester cervicalCancerScreeningTester, HypertensionScreeningTaskTester hypertensionScreeningTester, DyslipidemiaScreeningTaskTester dyslipidemiaScreeningTester, VisionScreeningTaskTester visionScreeningTester, TesticularCancerTaskTester testicularCancerTester, BreastCancerSelfScreeningTaskTester breastCancerSelfScreeningTester, BreastCancerMammographyTaskTester breastCancerMammographyTester, CancerScreeningColonoscopyTaskTester cancerScreeningColonoscopyTester, ColorectalCancerScreeningTaskTester colorectalCancerScreeningTester, DiabetesMonitoringGlycatedHbTaskTester diabetesMonitoringGlycatedHbTester, DiabetesMonitoringFastingGlucoseTaskTester diabetesMonitoringFastingGlucoseTester, HealthCarePathwayAppointmentsReminderProducer healthCarePathwayAppointmentsReminderProducer) {  
    // Takes the fifteen objects directly instead of providers, so no provider is read. It keeps
    // the same null check and message as get.
    return Preconditions.checkNotNull(
        instance.providesGeneralHealthCarePatwayTesters(zosterVaccinationTester, diabetesScreeningTester, tetanusRevaccinationTester, cervicalCancerScreeningTester, hypertensionScreeningTester, dyslipidemiaScreeningTester, visionScreeningTester, testicularCancerTester, breastCancerSelfScreeningTester, breastCancerMammographyTester, cancerScreeningColonoscopyTester, colorectalCancerScreeningTester, diabetesMonitoringGlycatedHbTester, diabetesMonitoringFastingGlucoseTester, healthCarePathwayAppointmentsReminderProducer), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
