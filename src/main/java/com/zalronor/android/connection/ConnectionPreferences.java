/*
 * Persists a signed-in user's connection state in one private SharedPreferences file, and reads it
 * back. save writes a whole UserConnectionData and load rebuilds one; the narrower methods rewrite
 * single pieces: contract services, medical-history progress items, surgery info, or per-user
 * pending services. Contract services are kept as a Gson JSON array. Progress is a string set that
 * replaces two older boolean keys: load folds those booleans into the set, and save or the
 * single-item setters delete them. Every write ends in apply(), so later reads in the same process
 * see the new values before they reach disk.
 */
package com.zalronor.android.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.reflect.TypeToken;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * Stateless holder of static methods; all of them use the same preferences file through
 * getPrefObj.
 */
public class ConnectionPreferences {

  /**
   * Name of the SharedPreferences file; delete() clears every key in it.
   */
  public static final String PREF_ZALRONOR_CONNEXION = "com.zalronor.client.connexion";
  private static final String PREF_CONNEXION_USER_UUID_KEY = "pref_connexion_user";
  private static final String PREF_CONNEXION_TIMESTAMP_KEY = "pref_connexion_time";
  private static final String PREF_CONNEXION_SECURE_TOKEN_KEY = "pref_connexion_secure_token";
  private static final String PREF_CONNEXION_EMAIL_CONFIRMED = "pref_connexion_email_confirmed";
  private static final String PREF_CONNEXION_TEMP_RECOVERY_PASSWORD =
      "pref_connexion_temp_recovery_password";
  @Deprecated
  private static final String PREF_CONNEXION_CONTRACT_SERVICE_PREFIX =
      "pref_connexion_contract_service_";
  @Deprecated
  private static final String PREF_CONNEXION_CONTRACT_OTHER_SERVICE_TYPES =
      "pref_connexion_contract_other_service_types";
  private static final String PREF_CONNEXION_CONTRACT_SERVICES =
      "pref_connexion_contract_services";
  private static final String PREF_CONNEXION_SURGERY_SERVICE = "pref_connexion_surgery_service";
  private static final String PREF_CONNEXION_SURGERY_SERVICE_TIMESTAMP =
      "pref_connexion_surgery_service_timestamp";
  /**
   * The TypeToken keeps the generic element type, so Gson reads each array element back as a
   * ZalronorService.
   */
  private static final Type CONTRACT_SERVICE_LIST_TYPE =
      new TypeToken<ArrayList<ZalronorService>>() {}.getType();
  /**
   * Pending keys are per user: each is stored as this base plus "_" plus the user id, e.g.
   * "pref_connexion_pending_contract_42".
   */
  private static final String PREF_CONNEXION_PENDING_SERVICES = "pref_connexion_pending_services";
  private static final String PREF_CONNEXION_PENDING_CONTRACT = "pref_connexion_pending_contract";

  //Legacy keys, migrated into the medical history progress set
  private static final String PREF_CONNEXION_FAMILY_CARDIO_HISTORY_FILLED =
      "pref_connexion_cardio_history_filled";
  private static final String PREF_CONNEXION_PERSONAL_CARDIO_HISTORY_FILLED =
      "pref_connexion_personal_cardio_history_filled";

  /**
   * Stored as epoch milliseconds; load treats a stored 0 as no date.
   */
  private static final String PREF_CONNEXION_LAST_EMCASUMM_DATE = "pref_connexion_last_emcasumm_date";
  /**
   * Set of progress item keys such as "cardio.family" and "cardio.personal"; an item counts as
   * filled when it is in the set.
   */
  private static final String PREF_CONNEXION_MEDICAL_HISTORY_PROGRESS =
      "pref_connexion_medical_history_progress";

