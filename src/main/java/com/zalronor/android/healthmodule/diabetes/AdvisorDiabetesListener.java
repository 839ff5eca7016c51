/*
 * Single-method callback that receives a hash string when a diabetes advisor is saved.
 */
package com.zalronor.android.healthmodule.diabetes;

public interface AdvisorDiabetesListener {
    public void onSaveDiabetesAdvisor(String advisorMedicalEntityHash);
}
