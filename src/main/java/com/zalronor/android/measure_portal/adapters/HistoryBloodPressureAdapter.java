/*
 * Lists blood pressure records, each row showing a colour-coded cluster icon and description, the
 * local date and time, and the systolic and diastolic values. getView inflates or reuses a row and
 * hands data binding to configureItemView, which subclasses can extend. The cluster comes from
 * BloodPressureUtils.getCluster, which is also told whether the user has a hypertension-risk
 * history entry. The cluster then selects one drawable, one string and one colour resource
 * together.
 */
package com.zalronor.android.measure_portal.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureCluster;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureUtils;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HistoryBloodPressureAdapter extends ArrayAdapter<BloodPressureData> {

    /**
     * Must be non-null, because configureItemView queries its medical history for every row.
     */
    final protected UserData user;
    protected Context context;

    public HistoryBloodPressureAdapter(Context context, List<BloodPressureData> bloodPressures, UserData user) {
        // Passes 0 as the layout resource; getView inflates its own row layout and never uses
        // ArrayAdapter's default view creation.
        super(context, 0, bloodPressures);
        this.context = context;
        this.user = user;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Recycled rows keep their holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if(convertView == null){
            holder = new ViewHolder();
            final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_blood_pressure_item, null);
            holder.clusterIcon = (ImageView)view.findViewById(R.id.clusterIcon);
            holder.dateText = (TextView)view.findViewById(R.id.dateText);
            holder.clusterDesc = (TextView)view.findViewById(R.id.clusterDesc);
            holder.systolicText = (TextView)view.findViewById(R.id.systolicText);
            holder.diastolicText = (TextView)view.findViewById(R.id.diastolicText);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        BloodPressureData bloodPressure = getItem(position);
        configureItemView(bloodPressure, holder);
        return view;
    }

    protected void configureItemView(BloodPressureData bloodPressure, ViewHolder holder) {
        // The cluster depends on both the reading and whether the user's history contains any
        // entry from HYPERTENSION_RISKY_ENTRIES.
        final BloodPressureCluster bloodPressureCluster = BloodPressureUtils.getCluster(bloodPressure,
                user.hasAnyOfDiseases(MedicalHistoryConstants.HYPERTENSION_RISKY_ENTRIES));
        // The first matching check below, going from optimal up to stage three, sets all three ids
        // together. If no check matches, all three stay 0.
        int clusterIconId = 0;
        int clusterDescId = 0;
        int clusterDescColorId = 0;
        if (bloodPressureCluster.isBpOptimal()){
            clusterIconId = R.drawable.bullet_bp_optimal;
            clusterDescId = R.string.blood_pressure_legend_optimal_def;
            clusterDescColorId = R.color.Zalronor_bp_distribution_optimal;
        }else if (bloodPressureCluster.isBpNormal()){
            clusterIconId = R.drawable.bullet_bp_normal;
            clusterDescId = R.string.blood_pressure_legend_normal1_def;
            clusterDescColorId = R.color.Zalronor_bp_distribution_normal;
        }else if (bloodPressureCluster.isBpNormalHigher()){
            clusterIconId = R.drawable.bullet_bp_normal_higher;
            clusterDescId = R.string.blood_pressure_legend_normal2_def;
            clusterDescColorId = R.color.Zalronor_bp_distribution_normal_higher;
        }else if (bloodPressureCluster.isBpHtStageOne()){
            clusterIconId = R.drawable.bullet_bp_ht_mild;
            clusterDescId = R.string.blood_pressure_legend_hyper1_def;
            clusterDescColorId = R.color.Zalronor_bp_distribution_ht_mild;
        }else if (bloodPressureCluster.isBpHtStageTwo()){
            clusterIconId = R.drawable.bullet_bp_ht_medium;
            clusterDescId = R.string.blood_pressure_legend_hyper2_def;
            clusterDescColorId = R.color.Zalronor_bp_distribution_ht_medium;
        }else if (bloodPressureCluster.isBpHtStageThree()){
            clusterIconId = R.drawable.bullet_bp_ht_severe;
            clusterDescId = R.string.blood_pressure_legend_hyper3_def;
            clusterDescColorId = R.color.Zalronor_bp_distribution_ht_severe;
        }
        holder.clusterIcon.setImageResource(clusterIconId);
        holder.clusterDesc.setText(clusterDescId);
        holder.clusterDesc.setTextColor(context.getResources().getColor(clusterDescColorId));
        holder.dateText.setText(getDateTimeFormattedWithTimeZone(bloodPressure.getDate()));
        // The format strings are parsed as HTML, so markup in the resource styles the numbers, and
        // each pressure value fills the format's argument.
        holder.systolicText.setText(Html.fromHtml(context.getString(R.string.blood_pressure_history_sys_display_format, bloodPressure.getSystolicPressure())));
        holder.diastolicText.setText(Html.fromHtml(context.getString(R.string.blood_pressure_history_dia_display_format, bloodPressure.getDiastolicPressure())));
    }

    private String getDateTimeFormattedWithTimeZone(DateTime date) {
        // Shifts the instant into the device's default zone before formatting it with the history
        // date-time pattern. For example, a reading taken at 08:00 UTC shows as 10:00 in a UTC+2
        // zone.
        return date.withZone(DateTimeZone.getDefault()).toString(getContext().getString(R.string.zalronor_history_medium_date_time_format));
    }
    
    /**
     * Protected and static so the blurred subclass can extend it with its own views and pre-draw
     * behaviour.
     */
    protected static class ViewHolder {
        ImageView clusterIcon;
        TextView dateText;
        TextView clusterDesc;
        TextView systolicText;
        TextView diastolicText;
    }
}