  /**
   * Writes all fields in one editor and one apply(). A null connection date or an empty token is
   * skipped, not removed, so an earlier stored value survives. The other optional fields are
   * removed when absent.
   */
  public static void save(Context context, UserConnectionData connectionData) {
    SharedPreferences prefs = getPrefObj(context);
    SharedPreferences.Editor edit = prefs.edit();
    edit.putString(PREF_CONNEXION_USER_UUID_KEY, connectionData.getUserUuid());

    if (null != connectionData.getConnectionDate()) {
      // Stored as text; load reads it back with LocalDate.parse, so this string must be in a form
      // that parse accepts.
      edit.putString(PREF_CONNEXION_TIMESTAMP_KEY, connectionData.getConnectionDate().toString());
    }

    final String secureToken = connectionData.getSecureToken();
    if (!Tools.isEmpty(secureToken)) {
      edit.putString(PREF_CONNEXION_SECURE_TOKEN_KEY, secureToken);
    }
    edit.putBoolean(PREF_CONNEXION_EMAIL_CONFIRMED, connectionData.isEmailConfirmed());
    edit.putBoolean(PREF_CONNEXION_TEMP_RECOVERY_PASSWORD,
        connectionData.isTempRecoveryPassword());

    // Writing the merged set and then deleting the legacy booleans finishes the migration that
    // load began. After one load and save, only the set remains.
    edit.putStringSet(PREF_CONNEXION_MEDICAL_HISTORY_PROGRESS,
        connectionData.getMedicalHistoryProgress());

    //Legacy keys
    edit.remove(PREF_CONNEXION_FAMILY_CARDIO_HISTORY_FILLED);
    edit.remove(PREF_CONNEXION_PERSONAL_CARDIO_HISTORY_FILLED);

    final List<ZalronorService> zalronorServices = connectionData.getZalronorServices();
    // An empty list removes the key, so load then gives null services and readContractServices
    // gives a new empty list.
    if (!zalronorServices.isEmpty()) {
      final String contractServiceJson = ZalronorNetUtils.getZalronorGson()
          .toJson(zalronorServices, CONTRACT_SERVICE_LIST_TYPE);
      edit.putString(PREF_CONNEXION_CONTRACT_SERVICES, contractServiceJson);
    } else {
      edit.remove(PREF_CONNEXION_CONTRACT_SERVICES);
    }

    if (null != connectionData.getLastEmCaSummDate()) {
      edit.putLong(PREF_CONNEXION_LAST_EMCASUMM_DATE, connectionData.getLastEmCaSummDate()
          .getMillis());
    } else {
      edit.remove(PREF_CONNEXION_LAST_EMCASUMM_DATE);
    }

    // The surgery JSON and its timestamp are written or removed together; here the timestamp comes
    // from the data, not from the clock.
    if (null != connectionData.getSurgeryInfo()) {
      final SurgeryInfo surgeryInfo = connectionData.getSurgeryInfo();
      edit.putString(PREF_CONNEXION_SURGERY_SERVICE, surgeryInfo.toJson());
      edit.putLong(PREF_CONNEXION_SURGERY_SERVICE_TIMESTAMP,
          connectionData.getSurgeryInfoDate().getMillis());
    } else {
      edit.remove(PREF_CONNEXION_SURGERY_SERVICE);
      edit.remove(PREF_CONNEXION_SURGERY_SERVICE_TIMESTAMP);
    }

    // A single apply() stores all edits above together.
    edit.apply();

  }

  /**
   * Always returns a mutable list, either the Gson-built ArrayList or a new empty one, because the
   * callers remove and append in place.
   */
  private static List<ZalronorService> readContractServices(Context context) {
    SharedPreferences prefs = getPrefObj(context);
    List<ZalronorService> zalronorServices;
    if (prefs.contains(PREF_CONNEXION_CONTRACT_SERVICES)) {
      String serisalizedContractServices =
          prefs.getString(PREF_CONNEXION_CONTRACT_SERVICES, null);
      zalronorServices = ZalronorNetUtils.getZalronorGson()
          .fromJson(serisalizedContractServices, CONTRACT_SERVICE_LIST_TYPE);

    } else {
      zalronorServices = Lists.newArrayList();
    }
    return zalronorServices;
  }

  /**
   * Read-modify-write: drops every stored service whose type matches, compares types through
   * Tools.areEqual, then appends the new one at the end. With [A(x), B(y)], replacing with A2(x)
   * gives [B, A2]. A null argument changes nothing.
   */
  public static void replaceContractServiceByServiceType(Context context,
      final ZalronorService serviceToUpdate) {
    if (null == serviceToUpdate) {
      return;
    }
    List<ZalronorService> zalronorServices = readContractServices(context);
    Iterables.removeIf(zalronorServices,
        contractedService -> Tools.areEqual(contractedService.getType(),
            serviceToUpdate.getType()));
    zalronorServices.add(serviceToUpdate);
    final String contractServiceJson = ZalronorNetUtils.getZalronorGson()
        .toJson(zalronorServices, CONTRACT_SERVICE_LIST_TYPE);
    SharedPreferences prefs = getPrefObj(context);
    prefs.edit().putString(PREF_CONNEXION_CONTRACT_SERVICES, contractServiceJson).apply();
  }

