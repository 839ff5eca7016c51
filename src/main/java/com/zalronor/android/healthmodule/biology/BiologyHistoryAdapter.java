/*
 * Renders each BiologyData measurement of a history list as a row: date, display value and unit,
 * an optional value in the conversion unit, a tinted status icon and a delete icon. The
 * constructor resolves the BiologyLimits once from the configurator, the user and the cardio risk.
 * getView recycles rows through ViewHolder tags and hands each row to configureItemView, which
 * colours the icon and texts by whether those limits accept the measure. Tapping the delete icon
 * re-enters the ListView's item-click path, so the list's OnItemClickListener decides what the tap
 * does.
 */
package com.zalronor.android.healthmodule.biology;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BiologyHistoryAdapter extends ArrayAdapter<BiologyData> {

    protected Context context;
    private final UserData user;
    /**
     * The same list object is given to the ArrayAdapter constructor, so setItems can refill it in
     * place and the base class sees the new rows.
     */
    private List<BiologyData> items;
    private final BiologyItemConfigurator configurator;
    /**
     * Computed once in the constructor; setItems swaps rows but never recomputes limits, so a
     * different cardio risk needs a new adapter.
     */
    private final BiologyLimits biologyLimits;

    private LayoutInflater layoutInflater;

    public BiologyHistoryAdapter(Context context, UserData user, BiologyItemConfigurator configurator, FraminghamUtils.CardioRisk cardioRisk, List<BiologyData> items) {
        super(context, 0, items);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.context = context;
        this.user = user;
        this.configurator = configurator;
        this.biologyLimits = configurator.getLimits(user, cardioRisk);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row reuses the
        // ViewHolder stored in its tag, so both branches must leave holder set.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_biology_history_item, null);
            convertView.setClickable(true);

            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.clusterIcon = (ImageView) convertView.findViewById(R.id.clusterIcon);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.displayValueText = (TextView) convertView.findViewById(R.id.displayValueText);
            holder.displayUnitText = (TextView) convertView.findViewById(R.id.displayUnitText);
            holder.convertedValueUnitText = (TextView) convertView.findViewById(R.id.convertedValueUnitText);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.biologyDelete);
            holder.deleteIcon.setClickable(true);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BiologyData item = getItem(position);
        configureItemView(item, holder, convertView, position);

        return convertView;
    }

    protected void configureItemView(BiologyData item, ViewHolder holder, final View convertView, final int position) {
        // Cluster icon
        Drawable clusterDrawable = holder.clusterIcon.getDrawable().mutate();
        // Rows whose measure the limits accept get the normal colour and the rest the warning
        // colour; the same test picks the text colour below.
        int clusterIconColorResId;
        if (biologyLimits.isConvertedValueWithinLimits(this.configurator, item.getMeasure())) {
            clusterIconColorResId = R.color.Zalronor_level_normal;
        } else {
            clusterIconColorResId = R.color.Zalronor_level_warning;
        }
        // MULTIPLY tints the icon drawable, mutated above so rows sharing it keep their own
        // colour.
        clusterDrawable.setColorFilter(context.getResources().getColor(clusterIconColorResId), PorterDuff.Mode.MULTIPLY);

        // Texts
        int textColorResId;
        if (biologyLimits.isConvertedValueWithinLimits(this.configurator, item.getMeasure())) {
            textColorResId = R.color.Zalronor_dark_text;
        } else {
            textColorResId = R.color.Zalronor_level_warning;
        }

        int textColor = context.getResources().getColor(textColorResId);
        holder.displayValueText.setTextColor(textColor);
        holder.displayUnitText.setTextColor(textColor);

        // Dates are shown in the device's default time zone, formatted with the pattern from the
        // configurator's string resource.
        holder.dateText.setText(getDateTimeFormattedWithTimeZone(this.configurator.getDateFormatPatternResId(), item.getDate()));
        // The stored measure goes through convertToDisplay before formatting, so the large value
        // is in the display unit while the secondary line shows the raw measure.
        holder.displayValueText.setText(this.configurator.formatDisplayValue(this.configurator.convertToDisplay(item.getMeasure())));
        holder.displayUnitText.setText(this.configurator.getDisplayUnitResId());

        // When the configurator has a conversion unit, the secondary line shows the unconverted
        // stored measure, formatted with TWO_DIGIT_OPT_FORMAT, next to that unit's name.
        if (this.configurator.hasConversionUnit()) {
            holder.convertedValueUnitText.setVisibility(View.VISIBLE);
            holder.convertedValueUnitText.setText(getContext().getString(R.string.biology_converted_value_format,
                    NumberFormats.TWO_DIGIT_OPT_FORMAT.format(item.getMeasure()),
                    getContext().getString(this.configurator.getConversionUnitResId())));
        } else {
            // Hiding and clearing are both needed because a recycled row may still hold another
            // row's converted text.
            holder.convertedValueUnitText.setVisibility(View.GONE);
            holder.convertedValueUnitText.setText(null);
        }

        // A new listener is set on every bind so that it captures this row's view and position,
        // which is why both parameters are final.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch is skipped when the row is not directly attached to a ListView.
                if (convertView.getParent() instanceof ListView) {
                    ListView listView = (ListView) convertView.getParent();
                    // ListView positions count header views, so the adapter position is shifted by
                    // their number: with one header, item 0 is reported as position 1. The id
                    // passed is getItemId's value, which is the adapter position.
                    listView.performItemClick(convertView, position + ((ListView) convertView.getParent()).getHeaderViewsCount(), getItemId(position));
                }
            }
        });
    }

    private String getDateTimeFormattedWithTimeZone(int patternResId, DateTime dateTime) {
        // withZone keeps the instant and only changes the zone used for fields, so 23:30 UTC
        // becomes 01:30 the next day under a UTC+2 default zone before the pattern formats it.
        return dateTime.withZone(DateTimeZone.getDefault()).toString(getContext().getString(patternResId));
    }

    /**
     * Refills the held list in place and notifies observers; the argument is read after clear(),
     * so it has to be a different list from the one the adapter holds.
     */
    public void setItems(List<BiologyData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are adapter positions, so they shift when rows are added or removed and do not
        // identify a stored record.
        return position;
    }

    /**
     * Caches a row's child views in its tag so that rebinding a recycled row skips findViewById.
     */
    protected static class ViewHolder {
        public ImageView clusterIcon;
        public TextView dateText;
        public TextView displayValueText;
        public TextView displayUnitText;
        public TextView convertedValueUnitText;
        public ImageView deleteIcon;
    }

}
