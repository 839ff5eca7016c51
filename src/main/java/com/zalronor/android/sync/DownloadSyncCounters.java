/*
 * Tallies how many items of each data type a download sync returned, and writes one verbose log
 * line for each type with a nonzero count. The constructor does all the counting in a single pass
 * over the sync log's items, and logResults only reads the resulting counts. The counts are
 * therefore fixed once the object is built, and repeated logResults calls give the same output. A
 * null, failed or empty sync log leaves every count at zero, and logResults then prints nothing.
 */
package com.zalronor.android.sync;

import com.zalronor.android.tools.Qlog;

/*package*/ class DownloadSyncCounters {
    /**
     * Each counter starts at Java's default of 0 and is only incremented by the constructor's
     * switch. Nothing resets or exposes these counters apart from logResults.
     */
    private int cptStress;
    private int cptWeight;
    private int cptSteps;
    private int cptBloodPressure;
    private int cptSleep;
    private int cptNutrition;
    private int cptNotes;
    private int cptBiology;
    private int cptPain;
    private int cptTemperature;
    private int cptSymptom;
    private int cptTreatmentChange;
    private int cptCompletedTask;
    private int cptMedication;
    private int cptPSS14;
    private int cptZungDepressionResult;
    private int cptZungAnxietyResult;
    private int cptRand36BpResult;
    private int cptRand36GhResult;
    private int cptRand36MhResult;
    private int cptRand36PfResult;
    private int cptRand36ReResult;
    private int cptRand36RpResult;
    private int cptRand36SfResult;
    private int cptRand36VtResult;

    public DownloadSyncCounters(ZalronorSynchronizationService.SyncLog syncResult) {
        // The null test comes first, so isError and isEmpty are never called on a null log. A log
        // that reports an error is skipped even if it holds items.
        if (syncResult != null && !syncResult.isError() && !syncResult.isEmpty()) {
            for (SyncLogItemData item : syncResult.items) {
                // The switch on a String compares type codes exactly with equals, so case matters
                // and "w" is not counted. Any type without a case is ignored because there is no
                // default. A null type would throw a NullPointerException here. For example, types
                // W, W, PAIN and X give cptWeight 2 and cptPain 1, and X is dropped.
                switch ((item.getType())) {
                    // The one-letter codes W, S, A and N count weight, stress, steps and notes.
                    // Every other type is matched by its full spelled-out name.
                    case "W":
                        cptWeight++;
                        break;
                    case "S":
                        cptStress++;
                        break;
                    case "A":
                        cptSteps++;
                        break;
                    case "BLOOD_PRESSURE":
                        cptBloodPressure++;
                        break;
                    case "SLEEP":
                        cptSleep++;
                        break;
                    case "NUTRITION":
                        cptNutrition++;
                        break;
                    case "N":
                        cptNotes++;
                        break;
                    case "BIOLOGY":
                        cptBiology++;
                        break;
                    case "PAIN":
                        cptPain++;
                        break;
                    case "TEMPERATURE":
                        cptTemperature++;
                        break;
                    case "SYMPTOM_SET":
                        cptSymptom++;
                        break;
                    case "TREATMENT_CHANGE":
                        cptTreatmentChange++;
                        break;
                    case "COMPLETED_TASK":
                        cptCompletedTask++;
                        break;
                    case "MEDICATION":
                        cptMedication++;
                        break;
                    case "PSS14":
                        cptPSS14++;
                        break;
                    case "ZUNG_ANXIETY":
                        cptZungAnxietyResult++;
                        break;
                    case "ZUNG_DEPRESSION":
                        cptZungDepressionResult++;
                        break;
                    // Each RAND36 subscale code has its own counter. A log holding RAND36_BP and
                    // RAND36_GH once each therefore yields two separate lines with a count of 1,
                    // not one combined RAND36 total.
                    case "RAND36_BP":
                        cptRand36BpResult++;
                        break;
                    case "RAND36_GH":
                        cptRand36GhResult++;
                        break;
                    case "RAND36_MH":
                        cptRand36MhResult++;
                        break;
                    case "RAND36_PF":
                        cptRand36PfResult++;
                        break;
                    case "RAND36_RE":
                        cptRand36ReResult++;
                        break;
                    case "RAND36_RP":
                        cptRand36RpResult++;
                        break;
                    case "RAND36_SF":
                        cptRand36SfResult++;
                        break;
                    case "RAND36_VT":
                        cptRand36VtResult++;
                        break;
                }
            }
        }

    }

    /**
     * Prints the counts in a fixed order that differs from the switch order: weight and stress
     * first, then the PSS14 and Zung results before steps. Zero counts are skipped. With the W, W,
     * PAIN example, this logs "Weight measures fetched => 2" and then "Pain fetched => 1".
     */
    public void logResults() {

        if (cptWeight > 0) {
            Qlog.v(this, String.format("Weight measures fetched => %d", cptWeight));
        }
        if (cptStress > 0) {
            Qlog.v(this, String.format("Stress measures fetched => %d", cptStress));
        }
        if (cptPSS14 > 0) {
            Qlog.v(this, String.format("PSS14 Results fetched => %d", cptPSS14));
        }
        if (cptZungAnxietyResult > 0) {
            Qlog.v(this, String.format("ZUNG Anxiety Results fetched => %d", cptZungAnxietyResult));
        }
        if (cptZungDepressionResult > 0) {
            Qlog.v(this, String.format("ZUNG Depression Results fetched => %d", cptZungDepressionResult));
        }
        if (cptSteps > 0) {
            Qlog.v(this, String.format("Steps measures fetched => %d", cptSteps));
        }
        if (cptBloodPressure > 0) {
            Qlog.v(this, String.format("Blood Pressure measures fetched => %d", cptBloodPressure));
        }
        if (cptSleep > 0) {
            Qlog.v(this, String.format("Sleep measures fetched => %d", cptSleep));
        }
        if (cptNutrition > 0) {
            Qlog.v(this, String.format("Nutrition measures fetched => %d", cptNutrition));
        }
        if (cptNotes > 0) {
            Qlog.v(this, String.format("Notes fetched => %d", cptNotes));
        }
        if (cptBiology > 0) {
            Qlog.v(this, String.format("Biology fetched => %d", cptBiology));
        }
        if (cptPain > 0) {
            Qlog.v(this, String.format("Pain fetched => %d", cptPain));
        }
        if (cptTemperature > 0) {
            Qlog.v(this, String.format("Temperature fetched => %d", cptTemperature));
        }
        if (cptSymptom > 0) {
            Qlog.v(this, String.format("Symptom fetched => %d", cptSymptom));
        }
        if (cptTreatmentChange > 0) {
            Qlog.v(this, String.format("TreatmentChange fetched => %d", cptTreatmentChange));
        }
        // The RAND36 subscales are logged in PF, RP, BP, VT, SF, MH, RE, GH order, whatever order
        // their items arrived in.
        if (cptRand36PfResult > 0) {
            Qlog.v(this, String.format("Rand36-PF fetched => %d", cptRand36PfResult));
        }
        if (cptRand36RpResult > 0) {
            Qlog.v(this, String.format("Rand36-RP fetched => %d", cptRand36RpResult));
        }
        if (cptRand36BpResult > 0) {
            Qlog.v(this, String.format("Rand36-BP fetched => %d", cptRand36BpResult));
        }
        if (cptRand36VtResult > 0) {
            Qlog.v(this, String.format("Rand36-VT fetched => %d", cptRand36VtResult));
        }
        if (cptRand36SfResult > 0) {
            Qlog.v(this, String.format("Rand36-SF fetched => %d", cptRand36SfResult));
        }
        if (cptRand36MhResult > 0) {
            Qlog.v(this, String.format("Rand36-MH fetched => %d", cptRand36MhResult));
        }
        if (cptRand36ReResult > 0) {
            Qlog.v(this, String.format("Rand36-RE fetched => %d", cptRand36ReResult));
        }
        if (cptRand36GhResult > 0) {
            Qlog.v(this, String.format("Rand36-GH fetched => %d", cptRand36GhResult));
        }
        // Completed tasks and medications are logged last, even though they are counted before the
        // questionnaire types in the switch.
        if (cptCompletedTask > 0) {
            Qlog.v(this, String.format("Completed task fetched => %d", cptCompletedTask));
        }
        if (cptMedication > 0) {
            Qlog.v(this, String.format("Medication fetched => %d", cptMedication));
        }

    }
}
