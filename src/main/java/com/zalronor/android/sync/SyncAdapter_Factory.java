/*
 * Builds fully wired SyncAdapter objects for Dagger. The constructor stores one javax.inject
 * Provider per dependency. Each get() call creates a SyncAdapter from the Context alone, then asks
 * every other provider for a value and hands it to the matching SyncAdapter_MembersInjector method
 * before returning the instance. The final provider fields are the only state and are set once, so
 * one factory can serve any number of get() calls. create() is a static route to the same
 * constructor, and newInstance() is the bare construction step that get() runs first. The injected
 * members are database table objects, data mapper objects, two utility objects, and an appointment
 * file table and mapper.
 */
package com.zalronor.android.sync;

import android.content.Context;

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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this class is itself a Provider of SyncAdapter, so another binding can hold
 * it and call get() whenever it needs a new adapter; each call builds a fresh SyncAdapter and
 * never caches one.
 */
public final class SyncAdapter_Factory implements Factory<SyncAdapter> {
  /**
   * The only dependency that reaches the SyncAdapter constructor; every other provider below feeds
   * a member-injection call that runs after construction.
   */
  private final Provider<Context> contextProvider;

  /**
   * The providers from here through documentReadTableProvider supply the table objects, and get()
   * injects them one field each in this same declaration order.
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
   * Despite its name this supplies a DbSymptomaticDataTable, which get() passes to
   * injectTemperatureTable, so the injector method's parameter type is what this field's type has
   * to agree with.
   */
  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<DbMedicationTable> medicationTableProvider;

  private final Provider<DbDocumentReadTable> documentReadTableProvider;

  /**
   * The mapper providers start here and are consumed by get() in the same order, after all the
   * table providers.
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
   * Backs two members: get() calls it once for injectTemperatureDataMapper and once again for
   * injectSymptomaticDataMapper. Whether both fields end up holding one shared
   * TemperatureDataMapper or two separate ones depends on how the binding behind this provider is
   * scoped.
   */
  private final Provider<TemperatureDataMapper> symptomaticDataMapperAndTemperatureDataMapperProvider;

  private final Provider<TreatmentChangeDataMapper> treatmentChangeDataMapperProvider;

  private final Provider<RecommendedMedicalTaskDataMapper> recommendedMedicalTaskDataMapperProvider;

  private final Provider<MedicationDataMapper> medicationDataMapperProvider;

  /**
   * Together with temperatureUtilsProvider, supplies helper objects rather than tables or mappers;
   * get() injects them after all the mappers.
   */
  private final Provider<CholesterolUtils> cholesterolUtilsProvider;

  private final Provider<TemperatureUtils> temperatureUtilsProvider;

  /**
   * Supplies a DbAppointmentFileTable that get() injects through injectReportTable. The report
   * wording here and on reportMapperProvider follows the injector method names, not the injected
   * types.
   */
  private final Provider<DbAppointmentFileTable> reportTableProvider;

  private final Provider<DbAppointmentToPlanTable> appointmentsToPlanTableProvider;

  private final Provider<AppointmentFileMapper> reportMapperProvider;

