/*
 * Rebuilds an AppointmentFileData from a sync log item, reversing toSyncLogItemData. map parses
 * the item's JSON with the shared Gson, takes the uuid from the item, replaces null lists with
 * empty ones and turns the prescription and exam result uuid arrays into AttachedFileData stubs.
 * It then defaults a missing end date and points each appointment to plan at the report's uuid.
 * The mapper holds no state.
 */
package com.zalronor.android.m006_appointments.model;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.ZalronorNetUtils;

import java.util.List;

import javax.inject.Inject;

public class AppointmentFileMapper {

    /**
     * Constructor injection lets Dagger create the mapper; it has no dependencies.
     */
    @Inject
    AppointmentFileMapper() {
    }

    public AppointmentFileData map(SyncLogItemData item) {
        AppointmentFileData report = ZalronorNetUtils.getZalronorGson().fromJson(item.getData(), AppointmentFileData.class);
        // The item's uuid overrides whatever uuid parsing produced.
        report.setUuid(item.getUuid());
        if (report.getAppointmentsToPlan() == null) {
            report.setAppointmentsToPlan(Lists.newArrayList());
        }
        if(report.getSymptoms() == null) {
            report.setSymptoms(Lists.newArrayList());
        }

        importDocument(item, report, DocumentCategory.PRESCRIPTION, AppointmentFileData.PROPERTY_PRESCRIPTIONS);
        importDocument(item,report, DocumentCategory.EXAM_RESULT, AppointmentFileData.PROPERTY_EXAM_RESULTS);

        if(report.getAppointmentEndDate() == null) {
            // Example: a start at 14:00 with no end date gives an end at 15:00; a start date is
            // required in this case.
            report.setAppointmentEndDate(report.getAppointmentDate().plusHours(1));
        }

        // Runs after setUuid so that each entry refers to the item's uuid.
        for (AppointmentToPlan appointmentToPlan : report.getAppointmentsToPlan()) {
            appointmentToPlan.setAppointmentReportUUID(report.getUuid());
        }

        return report;
    }

    private void importDocument(SyncLogItemData item, AppointmentFileData report, DocumentCategory category, String
            property) {
        // Null when the key is absent, which leaves the matching list empty.
        JsonArray documentUuids = item.getData().getAsJsonArray(property);
        if (documentUuids != null) {
            List<AttachedFileData> documents = Lists.newArrayList();
            for (JsonElement documentUuid : documentUuids) {
                // Stubs carry only a category and a uuid.
                AttachedFileData document = new AttachedFileData();
                document.setCategory(category);
                document.setUuid(documentUuid.getAsString());
                documents.add(document);
            }
            // For any category other than these two, the list is built but not stored.
            if (category == DocumentCategory.PRESCRIPTION) {
                report.setPrescriptions(documents);
            } else if (category == DocumentCategory.EXAM_RESULT) {
                report.setExamResults(documents);
            }
        } else if (category == DocumentCategory.PRESCRIPTION) {
            report.setPrescriptions(Lists.newArrayList());
        } else if (category == DocumentCategory.EXAM_RESULT) {
            report.setExamResults(Lists.newArrayList());
        }
    }
}
