/*
 * Renders a list of MeasureData items as history rows and leaves the value text, conversion text,
 * alert state and info flag to subclasses through abstract hooks. getView reuses a passed-in row
 * view and its ViewHolder, formats the item's date in the device time zone, and tints the icon and
 * value according to isAlertValue. It attaches one click forwarder to both the row and its delete
 * icon. The items list is shared with ArrayAdapter, so setItems replaces the rows in place and
 * notifies the list.
 */
package com.zalronor.android.healthmodule.psyche;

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
import com.zalronor.android.measure.MeasureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public abstract class PsycheHistoryAdapter<T extends MeasureData> extends ArrayAdapter<T> {
    private final UserData user;
    private Context context;
    private List<T> items;
    private LayoutInflater layoutInflater;


    public PsycheHistoryAdapter(Context context, UserData user, List<T> items) {
        // Resource 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view.
        super(context, 0, items);
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This is the same list object handed to the superclass, so the rows changed through
        // setItems are the ones ArrayAdapter counts and returns.
        this.items = items;
        this.context = context;
        this.user = user;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout params from the layout file are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.adapter_biology_history_item, null);
            convertView.setClickable(true);

            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.clusterIcon = (ImageView) convertView.findViewById(R.id.clusterIcon);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.displayValueText = (TextView) convertView.findViewById(R.id.displayValueText);
            // The unit view is part of the shared layout but stays hidden for every row of this
            // adapter.
            View displayUnitText = convertView.findViewById(R.id.displayUnitText);
            displayUnitText.setVisibility(View.GONE);

            holder.convertedValueUnitText = (TextView) convertView.findViewById(R.id.convertedValueUnitText);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.biologyDelete);
            holder.deleteIcon.setClickable(true);
            holder.infoIcon = (ImageView) convertView.findViewById(R.id.infoIcon);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        T item = getItem(position);

        // Subclasses get a pattern with both date and time by overriding displayTimeWithDate; the
        // default is the medium date format.
        int zoneDateFormat = displayTimeWithDate()? R.string.zalronor_value_linebreak_date_time_format : R.string.zalronor_medium_date_format;
        holder.dateText.setText(getDateTimeFormattedWithTimeZone(zoneDateFormat, item.getDate()));


        // The colour filter is applied to the icon's drawable in place. The drawable is mutated
        // first, so drawables sharing its constant state keep their own colour.
        Drawable cIcon = holder.clusterIcon.getDrawable().mutate();
        int colorId = isAlertValue(item) ? R.color.Zalronor_level_warning : R.color.Zalronor_level_normal;
        cIcon.setColorFilter(context.getResources().getColor(colorId), PorterDuff.Mode.MULTIPLY);

        // An alert item shows the warning colour on both icon and value; a normal item gets the
        // normal tint on its icon and dark text on its value and converted value.
        int displayColorId = isAlertValue(item) ? R.color.Zalronor_level_warning : R.color.Zalronor_dark_text;
        int displayColor = context.getResources().getColor(displayColorId);
        holder.displayValueText.setTextColor(displayColor);
        holder.displayValueText.setText(getDisplayValue(item));

        holder.convertedValueUnitText.setTextColor(displayColor);
        String convertedValue = getConvertedValue(item);
        // A null converted value hides the line and clears its text, so a reused row does not show
        // the previous item's value.
        if(convertedValue != null) {
            holder.convertedValueUnitText.setVisibility(View.VISIBLE);
            holder.convertedValueUnitText.setText(convertedValue);
        } else {
            holder.convertedValueUnitText.setVisibility(View.GONE);
            holder.convertedValueUnitText.setText(null);
        }
        if(providesInformations()) {
            holder.infoIcon.setVisibility(View.VISIBLE);
        }

        // A new forwarder is made on each bind, so clicks report this call's position and id even
        // when the row view is reused.
        ListAdapterOnClickForwarder forwarder = new ListAdapterOnClickForwarder(convertView, position, getItemId(position));
        holder.deleteIcon.setOnClickListener(forwarder);
        convertView.setOnClickListener(forwarder);
        return convertView;
    }

    private String getDateTimeFormattedWithTimeZone(int dateFormatPatternResId, DateTime dateTime) {
        // Converts the stored instant to the device's default zone before formatting it with the
        // pattern from the string resource.
        return dateTime.withZone(DateTimeZone.getDefault()).toString(getContext().getString(dateFormatPatternResId));
    }

    @Override public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when the items before it change.
        return position;
    }

    protected abstract String getDisplayValue(T measureSet);

    protected abstract String getConvertedValue(T measureSet);

    protected abstract boolean isAlertValue(T measureSet);

    protected abstract boolean providesInformations();

    public void setItems(List<T> measureSets) {
        items.clear();
        items.addAll(measureSets);
        notifyDataSetChanged();
    }
    protected boolean displayTimeWithDate() {
        return false;
    }

    private static class ViewHolder {
        public ImageView clusterIcon;
        public TextView dateText;
        public TextView displayValueText;
        public TextView convertedValueUnitText;
        public ImageView deleteIcon;
        public ImageView infoIcon;
    }
}
