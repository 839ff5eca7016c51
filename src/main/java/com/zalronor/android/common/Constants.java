/*
 * Holds the app's shared strings and numeric codes as static fields of one class: Intent extra and
 * category keys, Bundle keys, fragment tags, activity request and result codes, notification
 * request codes, HTTP header names, survey file names with their question counts, and a few
 * notification styling values. The class has no methods and no logic. Its only run-time work
 * happens during class initialization, where Color.argb, Charset.forName and the R.raw lookup are
 * evaluated. Two pieces of code that read the same field agree on one spelling or number by
 * construction, so the value of a field matters and its name does not.
 */
package com.zalronor.android.common;

import android.graphics.Color;

import com.zalronor.android.R;

import java.nio.charset.Charset;

/**
 * Fields initialized from a literal are compile-time constants, so javac copies their values into
 * every class that reads them, and any of them can be used as a switch case label. Fields
 * initialized by a method call or from R do not have these properties.
 */
public class Constants {

    /**
     * This field is not final, so it is not a compile-time constant. Every reader sees its current
     * run-time value, and an assignment anywhere changes it for all readers. Nothing here states
     * the unit of 1500.
     */
    public static int SPLASHSCREEN_TIME_OUT = 1500;

    /**
     * The field name lacks the INTENT_EXTRA_ prefix, but the stored value has it. Any Bundle
     * lookup matches on the value string, so the value is the key that counts.
     */
    public static final String EXTRA_SESSION_EXPIRED = "INTENT_EXTRA_SESSION_EXPIRED";

    /**
     * The three flavor names share one declaration. Each is still an independent final String, and
     * each is compared by its exact lower-case text.
     */
    public static final String BUILD_FLAVOR_APIDEV = "apidev", BUILD_FLAVOR_APIDEV2 = "apidev2", BUILD_FLAVOR_APILOCAL = "apilocal";
    public static final String BUILD_FLAVOR_PRODUCTION = "production";


    /**
     * Advisor identifiers are plain upper-case strings. ADVISOR_PSS14, ADVISOR_ZUNG_ANXIETY and
     * ADVISOR_ZUNG_DEPRESSION match by name the survey files, the question counts and the
     * notification codes 101 to 103 declared at the end of the class.
     */
    public static final String ADVISOR_NUTRITION_CALORIES = "NUTRITION_CALORIES";
    public static final String ADVISOR_NUTRITION_FIBER = "NUTRITION_FIBER";

    public static final String ADVISOR_WEIGHT = "WEIGHT";
    public static final String ADVISOR_BLOOD_PRESSURE = "BLOOD_PRESSURE";
    public static final String ADVISOR_STEPS = "STEPS";

    public static final String ADVISOR_PSS14 = "PSS14";
    public static final String ADVISOR_ZUNG_DEPRESSION = "ZUNG_DEPRESSION";
    public static final String ADVISOR_ZUNG_ANXIETY = "ZUNG_ANXIETY";

    /**
     * Success is signalled by the exact text OK. A comparison with String.equals is
     * case-sensitive, so a status of ok or Ok would not match it.
     */
    public static final String API_RESULT_STATUS_NO_ERR = "OK";
    /**
     * These values are HTTP header names. Header names are case-insensitive under the HTTP
     * standard, so the mixed case in X-Zalronor-secure-token and Timezone-Offset does not change
     * which header a conforming server reads.
     */
    public static final String HTTP_HEADER_SECURE_TOKEN = "X-Zalronor-secure-token";
    public static final String HTTP_HEADER_TIMEZONE_TOKEN = "Timezone-Offset";

    /**
     * The on and off durations are both 3000, so the light spends equal time lit and dark in each
     * cycle.
     */
    public static final int NOTIFICATION_LIGHT_ON = 3000;
    public static final int NOTIFICATION_LIGHT_OFF = 3000;
    /**
     * Color.argb packs alpha, red, green and blue into one int, giving 0xFF09B3BE. The alpha of
     * 255 makes the color fully opaque. This is a method call, so the field is set at class
     * initialization and cannot serve as a switch case label.
     */
    public static final int NOTIFICATION_LIGHT_COLOR = Color.argb(255, 9, 179, 190);
    /**
     * The final keyword fixes only the array reference, so all readers share these same three
     * elements. In Android's long[] vibration format, values alternate between wait and vibrate
     * durations in milliseconds, starting with a wait. Read that way, the pattern waits 1 s,
     * vibrates 1 s, then waits 1 s.
     */
    public static final long[] NOTIFICATION_VIBRATION_PATTERN = {1000, 1000, 1000};
    /**
     * The 29 NOTIFICATION_REQUEST_ codes in this class cover 101 through 129, each number used
     * exactly once. They are declared out of numeric order, and 101 to 103 sit at the end of the
     * class. The next unused value is 130.
     */
    public static final int NOTIFICATION_REQUEST_SERVICE_REMINDER = 108;
    public static final int NOTIFICATION_REQUEST_NEWS = 109;
    public static final int NOTIFICATION_REQUEST_RECOMMENDED_MEDICAL_TASK = 111;
    public static final int NOTIFICATION_REQUEST_UNCOMPLETED_MEDICAL_HISTORY = 110;
    public static final int NOTIFICATION_REQUEST_SURGERY_HYGIENE = 112;
    public static final int NOTIFICATION_REQUEST_SURGERY_POSTOPERATIVE_INFORMATION = 113;
    public static final int NOTIFICATION_REQUEST_SURGERY_UPDATE_PUSH = 114;
    public static final int NOTIFICATION_REQUEST_SURGERY_POSTOPERATIVE_TASKS = 115;
    public static final int NOTIFICATION_REQUEST_SURGERY_UNCOMPLETED_TASKS = 116;
    public static final int NOTIFICATION_REQUEST_HEALTHSCORE_EXPIRATION = 117;
    public static final int NOTIFICATION_REQUEST_SURGERY_DISCUSSION_ANTICOAGULANT = 118;
    public static final int NOTIFICATION_REQUEST_SURGERY_PATIENT_DISCHARGED_PUSH = 119;
    public static final int NOTIFICATION_REQUEST_NEW_SERVICES_TO_ACTIVATE = 120;
    /**
     * The value here is 129, not 121. 121 belongs to the appointment reminder below, so the values
     * in this block cannot be inferred from position.
     */
    public static final int NOTIFICATION_REQUEST_SURGERY_DISCHARGE_FROM_HOSPITAL = 129;
    public static final int NOTIFICATION_REQUEST_ANAESTHESIA_DATE_UPDATE_PUSH = 126;
    public static final int NOTIFICATION_REQUEST_APPOINTMENT_REMINDER = 121;
    public static final int NOTIFICATION_REQUEST_APPOINTMENT_REPORT_REMINDER = 124;
    public static final int NOTIFICATION_REQUEST_SITUATION_REPORT_AVAILABLE_REMINDER = 125;

