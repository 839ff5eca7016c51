/*
 * Holds the string names reported to Firebase as screen views, which ZalronorScreen entries take
 * as their screenName and ZalronorAnalytics sends, plus two contract-type values that are not
 * screen names. Changing a value changes the name reported for that screen from then on, and two
 * ZalronorScreen entries that share a constant report the same name.
 */
package com.zalronor.android.analytics

object TrackerConstants {

    /**
     * Home and HomeSurgery are told apart only by these names, since both ZalronorScreen entries
     * point at HomeActivity.
     */
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_HOME = "Home"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_HOME_SURGERY = "HomeSurgery"

    /**
     * BleThermometerRemoved is used by two ZalronorScreen entries, BLE_THERMOMETER_REMOVED and
     * THERMOMETER_REMOVED, so both report the same screen name.
     */
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_BLE_THERMOMETER_SCANNING = "BleThermometerScanning"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_BLE_THERMOMETER_REGISTERED = "BleThermometerRegistered"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_BLE_THERMOMETER_REMOVED = "BleThermometerRemoved"

    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_STEPS = "Steps"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_BLOOD_PRESSURE = "BloodPressure"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_CHOLESTEROL = "Cholesterol"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_WEIGHT = "Weight"
    /**
     * Each edition name is a separate screen from its module, for example WeightEdition maps to
     * WeightEditionActivity while Weight maps to WeightModuleActivity.
     */
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_WEIGHT_EDITION = "WeightEdition"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_NEWS = "News"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_PAIN = "Pain"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_PAIN_EDITION = "PainEdition"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_TEMPERATURE = "Temperature"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_TEMPERATURE_EDITION = "TemperatureEdition"
    /**
     * These trend, psyche, diabetes and emergency-card names are declared here without a matching
     * ZalronorScreen entry.
     */
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_TREND_HTA = "TrendHypertension"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_TREND_DYSLIPIDEMIA = "TrendDyslipidemia"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_TREND_DIABETES = "TrendDiabetes"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_RECOMMENDED_MEDICAL_TASK = "RecommendedMedicalTasks"

    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_PSYCHE = "Psyche"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_DIABETES = "Diabetes"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_EM_CA_SUMM = "EmergencyCard"

    /**
     * The surgery names go to ZalronorScreen entries whose screenClass is null, so the name alone
     * identifies each of these screens in reports.
     */
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_INFORMATION = "SurgeryInformation"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE = "SurgeryGuide"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_OTHER = "SurgeryGuideOther"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_HYGIENE = "SurgeryGuideHygiene"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_GENERAL_INFORMATION = "SurgeryGuideGeneralInformation"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_POSTOPERATIVE_PRECAUTION = "SurgeryGuidePostoperativePrecaution"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_UNSETTLING_SIGNS = "SurgeryGuideUnsettlingSigns"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_SPECIFIC_QUESTIONS = "SurgeryGuideSpecificQuestions"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_EMERGENCY = "SurgeryEmergency"
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_EMERGENCY_DIALER = "SurgeryEmergencyDialer"
    /**
     * The lowercase l is part of the constant name used by ZalronorScreen; the value itself is
     * spelled normally.
     */
    const val TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_UNHANDlED_SYMPTOMS_EMERGENCY_DIALER = "SurgeryUnhandledSymptomsEmergencyDialer"

    /**
     * No ZalronorScreen entry uses this name.
     */
    const val TRACKER_SCREEN_NAME_CREATE_ACCOUNT = "CreateAccount"
    /**
     * ForgotPassword and SignIn both map to ConnectionActivity, so the name is what separates the
     * two screens.
     */
    const val TRACKER_SCREEN_NAME_FORGOT_PASSWORD = "ForgotPassword"
    const val TRACKER_SCREEN_NAME_SIGN_IN = "SignIn"
    const val TRACKER_SCREEN_NAME_DATA_USER_WELCOME = "UserWelcome"
    const val TRACKER_SCREEN_NAME_DATA_SOURCES = "DataSources"
    const val TRACKER_SCREEN_NAME_HEALTHCARE_PATHWAY = "HealthcarePathway"
    const val TRACKER_SCREEN_NAME_COMPLETED_SURGERY_DETAILS = "CompletedSurgeryDetails"
    /**
     * The assistance-platform names, like the surgery ones, go to entries with no screen class.
     */
    const val TRACKER_SCREEN_ASSISTANCE_STRESS = "AssistancePlatformStress"
    const val TRACKER_SCREEN_ASSISTANCE_BLOODPRESSURE = "AssistancePlatformBloodPressure"
    const val TRACKER_SCREEN_ASSISTANCE_GENERAL = "AssistancePlatformGeneral"
    const val TRACKER_SCREEN_ASSISTANCE_NUTRITION = "AssistancePlatformNutrition"
    const val TRACKER_SCREEN_ASSISTANCE_HOSPITALIZATION = "AssistancePlatformHospitalization"

    /**
     * Each appointment name maps to its own activity in ZalronorScreen.
     */
    const val TRACKER_SCREEN_NAME_APPOINTMENTS = "Appointments"
    const val TRACKER_SCREEN_NAME_APPOINTMENT_REPORT = "AppointmentReport"
    const val TRACKER_SCREEN_NAME_APPOINTMENT_TYPE_SELECTION = "AppointmentTypeSelection"
    const val TRACKER_SCREEN_NAME_APPOINTMENT_PRACTITIONER_SELECTION = "AppointmentPractitionerSelection"
    const val TRACKER_SCREEN_NAME_APPOINTMENT_INFO_EDITION = "AppointmentInfoEdition"
    const val TRACKER_SCREEN_NAME_APPOINTMENT_PREPARATION = "AppointmentPreparation"

    /**
     * These two are not screen names: the first is a string key and the second an integer index,
     * both labelled for the contract type.
     */
    const val USER_PROPERTY_CONTRACT_TYPE = "contract_type"
    const val TRACKER_INDEX_CUSTOM_DIMENSION_CONTRACT_TYPE = 2

    const val TRACKER_SCREEN_NAME_TUTORIAL = "Tutorial"
}
