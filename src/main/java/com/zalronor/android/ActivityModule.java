/*
 * Tells Dagger's Android support how to inject each screen of the app. Each entry ties an activity
 * class to an AndroidInjector factory. Activities with hand-written subcomponents have those
 * subcomponents listed in the module annotation, and their factories are put into a class-keyed
 * map with @Binds, @IntoMap and @ClassKey. The other screens use @ContributesAndroidInjector,
 * which makes Dagger generate both the subcomponent and the map entry. When an activity asks to be
 * injected, the dispatching injector looks up its runtime class in that map, creates a fresh
 * subcomponent for that instance and fills its fields. No code here is instantiated or called
 * directly, so the order of the methods has no effect.
 */
package com.zalronor.android;

import com.zalronor.android.advisors.AdvisorsActivity;
import com.zalronor.android.advisors.stress.module_zung.SurveyQuestionnaireActivity;
import com.zalronor.android.advisors.stress.module_zung.SurveyQuestionnaireActivitySubComponent;
import com.zalronor.android.common.ui.UnhandledSymptomsPopUpActivity;
import com.zalronor.android.common.ui.WebViewActivity;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionActivitySubComponent;
import com.zalronor.android.connection.premium.PremiumActivationActivity;
import com.zalronor.android.connection.premium.PremiumActivationActivitySubComponent;
import com.zalronor.android.connection.registration.RequestUserConsentActivity;
import com.zalronor.android.content.news.NewsReadingActivity;
import com.zalronor.android.content.news.NewsShellActivity;
import com.zalronor.android.content.news.NewsShellActivitySubComponent;
import com.zalronor.android.documents.DocumentComprehensionWebviewActivity;
import com.zalronor.android.emergency_care_summary.EmCaSummActivity;
import com.zalronor.android.emergency_care_summary.EmCaSummActivitySubComponent;
import com.zalronor.android.emergency_care_summary.EmCaSummEditionActivity;
import com.zalronor.android.emergency_care_summary.EmCaSummEditionActivitySubComponent;
import com.zalronor.android.healthmodule.biology.BiologyEditionActivity;
import com.zalronor.android.healthmodule.biology.BiologyEditionActivitySubComponent;
import com.zalronor.android.healthmodule.biology.BiologyHistoryActivity;
import com.zalronor.android.healthmodule.biology.BiologyHistoryActivitySubComponent;
import com.zalronor.android.healthmodule.biology.BiologyModuleActivity;
import com.zalronor.android.healthmodule.biology.BiologyModuleActivitySubComponent;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureDetailedActivity;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureDetailedActivitySubComponent;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureEditionActivity;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureEditionActivitySubComponent;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureModuleActivity;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureModuleActivitySubComponent;
import com.zalronor.android.healthmodule.blood_pressure.HypertensionTrendActivity;
import com.zalronor.android.healthmodule.blood_pressure.HypertensionTrendActivitySubComponent;
import com.zalronor.android.healthmodule.cholesterol.CholesterolEditionActivity;
import com.zalronor.android.healthmodule.cholesterol.CholesterolEditionActivitySubComponent;
import com.zalronor.android.healthmodule.cholesterol.CholesterolModuleActivity;
import com.zalronor.android.healthmodule.cholesterol.CholesterolModuleActivitySubComponent;
import com.zalronor.android.healthmodule.cholesterol.CholesterolTrendActivity;
import com.zalronor.android.healthmodule.cholesterol.CholesterolTrendActivitySubComponent;
import com.zalronor.android.healthmodule.diabetes.DiabetesTrendActivity;
import com.zalronor.android.healthmodule.diabetes.DiabetesTrendActivitySubComponent;
import com.zalronor.android.healthmodule.diabetes.GlycemiaDetailedActivity;
import com.zalronor.android.healthmodule.diabetes.GlycemiaDetailedActivitySubComponent;
import com.zalronor.android.healthmodule.diabetes.GlycemiaEditionActivity;
import com.zalronor.android.healthmodule.diabetes.GlycemiaEditionActivitySubComponent;
import com.zalronor.android.healthmodule.diabetes.GlycemiaModuleActivity;
import com.zalronor.android.healthmodule.diabetes.GlycemiaModuleActivitySubComponent;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreQuestionnaireActivity;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreQuestionnaireActivitySubComponent;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreScaleActivity;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreScaleActivitySubComponent;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreboardActivity;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreboardActivitySubComponent;
import com.zalronor.android.healthmodule.medication.MedicationEditionActivity;
import com.zalronor.android.healthmodule.medication.MedicationEditionActivitySubComponent;
import com.zalronor.android.healthmodule.pain.PainDetailedActivity;
import com.zalronor.android.healthmodule.pain.PainDetailedActivitySubComponent;
import com.zalronor.android.healthmodule.pain.PainEditionActivity;
import com.zalronor.android.healthmodule.pain.PainEditionActivitySubComponent;
import com.zalronor.android.healthmodule.pain.PainModuleActivity;
import com.zalronor.android.healthmodule.pain.PainModuleActivitySubComponent;
import com.zalronor.android.healthmodule.psyche.PsycheHistoryActivity;
import com.zalronor.android.healthmodule.psyche.PsycheHistoryActivitySubComponent;
import com.zalronor.android.healthmodule.psyche.PsycheModuleActivity;
import com.zalronor.android.healthmodule.psyche.PsycheModuleActivitySubComponent;
import com.zalronor.android.healthmodule.psyche.StressEditionActivity;
import com.zalronor.android.healthmodule.psyche.StressEditionActivitySubComponent;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedAppointmentFileListActivity;
import com.zalronor.android.healthmodule.steps.StepsModuleActivity;
import com.zalronor.android.healthmodule.steps.StepsModuleActivitySubComponent;
import com.zalronor.android.healthmodule.surgery.AdmissionDocumentEditionActivity;
import com.zalronor.android.healthmodule.surgery.AdmissionDocumentEditionActivitySubComponent;
import com.zalronor.android.healthmodule.surgery.HomeTransportationEditionActivity;
import com.zalronor.android.healthmodule.surgery.HomeTransportationEditionActivitySubComponent;
import com.zalronor.android.healthmodule.surgery.SurgeryGuideActivity;
import com.zalronor.android.healthmodule.surgery.assistant.AssistantSurgeryStoppedActivity;
import com.zalronor.android.healthmodule.symptom.PatientDeclarationEditionActivity;
import com.zalronor.android.healthmodule.symptom.PatientDeclarationEditionActivitySubComponent;
import com.zalronor.android.healthmodule.symptom.PatientDeclarationsHistoryActivity;
import com.zalronor.android.healthmodule.symptom.PatientDeclarationsHistoryActivitySubComponent;
import com.zalronor.android.healthmodule.symptom.SymptomConductActivity;
import com.zalronor.android.healthmodule.symptom.SymptomConductActivitySubComponent;
import com.zalronor.android.healthmodule.temperature.TemperatureDetailedActivity;
import com.zalronor.android.healthmodule.temperature.TemperatureDetailedActivitySubComponent;
import com.zalronor.android.healthmodule.temperature.TemperatureEditionActivity;
import com.zalronor.android.healthmodule.temperature.TemperatureEditionActivitySubComponent;
import com.zalronor.android.healthmodule.temperature.TemperatureModuleActivity;
import com.zalronor.android.healthmodule.temperature.TemperatureModuleActivitySubComponent;
import com.zalronor.android.healthmodule.treatment.TreatmentChangeEditionActivity;
import com.zalronor.android.healthmodule.treatment.TreatmentChangeEditionActivitySubComponent;
import com.zalronor.android.healthmodule.treatment.TreatmentEditionActivity;
import com.zalronor.android.healthmodule.treatment.TreatmentEditionActivitySubComponent;
import com.zalronor.android.healthmodule.weight.WeightCommunityPieActivity;
import com.zalronor.android.healthmodule.weight.WeightCommunityPieActivitySubComponent;
import com.zalronor.android.healthmodule.weight.WeightDetailedActivity;
import com.zalronor.android.healthmodule.weight.WeightDetailedActivitySubComponent;
import com.zalronor.android.healthmodule.weight.WeightEditionActivity;
import com.zalronor.android.healthmodule.weight.WeightEditionActivitySubComponent;
import com.zalronor.android.healthmodule.weight.WeightModuleActivity;
import com.zalronor.android.healthmodule.weight.WeightModuleActivitySubComponent;
import com.zalronor.android.healthprofile.HealthProfileEditionActivity;
import com.zalronor.android.healthprofile.HealthProfileEditionActivitySubComponent;
import com.zalronor.android.healthprofile.HealthProfileViewActivity;
import com.zalronor.android.healthprofile.HealthProfileViewActivitySubComponent;
import com.zalronor.android.healthprofile.medicalhistory.ui.MedicalHistoryEditionActivity;
import com.zalronor.android.healthprofile.medicalhistory.ui.MedicalHistoryEditionActivitySubComponent;
import com.zalronor.android.healthprofile.medicalhistory.ui.MedicalHistoryRecapActivity;
import com.zalronor.android.healthprofile.medicalhistory.ui.MedicalHistoryRecapActivitySubComponent;
import com.zalronor.android.home.CguShellActivity;
import com.zalronor.android.home.CguShellActivitySubComponent;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.HomeActivitySubComponent;
import com.zalronor.android.home.assistant.AssistantHomeMenuActivity;
import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.m002_data_sources.DataSourcesActivitySubComponent;
import com.zalronor.android.m002_data_sources.ble.BleScanningActivity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivitySubComponent;
import com.zalronor.android.m003_healthcare_pathway.SurgeryCompletedTasksActivity;
import com.zalronor.android.m003_healthcare_pathway.SurgeryCompletedTasksActivitySubComponent;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.m006_appointments.AppointmentModuleActivitySubComponent;
import com.zalronor.android.m006_appointments.information.AppointmentEditionActivitySubComponent;
import com.zalronor.android.m006_appointments.information.AppointmentInformationActivity;
import com.zalronor.android.m006_appointments.information.AppointmentPractitionerResearchActivity;
import com.zalronor.android.m006_appointments.preparation.AppointmentPreparationActivity;
import com.zalronor.android.m006_appointments.preparation.AppointmentSelectionActivity;
import com.zalronor.android.m006_appointments.preparation.AppointmentSituationReportAvailableActivity;
import com.zalronor.android.m006_appointments.preparation.AppointmentTypeSelectionActivity;
import com.zalronor.android.m006_appointments.preparation.DocumentDownloadProgressActivity;
import com.zalronor.android.m006_appointments.report.AppointmentReportEditionActivity;
import com.zalronor.android.m006_appointments.report.AppointmentReportEditionActivitySubComponent;
import com.zalronor.android.measure.note.activities.NoteEditActivity;
import com.zalronor.android.measure.note.activities.NoteEditActivitySubComponent;
import com.zalronor.android.measure.note.activities.NotesShellActivity;
import com.zalronor.android.measure.note.activities.NotesShellActivitySubComponent;
import com.zalronor.android.measure_portal.MeasurePortalActivity;
import com.zalronor.android.measure_portal.MeasurePortalActivitySubComponent;
import com.zalronor.android.remote_monitoring.PatientSnapshotActivity;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.splashscreen.SplashScreenSubComponent;
import com.zalronor.android.tutorial.TutorialActivity;
import com.zalronor.android.tutorial.TutorialActivitySubComponent;
import com.zalronor.android.user_account.ChangePasswordActivity;
import com.zalronor.android.user_account.ChangePasswordActivitySubComponent;
import com.zalronor.android.user_account.UserAccountEditionActivity;
import com.zalronor.android.user_account.UserAccountEditionActivitySubComponent;
import com.zalronor.android.user_account.UserAccountViewActivity;
import com.zalronor.android.user_account.UserAccountViewActivitySubComponent;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                SplashScreenSubComponent.class,
                ConnectionActivitySubComponent.class,
                HomeActivitySubComponent.class,
                AppointmentModuleActivitySubComponent.class,
                AppointmentEditionActivitySubComponent.class,
                PatientDeclarationEditionActivitySubComponent.class,
                AppointmentReportEditionActivitySubComponent.class,
                GlycemiaModuleActivitySubComponent.class,
                StepsModuleActivitySubComponent.class,
                BiologyModuleActivitySubComponent.class,
                NoteEditActivitySubComponent.class,
                BiologyHistoryActivitySubComponent.class,
                BiologyEditionActivitySubComponent.class,
                CholesterolModuleActivitySubComponent.class,
                WeightModuleActivitySubComponent.class,
                PainModuleActivitySubComponent.class,
                PainEditionActivitySubComponent.class,
                PainDetailedActivitySubComponent.class,
                HealthScoreboardActivitySubComponent.class,
                HealthProfileViewActivitySubComponent.class,
                HealthScoreQuestionnaireActivitySubComponent.class,
                HealthScoreScaleActivitySubComponent.class,
                PsycheModuleActivitySubComponent.class,
                StressEditionActivitySubComponent.class,
                SurveyQuestionnaireActivitySubComponent.class,
                PsycheHistoryActivitySubComponent.class,
                TemperatureModuleActivitySubComponent.class,
                TemperatureEditionActivitySubComponent.class,
                TemperatureDetailedActivitySubComponent.class,
                BloodPressureModuleActivitySubComponent.class,
                HealthProfileEditionActivitySubComponent.class,
                MedicalHistoryRecapActivitySubComponent.class,
                MedicalHistoryEditionActivitySubComponent.class,
                EmCaSummActivitySubComponent.class,
                EmCaSummEditionActivitySubComponent.class,
                NotesShellActivitySubComponent.class,
                UserAccountViewActivitySubComponent.class,
                UserAccountEditionActivitySubComponent.class,
                ChangePasswordActivitySubComponent.class,
                PremiumActivationActivitySubComponent.class,
                DataSourcesActivitySubComponent.class,
                CguShellActivitySubComponent.class,
                TutorialActivitySubComponent.class,
                NewsShellActivitySubComponent.class,
                RecommendedMedicalTasksActivitySubComponent.class,
                TreatmentEditionActivitySubComponent.class,
                AdmissionDocumentEditionActivitySubComponent.class,
                HomeTransportationEditionActivitySubComponent.class,
                PatientDeclarationsHistoryActivitySubComponent.class,
                SymptomConductActivitySubComponent.class,
                TreatmentChangeEditionActivitySubComponent.class,
                BloodPressureEditionActivitySubComponent.class,
                BloodPressureDetailedActivitySubComponent.class,
                HypertensionTrendActivitySubComponent.class,
                CholesterolTrendActivitySubComponent.class,
                GlycemiaDetailedActivitySubComponent.class,
                GlycemiaEditionActivitySubComponent.class,
                DiabetesTrendActivitySubComponent.class,
                WeightEditionActivitySubComponent.class,
                WeightDetailedActivitySubComponent.class,
                WeightCommunityPieActivitySubComponent.class,
                CholesterolEditionActivitySubComponent.class,
                MedicationEditionActivitySubComponent.class,
                SurgeryCompletedTasksActivitySubComponent.class,
                MeasurePortalActivitySubComponent.class,
        }
)
abstract class ActivityModule {