    public static final int NOTIFICATION_REQUEST_PDS_APPOINTMENT_REMINDER = 122;
    public static final int NOTIFICATION_REQUEST_BLOOD_PRESSURE = 104;
    public static final int NOTIFICATION_REQUEST_CHOLESTEROL = 105;
    public static final int NOTIFICATION_REQUEST_DIABETES = 106;
    public static final int NOTIFICATION_REQUEST_TEMPERATURE = 107;
    public static final int NOTIFICATION_REQUEST_OTP_NOTIFICATION = 127;
    public static final int NOTIFICATION_REQUEST_DATA_PROVIDER_ACCESS_FAILURE = 128;
    public static final int NOTIFICATION_REQUEST_UNHANDLED_SYMPTOMS = 123;
    /**
     * All 25 INTENT_CATEGORY_ values are distinct strings. Intent category matching compares exact
     * strings, so each category can be told apart from the others.
     */
    public static final String INTENT_CATEGORY_SERVICE_REMINDER = "ZALRONOR_CAT_SERVICE_REMINDER";
    /**
     * These four appointment-related categories store values prefixed INTENT_CATEGORY_. The other
     * categories are prefixed ZALRONOR_CAT_, so a prefix test on ZALRONOR_CAT_ would miss these
     * four.
     */
    public static final String INTENT_CATEGORY_APPOINTMENT_REMINDER = "INTENT_CATEGORY_APPOINTMENT_REMINDER";
    public static final String INTENT_CATEGORY_PDS_APPOINTMENT_REMINDER = "INTENT_CATEGORY_PDS_APPOINTMENT_REMINDER";
    public static final String INTENT_CATEGORY_SITUATION_REPORT_AVAILABLE_REMINDER = "INTENT_CATEGORY_SITUATION_REPORT_AVAILABLE_REMINDER";
    public static final String INTENT_CATEGORY_APPOINTMENT_REPORT_REMINDER = "INTENT_CATEGORY_APPOINTMENT_REPORT_REMINDER";
    public static final String INTENT_CATEGORY_MEASURE_UPDATE = "ZALRONOR_CAT_MEASURE_UPDATE";
    public static final String INTENT_CATEGORY_NEWS = "ZALRONOR_CAT_NEWS";
    public static final String INTENT_CATEGORY_UNCOMPLETED_MEDICAL_HISTORY = "ZALRONOR_CAT_UNCOMPLETED_MEDICAL_HISTORY";
    public static final String INTENT_CATEGORY_SURGERY_PREOPERATIVE = "ZALRONOR_CAT_SURGERY_PREOPERATIVE";
    public static final String INTENT_CATEGORY_SURGERY_POSTOPERATIVE_INFORMATION = "ZALRONOR_CAT_SURGERY_POSTOPERATIVE_INFORMATION";
    public static final String INTENT_CATEGORY_SURGERY_UPDATE = "ZALRONOR_CAT_SURGERY_UPDATE";
    public static final String INTENT_CATEGORY_SURGERY_POSTOPERATIVE_TASKS = "ZALRONOR_CAT_SURGERY_POSTOPERATIVE_TASKS";
    public static final String INTENT_CATEGORY_SURGERY_UNCOMPLETED_TASKS = "ZALRONOR_CAT_SURGERY_UNCOMPLETED_TASKS";
    public static final String INTENT_CATEGORY_HEALTHSCORE_EXPIRATION = "ZALRONOR_CAT_HEALTHSCORE_EXPIRATION";
    public static final String INTENT_CATEGORY_CONTRACT_SERVICE = "ZALRONOR_CAT_CONTRACT_SERVICE";
    public static final String INTENT_CATEGORY_SURGERY_MONITORING_CLOSED = "ZALRONOR_CAT_SURGERY_MONITORING_CLOSED";
    public static final String INTENT_CATEGORY_SURGERY_DISCUSSION_ANTICOAGULANT = "ZALRONOR_CAT_SURGERY_DISCUSSION_ANTICOAGULANT";
    public static final String INTENT_CATEGORY_NEW_SERVICES_TO_ACTIVATE = "ZALRONOR_CAT_NEW_SERVICES_TO_ACTIVATE";
    public static final String INTENT_CATEGORY_ANAESTHESIA_DATE_UPDATE = "ZALRONOR_CAT_ANAESTHESIA_DATE_UPDATE";
    /**
     * The value here is ZALRONOR_CAT_OTP_PUSH, which differs from ZALRONOR_CAT_OTP_NOTIFICATION
     * below. The silent and the visible OTP paths therefore carry different categories.
     */
    public static final String INTENT_CATEGORY_OTP_SILENT_PUSH = "ZALRONOR_CAT_OTP_PUSH";
    public static final String INTENT_CATEGORY_EMAIL_CONFIRMED_PUSH = "ZALRONOR_CAT_EMAIL_CONFIRMED_PUSH";
    public static final String INTENT_CATEGORY_SYNC_MESSAGE = "ZALRONOR_CAT_SYNC_MESSAGE";
    public static final String INTENT_CATEGORY_OTP_NOTIFICATION = "ZALRONOR_CAT_OTP_NOTIFICATION";
    public static final String INTENT_CATEGORY_DATA_PROVIDER_ACCESS_FAILURE = "ZALRONOR_CAT_DATA_PROVIDER_ACCESS_FAILURE";

