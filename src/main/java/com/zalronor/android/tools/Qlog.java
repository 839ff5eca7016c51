package com.zalronor.android.tools;

import android.util.Log;

/**
 * Utility class designed to mimic the API from the android.util.Log class.
 * The only differences with android.util.Log are the fact that Qlog may not
 * display some lower priority logs or log nothing at all (depending on the
 * value of the THRESHOLD field which can be set to any value between VERBOSE
 * and OFF).
 */
public class Qlog {

    /**
     * OFF is above Log.ASSERT (7), so no level passes the threshold check, and every call returns
     * 0 without logging.
     */
    private static final int OFF = 9;

    private static int THRESHOLD;

    static {
        // Dev builds log every level, production builds log nothing, and any other build logs WARN
        // and above.
        if (Tools.isInDevMode()) {
            THRESHOLD = Log.VERBOSE;
        } else if (Tools.isInProductionMode()) {
            THRESHOLD = Qlog.OFF;
        } else {
            THRESHOLD = Log.WARN;
        }
    }

    /**
     * This methods takes an object which could either be an object instance or
     * a String or a Class and extract the relevant tag String for the logs.
     * If o is an instance of an object, getClass().getSimpleName() will be used
     * to return the tag.
     * If o is an instance of a String, o will be assumed to contain the tag.
     * If o is an instance of the Class class, we will extract the simple name
     * of the class.
     *
     * @param o the object to see if we can extract the tag from.
     * @return a String containing the tag or null if we couldn't extract a tag.
     */
    private static String extractTag(Object o) {
        // A null argument yields a null tag.
        String ret = null;

        // String is tested before the generic case, so a String is used as the tag itself rather
        // than giving "String".
        if (o instanceof String) {
            ret = (String) o;
        } else if (o instanceof Class) {
            ret = ((Class) o).getSimpleName();
        } else if (o != null) {
            ret = o.getClass().getSimpleName();
        }

        return ret;
    }

    // Qlog: DEBUG (3)

    public static int d(String tag, String msg) {
        // The String and Class overloads cast to Object to reach the Object variant, which checks
        // the level again. Every method returns 0 when filtered, and otherwise returns the result
        // of the matching Log call.
        return (Log.DEBUG >= THRESHOLD) ? d((Object) tag, msg) : 0;
    }

    public static int d(Class cl, String msg) {
        return (Log.DEBUG >= THRESHOLD) ? d((Object) cl, msg) : 0;
    }

    public static int d(Object o, String msg) {
        return (Log.DEBUG >= THRESHOLD) ? Log.d(extractTag(o), msg) : 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return (Log.DEBUG >= THRESHOLD) ? d((Object) tag, msg, tr) : 0;
    }

    public static int d(Class cl, String msg, Throwable tr) {
        return (Log.DEBUG >= THRESHOLD) ? d((Object) cl, msg, tr) : 0;
    }

    public static int d(Object o, String msg, Throwable tr) {
        return (Log.DEBUG >= THRESHOLD) ? Log.d(extractTag(o), msg, tr) : 0;
    }

    // Qlog: ERROR (6)

    public static int e(String tag, String msg) {
        return (Log.ERROR >= THRESHOLD) ? e((Object) tag, msg) : 0;
    }

    public static int e(Class cl, String msg) {
        return (Log.ERROR >= THRESHOLD) ? e((Object) cl, msg) : 0;
    }

    public static int e(Object o, String msg) {
        return (Log.ERROR >= THRESHOLD) ? Log.e(extractTag(o), msg) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return (Log.ERROR >= THRESHOLD) ? e((Object) tag, msg, tr) : 0;
    }

    public static int e(Class cl, String msg, Throwable tr) {
        return (Log.ERROR >= THRESHOLD) ? e((Object) cl, msg, tr) : 0;
    }

    public static int e(Object o, String msg, Throwable tr) {
        return (Log.ERROR >= THRESHOLD) ? Log.e(extractTag(o), msg, tr) : 0;
    }

    // Qlog: INFO (4)

    public static int i(String tag, String msg) {
        return (Log.INFO >= THRESHOLD) ? i((Object) tag, msg) : 0;
    }

    public static int i(Class cl, String msg) {
        return (Log.INFO >= THRESHOLD) ? i((Object) cl, msg) : 0;
    }