    // @Binds makes the NewsShellActivity subcomponent's Factory the map value, and @ClassKey makes
    // the exact class NewsShellActivity the key. The lookup uses the runtime class of the instance
    // being injected, so a subclass of NewsShellActivity would find no entry. The return type is
    // the wildcard Factory<?>, so the compiler does not check that the key matches the type the
    // factory injects; the two must be kept paired by hand.
    @Binds
    @IntoMap
    @ClassKey(NewsShellActivity.class)
    abstract AndroidInjector.Factory<?> bindNewsShellActivityInjectorFactory(
            NewsShellActivitySubComponent.Factory builder);

    // The factory parameter needs no provider of its own, because Dagger supplies a Factory for
    // every subcomponent declared in the module annotation. That is why
    // TutorialActivitySubComponent must also stay in that list.
    @Binds
    @IntoMap
    @ClassKey(TutorialActivity.class)
    abstract AndroidInjector.Factory<?> bindTutorialActivityInjectorFactory(
            TutorialActivitySubComponent.Factory builder);

    // A second map entry keyed by CguShellActivity anywhere in the same graph would be a
    // duplicate-key compile error. Each activity class may therefore be bound once across all
    // modules feeding this map.
    @Binds
    @IntoMap
    @ClassKey(CguShellActivity.class)
    abstract AndroidInjector.Factory<?> bindCguShellActivityInjectorFactory(
            CguShellActivitySubComponent.Factory builder);