  /**
   * Only stores the providers and does not check them for null or call any of them. A null
   * provider therefore goes unnoticed until get() dereferences it and throws a
   * NullPointerException. The parameter order must stay in step with create(), which forwards its
   * arguments by position.
   */
  public SyncAdapter_Factory(Provider<Context> contextProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbWeightTable> weightTableProvider,
      Provider<DbBiologyTable> biologyTableProvider, Provider<DbStepsTable> stepsTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbStressTable> stressTableProvider, Provider<DbSleepTable> sleepTableProvider,
      Provider<DbNoteTable> noteTableProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbAttachedFileTable> attachedFileTableProvider, Provider<DbPainTable> painTableProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbMedicationTable> medicationTableProvider,
      Provider<DbDocumentReadTable> documentReadTableProvider,
      Provider<StepsDataMapper> stepsDataMapperProvider,
      Provider<WeightDataMapper> weightDataMapperProvider,
      Provider<BiologyDataMapper> biologyDataMapperProvider,
      Provider<BloodPressureDataMapper> bloodPressureDataMapperProvider,
      Provider<StressDataMapper> stressDataMapperProvider,
      Provider<Pss14DataMapper> pss14DataMapperProvider,
      Provider<ZungAnxietyDataMapper> zungAnxietyDataMapperProvider,
      Provider<ZungDepressionDataMapper> zungDepressionDataMapperProvider,
      Provider<Rand36DataMapper> rand36DataMapperProvider,
      Provider<NoteDataMapper> noteDataMapperProvider,
      Provider<SleepDataMapper> sleepDataMapperProvider, Provider<PainDataMapper> painDataMapperProvider,
      Provider<TemperatureDataMapper> symptomaticDataMapperAndTemperatureDataMapperProvider,
      Provider<TreatmentChangeDataMapper> treatmentChangeDataMapperProvider,
      Provider<RecommendedMedicalTaskDataMapper> recommendedMedicalTaskDataMapperProvider,
      Provider<MedicationDataMapper> medicationDataMapperProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<TemperatureUtils> temperatureUtilsProvider,
      Provider<DbAppointmentFileTable> reportTableProvider,
      Provider<DbAppointmentToPlanTable> appointmentsToPlanTableProvider,
      Provider<AppointmentFileMapper> reportMapperProvider) {
    // Every assignment is to a final field, so the set of providers a factory uses is fixed for
    // its whole life.
    this.contextProvider = contextProvider;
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
   * Runs in two phases: first newInstance builds the object from the Context, then each remaining
   * provider is queried and its value is pushed into the instance through a static injector
   * method. The order of calls matters only in that construction must come first, because every
   * injector method needs the instance.
   */
  @Override
  public SyncAdapter get() {
    // The constructor receives nothing but the Context. No injected member is assigned until the
    // constructor has returned, so code running inside the SyncAdapter constructor cannot rely on
    // any of them.
    SyncAdapter instance = newInstance(contextProvider.get());
    // Each provider's get() is evaluated just before its own injector call. If a provider throws,
    // the exception leaves this method with the instance only partly filled, and that instance is
    // never returned.
    SyncAdapter_MembersInjector.injectUserTable(instance, userTableProvider.get());
    SyncAdapter_MembersInjector.injectWeightTable(instance, weightTableProvider.get());
    SyncAdapter_MembersInjector.injectBiologyTable(instance, biologyTableProvider.get());
    SyncAdapter_MembersInjector.injectStepsTable(instance, stepsTableProvider.get());
    SyncAdapter_MembersInjector.injectBloodPressureTable(instance, bloodPressureTableProvider.get());
    SyncAdapter_MembersInjector.injectStressTable(instance, stressTableProvider.get());
    SyncAdapter_MembersInjector.injectSleepTable(instance, sleepTableProvider.get());
    SyncAdapter_MembersInjector.injectNoteTable(instance, noteTableProvider.get());
    SyncAdapter_MembersInjector.injectSurveyScoreTable(instance, surveyScoreTableProvider.get());
    SyncAdapter_MembersInjector.injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    SyncAdapter_MembersInjector.injectAttachedFileTable(instance, attachedFileTableProvider.get());
    SyncAdapter_MembersInjector.injectPainTable(instance, painTableProvider.get());
    // This line hands the DbSymptomaticDataTable from temperatureTableProvider to the temperature
    // table member, matching the field's declared type rather than its name.
    SyncAdapter_MembersInjector.injectTemperatureTable(instance, temperatureTableProvider.get());
    SyncAdapter_MembersInjector.injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    SyncAdapter_MembersInjector.injectMedicationTable(instance, medicationTableProvider.get());
    SyncAdapter_MembersInjector.injectDocumentReadTable(instance, documentReadTableProvider.get());
    SyncAdapter_MembersInjector.injectStepsDataMapper(instance, stepsDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectWeightDataMapper(instance, weightDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectBiologyDataMapper(instance, biologyDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectBloodPressureDataMapper(instance, bloodPressureDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectStressDataMapper(instance, stressDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectPss14DataMapper(instance, pss14DataMapperProvider.get());
    SyncAdapter_MembersInjector.injectZungAnxietyDataMapper(instance, zungAnxietyDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectZungDepressionDataMapper(instance, zungDepressionDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectRand36DataMapper(instance, rand36DataMapperProvider.get());
    SyncAdapter_MembersInjector.injectNoteDataMapper(instance, noteDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectSleepDataMapper(instance, sleepDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectPainDataMapper(instance, painDataMapperProvider.get());
    // This line and the next both draw from the same provider, so for a binding scoped to return
    // one object, the temperature and symptomatic mapper members share that object. For an
    // unscoped binding they receive two distinct TemperatureDataMapper instances.
    SyncAdapter_MembersInjector.injectTemperatureDataMapper(instance, symptomaticDataMapperAndTemperatureDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectSymptomaticDataMapper(instance, symptomaticDataMapperAndTemperatureDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectTreatmentChangeDataMapper(instance, treatmentChangeDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectRecommendedMedicalTaskDataMapper(instance, recommendedMedicalTaskDataMapperProvider.get());
    SyncAdapter_MembersInjector.injectMedicationDataMapper(instance, medicationDataMapperProvider.get());
    // The two utility members are injected after every mapper, and in the injection sequence they
    // are not tied to any particular table or mapper.
    SyncAdapter_MembersInjector.injectCholesterolUtils(instance, cholesterolUtilsProvider.get());
    SyncAdapter_MembersInjector.injectTemperatureUtils(instance, temperatureUtilsProvider.get());
    // The last three injections fill the appointment file table, the appointments-to-plan table
    // and the appointment file mapper, and each is named report or appointmentsToPlan on the
    // injector side.
    SyncAdapter_MembersInjector.injectReportTable(instance, reportTableProvider.get());
    SyncAdapter_MembersInjector.injectAppointmentsToPlanTable(instance, appointmentsToPlanTableProvider.get());
    SyncAdapter_MembersInjector.injectReportMapper(instance, reportMapperProvider.get());
    // At this point all 38 injector calls have run, covering 37 providers beyond the Context, with
    // one provider used twice.
    return instance;
  }

  /**
   * Static entry point with exactly the constructor's parameter list; it adds no validation,
   * caching or defaults, so calling it twice yields two independent factories.
   */
  public static SyncAdapter_Factory create(Provider<Context> contextProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbWeightTable> weightTableProvider,
      Provider<DbBiologyTable> biologyTableProvider, Provider<DbStepsTable> stepsTableProvider,
      Provider<DbBloodPressureTable> bloodPressureTableProvider,
      Provider<DbStressTable> stressTableProvider, Provider<DbSleepTable> sleepTableProvider,
      Provider<DbNoteTable> noteTableProvider,
      Provider<DbSurveyScoreTable> surveyScoreTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbAttachedFileTable> attachedFileTableProvider, Provider<DbPainTable> painTableProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbMedicationTable> medicationTableProvider,
      Provider<DbDocumentReadTable> documentReadTableProvider,
      Provider<StepsDataMapper> stepsDataMapperProvider,
      Provider<WeightDataMapper> weightDataMapperProvider,
      Provider<BiologyDataMapper> biologyDataMapperProvider,
      Provider<BloodPressureDataMapper> bloodPressureDataMapperProvider,
      Provider<StressDataMapper> stressDataMapperProvider,
      Provider<Pss14DataMapper> pss14DataMapperProvider,
      Provider<ZungAnxietyDataMapper> zungAnxietyDataMapperProvider,
      Provider<ZungDepressionDataMapper> zungDepressionDataMapperProvider,
      Provider<Rand36DataMapper> rand36DataMapperProvider,
      Provider<NoteDataMapper> noteDataMapperProvider,
      Provider<SleepDataMapper> sleepDataMapperProvider, Provider<PainDataMapper> painDataMapperProvider,
      Provider<TemperatureDataMapper> symptomaticDataMapperAndTemperatureDataMapperProvider,
      Provider<TreatmentChangeDataMapper> treatmentChangeDataMapperProvider,
      Provider<RecommendedMedicalTaskDataMapper> recommendedMedicalTaskDataMapperProvider,
      Provider<MedicationDataMapper> medicationDataMapperProvider,
      Provider<CholesterolUtils> cholesterolUtilsProvider,
      Provider<TemperatureUtils> temperatureUtilsProvider,
      Provider<DbAppointmentFileTable> reportTableProvider,
      Provider<DbAppointmentToPlanTable> appointmentsToPlanTableProvider,
      Provider<AppointmentFileMapper> reportMapperProvider) {
    // Arguments are forwarded by position in the constructor's order. Every provider has a
    // different type argument, and generic types in Java are not interchangeable, so a swapped
    // pair fails to compile instead of silently miswiring fields.
    return new SyncAdapter_Factory(contextProvider, userTableProvider, weightTableProvider, biologyTableProvider, stepsTableProvider, bloodPressureTableProvider, stressTableProvider, sleepTableProvider, noteTableProvider, surveyScoreTableProvider, syncLogItemTableProvider, attachedFileTableProvider, painTableProvider, temperatureTableProvider, recommendedMedicalTaskTableProvider, medicationTableProvider, documentReadTableProvider, stepsDataMapperProvider, weightDataMapperProvider, biologyDataMapperProvider, bloodPressureDataMapperProvider, stressDataMapperProvider, pss14DataMapperProvider, zungAnxietyDataMapperProvider, zungDepressionDataMapperProvider, rand36DataMapperProvider, noteDataMapperProvider, sleepDataMapperProvider, painDataMapperProvider, symptomaticDataMapperAndTemperatureDataMapperProvider, treatmentChangeDataMapperProvider, recommendedMedicalTaskDataMapperProvider, medicationDataMapperProvider, cholesterolUtilsProvider, temperatureUtilsProvider, reportTableProvider, appointmentsToPlanTableProvider, reportMapperProvider);
  }

  /**
   * Builds a SyncAdapter from the Context only and performs no member injection. An adapter
   * obtained here rather than through get() has none of the tables, mappers or utilities set by
   * this class.
   */
  public static SyncAdapter newInstance(Context context) {
    // Whatever the SyncAdapter constructor does with the Context, such as storing it or passing it
    // to a superclass, happens here, before get() injects any member.
    return new SyncAdapter(context);
  }
}
