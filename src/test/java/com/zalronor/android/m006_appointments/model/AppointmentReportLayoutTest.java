/*
 * Checks AppointmentReportLayout.INSTANCE, which maps an appointment type, or an appointment file
 * through its stored code, to the ordered list of report sections to offer. List equality checks
 * order as well as content, so reordering the sections fails the test.
 */
package com.zalronor.android.m006_appointments.model;

import static com.zalronor.android.m006_appointments.report.AppointmentReportSection.Appointments;
import static com.zalronor.android.m006_appointments.report.AppointmentReportSection.ExamResults;
import static com.zalronor.android.m006_appointments.report.AppointmentReportSection.Measures;
import static com.zalronor.android.m006_appointments.report.AppointmentReportSection.Notes;
import static com.zalronor.android.m006_appointments.report.AppointmentReportSection.Prescriptions;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The report of an appointment offers the sections its type calls for: a named type before its
// category, and an appointment of unknown type only notes and appointments to plan.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentReportLayoutTest {

    @Test
    public void reportSectionsFollowTheAppointmentType() {
        AppointmentReportLayout layout = AppointmentReportLayout.INSTANCE;
        // A general practitioner gets measures and prescriptions, while a cardiologist gets exam
        // results in place of measures. The imaging type gets only exam results, and a nurse gets
        // nothing beyond the notes and appointments shared by every case here.
        assertEquals(Arrays.asList(Notes, Measures, Prescriptions, Appointments),
                layout.sections(AppointmentType.GENERAL_PRACTITIONER));
        assertEquals(Arrays.asList(Notes, Prescriptions, ExamResults, Appointments),
                layout.sections(AppointmentType.CARDIOLOGIST));
        assertEquals(Arrays.asList(Notes, ExamResults, Appointments), layout.sections(AppointmentType.MAMMOGRAPHY));
        assertEquals(Arrays.asList(Notes, Appointments), layout.sections(AppointmentType.NURSE));

        DateTime start = new DateTime(2031, 5, 12, 9, 0);
        // A file whose stored code matches no type falls back to notes and appointments only.
        assertEquals(Arrays.asList(Notes, Appointments),
                layout.sections(new AppointmentFileData(start, start.plusHours(1), null, "unknown-code")));
    }
}
