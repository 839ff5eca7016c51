/*
 * Holds one body-temperature reading in degrees Celsius on top of the shared symptom record. It
 * adds a plausibility check, an ordering by temperature and Parcel support. The Parcel form is the
 * parent's fields followed by one double. CREATOR reads them back in that order: it lets the
 * parent's CREATOR consume its part, then rebuilds a TemperatureData from the parent's getters
 * plus the trailing double.
 */
package com.zalronor.android.measure.temperature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.measure.symptomatic.SymptomaticData;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

public class TemperatureData extends SymptomaticData implements Parcelable {

  public static final String PROPERTY_TEMPERATURE_MEASURE = "celsius";

  /**
   * Ascending by Double.compare, so a NaN temperature sorts after every number and -0.0 sorts
   * before 0.0.
   */
  public static final Comparator<TemperatureData> BY_CELSIUS_TEMPERATURE = new Comparator<TemperatureData>() {
    @Override public int compare(TemperatureData lhs, TemperatureData rhs) {
      return Double.compare(lhs.getCelsiusTemperature(), rhs.getCelsiusTemperature());
    }
  };

  @Expose
  @SerializedName(PROPERTY_TEMPERATURE_MEASURE)
  private final double celsiusTemperature;

  public TemperatureData(long id, UUID uuid, String user_snomed_code, DateTime date_measure, double celsiusTemperature, List<String> symptoms) {
    // Every constructor ends here, and the parent's last argument is always null from this class.
    super(id, uuid, user_snomed_code, date_measure, symptoms, null);
    this.celsiusTemperature = celsiusTemperature;
  }

  public TemperatureData(long id, UUID uuid, String user_snomed_code, DateTime date_measure, double celsiusTemperature) {
    this(id, uuid, user_snomed_code, date_measure, celsiusTemperature, null);
  }

  /**
   * New readings get id 0 and a fresh random UUID.
   */
  public TemperatureData(String user_snomed_code, double celsiusTemperature, DateTime date_measure, List<String> symptoms) {
    this(0, UUID.randomUUID(), user_snomed_code, date_measure, celsiusTemperature, symptoms);
  }

  public TemperatureData(String user_snomed_code, double celsiusTemperature, DateTime date_measure) {
    this(0, UUID.randomUUID(), user_snomed_code, date_measure, celsiusTemperature, null);
  }

  /**
   * Inclusive range: 42.0 is valid while 42.1 and 32.9 are not, and NaN fails both comparisons so
   * it is invalid.
   */
  public Boolean isValid(){
    return (celsiusTemperature >= 33 && celsiusTemperature <= 42);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parent fields go first and the temperature last; CREATOR depends on this order.
    super.writeToParcel(dest, flags);
    dest.writeDouble(celsiusTemperature);
  }

  public static final Creator<TemperatureData> CREATOR = new Creator<TemperatureData>() {
    @Override
    public TemperatureData createFromParcel(Parcel source) {
      // Consumes the parent's share of the parcel, leaving the read position at the double written
      // by writeToParcel.
      SymptomaticData symptomaticData = SymptomaticData.CREATOR.createFromParcel(source);
      double temperature = source.readDouble();
      return new TemperatureData(symptomaticData.getId(), symptomaticData.getUuid(), symptomaticData.getSnomedCode(),
          symptomaticData.getDate(), temperature, symptomaticData.getSymptoms());
    }

    @Override
    public TemperatureData[] newArray(int size) {
      return new TemperatureData[size];
    }
  };

  @Override public Double asDouble() {
    return celsiusTemperature;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public double getCelsiusTemperature() {
    return celsiusTemperature;
  }
}
