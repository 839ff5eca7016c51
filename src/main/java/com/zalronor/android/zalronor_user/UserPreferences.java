/*
 * Static helpers that store and read app and user settings in SharedPreferences, using three
 * private files: PREF_ZALRONOR for device choices and per-user interface flags, PREF_ZALRONOR_USER
 * for the profile and account state, and PREF_ZALRONOR_DATA for the sync id. Each getter must use
 * the same file and key as its setter. Per-user keys are built by appending a user or contract id
 * to a prefix. Most getters return null, false or a sentinel when a key was never written.
 */
package com.zalronor.android.zalronor_user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.m002_data_sources.ble.BleDevicePref;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class UserPreferences {

	/**
	 * Keys inside the preference files; which file a key lives in is fixed by the methods that use
	 * it, not by the key text.
	 */
	private static final String PREF_SYNC_DATA_KEY = "pref_sync_data";
	private static final String PREF_USER_DATA_ID_KEY = "pref_user_data_id";
	private static final String PREF_USER_DATA_NAME_KEY = "pref_user_data_name";
	private static final String PREF_USER_DATA_BIRTHDAY_KEY = "pref_user_birthday_name";
	private static final String PREF_USER_DATA_HEIGHT_KEY = "pref_user_height_name";
	private static final String PREF_USER_DATA_GENDER_KEY = "pref_user_gender_name";
	private static final String PREF_USER_DATA_UUID_KEY = "pref_user_uuid_name";
	private static final String PREF_USER_DATA_MAIL_KEY = "pref_user_mail_name";
	private static final String PREF_MEASURE_TYPE_KEY = "pref_measure_type";
	private static final String PREF_USER_DATA_PHY_ACT_KEY = "pref_user_physical_activity_name";
	private static final String PREF_USER_DATA_TUTORIAL_IS_READ_KEY = "pref_user_tutorial_is_read";
	private static final String PREF_USER_DATA_BLE_THERMOMETER = "pref_user_data_ble_thermometer";
    private static final String PREF_USER_DATA_DELAY_PSS14_DATE = "pref_user_pss14_delayed";
	private static final String PREF_USER_DATA_DEFAULT_PEDOMETER_KEY = "pref_user_data_default_pedometer";
	private static final String PREF_USER_DATA_DEFAULT_PEDOMETER_USER_KEY = "pref_user_data_default_pedometer_user";
    private static final String PREF_USER_DATA_GCM_REGISTRATION_ID = "pref_user_gcm_registration_id";
    private static final String PREF_USER_DATA_GCM_APP_VERSION = "pref_user_gcm_app_version";
	/**
	 * Format string whose %s is replaced by a contract id, so contract "42" gives
	 * pref_connexion_surgery_discharge_confirmed_42.
	 */
	private static final String PREF_USER_DATA_SURGERY_DISCHARGE_CONFIRMED = "pref_connexion_surgery_discharge_confirmed_%s";
	/**
	 * Public names of the SharedPreferences files that these helpers open.
	 */
	public static final String PREF_ZALRONOR = "com.zalronor.client";
	public static final String PREF_ZALRONOR_USER = "com.zalronor.client.user";
	public static final String PREF_ZALRONOR_DATA = "com.zalronor.client.data";
    public static final String PREF_ZALRONOR_MENU = "com.zalronor.client.menu";
	/**
	 * Prefixes for per-user keys. The uuid is appended with no separator added here, so uuid abc
	 * gives pref_feature_highlight_completedabc.
	 */
	private static final String PREF_ZALRONOR_DEFAULT_FACET_CODE_PREFIX = "pref_connexion_default_facet_code_";
    private static final String PREF_ZALRONOR_FEATURE_HIGHLIGHT_COMPLETED_PREFIX = "pref_feature_highlight_completed";
	public static final String PREF_ZALRONOR_ASSISTANT_HOME_MENU_OPENING_PREFIX = "pref_assistant_home_menu_opening";
    public static final String PREF_ZALRONOR_TOKEN_REFRESH_FAILED_PREFIX = "pref_token_refresh_failed_";
    public static final String PREF_ZALRONOR_MEDICAL_APPOINTMENT_REMINDER_SCHEDULED = "pref_medical_appointment_reminder_scheduled";

	/**
	 * Serial number and user are written in one edit so they are stored together; both getters
	 * return null until this runs.
	 */
	public static void saveDefaultPedometerParams(Context context, String serialNumber, String user) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREF_USER_DATA_DEFAULT_PEDOMETER_KEY, serialNumber);
		editor.putString(PREF_USER_DATA_DEFAULT_PEDOMETER_USER_KEY, user);
		editor.commit();
		editor.apply();
	}

	public static String getDefaultPedometer(Context context) {
		return context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE)
				.getString(PREF_USER_DATA_DEFAULT_PEDOMETER_KEY, null);
	}

	public static String getDefaultPedometerUser(Context context) {
		return context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE)
				.getString(PREF_USER_DATA_DEFAULT_PEDOMETER_USER_KEY, null);
	}

	/**
	 * A null device removes the key. Otherwise the device is stored as JSON from ZalronorNetUtils'
	 * Gson, which getBleThermometer uses to parse it back.
	 */
	public static void saveBleThermometer(Context context, BleDevicePref device) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (device != null) {
			editor.putString(PREF_USER_DATA_BLE_THERMOMETER, ZalronorNetUtils.getZalronorGson().toJson(device));
		} else {
			editor.remove(PREF_USER_DATA_BLE_THERMOMETER);
		}
		editor.commit();
	}

	public static BleDevicePref getBleThermometer(Context context) {
		String storedDevice =  context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE)
				.getString(PREF_USER_DATA_BLE_THERMOMETER, null);
		// Null when nothing was stored or after a null device was saved.
		if (storedDevice != null) {
			return ZalronorNetUtils.getZalronorGson().fromJson(storedDevice, BleDevicePref.class);
		}
		return null;
	}

	/**
	 * Defaults to false until setTutorialRead stores a value.
	 */
	public static boolean isTutorialRead(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
		return prefs.getBoolean(PREF_USER_DATA_TUTORIAL_IS_READ_KEY, false);
	}

	public static void setTutorialRead(Context context, boolean isTutorialRead) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREF_USER_DATA_TUTORIAL_IS_READ_KEY, isTutorialRead);
		editor.commit();
		editor.apply();
	}

	public static DateTime getPss14DelayedDate(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
        // An empty string stands for no date: setPss14DelayedDate writes it for null, so both an
        // absent key and a cleared date give null here.
        String result = prefs.getString(PREF_USER_DATA_DELAY_PSS14_DATE, "");
        if (! TextUtils.isEmpty(result)) {
            // Parses the ISO-8601 text that DateTime.toString wrote.
            return DateTime.parse(result);
        }
        return null;
    }

	public static void setPss14DelayedDate(Context context, DateTime currentDate) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREF_USER_DATA_DELAY_PSS14_DATE, currentDate == null ? "" : currentDate.toString());
		editor.commit();
		editor.apply();
	}

	/**
	 * Each field is written under its own key. A null birthday removes its key, while a null
	 * gender or physical activity leaves any earlier stored value in place.
	 */
	public static void saveUserInfo(Context context, UserData userData) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(PREF_USER_DATA_ID_KEY, userData.getId());
		editor.putString(PREF_USER_DATA_NAME_KEY, userData.getName());
		if (userData.getBirthday() != null) {
			editor.putString(PREF_USER_DATA_BIRTHDAY_KEY, userData.getBirthday().toString());
		} else {
			editor.remove(PREF_USER_DATA_BIRTHDAY_KEY);
		}
		// Height is kept as its String.valueOf text, which loadUserInfo reads back with
		// Double.parseDouble.
		editor.putString(PREF_USER_DATA_HEIGHT_KEY, String.valueOf(userData.getHeight()));
		if (userData.getGender() != null) {
			// Gender is stored as its ordinal and decoded by indexing UserGender.values(), so the
			// constant order must not change.
			editor.putInt(PREF_USER_DATA_GENDER_KEY, userData.getGender().ordinal());
		}
		editor.putString(PREF_USER_DATA_UUID_KEY, userData.getUuid());
		editor.putString(PREF_USER_DATA_MAIL_KEY, userData.getMail());
		if (userData.getPhysicalActivity() != null) {
			// Stored by value string; loadUserInfo reads it with valueOf, which works because each
			// value equals its constant name.
			editor.putString(PREF_USER_DATA_PHY_ACT_KEY, userData.getPhysicalActivity().getValue());
		}
		editor.commit();
		editor.apply();
	}

	/**
	 * Builds a UserData from whatever profile keys exist. It walks every entry in the user file
	 * and ignores keys it does not know, such as the tutorial or GCM keys. Fields whose key is
	 * missing keep UserData's defaults.
	 */
	public static UserData loadUserInfo(Context context) {
		UserData result = new UserData();
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
		Map<String, ?> allEntries = prefs.getAll();
		for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
			if (entry.getKey().equals(PREF_USER_DATA_ID_KEY)) {
				// Going through toString lets the stored Long be parsed back without a cast.
				result.setId(Long.parseLong(entry.getValue().toString()));
			}
			if (entry.getKey().equals(PREF_USER_DATA_NAME_KEY)) {
				result.setName(entry.getValue().toString());
			}
			if (entry.getKey().equals(PREF_USER_DATA_BIRTHDAY_KEY)) {
				// Expects the ISO text that LocalDate.toString wrote; any other text makes parse
				// throw.
				result.setBirthday(LocalDate.parse(entry.getValue().toString()));
			}
			if (entry.getKey().equals(PREF_USER_DATA_HEIGHT_KEY)) {
				result.setHeight(Double.parseDouble(entry.getValue().toString()));
			}
			if (entry.getKey().equals(PREF_USER_DATA_GENDER_KEY)) {
				// The stored int indexes values(): 0 gives FEMALE and 1 gives MALE, and any other
				// number throws.
				result.setGender(UserGender.values()[Integer.parseInt(entry.getValue().toString())]);
			}
			if (entry.getKey().equals(PREF_USER_DATA_UUID_KEY)) {
				result.setUuid(entry.getValue().toString());
			}
			if (entry.getKey().equals(PREF_USER_DATA_MAIL_KEY)) {
				result.setMail(entry.getValue().toString());
			}
			if (entry.getKey().equals(PREF_USER_DATA_PHY_ACT_KEY)) {
				if (entry.getValue() != null) {
					result.setPhysicalActivity(UserPhysicalActivity.valueOf(entry.getValue().toString()));
				}
			}
		}
		return result;
	}

    public static String getGcmRegistrationId(Context context) {
	    SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
        return prefs.getString(PREF_USER_DATA_GCM_REGISTRATION_ID, null);
    }

    /**
     * Returns Integer.MIN_VALUE when no version has been stored.
     */
    public static int getGcmAppVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
        return prefs.getInt(PREF_USER_DATA_GCM_APP_VERSION, Integer.MIN_VALUE);
    }

    /**
     * Registration id and app version go in one edit so they are written together; apply writes to
     * disk in the background.
     */
    public static void setGcmRegistrationId(Context context, String registrationId, int currentVersion) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
        prefs.edit()
                .putString(PREF_USER_DATA_GCM_REGISTRATION_ID, registrationId)
                .putInt(PREF_USER_DATA_GCM_APP_VERSION, currentVersion)
                .apply();
    }



    public static void saveDataSyncUUID(Context context, String syncUuid) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_DATA, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREF_SYNC_DATA_KEY, syncUuid);
		editor.commit();
		editor.apply();
	}

	/**
	 * Returns an empty string rather than null when no sync id was saved, found by scanning every
	 * entry of the data file for the one key.
	 */
	public static String loadDataSyncUUID(Context context) {
		String result = "";
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_DATA, Context.MODE_PRIVATE);
		Map<String, ?> allEntries = prefs.getAll();
		for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
			if (entry.getKey().equals(PREF_SYNC_DATA_KEY)) {
				result = entry.getValue().toString();
			}
		}
		return result;
	}

	/**
	 * Keeps one flag per contract under the formatted key; isSurgeryDischargeConfirmed gives false
	 * for any contract never saved.
	 */
	public static void saveSurgeryDischargeConfirmed(Context context, String contractId, boolean dischargeConfirmed) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(String.format(PREF_USER_DATA_SURGERY_DISCHARGE_CONFIRMED, contractId),
			dischargeConfirmed).apply();
	}

	public static boolean isSurgeryDischargeConfirmed(Context context, String contractId) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR_USER, Context.MODE_PRIVATE);
		return prefs.getBoolean(String.format(PREF_USER_DATA_SURGERY_DISCHARGE_CONFIRMED, contractId), false);
	}

	/**
	 * The facet code is kept per user uuid in the shared file. Passing null deletes that user's
	 * entry, so loadDefaultFacetCode then returns null.
	 */
	public static void saveDefaultFacetCode(Context context, String userUuid, String defaultFacetCode) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		if (defaultFacetCode != null) {
			editor.putString(PREF_ZALRONOR_DEFAULT_FACET_CODE_PREFIX + userUuid, defaultFacetCode);
		} else {
			editor.remove(PREF_ZALRONOR_DEFAULT_FACET_CODE_PREFIX + userUuid);
		}
		editor.apply();
	}

	public static String loadDefaultFacetCode(Context context, String userUuid) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
		return prefs.getString(PREF_ZALRONOR_DEFAULT_FACET_CODE_PREFIX + userUuid, null);
	}

	/**
	 * Default passed to getStringSet when no set is stored; it is public and shared, so it must
	 * stay empty for the highlight check to report false for users with no entry.
	 */
	public static final HashSet<String> EMPTY_SET = new HashSet<>();

	public static boolean isFeatureHighlightCompleted(Context context, String userUuid, String highlightFeatureKey) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
		// The set under this key holds every completed highlight for the user and is only read
		// here.
		Set<String> completedHighlights = prefs.getStringSet(PREF_ZALRONOR_FEATURE_HIGHLIGHT_COMPLETED_PREFIX + userUuid, EMPTY_SET);
		return completedHighlights.contains(highlightFeatureKey);
	}

	public static void setFeatureHightlightCompleted(Context context, String userUuid, String highlightFeatureKey) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
		String prefName = PREF_ZALRONOR_FEATURE_HIGHLIGHT_COMPLETED_PREFIX + userUuid;
		Set<String> completedHighlights;
		if (prefs.contains(prefName)) {
			// Copy: the set returned by SharedPreferences must not be modified in place
			completedHighlights = new HashSet<>(prefs.getStringSet(prefName, EMPTY_SET));
		} else {
			completedHighlights = new HashSet<>();
		}
		// Adding a key that is already present leaves the set unchanged, so marking the same
		// highlight twice stores the same set.
		completedHighlights.add(highlightFeatureKey);
		prefs.edit().putStringSet(prefName, completedHighlights).apply();
	}

    /**
     * Defaults to true, so the menu opens until disableAssistantHomeMenu stores false, and
     * resetAssistantHomeMenu removes the key to restore that default. A value of another type
     * under the key makes getBoolean throw ClassCastException, which is also read as true.
     */
    public static boolean isAssistantHomeMenuShouldBeOpened(Context context, String userUuid) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
        String key = PREF_ZALRONOR_ASSISTANT_HOME_MENU_OPENING_PREFIX + userUuid;
        try {
            return prefs.getBoolean(key, true);
        } catch (ClassCastException ex) {
            return true;
        }
    }

    /**
     * Keeps one provider name per user, keyed by the UUID's string form. A later failure for the
     * same user overwrites the earlier one, and removeRefreshTokenFailed clears it.
     */
    public static void registerDataSourceTokenRefreshFailed(Context context, UUID userUuid, Providers provider) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
        prefs.edit().putString(PREF_ZALRONOR_TOKEN_REFRESH_FAILED_PREFIX + userUuid, provider.name()).apply();
    }

    public static void removeRefreshTokenFailed(Context context, UUID userUuid) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
        prefs.edit().remove(PREF_ZALRONOR_TOKEN_REFRESH_FAILED_PREFIX + userUuid).apply();
    }

    /**
     * Null when no failure is recorded; otherwise the stored enum name is turned back into a
     * Providers value through Providers.getEnum.
     */
    @Nullable
    public static Providers getDataProviderAccessFailure(Context context, UUID userUuid) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
        String providerName = prefs.getString(PREF_ZALRONOR_TOKEN_REFRESH_FAILED_PREFIX + userUuid, null);
        return providerName != null ? Providers.getEnum(context, providerName) : null;
    }

	public static void disableAssistantHomeMenu(Context context, String userUuid) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(PREF_ZALRONOR_ASSISTANT_HOME_MENU_OPENING_PREFIX + userUuid, false).apply();
	}

	public static void resetAssistantHomeMenu(Context context, String userUuid) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
		prefs.edit().remove(PREF_ZALRONOR_ASSISTANT_HOME_MENU_OPENING_PREFIX + userUuid).apply();
	}

    /**
     * A single app-wide flag, not per user. These helpers only ever set it to true, and
     * isMedicalAppointmentReminderScheduled gives false until then.
     */
    public static void saveMedicalAppointmentReminderScheduled(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(PREF_ZALRONOR_MEDICAL_APPOINTMENT_REMINDER_SCHEDULED, true).apply();
    }

    public static boolean isMedicalAppointmentReminderScheduled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ZALRONOR, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_ZALRONOR_MEDICAL_APPOINTMENT_REMINDER_SCHEDULED, false);
    }
}