    // Dagger ignores binding method names when resolving the map. The DataSourcesActivity key
    // alone decides which activity receives this DataSources subcomponent's injector, whatever the
    // method is called.
    @Binds
    @IntoMap
    @ClassKey(DataSourcesActivity.class)
    abstract AndroidInjector.Factory<?> bindConnectedObjectsShellActivityInjectorFactory(
            DataSourcesActivitySubComponent.Factory builder);

    // @ContributesAndroidInjector generates a subcomponent for BleScanningActivity plus its map
    // entry. Because the annotation lists no modules, that activity can only receive bindings
    // visible from the parent component. The abstract return type names the injected class, and
    // the method itself is never invoked.
    @ContributesAndroidInjector
    abstract BleScanningActivity bindBleScanningActivity();

    // ConnectionActivity is injected through a hand-written subcomponent rather than a generated
    // one. Its Factory's create call receives the activity instance, which AndroidInjector.Factory
    // exposes as a bound instance inside that subcomponent.
    @Binds
    @IntoMap
    @ClassKey(ConnectionActivity.class)
    abstract AndroidInjector.Factory<?> bindConnectionActivityInjectorFactory(
            ConnectionActivitySubComponent.Factory builder);

    // RequestUserConsentActivity gets a generated injector. Bindings meant only for it could be
    // added through the annotation's modules attribute without writing a subcomponent by hand.
    @ContributesAndroidInjector
    abstract RequestUserConsentActivity bindRequestUserConsentActivity();