    public static int i(Object o, String msg) {
        return (Log.INFO >= THRESHOLD) ? Log.i(extractTag(o), msg) : 0;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return i((Object) tag, msg, tr);
    }

    public static int i(Class cl, String msg, Throwable tr) {
        return (Log.INFO >= THRESHOLD) ? i((Object) cl, msg, tr) : 0;
    }

    public static int i(Object o, String msg, Throwable tr) {
        return (Log.INFO >= THRESHOLD) ? Log.i(extractTag(o), msg, tr) : 0;
    }

    // Qlog: VERBOSE (2)

    public static int v(String tag, String msg) {
        return (Log.VERBOSE >= THRESHOLD) ? v((Object) tag, msg) : 0;
    }

    public static int v(Class cl, String msg) {
        return (Log.VERBOSE >= THRESHOLD) ? v((Object) cl, msg) : 0;
    }

    public static int v(Object o, String msg) {
        return (Log.VERBOSE >= THRESHOLD) ? Log.v(extractTag(o), msg) : 0;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return (Log.VERBOSE >= THRESHOLD) ? v((Object) tag, msg, tr) : 0;
    }

    public static int v(Class cl, String msg, Throwable tr) {
        return (Log.VERBOSE >= THRESHOLD) ? v((Object) cl, msg, tr) : 0;
    }

    public static int v(Object o, String msg, Throwable tr) {
        return (Log.VERBOSE >= THRESHOLD) ? Log.v(extractTag(o), msg, tr) : 0;
    }

    // Qlog: WARN (5)

    public static int w(String tag, String msg) {
        return (Log.WARN >= THRESHOLD) ? w((Object) tag, msg) : 0;
    }

    public static int w(Class cl, String msg) {
        return (Log.WARN >= THRESHOLD) ? w((Object) cl, msg) : 0;
    }

    public static int w(Object o, String msg) {
        return (Log.WARN >= THRESHOLD) ? Log.w(extractTag(o), msg) : 0;
    }

    public static int w(String tag, Throwable tr) {
        return (Log.WARN >= THRESHOLD) ? w((Object) tag, tr) : 0;
    }

    public static int w(Class cl, Throwable tr) {
        return (Log.WARN >= THRESHOLD) ? w((Object) cl, tr) : 0;
    }

    public static int w(Object o, Throwable tr) {
        return (Log.WARN >= THRESHOLD) ? Log.w(extractTag(o), tr) : 0;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return (Log.WARN >= THRESHOLD) ? w((Object) tag, msg, tr) : 0;
    }

    public static int w(Class cl, String msg, Throwable tr) {
        return (Log.WARN >= THRESHOLD) ? w((Object) cl, msg, tr) : 0;
    }

    public static int w(Object o, String msg, Throwable tr) {
        return (Log.WARN >= THRESHOLD) ? Log.w(extractTag(o), msg, tr) : 0;
    }

    // Qlog: ASSERT (7)

    public static int wtf(String tag, String msg) {
        return (Log.ASSERT >= THRESHOLD) ? wtf((Object) tag, msg) : 0;
    }

    public static int wtf(Class cl, String msg) {
        return (Log.ASSERT >= THRESHOLD) ? wtf((Object) cl, msg) : 0;
    }

    public static int wtf(Object o, String msg) {
        return (Log.ASSERT >= THRESHOLD) ? Log.wtf(extractTag(o), msg) : 0;
    }

    public static int wtf(String tag, Throwable tr) {
        return (Log.ASSERT >= THRESHOLD) ? wtf((Object) tag, tr) : 0;
    }

    public static int wtf(Class cl, Throwable tr) {
        return wtf((Object) cl, tr);
    }

    public static int wtf(Object o, Throwable tr) {
        return (Log.ASSERT >= THRESHOLD) ? Log.wtf(extractTag(o), tr) : 0;
    }

    public static int wtf(String tag, String msg, Throwable tr) {
        return (Log.ASSERT >= THRESHOLD) ? wtf((Object) tag, msg, tr) : 0;
    }

    public static int wtf(Class cl, String msg, Throwable tr) {
        return (Log.ASSERT >= THRESHOLD) ? wtf((Object) cl, msg, tr) : 0;
    }

    public static int wtf(Object o, String msg, Throwable tr) {
        return (Log.ASSERT >= THRESHOLD) ? Log.wtf(extractTag(o), msg, tr) : 0;
    }
}
