/*
 * Renders each PainData as a row with a level marker, a local date and a zone name. getView uses
 * the holder pattern: new rows are inflated and their views cached in a ViewHolder tag, while
 * recycled rows reuse the tag. Inflation, holder creation and view lookup are protected hooks so a
 * subclass can change them. The delete icon forwards its tap to the enclosing ListView as an item
 * click, so the list's item click listener handles deletion.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.PainPointMarkerView;
import com.zalronor.android.measure.pain.PainData;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PainListAdapter extends ArrayAdapter<PainData> {

    protected Context context;
    /**
     * Colors indexed directly by pain level, so every level must be a valid index into the
     * pain_level_colors array.
     */
    int[] painLevelScaleColor;

    private final LayoutInflater layoutInflater;
    private final AnatomicAreas anatomicAreas;

    private String dateTimeFormat;

    public PainListAdapter(Context context, AnatomicAreas anatomicAreas, final List<PainData> painDatas ) {
        // Resource id 0 because getView inflates rows itself and never uses ArrayAdapter's default
        // view.
        super(context, 0, painDatas);
        this.context = context;
        this.anatomicAreas = anatomicAreas;
        this.dateTimeFormat = context.getString(R.string.zalronor_value_linebreak_date_time_format);
        this.painLevelScaleColor = context.getResources().getIntArray(R.array.pain_level_colors);

        this.layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    protected View getConvertView() {
        // Inflated with no parent; the ListView supplies layout params when it adds the row.
        return layoutInflater.inflate(R.layout.adapter_pain_item, null);
    }

    protected ViewHolder getHolder() {
        return new ViewHolder();
    }

    protected void configureHolder(View convertView, ViewHolder holder) {
        holder.painPointMarker = (PainPointMarkerView) convertView.findViewById(R.id.painPointMarker);
        holder.dateText = (TextView) convertView
                .findViewById(R.id.dateText);

        holder.painPointText = (TextView) convertView
                .findViewById(R.id.painPointText);

        holder.deleteIcon = (ImageView) convertView.findViewById(R.id.painDelete);
        // Made clickable so the icon handles its own taps through the listener set in getView.
        holder.deleteIcon.setClickable(true);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be recycled, so a holder is created, filled and
        // stored as the row's tag.
        if (convertView == null) {
            holder = getHolder();
            convertView = getConvertView();
            configureHolder(convertView, holder);

            convertView.setClickable(true);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The delete icon forwards its click to the list as an item click
        View finalConvertView = convertView;
        // Reset on every bind because a recycled row may now show another position; the lambda
        // captures this call's position and row.
        holder.deleteIcon.setOnClickListener((View v) -> {
            if (finalConvertView.getParent() instanceof ListView) {
                ((ListView)finalConvertView.getParent()).performItemClick(finalConvertView, position, getItemId(position));
            }
        });

        final PainData painData = getItem(position);
        holder.painPointMarker.setPainLevel(painData.getLevel());
        // For example, level 3 picks the fourth color in the array.
        holder.painPointMarker.setPointLevelColor(painLevelScaleColor[painData.getLevel()]);

        holder.dateText.setText(getDateTimeFormattedWithTimeZone(painData.getDate()));

        String zoneName = PainUtils.getPainZoneLongName(anatomicAreas, painData);
        // A zone name equal to this code is replaced by the localized no-pain text; any other name
        // is shown as is.
        String zoneText = zoneName.equals("CT-38266002") ? getContext().getString(R.string.global_no_pain) : zoneName;

        holder.painPointText.setText(zoneText);

        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    protected static class ViewHolder {
        PainPointMarkerView painPointMarker;
        TextView dateText;
        TextView painPointText;
        ImageView deleteIcon;
    }

    /**
     * Same zone conversion as the fragment, but formatted with this adapter's own pattern, which
     * is read in the constructor.
     */
    private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
        return dateTime.withZone(DateTimeZone.getDefault()).toString(dateTimeFormat);
    }
}
