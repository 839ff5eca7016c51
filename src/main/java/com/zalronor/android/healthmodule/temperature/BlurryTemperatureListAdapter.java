/*
 * Adapts a list of temperatures so that each row except the one whose uuid matches highlightUuid
 * is covered by a blurred snapshot of itself. getView inflates the blurry row layout, marks the
 * holder invalid and fills it through configureItemView. The holder also acts as a pre-draw
 * listener: on the next draw it captures the row into blurImage and clears the flag, so each bind
 * causes exactly one capture. With a null highlightUuid, no row shows the blur.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class BlurryTemperatureListAdapter extends TemperatureListAdapter {

    /**
     * Compared with the string form of each item's uuid.
     */
    private final String highlightUuid;

    ///////////////////////////////////
    // Constructors
    ///////////////////////////////////
    public BlurryTemperatureListAdapter(Context context, List<TemperatureData> temperatures, String highlightUuid) {
        super(context, temperatures);
        this.highlightUuid = highlightUuid;
    }

    public boolean isEditionEnabled(TemperatureData data) {
        return Tools.areEqual(data.getUuid().toString(), highlightUuid);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BlurryTemperatureListAdapter.ViewHolder holder;

        if (convertView == null) {
            holder = new BlurryTemperatureListAdapter.ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_blurry_temperature_item, null);
            holder.itemContainer = (ViewGroup) convertView.findViewById(R.id.records_list_item_layout);
            holder.blurImage = (ImageView) convertView.findViewById(R.id.blurImage);
            holder.clusterIcon = (ImageView) convertView.findViewById(R.id.clusterIcon);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.temperatureText = (TextView) convertView.findViewById(R.id.temperatureText);
            holder.symptomsText = (TextView) convertView.findViewById(R.id.symptomsText);
            // The holder listens for pre-draw, so the blur is captured after the row has been laid
            // out with its current data. It is registered on the window observer while the
            // container is attached, and removed again when the container leaves the window.
            ZalronorUiUtils.addOnPreDrawListenerWhileAttached(holder.itemContainer, holder);
            convertView.setTag(holder);
        } else {
            holder = (BlurryTemperatureListAdapter.ViewHolder) convertView.getTag();
        }

        // The flag is set on every bind, recycled rows included, so the next pre-draw captures the
        // new content instead of keeping the previous row's blur.
        holder.invalid = true;
        TemperatureData data = getItem(position);
        configureItemView(data, holder);
        // The highlighted row is made non-clickable, and every other row is made clickable.
        convertView.setClickable(!isEditionEnabled(data));

        return convertView;
    }

    protected void configureItemView(TemperatureData data, BlurryTemperatureListAdapter.ViewHolder holder) {
        // The blur overlay is hidden for the highlighted row, and for all rows when no highlight
        // is set.
        if (highlightUuid == null || Tools.areEqual(data.getUuid().toString(), highlightUuid)) {
            holder.blurImage.setVisibility(View.GONE);
        } else {
            holder.blurImage.setVisibility(View.VISIBLE);
        }
        // The base class fills the row's texts once the overlay visibility has been set.
        super.configureItemView(data, holder);
    }

    @Override
    public boolean areAllItemsEnabled () {
        return true;
    }


    private static class ViewHolder extends TemperatureListAdapter.ViewHolder implements ViewTreeObserver.OnPreDrawListener{
        boolean invalid;
        ViewGroup itemContainer;
        ImageView blurImage;



        @Override
        public boolean onPreDraw() {
            if (invalid) {
                // The capture is downsampled by 5 and blurred with radius 20 off the main thread,
                // and the result is set into blurImage.
                Blurry.with(itemContainer.getContext())
                        .radius(20)
                        .sampling(5)
                        .async()
                        .capture(itemContainer)
                        .into(blurImage);
                // The flag is cleared right after the request, so later redraws of the same data
                // do not blur again. Returning true lets the draw proceed.
                invalid = false;
            }
            return true;
        }
    }

}
