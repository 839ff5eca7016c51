/*
 * Finds or creates the app's calendar in the Android calendar provider, lists writable accounts,
 * and inserts, updates and looks up appointment events in that calendar. The Observable-returning
 * methods wrap their work in defer, so each provider query or write runs only when subscribed, and
 * four of them move it to the io scheduler. A calendar id from findZalronorCalendarId or
 * createZalronorCalendar is what insertEvent and queryEventMatching take. insertEvent and
 * updateEvent write descriptions holding a Base64 JSON object with a snomed field.
 * extractSnomedFromDescription decodes that field when queryEventMatching turns a cursor row into
 * a HealthAppointment.
 */
package com.zalronor.android.common.calendar;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.util.Base64;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.snomed.AppointmentConstants;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.m006_appointments.CalendarInsertFailed;
import com.zalronor.android.m006_appointments.CalendarInsertSucceed;
import com.zalronor.android.m006_appointments.InsertSucceed;
import com.zalronor.android.m006_appointments.UpdateCalendarFailed;
import com.zalronor.android.m006_appointments.UpdateCalendarSucceed;
import com.zalronor.android.m006_appointments.UpdateSucceed;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.model.HealthAppointment;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Wraps the Android calendar provider. It finds or creates the calendar displayed as "ZALRONOR" and
 * writes appointment events into it. Each event description carries a Base64 JSON reference so the
 * appointment type can be read back later.
 */
public class CalendarRepository {
    /**
     * Used both as the display-name filter when searching and as the display name when creating,
     * so a calendar made by createZalronorCalendar is the one findZalronorCalendarId finds.
     */
    public static final String CALENDAR_NAME_ZALRONOR = "ZALRONOR";
    /**
     * Written as the whole description only when createEvent receives a null description.
     */
    public static final String EVENT_DESCRIPTION_PREFIX = "ZALRONOR:";

    // Prefix written before the Base64-encoded JSON reference in event descriptions
    private static final String EVENT_REFERENCE_PREFIX = "\n\n\n\n=====\nR\u00e9f\u00e9rence ZALRONOR : ";

    /**
     * Shared by both calendar queries; the index constants below are looked up in this array.
     */
    public static final String[] CALENDAR_PROJECTION = new String[]{
            Calendars._ID,
            Calendars.VISIBLE,
            Calendars.ACCOUNT_NAME,
            Calendars.CALENDAR_DISPLAY_NAME,
            Calendars.CALENDAR_ACCESS_LEVEL,
            Calendars.OWNER_ACCOUNT,
            Calendars.ACCOUNT_TYPE
    };

    /**
     * Indices are computed from the array, so reordering the projection keeps them right; a column
     * removed from the projection would give -1 here.
     */
    public static final int CALENDAR_PROJECTION_ID_IDX = ArrayUtils.indexOf(CALENDAR_PROJECTION, Calendars._ID);
    public static final int CALENDAR_PROJECTION_ACCOUNT_NAME_IDX = ArrayUtils.indexOf(CALENDAR_PROJECTION, Calendars.ACCOUNT_NAME);
    public static final int CALENDAR_PROJECTION_OWNER_ACCOUNT_IDX = ArrayUtils.indexOf(CALENDAR_PROJECTION, Calendars.OWNER_ACCOUNT);

    public static final String[] EVENT_PROJECTION = new String[]{
            Events._ID,
            Events.CALENDAR_ID,
            Events.ORGANIZER,
            Events.TITLE,
            Events.EVENT_LOCATION,
            Events.DESCRIPTION,
            Events.DTSTART,
            Events.DTEND,
            Events.EVENT_TIMEZONE,
            Events.EVENT_END_TIMEZONE,
            Events.DURATION,
            Events.ALL_DAY,
            Events.RRULE,
            Events.RDATE,
            Events.AVAILABILITY,
            Events.GUESTS_CAN_MODIFY,
            Events.GUESTS_CAN_INVITE_OTHERS,
            Events.GUESTS_CAN_SEE_GUESTS

    };