    public static final String INTENT_CATEGORY_UNHANDLED_SYMPTOMS = "ZALRONOR_CAT_UNHANDLED_SYMPTOMS";
    /**
     * Intent extra keys follow. Putting a second value under a key already in a Bundle replaces
     * the first, so two extras stored in the same Intent must have different value strings,
     * whatever their field names.
     */
    public static final String INTENT_EXTRA_NOTIFICATION_TITLE = "ZALRONOR_NOTIFICATION_TITLE";
    public static final String INTENT_EXTRA_MUST_COMPLETE_TASK = "ZALRONOR_MUST_COMPLETE_TASK";
    public static final String INTENT_EXTRA_MEASURE_TYPE = "ZALRONOR_MEASURE_TYPE";
    public static final String INTENT_EXTRA_NOTIFICATION_REQUEST = "ZALRONOR_NOTIFICATION_REQUEST";
    /**
     * The value is the short generic word NOTIFICATION. Any other extra stored under that same
     * text in the same Intent would overwrite it.
     */
    public static final String INTENT_EXTRA_FROM_NOTIFICATION = "NOTIFICATION";
    public static final String INTENT_CHANNEL_ID = "channelId";
    // Surgery service
    public static final String INTENT_EXTRA_SURGERY_MODE = "ZALRONOR_SURGERY_MODE";
    public static final String INTENT_EXTRA_SURGERY_TASK = "ZALRONOR_SURGERY_TASK";
    public static final String INTENT_EXTRA_FROM_USER_CREATION = "FROM_USER_CREATION";
    /**
     * Several keys in this block are lower-case or hyphenated, such as scheduled-date, serviceType
     * and contractCode. Lookups match that exact spelling and case.
     */
    public static final String INTENT_EXTRA_SURGERY_DATE = "scheduled-date";
    public static final String INTENT_EXTRA_SERVICE_TYPE = "serviceType";
    public static final String INTENT_EXTRA_SERVICE_TYPES = "serviceTypes";
    public static final String INTENT_EXTRA_CONTRACT_CODE = "contractCode";
    public static final String INTENT_EXTRA_DEACTIVATED_SERVICES = "deactivatedServices";
    public static final String INTENT_EXTRA_DATA_PROVIDER_ACCESS_FAILURE = "dataprovider-access-failure";
    public static final String INTENT_EXTRA_TASK_CREATION_DATE = "ZALRONOR_EXTRA_TASK_CREATION_DATE";
    public static final String INTENT_EXTRA_ANAESTHESIA_CONSULTATION_DATE = "anaesthesiaConsultationDate";
    public static final String INTENT_EXTRA_CONVOCATION_DATE = "convocationDate";
    public static final String INTENT_EXTRA_PATIENT_DECLARATION_PAYLOAD = "INTENT_EXTRA_PATIENT_DECLARATION_PAYLOAD";
    public static final String INTENT_EXTRA_SYMPTOMATIC_DATA = "ZALRONOR_SYMPTOMATIC_DATA";
    public static final String INTENT_EXTRA_TEMPERATURE_DATA = "ZALRONOR_TEMPERATURE_DATA";
    public static final String INTENT_EXTRA_TEMPERATURE_UUID = "ZALRONOR_TEMPERATURE_UUID";
    public static final String INTENT_EXTRA_BLOOD_PRESSURE_DATA = "ZALRONOR_BLOOD_PRESSURE_DATA";
    public static final String INTENT_EXTRA_DIABETES_DATA = "ZALRONOR_DIABETES_DATA";
    public static final String INTENT_EXTRA_CHOLESTEROL_DATA = "ZALRONOR_CHOLESTEROL_DATA";
    public static final String INTENT_EXTRA_MEDICATION_DATA = "ZALRONOR_MEDICATION_DATA";
    public static final String INTENT_EXTRA_WEIGHT_DATA = "ZALRONOR_WEIGHT_DATA";
    public static final String INTENT_EXTRA_STRESS_DATA = "ZALRONOR_STRESS_DATA";
    public static final String INTENT_EXTRA_BIOLOGY_DATA = "ZALRONOR_BIOLOGY_DATA";
    public static final String INTENT_EXTRA_SNOMED_CODE = "ZALRONOR_SNOMED_CODE";
    public static final String INTENT_EXTRA_SHOW_POPUP_CONNECT = "SHOW_POPUP_CONNECT";
    public static final String INTENT_EXTRA_EDITED_MEASURE_UUID = "ZALRONOR_EDITED_MEASURE_UUID";
    /**
     * The key is the bare text URL, independent of BUNDLE_KEY_FEED_URL and
     * BUNDLE_KEY_CONTENT_BASE_URL, which hold different strings.
     */
    public static final String INTENT_EXTRA_URL = "URL";
    public static final String INTENT_EXTRA_DATE_MILLIS = "DATE_MILLIS";
    public static final String INTENT_EXTRA_APPOINTMENT_FILE = "INTENT_EXTRA_APPOINTMENT_FILE";
    public static final String INTENT_EXTRA_DISPLAY_UNHANDLED_SYMPTOMS_ALERT = "INTENT_EXTRA_DISPLAY_UNHANDLED_SYMPTOMS_ALERT";
    /**
     * These _RES_ID extras carry Android resource identifiers as int values under string keys. The
     * key names the slot, and the int names the resource.
     */
    public static final String INTENT_EXTRA_TITLE_RES_ID = "ZALRONOR_TITLE_RES_ID";
    public static final String INTENT_EXTRA_BACK_DRAWABLE_RES_ID = "ZALRONOR_BACK_DRAWABLE_RES_ID";
    public static final String INTENT_EXTRA_PROVIDER_ERROR_RES_ID = "ZALRONOR_PROVIDER_ERROR_RES_ID";
    public static final String INTENT_EXTRA_SURVEY_TYPE = "ZALRONOR_SURVEY_TYPE";
    public static final String INTENT_EXTRA_SURVEY_SCORE = "ZALRONOR_SURVEY_SCORE";
    public static final String INTENT_EXTRA_MENU_ID = "ZALRONOR_MENU_ID";
    public static final String INTENT_EXTRA_RELATIVE_INDEX = "ZALRONOR_RELATIVE_INDEX";
    public static final String INTENT_EXTRA_SECURE_TOKEN = "ZALRONOR_SECURE_TOKEN";
    public static final String INTENT_EXTRA_WARNING = "ZALRONOR_WARNING";
    public static final String INTENT_EXTRA_RETURN_DATA_TO_CALLER = "RETURN_DATA_TO_CALLER";
    public static final String INTENT_EXTRA_PATIENT_DISCHARGED = "patientDischarged";
    public static final String INTENT_EXTRA_CONTENT_VALUES = "CONTENT_VALUES";
    public static final String INTENT_EXTRA_NOTE_UUID = "NOTE_UUID";
    public static final String INTENT_EXTRA_DOCUMENT_ID = "DOCUMENT_ID";
    public static final String INTENT_EXTRA_NEWS_TITLE = "title";
    public static final String INTENT_EXTRA_NEWS_URL_SEGMENT = "urlSegment";
    public static final String INTENT_EXTRA_DATA_SOURCE_PROVIDER = "providerId";
    public static final String INTENT_EXTRA_NAVIGATION_FORWARD = "NAVIGATION_FORWARD";
    public static final String INTENT_EXTRA_EMCASUMM_CATEGORY_DATA = "EMCASUMM_CATEGORY";
    public static final String INTENT_EXTRA_TARGET_ACTIVITY = "TARGET_ACTIVITY";
    public static final String INTENT_EXTRA_TARGET_CATEGORY = "TARGET_CATEGORY";
    public static final String INTENT_EXTRA_TARGET_EXTRAS_BUNDLE = "TARGET_EXTRA_BUNDLE";
    /**
     * INTENT_EXTRA_USER_ID holds USER_ID and INTENT_EXTRA_USER_ID2 holds userId. Bundle keys are
     * case-sensitive, so these are two separate slots, and reading one never returns data stored
     * under the other.
     */
    public static final String INTENT_EXTRA_USER_ID = "USER_ID";
    public static final String INTENT_EXTRA_USER_SIGN_IN = "USER_SIGN_IN";
    public static final String INTENT_EXTRA_USER_SIGN_OUT = "USER_SIGN_OUT";
    public static final String INTENT_EXTRA_USER_ID2 = "userId";
    public static final String INTENT_EXTRA_USER_EMAIL = "INTENT_EXTRA_USER_EMAIL";
    public static final String INTENT_EXTRA_USER_UUID = "USER_UUID";
    public static final String INTENT_EXTRA_NOTE_TAG = "NOTE_TAG";
    public static final String INTENT_EXTRA_KEEP_CURRENT_ACTIVITY = "ZALRONOR_KEEP_CURRENT_ACTIVITY";
    public static final String INTENT_EXTRA_FROM_NO_HISTORY_ACTIVITY = "FROM_NO_HISTORY_ACTIVITY";
    public static final String INTENT_EXTRA_HOME_INITIAL_LAUNCH = "HOME_INITIAL_LAUNCH";
    public static final String INTENT_EXTRA_NEWS_BACK_FROM_NOTIFICATION = "INTENT_EXTRA_NEWS_BACK_FROM_NOTIFICATION";
    public static final String INTENT_EXTRA_NEWS_FORCE_REFRESH = "INTENT_EXTRA_NEWS_FORCE_REFRESH";
    public static final String INTENT_EXTRA_SITUATION_REPORT_WITH_HISTORY = "INTENT_EXTRA_SITUATION_REPORT_WITH_HISTORY";
    public static final String INTENT_EXTRA_FROM_TO_PLAN_APPOINTMENT = "INTENT_EXTRA_FROM_TO_PLAN_APPOINTMENT";
    public static final String INTENT_EXTRA_SELECTED_SYMPTOMS = "SELECTED_SYMPTOMS";
    public static final String INTENT_EXTRA_FROM_APPOINTMENT_REPORT = "INTENT_EXTRA_FROM_APPOINTMENT_REPORT";
    public static final String INTENT_EXTRA_HIGHLIGHT_UUID = "ZALRONOR_HIGHLIGHT_UUID";
    public static final String INTENT_EXTRA_APPOINTMENT_UUID = "INTENT_EXTRA_APPOINTMENT_UUID";
    public static final String INTENT_EXTRA_APPOINTMENT_TYPE = "INTENT_EXTRA_APPOINTMENT_TYPE";
    public static final String INTENT_EXTRA_APPOINTMENT_REPORT_DISPLAY_ONLY = "INTENT_EXTRA_APPOINTMENT_REPORT_DISPLAY_ONLY";
    public static final String INTENT_EXTRA_APPOINTMENT_TO_PLAN = "ZALRONOR_APPOINTMENT_TO_PLAN";
    public static final String INTENT_EXTRA_APPOINTMENT_TYPE_IN_PERIOD = "INTENT_EXTRA_APPOINTMENT_TYPE_IN_PERIOD";
    public static final String INTENT_EXTRA_APPOINTMENT_TYPE_IN_PERIOD_TITLE = "INTENT_EXTRA_APPOINTMENT_TYPE_IN_PERIOD_TITLE";
    public static final String INTENT_EXTRA_APPOINTMENT_PRACTITIONER = "INTENT_EXTRA_APPOINTMENT_PRACTITIONER";
    public static final String INTENT_EXTRA_HEALTH_APPOINTMENT_DATE = "INTENT_EXTRA_HEALTH_APPOINTMENT_DATE";
    public static final String INTENT_EXTRA_HEALTH_APPOINTMENT_TYPE = "INTENT_EXTRA_HEALTH_APPOINTMENT_TYPE";
    public static final String INTENT_EXTRA_COMPLETED_EVENT = "INTENT_EXTRA_COMPLETED_EVENT";
    public static final String INTENT_EXTRA_COMPLETED_EVENT_LINKED_ITEM = "INTENT_EXTRA_COMPLETED_EVENT_LINKED_ITEM";
    public static final String INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR = "INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR";
    public static final String INTENT_EXTRA_FROM_ADD_COMPLETED_EVENT = "INTENT_EXTRA_FROM_ADD_COMPLETED_EVENT";
    /**
     * These keys are short lower-case words: alert, available, type, parameters, otp, silently and
     * symptoms, along with title and urlSegment above. Because they are generic, two of them
     * colliding with another extra in one Bundle would make the later put replace the earlier
     * value.
     */
    public static final String INTENT_EXTRA_ALERT = "alert";
    public static final String INTENT_EXTRA_AVAILABLE = "available";
    public static final String INTENT_EXTRA_PUSH_TYPE = "type";
    public static final String INTENT_EXTRA_PARAMETERS = "parameters";
    public static final String INTENT_EXTRA_UNCOMPLETED_MEDICAL_HISTORY = "uncompletedMedicalHistory";
    public static final String INTENT_EXTRA_ADVISOR = "ADVISOR";
    public static final String INTENT_EXTRA_ADVISOR_SURVEY_SIZE = "ADVISOR_SURVEY_SIZE";
    public static final String INTENT_EXTRA_ADVISOR_FORCE_SURVEY = "ADVISOR_FORCE_SURVEY";
    public static final String INTENT_EXTRA_OTP_PUSH = "otp";
    public static final String INTENT_EXTRA_OTP_PUSH_SILENTLY = "silently";
    public static final String INTENT_EXTRA_UNHANDLED_SYMPTOM_LIST = "symptoms";
    public static final String INTENT_EXTRA_LDL_CHOLESTEROL_MODIFIED = "LDL_CHOLESTEROL_MODIFIED";

