/*
 * Callback reporting that data for an enum-keyed module was saved, with the saved values in a
 * string-keyed map.
 */
package com.zalronor.android.common;

import java.util.Map;

public interface ResultListener<T extends Enum> {
    void onDataSaved(T moduleId, Map<String, Object> data);
}
