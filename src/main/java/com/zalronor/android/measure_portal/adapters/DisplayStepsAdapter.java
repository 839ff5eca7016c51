/*
 * Lists step records with a date and a text value per row. The date formatting depends on the
 * user's default pedometer preference, which is read on each getView call and mapped to a
 * Providers constant. That constant decides which of two DateUtils formatters is used. Rows are
 * recycled through a holder kept in the view tag.
 */
package com.zalronor.android.measure_portal.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.tools.date.DateUtils;

import java.util.List;

/**
 * Adapter class to display steps data list elements.
 */
public class DisplayStepsAdapter extends ArrayAdapter<StepsData> {

    private Context context;

    /**
     * resourceId is passed to ArrayAdapter only; getView always inflates adapter_measures_item.
     */
    public DisplayStepsAdapter(Context context, int resourceId,
                               List<StepsData> results) {
        super(context, resourceId, results);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items move.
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

        StepsData data = getItem(position);
        // A null preference leaves this empty, so TextUtils.isEmpty skips the lookup and provider
        // stays null.
        String providerSelected = "";

        // The preference getter is called twice when it returns non-null: once for the check and
        // once for the value.
        if (UserPreferences.getDefaultPedometer(this.context) != null) {
            providerSelected = UserPreferences.getDefaultPedometer(this.context);
        }
        Providers provider = null;
        if (!TextUtils.isEmpty(providerSelected)) {
            // The stored text must match a Providers constant name exactly; otherwise valueOf
            // throws IllegalArgumentException.
            provider = Providers.valueOf(providerSelected);
        }
        // Only ZALRONOR data gets timezone conversion. Steps from any other provider, or with no
        // provider set, are formatted with no zone shift.
        if (Providers.ZALRONOR.equals(provider)) {// APPLY TIMEZONE CONVERSION
            holder.mDate.setText(DateUtils.formatRelativeDateWithTimezone(
                    data.getDate(),
                    context.getString(R.string.zalronor_medium_date_format),
                    context));
        } else { // DON'T APPLY TIMEZONE CONVERSION
            holder.mDate.setText(DateUtils.formatRelativeDateWithoutTimezone(
                    data.getDate(),
                    context.getString(R.string.zalronor_medium_date_format),
                    context));
        }
        // The value text comes from the record itself, whatever the provider.
        holder.mValue.setText(data.toString(context));
        return convertView;
    }

    private class ViewHolder {
        TextView mDate;
        TextView mValue;
    }
}