    // Each injection of a HomeActivity creates a new subcomponent from this factory for that one
    // instance. Any object scoped to that subcomponent is therefore not shared between two
    // HomeActivity instances, for example when the activity is recreated.
    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindHomeActivityInjectorFactory(
            HomeActivitySubComponent.Factory builder);

    // This entry only takes effect when AssistantHomeMenuActivity asks to be injected. The module
    // cannot make an activity request injection, so declaring the entry alone leaves its fields
    // unset.
    @ContributesAndroidInjector
    abstract AssistantHomeMenuActivity bindAssistantHomeMenuActivity();

    // If this line were removed, injecting AdvisorsActivity would fail at run time, not at compile
    // time. The dispatching injector only discovers the missing class key when that activity asks
    // for injection, and then throws IllegalArgumentException.
    @ContributesAndroidInjector
    abstract AdvisorsActivity bindAdvisorsActivity();

    // AppointmentModuleActivity has its own hand-written subcomponent. Screens opened from it are
    // still injected independently, each through the entry keyed by its own class, so they do not
    // inherit this subcomponent's bindings.
    @Binds
    @IntoMap
    @ClassKey(AppointmentModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindAppointmentModuleActivityInjectorFactory(
            AppointmentModuleActivitySubComponent.Factory builder);

    // The key AppointmentInformationActivity is paired with the factory of
    // AppointmentEditionActivitySubComponent, so that subcomponent's injector is what fills
    // AppointmentInformationActivity. The key here and the type that subcomponent injects must
    // change together, since the wildcard return type hides any mismatch from the compiler.
    @Binds
    @IntoMap
    @ClassKey(AppointmentInformationActivity.class)
    abstract AndroidInjector.Factory<?> bindAppointmentEditionActivityInjectorFactory(
            AppointmentEditionActivitySubComponent.Factory builder);

    // AppointmentSituationReportAvailableActivity uses a generated injector with no extra modules.
    // Every dependency it declares must therefore already be available in the parent component.
    @ContributesAndroidInjector
    abstract AppointmentSituationReportAvailableActivity bindAppointmentSituationReportAvailableActivity();

    // Dagger names the generated module and subcomponent after this method. Renaming the method
    // renames those generated classes but does not change which activity,
    // AppointmentTypeSelectionActivity, receives the injector.
    @ContributesAndroidInjector
    abstract AppointmentTypeSelectionActivity bindAppointmentTypeResearchActivity();

    // The returned type AppointmentSelectionActivity, not the method name, becomes the class key
    // of the generated map entry.
    @ContributesAndroidInjector
    abstract AppointmentSelectionActivity bindAppointmentSearchViewActivity();

    // AppointmentPractitionerResearchActivity is keyed by its exact class, so only instances of
    // that class are matched when injection is requested.
    @ContributesAndroidInjector
    abstract AppointmentPractitionerResearchActivity bindAppointmentPersonaResearchActivity();

    // AppointmentPreparationActivity gets its own generated subcomponent. Nothing bound for the
    // other appointment screens is visible to it unless it also lives in the parent component.
    @ContributesAndroidInjector
    abstract AppointmentPreparationActivity bindAppointmentFileActivity();

    // PatientDeclarationEditionActivity is injected through its hand-written subcomponent. That
    // subcomponent appears in the module's list, so Dagger can supply the Factory parameter here.
    @Binds
    @IntoMap
    @ClassKey(PatientDeclarationEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindPatientDeclarationEditionActivityInjectorFactory(
            PatientDeclarationEditionActivitySubComponent.Factory builder);

    // AppointmentReportEditionActivity gets a subcomponent of its own, separate from the other
    // appointment screens. Bindings installed there reach only this activity.
    @Binds
    @IntoMap
    @ClassKey(AppointmentReportEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindAppointmentReportEditionActivityInjectorFactory(
            AppointmentReportEditionActivitySubComponent.Factory builder);

    // DocumentDownloadProgressActivity uses a generated injector. A fresh generated subcomponent
    // is built for each instance that requests injection.
    @ContributesAndroidInjector
    abstract DocumentDownloadProgressActivity bindDocumentDownloadProgressActivity();

    // DocumentComprehensionWebviewActivity and WebViewActivity are keyed separately. Neither entry
    // covers the other, even if one class were to extend the other, because lookups match the
    // exact runtime class.
    @ContributesAndroidInjector
    abstract DocumentComprehensionWebviewActivity bindDocumentComprehensionWebviewActivity();

    // SplashScreen is keyed by its own class like every other screen. The map gives it no
    // precedence over other entries.
    @Binds
    @IntoMap
    @ClassKey(SplashScreen.class)
    abstract AndroidInjector.Factory<?> bindSplashScreenInjectorFactory(
            SplashScreenSubComponent.Factory builder);

    // WebViewActivity's generated subcomponent has no modules, so it can only draw on what the
    // parent component provides.
    @ContributesAndroidInjector
    abstract WebViewActivity bindWebviewActivity();

    // GlycemiaModuleActivity is the first of four diabetes-related screens below that each have a
    // hand-written subcomponent. Each screen needs both a subcomponent listed in the annotation
    // and one map entry here.
    @Binds
    @IntoMap
    @ClassKey(GlycemiaModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindGlycemiaModuleActivityInjectorFactory(
            GlycemiaModuleActivitySubComponent.Factory builder);

    // GlycemiaEditionActivity gets its injector from GlycemiaEditionActivitySubComponent's
    // Factory. The parameter type must be a subtype of AndroidInjector.Factory, or @Binds is
    // rejected at compile time.
    @Binds
    @IntoMap
    @ClassKey(GlycemiaEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindGlycemiaEditionActivityInjectorFactory(
            GlycemiaEditionActivitySubComponent.Factory builder);

    // GlycemiaDetailedActivity is keyed separately from the module and edition screens. Each of
    // these three activities gets its own subcomponent instance per injection.
    @Binds
    @IntoMap
    @ClassKey(GlycemiaDetailedActivity.class)
    abstract AndroidInjector.Factory<?> bindGlycemiaDetailedActivityInjectorFactory(
            GlycemiaDetailedActivitySubComponent.Factory builder);

    // DiabetesTrendActivity completes the diabetes group. Removing its SubComponent from the
    // annotation list while keeping this method would leave the Factory parameter without a
    // binding and break the build.
    @Binds
    @IntoMap
    @ClassKey(DiabetesTrendActivity.class)
    abstract AndroidInjector.Factory<?> bindDiabetesTrendActivityInjectorFactory(
            DiabetesTrendActivitySubComponent.Factory builder);

    // StepsModuleActivity is injected through its own subcomponent, which receives the activity
    // instance when its Factory creates it.
    @Binds
    @IntoMap
    @ClassKey(StepsModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindStepsModuleActivityInjectorFactory(
            StepsModuleActivitySubComponent.Factory builder);

    // BiologyModuleActivity begins a group of three biology screens. Each is bound separately, so
    // adding a fourth biology screen needs its own subcomponent entry and map entry.
    @Binds
    @IntoMap
    @ClassKey(BiologyModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindBiologyModuleActivityInjectorFactory(
            BiologyModuleActivitySubComponent.Factory builder);

    // BiologyHistoryActivity's key and its subcomponent's Factory are paired one to one. Swapping
    // the ClassKey with another biology entry would compile but inject the wrong subcomponent's
    // bindings.
    @Binds
    @IntoMap
    @ClassKey(BiologyHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindBiologyHistoryActivityInjectorFactory(
            BiologyHistoryActivitySubComponent.Factory builder);

    // BiologyEditionActivity is keyed by its exact class, so the lookup relies on the runtime
    // class being exactly this one.
    @Binds
    @IntoMap
    @ClassKey(BiologyEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindBiologyEditionActivityInjectorFactory(
            BiologyEditionActivitySubComponent.Factory builder);

    // NoteEditActivity has its own subcomponent, distinct from the notes shell below. Bindings
    // scoped in one are not shared with the other.
    @Binds
    @IntoMap
    @ClassKey(NoteEditActivity.class)
    abstract AndroidInjector.Factory<?> bindNoteEditActivityInjectorFactory(
            NoteEditActivitySubComponent.Factory builder);

    // NotesShellActivity's entry and NoteEditActivity's entry are independent. Neither screen's
    // injection depends on the other having been injected first.
    @Binds
    @IntoMap
    @ClassKey(NotesShellActivity.class)
    abstract AndroidInjector.Factory<?> bindNotesShellActivityInjectorFactory(
            NotesShellActivitySubComponent.Factory builder);

    // CholesterolModuleActivity is bound here. Its trend and edition screens each get their own
    // entry further down the class.
    @Binds
    @IntoMap
    @ClassKey(CholesterolModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindCholesterolModuleActivityInjectorFactory(
            CholesterolModuleActivitySubComponent.Factory builder);

    // CholesterolTrendActivity uses its own subcomponent Factory as the map value. A new
    // subcomponent is created on every injection request.
    @Binds
    @IntoMap
    @ClassKey(CholesterolTrendActivity.class)
    abstract AndroidInjector.Factory<?> bindCholesterolTrendActivityInjectorFactory(
            CholesterolTrendActivitySubComponent.Factory builder);

    // WeightModuleActivity is the entry screen of the weight group. Its edition, detailed and
    // community-pie screens are bound separately near the end of the class.
    @Binds
    @IntoMap
    @ClassKey(WeightModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindWeightModuleActivityInjectorFactory(
            WeightModuleActivitySubComponent.Factory builder);

    // PainModuleActivity heads three pain screens, each with a hand-written subcomponent and a
    // matching declaration in the annotation list.
    @Binds
    @IntoMap
    @ClassKey(PainModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindPainModuleActivityInjectorFactory(
            PainModuleActivitySubComponent.Factory builder);

    // PainEditionActivity's subcomponent Factory is bound by type. Dagger resolves it from the
    // subcomponent declaration rather than from any provider method.
    @Binds
    @IntoMap
    @ClassKey(PainEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindPainEditionActivityInjectorFactory(
            PainEditionActivitySubComponent.Factory builder);

    // PainDetailedActivity is keyed by its own class. Instances of any other class never reach
    // this factory.
    @Binds
    @IntoMap
    @ClassKey(PainDetailedActivity.class)
    abstract AndroidInjector.Factory<?> bindPainDetailedActivityInjectorFactory(
            PainDetailedActivitySubComponent.Factory builder);

    // HealthScoreboardActivity gets its own subcomponent. The questionnaire and scale screens
    // bound below are injected through separate entries.
    @Binds
    @IntoMap
    @ClassKey(HealthScoreboardActivity.class)
    abstract AndroidInjector.Factory<?> bindHealthScoreboardActivityInjectorFactory(
            HealthScoreboardActivitySubComponent.Factory builder);

    // HealthProfileViewActivity and HealthProfileEditionActivity are bound separately. Changing
    // one entry leaves the other screen's injection untouched.
    @Binds
    @IntoMap
    @ClassKey(HealthProfileViewActivity.class)
    abstract AndroidInjector.Factory<?> bindHealthProfileViewActivityInjectorFactory(
            HealthProfileViewActivitySubComponent.Factory builder);

    // HealthScoreQuestionnaireActivity's injector comes from its own subcomponent and receives the
    // activity instance at creation.
    @Binds
    @IntoMap
    @ClassKey(HealthScoreQuestionnaireActivity.class)
    abstract AndroidInjector.Factory<?> bindHealthScoreQuestionnaireActivityInjectorFactory(
            HealthScoreQuestionnaireActivitySubComponent.Factory builder);

    // HealthScoreScaleActivity is keyed by exact class. A subclass of it would need its own entry
    // here to be injected.
    @Binds
    @IntoMap
    @ClassKey(HealthScoreScaleActivity.class)
    abstract AndroidInjector.Factory<?> bindHealthScoreScaleActivityInjectorFactory(
            HealthScoreScaleActivitySubComponent.Factory builder);

    // PsycheModuleActivity heads the psyche screens. Stress edition, survey questionnaire and
    // psyche history each have their own bindings below.
    @Binds
    @IntoMap
    @ClassKey(PsycheModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindPsycheModuleActivityInjectorFactory(
            PsycheModuleActivitySubComponent.Factory builder);

    // StressEditionActivity is bound through its subcomponent Factory, which must appear in the
    // annotation list for this parameter to resolve.
    @Binds
    @IntoMap
    @ClassKey(StressEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindStressEditionActivityInjectorFactory(
            StressEditionActivitySubComponent.Factory builder);

    // SurveyQuestionnaireActivity lives in a different package from the other psyche screens. Only
    // the ClassKey matters for the lookup, not the package or the order of entries here.
    @Binds
    @IntoMap
    @ClassKey(SurveyQuestionnaireActivity.class)
    abstract AndroidInjector.Factory<?> bindSurveyQuestionnaireActivityInjectorFactory(
            SurveyQuestionnaireActivitySubComponent.Factory builder);

    // PsycheHistoryActivity's entry is independent of PsycheModuleActivity's. Each screen obtains
    // a separate subcomponent when injected.
    @Binds
    @IntoMap
    @ClassKey(PsycheHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindPsycheHistoryActivityInjectorFactory(
            PsycheHistoryActivitySubComponent.Factory builder);

    // UnhandledSymptomsPopUpActivity uses a generated injector with no extra modules. Whatever it
    // depends on must come from the parent component.
    @ContributesAndroidInjector
    abstract UnhandledSymptomsPopUpActivity bindUnhandledSymptomsPopUpActivity();

    // AssistantSurgeryStoppedActivity gets its generated subcomponent and map entry from this one
    // declaration. No list entry is needed in the annotation.
    @ContributesAndroidInjector
    abstract AssistantSurgeryStoppedActivity bindAssistantSurgeryStoppedActivity();

    // TemperatureModuleActivity begins three temperature screens, each paired with a hand-written
    // subcomponent declared in the annotation.
    @Binds
    @IntoMap
    @ClassKey(TemperatureModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindTemperatureModuleActivityInjectorFactory(
            TemperatureModuleActivitySubComponent.Factory builder);

    // TemperatureEditionActivity's Factory becomes the map value under the
    // TemperatureEditionActivity key.
    @Binds
    @IntoMap
    @ClassKey(TemperatureEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindTemperatureEditionActivityInjectorFactory(
            TemperatureEditionActivitySubComponent.Factory builder);

    // TemperatureDetailedActivity is matched only by its exact runtime class when injection is
    // requested.
    @Binds
    @IntoMap
    @ClassKey(TemperatureDetailedActivity.class)
    abstract AndroidInjector.Factory<?> bindTemperatureDetailedActivityInjectorFactory(
            TemperatureDetailedActivitySubComponent.Factory builder);

    // BloodPressureModuleActivity heads four blood-pressure screens, including
    // HypertensionTrendActivity, each bound through its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(BloodPressureModuleActivity.class)
    abstract AndroidInjector.Factory<?> bindBloodPressureModuleActivityInjectorFactory(
            BloodPressureModuleActivitySubComponent.Factory builder);

    // BloodPressureEditionActivity gets a fresh subcomponent per injected instance, so
    // subcomponent-scoped objects are not shared across instances.
    @Binds
    @IntoMap
    @ClassKey(BloodPressureEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindBloodPressureEditionActivityInjectorFactory(
            BloodPressureEditionActivitySubComponent.Factory builder);

    // BloodPressureDetailedActivity's subcomponent must stay declared in the annotation, or the
    // Factory parameter here has no binding.
    @Binds
    @IntoMap
    @ClassKey(BloodPressureDetailedActivity.class)
    abstract AndroidInjector.Factory<?> bindBloodPressureDetailedActivityInjectorFactory(
            BloodPressureDetailedActivitySubComponent.Factory builder);

    // HypertensionTrendActivity is keyed by its own class even though it belongs with the
    // blood-pressure screens. The key, not the grouping, decides which injector applies.
    @Binds
    @IntoMap
    @ClassKey(HypertensionTrendActivity.class)
    abstract AndroidInjector.Factory<?> bindHypertensionTrendActivityInjectorFactory(
            HypertensionTrendActivitySubComponent.Factory builder);

    // HealthProfileEditionActivity is bound separately from the profile view entry above. Its
    // subcomponent receives the editing activity instance.
    @Binds
    @IntoMap
    @ClassKey(HealthProfileEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindHealthProfileEditionActivityInjectorFactory(
            HealthProfileEditionActivitySubComponent.Factory builder);

    // MedicalHistoryRecapActivity is paired with its own subcomponent Factory. The edition screen
    // below has an independent entry.
    @Binds
    @IntoMap
    @ClassKey(MedicalHistoryRecapActivity.class)
    abstract AndroidInjector.Factory<?> bindMedicalHistoryRecapActivityInjectorFactory(
            MedicalHistoryRecapActivitySubComponent.Factory builder);

    // MedicalHistoryEditionActivity's entry requires MedicalHistoryEditionActivitySubComponent in
    // the annotation list.
    @Binds
    @IntoMap
    @ClassKey(MedicalHistoryEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindMedicalHistoryEditionActivityInjectorFactory(
            MedicalHistoryEditionActivitySubComponent.Factory builder);

    // EmCaSummActivity and EmCaSummEditionActivity each have their own subcomponent. Injecting one
    // never creates the other's subcomponent.
    @Binds
    @IntoMap
    @ClassKey(EmCaSummActivity.class)
    abstract AndroidInjector.Factory<?> bindEmCaSummActivityInjectorFactory(
            EmCaSummActivitySubComponent.Factory builder);

    // EmCaSummEditionActivity is keyed by exact class. Its Factory is supplied by Dagger from the
    // subcomponent declaration.
    @Binds
    @IntoMap
    @ClassKey(EmCaSummEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindEmCaSummEditionActivityInjectorFactory(
            EmCaSummEditionActivitySubComponent.Factory builder);

    // UserAccountViewActivity starts the account screens. Edition, premium activation and password
    // change each have separate entries below.
    @Binds
    @IntoMap
    @ClassKey(UserAccountViewActivity.class)
    abstract AndroidInjector.Factory<?> bindUserAccountViewActivityInjectorFactory(
            UserAccountViewActivitySubComponent.Factory builder);

    // UserAccountEditionActivity gets its own subcomponent, independent of the account view
    // screen's.
    @Binds
    @IntoMap
    @ClassKey(UserAccountEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindUserAccountEditionActivityInjectorFactory(
            UserAccountEditionActivitySubComponent.Factory builder);

    // PremiumActivationActivity is bound from the connection.premium package. Package location
    // does not affect the class-keyed lookup.
    @Binds
    @IntoMap
    @ClassKey(PremiumActivationActivity.class)
    abstract AndroidInjector.Factory<?> bindPremiumActivationActivityInjectorFactory(
            PremiumActivationActivitySubComponent.Factory builder);

    // ChangePasswordActivity's subcomponent Factory serves as the map value under its class key.
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindChangePasswordActivityInjectorFactory(
            ChangePasswordActivitySubComponent.Factory builder);

    // RecommendedMedicalTasksActivity is injected through its own subcomponent.
    // SurgeryCompletedTasksActivity, from the same package, is bound near the end of the class.
    @Binds
    @IntoMap
    @ClassKey(RecommendedMedicalTasksActivity.class)
    abstract AndroidInjector.Factory<?> bindRecommendedMedicalTasksActivityInjectorFactory(
            RecommendedMedicalTasksActivitySubComponent.Factory builder);

    // TreatmentEditionActivity and TreatmentChangeEditionActivity are distinct keys with distinct
    // subcomponents.
    @Binds
    @IntoMap
    @ClassKey(TreatmentEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindTreatmentEditionActivityInjectorFactory(
            TreatmentEditionActivitySubComponent.Factory builder);

    // AdmissionDocumentEditionActivity gets a hand-written subcomponent. By contrast,
    // SurgeryGuideActivity from the same package uses a generated one.
    @Binds
    @IntoMap
    @ClassKey(AdmissionDocumentEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindAdmissionDocumentEditionActivityInjectorFactory(
            AdmissionDocumentEditionActivitySubComponent.Factory builder);

    // HomeTransportationEditionActivity is keyed by exact class, paired with its subcomponent
    // Factory declared in the annotation.
    @Binds
    @IntoMap
    @ClassKey(HomeTransportationEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindHomeTransportationEditionActivityInjectorFactory(
            HomeTransportationEditionActivitySubComponent.Factory builder);

    // PatientDeclarationsHistoryActivity is separate from PatientDeclarationEditionActivity's
    // entry. Each builds its own subcomponent when injected.
    @Binds
    @IntoMap
    @ClassKey(PatientDeclarationsHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindPatientDeclarationsHistoryActivityInjectorFactory(
            PatientDeclarationsHistoryActivitySubComponent.Factory builder);

    // SymptomConductActivity's subcomponent receives the activity instance when its Factory
    // creates it.
    @Binds
    @IntoMap
    @ClassKey(SymptomConductActivity.class)
    abstract AndroidInjector.Factory<?> bindSymptomConductActivityInjectorFactory(
            SymptomConductActivitySubComponent.Factory builder);

    // TreatmentChangeEditionActivity's binding pairs that key with
    // TreatmentChangeEditionActivitySubComponent's Factory.
    @Binds
    @IntoMap
    @ClassKey(TreatmentChangeEditionActivity.class)
    abstract AndroidInjector.Factory<?> bindTreatmentChangeEditionActivityInjectorFactory(
            TreatmentChangeEditionActivitySubComponent.Factory builder);

    // Dagger does not use the method name when building the map, so this binding for
    // WeightEditionActivity behaves like every other @Binds entry regardless of its spelling.
    @Binds
    @IntoMap
    @ClassKey(WeightEditionActivity.class)
    abstract AndroidInjector.Factory<?> binWeightEditionActivityInjectorFactory(
            WeightEditionActivitySubComponent.Factory builder);

    // WeightDetailedActivity is keyed by its own class and paired with its subcomponent Factory.
    @Binds
    @IntoMap
    @ClassKey(WeightDetailedActivity.class)
    abstract AndroidInjector.Factory<?> binWeightDetailedActivityInjectorFactory(
            WeightDetailedActivitySubComponent.Factory builder);

    // WeightCommunityPieActivity gets its own subcomponent, separate from the other weight
    // screens.
    @Binds
    @IntoMap
    @ClassKey(WeightCommunityPieActivity.class)
    abstract AndroidInjector.Factory<?> binWeightCommunityPieActivityInjectorFactory(
            WeightCommunityPieActivitySubComponent.Factory builder);

    // CholesterolEditionActivity is bound here, away from the other cholesterol entries. Position
    // in the class has no effect on the resulting map.
    @Binds
    @IntoMap
    @ClassKey(CholesterolEditionActivity.class)
    abstract AndroidInjector.Factory<?> binCholesterolEditionActivityInjectorFactory(
            CholesterolEditionActivitySubComponent.Factory builder);

    // MedicationEditionActivity's subcomponent must stay declared in the annotation list for this
    // Factory parameter to resolve.
    @Binds
    @IntoMap
    @ClassKey(MedicationEditionActivity.class)
    abstract AndroidInjector.Factory<?> binMedicationEditionActivityInjectorFactory(
            MedicationEditionActivitySubComponent.Factory builder);

    // CompletedAppointmentFileListActivity uses a generated injector with no extra modules. Its
    // dependencies must come from the parent component.
    @ContributesAndroidInjector
    abstract CompletedAppointmentFileListActivity bindCompletedAppointmentFileListActivity();

    // NewsReadingActivity is bound separately from NewsShellActivity. A generated injector serves
    // this one, and a hand-written subcomponent serves the shell.
    @ContributesAndroidInjector
    abstract NewsReadingActivity bindNewsReadingActivity();

    // SurgeryGuideActivity's generated subcomponent is declared by the generated module, so it
    // needs no entry in the annotation list.
    @ContributesAndroidInjector
    abstract SurgeryGuideActivity bindSurgeryGuideActivity();

    // Opened from the drawer and the remote-monitoring tile.
    @ContributesAndroidInjector
    abstract PatientSnapshotActivity bindPatientSnapshotActivity();

    // SurgeryCompletedTasksActivity is keyed by its own class. Its subcomponent appears in the
    // annotation list, which lets Dagger supply this Factory.
    @Binds
    @IntoMap
    @ClassKey(SurgeryCompletedTasksActivity.class)
    abstract AndroidInjector.Factory<?> bindSurgeryCompletedTasksActivity(
            SurgeryCompletedTasksActivitySubComponent.Factory builder);

    // MeasurePortalActivity's entry follows the same pairing rule as every @Binds entry above: its
    // key and the type its subcomponent injects must match, since the wildcard return type hides a
    // mismatch from the compiler.
    @Binds
    @IntoMap
    @ClassKey(MeasurePortalActivity.class)
    abstract AndroidInjector.Factory<?> bindMeasurePortalActivity(
            MeasurePortalActivitySubComponent.Factory builder);
}
