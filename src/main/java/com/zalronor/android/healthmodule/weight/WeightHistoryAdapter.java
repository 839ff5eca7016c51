/*
 * Adapts a list of weight records to history rows for a ListView. Each row shows the record's
 * local date and time, its weight tinted by whether it lies strictly inside the user's
 * WeightLimits, and a line with the BMI and body fat percentage. Both the row and its delete icon
 * forward clicks through ListAdapterOnClickForwarder, so the list's item-click handler can tell
 * them apart by view id. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.adapter.ListAdapterOnClickForwarder;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class WeightHistoryAdapter extends ArrayAdapter<WeightData> {

    private String dateTimeFormat;
    private final UserData currentUser;
    /**
     * Built once from the user given to the constructor, so the limits reflect that user's height
     * at construction time.
     */
    private final WeightLimits weightLimits;
    private final LayoutInflater layoutInflater;

    /**
     * The same list that is handed to ArrayAdapter, so it must be mutable: setItems clears and
     * refills it in place.
     */
    private List<WeightData> weightDatas;

    public WeightHistoryAdapter(Context context, UserData user, List<WeightData> weightDatas) {
        super(context, 0, weightDatas);
        currentUser = user;
        weightLimits = new WeightLimits(currentUser);
        this.weightDatas = weightDatas;
        dateTimeFormat = context.getString(R.string.zalronor_value_linebreak_date_time_format);
        layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the content of the shared backing list rather than the reference, then notifies the
     * list so visible rows are bound again.
     */
    public void setItems(List<WeightData> weightDatas) {
        this.weightDatas.clear();
        this.weightDatas.addAll(weightDatas);
        notifyDataSetChanged();
    }

    public View getView(final int index, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            // Inflated with a null parent, so layout parameters on the layout's root element are
            // not applied; the ListView attaches the returned view.
            convertView = layoutInflater.inflate(R.layout.adapter_weight_history_item, null);
            convertView.setClickable(true);

            viewHolder.clusterIcon = convertView.findViewById(R.id.clusterIcon);
            viewHolder.dateText = convertView.findViewById(R.id.dateText);
            viewHolder.weightText = convertView.findViewById(R.id.weightText);
            viewHolder.weightUnitText = convertView.findViewById(R.id.weightUnitText);
            viewHolder.bmibfpText = convertView.findViewById(R.id.bmibfpText);
            viewHolder.deleteIcon = convertView.findViewById(R.id.weightDelete);
            viewHolder.deleteIcon.setClickable(true);

            convertView.setClickable(true);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A new forwarder is built on every bind because a recycled row can show a different
        // index; it replaces the listener left from the row's previous position.
        ListAdapterOnClickForwarder onClickListener =
                new ListAdapterOnClickForwarder(convertView, index, getItemId(index));
        viewHolder.deleteIcon.setOnClickListener(onClickListener);
        convertView.setOnClickListener(onClickListener);

        final WeightData weightData = getItem(index);

        Drawable clusterDrawable = viewHolder.clusterIcon.getDrawable().mutate();
        double bmi = WeightUtils.computeBmi(weightData.getWeight(), currentUser);
        // isMediumWeight is strict on both limits, so a weight equal to either limit gets the
        // warning color on the icon and, below, on the weight text.
        int normalColor = weightLimits.isMediumWeight(weightData.getWeight())
                ? R.color.Zalronor_level_normal : R.color.Zalronor_level_warning;
        // The drawable is mutated so its state is not shared with other rows; its tint is reset on
        // every bind.
        clusterDrawable.setColorFilter(
                getContext().getResources().getColor(normalColor), PorterDuff.Mode.MULTIPLY);
        int textColor = weightLimits.isMediumWeight(weightData.getWeight())
                ? R.color.Zalronor_dark_text : R.color.Zalronor_level_warning;
        textColor = getContext().getResources().getColor(textColor);
        viewHolder.weightText.setTextColor(textColor);
        viewHolder.weightUnitText.setTextColor(textColor);

        viewHolder.dateText.setText(getDateTimeFormattedWithTimeZone(weightData.getDate()));

        viewHolder.weightText.setText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(weightData.getWeight()));

        // A body fat percentage of 0 means none was measured
        double img = weightData.getIMG();
        // For example, a BMI of 24.3 with a body fat of 18.5 fills both slots of the format, while
        // a body fat of 0 puts the dash string in the second slot.
        String bmiStr = getContext().getString(R.string.weight_history_bmi_bfp,
                NumberFormats.ONE_DIGIT_OPT_FORMAT.format(bmi),
                img != 0.0
                        ? getContext().getString(R.string.health_scoreboard_percentage,
                                                 NumberFormats.ONE_DIGIT_OPT_FORMAT.format(img))
                        : getContext().getString(R.string.dash_no_value));
        viewHolder.bmibfpText.setText(bmiStr);

        return convertView;
    }

    private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
        return dateTime.withZone(DateTimeZone.getDefault()).toString(dateTimeFormat);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    private static class ViewHolder {

        public ImageView clusterIcon;
        public TextView dateText;
        public TextView weightText;
        public TextView weightUnitText;
        public TextView bmibfpText;
        public ImageView deleteIcon;
    }
}
