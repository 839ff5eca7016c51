/*
 * Provides null-tolerant readers for Gson trees that return a fallback when the container or key
 * is null, the index is out of range, or the element is of the wrong kind. Strings and arrays fall
 * back to null, doubles to NaN, and ints and longs to 0.
 */
package com.zalronor.android.tools.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class JsonUtils {

    public static String optString(JsonArray array, int index) {
        String result = null;
        if ((array != null) && (index >= 0) && (index < array.size())) {
            JsonElement element = array.get(index);
            // A JSON null is a JsonNull, not a primitive, so it also yields null.
            if ((element != null) && element.isJsonPrimitive()) {
                // Any primitive qualifies, so a number or a boolean comes back as its text, for
                // example 42 becomes "42".
                result = element.getAsString();
            }
        }
        return result;
    }

    public static String optString(JsonObject jsonObj, String memberName) {
        String result = null;
        if ((jsonObj != null) && (memberName != null)) {
            JsonElement el = jsonObj.get(memberName);
            if ((el != null) && el.isJsonPrimitive()) {
                result = el.getAsString();
            }
        }
        return result;
    }

    public static double optDouble(JsonObject jsonObj, String memberName) {
        if ((jsonObj != null) && (memberName != null)) {
            JsonElement el = jsonObj.get(memberName);
            if ((el != null) && el.isJsonPrimitive()) {
                JsonPrimitive prim = (JsonPrimitive) el;
                // A numeric string such as "3" is rejected here because only number primitives are
                // read.
                if (prim.isNumber()) {
                    return prim.getAsDouble();
                }
            }
        }
        // NaN lets callers tell a missing or non-numeric value apart from a real 0.
        return Double.NaN;
    }

    public static int optInt(JsonObject jsonObj, String memberName) {
        if ((jsonObj != null) && (memberName != null)) {
            JsonElement el = jsonObj.get(memberName);
            if ((el != null) && el.isJsonPrimitive()) {
                JsonPrimitive prim = (JsonPrimitive) el;
                if (prim.isNumber()) {
                    return prim.getAsInt();
                }
            }
        }
        // A missing member and a stored 0 both return 0, so callers cannot tell them apart.
        return 0;
    }

    public static long optLong(JsonObject jsonObj, String memberName) {
        if ((jsonObj != null) && (memberName != null)) {
            JsonElement el = jsonObj.get(memberName);
            if ((el != null) && el.isJsonPrimitive()) {
                JsonPrimitive prim = (JsonPrimitive) el;
                if (prim.isNumber()) {
                    return prim.getAsLong();
                }
            }
        }
        return 0;
    }

    public static JsonArray optJsonArray(JsonObject jsonObj, String memberName) {
        JsonArray result = null;
        if ((jsonObj != null) && (memberName != null)) {
            JsonElement el = jsonObj.get(memberName);
            if ((el != null) && el.isJsonArray()) {
                result = el.getAsJsonArray();
            }
        }
        return result;
    }
}
