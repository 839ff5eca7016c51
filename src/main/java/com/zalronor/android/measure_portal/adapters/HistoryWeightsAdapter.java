/*
 * Shows each weight record as a row with a date and a value text. The text is built by the record
 * itself from the context and the user passed in at construction. Row views are recycled through a
 * holder kept in the view tag, and dates are shown in the device's default time zone.
 */
package com.zalronor.android.measure_portal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HistoryWeightsAdapter extends ArrayAdapter<WeightData> {

    private Context context;
    private UserData user;

    /**
     * The resource id is handed to ArrayAdapter only; getView inflates adapter_measures_item
     * regardless.
     */
    public HistoryWeightsAdapter(Context context, int resource, List<WeightData> recordsListItems, UserData user) {
        super(context, resource, recordsListItems);
        this.context = context;
        this.user = user;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // The inflated view and its two text views are looked up once, then reused via setTag
            // and getTag.
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_measures_item, null);

            holder.mDate = convertView.findViewById(R.id.records_datetime);
            holder.mValue = convertView.findViewById(R.id.records_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WeightData data = getItem(position);

        holder.mDate.setText(getDateTimeFormattedWithTimeZone(data.getDate()));
        // Unlike the stress rows, the value text depends on the user given at construction as well
        // as the context.
        holder.mValue.setText(data.toString(context, user));

        return convertView;
    }

    /**
     * The pattern is read from resources on every call.
     */
    private String getDateTimeFormattedWithTimeZone(DateTime date) {
        return date.withZone(DateTimeZone.getDefault())
                .toString(getContext().getString(R.string.zalronor_value_date_time_format));
    }

    private class ViewHolder {
        TextView mDate;
        TextView mValue;
    }

    /**
     * Ids equal positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
