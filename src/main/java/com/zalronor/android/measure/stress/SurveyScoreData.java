/*
 * Holds one survey result, made of an id, a UUID, a timestamp, a numeric score and the SurveyType
 * it belongs to. It converts to JSON through the shared Gson instance, to and from a Parcel, and
 * to number or text form through MeasureData. Static comparators order results by date and
 * tolerate missing dates.
 */
package com.zalronor.android.measure.stress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Comparator;
import java.util.UUID;

import org.joda.time.DateTime;

public class SurveyScoreData implements Parcelable, MeasureData {
  private static final String PROPERTY_SCORE = "score";
  protected String uuid;
  @Expose
  @SerializedName(PROPERTY_SCORE)
  protected double score;
  protected int id;
  protected SurveyType surveyType;
  protected DateTime date;

  /**
   * A new result gets a random UUID and no date, and its score stays -1.0 until setScore is
   * called.
   */
  public SurveyScoreData(SurveyType surveyType) {
    this.uuid = UUID.randomUUID().toString();
    this.score = -1.0;
    this.surveyType = surveyType;
  }

  public SurveyScoreData(String uuid,
                         DateTime date,
                         double score,
                         SurveyType surveyType) {
    this.uuid = uuid;
    this.date = date;
    this.score = score;
    this.surveyType = surveyType;
  }

  public SurveyScoreData(int id,
                         DateTime date,
                         String uuid,
                         double score,
                         SurveyType surveyType) {
    this.id = id;
    this.date = date;
    this.uuid = uuid;
    this.score = score;
    this.surveyType = surveyType;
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
    // Goes through asDouble, so a score of 7.5 becomes "7.5".
    return String.valueOf(this.asDouble());
  }

  public void setDate(DateTime _date) {
    date = _date;
  }

  public double getScore() { return score; }

  public void setScore(double score) {
    this.score = score;
  }

  @Override
  public String toString() { return String.format("Score = %f", score); }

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

  public SurveyType getSurveyType() {
    return surveyType;
  }

  public void setSurveyType(SurveyType surveyType) {
    this.surveyType = surveyType;
  }

  /**
   * The field order matches writeToParcel: id, timestamp, UUID, score, then the survey type's int
   * value, which SurveyType.fromValue maps back.
   */
  protected SurveyScoreData(Parcel in) {
    id = in.readInt();
    date = Tools.readTimestamp(in);
    uuid = in.readString();
    score = in.readDouble();
    surveyType = SurveyType.fromValue(in.readInt());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    Tools.writeTimestamp(dest, date);
    dest.writeString(uuid);
    dest.writeDouble(score);
    // surveyType must be set before parceling, because its value field is read here.
    dest.writeInt(surveyType.value);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SurveyScoreData> CREATOR = new Parcelable.Creator<SurveyScoreData>() {
    @Override
    public SurveyScoreData createFromParcel(Parcel in) {
      return new SurveyScoreData(in);
    }

    @Override
    public SurveyScoreData[] newArray(int size) {
      return new SurveyScoreData[size];
    }
  };

  public static Comparator<SurveyScoreData> byDate() {
    return (lhs, rhs) -> {
      DateTime dateTime = lhs.getDate(), otherDateTime = rhs.getDate();
      // Entries with a null date sort before all dated entries and compare equal to each other.
      if (dateTime != null && otherDateTime != null) {
        return dateTime.compareTo(otherDateTime);
      }
      return dateTime == otherDateTime ? 0 : (dateTime == null ? -1 : 1);
    };
  }

  public static Comparator<SurveyScoreData> byDateDesc() {
    return (lhs, rhs) -> {
      DateTime dateTime = lhs.getDate(), otherDateTime = rhs.getDate();
      if (dateTime != null && otherDateTime != null) {
        return otherDateTime.compareTo(dateTime);
      }
      // This line is reached only when at least one date is null, so the identity check is true
      // only when both are null. Otherwise nulls go after every dated entry, the reverse of
      // byDate.
      return dateTime == otherDateTime ? 0 : (dateTime == null ? 1 : -1);
    };
  }

  @Override
  public Double asDouble() {
    // The primitive score is boxed to a Double, so this never returns null.
    return getScore();
  }
}
