/*
 * Fills the dependency fields of an existing SyncAdapter with database tables, data mappers and
 * helper utilities, through Dagger's MembersInjector interface. The constructor and the static
 * create factory only store 37 javax.inject Provider objects, so nothing is built at that point.
 * Building happens in injectMembers, which calls each provider's get() and writes the result into
 * the matching SyncAdapter field: 38 fields in all, because one TemperatureDataMapper provider
 * fills two of them. The static inject methods are separate from this path: each one sets a single
 * field on an instance passed as Object and never touches the providers. The adapter must already
 * exist before injection, and its injected fields hold usable values only after injectMembers
 * returns.
 */
package com.zalronor.android.sync;

import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbAppointmentToPlanTable;
import com.zalronor.android.common.database.DbAttachedFileTable;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbDocumentReadTable;
import com.zalronor.android.common.database.DbMedicationTable;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSleepTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.temperature.TemperatureUtils;
import com.zalronor.android.m006_appointments.model.AppointmentFileMapper;
import com.zalronor.android.sync.mappers.BiologyDataMapper;
import com.zalronor.android.sync.mappers.BloodPressureDataMapper;
import com.zalronor.android.sync.mappers.MedicationDataMapper;
import com.zalronor.android.sync.mappers.NoteDataMapper;
import com.zalronor.android.sync.mappers.PainDataMapper;
import com.zalronor.android.sync.mappers.Pss14DataMapper;
import com.zalronor.android.sync.mappers.Rand36DataMapper;
import com.zalronor.android.sync.mappers.RecommendedMedicalTaskDataMapper;
import com.zalronor.android.sync.mappers.SleepDataMapper;
import com.zalronor.android.sync.mappers.StepsDataMapper;
import com.zalronor.android.sync.mappers.StressDataMapper;
import com.zalronor.android.sync.mappers.TemperatureDataMapper;
import com.zalronor.android.sync.mappers.TreatmentChangeDataMapper;
import com.zalronor.android.sync.mappers.WeightDataMapper;
import com.zalronor.android.sync.mappers.ZungAnxietyDataMapper;
import com.zalronor.android.sync.mappers.ZungDepressionDataMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAdapter_MembersInjector implements MembersInjector<SyncAdapter> {
  /**
   * Providers for the database table objects: sixteen fields, from userTableProvider through
   * documentReadTableProvider. Each is kept for the life of the injector, and each is asked for a
   * value once on every injectMembers call, so a second injection asks every table provider again.
   */
  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbWeightTable> weightTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbStepsTable> stepsTableProvider;

  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;

  private final Provider<DbStressTable> stressTableProvider;

  private final Provider<DbSleepTable> sleepTableProvider;

  private final Provider<DbNoteTable> noteTableProvider;

  private final Provider<DbSurveyScoreTable> surveyScoreTableProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<DbAttachedFileTable> attachedFileTableProvider;

  private final Provider<DbPainTable> painTableProvider;

  /**
   * This provider is typed for DbSymptomaticDataTable but fills SyncAdapter's temperatureTable
   * field, so that field's declared type must accept a DbSymptomaticDataTable. Changing the type
   * on one side without the other stops compilation in injectMembers and in
   * injectTemperatureTable.
   */
  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<DbMedicationTable> medicationTableProvider;

  private final Provider<DbDocumentReadTable> documentReadTableProvider;

  /**
   * Providers for the data mappers: sixteen fields, from stepsDataMapperProvider through
   * medicationDataMapperProvider. They are resolved in injectMembers after all sixteen tables, in
   * the same order as declared here.
   */
  private final Provider<StepsDataMapper> stepsDataMapperProvider;

  private final Provider<WeightDataMapper> weightDataMapperProvider;

  private final Provider<BiologyDataMapper> biologyDataMapperProvider;

  private final Provider<BloodPressureDataMapper> bloodPressureDataMapperProvider;

  private final Provider<StressDataMapper> stressDataMapperProvider;

  private final Provider<Pss14DataMapper> pss14DataMapperProvider;

  private final Provider<ZungAnxietyDataMapper> zungAnxietyDataMapperProvider;

  private final Provider<ZungDepressionDataMapper> zungDepressionDataMapperProvider;

  private final Provider<Rand36DataMapper> rand36DataMapperProvider;

  private final Provider<NoteDataMapper> noteDataMapperProvider;

  private final Provider<SleepDataMapper> sleepDataMapperProvider;

  private final Provider<PainDataMapper> painDataMapperProvider;

  /**
   * The only provider that injectMembers reads twice. get() is called on it once for
   * temperatureDataMapper and once for symptomaticDataMapper, so two SyncAdapter fields depend on
   * this single binding.
   */
  private final Provider<TemperatureDataMapper> symptomaticDataMapperAndTemperatureDataMapperProvider;

  private final Provider<TreatmentChangeDataMapper> treatmentChangeDataMapperProvider;

  private final Provider<RecommendedMedicalTaskDataMapper> recommendedMedicalTaskDataMapperProvider;

  private final Provider<MedicationDataMapper> medicationDataMapperProvider;

  /**
   * The cholesterol and temperature utility providers are resolved after every table and mapper.
   * Their order matters only in deciding which fields are already set when an earlier provider
   * throws.
   */
  private final Provider<CholesterolUtils> cholesterolUtilsProvider;

  private final Provider<TemperatureUtils> temperatureUtilsProvider;

  /**
   * reportTableProvider and reportMapperProvider supply DbAppointmentFileTable and
   * AppointmentFileMapper, stored in SyncAdapter under the names reportTable and reportMapper.
   * appointmentsToPlanTableProvider supplies DbAppointmentToPlanTable and is resolved between
   * those two.
   */
  private final Provider<DbAppointmentFileTable> reportTableProvider;

  private final Provider<DbAppointmentToPlanTable> appointmentsToPlanTableProvider;

  private final Provider<AppointmentFileMapper> reportMapperProvider;

  /**
   * Stores each provider without calling get(), so creating the injector builds no table, mapper
   * or utility. Null arguments are not checked here; a null provider only fails later, with a
   * NullPointerException, when injectMembers reaches it. Every parameter has a distinct Provider
   * type, so passing arguments in the wrong order fails to compile instead of silently binding a
   * dependency to the wrong field.
   */
  public SyncAdapter_MembersInjector(Provider<DbUserTable> userTableProvider, Provider<DbWeightTable> weightTableProvider, Provider<DbBiologyTable> biologyTableProvider, Provider<DbStepsTable> stepsTableProvider, Provider<DbBloodPressureTable> bloodPressureTableProvider, Provider<DbStressTable> stressTableProvider, Provider<DbSleepTable> sleepTableProvider, Provider<DbNoteTable> noteTableProvider, Provider<DbSurveyScoreTable> surveyScoreTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider, Provider<DbAttachedFileTable> attachedFileTableProvider, Provider<DbPainTable> painTableProvider, Provider<DbSymptomaticDataTable> temperatureTableProvider, Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, Provider<DbMedicationTable> medicationTableProvider, Provider<DbDocumentReadTable> documentReadTableProvider, Provider<StepsDataMapper> stepsDataMapperProvider, Provider<WeightDataMapper> weightDataMapperProvider, Provider<BiologyDataMapper> biologyDataMapperProvider, Provider<BloodPressureDataMapper> bloodPressureDataMapperProvider, Provider<StressDataMapper> stressDataMapperProvider, Provider<Pss14DataMapper> pss14DataMapperProvider, Provider<ZungAnxietyDataMapper> zungAnxietyDataMapperProvider, Provider<ZungDepressionDataMapper> zungDepressionDataMapperProvider, Provider<Rand36DataMapper> rand36DataMapperProvider, Provider<NoteDataMapper> noteDataMapperProvider, Provider<SleepDataMapper> sleepDataMapperProvider, Provider<PainDataMapper> painDataMapperProvider, Provider<TemperatureDataMapper> symptomaticDataMapperAndTemperatureDataMapperProvider, Provider<TreatmentChangeDataMapper> treatmentChangeDataMapperProvider, Provider<RecommendedMedicalTaskDataMapper> recommendedMedicalTaskDataMapperProvider, Provider<MedicationDataMapper> medicationDataMapperProvider, Provider<CholesterolUtils> cholesterolUtilsProvider, Provider<TemperatureUtils> temperatureUtilsProvider, Provider<DbAppointmentFileTable> reportTableProvider, Provider<DbAppointmentToPlanTable> appointmentsToPlanTableProvider, Provider<AppointmentFileMapper> reportMapperProvider) {
    this.userTableProvider = userTableProvider;
    this.weightTableProvider = weightTableProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.stepsTableProvider = stepsTableProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.stressTableProvider = stressTableProvider;
    this.sleepTableProvider = sleepTableProvider;
    this.noteTableProvider = noteTableProvider;
    this.surveyScoreTableProvider = surveyScoreTableProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.attachedFileTableProvider = attachedFileTableProvider;
    this.painTableProvider = painTableProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.medicationTableProvider = medicationTableProvider;
    this.documentReadTableProvider = documentReadTableProvider;
    this.stepsDataMapperProvider = stepsDataMapperProvider;
    this.weightDataMapperProvider = weightDataMapperProvider;
    this.biologyDataMapperProvider = biologyDataMapperProvider;
    this.bloodPressureDataMapperProvider = bloodPressureDataMapperProvider;
    this.stressDataMapperProvider = stressDataMapperProvider;
    this.pss14DataMapperProvider = pss14DataMapperProvider;
    this.zungAnxietyDataMapperProvider = zungAnxietyDataMapperProvider;
    this.zungDepressionDataMapperProvider = zungDepressionDataMapperProvider;
    this.rand36DataMapperProvider = rand36DataMapperProvider;
    this.noteDataMapperProvider = noteDataMapperProvider;
    this.sleepDataMapperProvider = sleepDataMapperProvider;
    this.painDataMapperProvider = painDataMapperProvider;
    this.symptomaticDataMapperAndTemperatureDataMapperProvider = symptomaticDataMapperAndTemperatureDataMapperProvider;
    this.treatmentChangeDataMapperProvider = treatmentChangeDataMapperProvider;
    this.recommendedMedicalTaskDataMapperProvider = recommendedMedicalTaskDataMapperProvider;
    this.medicationDataMapperProvider = medicationDataMapperProvider;
    this.cholesterolUtilsProvider = cholesterolUtilsProvider;
    this.temperatureUtilsProvider = temperatureUtilsProvider;
    this.reportTableProvider = reportTableProvider;
    this.appointmentsToPlanTableProvider = appointmentsToPlanTableProvider;
    this.reportMapperProvider = reportMapperProvider;
  }

  /**
   * Static factory that returns the interface type and passes its 37 arguments unchanged to the
   * constructor, in the same order. Adding or removing a dependency means changing the field list,
   * the constructor, this method and injectMembers together; otherwise the argument lists stop
   * matching and compilation fails.
   */
  public static MembersInjector<SyncAdapter> create(Provider<DbUserTable> userTableProvider, Provider<DbWeightTable> weightTableProvider, Provider<DbBiologyTable> biologyTableProvider, Provider<DbStepsTable> stepsTableProvider, Provider<DbBloodPressureTable> bloodPressureTableProvider, Provider<DbStressTable> stressTableProvider, Provider<DbSleepTable> sleepTableProvider, Provider<DbNoteTable> noteTableProvider, Provider<DbSurveyScoreTable> surveyScoreTableProvider, Provider<DbSyncLogItemTable> syncLogItemTableProvider, Provider<DbAttachedFileTable> attachedFileTableProvider, Provider<DbPainTable> painTableProvider, Provider<DbSymptomaticDataTable> temperatureTableProvider, Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, Provider<DbMedicationTable> medicationTableProvider, Provider<DbDocumentReadTable> documentReadTableProvider, Provider<StepsDataMapper> stepsDataMapperProvider, Provider<WeightDataMapper> weightDataMapperProvider, Provider<BiologyDataMapper> biologyDataMapperProvider, Provider<BloodPressureDataMapper> bloodPressureDataMapperProvider, Provider<StressDataMapper> stressDataMapperProvider, Provider<Pss14DataMapper> pss14DataMapperProvider, Provider<ZungAnxietyDataMapper> zungAnxietyDataMapperProvider, Provider<ZungDepressionDataMapper> zungDepressionDataMapperProvider, Provider<Rand36DataMapper> rand36DataMapperProvider, Provider<NoteDataMapper> noteDataMapperProvider, Provider<SleepDataMapper> sleepDataMapperProvider, Provider<PainDataMapper> painDataMapperProvider, Provider<TemperatureDataMapper> symptomaticDataMapperAndTemperatureDataMapperProvider, Provider<TreatmentChangeDataMapper> treatmentChangeDataMapperProvider, Provider<RecommendedMedicalTaskDataMapper> recommendedMedicalTaskDataMapperProvider, Provider<MedicationDataMapper> medicationDataMapperProvider, Provider<CholesterolUtils> cholesterolUtilsProvider, Provider<TemperatureUtils> temperatureUtilsProvider, Provider<DbAppointmentFileTable> reportTableProvider, Provider<DbAppointmentToPlanTable> appointmentsToPlanTableProvider, Provider<AppointmentFileMapper> reportMapperProvider) {  
      return new SyncAdapter_MembersInjector(userTableProvider, weightTableProvider, biologyTableProvider, stepsTableProvider, bloodPressureTableProvider, stressTableProvider, sleepTableProvider, noteTableProvider, surveyScoreTableProvider, syncLogItemTableProvider, attachedFileTableProvider, painTableProvider, temperatureTableProvider, recommendedMedicalTaskTableProvider, medicationTableProvider, documentReadTableProvider, stepsDataMapperProvider, weightDataMapperProvider, biologyDataMapperProvider, bloodPressureDataMapperProvider, stressDataMapperProvider, pss14DataMapperProvider, zungAnxietyDataMapperProvider, zungDepressionDataMapperProvider, rand36DataMapperProvider, noteDataMapperProvider, sleepDataMapperProvider, painDataMapperProvider, symptomaticDataMapperAndTemperatureDataMapperProvider, treatmentChangeDataMapperProvider, recommendedMedicalTaskDataMapperProvider, medicationDataMapperProvider, cholesterolUtilsProvider, temperatureUtilsProvider, reportTableProvider, appointmentsToPlanTableProvider, reportMapperProvider);
  }

  /**
   * Writes every dependency into an adapter that was constructed elsewhere, in field declaration
   * order. Each line is a direct field write from the same package, so the SyncAdapter fields must
   * be neither private nor final. Whether a get() call returns a new object or a shared one
   * depends on that provider's binding, not on this method. If any get() throws, the exception
   * propagates and all later fields keep their earlier values, which leaves the adapter partly
   * injected. Calling injectMembers again reassigns all 38 fields.
   */
  @Override
  public void injectMembers(SyncAdapter instance) {
    // First dependency resolved. If the user table provider throws here, none of the 38 fields has
    // been changed yet.
    instance.userTable = userTableProvider.get();
    instance.weightTable = weightTableProvider.get();
    instance.biologyTable = biologyTableProvider.get();
    instance.stepsTable = stepsTableProvider.get();
    instance.bloodPressureTable = bloodPressureTableProvider.get();
    instance.stressTable = stressTableProvider.get();
    instance.sleepTable = sleepTableProvider.get();
    instance.noteTable = noteTableProvider.get();
    instance.surveyScoreTable = surveyScoreTableProvider.get();
    instance.syncLogItemTable = syncLogItemTableProvider.get();
    instance.attachedFileTable = attachedFileTableProvider.get();
    instance.painTable = painTableProvider.get();
    instance.temperatureTable = temperatureTableProvider.get();
    instance.recommendedMedicalTaskTable = recommendedMedicalTaskTableProvider.get();
    instance.medicationTable = medicationTableProvider.get();
    // Last of the sixteen tables; the assignments that follow fill the mapper fields.
    instance.documentReadTable = documentReadTableProvider.get();
    instance.stepsDataMapper = stepsDataMapperProvider.get();
    instance.weightDataMapper = weightDataMapperProvider.get();
    instance.biologyDataMapper = biologyDataMapperProvider.get();
    instance.bloodPressureDataMapper = bloodPressureDataMapperProvider.get();
    instance.stressDataMapper = stressDataMapperProvider.get();
    instance.pss14DataMapper = pss14DataMapperProvider.get();
    instance.zungAnxietyDataMapper = zungAnxietyDataMapperProvider.get();
    instance.zungDepressionDataMapper = zungDepressionDataMapperProvider.get();
    instance.rand36DataMapper = rand36DataMapperProvider.get();
    instance.noteDataMapper = noteDataMapperProvider.get();
    instance.sleepDataMapper = sleepDataMapperProvider.get();
    instance.painDataMapper = painDataMapperProvider.get();
    // One provider supplies both the temperature and the symptomatic mapper
    instance.temperatureDataMapper = symptomaticDataMapperAndTemperatureDataMapperProvider.get();
    // get() is called a second time here. Under the javax.inject Provider contract, each call may
    // return a new object, so the two fields point to one shared mapper only if this binding hands
    // back the same instance. Code that reads either field should not assume the two are the same
    // object, nor that they are different objects.
    instance.symptomaticDataMapper = symptomaticDataMapperAndTemperatureDataMapperProvider.get();
    instance.treatmentChangeDataMapper = treatmentChangeDataMapperProvider.get();
    instance.recommendedMedicalTaskDataMapper = recommendedMedicalTaskDataMapperProvider.get();
    instance.medicationDataMapper = medicationDataMapperProvider.get();
    // Utilities are resolved only after every mapper has been assigned.
    instance.cholesterolUtils = cholesterolUtilsProvider.get();
    instance.temperatureUtils = temperatureUtilsProvider.get();
    // The report fields receive appointment file types; see reportTableProvider and
    // reportMapperProvider.
    instance.reportTable = reportTableProvider.get();
    instance.appointmentsToPlanTable = appointmentsToPlanTableProvider.get();
    // Final assignment. Once injectMembers returns without throwing, all 38 fields have been
    // written in this call.
    instance.reportMapper = reportMapperProvider.get();
  }

  /**
   * Sets only userTable and skips the providers entirely. The instance is typed Object and cast,
   * so any object that is not a SyncAdapter throws ClassCastException, and a null instance throws
   * NullPointerException. The userTable argument is stored as given, including null. Every static
   * inject method below follows this same pattern for its own field.
   */
  public static void injectUserTable(Object instance, DbUserTable userTable) {
    ((SyncAdapter) instance).userTable = userTable;
  }

  public static void injectWeightTable(Object instance, DbWeightTable weightTable) {
    ((SyncAdapter) instance).weightTable = weightTable;
  }

  public static void injectBiologyTable(Object instance, DbBiologyTable biologyTable) {
    ((SyncAdapter) instance).biologyTable = biologyTable;
  }

  public static void injectStepsTable(Object instance, DbStepsTable stepsTable) {
    ((SyncAdapter) instance).stepsTable = stepsTable;
  }

  public static void injectBloodPressureTable(Object instance, DbBloodPressureTable bloodPressureTable) {
    ((SyncAdapter) instance).bloodPressureTable = bloodPressureTable;
  }

  public static void injectStressTable(Object instance, DbStressTable stressTable) {
    ((SyncAdapter) instance).stressTable = stressTable;
  }

  public static void injectSleepTable(Object instance, DbSleepTable sleepTable) {
    ((SyncAdapter) instance).sleepTable = sleepTable;
  }

  public static void injectNoteTable(Object instance, DbNoteTable noteTable) {
    ((SyncAdapter) instance).noteTable = noteTable;
  }

  public static void injectSurveyScoreTable(Object instance, DbSurveyScoreTable surveyScoreTable) {
    ((SyncAdapter) instance).surveyScoreTable = surveyScoreTable;
  }

  public static void injectSyncLogItemTable(Object instance, DbSyncLogItemTable syncLogItemTable) {
    ((SyncAdapter) instance).syncLogItemTable = syncLogItemTable;
  }

  public static void injectAttachedFileTable(Object instance, DbAttachedFileTable attachedFileTable) {
    ((SyncAdapter) instance).attachedFileTable = attachedFileTable;
  }

  public static void injectPainTable(Object instance, DbPainTable painTable) {
    ((SyncAdapter) instance).painTable = painTable;
  }

  /**
   * Takes a DbSymptomaticDataTable for the temperatureTable field, which matches the type that
   * temperatureTableProvider supplies in injectMembers.
   */
  public static void injectTemperatureTable(Object instance, DbSymptomaticDataTable temperatureTable) {
    ((SyncAdapter) instance).temperatureTable = temperatureTable;
  }

  public static void injectRecommendedMedicalTaskTable(Object instance, DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    ((SyncAdapter) instance).recommendedMedicalTaskTable = recommendedMedicalTaskTable;
  }

  public static void injectMedicationTable(Object instance, DbMedicationTable medicationTable) {
    ((SyncAdapter) instance).medicationTable = medicationTable;
  }

  public static void injectDocumentReadTable(Object instance, DbDocumentReadTable documentReadTable) {
    ((SyncAdapter) instance).documentReadTable = documentReadTable;
  }

  /**
   * First of the single-field mapper setters. Like the table setters, it replaces only its own
   * field and leaves every other field unchanged.
   */
  public static void injectStepsDataMapper(Object instance, StepsDataMapper stepsDataMapper) {
    ((SyncAdapter) instance).stepsDataMapper = stepsDataMapper;
  }

  public static void injectWeightDataMapper(Object instance, WeightDataMapper weightDataMapper) {
    ((SyncAdapter) instance).weightDataMapper = weightDataMapper;
  }

  public static void injectBiologyDataMapper(Object instance, BiologyDataMapper biologyDataMapper) {
    ((SyncAdapter) instance).biologyDataMapper = biologyDataMapper;
  }

  public static void injectBloodPressureDataMapper(Object instance, BloodPressureDataMapper bloodPressureDataMapper) {
    ((SyncAdapter) instance).bloodPressureDataMapper = bloodPressureDataMapper;
  }

  public static void injectStressDataMapper(Object instance, StressDataMapper stressDataMapper) {
    ((SyncAdapter) instance).stressDataMapper = stressDataMapper;
  }

  public static void injectPss14DataMapper(Object instance, Pss14DataMapper pss14DataMapper) {
    ((SyncAdapter) instance).pss14DataMapper = pss14DataMapper;
  }

  public static void injectZungAnxietyDataMapper(Object instance, ZungAnxietyDataMapper zungAnxietyDataMapper) {
    ((SyncAdapter) instance).zungAnxietyDataMapper = zungAnxietyDataMapper;
  }

  public static void injectZungDepressionDataMapper(Object instance, ZungDepressionDataMapper zungDepressionDataMapper) {
    ((SyncAdapter) instance).zungDepressionDataMapper = zungDepressionDataMapper;
  }

  public static void injectRand36DataMapper(Object instance, Rand36DataMapper rand36DataMapper) {
    ((SyncAdapter) instance).rand36DataMapper = rand36DataMapper;
  }

  public static void injectNoteDataMapper(Object instance, NoteDataMapper noteDataMapper) {
    ((SyncAdapter) instance).noteDataMapper = noteDataMapper;
  }

  public static void injectSleepDataMapper(Object instance, SleepDataMapper sleepDataMapper) {
    ((SyncAdapter) instance).sleepDataMapper = sleepDataMapper;
  }

  public static void injectPainDataMapper(Object instance, PainDataMapper painDataMapper) {
    ((SyncAdapter) instance).painDataMapper = painDataMapper;
  }

  /**
   * Sets temperatureDataMapper alone. Unlike injectMembers, calling this and
   * injectSymptomaticDataMapper separately lets the two fields hold different objects, or lets
   * just one of them be set.
   */
  public static void injectTemperatureDataMapper(Object instance, TemperatureDataMapper temperatureDataMapper) {
    ((SyncAdapter) instance).temperatureDataMapper = temperatureDataMapper;
  }

  /**
   * Takes the same TemperatureDataMapper type as injectTemperatureDataMapper and writes it into
   * symptomaticDataMapper only.
   */
  public static void injectSymptomaticDataMapper(Object instance, TemperatureDataMapper symptomaticDataMapper) {
    ((SyncAdapter) instance).symptomaticDataMapper = symptomaticDataMapper;
  }

  public static void injectTreatmentChangeDataMapper(Object instance, TreatmentChangeDataMapper treatmentChangeDataMapper) {
    ((SyncAdapter) instance).treatmentChangeDataMapper = treatmentChangeDataMapper;
  }

  public static void injectRecommendedMedicalTaskDataMapper(Object instance, RecommendedMedicalTaskDataMapper recommendedMedicalTaskDataMapper) {
    ((SyncAdapter) instance).recommendedMedicalTaskDataMapper = recommendedMedicalTaskDataMapper;
  }

  public static void injectMedicationDataMapper(Object instance, MedicationDataMapper medicationDataMapper) {
    ((SyncAdapter) instance).medicationDataMapper = medicationDataMapper;
  }

  /**
   * Replaces the cholesterol utility directly, without asking cholesterolUtilsProvider for an
   * instance.
   */
  public static void injectCholesterolUtils(Object instance, CholesterolUtils cholesterolUtils) {
    ((SyncAdapter) instance).cholesterolUtils = cholesterolUtils;
  }

  public static void injectTemperatureUtils(Object instance, TemperatureUtils temperatureUtils) {
    ((SyncAdapter) instance).temperatureUtils = temperatureUtils;
  }

  /**
   * Writes a DbAppointmentFileTable into the field named reportTable, the same pairing that
   * injectMembers makes from reportTableProvider.
   */
  public static void injectReportTable(Object instance, DbAppointmentFileTable reportTable) {
    ((SyncAdapter) instance).reportTable = reportTable;
  }

  /**
   * Sets appointmentsToPlanTable alone; this is the only path besides injectMembers that writes
   * this field.
   */
  public static void injectAppointmentsToPlanTable(Object instance, DbAppointmentToPlanTable appointmentsToPlanTable) {
    ((SyncAdapter) instance).appointmentsToPlanTable = appointmentsToPlanTable;
  }

  /**
   * Last single-field setter. None of these static methods call each other or injectMembers, so
   * setting fields this way leaves every other SyncAdapter field exactly as it was.
   */
  public static void injectReportMapper(Object instance, AppointmentFileMapper reportMapper) {
    ((SyncAdapter) instance).reportMapper = reportMapper;
  }
}
