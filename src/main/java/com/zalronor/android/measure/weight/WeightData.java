/*
 * Holds one weight measurement with its date, UUID, local row id and the imc and img values, and
 * converts it to JSON, Parcel form and display text. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them. Static comparators order records by date in either
 * direction, with set rules for null dates, or by weight and img with NaN treated as zero.
 */
package com.zalronor.android.measure.weight;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalronor.android.R;
import com.zalronor.android.healthmodule.weight.WeightUtils;
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.util.Comparator;
import java.util.Locale;
import java.util.UUID;

import org.joda.time.DateTime;

public class WeightData
    implements
        Parcelable,
        MeasureData {

  /**
   * Set to -1 by the no-argument constructor; the constructor taking a UUID first leaves it at 0.
   */
  private long id;

  private DateTime date;

  private String uuid;

  public final static String PROPERTY_WEIGHT = "weight";
  public final static String PROPERTY_IMC = "imc";
  public final static String PROPERTY_IMG = "img";

  @Expose
  @SerializedName(PROPERTY_WEIGHT)
  private double weight;

  /* BMI */
  @Expose
  @SerializedName(PROPERTY_IMC)
  private double imc;

  @Expose
  @SerializedName(PROPERTY_IMG)
  private double img;

  /**
   * Defaults to a random UUID with all values zero; the date stays null until setDate is called.
   */
  public WeightData() {
    id = -1;
    uuid = UUID.randomUUID().toString();
    weight = 0.d;
    imc = 0.d;
    img = 0.d;
  }

  public WeightData(long rowId, DateTime date, String uuid, double weight, double IMC, double IMG) {
    this.id = rowId;
    this.date = date;
    this.uuid = uuid;
    this.weight = weight;
    this.imc = IMC;
    this.img = IMG;
  }

  /**
   * The id is not assigned here, so it stays 0, unlike the -1 of the empty constructor.
   */
  public WeightData(String uuid, DateTime date, double weight, double IMC, double IMG) {
    this.date = date;
    this.weight = weight;
    this.imc = IMC;
    this.img = IMG;
    this.uuid = uuid;
  }

  /**
   * Builds a JsonObject through the app's shared Gson; SaveWeightDataToDB stores this tree as its
   * sync log payload.
   */
  public JsonObject toJson() {
    Gson gson = ZalronorNetUtils.getZalronorGson();
    return gson.toJsonTree(this).getAsJsonObject();
  }

  /**
   * Appends only the non-zero parts, each through its string resource with one optional decimal.
   * The BMI is computed from the weight and the user when a user is given, and otherwise the
   * stored imc is used; either value is rounded before the zero test.
   */
  public String toString(Context context, UserData userData) {
    StringBuilder builder = new StringBuilder();
    if (weight != 0) {
      builder.append(context.getString(R.string.weight_measure_base_format, NumberFormats.ONE_DIGIT_OPT_FORMAT.format
          (weight)));
    }
    double bmi = ZalronorMathTools.round1decimalPlaces(userData != null ? WeightUtils.computeBmi(weight, userData) : imc);
    if (bmi != 0) {
      builder.append(context.getString(R.string.weight_measure_bmi_format, NumberFormats.ONE_DIGIT_OPT_FORMAT.format(bmi)));
    }
    if (img != 0) {
      builder.append(context.getString(R.string.weight_measure_bfp_format, NumberFormats.ONE_DIGIT_OPT_FORMAT.format(img)));
    }
    return builder.toString();
  }

  /**
   * The read order must match writeToParcel field for field, including the Tools timestamp helpers
   * used for the date.
   */
  protected WeightData(Parcel in) {
    id = in.readLong();
    date = Tools.readTimestamp(in);
    uuid = in.readString();
    weight = in.readDouble();
    imc = in.readDouble();
    img = in.readDouble();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(id);
    Tools.writeTimestamp(out, date);
    out.writeString(uuid);
    out.writeDouble(weight);
    out.writeDouble(imc);
    out.writeDouble(img);
  }

  public static final Creator<WeightData> CREATOR = new Creator<WeightData>() {
    @Override
    public WeightData createFromParcel(Parcel in) {
      return new WeightData(in);
    }

    @Override
    public WeightData[] newArray(int size) {
      return new WeightData[size];
    }
  };

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  /**
   * Returns the weight, not imc or img, as the record's single value.
   */
  @Override public Double asDouble() {
    return getWeight();
  }

  @Override
  public DateTime getDate() {
    return date;
  }

  @Override public String asString() {
    return NumberFormats.ONE_DIGIT_OPT_FORMAT.format(asDouble());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setDate(DateTime date) {
    this.date = date;
  }

  public double getWeight() {
    return weight;
  }

  public void setWeight(double w) {
    weight = w;
  }

  public double getIMC() {
    return imc;
  }

  public void setIMC(double imc) {
    this.imc = imc;
  }

  public double getIMG() {
    return img;
  }

  public void setIMG(double img) {
    this.img = img;
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  @Override
  public String toString() {
    // Locale.US keeps the decimal point a dot whatever the device locale; a null date prints as
    // empty text.
    return String.format(Locale.US,"w=%f bmi=%f bfp=%f date=%s", weight, imc, img, date != null ? date.toString
        ("yyyy-MM-dd HH:mm:ss.SSS") : "" );
  }

  /**
   * Records with a null date sort before all records with a date.
   */
  static public Comparator<WeightData> BY_DATE = new Comparator<WeightData>() {
    @Override
    public int compare(WeightData weightData, WeightData weightData2) {
      DateTime date1 = weightData.getDate();
      DateTime date2 = weightData2.getDate();
      // For example, (null, dated) gives -1, (dated, null) gives 1 and (null, null) gives 0.
      if ((date1 != null) && (date2 != null))
        return date1.compareTo(date2);
      else
        return date1 == null ? (date2 == null ? 0 : -1) : 1;
    }
  };

  /**
   * Newest first, by swapping the arguments; records with a null date sort last.
   */
  public static final Comparator<WeightData> BY_DATE_DESC = new Comparator<WeightData>() {
    @Override public int compare(WeightData lhs, WeightData rhs) {
      DateTime date1 = lhs.getDate();
      DateTime date2 = rhs.getDate();
      return (date1 != null && date2 != null) ? date2.compareTo(date1) : date1 == null ? (date2 == null ? 0 : 1) : -1;
    }
  };

  /**
   * NaN weights count as 0, so they sort together with zero weights rather than after every
   * number, as Double.compare alone would place them.
   */
  static public Comparator<WeightData> BY_WEIGHT = new Comparator<WeightData>() {
    @Override
    public int compare(WeightData weightData1, WeightData weightData2) {
      double d1w = weightData1.getWeight();
      if (Double.isNaN(d1w)) d1w = 0;

      double d2w = weightData2.getWeight();
      if (Double.isNaN(d2w)) d2w = 0;

      return Double.compare(d1w, d2w);
    }
  };

  /**
   * Same NaN-as-zero rule as BY_WEIGHT, applied to the img value.
   */
  static public Comparator<WeightData> BY_BFP = new Comparator<WeightData>() {
    @Override
    public int compare(WeightData weightData1, WeightData weightData2) {
      double d1w = weightData1.getIMG();
      if (Double.isNaN(d1w)) d1w = 0;

      double d2w = weightData2.getIMG();
      if (Double.isNaN(d2w)) d2w = 0;

      return Double.compare(d1w, d2w);
    }
  };
}
