/*
 * Turns a list of temperature measures into rows showing a range-coloured icon, the date, the
 * value and the symptoms present. The constructor reads the date pattern, range colours and sorted
 * symptom list once. getView reuses recycled rows through a ViewHolder stored as the view tag and
 * delegates the filling to configureItemView. Subclasses can change how a row is filled by
 * overriding that method.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.snomed.TemperatureConstants;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TemperatureListAdapter extends ArrayAdapter<TemperatureData> {

  private final LayoutInflater layoutInflater;
  protected Context context;
  private String dateTimeFormat;

  /**
   * Loaded once and passed to TemperatureUtils.getMatchingRangeColor for every row.
   */
  private int temperatureRangeColor[];
  /**
   * Defines both which symptoms can appear and the order they are listed in, regardless of the
   * order stored in the measure.
   */
  private List<SnomedRes> temperatureSymptoms;

  public TemperatureListAdapter(Context context, List<TemperatureData> temperatureDataList) {
    super(context, 0, temperatureDataList);
    this.context = context;

    Resources res = context.getResources();
    dateTimeFormat = context.getString(R.string.zalronor_value_linebreak_date_time_format);

    temperatureRangeColor = res.getIntArray(R.array.temperature_ranges_colors);
    temperatureSymptoms = TemperatureConstants.getSortedTemperatureSymptoms(context);

    layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override public boolean areAllItemsEnabled() {
    return true;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    View retView;

    // A recycled row already carries its holder in the tag, so the findViewById lookups happen
    // only when a row is first inflated.
    if (convertView == null) {
      holder = new ViewHolder();
      // Inflating with a null parent means the root's layout parameters are not resolved against
      // the list.
      retView = layoutInflater.inflate(R.layout.adapter_temperature_item, null);

      holder.clusterIcon = (ImageView) retView.findViewById(R.id.clusterIcon);
      holder.dateText = (TextView) retView.findViewById(R.id.dateText);
      holder.temperatureText = (TextView) retView.findViewById(R.id.temperatureText);
      holder.symptomsText = (TextView) retView.findViewById(R.id.symptomsText);

      retView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
      retView = convertView;
    }

    final TemperatureData temperatureData = getItem(position);
    configureItemView(temperatureData, holder);

    return retView;
  }

  /**
   * Every row field is set on each call, so a recycled row never keeps text from its previous
   * item.
   */
  protected void configureItemView(TemperatureData temperatureData, ViewHolder holder) {
    int iconColor =
        TemperatureUtils.getMatchingRangeColor(temperatureData.getCelsiusTemperature(),
            temperatureRangeColor);
    // The filter goes on the drawable returned by the ImageView. It is mutated first so that
    // one row's colour does not show in other rows sharing its state.
    holder.clusterIcon.getDrawable().mutate().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);

    holder.dateText.setText(getDateTimeFormattedWithTimeZone(temperatureData.getDate()));
    holder.temperatureText.setText(getContext().getString(R.string.temperature_simple_format,
        NumberFormats.ONE_DIGIT_OPT_FORMAT.format(temperatureData.getCelsiusTemperature())));

    // For example, a measure with two listed symptoms gives the first title, the separator, then
    // the second title; with none, the text is empty.
    StringBuffer symptomsBuffer = new StringBuffer();
    for (SnomedRes snomedRes : temperatureSymptoms) {
      if (temperatureData.hasSymptom(snomedRes.getSnomed())) {
        if (symptomsBuffer.length() > 0) {
          symptomsBuffer.append(getContext().getString(R.string.temperature_history_symptom_separator));
        }
        symptomsBuffer.append(getContext().getString(snomedRes.getTitleResId()));
      }
    }
    // Only the first character of the joined text is upper-cased, and an empty string stays empty.
    holder.symptomsText.setText(StringUtils.capitalize(symptomsBuffer.toString()));
  }

  protected static class ViewHolder {
    ImageView clusterIcon;
    TextView dateText;
    TextView temperatureText;
    TextView symptomsText;
  }

  /**
   * Converts the stored time to the device's default zone before formatting, so rows show local
   * time.
   */
  private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
    return dateTime.withZone(DateTimeZone.getDefault()).toString(dateTimeFormat);
  }
}
