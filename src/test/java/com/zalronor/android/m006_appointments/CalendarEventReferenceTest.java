/*
 * Checks CalendarRepository's round trip through the calendar content provider. insertEvent writes
 * an appointment as an event, queryEventMatching reads it back as a HealthAppointment, and
 * extractSnomedFromDescription parses a description. The nested CalendarEvents provider serves the
 * calendar authority from memory. It is registered before any repository call, so every resolver
 * request for that authority reaches it. The preparation flow test reuses it to inspect the events
 * written.
 */
package com.zalronor.android.m006_appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.zalronor.android.common.calendar.CalendarRepository;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.model.HealthAppointment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A saved appointment's calendar event carries a reference to its type in the description; the
// event read back from the calendar gives the same type and practitioner, and a description
// edited by hand gives no type.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarEventReferenceTest {

    @Test
    public void eventReadBackGivesTheAppointmentTypeAndPractitioner() {
        // Registration must come first, because the repository's inserts and queries reach
        // whichever provider holds CalendarContract.AUTHORITY.
        Robolectric.setupContentProvider(CalendarEvents.class, CalendarContract.AUTHORITY);
        Application context = RuntimeEnvironment.getApplication();
        CalendarRepository calendar = new CalendarRepository();
        DateTime start = new DateTime(2031, 5, 12, 9, 0);
        AppointmentFileData appointment = new AppointmentFileData(start, start.plusMinutes(30), "Dr Martin",
                AppointmentType.CARDIOLOGIST.getSnomed());

        // insertEvent returns an observable. toBlocking().single() waits for its one result and
        // fails if it emits none or several.
        InsertSucceed inserted = calendar.insertEvent(context, 3L, appointment).toBlocking().single();
        // Comparing classes demands exactly CalendarInsertSucceed, not just any InsertSucceed.
        assertEquals(CalendarInsertSucceed.class, inserted.getClass());

        // The provider ignores the selection, so the one inserted event comes back whatever the
        // query asks. The type and practitioner must be recovered from that row's stored values.
        HealthAppointment event = calendar.queryEventMatching(context, 3L, AppointmentType.CARDIOLOGIST,
                start.getMillis()).toBlocking().single();
        assertEquals(AppointmentType.CARDIOLOGIST.getSnomed(), event.getAppointmentType());
        assertEquals("Dr Martin", event.getAppointmentWho());

        // A description written by hand with no reference in it yields null rather than a type.
        assertNull(calendar.extractSnomedFromDescription("Rendez-vous chez le cardiologue"));
    }

    /** The calendar provider's tables (calendars, events, reminders), kept in memory; queries return every row of a table. */
    public static class CalendarEvents extends ContentProvider {
        /**
         * Rows are grouped by table name, which is the URI's first path segment. Each row is the
         * ContentValues exactly as inserted.
         */
        private final Map<String, List<ContentValues>> tables = new HashMap<>();

        public List<ContentValues> rows(Uri uri) {
            // Creates an empty table on first use, so a query before any insert returns an empty
            // cursor instead of failing.
            return tables.computeIfAbsent(uri.getPathSegments().get(0), table -> new ArrayList<>());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = rows(uri);
            rows.add(values);
            // The new row's id is its 1-based position. The first insert yields id 1, which query
            // then reports as _ID for that same row.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The projection must not be null, since its length sizes each row. Selection,
            // arguments and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<ContentValues> rows = rows(uri);
            for (int i = 0; i < rows.size(); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // _ID is derived from the position as i + 1, matching the id that insert
                    // returned. Other columns come from the stored values, null where a row lacks
                    // one.
                    row[c] = projection[c].equals(CalendarContract.Events._ID) ? i + 1 : rows.get(i).get(projection[c]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed, and the count of deleted rows is always 0.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
