/*
 * Builds the surgery-related task testers and task producers, each bound to one SurgeryPurpose.
 * The four injected Providers are resolved with get() inside every create method, so each object
 * built receives the task table, the surgery-info stream, the completed-task stream and the
 * new-task observer as the providers yield them at that moment. Most methods pass these straight
 * to a dedicated tester class. The rest go through surgeryTaskProducer with an inline
 * configuration that supplies the task reference and the first creation date, plus a prescription
 * label or a severity, expiration and scheduling rule.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;

public class SurgeryTesterFactory {
    /**
     * The dependencies are held as Providers rather than instances so that each create call
     * resolves its own; the constructor never calls get().
     */
    private final Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider;
    /**
     * Stream of surgery information handed to every tester and producer built here.
     */
    private final Provider<Observable<SurgeryInfo>> surgeryObservable;
    private final Provider<Observable<RecommendedMedicalTaskData>> completedTasks;
    private final Provider<Observer<RecommendedMedicalTaskData>> newTaskObserver;

    /**
     * Only stores the four providers, so building this factory does not force any of them to be
     * resolved.
     */
    @Inject
    public SurgeryTesterFactory(Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider,
                                Provider<Observable<SurgeryInfo>> surgeryObservable,
                                @CompletedTaskFromSync Provider<Observable<RecommendedMedicalTaskData>> completedTasks,
                                @CreatedOrUpdated Provider<Observer<RecommendedMedicalTaskData>> newTaskObserver) {
        this.dbRecommendedMedicalTaskTableProvider = dbRecommendedMedicalTaskTableProvider;
        this.surgeryObservable = surgeryObservable;
        this.completedTasks = completedTasks;
        this.newTaskObserver = newTaskObserver;
    }

    /**
     * Shared builder for the configuration-driven producers. The new-task observer is passed
     * before the completed-task stream here, the reverse of the order used by the tester
     * constructors below.
     */
    private SurgeryTaskProducer surgeryTaskProducer(SurgeryPurpose purpose, SurgeryTaskConfiguration config) {
        return new SurgeryTaskProducer(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), newTaskObserver.get(), completedTasks.get(), purpose, config);
    }

    /**
     * Each dedicated tester constructor takes the table, the surgery stream, the completed tasks
     * and the new-task observer, then the purpose; most methods below repeat this pattern.
     */
    public AdmissionDocumentsTaskTester createAdmissionDocumentsTester(SurgeryPurpose purpose) {
        return new AdmissionDocumentsTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public AnaesthesiaConsultationTaskTester createAnaesthesiaConsultationTester(SurgeryPurpose purpose) {
        return new AnaesthesiaConsultationTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public PreadmissionAssessmentTaskTester createPreadmissionAssessmentTester(SurgeryPurpose purpose) {
        return new PreadmissionAssessmentTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public HomeTransportationTaskTester createHomeTransportationTester(SurgeryPurpose purpose) {
        return new HomeTransportationTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public TreatmentReportTaskTester createTreatmentReportTester(SurgeryPurpose purpose) {
        return new TreatmentReportTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    /**
     * Pre-operative urinalysis producer whose first creation date leads the convocation by 15
     * days.
     */
    public SurgeryTaskProducer createUrinalysisBacteriuriaTester(final SurgeryPurpose purpose) {
        // Declared final so the anonymous configuration can capture it; the same value is returned
        // on every getPrescription call.
        final String prescriptionString = "UrinalysisBacteriuria";
        return surgeryTaskProducer(purpose, new PreoperativeAssessmentSurgeryTaskConfiguration() {
            @Override public TaskRef getTaskRef() {
                // The reference is computed from the captured purpose, so producers built for
                // different purposes carry different SNOMED CT references.
                return SnomedCtCodes.SURGERY_URINALYSIS_BACTERIURIA_PREOPERATIVE.apply(purpose);
            }
            @Override public DateTime firstTaskCreationDate(SurgeryInfo surgeryInfo, UserData user) {
                // withTimeAtStartOfDay drops the clock time, so a convocation at 09:30 on day D
                // gives the first instant of day D-15; in Joda that instant is taken in the date's
                // own zone and is not always 00:00 on daylight-saving days.
                return surgeryInfo.getConvocationDate().minusDays(15).withTimeAtStartOfDay();
            }

            @Override
            public String getPrescription() {
                return prescriptionString;
            }
        });
    }

    /**
     * Same shape as the urinalysis producer but with a 90-day lead, the longest of the three
     * pre-operative configurations in this class.
     */
    public SurgeryTaskProducer createCardiacAssessmentTester(final SurgeryPurpose purpose) {
        final String prescriptionString = "CardiologicalCheckUp";
        return surgeryTaskProducer(purpose, new PreoperativeAssessmentSurgeryTaskConfiguration() {
            @Override public TaskRef getTaskRef() {
                return SnomedCtCodes.SURGERY_SNOMED_CARDIAC_ASSESSMENT_PREOPERATIVE.apply(purpose);
            }
            @Override public DateTime firstTaskCreationDate(SurgeryInfo surgeryInfo, UserData user) {
                // A convocation on day D gives the start of day D-90.
                return surgeryInfo.getConvocationDate().minusDays(90).withTimeAtStartOfDay();
            }

            @Override
            public String getPrescription() {
                return prescriptionString;
            }
        });
    }

    /**
     * Biological check-up producer with a 60-day lead, between the cardiac (90) and urinalysis
     * (15) leads.
     */
    public SurgeryTaskProducer createBloodSpecimenCareAssessmentTester(final SurgeryPurpose purpose) {
        final String prescriptionString = "BiologicalCheckUp";
        return surgeryTaskProducer(purpose, new PreoperativeAssessmentSurgeryTaskConfiguration() {
            @Override public TaskRef getTaskRef() {
                return SnomedCtCodes.SURGERY_BLOOD_SPECIMEN_CARE_ASSESSMENT_PREOPERATIVE.apply(purpose);
            }
            @Override public DateTime firstTaskCreationDate(SurgeryInfo surgeryInfo, UserData user) {
                // A convocation on day D gives the start of day D-60.
                return surgeryInfo.getConvocationDate().minusDays(60).withTimeAtStartOfDay();
            }
            @Override
            public String getPrescription() {
                return prescriptionString;
            }
        });
    }

    public DentalVisitTaskTester createDentalVisitTester(SurgeryPurpose purpose) {
        return new DentalVisitTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public DentalPanoramicTaskTester createDentalPanoramicTester(SurgeryPurpose purpose) {
        return new DentalPanoramicTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public ProvisionOfLongCanesTaskTester createProvisionOfLongCanesTester(SurgeryPurpose purpose) {
        return new ProvisionOfLongCanesTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public HipDiagnosticRadiographyTaskTester createHipDiagnosticRadiographyTester(SurgeryPurpose purpose) {
        return new HipDiagnosticRadiographyTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public NurseHomeVisitTaskTester createNurseHomeVisitTaskTester(SurgeryPurpose purpose) {
        return new NurseHomeVisitTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public SymptomsReportTaskTester createSymptomsReportTaskTester(SurgeryPurpose purpose) {
        return new SymptomsReportTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public RadiologicalPostoperativeControlTester createRadiologicalPostoperativeControlTester(SurgeryPurpose purpose) {
        return new RadiologicalPostoperativeControlTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public PostOperativeFollowUpVisitTester createPostOperativeFollowUpVisitTester(SurgeryPurpose purpose) {
        return new PostOperativeFollowUpVisitTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public AdministrationOfPostOperativeTreatmentTester createAdministrationOfPostOperativeTreatmentTester(SurgeryPurpose purpose) {
        return new AdministrationOfPostOperativeTreatmentTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    public ScarTrackingTaskTester createScarTrackingTaskTester(SurgeryPurpose purpose) {
        return new ScarTrackingTaskTester(dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get(), purpose);
    }

    /**
     * This tester and the next take the purpose first, then the same four dependencies in the
     * usual order.
     */
    public UrinaryCatheterRemovalTester createUrinaryRemovalTester(SurgeryPurpose purpose) {
        return new UrinaryCatheterRemovalTester(purpose, dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get());
    }

    public CompressionStockingsUseTester createCompressionStockingUseTester(SurgeryPurpose purpose) {
        return new CompressionStockingsUseTester(purpose, dbRecommendedMedicalTaskTableProvider.get(), surgeryObservable.get(), completedTasks.get(), newTaskObserver.get());
    }

    /**
     * Unique-task producer for the first district nurse visit; its severity is always NORMAL.
     */
    public SurgeryTaskProducer createNurseFirstAppointmentMedicalTaskProducer(final SurgeryPurpose purpose) {
        return surgeryTaskProducer(purpose, new UniqueSurgeryTaskConfiguration() {
            @Override public DateTime firstTaskCreationDate(SurgeryInfo surgeryInfo, UserData user) {
                // Evaluated each time the configuration is asked and not truncated to the start of
                // day, unlike the pre-operative configurations, so two calls a moment apart return
                // different instants in the JVM default zone.
                return DateTime.now(DateTimeZone.getDefault());
            }

            @Override public TaskRef getTaskRef() {
                return SnomedCtCodes.SURGERY_DISTRICT_NURSE_INITIAL_VISIT.apply(purpose);
            }

            @Override public TaskSeverity getSeverity() {
                return TaskSeverity.NORMAL;
            }

            @Override public DateTime getExpirationDate(SurgeryInfo surgeryInfo) {
                // Returns null rather than a date whatever surgeryInfo is passed.
                return null;
            }
            @Override public boolean mustScheduleTask(SurgeryInfo surgeryInfo, UserData user) {
                // Returns true for every surgery and user, with no condition checked.
                return true;
            }
        });
    }
    /**
     * Identical to the nurse first-appointment configuration except for the SNOMED CT reference:
     * creation date now, NORMAL severity, null expiration and always scheduled; a change to one of
     * the two does not carry over to the other.
     */
    public SurgeryTaskProducer createPhysiotherapistFirstAppointmentMedicalTaskProducer(final SurgeryPurpose purpose) {
        return surgeryTaskProducer(purpose, new UniqueSurgeryTaskConfiguration() {
            @Override public DateTime firstTaskCreationDate(SurgeryInfo surgeryInfo, UserData user) {
                return DateTime.now(DateTimeZone.getDefault());
            }

            @Override public TaskRef getTaskRef() {
                return SnomedCtCodes.SURGERY_PHYSIOTHERAPIST_INITIAL_EXAMINATION.apply(purpose);
            }

            @Override public TaskSeverity getSeverity() {
                return TaskSeverity.NORMAL;
            }

            @Override public DateTime getExpirationDate(SurgeryInfo surgeryInfo) {
                return null;
            }
            @Override public boolean mustScheduleTask(SurgeryInfo surgeryInfo, UserData user) {
                return true;
            }
        });
    }

}