    /**
     * Bundle keys share the same rule as extras: the stored value string, not the field name, is
     * what a put and a later get must agree on.
     */
    public static final String BUNDLE_KEY_LIST_SCROLLING = "ZALRONOR_LIST_SCROLLING";
    public static final String BUNDLE_KEY_DATA_CHANGED = "DATA_CHANGED";
    public static final String BUNDLE_KEY_CARE_PATHWAY = "ZALRONOR_CARE_PATHWAY";
    public static final String BUNDLE_KEY_USER_CREATION_MODE = "ZALRONOR_USER_CREATION_MODE";
    public static final String BUNDLE_KEY_USER_DATA = "ZALRONOR_USER_DATA";
    /**
     * Activity request codes from 1000 to 1019 run consecutively. 1020 is not assigned anywhere in
     * this class, and 1021 to 1025 appear further down. Every REQUEST_ value in the class lies
     * between 300 and 1025.
     */
    public static final int REQUEST_MEASURE_EDIT = 1000;
    public static final int REQUEST_MEASURE_SHOW_HISTORY = 1001;
    public static final int REQUEST_MEASURE_NOTE_EDIT = 1002;
    public static final int REQUEST_MEASURE_DETAILS = 1003;
    public static final int REQUEST_TUTORIAL = 1004;
    public static final int REQUEST_CONNECTION = 1005;
    public static final int REQUEST_NEWS_VIEW = 1006;
    public static final int REQUEST_WEB_PAGE = 1007;
    public static final int REQUEST_ADMISSION_DOCUMENT = 1008;
    public static final int REQUEST_ANTICOAGULANT_TREATMENT = 1009;
    public static final int REQUEST_ANTICOAGULANT_TREATMENT_CHANGE = 1010;
    public static final int REQUEST_HOME_TRANSPORTATION = 1011;
    public static final int REQUEST_BLUETOOTH_SCANNING = 1012;
    public static final int REQUEST_BLUETOOTH_ENABLE = 1013;
    public static final int REQUEST_MARSHMALLOW_PERMISSION = 1014;
    public static final int REQUEST_REPORT_EDIT = 1015;
    public static final int REQUEST_APPOINTMENT_REPORT_NON_MANAGED = 1016;
    public static final int REQUEST_APPOINTMENT_ADD = 1017;
    public static final int REQUEST_APPOINTMENT_TYPE_RESEARCH = 1018;
    public static final int REQUEST_PATIENT_DISCHARGED_ACK = 1019;
    /**
     * 1023 is declared here, away from its neighbours 1021, 1022, 1024 and 1025 near the end of
     * the class.
     */
    public static final int REQUEST_CAMERA_AND_STORAGE_PERMISSIONS = 1023;
    /**
     * The value is a dotted string that looks like a qualified name. Nothing resolves it, so it is
     * only matched as text.
     */
    public static final String MEDICAL_HISTORY_INTENT_EDITION_GROUP = "MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EDITION_GROUP";
    public static final int REQUEST_CANCER_HISTORY_DISPLAY = 705;
    public static final int REQUEST_HEALTH_PROFILE_EDITION = 600;
    public static final int REQUEST_USER_ACCOUNT_EDITION = 602;
    public static final int REQUEST_CHANGE_PASSWORD = 603;
    /**
     * The link request codes 300 and 400 pair with the result codes RESULT_CODE_LINK_SUCCESS (301)
     * and RESULT_CODE_LINK_CANCELED (302) further down.
     */
    public static final int REQUEST_LINK_NOKIA_HEALTH = 300;
    public static final int REQUEST_LINK_FITBIT = 400;
    public static final int REQUEST_FOOD_REF_ADD = 800;
    public static final int REQUEST_FOOD_REF_EDIT = 801;
    /**
     * The image capture and image pick codes are 778 and 777, kept apart from the 700 to 705
     * medical history codes.
     */
    public static final int REQUEST_CODE_CAPTURE_IMAGE = 778;
    public static final int REQUEST_CODE_PICK_IMAGE = 777;
    public static final String STRING_EMPTY = "";
    /**
     * STRING_ZERO is the one-character text 0, not a number, so it compares equal only to a String
     * containing exactly that character.
     */
    public static final String STRING_ZERO = "0";
    /**
     * The HTML line break tag. It takes effect only when the text is rendered as HTML.
     */
    public static final String HTML_BR = "<br>";
    /**
     * Android reserves RESULT_OK as -1, RESULT_CANCELED as 0 and RESULT_FIRST_USER as 1. A value
     * of 2 therefore collides with none of the framework results. The other result codes here
     * (301, 302, 601, 703, 901, 902) are also above that reserved range.
     */
    public static final int RESULT_KO = 2;
    public static final int RESULT_HEALTH_PROFILE_EDITED = 601;
    /**
     * The Deprecated annotation makes the compiler warn at each use. The field still exists, so
     * any handler matching the value 703 still receives it.
     */
    @Deprecated
    public static final int RESULT_MEDICAL_HISTORY_EDITED = 703;
    public static final int RESULT_PREMIUM_ACTIVATION_DISMISSED = 901;
    public static final int RESULT_PREMIUM_ACTIVATION_ACTIVATED = 902;
    public static final int RESULT_CODE_LINK_SUCCESS = 301;
    public static final int RESULT_CODE_LINK_CANCELED = 302;
    /**
     * The care pathways are a three-value int enumeration: 0, 1 and 2. NONE is 2, not 0. As a
     * result, an int that was never set, or a Bundle int read with the default 0, is interpreted
     * as GENERAL.
     */
    public static final int CARE_PATHWAY_GENERAL = 0;
    public static final int CARE_PATHWAY_SURGERY = 1;
    public static final int CARE_PATHWAY_NONE = 2;
    /**
     * Fragment tag values follow. A lookup by tag compares the exact stored text, so renaming a
     * field is safe, but changing its value breaks any lookup that expects the old text.
     */
    public static final String CHART_FRAG_TAG = "CHART";
    public static final String HISTORY_FRAG_TAG = "HISTORY";
    public static final String EDITION_FRAG_TAG = "EDITION";
    public static final String MEAL_EDITION_FRAG_TAG = "EDITION_MEAL";
    public static final String TAG_FULL_SCREEN_FRAGMENT = "FULL_SCREEN";
    public static final String TAG_ZALRONOR_ALERT_FRAGMENT = "ZALRONOR_ALERT";
    public static final String TAG_DATE_TIME_PICKER_FRAGMENT = "fragment_date_time_picker_name";
    public static final String TAG_START_DATETIME_PICKER_FRAGMENT = "fragment_start_datetime_picker_name";
    public static final String TAG_END_DATETIME_PICKER_FRAGMENT = "fragment_end_datetime_picker_name";
    public static final String TAG_CHOICE_PICKER_FRAGMENT = "fragment_choice_picker_name";
    public static final String TAG_SPECIFICATION_EDITTEXT_FRAGMENT = "fragment_edit_text_name";
    public static final String TAG_DATE_PICKER_FRAGMENT = "fragment_date_picker_name";
    public static final String TAG_TIMING_PICKER_FRAGMENT = "fragment_timing_picker_name";
    public static final String TAG_ALERT_BIOLOGY_EDITION_ALERT_FRAGMENT = "alert_biology_edition_alert_fragment";
    public static final String TAG_ALERT_MEDICATION_EDITION_ALERT_FRAGMENT = "alert_medication_edition_alert_fragment";
    public static final String TAG_NOTES_LIST_FRAGMENT = "NOTE_LIST";
    public static final String TAG_NOTE_FORM_FRAGMENT = "NOTE_FORM";
    public static final String TAG_CONFIRM_GLUCOSE_ALERT_FRAGMENT = "CONFIRM_GLUCOSE_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_GLYCATED_ALERT_FRAGMENT = "CONFIRM_GLYCATED_ALERT_FRAGMENT";
    public static final String TAG_DEFAULT_ALERT_FRAGMENT = "DEFAULT_ALERT";
    public static final String TAG_CONFIRM_BACK_ALERT_FRAGMENT = "CONFIRM_BACK_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_QUIT_ALERT_FRAGMENT = "CONFIRM_QUIT_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_QUESTIONNAIRE_ALERT_FRAGMENT = "CONFIRM_QUESTIONNAIRE_ALERT_FRAGMENT";
    public static final String TAG_CHECK_DATE_ALERT_FRAGMENT = "CHECK_DATE_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_DELETE_ALERT_FRAGMENT = "CONFIRM_DELETE_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_VALUE_ALERT_FRAGMENT = "CONFIRM_VALUE_ALERT_FRAGMENT";
    public static final String TAG_NOKIA_HEALTH_ALERT_FRAGMENT = "NOKIA_HEALTH_ALERT";
    public static final String TAG_FITBIT_ALERT_FRAGMENT = "FITBIT_ALERT";
    public static final String TAG_SINGLE_FRAGMENT = "SINGLE_FRAGMENT";
    public static final String TAG_PROGRESS_FRAGMENT = "PROGRESS";
    public static final String TAG_ADVISORS_FRAGMENT = "ADVISORS";
    public static final String TAG_CONNECTED_OBJECT_FRAGMENT = "CONNECTED_OBJECT";
    /**
     * The health profile tags hold the short values HP and HP_EDITION, which must stay distinct
     * from every other tag in use at the same time.
     */
    public static final String TAG_HEALTH_PROFILE_FRAGMENT = "HP";
    public static final String TAG_HEALTH_PROFILE_EDITION_FRAGMENT = "HP_EDITION";
    public static final String TAG_NUTRITION_ADVISOR_FRAGMENT = "NUTRITION_ADVISOR";
    public static final String TAG_EMERGENCY_CARE_SUMMARY_PRESENTATION_FRAGMENT = "EMCASUMM";
    public static final String TAG_NUTRITION_FOOD_REFERENCE_LIST_FRAGMENT = "NUTRITION_FOOD_REF";
    public static final String TAG_NUTRITION_FOOD_QUANTITY_EDITION_FRAGMENT = "NUTRITION_FOOD_QUANTITY";
    public static final String TAG_ACCOUNT_FRAGMENT = "ACCOUNT";
    public static final String TAG_HOME_FRAGMENT = "HOME";
    public static final String TAG_NEWS_FRAGMENT = "NEWS";
    public static final String TAG_LEGAL_NOTICE_FRAGMENT = "LEGAL";
    public static final String TAG_BY_CODE_ACTIVATION_DIALOG_FRAGMENT = "BY_CODE_ACTIVATION";
    public static final String TAG_BY_CONTRACT_ACTIVATION_DIALOG_FRAGMENT = "BY_CONTRACT_ACTIVATION";
    public static final String TAG_NEW_SERVICES_ALERT_FRAGMENT = "NEW_SERVICES_ALERT_FRAGMENT";
    public static final String OPENING_ASSISTANT_FRAGMENT = "OPENING_ASSISTANT";
    public static final String TAG_HEALTHY_LIFESTYLE = "HEALTHY_LIFESTYLE";
    public static final String TAG_HEALTHY_LIFESTYLE_EDITION = "HEALTHY_LIFESTYLE_EDITION";
    public static final String TAG_MEDICAL_TASK_ADD_MEASURE = "TAG_MEDICAL_TASK_ADD_MEASURE";
    public static final String TAG_MEDICAL_COMPLETE_WITH_YES_NO = "TAG_MEDICAL_COMPLETE_WITH_YES_NO";
    public static final String TAG_SURGERY_INFORMATION_FRAGMENT = "SURGERY_INFORMATION_FRAGMENT";
    public static final String TAG_EMAIL_CONFIRMATION_ALERT_FRAGMENT = "EMAIL_CONFIRMATION_ALERT_FRAGMENT";
    public static final String TAG_IGNORE_CLICK_ALERT_FRAGMENT = "IGNORE_CLICK_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_DISCONNECT_ALERT_FRAGMENT = "CONFIRM_DISCONNECT_ALERT_FRAGMENT";
    public static final String TAG_TIMEOUT_ALERT_FRAGMENT = "TIMEOUT_ALERT_FRAGMENT";
    public static final String TAG_UNAUTHORIZED_ALERT_FRAGMENT = "UNAUTHORIZED_ALERT_FRAGMENT";
    public static final String TAG_SURGERY_EMERGENCY_CALL_ALERT_FRAGMENT = "SURGERY_EMERGENCY_CALL_ALERT_FRAGMENT";
    public static final String TAG_NETWORK_ERROR_ALERT_FRAGMENT = "NETWORK_ERROR_ALERT_FRAGMENT";
    public static final String TAG_PENDING_FINISH_ALERT_FRAGMENT = "PENDING_FINISH_ALERT_FRAGMENT";
    /**
     * The stored value is BLUETOOTH_SETTINGS_ALERT_FRAGMENT, not a string built from the field
     * name, so searches by the value text are what find this tag.
     */
    public static final String TAG_BLUETOOTH_ENABLE_ALERT_FRAGMENT = "BLUETOOTH_SETTINGS_ALERT_FRAGMENT";
    public static final String TAG_PERMISSION_NEEDED_ALERT_FRAGMENT = "PERMISSION_NEEDED_ALERT_FRAGMENT";
    public static final String TAG_UNAUTHORIZED_TOKEN_ALERT_FRAGMENT = "UNAUTHORIZED_TOKEN_ALERT";
    public static final String TAG_PATIENT_DISCHARGED_ALERT_FRAGMENT = "PATIENT_DISCHARGED_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_SYMPTOMS_ALERT_FRAGMENT = "CONFIRM_SYMPTOMS_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_SIGN_IN_ALERT_FRAGMENT = "CONFIRM_SIGN_IN_ALERT_FRAGMENT";
    public static final String TAG_RESTRICTED_ACCESS_ALERT_FRAGMENT = "RESTRICTED_ACCESS_ALERT_FRAGMENT";
    public static final String TAG_TOKEN_REFRESH_FAILED = "TAG_TOKEN_REFRESH_FAILED";
    public static final String TAG_DATA_PROVIDER_LINK_FAILED = "DATA_PROVIDER_LINK_FAILED";
    public static final String TAG_APPOINTMENT_REPORT_ADD_NEW_APPOINTMENT = "TAG_APPOINTMENT_REPORT_ADD_NEW_APPOINTMENT";
    public static final String TAG_ASSISTANCE_CALL_ALERT_FRAGMENT = "ASSISTANCE_CALL_ALERT_FRAGMENT";
    public static final String TAG_CONSENT_ALERT_FRAGMENT = "CONSENT_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_DELETE_SYMPTOMS_ALERT_FRAGMENT = "TAG_CONFIRM_DELETE_SYMPTOMS_ALERT_FRAGMENT";
    public static final String TAG_CONFIRM_DELETE_REMINDER_ALERT_FRAGMENT = "TAG_CONFIRM_DELETE_REMINDER_ALERT_FRAGMENT";
    public static final String TAG_CONFLICT_ALERT_FRAGMENT = "CONFLICT_ALERT_FRAGMENT";
    /**
     * Each survey file name is paired with a separate question count: 20 for each Zung survey and
     * 14 for PSS14. Nothing in this class reads the count from the file, so a change to a file's
     * question list means updating its count by hand.
     */
    public static final String ZUNG_DEPRESSION_SURVEY_FILE = "zung_depression.json";
    public static final int ZUNG_DEPRESSION_NB_QUESTIONS = 20;
    public static final String ZUNG_ANXIETY_SURVEY_FILE = "zung_anxiety.json";
    public static final int ZUNG_ANXIETY_NB_QUESTIONS = 20;
    public static final String PSS14_SURVEY_FILE = "pss14.json";
    public static final int PSS14_NB_QUESTIONS = 14;
    /**
     * Unlike the three surveys above, which are identified by file name strings, this survey is
     * identified by an int resource identifier from R.raw. It is read from R when the class
     * initializes.
     */
    public static final int RAND36_WHOLE_SURVEY_FILE = R.raw.rand36_whole;
    @Deprecated
    public static final int REQUEST_PERSONAL_MEDICAL_HISTORY_EDITION = 701;
    @Deprecated
    public static final int REQUEST_HEALTHY_LIFESTYLE_EDITION = 702;
    /**
     * The codes 700 to 705 form one block for medical history and emergency summary screens. 701
     * and 702 are deprecated, and 703 is used as a result code rather than a request code.
     */
    public static final int REQUEST_FAMILY_MEDICAL_HISTORY_EDITION = 700;
    public static final int REQUEST_EMCASUMM_EDITION = 704;
    public static final int REQUEST_USER_CONSENT = 900;
    public static final int REQUEST_PREMIUM_ACTIVATION = 900;
    public static final int REQUEST_APPOINTMENT_PREPARATION_ADD_SYMPTOM = 1021;
    public static final int REQUEST_APPOINTMENT_INFO_EDITION = 1022;
    public static final int REQUEST_APPOINTMENT_REPORT_ADD = 1024;
    public static final int REQUEST_ADD_COMPLETED_EVENT = 1025;
    public static final int CHART_NBR_DAYS_TO_DISPLAY = 15;
    /**
     * Edition actions start at 1, so 0 matches none of them. An int read with a default of 0
     * therefore signals that no edition action was recorded.
     */
    public static final int EDITION_ACTION_DELETED = 1;
    public static final int EDITION_ACTION_EDITED = 2;
    public static final int EDITION_ACTION_MODIFIED = 3;
    public static final int EDITION_ACTION_WITH_PREPARATION = 4;
    public static final String INTENT_EXTRA_EDITION_ACTION = "ZALRONOR_EDITION_ACTION";
    /**
     * These push type values are lower-case and hyphenated, and they are compared as exact text.
     * For example, anaesthesia-consultation-date-update must match in full, including every
     * hyphen.
     */
    public static final String INTENT_EXTRA_PUSH_SECURITY = "security";
    public static final String INTENT_EXTRA_PUSH_EXTERNAL_SECURITY = "external-security";
    public static final String INTENT_EXTRA_PUSH_NEWS = "news";
    public static final String INTENT_EXTRA_PUSH_CONTRACT_SERVICE = "contract-service";
    public static final String INTENT_EXTRA_PUSH_SERVICE_REMINDER = "service-reminder";
    public static final String INTENT_EXTRA_PUSH_SURGERY_UPDATE = "surgery-update";
    public static final String INTENT_EXTRA_PUSH_SURGERY_MONITORING_CLOSED = "surgery-monitoring-closed";
    public static final String INTENT_EXTRA_PUSH_HEALTHSCORE_EXPIRATION = "healthscore-expiration";
    public static final String INTENT_EXTRA_PUSH_UNHANDLED_SYMPTOMS = "unhandled-symptoms";
    public static final String INTENT_EXTRA_PUSH_ANAESTHESIA_DATE_UPDATE = "anaesthesia-consultation-date-update";
    public static final String INTENT_EXTRA_PUSH_NEW_SERVICES_TO_ACTIVATE = "new-services";
    /**
     * image/jpeg is the standard MIME type for JPEG images.
     */
    public static final String CONTENT_TYPE_JPEG = "image/jpeg";
    public static final String INTENT_EXTRA_PUSH_USER_INFO = "user-info";
    public static final String BUNDLE_KEY_CONTENT_BASE_URL = "CONTENT_BASE_URL";
    public static final String BUNDLE_KEY_CURRENT_MEAL = "CURRENT_MEAL";
    public static final String BUNDLE_KEY_MODE_SUMMARY = "MODE_SUMMARY";
    public static final String BUNDLE_KEY_FOOD_QUANTITY = "FOOD_QUANTITY";
    public static final String BUNDLE_KEY_FOOD_REF_DATA = "FOOD_REF";
    public static final String BUNDLE_KEY_DATA = "DATA";
    public static final String BUNDLE_KEY_ITEM_TYPES = "ARG_KEY_ITEMS_TYPES";
    public static final String BUNDLE_KEY_DIABETES_MEASURE = "DIABETES_MEASURE";
    public static final String BUNDLE_KEY_EMAIL = "ZALRONOR_EMAIL";
    public static final String BUNDLE_KEY_PASSWORD = "ZALRONOR_PASSWORD";
    public static final String BUNDLE_KEY_ACTIVATION_KEY = "ZALRONOR_ACTIVATION_KEY";
    /**
     * Both appointment keys store APPOINTEMENT, spelled differently from the field names. Data
     * saved under these keys is found only with the spelling in the values.
     */
    public static final String BUNDLE_KEY_APPOINTMENT_PAST = "ZALRONOR_APPOINTEMENT_PAST";
    public static final String BUNDLE_KEY_APPOINTMENT_FUTURE = "ZALRONOR_APPOINTEMENT_FUTURE";
    public static final String BUNDLE_KEY_INTENT_EXTRAS = "ZALRONOR_INTENT_EXTRAS";
    public static final String BUNDLE_KEY_RECOMMENDED_MEDICAL_TASK_UUID = "ZALRONOR_RECOMMENDED_MEDICAL_TASK_UUID";
    public static final String BUNDLE_KEY_ACCOUNT_DEFAULT_EMAIL = "ZALRONOR_ACCOUNT_DEFAULT_EMAIL";
    public static final String BUNDLE_KEY_TASK_CODE = "ZALRONOR_TASK_CODE";
    public static final String BUNDLE_KEY_FEED_URL = "FEED_URL";
    /**
     * UTF8 is private, and only CHARSET_UTF8 reads it.
     */
    private static final String UTF8 = "UTF-8";
    /**
     * Every Java platform must support UTF-8, so this Charset.forName call succeeds during class
     * initialization instead of throwing. It runs once, and its result is shared by all readers.
     */
    public static final Charset CHARSET_UTF8 = Charset.forName(UTF8);
    /**
     * These two values repeat the dotted MedicalHistoryIntent prefix used by
     * MEDICAL_HISTORY_INTENT_EDITION_GROUP. Each one is still distinct text.
     */
    public static final String MEDICAL_HISTORY_INTENT_EXTRA_CANCER_EDITION = "MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EXTRA_CANCER_EDITION";
    public static final String MEDICAL_HISTORY_INTENT_EXTRA_CARDIO_EDITION = "MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EXTRA_CARDIO_EDITION";
    /**
     * These three identifiers are written in CamelCase, unlike most values in this class, and are
     * matched in exactly this case.
     */
    public static final String BIOLOGICAL_CHECK_UP = "BiologicalCheckUp";
    public static final String CARDIOLOGICAL_CHECK_UP = "CardiologicalCheckUp";
    public static final String URINALYSIS_BACTERIURIA = "UrinalysisBacteriuria";
    /**
     * These are the lowest notification request codes, 101 to 103, one each for PSS14, Zung
     * anxiety and Zung depression, matching the advisor and survey constants of the same names.
     */
    public static final int NOTIFICATION_REQUEST_PSS14 = 101;
    public static final int NOTIFICATION_REQUEST_ZUNG_ANXIETY = 102;
    public static final int NOTIFICATION_REQUEST_ZUNG_DEPRESSION = 103;
}
