/*
 * Static helpers with no state beyond one precompiled pattern. They cover null-safe string and
 * number checks, accent removal, and network and storage probes. They also give the build-mode
 * flags that Qlog reads once in its static block to pick its threshold, module activity launching,
 * saving and loading the current user across database tables and preferences, and Parcel and URL
 * helpers.
 */
package com.zalronor.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.measure_portal.MeasurePortalActivity;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.io.File;
import java.text.Normalizer;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class Tools {
    /**
     * Guided by the Unicode canonical decomposition,
     * this pattern is used to find the un-needed modifiers that should be removed thanks to a decomposition
     * in the text to ignore them when searching.
     */
    private final static Pattern DIACRITICAL_PATTERN = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    /**
     * Asks the package manager for this app's own package. If the lookup throws, the trace is
     * printed and null is returned instead of "Version " plus the version name.
     */
    public static String getAppVersion(Context ctx) {
        PackageManager manager = ctx.getPackageManager();

        PackageInfo info = null;

        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info != null ? String.format("Version %s", info.versionName) : null;
    }

    /**
     * @param context the current context.
     * @return true if Android think connected to any kind of network. false otherwise.
     */
    public static boolean isNetworkAvailable(Context context) {

        // A SecurityException from the connectivity service is swallowed and reported as no
        // network, without the verbose log.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                Qlog.w("Tools", "couldn't get connectivity manager");
            } else {
                NetworkInfo[] info = cm.getAllNetworkInfo();

                if (info != null) {
                    // Returns at the first entry whose state is CONNECTED. Null entries are
                    // skipped, and a null array or null manager falls through to false.
                    for (int i = 0; i < info.length; i++) {
                        if (info[i] != null && info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }

            Qlog.v("Tools", "network is not available");
        } catch (SecurityException e) {
            // no-op
        }

        return false;
    }

    /**
     * NFD splits a character such as "é" into "e" plus a combining accent, and the pattern then
     * deletes the accents, so "Crème" becomes "Creme".
     */
    public static String textWithoutAccent(String str) {
        // First decompose str, then remove the un-needed characters
        str = Normalizer.normalize(str, Normalizer.Form.NFD);
        return DIACRITICAL_PATTERN.matcher(str).replaceAll("");
    }

    /**
     * Scales by the display density, so 16 dip gives 32 pixels at density 2.
     */
    public static float dipToPixels(Context context, float inDips) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inDips, context.getResources()
            .getDisplayMetrics());
    }

    /**
     * Returns the category's subfolder of the app's external pictures directory. It returns null
     * when storage is not mounted or the folder can neither be found nor created; mkdir makes only
     * the last level.
     */
    public static File getZalronorDirectory(Context context, DocumentCategory subDirectory) {
        File retFile = null;
        boolean isAvailable = false;

        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            retFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            retFile = new File(retFile, subDirectory.getDirectory());

            if (retFile.exists() || retFile.mkdir()) {
                isAvailable = true;
            }
        }

        if (!isAvailable) {
            retFile = null;
        }

        return retFile;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * @return true if the input string is exactly "0"
     */
    public static boolean isZeroString(String str) {
        return (str != null && str.equals("0"));
    }

    /**
     * Only the empty string passes; null gives false, unlike isNullOrEmpty.
     */
    public static boolean isEmpty(String str) {
        return "".equals(str);
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null string.
     */
    public static boolean areEqual(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }

        return str1.equals(str2);
    }

    /**
     * String.toLowerCase() uses the device's default locale, so results can differ between
     * locales, for example for "I" under Turkish.
     */
    public static String toLowerCase(String input) {
        return input != null ? input.toLowerCase() : input;
    }

    public static boolean isNullOrZero(Integer val) {
        return val == null || val == 0;
    }

    public static boolean isNullOrZero(Double val) {
        return val == null || val == 0.0;
    }

    /**
     * Compares calendar days in the device's default zone, not instants. In a UTC+1 zone, 23:30
     * UTC and 00:30 UTC the next day fall on the same local day.
     */
    public static boolean areSameDate(DateTime dt1, DateTime dt2) {
        DateTimeZone dtz = DateTimeZone.getDefault();
        LocalDate ld1 = dt1.withZone(dtz).toLocalDate();
        LocalDate ld2 = dt2.withZone(dtz).toLocalDate();

        return ld1.equals(ld2);
    }

    /**
     * Detects an emulator from the build product name
     */
    public static boolean isEmulator() {
        // Matches product names such as "sdk", "sdk_gphone_x86" or "google_sdk".
        return Build.PRODUCT != null && (Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("sdk_") || Build.PRODUCT
            .contains("_sdk"));

    }

    /**
     * Each flavor check compares the fixed string "production" with a flavor name. So the three
     * flavor checks and isInDevMode return false and isInProductionMode returns true, which sets
     * Qlog's threshold to OFF.
     */
    private static boolean isBuildFlavorApidev() {
        return Tools.areEqual("production", "apidev");
    }

    private static boolean isBuildFlavorApidev2() {
        return Tools.areEqual("production", "apidev2");
    }

    private static boolean isBuildFlavorApilocal() {
        return Tools.areEqual("production", "apilocal");
    }

    public static boolean isInDevMode() {
        return isBuildFlavorApidev() || isBuildFlavorApilocal() || isBuildFlavorApidev2();
    }

    static boolean isInProductionMode() {
        return Tools.areEqual("production", "production");
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to start the
     * call.
     */
    public static void dialPhoneCall(Activity activity, String zalronorEmergencyNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + zalronorEmergencyNumber));
        activity.startActivity(intent);
    }

    /**
     * Drops alpha and writes each channel as two lowercase hex digits, so 0xFF3366CC gives
     * "#3366cc". Locale.US keeps the digits ASCII.
     */
    public static String formatHtmlColor(int color) {
        return String.format(Locale.US, "#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void startActivity(Activity currentActivity, Intent newActivityIntent, boolean finishCurrentActivity) {
        currentActivity.startActivity(newActivityIntent);

        if (finishCurrentActivity) {
            currentActivity.finish();
        }
    }

    /**
     * Modules with a class get their own activity, and the rest open the measure portal. The
     * portal identifies the module by the ordinal of its id, so reordering that enum changes which
     * measure opens.
     */
    public static void startModuleActivity(Activity currentActivity, ModuleItem itemType, UserData currentUser) {
        if (itemType.moduleClass != null) {
            Intent intent = new Intent(currentActivity, itemType.moduleClass);

            boolean keepCurrentActivity = false;

            if (itemType.moduleExtras != null) {
                // The keep flag defaults to false when absent. It is removed from a copy, so the
                // module's shared Bundle stays untouched and the flag does not reach the new
                // activity.
                keepCurrentActivity = itemType.moduleExtras.getBoolean("ZALRONOR_KEEP_CURRENT_ACTIVITY");
                Bundle clone = new Bundle(itemType.moduleExtras);
                clone.remove("ZALRONOR_KEEP_CURRENT_ACTIVITY");
                intent.putExtras(clone);
            }

            // The caller is finished unless it is the home screen or the module asked to keep it;
            // the measure portal path below always finishes it.
            startActivity(currentActivity, intent, !(currentActivity instanceof HomeActivity || keepCurrentActivity));

        } else {
            Intent intent = new Intent(currentActivity, MeasurePortalActivity.class);
            intent.putExtra("ZALRONOR_MEASURE_TYPE", itemType.type.moduleId.ordinal());
            currentActivity.startActivity(intent);
            currentActivity.finish();
        }
    }

    public static <T> int countMatching(Iterable<T> iter, Predicate<? super T> filter) {
        return Iterables.size(Iterables.filter(iter, filter));
    }

    /**
     * Uses the connection data stored in preferences as the key for the user lookup.
     */
    public static UserData loadCurrentUser(Context context, DbUserTable userTable) {
        UserConnectionData connectionData = ConnectionPreferences.load(context);

        return userTable.getUser(connectionData);
    }

    public static void saveUser(Context context, DbUserTable userTable, DbConnectedObjectTable connectedObjectTable, UserData user, UserConnectionData connectionData) {

        if (connectionData != null) {
            // Connection data is saved only when given; otherwise what was stored earlier stays.
            ConnectionPreferences.save(context, connectionData);
        }

        // Upsert keyed on the uuid: an existing row lends its id so updateUser targets it,
        // otherwise createUser's returned id is stored. The id is set before the accounts refresh
        // and the preferences see the user.
        UserData existingUser = userTable.getUser(user.getUuid());
        if (existingUser != null) {
            user.setId(existingUser.getId());
            userTable.updateUser(user);
        } else {
            user.setId(userTable.createUser(user));
        }

        connectedObjectTable.refreshConnectedAccounts(context, user);

        // store the data in the preference in order to get it later
        UserPreferences.saveUserInfo(context, user);
    }

    /**
     * This makes it possible to copy a Parcelable as a separate object,
     * by writing it to a Parcel and reading it back.
     */
    public static Parcelable duplicateParcelable(Parcelable input) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(input, 0);
        // Rewinding is required, because after writing the position sits at the end and the read
        // would find nothing. The input class's loader resolves the concrete type.
        parcel.setDataPosition(0);
        Parcelable duplicateParcelable = parcel
            .readParcelable(input.getClass().getClassLoader());
        parcel.recycle();
        return duplicateParcelable;
    }

    /**
     * @return Build an URL by appending foldername and newsItemLocation to webServiceUrl.
     * Example :
     * webServiceUrl : https://news.example/webService
     * foldername : newsAdmin
     * newsItemLocation : indexCPP.html
     * <p/>
     * computeNewsItemUrl returns : https://news.example/webService/newsAdmin/indexCPP.html
     */
    public static String computeNewsItemUrl(String webServiceUrl, String foldername, String newsItemLocation) {
        // appendEncodedPath keeps foldername as given, so slashes in it become segment separators.
        // appendPath encodes newsItemLocation, turning a space into %20 and a slash into %2F.
        Uri uri = Uri.parse(webServiceUrl);
        uri = uri.buildUpon()
            .appendEncodedPath(foldername)
            .appendPath(newsItemLocation)
            .build();

        return uri.toString();
    }

    /**
     * @return Build an URL by appending indexPath to webServiceUrl.
     * Example :
     * webServiceUrl : https://news.example/webService
     * indexPath : index.list.json
     * <p/>
     * computeNewsFeedUrl returns : https://news.example/webService/index.list.json
     */
    public static String computeNewsFeedUrl(String webServiceUrl, String indexPath) {
        Uri uri = Uri.parse(webServiceUrl);
        uri = uri.buildUpon()
            .appendEncodedPath(indexPath)
            .build();

        return uri.toString();
    }

    public static void writeTimestamp(Parcel out, DateTime time) {
        // Writes the millis as a Long, or null, through writeValue; readTimestamp must read it
        // back at the same position.
        out.writeValue(time != null ? time.getMillis() : null);
    }

    public static DateTime readTimestamp(Parcel in) {
        final Long timestamp = (Long) in.readValue(null);
        // The instant comes back in UTC whatever zone was written, so the millis match but the
        // zone may not.
        return timestamp != null ? new DateTime(timestamp.longValue(), DateTimeZone.UTC) : null;
    }

    /**
     * This method will return the argument which is bigger when comparing objA and objB
     * with Comparator.compare(). If both are identical, objB is returned.
     */
    public static <T> T max(T objA, T objB, final Comparator<Object> comp) {
        return comp.compare(objA, objB) <= 0 ? objB : objA;
    }
}
