/*
 * Declares the dependency-injection bindings that assemble the app's three health care pathways
 * (general, urology and orthopedics) and the medical appointment manager. Each pathway is a
 * singleton HealthCarePathway built from a service id, the shared UserSessionRegistry, the
 * protected-features PublishSubject, a set of MedicalTester objects and a set of SurgeryRunner
 * objects. Qualifier annotations such as @UrologyHealthCarePathway pair each pathway with its own
 * tester and runner sets, so bindings of the same Set type do not collide. The surgery sets are
 * built by per-purpose factories, and each surgery pathway fixes one SurgeryPurpose shared by all
 * of its testers and runners.
 */
package com.zalronor.android;

import com.google.common.collect.Sets;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.healthmodule.pathway.GeneralHealthCarePathway;
import com.zalronor.android.healthmodule.pathway.HealthCarePathway;
import com.zalronor.android.healthmodule.pathway.OrthopedicsHealthCarePathway;
import com.zalronor.android.healthmodule.pathway.UrologyHealthCarePathway;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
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
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.TesticularCancerTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.TetanusRevaccinationTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.VisionScreeningTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.ZosterVaccinationTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.DischargeFromHospitalTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.PostoperativeInformationReminderProducer;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.ScarTrackingCompleter;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.SurgeryHygieneReminderProducer;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.SurgeryTesterFactory;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.SymptomReportTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.SymptomsCompleter;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.TemperatureReportTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.TransportationVoucherTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.TreatmentChangeReminderProducer;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.TreatmentChangeReportTaskTester;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery.UncompletedSurgeryTasksDailyReminderTester;
import com.zalronor.android.healthmodule.surgery.SurgerySymptomsProducer;
import com.zalronor.android.healthmodule.uploader.RecommendedTasksUploader;
import com.zalronor.android.m006_appointments.reminders.AppointmentTester;
import com.zalronor.android.m006_appointments.reminders.AppointmentToPlanDiscarder;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentManager;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentReminderProducer;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentReportReminderProducer;
import com.zalronor.android.m006_appointments.reminders.SituationReportAvailableReminderProducer;
import com.zalronor.android.zalronor_user.ProtectedFeaturesUpdates;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.Provides;

import java.util.Set;

import javax.inject.Singleton;

import rx.subjects.PublishSubject;

/**
 * The module has no fields, and its provider methods use only their parameters, so one instance
 * can serve any component that installs it.
 */
@dagger.Module
public class HealthcarePathwayModule {

    /**
     * Singleton scope gives every injection point the same manager. The four reminder and
     * discarder objects are gathered as AppointmentTester into a Guava HashSet. The manager
     * therefore receives them in hash order, not in the order written here.
     */
    @Singleton
    @Provides
    public MedicalAppointmentManager buildMedicalAppointmentManager(UserSessionRegistry userSessionRegistry, MedicalAppointmentReminderProducer medicalAppointmentReminderProducer, MedicalAppointmentReportReminderProducer appointmentReportReminderProducer, AppointmentToPlanDiscarder appointmentToPlanDiscarder, SituationReportAvailableReminderProducer situationReportAvailableReminderProducer) {
        return new MedicalAppointmentManager(userSessionRegistry, Sets.<AppointmentTester>newHashSet(medicalAppointmentReminderProducer, appointmentReportReminderProducer, appointmentToPlanDiscarder, situationReportAvailableReminderProducer));
    }


    /**
     * The general pathway uses the same constructor as the surgery pathways but passes an empty
     * SurgeryRunner set, so only its screening, vaccination and appointment testers drive it. The
     * testers parameter carries the same qualifier as this method, which makes Dagger inject the
     * general tester set below rather than an unqualified Set<MedicalTester>.
     */
    @GeneralHealthCarePathway
    @Provides
    @Singleton
    public HealthCarePathway buildGeneralHealthCarePathway(@ProtectedFeaturesUpdates PublishSubject<UserData> protectedFeaturesUpdates, UserSessionRegistry userSessionRegistry, @GeneralHealthCarePathway Set<MedicalTester> testers) {
        return new HealthCarePathway(BusinessServiceId.SERVICE_TYPE_GENERAL_HEALTH_CARE_PATHWAY, userSessionRegistry, protectedFeaturesUpdates, testers, Sets.<SurgeryRunner>newHashSet());
    }