  /**
   * Unlike saveContractServices, an emptied list is still written (as "[]") rather than removed.
   * Readers then see the key present and parse an empty list.
   */
  public static void removeContractServiceByServiceType(Context context,
      final ZalronorService serviceToRemove) {
    if (null == serviceToRemove) {
      return;
    }
    List<ZalronorService> zalronorServices = readContractServices(context);
    Iterables.removeIf(zalronorServices,
        contractedService -> Tools.areEqual(contractedService.getType(),
            serviceToRemove.getType()));
    final String contractServiceJson = ZalronorNetUtils.getZalronorGson()
        .toJson(zalronorServices, CONTRACT_SERVICE_LIST_TYPE);
    SharedPreferences prefs = getPrefObj(context);
    prefs.edit().putString(PREF_CONNEXION_CONTRACT_SERVICES, contractServiceJson).apply();
  }

  /**
   * A null or empty list removes the key instead of storing an empty array.
   */
  public static void saveContractServices(Context context, List<ZalronorService> services) {
    SharedPreferences prefs = getPrefObj(context);
    SharedPreferences.Editor edit = prefs.edit();

    if (null != services && !services.isEmpty()) {
      final String contractServiceJson = ZalronorNetUtils.getZalronorGson()
          .toJson(services, CONTRACT_SERVICE_LIST_TYPE);
      edit.putString(PREF_CONNEXION_CONTRACT_SERVICES, contractServiceJson);

    } else {
      edit.remove(PREF_CONNEXION_CONTRACT_SERVICES);
    }
    edit.apply();
  }


  /**
   * Maps the flag onto the "cardio.family" progress item and deletes its legacy boolean in the
   * same edit.
   */
  public static void saveFamilyCardioHistoryFilled(Context context, boolean familyCardioHistoryFilled) {
    saveMedicalHistoryProgressItem(context, "cardio.family",
        PREF_CONNEXION_FAMILY_CARDIO_HISTORY_FILLED,
        familyCardioHistoryFilled);

  }

  /**
   * Same as the family variant, for the "cardio.personal" item and its legacy key.
   */
  public static void savePersonalCardioHistoryFilled(Context context,
      boolean personalCardioHistoryFilled) {
    saveMedicalHistoryProgressItem(context, "cardio.personal",
        PREF_CONNEXION_PERSONAL_CARDIO_HISTORY_FILLED, personalCardioHistoryFilled);
  }

  private static void saveMedicalHistoryProgressItem(Context context, String key, String oldKey,
      boolean filled) {
    final SharedPreferences prefs = getPrefObj(context);
    // Works on a copy because Android forbids changing the set that getStringSet returns; a new
    // set is then stored.
    Set<String> medicalHistoryItems =
        Sets.newHashSet(prefs.getStringSet(PREF_CONNEXION_MEDICAL_HISTORY_PROGRESS,
            Sets.newHashSet()));
    // Adding an item already present, or removing one that is absent, leaves the set unchanged.
    if (filled) {
      medicalHistoryItems.add(key);
    } else {
      medicalHistoryItems.remove(key);
    }

    SharedPreferences.Editor edit = prefs.edit();
    edit.remove(oldKey);
    edit.putStringSet(PREF_CONNEXION_MEDICAL_HISTORY_PROGRESS, medicalHistoryItems);
    edit.apply();
  }

  /**
   * Bulk form: applies the same filled flag to every key in the list in one write. It does not
   * touch the legacy booleans. An empty list rewrites the set unchanged.
   */
  public static void saveMedicalHistoryProgressItem(Context context, List<String> keys,
      boolean filled) {
    final SharedPreferences prefs = getPrefObj(context);
    Set<String> medicalHistoryItems =
        Sets.newHashSet(prefs.getStringSet(PREF_CONNEXION_MEDICAL_HISTORY_PROGRESS,
            Sets.newHashSet()));
    for (String key : keys) {
      if (filled) {
        medicalHistoryItems.add(key);
      } else {
        medicalHistoryItems.remove(key);
      }
    }

    SharedPreferences.Editor edit = prefs.edit();
    edit.putStringSet(PREF_CONNEXION_MEDICAL_HISTORY_PROGRESS, medicalHistoryItems);
    edit.apply();
  }

