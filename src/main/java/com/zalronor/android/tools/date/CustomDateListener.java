/*
 * Declares callbacks that receive a picked date as text or as a LocalDate.
 */
package com.zalronor.android.tools.date;

import org.joda.time.LocalDate;

public interface CustomDateListener {
	void onDateSetCustom(String date);

	void onDateSetCustom(LocalDate date);
}
