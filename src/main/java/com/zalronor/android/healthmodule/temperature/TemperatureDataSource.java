/*
 * Defines the calls a temperature screen uses to read the current user's temperatures, reload them
 * and request an edit. The four list queries each take a base date. TemperatureDetailedActivity
 * implements this interface.
 */
package com.zalronor.android.healthmodule.temperature;

import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;

public interface TemperatureDataSource {

    DateTime getLocalNow();

    UserData getCurrentUser();

    List<TemperatureData> getAllTemperatures();

    void loadTemperatures();

    void requestEdition(TemperatureData clickedTemperature);

    List<TemperatureData> getLast24hoursTemperatures(DateTime baseDate);

    List<TemperatureData> getDailyTemperatures(DateTime baseDate);

    List<TemperatureData> getWeeklyTemperatures(DateTime baseDate);

    List<TemperatureData> getMonthlyTemperatures(DateTime baseDate);
}