  /**
   * Unlike save, the stored timestamp is the current wall-clock time when this is called. Null
   * clears both keys.
   */
  public static void saveSurgeryInfo(Context context, SurgeryInfo surgeryInfo) {
    final SharedPreferences prefs = getPrefObj(context);
    if (null != surgeryInfo) {
      prefs.edit().putString(PREF_CONNEXION_SURGERY_SERVICE, SurgeryInfo.toJson(surgeryInfo))
          .putLong(PREF_CONNEXION_SURGERY_SERVICE_TIMESTAMP, System.currentTimeMillis()).apply();
    } else {
      prefs.edit().remove(PREF_CONNEXION_SURGERY_SERVICE)
          .remove(PREF_CONNEXION_SURGERY_SERVICE_TIMESTAMP).apply();
    }
  }

  /**
   * pendingServices must be non-null; its parts are saved or cleared independently. The services
   * go into a HashSet, so duplicates and order are lost: ["a","b","a"] is stored as {"a","b"}.
   */
  public static void savePendingServices(Context context,
      Pair<List<String>, String> pendingServices, String userId) {
    final SharedPreferences prefs = getPrefObj(context);
    final List<String> services = pendingServices.first;
    final String contract = pendingServices.second;
    if (null != services && !services.isEmpty()) {
      prefs.edit().putStringSet(PREF_CONNEXION_PENDING_SERVICES + "_" + userId, new HashSet<>(services)).apply();
    } else {
      prefs.edit().remove(PREF_CONNEXION_PENDING_SERVICES + "_" + userId).apply();
    }
    if (null != contract) {
      prefs.edit().putString(PREF_CONNEXION_PENDING_CONTRACT + "_" + userId, contract).apply();
    } else {
      prefs.edit().remove(PREF_CONNEXION_PENDING_CONTRACT + "_" + userId).apply();
    }
  }

  /**
   * Returns null only when neither key exists for this user. Otherwise it returns a pair in which
   * either part may be null. Services come back as a list in set iteration order.
   */
  public static Pair<List<String>, String> loadPendingServices(Context context, String userId) {
    final SharedPreferences prefs = getPrefObj(context);
    List<String> services = null;
    if (prefs.contains(PREF_CONNEXION_PENDING_SERVICES + "_" + userId)) {
      services = Lists.newArrayList(Sets.newHashSet(prefs
          .getStringSet(PREF_CONNEXION_PENDING_SERVICES + "_" + userId, Sets.newHashSet())));
    }
    String contract = null;
    if (prefs.contains(PREF_CONNEXION_PENDING_CONTRACT + "_" + userId)) {
      contract = prefs.getString(PREF_CONNEXION_PENDING_CONTRACT + "_" + userId, "");
    }
    if (null == services && null == contract) {
      return null;
    }
    return new Pair<>(services, contract);
  }

  /**
   * Clears only this user's pending keys; other users' entries stay.
   */
  public static void cleanPendingServices(Context context, String userId) {
    final SharedPreferences prefs = getPrefObj(context);
    prefs.edit().remove(PREF_CONNEXION_PENDING_SERVICES + "_" + userId).apply();
    prefs.edit().remove(PREF_CONNEXION_PENDING_CONTRACT + "_" + userId).apply();
  }

  /**
   * load uses "0" as the default user uuid when none is stored, so a uuid that Tools.isZeroString
   * accepts yields absent rather than a user.
   */
  public static Optional<UserConnectionData> loadKnownUser(Context context) {
    final UserConnectionData userConnectionData = load(context);
    if (!Tools.isZeroString(userConnectionData.getUserUuid())) {
      return Optional.of(userConnectionData);
    }
    return Optional.absent();
  }

