/*
 * Static helpers that check and request the runtime permissions for calendar, camera and external
 * storage through ContextCompat and ActivityCompat. Checks return a boolean immediately. Requests
 * only start the system dialog, and the outcome is delivered later to the activity's
 * permission-result callback.
 */
package com.zalronor.android.common.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalronor.android.common.Constants;

/**
 * Util class to determine whether the application has the necessary permissions to access certain features of the device (Calendar, Camera ...etc)
 */

public class PermissionsUtils {

    /**
     * Checks whether the user has the consent to access calendar
     * @param context The application context
     * @return boolean that represents whether the user has the consent to access calendar or not
     */
    public static boolean hasConsentToCalendarAccess(Context context) {
        // Both calendar permissions must be granted, so if either read or write is denied the
        // method returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCalendarPermissions(Activity activity) {
        // Uses the same request code as the camera request, so a result handler has to look at the
        // returned permission names to tell the two apart.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR},1023);
    }

    public static void requestCameraAndStoragePermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},Constants.REQUEST_CAMERA_AND_STORAGE_PERMISSIONS);
    }

    /**
     * Only camera is checked here. Storage has its own check in hasConsentToPicturesAccessibility,
     * although both permissions are requested together.
     */
    public static boolean hasConsentToCameraPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasConsentToPicturesAccessibility(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

}
