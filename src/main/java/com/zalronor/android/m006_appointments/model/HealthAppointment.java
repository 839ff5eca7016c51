/*
 * Holds one calendar event treated as a health appointment: calendar and event ids, organizer,
 * start and end times in milliseconds, title, type code, time zone id and attendee name. It serves
 * the AppointmentInfo methods by mapping the start time to the date, the code to the type and the
 * attendee to the who. It moves between Android components as a Parcelable through writeToParcel
 * and the Parcel constructor, which must handle the fields in the same order.
 */
package com.zalronor.android.m006_appointments.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HealthAppointment implements AppointmentInfo {

	private long calendarId;
	private long eventId;
	private String organizer;
	private long startMillis;
	private long endMillis;
	private String title;
	private String snomed;
	private String timezoneId;
	private String attendeeName;

	/**
	 * Leaves ids and times at 0 and the other strings null. For such an instance,
	 * getAppointmentDate is the epoch in UTC, and reportWritten returns false because an end time
	 * of 0 is already past.
	 */
	public HealthAppointment(String snomed, String attendeeName) {
		this.snomed = snomed;
		this.attendeeName = attendeeName;

	}

	/**
	 * Same as the full constructor but leaves eventId at 0 until setEventId is called.
	 */
	public HealthAppointment(long calendarId,
				 String organizer,
				 long startMillis,
				 long endMillis,
				 String title,
				 String snomed,
				 String timezoneId,
				 String attendeeName) {

		this.calendarId = calendarId;
		this.organizer = organizer;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.title = title;
		this.snomed = snomed;
		this.timezoneId = timezoneId;
		this.attendeeName = attendeeName;

	}

	public HealthAppointment(long calendarId,
				 long eventId,
				 String organizer,
				 long startMillis,
				 long endMillis,
				 String title,
				 String snomed,
				 String timezoneId,
				 String attendeeName) {

		this.calendarId = calendarId;
		this.eventId = eventId;
		this.organizer = organizer;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.title = title;
		this.snomed = snomed;
		this.timezoneId = timezoneId;
		this.attendeeName = attendeeName;

	}

	/**
	 * Reads the nine fields in exactly the order writeToParcel writes them. Reordering either side
	 * shifts every later value into the wrong field.
	 */
	protected HealthAppointment(Parcel in) {
		calendarId = in.readLong();
		eventId = in.readLong();
		organizer = in.readString();
		startMillis = in.readLong();
		endMillis = in.readLong();
		title = in.readString();
		snomed = in.readString();
		timezoneId = in.readString();
		attendeeName = in.readString();
	}

	public static final Parcelable.Creator<HealthAppointment> CREATOR = new Parcelable.Creator<HealthAppointment>() {
		@Override
		public HealthAppointment createFromParcel(Parcel in) {
			return new HealthAppointment(in);
		}

		@Override
		public HealthAppointment[] newArray(int size) {
			return new HealthAppointment[size];
		}
	};

	public long getCalendarId() {
		return calendarId;
	}

	public long getEventId() {
		return eventId;
	}

	public String getOrganizer() {
		return organizer;
	}

	public long getStartMillis() {
		return startMillis;
	}

	public long getEndMillis() {
		return endMillis;
	}

	public String getTitle() {
		return title;
	}

	public String getSnomed() {
		return snomed;
	}

	public String getTimezoneId() {
		return timezoneId;
	}

	public String getAttendeeName() {
		return attendeeName;
	}

	public void setCalendarId(long calendarId) {
		this.calendarId = calendarId;
	}

	public void setEventId(long eventId) {
		this.eventId = eventId;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

	public void setStartMillis(long startMillis) {
		this.startMillis = startMillis;
	}

	public void setEndMillis(long endMillis) {
		this.endMillis = endMillis;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSnomed(String snomed) {
		this.snomed = snomed;
	}

	public void setTimezoneId(String timezoneId) {
		this.timezoneId = timezoneId;
	}

	public void setAttendeeName(String attendeeName) {
		this.attendeeName = attendeeName;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(calendarId);
		dest.writeLong(eventId);
		dest.writeString(organizer);
		dest.writeLong(startMillis);
		dest.writeLong(endMillis);
		dest.writeString(title);
		dest.writeString(snomed);
		dest.writeString(timezoneId);
		dest.writeString(attendeeName);
	}

	@Override
	public DateTime getAppointmentDate() {
		// Uses the start time in UTC and ignores the stored timezoneId.
		return new DateTime(getStartMillis(), DateTimeZone.UTC);
	}

	@Override
	public String getAppointmentType() {
		return getSnomed();
	}

	@Override
	public String getAppointmentWho() {
		return getAttendeeName();
	}

	/**
	 * Only the end instant is compared with now, so the zone passed does not change the outcome.
	 * An end time equal to the current instant is not before now, so it gives null.
	 */
	@Override
	public Boolean reportWritten() {
		// an ended appointment counts as having no report; an upcoming one is unknown (null)
		return new DateTime(getEndMillis(), DateTimeZone.getDefault()).isBeforeNow() ? false : null;
	}

	/**
	 * Equality ignores calendarId, organizer and timezoneId, so two instances differing only in
	 * organizer are equal. hashCode uses the same six fields, so equal objects always have equal
	 * hashes.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		HealthAppointment that = (HealthAppointment) o;

		if (eventId != that.eventId) return false;
		if (startMillis != that.startMillis) return false;
		if (endMillis != that.endMillis) return false;
		if (!Objects.equal(title, that.title)) return false;
		if (!Objects.equal(snomed, that.snomed)) return false;
		return Objects.equal(attendeeName, that.attendeeName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(eventId, startMillis, endMillis, title, snomed, attendeeName);
	}

	@Override
	public String toString() {
		return "HealthAppointment{" + //NON-NLS
				"calendarId=" + calendarId + //NON-NLS
				", eventId=" + eventId + //NON-NLS
				", organizer='" + organizer + '\'' + //NON-NLS
				", startMillis=" + startMillis + //NON-NLS
				", endMillis=" + endMillis + //NON-NLS
				", title='" + title + '\'' + //NON-NLS
				", snomed='" + snomed + '\'' + //NON-NLS
				", timezoneId='" + timezoneId + '\'' + //NON-NLS
				", attendeeName='" + attendeeName + '\'' + //NON-NLS
				'}';
	}
}