  @Deprecated
  public static UserConnectionData load(Context context) {
    SharedPreferences prefs = getPrefObj(context);
    final String userUuid = prefs.getString(PREF_CONNEXION_USER_UUID_KEY, "0");
    String connectionDateString = prefs.getString(PREF_CONNEXION_TIMESTAMP_KEY, null);
    String secureToken = prefs.getString(PREF_CONNEXION_SECURE_TOKEN_KEY, null);
    boolean emailConfirmed = prefs.getBoolean(PREF_CONNEXION_EMAIL_CONFIRMED, false);
    boolean tempRecoveryPassword =
        prefs.getBoolean(PREF_CONNEXION_TEMP_RECOVERY_PASSWORD, false);

    //Legacy keys
    boolean familyCardioHistoryFilledVersionOne =
        prefs.getBoolean(PREF_CONNEXION_FAMILY_CARDIO_HISTORY_FILLED, false);
    boolean personalCardioHistoryFilledVersionOne =
        prefs.getBoolean(PREF_CONNEXION_PERSONAL_CARDIO_HISTORY_FILLED, false);

    Set<String> medicalHistoryProgress =
        Sets.newHashSet(prefs.getStringSet(PREF_CONNEXION_MEDICAL_HISTORY_PROGRESS,
            Sets.newHashSet()));

    // A true legacy boolean adds its progress item, so a user who filled the old form still counts
    // as filled.
    if (familyCardioHistoryFilledVersionOne) {
      medicalHistoryProgress.add("cardio.family");
    }

    if (personalCardioHistoryFilledVersionOne) {
      medicalHistoryProgress.add("cardio.personal");
    }

    LocalDate connectionDate = null;
    if (null != connectionDateString) {
      connectionDate = LocalDate.parse(connectionDateString);
    }

    // Left null, not empty, when the key is missing. This differs from readContractServices.
    List<ZalronorService> zalronorServices = null;
    if (prefs.contains(PREF_CONNEXION_CONTRACT_SERVICES)) {
      String serisalizedContractServices = prefs.getString(PREF_CONNEXION_CONTRACT_SERVICES, null);
      zalronorServices = ZalronorNetUtils.getZalronorGson()
          .fromJson(serisalizedContractServices, CONTRACT_SERVICE_LIST_TYPE);
    }

    DateTime emCaSummDate = null;
    if (prefs.contains(PREF_CONNEXION_LAST_EMCASUMM_DATE)) {
      long emCaSummMillis = prefs.getLong(PREF_CONNEXION_LAST_EMCASUMM_DATE, 0);
      // Zero counts as absent, so a stored 0 gives a null date; nonzero millis are shown in UTC.
      if (0 != emCaSummMillis) {
        emCaSummDate = new DateTime(emCaSummMillis).withZone(DateTimeZone.UTC);
      }
    }

    SurgeryInfo surgeryInfo = null;
    if (prefs.contains(PREF_CONNEXION_SURGERY_SERVICE)) {
      surgeryInfo = SurgeryInfo.fromJson(prefs.getString(PREF_CONNEXION_SURGERY_SERVICE, null));
      // Stored surgery JSON without a convocation date falls back to the surgery date.
      if (null != surgeryInfo && null == surgeryInfo.getConvocationDate()) {
        surgeryInfo.setConvocationDate(surgeryInfo.getSurgeryDate());
      }
    }

    DateTime surgeryInfoDate = null;
    if (prefs.contains(PREF_CONNEXION_SURGERY_SERVICE_TIMESTAMP)) {
      surgeryInfoDate = new DateTime(prefs.getLong(PREF_CONNEXION_SURGERY_SERVICE_TIMESTAMP, 0),
          DateTimeZone.UTC);
    }

    // This flag comes from UserPreferences by user uuid, not from this file, and save never writes
    // it.
    final boolean surgeryDischargeConfirmed = UserPreferences.isSurgeryDischargeConfirmed(context, userUuid);

    return new UserConnectionData(userUuid, connectionDate, secureToken, emailConfirmed,
        tempRecoveryPassword, medicalHistoryProgress, zalronorServices, emCaSummDate, surgeryInfo,
        surgeryInfoDate, surgeryDischargeConfirmed);
  }

  /**
   * Removes every key in the file, including every user's pending services.
   */
  public static void delete(Context context) {
    SharedPreferences prefs = getPrefObj(context);
    prefs.edit().clear().apply();
  }

  /**
   * MODE_PRIVATE keeps the file readable only by this app; each call resolves the same named file.
   */
  private static SharedPreferences getPrefObj(Context context) {
    return context.getSharedPreferences(PREF_ZALRONOR_CONNEXION, Context.MODE_PRIVATE);
  }
}
