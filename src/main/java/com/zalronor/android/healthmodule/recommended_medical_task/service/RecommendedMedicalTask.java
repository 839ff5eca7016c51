/*
 * Holds one recommended medical task as a mutable bean that Gson can read and write. Every field
 * carries @Expose and a @SerializedName equal to its own name, so the JSON keys match the field
 * names. Instances come from the full constructor, from the no-argument constructor plus setters,
 * or from fromRecommendedMedicalTaskData, which copies a RecommendedMedicalTaskData and turns its
 * dates into Joda DateTime values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import org.joda.time.DateTime;

public class RecommendedMedicalTask {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("taskCode")
    @Expose
    private String taskCode;
    @SerializedName("purpose")
    @Expose
    private String purpose;
    @SerializedName("creationDate")
    @Expose
    private DateTime creationDate;
    /**
     * May be null: the factory leaves it null when the source has no expiration date, so readers
     * must check before comparing it.
     */
    @SerializedName("expirationDate")
    @Expose
    private DateTime expirationDate;
    @SerializedName("severity")
    @Expose
    private TaskSeverity severity;

    /**
     * Stores each argument as given, with no null or range checks; expirationDate may be null.
     */
    public RecommendedMedicalTask(String uuid, String taskCode, String purpose, DateTime creationDate,
                                  DateTime expirationDate,
                                  TaskSeverity severity) {
        this.uuid = uuid;
        this.taskCode = taskCode;
        this.purpose = purpose;
        this.creationDate = creationDate;
        this.expirationDate = expirationDate;
        this.severity = severity;
    }

    /**
     * Leaves every field null, so Gson or other callers can build an instance and then fill it
     * through setters.
     */
    public RecommendedMedicalTask() {
    }

    /**
     * Copies the identifier, code, purpose and severity unchanged and converts both dates with
     * toDateTimeISO. The creation date is converted without a null test, so the source must supply
     * one, while a null expiration date passes through as null.
     */
    public static RecommendedMedicalTask fromRecommendedMedicalTaskData
            (RecommendedMedicalTaskData recommendedMedicalTaskData) {
        return new RecommendedMedicalTask(
                recommendedMedicalTaskData.getUuid(),
                recommendedMedicalTaskData.getTaskCode(),
                recommendedMedicalTaskData.getPurpose(),
                recommendedMedicalTaskData.getCreationDate().toDateTimeISO(),
                recommendedMedicalTaskData.getExpirationDate()!=null?
                        recommendedMedicalTaskData.getExpirationDate().toDateTimeISO():null,
                recommendedMedicalTaskData.getSeverity());
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public DateTime getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(DateTime creationDate) {
        this.creationDate = creationDate;
    }

    public DateTime getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(DateTime expirationDate) {
        this.expirationDate = expirationDate;
    }

    public TaskSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(TaskSeverity severity) {
        this.severity = severity;
    }

}
