/*
 * Biology history list adapter that blurs every row except the one whose uuid matches a highlight
 * uuid, and enables the delete icon only on that row. Each inflated row's holder listens for
 * pre-draw. Each bind marks the holder invalid, and the next pre-draw captures the row's container
 * asynchronously with Blurry into the row's overlay image, once per bind. All other row filling is
 * delegated to the base history adapter.
 */
package com.zalronor.android.healthmodule.biology;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class BlurryBiologyHistoryAdapter extends BiologyHistoryAdapter {

    private final String highlightUuid;

    public BlurryBiologyHistoryAdapter(
            Context context,
            UserData userData,
            BiologyItemConfigurator dataConfiguration,
            FraminghamUtils.CardioRisk cardioRisk,
            List<BiologyData> objects,
            String highlightUuid) {
        super(context, userData, dataConfiguration, cardioRisk, objects);
        this.highlightUuid = highlightUuid;
    }

    /**
     * True only when the datum's uuid equals the highlight uuid; configureItemView uses this to
     * enable the delete icon.
     */
    public boolean isTrashEnabled (BiologyData biologyData) {
        return Tools.areEqual(biologyData.getUuid(), highlightUuid);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater =
                    (LayoutInflater)context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_blurry_biology_history_item, null);

            holder.itemContainer = (ViewGroup)convertView.findViewById(R.id.records_list_item_layout);
            holder.blurImage = (ImageView)convertView.findViewById(R.id.blurImage);

            holder.clusterIcon = (ImageView)convertView.findViewById(R.id.clusterIcon);
            holder.dateText = (TextView)convertView.findViewById(R.id.dateText);
            holder.displayValueText = (TextView)convertView.findViewById(R.id.displayValueText);
            holder.displayUnitText = (TextView)convertView.findViewById(R.id.displayUnitText);
            holder.convertedValueUnitText = (TextView)convertView.findViewById(R.id.convertedValueUnitText);
            holder.deleteIcon = (ImageView)convertView.findViewById(R.id.biologyDelete);

            holder.deleteIcon.setClickable(true);

            // The holder is registered once per inflated view, on the window observer while the
            // container is attached, and removed again when the container leaves the window.
            ZalronorUiUtils.addOnPreDrawListenerWhileAttached(holder.itemContainer, holder);
            convertView.setTag(holder);
            convertView.setClickable(true);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Set on every bind, recycled views included, so the next pre-draw recaptures the blur for
        // the new row content.
        holder.invalid = true;

        BiologyData biologyData = getItem(position);
        configureItemView(biologyData, holder, convertView, position);

        return convertView;
    }

    private void configureItemView(BiologyData biologyData, ViewHolder holder, final View convertView, final int position) {
        // Example: with highlight uuid "a", a row with uuid "b" is blurred and a row with "a" is
        // shown clear; with no highlight uuid, no row is blurred.
        if (highlightUuid!= null && !Tools.areEqual(biologyData.getUuid(), highlightUuid)) {
            holder.blurImage.setVisibility(View.VISIBLE);
        }
        else {
            holder.blurImage.setVisibility(View.GONE);
        }

        // The delete icon's enabled state is applied after the base configuration, so this value
        // replaces any that the base class set.
        super.configureItemView(biologyData, holder, convertView, position);

        holder.deleteIcon.setEnabled(isTrashEnabled(biologyData));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they are not stable across changes to the list.
        return position;
    }

    /**
     * Extends the base holder with the blur container, the overlay image and a flag that tells the
     * pre-draw listener a fresh capture is needed.
     */
    private static class ViewHolder extends BiologyHistoryAdapter.ViewHolder implements ViewTreeObserver.OnPreDrawListener {
        ViewGroup itemContainer;
        ImageView blurImage;
        boolean invalid;

        @Override
        public boolean onPreDraw() {
            // Pre-draw fires before every draw pass, so clearing the flag limits capture to once
            // per bind; returning true lets the draw go ahead.
            if (invalid) {
                Blurry.with(itemContainer.getContext())
                        .radius(20)
                        .sampling(5)
                        .async()
                        .capture(itemContainer)
                        .into(blurImage);
                invalid = false;

            }
            return true;
        }
    }
}
