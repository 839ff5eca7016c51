/*
 * Wraps the platform DatePickerDialog in a DialogFragment and reports the chosen day to a
 * CustomDateListener as a Joda LocalDate. Callers set an optional default date and the listener
 * before the dialog is shown. onCreateDialog opens on that default or on today, onDateSet converts
 * the pick and forwards it through myEventFired, and cancelling forwards the stored default
 * instead.
 */
package com.zalronor.android.tools.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zalronor.android.tools.Qlog;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class DatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {
	CustomDateListener myHandler;
	private LocalDate date;

	public void setDefaultDate(LocalDate date) {
		this.date = date;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Fall back to the current date when no default date is set
		LocalDate date = this.date;
		if (date == null) {
			date = LocalDate.now(DateTimeZone.getDefault());
		}

		int year = date.getYear();
		// Joda months run 1 to 12 while DatePickerDialog months run 0 to 11, so March (3) is
		// passed as 2.
		int month = date.getMonthOfYear() - 1;
		int day = date.getDayOfMonth();
		// Create a new instance of DatePickerDialog and return it
		return new DatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(android.widget.DatePicker view, int year, int month,
			int day) {
		JodaTimeAndroid.init(getActivity());// For Joda Time

		// The 1 is added back here, and toLocalDate drops the time of day taken from now.
		LocalDate dateSelected = DateTime.now(DateTimeZone.getDefault())
				.withDate(year, month + 1, day).toLocalDate();
		Qlog.e(this, dateSelected.toString());
		myEventFired(dateSelected);
	}

	public void setonDateSetListener(CustomDateListener listener) {
		myHandler = listener;

	}

	protected void myEventFired(LocalDate date) {

		if (myHandler != null) {
			myHandler.onDateSetCustom(date);

		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// This is null when no default was set, so the listener receives null on cancel.
		myEventFired(date);
		super.onCancel(dialog);
	}
}
