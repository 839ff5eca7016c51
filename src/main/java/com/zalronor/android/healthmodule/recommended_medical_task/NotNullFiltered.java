package com.zalronor.android.healthmodule.recommended_medical_task;

import rx.functions.Func1;

/**
 * Filter for Observable.filter that drops null emissions, so the operators after it can
 * dereference each item.
 */
public final class NotNullFiltered {

    private NotNullFiltered() {
    }

    public static <T> Func1<T, Boolean> notNull() {
        return item -> item != null;
    }
}