    /**
     * This provider is unscoped, so every request for this qualified set builds a new set. Guava's
     * newHashSet keeps each element once: an object passed twice, as testicularCancerTester is
     * here, yields a single entry. The set's size is therefore the number of distinct testers, and
     * its iteration order follows hashing rather than argument order. The appointments reminder
     * producer is added alongside the screening testers and is typed here as a MedicalTester.
     */
    @GeneralHealthCarePathway
    @Provides
    public Set<MedicalTester> providesGeneralHealthCarePatwayTesters(ZosterVaccinationTaskTester zosterVaccinationTester, DiabetesScreeningTaskTester diabetesScreeningTester, TetanusRevaccinationTaskTester tetanusRevaccinationTester, CervicalCancerScreeningTaskTester cervicalCancerScreeningTester, HypertensionScreeningTaskTester hypertensionScreeningTester, DyslipidemiaScreeningTaskTester dyslipidemiaScreeningTester, VisionScreeningTaskTester visionScreeningTester, TesticularCancerTaskTester testicularCancerTester, BreastCancerSelfScreeningTaskTester breastCancerSelfScreeningTester, BreastCancerMammographyTaskTester breastCancerMammographyTester, CancerScreeningColonoscopyTaskTester cancerScreeningColonoscopyTester, ColorectalCancerScreeningTaskTester colorectalCancerScreeningTester, DiabetesMonitoringGlycatedHbTaskTester diabetesMonitoringGlycatedHbTester, DiabetesMonitoringFastingGlucoseTaskTester diabetesMonitoringFastingGlucoseTester, HealthCarePathwayAppointmentsReminderProducer healthCarePathwayAppointmentsReminderProducer) {
        return Sets.newHashSet(zosterVaccinationTester, diabetesMonitoringFastingGlucoseTester, testicularCancerTester, testicularCancerTester, diabetesScreeningTester, tetanusRevaccinationTester, cervicalCancerScreeningTester, hypertensionScreeningTester, dyslipidemiaScreeningTester, visionScreeningTester, breastCancerSelfScreeningTester, breastCancerMammographyTester, cancerScreeningColonoscopyTester, colorectalCancerScreeningTester, diabetesMonitoringGlycatedHbTester, healthCarePathwayAppointmentsReminderProducer);
    }


    /**
     * Runners for the urology pathway are a recommended-tasks uploader and a symptoms producer,
     * both created for TRANSURETHRAL_PROSTATECTOMY. Because the method is unscoped, each call asks
     * the factories for new runner objects.
     */
    @UrologyHealthCarePathway
    @Provides
    public Set<SurgeryRunner> providersUrologyUploaders(RecommendedTasksUploader.Factory recommendedTasksUploader, SurgerySymptomsProducer.Factory surgerySymptomsProducer) {
        // This purpose equals the one used in providesUrologyHealthCarePatwayTester, so the
        // urology pathway's runners and testers are all created for the same surgery. Changing one
        // without the other would split them across purposes.
        final SurgeryPurpose purpose = SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY;
        return Sets.newHashSet(recommendedTasksUploader.create(purpose), surgerySymptomsProducer.create(purpose));
    }

    @UrologyHealthCarePathway
    @Provides
    @Singleton
    public HealthCarePathway buildUrologyHealthCarePathway(@ProtectedFeaturesUpdates PublishSubject<UserData> protectedFeaturesUpdates, UserSessionRegistry userSessionRegistry, @UrologyHealthCarePathway Set<MedicalTester> testers, @UrologyHealthCarePathway Set<SurgeryRunner> uploaders) {
        return new HealthCarePathway(BusinessServiceId.SERVICE_TYPE_SURGERY_UROLOGY, userSessionRegistry, protectedFeaturesUpdates, testers, uploaders);
    }

