/*
 * Holds one stress reading, made of an id, a UUID, a timestamp and a StressScale level, and moves
 * it between the app's layers. It converts to JSON through the shared Gson instance, to and from a
 * Parcel for Android components, and to numeric or text form through MeasureData, all based on the
 * level's ordinal. Static helpers give date comparators that tolerate null dates and reduce a list
 * to one reading per local calendar day.
 */
package com.zalronor.android.measure.stress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class StressData implements Parcelable, MeasureData {
  public static final String PROPERTY_STRESS = "stress";

  public static final int THRESHOLD = 3;
  private String uuid;
  @Expose
  @SerializedName(PROPERTY_STRESS)
  private StressScale stress;
  private int id;
  private DateTime date;

  /**
   * A new reading gets a random UUID and the lowest level but no date, so getDate returns null
   * until setDate is called.
   */
  public StressData() {
    this.uuid = UUID.randomUUID().toString();
    this.stress = StressScale.VERY_LOW;
  }

  public StressData(String uuid, DateTime date, StressScale stress) {
    this.uuid = uuid;
    this.date = date;
    this.stress = stress;
  }

  public StressData(int id, DateTime date, String uuid, StressScale stress) {
    this.id = id;
    this.date = date;
    this.uuid = uuid;
    this.stress = stress;
  }

  public JsonObject toJson() {
    return ZalronorNetUtils.getZalronorGson().toJsonTree(this).getAsJsonObject();
  }

  @Override
  public DateTime getDate() {
    return date;
  }

  @Override
  public String asString() {
    // Uses the ordinal, so HIGH gives "3"; asDouble below gives 3.0 in the same way.
    return String.valueOf(getStress().ordinal());
  }

  public void setDate(DateTime _date) {
    date = _date;
  }

  public StressScale getStress() { return stress; }

  public void setStress(StressScale stress) {
    this.stress = stress;
  }

  @Override
  public String toString() { return stress.toString(); }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /**
   * Reads the fields in the exact order writeToParcel writes them. The level travels as its
   * ordinal, so reordering the StressScale constants changes how a parcel written before the
   * change decodes.
   */
  protected StressData(Parcel in) {
    id = in.readInt();
    date = Tools.readTimestamp(in);
    uuid = in.readString();
    stress = StressScale.values()[in.readInt()];
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    Tools.writeTimestamp(dest, date);
    dest.writeString(uuid);
    dest.writeInt(stress.ordinal());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StressData> CREATOR = new Parcelable.Creator<StressData>() {
    @Override
    public StressData createFromParcel(Parcel in) {
      return new StressData(in);
    }

    @Override
    public StressData[] newArray(int size) {
      return new StressData[size];
    }
  };

  public static Comparator<StressData> byDate() {
    return (lhs, rhs) -> {
      DateTime dateTime = lhs.getDate(), otherDateTime = rhs.getDate();
      // Entries with a null date sort before all dated entries.
      if (dateTime != null && otherDateTime != null) {
        return dateTime.compareTo(otherDateTime);
      }
      return dateTime == null ? (otherDateTime == null ? 0 : -1) : 1;
    };
  }

  /**
   * Nulls go after every dated entry here, the reverse of byDate, and two null dates compare
   * equal.
   */
  public static Comparator<StressData> byDateDesc() {
    return (lhs, rhs) -> {
      DateTime dateTime = lhs.getDate(), otherDateTime = rhs.getDate();
      if (dateTime != null && otherDateTime != null) {
        return otherDateTime.compareTo(dateTime);
      }
      return dateTime == null ? (otherDateTime == null ? 0 : 1) : -1;
    };
  }

  /**
   * Groups readings by calendar day in the device's default zone and keeps the highest level for
   * each day. For a day holding LOW and HIGH, only the HIGH reading survives; among equal levels,
   * Collections.max keeps the first in list order. A reading at 23:30 UTC falls on the next day at
   * offset +02:00. The result follows HashMap iteration order, not date order, so sort it
   * afterwards if order matters.
   */
  public static List<StressData> filterDuplicates(List<StressData> stressDataList) {
    // Lists.transform returns a lazy view, so each day key is computed while the loop below
    // iterates it.
    List<Map.Entry<LocalDate, StressData>> transformed = Lists.transform(
        stressDataList, new Function<StressData, Map.Entry<LocalDate, StressData>>() {
          @Override
          public Map.Entry<LocalDate, StressData> apply(StressData input) {
            if (input != null) {
              return Maps.immutableEntry(input.getDate().withZone(DateTimeZone.getDefault())
                                             .toLocalDate(), input);
            }
            return null;
          }
        });

    Map<LocalDate, List<StressData>> dateToStressMap = Maps.newHashMap();

    for (Map.Entry<LocalDate, StressData> entry : transformed) {
      if (dateToStressMap.containsKey(entry.getKey())) {
        dateToStressMap.get(entry.getKey()).add(entry.getValue());
      } else {
        dateToStressMap.put(entry.getKey(),
                            Lists.newArrayList(entry.getValue()));
      }
    }

    // transformValues is also a view; newArrayList copies the chosen readings into a new list.
    return Lists.newArrayList(Maps.transformValues(
        dateToStressMap, new Function<List<StressData>, StressData>() {
          @Override
          public StressData apply(List<StressData> input) {
            // Select the max one from the day
            return Collections.max(input, new Comparator<StressData>() {
              @Override
              public int compare(StressData stressData, StressData stressData2) {
                return Integer.valueOf(stressData.getStress().ordinal())
                              .compareTo(Integer.valueOf((stressData2.getStress().ordinal())));
              }
            });
          }
        }).values());
  }

  @Override
  public Double asDouble() {
    return Double.valueOf(getStress().ordinal());
  }
}
