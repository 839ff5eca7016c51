/*
 * Lists cholesterol records, one row per record showing its date and its LDL value. Rows are
 * recycled through a ViewHolder stored in each row's tag. The LDL appears both converted to g/L
 * and as stored, inside an HTML-formatted string whose color comes from comparison with the limit
 * given at construction.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Tools;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Adapter listing the cholesterol records
 */
public class CholesterolHistoryAdapter extends ArrayAdapter<CholesterolData> {

    private final UserData user;
    /**
     * Built once from the limit value passed to the constructor; every row is compared against it.
     */
    private CholesterolUtils.LdlLimits ldlLimits;
    private Context context;

    public CholesterolHistoryAdapter(Context context, int resourceId, List<CholesterolData> cholesterolData, UserData user, double ldlLimitValue) {
        super(context, resourceId, cholesterolData);
        this.context = context;
        this.user = user;
        this.ldlLimits = CholesterolUtils.LdlLimits.fromLimit(ldlLimitValue);

    }

    /**
     * Holder for the date and the value
     */
    private class ViewHolder {
        TextView mDate;
        TextView mValue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its holder in the tag, so only new rows are
        // inflated and have their views looked up.
        ViewHolder holder = null;
        View rowView = convertView;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = mInflater.inflate(R.layout.adapter_measures_item, null);
            holder.mDate = (TextView) rowView
                    .findViewById(R.id.records_datetime);
            holder.mValue = (TextView) rowView
                    .findViewById(R.id.records_value);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getLdl() may return null, in which case the fixed default description is shown.
        final BiologyData ldl = getItem(position).getLdl();

        holder.mDate.setText(getDateTimeFormattedWithTimeZone(getItem(position).getDate()));


        String description = "Pas de LDL-c.";

        if (ldl != null) {
            // Values not below the limit get the red color, others the below color. Both fill the
            // same format with the color, the value converted to g/L, and the stored value.
            if (!ldlLimits.isBelowLimit(ldl.getMeasure())) {
                description = getContext().getString(
                                R.string.cholesterol_history_premium_format,
                                Tools.formatHtmlColor(getContext().getResources().getColor(R.color.Zalronor_red)),
                                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(ldl.getMeasure() * CholesterolReferences.CHOLES_MMOLES_TO_GRAMS),
                                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(ldl.getMeasure()));
            } else {
                description = getContext().getString(
                                R.string.cholesterol_history_premium_format,
                                Tools.formatHtmlColor(getContext().getResources()
                                        .getColor(R.color.Zalronor_bp_dot_below)),
                                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(ldl.getMeasure() * CholesterolReferences.CHOLES_MMOLES_TO_GRAMS),
                                NumberFormats.TWO_DIGIT_OPT_FORMAT.format(ldl.getMeasure()));
            }
        }

        // Html.fromHtml turns the color markup from the format string into styled text.
        holder.mValue.setText(Html.fromHtml(description));

        return rowView;
    }


    private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
        // The record's date is converted to the device's default time zone at render time, so one
        // record can show different times on devices in different zones.
        final DateTimeZone defaultDateTimeZone = DateTimeZone.getDefault();

        return dateTime.withZone(defaultDateTimeZone)
                        .toString(getContext().getString(R.string.zalronor_medium_date_format));
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

}