    /**
     * Builds the urology tester set by passing one purpose to every factory. Most testers come
     * from the named create methods of SurgeryTesterFactory; the others have their own Factory
     * types injected as parameters. To add a tester, add its create call to this list, and add a
     * parameter if it has its own factory. Dropping it from the list removes it from the pathway.
     */
    @UrologyHealthCarePathway
    @Provides
    public Set<MedicalTester> providesUrologyHealthCarePatwayTester(SurgeryTesterFactory surgeryTesterFactory, TransportationVoucherTaskTester.Factory transportationVoucherTester, TreatmentChangeReportTaskTester.Factory treatmentChangeReportTester, TemperatureReportTaskTester.Factory temperatureReportTaskProducer, SymptomReportTester.Factory symptomReportTester, PostoperativeInformationReminderProducer.Factory postoperativeInformationReminderProducer, UncompletedSurgeryTasksDailyReminderTester.Factory uncompletedSurgeryTasksDailyReminder, SurgeryHygieneReminderProducer.Factory surgeryHygieneReminderProducer, TreatmentChangeReminderProducer.Factory treatmentChangeReminderProducer) {
        final SurgeryPurpose purpose = SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY;
        // The first eight SurgeryTesterFactory calls here match the first eight in the orthopedics
        // set, differing only by purpose. Any two created objects that are equal under their own
        // equals method would collapse into one set entry.
        return Sets.newHashSet(surgeryTesterFactory.createAdmissionDocumentsTester(purpose),
                surgeryTesterFactory.createAnaesthesiaConsultationTester(purpose),
                surgeryTesterFactory.createHomeTransportationTester(purpose),
                surgeryTesterFactory.createPreadmissionAssessmentTester(purpose),
                surgeryTesterFactory.createTreatmentReportTester(purpose),
                surgeryTesterFactory.createUrinalysisBacteriuriaTester(purpose),
                surgeryTesterFactory.createCardiacAssessmentTester(purpose),
                surgeryTesterFactory.createBloodSpecimenCareAssessmentTester(purpose),
                transportationVoucherTester.create(purpose),
                treatmentChangeReportTester.create(purpose),
                uncompletedSurgeryTasksDailyReminder.create(purpose),
                postoperativeInformationReminderProducer.create(purpose),
                surgeryTesterFactory.createUrinaryRemovalTester(purpose),
                temperatureReportTaskProducer.create(purpose),
                symptomReportTester.create(purpose),
                surgeryTesterFactory.createCompressionStockingUseTester(purpose),
                surgeryHygieneReminderProducer.create(purpose),
                treatmentChangeReminderProducer.create(purpose));
    }


    /**
     * This is the orthopedics counterpart of the urology runners. It uses the same two runner
     * factories, with TOTAL_HIP_ARTHROPLASTY as the purpose.
     */
    @OrthopedicsHealthCarePathway
    @Provides
    public Set<SurgeryRunner> providesOrthopedicsUploaders(RecommendedTasksUploader.Factory recommendedTasksUploader, SurgerySymptomsProducer.Factory surgerySymptomsProducer) {
        // Kept equal to the purpose in providesOrthopedicsHealthCarePatwayTesters, so the
        // orthopedics runners and testers are all created for the same surgery.
        final SurgeryPurpose purpose = SurgeryPurpose.TOTAL_HIP_ARTHROPLASTY;
        return Sets.newHashSet(recommendedTasksUploader.create(purpose), surgerySymptomsProducer.create(purpose));
    }

    /**
     * This is the orthopedics surgery pathway, identified by SERVICE_TYPE_SURGERY_ORTHOPEDICS. It
     * is built like the urology pathway; only the qualifier and the service id differ.
     */
    @OrthopedicsHealthCarePathway
    @Provides
    @Singleton
    public HealthCarePathway buildOrthopedicsHealthCarePathway(@ProtectedFeaturesUpdates PublishSubject<UserData> protectedFeaturesUpdates, UserSessionRegistry userSessionRegistry, @OrthopedicsHealthCarePathway Set<MedicalTester> testers, @OrthopedicsHealthCarePathway Set<SurgeryRunner> uploaders) {
        return new HealthCarePathway(BusinessServiceId.SERVICE_TYPE_SURGERY_ORTHOPEDICS, userSessionRegistry, protectedFeaturesUpdates, testers, uploaders);
    }

