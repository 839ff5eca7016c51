/*
 * Binds a list of diabetes records to history rows that show either glucose or glycated
 * hemoglobin, depending on the measure type fixed at construction. getView reuses or inflates a
 * row and picks the value for that type. It passes the value to glucoseIcon or glycatedIcon, which
 * fill the value texts and return a status bullet drawable. getView then sets that icon and a date
 * shown in the device's default time zone. A record that lacks the selected value still occupies
 * its list position but is rendered as a blanked, GONE row.
 */
package com.zalronor.android.measure_portal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.healthmodule.diabetes.DiabetesUtils;
import com.zalronor.android.healthmodule.diabetes.GlycemiaLimits;
import com.zalronor.android.healthmodule.diabetes.GlycemiaMeasureType;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HistoryGlycemiaAdapter extends ArrayAdapter<DiabetesData> {

    private Context context;
    private final UserData user;
    private GlycemiaMeasureType measureType;

    /**
     * Assigned only in glycated hemoglobin mode, so in glucose mode it stays 0.0 and is never
     * read.
     */
    private double glycatedLimit;

    public HistoryGlycemiaAdapter(Context context, List<DiabetesData> recordsListItems, UserData user,
                                  GlycemiaMeasureType measureType, Double glycatedLimit) {
        // The layout id passed to ArrayAdapter is 0 because getView inflates its own row layout.
        super(context, 0, recordsListItems);
        this.context = context;
        this.measureType = measureType;
        this.user = user;
        // In glycated mode the Double argument is unboxed here, so it must be non-null; in other
        // modes it is ignored and may be null.
        if (measureType == GlycemiaMeasureType.GLYCATED_HEMOGLOBIN) {
            this.glycatedLimit = glycatedLimit;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookups happen once per new row view; the holder is kept in the view
        // tag so recycled rows skip them.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_glycemia_item, null);
            holder.mStatusIcon = convertView.findViewById(R.id.statusIcon);
            holder.mDateText = convertView.findViewById(R.id.dateText);
            holder.mGlucoseText = convertView.findViewById(R.id.glucoseText);
            holder.mFastingText = convertView.findViewById(R.id.fastingText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DiabetesData diabetesData = getItem(position);

        int statusIconId;

        // Only the value matching measureType is read, so a glucose-only record is hidden in
        // glycated mode and the reverse.
        if (measureType == GlycemiaMeasureType.GLYCATED_HEMOGLOBIN) {
            BiologyData glycatedHb = diabetesData.getGlycatedHb();
            if (glycatedHb == null) {
                // The early return skips the visibility and date steps below, leaving the row GONE
                // and empty.
                return handleNullBiologyData(convertView, holder);
            }
            statusIconId = glycatedIcon(holder, glycatedHb);
        } else {
            BiologyData glucose = diabetesData.getGlucose();
            if (glucose == null) {
                return handleNullBiologyData(convertView, holder);
            }
            statusIconId = glucoseIcon(holder, glucose);
        }

        // a recycled view may have been hidden for an item without data
        convertView.setVisibility(View.VISIBLE);
        holder.mStatusIcon.setImageResource(statusIconId);
        holder.mDateText.setText(getDateTimeFormattedWithTimeZone(diabetesData.getDate()));
        return convertView;
    }

    /**
     * The bullet reflects GlycemiaLimits judging the raw reading against this user. The displayed
     * number is first converted by DiabetesUtils, so the shown value and the normal/high decision
     * come from different inputs.
     */
    private int glucoseIcon(ViewHolder holder, BiologyData glucose) {
        int statusIconId = GlycemiaLimits.isGlycemiaNormal(user, glucose)
                ? R.drawable.bullet_diabetes_normal
                : R.drawable.bullet_diabetes_high;


        double measureValue = DiabetesUtils.convertGlucose(glucose);
        holder.mGlucoseText.setText(context.getString(R.string.diabetes_history_glucose_format, measureValue));
        if (BiologyUtils.isGlucoseFasting(glucose)) {
            holder.mFastingText.setText(R.string.diabetes_history_fasting);
        } else {
            // Clearing is needed because a recycled row may still show the fasting label from an
            // earlier item.
            holder.mFastingText.setText(null);
        }
        return statusIconId;
    }

    /**
     * A value equal to the limit already counts as high. For example, with a limit of 7.0, a
     * reading of 7.0 gets the high bullet, and 6.9 gets the normal one.
     */
    private int glycatedIcon(ViewHolder holder, BiologyData glycatedHb) {
        int statusIconId;
        double measureValue = glycatedHb.getMeasure();
        statusIconId = measureValue >= this.glycatedLimit ? R.drawable.bullet_diabetes_high : R.drawable.bullet_diabetes_normal;
        holder.mGlucoseText.setText(context.getString(R.string.diabetes_history_glycated_format, measureValue));
        holder.mFastingText.setText(null);
        return statusIconId;
    }

    /**
     * Every field is cleared, not just hidden, so that a later reuse of this row view starts
     * without stale text or icon.
     */
    private View handleNullBiologyData(View rootView, ViewHolder holder) {
        rootView.setVisibility(View.GONE);
        holder.mStatusIcon.setImageDrawable(null);
        holder.mDateText.setText(null);
        holder.mGlucoseText.setText(null);
        holder.mFastingText.setText(null);
        return rootView;
    }

    /**
     * The date is converted to the device's current default zone before being formatted with the
     * pattern from string resources.
     */
    private String getDateTimeFormattedWithTimeZone(DateTime date) {
        return date.withZone(DateTimeZone.getDefault())
                .toString(getContext().getString(R.string.zalronor_history_medium_date_time_format));
    }

    private class ViewHolder {
        ImageView mStatusIcon;
        TextView mDateText;
        TextView mGlucoseText;
        TextView mFastingText;
    }

    /**
     * Ids equal positions, so they change whenever the list is reordered or items are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
