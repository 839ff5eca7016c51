/*
 * Lists PSS14 results as rows that show a date in local time and a formatted score. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag, and inflates adapter_measures_item
 * only when no row is passed in. getItemId reports the position itself as the id.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HistoryPSS14Adapter extends ArrayAdapter<Pss14Data> {

  private Context _context;

  public HistoryPSS14Adapter(Context context, int resourceId, List<Pss14Data> items) {
    super(context, resourceId, items);
    _context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view is assumed to carry a ViewHolder tag. This holds as long as this adapter
    // only receives rows that getView created.
    ViewHolder viewHolder = null;
    View resultView = null;
    if (convertView == null) {
      viewHolder = new ViewHolder();
      LayoutInflater vi =
          (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflating with a null parent means the root's layout params are not resolved against the
      // list.
      resultView = vi.inflate(R.layout.adapter_measures_item, null);
      viewHolder.mDate = resultView.findViewById(R.id.records_datetime);
      viewHolder.mValue = resultView.findViewById(R.id.records_value);

      resultView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
      resultView = convertView;
    }
    Pss14Data item = getItem(position);
    // The stored DateTime is moved into the device's default zone before it is formatted with the
    // format string resource.
    viewHolder.mDate.setText(getDateTimeFormattedWithTimeZone(item.getDate()));
    viewHolder.mValue.setText(_context.getString(R.string.advisor_pss14_score, item.getScore()));

    return resultView;
  }


  private class ViewHolder {
    TextView mDate;
    TextView mValue;
  }

  @Override
  public long getItemId(int position) {
    // The ids are positions, so they change whenever items are inserted or removed.
    return position;
  }

  private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
    return dateTime.withZone(DateTimeZone.getDefault())
        .toString(getContext().getString(R.string.zalronor_value_date_time_format));
  }
}
