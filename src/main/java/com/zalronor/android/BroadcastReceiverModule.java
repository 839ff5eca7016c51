/*
 * Declares one dagger.android injector for each listed broadcast receiver. The annotation
 * processor turns each abstract method into a subcomponent and binds that subcomponent's factory
 * under the receiver class, and AndroidInjection looks the factory up there when the receiver is
 * injected. The class is abstract and Dagger never calls its methods; only the annotated return
 * types matter. An injected receiver added to the app needs a method added here.
 */
package com.zalronor.android;

import com.zalronor.android.advisors.stress.SurveyReceiver;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureAlarmReceiver;
import com.zalronor.android.healthmodule.cholesterol.CholesterolAlarmReceiver;
import com.zalronor.android.healthmodule.diabetes.DiabetesAlarmReceiver;
import com.zalronor.android.healthmodule.recommended_medical_task.ExistingUncompletedSurgeryTasksDailyReminder;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskAlarmReceiver;
import com.zalronor.android.healthmodule.recommended_medical_task.reminders.HealthCarePathwayAppointmentReminderAlarmReceiver;
import com.zalronor.android.healthmodule.temperature.TemperatureAlarmReceiver;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentReminderAlarmReceiver;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentReportReminderAlarmReceiver;
import com.zalronor.android.m006_appointments.reminders.SituationReportAvailableReminderAlarmReceiver;
import com.zalronor.android.measure.steps.AndroidBootCompletedReceiver;
import com.zalronor.android.notification.TargetActivityAlarmReceiver;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the DaggerBroadcastReceivers. None of them needs a module of its own, so each gets
 * a generated subcomponent that sees the application graph.
 */
@Module
abstract class BroadcastReceiverModule {

    /**
     * The method name only has to be unique within the module. The binding is keyed by the return
     * type, so two methods returning the same receiver class would bind one key twice and fail the
     * build.
     */
    @ContributesAndroidInjector
    abstract AndroidBootCompletedReceiver bindAndroidBootCompletedReceiver();

    @ContributesAndroidInjector
    abstract TargetActivityAlarmReceiver bindTargetActivityAlarmReceiver();

    @ContributesAndroidInjector
    abstract SurveyReceiver bindSurveyReceiver();

    @ContributesAndroidInjector
    abstract BloodPressureAlarmReceiver bindBloodPressureAlarmReceiver();

    @ContributesAndroidInjector
    abstract CholesterolAlarmReceiver bindCholesterolAlarmReceiver();

    @ContributesAndroidInjector
    abstract DiabetesAlarmReceiver bindDiabetesAlarmReceiver();

    @ContributesAndroidInjector
    abstract TemperatureAlarmReceiver bindTemperatureAlarmReceiver();

    @ContributesAndroidInjector
    abstract RecommendedMedicalTaskAlarmReceiver bindRecommendedMedicalTaskAlarmReceiver();

    @ContributesAndroidInjector
    abstract ExistingUncompletedSurgeryTasksDailyReminder bindExistingUncompletedSurgeryTasksDailyReminder();

    @ContributesAndroidInjector
    abstract HealthCarePathwayAppointmentReminderAlarmReceiver bindHealthCarePathwayAppointmentReminderAlarmReceiver();

    @ContributesAndroidInjector
    abstract MedicalAppointmentReminderAlarmReceiver bindMedicalAppointmentReminderAlarmReceiver();

    @ContributesAndroidInjector
    abstract MedicalAppointmentReportReminderAlarmReceiver bindMedicalAppointmentReportReminderAlarmReceiver();

    /**
     * A receiver that is injected through dagger.android but has no method here gets no factory in
     * the map. Its injection then throws IllegalArgumentException at run time, not at compile
     * time.
     */
    @ContributesAndroidInjector
    abstract SituationReportAvailableReminderAlarmReceiver bindSituationReportAvailableReminderAlarmReceiver();
}