    /**
     * Same scheme as the calendar indices, but only some event columns get an index, and
     * createAppointmentFromCursor reads only those.
     */
    public static final int EVENT_PROJECTION_ID_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events._ID);
    public static final int EVENT_PROJECTION_CALENDAR_ID_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events.CALENDAR_ID);
    public static final int EVENT_PROJECTION_ORGANISER_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events.ORGANIZER);
    public static final int EVENT_PROJECTION_TITLE_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events.TITLE);
    public static final int EVENT_PROJECTION_EVENT_LOCATION_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events.EVENT_LOCATION);
    public static final int EVENT_PROJECTION_DESCRIPTION_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events.DESCRIPTION);
    public static final int EVENT_PROJECTION_DTSTART_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events.DTSTART);
    public static final int EVENT_PROJECTION_DTEND_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events.DTEND);
    public static final int EVENT_PROJECTION_EVENT_TIMEZONE_IDX = ArrayUtils.indexOf(EVENT_PROJECTION, Events.EVENT_TIMEZONE);


    /**
     * Empty constructor marked for injection; Dagger builds the repository through it with no
     * dependencies.
     */
    @Inject
    public CalendarRepository() {
    }

    /**
     * Emits the id of a visible calendar named ZALRONOR whose account name equals its owner account.
     * Emits -1 when the query returns no rows or a null cursor. If rows exist but none has
     * matching names, the id of the last row read is emitted.
     */
    public Observable<Long> findZalronorCalendarId(final Context context) {
        // The query runs only on subscription, and subscribeOn below keeps it off the caller's
        // thread.
        return Observable.defer(() -> {
            long calendarId = -1;
            ContentResolver cr = context.getContentResolver();

            String selection = String.format("%s = ? and %s = ?", Calendars.VISIBLE, Calendars.CALENDAR_DISPLAY_NAME);
            // VISIBLE is stored as 1 or 0, so the integer is passed as the string "1".
            String[] selectionArgs = new String[]{Integer.toString(1), CALENDAR_NAME_ZALRONOR};
            Cursor cur = cr.query(Calendars.CONTENT_URI, CALENDAR_PROJECTION, selection, selectionArgs, Calendars.CALENDAR_DISPLAY_NAME + " ASC");
            while (cur != null && cur.moveToNext()) {
                calendarId = cur.getLong(CALENDAR_PROJECTION_ID_IDX);
                String accountName = cur.getString(CALENDAR_PROJECTION_ACCOUNT_NAME_IDX);
                String ownerAccount = cur.getString(CALENDAR_PROJECTION_OWNER_ACCOUNT_IDX);
                if (Tools.areEqual(accountName, ownerAccount)) { // the ZALRONOR calendar is created with the account as its owner
                    Qlog.i(CalendarRepository.class, String.format("calendar id=%d account=\"%s\" owner=\"%s\"", calendarId, accountName, ownerAccount));
                    break;
                }
            }
            if (cur != null) {
                cur.close();
            }
            return Observable.just(calendarId);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the distinct account names owning a visible calendar the user can write to, sorted
     * case-insensitively. This one has no subscribeOn, so the query runs on the subscribing
     * thread.
     */
    public Observable<List<String>> getAvailableAccounts(final Context context) {
        return Observable.defer(() -> {
            ContentResolver cr = context.getContentResolver();

            String selection = String.format("%s = ? and %s >= ?", Calendars.VISIBLE, Calendars.CALENDAR_ACCESS_LEVEL);
            // Access levels rise with the rights granted, so ">= CAL_ACCESS_CONTRIBUTOR" keeps
            // contributor, editor and owner calendars and drops read-only ones.
            String[] selectionArgs = new String[]{Integer.toString(1), Integer.toString(Calendars.CAL_ACCESS_CONTRIBUTOR)};
            Cursor cur = cr.query(Calendars.CONTENT_URI, CALENDAR_PROJECTION, selection, selectionArgs, Calendars.CALENDAR_DISPLAY_NAME + " ASC");

            // A set, because one account can own several matching calendars and should be listed
            // once.
            Set<String> out = Sets.newHashSet();
            while (cur != null && cur.moveToNext()) {
                out.add(cur.getString(CALENDAR_PROJECTION_ACCOUNT_NAME_IDX));
            }
            if (cur != null) {
                cur.close();
            }

            List<String> localList = Lists.newArrayList(out);
            Collections.sort(localList, String.CASE_INSENSITIVE_ORDER);

            // A null cursor yields an empty list rather than an error.
            return Observable.just(ImmutableList.copyOf(localList));
        });
    }

    /**
     * Creates a local ZALRONOR calendar; the account name is also used as the owner account.
     *
     * @param context {@link Context}
     * @param account a {@link String}
     * @return An Observable of the identifier of the new ZALRONOR calendar
     */
    public Observable<Long> createZalronorCalendar(final Context context, final String account) {
        return Observable.defer(() -> {
            // The account is passed as both account name and owner account, which is the equality
            // findZalronorCalendarId checks when picking a calendar.
            long calendarId = createCalendar(context, account, CalendarContract.ACCOUNT_TYPE_LOCAL, account, CALENDAR_NAME_ZALRONOR,
                    Calendars.CAL_ACCESS_OWNER);

            return Observable.just(calendarId);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The provider lets only sync adapters create calendars, so the URI marks the caller as the
     * sync adapter for the given account name and type.
     */
    private Uri asSyncAdapter(Uri uri, String account, String accountType) {
        return uri.buildUpon()
                .appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, accountType).build();
    }

    private long createCalendar(Context context, String name, String accountType, String ownerAccount, String calendarName, int accessLevel) {
        ContentResolver resolver = context.getContentResolver();
        Uri targetUri = asSyncAdapter(Calendars.CONTENT_URI, name, accountType);

        ContentValues values = new ContentValues();
        values.put(Calendars.ACCOUNT_NAME, name);
        values.put(Calendars.ACCOUNT_TYPE, accountType);
        values.put(Calendars.OWNER_ACCOUNT, ownerAccount);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, calendarName);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, accessLevel);

        // The returned URI ends with the new row id; a null URI or a non-numeric segment throws,
        // and inside the deferred call that reaches the subscriber as an error.
        return Long.parseLong(resolver.insert(targetUri, values).getLastPathSegment());
    }

    /**
     * Emits CalendarInsertSucceed with the new event id, or CalendarInsertFailed with the same
     * data if any step throws, so this Observable does not report errors through onError.
     */
    public Observable<InsertSucceed> insertEvent(Context context, Long calendarId, AppointmentFileData appointmentFileData) {
        return Observable.defer(() -> {
                    try {
                        // An unknown SNOMED code gives an absent Optional, and get() below then
                        // throws, which ends in CalendarInsertFailed.
                        final Optional<AppointmentType> optAppointmentType = AppointmentType.fromSnomed(appointmentFileData.getAppointmentType());
                        HealthAppointment appointment = new HealthAppointment(calendarId, CALENDAR_NAME_ZALRONOR,
                                appointmentFileData.getAppointmentDate().getMillis(), appointmentFileData.getAppointmentEndDate().getMillis(),
                                context.getString(optAppointmentType.get().getTitle()), appointmentFileData.getAppointmentType(),
                                DateTimeZone.getDefault().getID(), appointmentFileData.getAppointmentWho());

                        JsonObject appointmentJson = new JsonObject();
                        appointmentJson.addProperty("snomed", appointment.getAppointmentType());
                        // The stored description is the reference prefix followed by Base64 of
                        // {"snomed":<type>}; extractSnomedFromDescription reverses this.
                        String descriptionEvent = EVENT_REFERENCE_PREFIX + Base64.encodeToString(appointmentJson.toString().getBytes(Constants.CHARSET_UTF8), Base64.DEFAULT);
                        long id = createEvent(context, appointment.getCalendarId(), appointment.getTitle(), descriptionEvent,
                                appointment.getAppointmentDate(), new DateTime(appointment.getEndMillis()), appointment.getAppointmentWho());
                        return Observable.just(new CalendarInsertSucceed(appointmentFileData, id));
                    } catch (Exception e) {
                        // Catches failures from the lookup, the JSON building and the provider
                        // insert alike.
                        return Observable.just(new CalendarInsertFailed(appointmentFileData));
                    }
                }
        ).subscribeOn(Schedulers.io());
    }


    @SuppressLint("MissingPermission")
    private long createEvent(Context context, long calendarId, String title, String description, DateTime appointmentDate, DateTime endDate, String whoToMeet) {

        ContentResolver resolver = context.getContentResolver();

        ContentValues values = new ContentValues();

        values.put(Events.CALENDAR_ID, calendarId);
        values.put(Events.DTSTART, appointmentDate.getMillis());
        values.put(Events.DTEND, endDate.getMillis());
        values.put(Events.TITLE, title);
        // A null description falls back to the bare "ZALRONOR:" prefix.
        values.put(Events.DESCRIPTION, description == null ? EVENT_DESCRIPTION_PREFIX : description);

        // Start and end are stored as epoch millis, with the device's current zone id recorded as
        // the event zone.
        values.put(Events.EVENT_TIMEZONE, DateTimeZone.getDefault().getID());
        values.put(Events.HAS_ALARM, true);

        // The location column carries the person to meet; createAppointmentFromCursor reads it
        // back as the attendee name.
        values.put(Events.EVENT_LOCATION, whoToMeet);

        // Unlike the reminder inserts, a failure here is not caught and propagates to insertEvent.
        long eventId = Long.parseLong(resolver.insert(Events.CONTENT_URI, values).getLastPathSegment());

        //create reminders
        try {
            // Two alert reminders are added, 30 minutes and 1440 minutes before the start, each as
            // its own row linked by event id.
            values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            values.put(CalendarContract.Reminders.MINUTES, 30);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, values);

            //create second reminder
            values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            values.put(CalendarContract.Reminders.MINUTES, 1440); //1day
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, values);
        } catch (Exception e) {
            //let's just log exception and do nothing more
            Qlog.e(this, "Error setting reminder, event is well created though", e);
        }
        return eventId;

    }

    /**
     * Overwrites calendar, times, title, attendee, description and zone of the event with the
     * given id. Emits UpdateCalendarSucceed when at least one row changed, else
     * UpdateCalendarFailed; exceptions are not caught and reach onError.
     */
    public Observable<UpdateSucceed> updateEvent(Context context, AppointmentFileData appointmentFileData, HealthAppointment event) {
        return Observable.defer(() -> {

            // The update targets the single event row by appending its id to the events URI, so no
            // selection is passed.
            Uri eventsUri = ContentUris.withAppendedId(Events.CONTENT_URI, event.getEventId());

            ContentResolver mContentResolver = context.getContentResolver();

            ContentValues values = new ContentValues();
            //Add new values
            values.put(Events.CALENDAR_ID, event.getCalendarId());
            values.put(Events.DTSTART, event.getStartMillis());
            values.put(Events.DTEND, event.getEndMillis());
            values.put(Events.TITLE, event.getTitle());
            values.put(Events.EVENT_LOCATION, event.getAttendeeName());
            JsonObject appointmentJson = new JsonObject();
            appointmentJson.addProperty("snomed", event.getSnomed());
            // Built the same way as in insertEvent, so updated events can still be decoded by
            // extractSnomedFromDescription.
            String descriptionEvent = EVENT_REFERENCE_PREFIX + Base64.encodeToString(appointmentJson.toString().getBytes(Constants.CHARSET_UTF8), Base64.DEFAULT);
            values.put(Events.DESCRIPTION, descriptionEvent);
            values.put(Events.EVENT_TIMEZONE, DateTimeZone.getDefault().getID());


            int updatedRowCount = mContentResolver.update(eventsUri, values, null, null);
            // Zero rows means no event with that id existed, reported as a failure rather than an
            // error.
            if (updatedRowCount > 0)
                return Observable.just(new UpdateCalendarSucceed(appointmentFileData));
            else
                return Observable.just(new UpdateCalendarFailed(appointmentFileData));

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Expects a cursor positioned on a row and queried with EVENT_PROJECTION; the SNOMED code
     * comes from decoding the description and is null if that fails.
     */
    private HealthAppointment createAppointmentFromCursor(Cursor cursor) {
        long calId = cursor.getLong(EVENT_PROJECTION_CALENDAR_ID_IDX);
        long eventId = cursor.getLong(EVENT_PROJECTION_ID_IDX);
        String organizer = cursor.getString(EVENT_PROJECTION_ORGANISER_IDX);
        long dstart = cursor.getLong(EVENT_PROJECTION_DTSTART_IDX);
        long dend = cursor.getLong(EVENT_PROJECTION_DTEND_IDX);
        String title = cursor.getString(EVENT_PROJECTION_TITLE_IDX);
        String appointmentType = extractSnomedFromDescription(cursor.getString(EVENT_PROJECTION_DESCRIPTION_IDX));
        String timezone = cursor.getString(EVENT_PROJECTION_EVENT_TIMEZONE_IDX);
        String attendeeName = cursor.getString(EVENT_PROJECTION_EVENT_LOCATION_IDX);
        return new HealthAppointment(calId, eventId, organizer, dstart, dend, title, appointmentType, timezone, attendeeName);
    }

    public Observable<HealthAppointment> queryEventMatching(Context context, long calendarId, AppointmentType appointmentType, long appointmentDate) {
        return Observable.defer(() -> {
            ContentResolver contentResolver = context.getContentResolver();
            // DELETED = 0 skips rows flagged as deleted; the start must equal the given millis
            // exactly and the title must match.
            String selection = String.format("%s = ? and %s = 0 and %s = ? and %s = ?", Events.CALENDAR_ID, Events.DELETED, Events.DTSTART, Events.TITLE);
            // The title is compared with the type's string resource text in the current locale,
            // the same text insertEvent stored as title.
            String[] selectionArgs = new String[]{Long.toString(calendarId), Long.toString(appointmentDate), context.getResources().getString(appointmentType.getTitle())};
            Cursor cur = contentResolver.query(Events.CONTENT_URI, EVENT_PROJECTION, selection, selectionArgs, null);
            HealthAppointment healthAppointment = null;
            // Only the first matching row is used when several match.
            if (cur != null && cur.moveToFirst()) {
                healthAppointment = createAppointmentFromCursor(cur);
            }
            if (cur != null) {
                cur.close();
            }
            // Emits a null item when nothing matches. There is no subscribeOn, so the query runs
            // on the subscribing thread.
            return Observable.just(healthAppointment);
        });
    }

    /**
     * Returns the snomed field hidden in an event description, or null if the description is null,
     * has no known marker, is not valid Base64 or is not valid JSON.
     */
    public String extractSnomedFromDescription(String description) {
        if (description == null) {
            return null;
        }

        String snomedEncoded;
        // Descriptions written by this class start with the reference prefix, so the Base64 text
        // is everything after it.
        if (description.startsWith(EVENT_REFERENCE_PREFIX)) {
            snomedEncoded = description.substring(EVENT_REFERENCE_PREFIX.length());
        } else {
            // Otherwise the trimmed prefix from AppointmentConstants may appear anywhere, and the
            // text after its first occurrence is decoded.
            int index = description.indexOf(AppointmentConstants.DESCRIPTION_PREFIX_TRIMMED);
            if (index < 0) {
                return null;
            }
            snomedEncoded = description.substring(index + AppointmentConstants.DESCRIPTION_PREFIX_TRIMMED.length());
        }
        try {
            String snomed = new String(Base64.decode(snomedEncoded, Base64.DEFAULT), Constants.CHARSET_UTF8);
            SnomedItem snomedItem = ZalronorNetUtils.getZalronorGson().fromJson(snomed, SnomedItem.class);

            // Gson can return null for empty input, which is mapped to null.
            return snomedItem == null ? null : snomedItem.getSnomed();
        } catch (IllegalArgumentException | JsonParseException e) {
            return null;
        }
    }


    /**
     * A non-static inner class, so creating one needs an enclosing CalendarRepository instance.
     */
    public class Error extends RuntimeException {
        public Error(Throwable t) {
            super(t);
        }
    }
}
