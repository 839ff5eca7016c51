package com.zalronor.android.healthmodule.recommended_medical_task.listeners;

/**
 * Allows to know when the results needs to be updated
 */
public interface DatasourceChangedListener {
    /**
     * Called when the underlying data changes and results must be reloaded.
     */
    public abstract void dataSourceChanged();
}
