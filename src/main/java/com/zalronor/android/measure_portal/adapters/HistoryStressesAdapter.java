/*
 * Shows each stress record as a row with a formatted date and the record's own text form. Rows
 * reuse a holder stored in the view tag, and the date is converted to the device's default time
 * zone before formatting.
 */
package com.zalronor.android.measure_portal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.measure.stress.StressData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HistoryStressesAdapter extends ArrayAdapter<StressData> {

    private Context _context;

    /**
     * The resource id goes only to ArrayAdapter; getView always inflates adapter_measures_item
     * itself.
     */
    public HistoryStressesAdapter(Context context, int resource, List<StressData> recordsListItems) {
        super(context, resource, recordsListItems);
        _context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater mInflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_measures_item, null);

            holder.mDate = convertView.findViewById(R.id.records_datetime);
            holder.mValue = convertView.findViewById(R.id.records_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StressData data = getItem(position);

        // Both texts are overwritten on every call, so recycled rows never keep the previous
        // item's values.
        holder.mDate.setText(getDateTimeFormattedWithTimeZone(data.getDate()));
        holder.mValue.setText(data.toString());

        return convertView;
    }

    /**
     * The format pattern comes from a string resource, which differs from the one the weights
     * adapter uses.
     */
    private String getDateTimeFormattedWithTimeZone(DateTime date) {
        return date.withZone(DateTimeZone.getDefault())
                .toString(getContext().getString(R.string.zalronor_yy_value_date_time_format));
    }

    private class ViewHolder {
        TextView mDate;
        TextView mValue;
    }

    /**
     * Ids are positions and shift when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