    /**
     * Builds the orthopedics tester set for TOTAL_HIP_ARTHROPLASTY. After the eight testers it
     * shares with urology, it adds dental, long cane, hip radiography, discharge, nurse,
     * physiotherapist, follow-up, radiological control, postoperative treatment and scar tracking
     * testers. It also includes the objects from the SymptomsCompleter and ScarTrackingCompleter
     * factories, which this set accepts as MedicalTester.
     */
    @OrthopedicsHealthCarePathway
    @Provides
    public Set<MedicalTester> providesOrthopedicsHealthCarePatwayTesters(SurgeryTesterFactory surgeryTesterFactory, TransportationVoucherTaskTester.Factory transportationVoucherTester, TreatmentChangeReportTaskTester.Factory treatmentChangeReportTester,
                                                                         DischargeFromHospitalTaskTester.Factory dischargeFromHospitalTester, TemperatureReportTaskTester.Factory temperatureReportTaskTester, SymptomsCompleter.Factory symptomsCompleter,
                                                                         ScarTrackingCompleter.Factory scarTrackingCompleter, PostoperativeInformationReminderProducer.Factory postoperativeInformationReminderProducer,
                                                                         UncompletedSurgeryTasksDailyReminderTester.Factory uncompletedSurgeryTasksReminderProducer) {
        final SurgeryPurpose purpose = SurgeryPurpose.TOTAL_HIP_ARTHROPLASTY;
        // The order of the calls only sets the order in which the factories are invoked; the
        // resulting HashSet does not keep this sequence.
        return Sets.newHashSet(uncompletedSurgeryTasksReminderProducer.create(purpose),
                surgeryTesterFactory.createAdmissionDocumentsTester(purpose),
                surgeryTesterFactory.createAnaesthesiaConsultationTester(purpose),
                surgeryTesterFactory.createHomeTransportationTester(purpose),
                surgeryTesterFactory.createPreadmissionAssessmentTester(purpose),
                surgeryTesterFactory.createTreatmentReportTester(purpose),
                surgeryTesterFactory.createUrinalysisBacteriuriaTester(purpose),
                surgeryTesterFactory.createCardiacAssessmentTester(purpose),
                surgeryTesterFactory.createBloodSpecimenCareAssessmentTester(purpose),
                transportationVoucherTester.create(purpose),
                treatmentChangeReportTester.create(purpose),
                surgeryTesterFactory.createDentalVisitTester(purpose),
                surgeryTesterFactory.createDentalPanoramicTester(purpose),
                surgeryTesterFactory.createProvisionOfLongCanesTester(purpose),
                surgeryTesterFactory.createHipDiagnosticRadiographyTester(purpose),
                dischargeFromHospitalTester.create(purpose),
                postoperativeInformationReminderProducer.create(purpose),
                temperatureReportTaskTester.create(purpose),
                symptomsCompleter.create(purpose),
                surgeryTesterFactory.createSymptomsReportTaskTester(purpose),
                surgeryTesterFactory.createNurseHomeVisitTaskTester(purpose),
                surgeryTesterFactory.createNurseFirstAppointmentMedicalTaskProducer(purpose),
                surgeryTesterFactory.createPhysiotherapistFirstAppointmentMedicalTaskProducer(purpose),
                surgeryTesterFactory.createPostOperativeFollowUpVisitTester(purpose),
                surgeryTesterFactory.createRadiologicalPostoperativeControlTester(purpose),
                surgeryTesterFactory.createAdministrationOfPostOperativeTreatmentTester(purpose),
                surgeryTesterFactory.createScarTrackingTaskTester(purpose),
                scarTrackingCompleter.create(purpose));
    }
}
