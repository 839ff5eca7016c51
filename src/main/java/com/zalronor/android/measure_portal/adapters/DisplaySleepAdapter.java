/*
 * Lists sleep records, each row showing the record's date in the device's current time zone and
 * its text from SleepData.toString(context). Rows are recycled through a holder stored as the
 * view's tag.
 */
package com.zalronor.android.measure_portal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.measure.sleep.SleepData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Adapter class to display sleep data list elements.
 */
public class DisplaySleepAdapter extends ArrayAdapter<SleepData> {

    private Context context;

    /**
     * resourceId only reaches ArrayAdapter. Because getView is overridden, rows always use
     * adapter_measures_item.
     */
    public DisplaySleepAdapter(Context context, int resourceId,
                               List<SleepData> sleeps) {
        super(context, resourceId, sleeps);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list's contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_measures_item,
                    null);
            holder.mDate = (TextView) convertView
                    .findViewById(R.id.records_datetime);
            holder.mValue = (TextView) convertView
                    .findViewById(R.id.records_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SleepData data = getItem(position);
        holder.mDate.setText(getDateTimeFormattedWithTimeZone(data.getDate()));
        holder.mValue.setText(data.toString(context));
        return convertView;
    }

    /**
     * Format the date in order to apply current time zone
     *
     * @param date date to format.
     * @return formatted string.
     */
    private String getDateTimeFormattedWithTimeZone(DateTime date) {
        // Converts the instant to the default zone before applying the pattern string resource.
        // For example, a record at 23:30 UTC is shown at 00:30 on the next day in a UTC+1 zone.
        return date
                .withZone(DateTimeZone.getDefault())
                .toString(
                        getContext().getString(
                                R.string.zalronor_medium_date_format));
    }

    private class ViewHolder {
        TextView mDate;
        TextView mValue;
    }
}
