/*
 * Shows blood pressure history rows with an overlay that can hold a blurred snapshot of the row.
 * When a highlighted uuid is given, rows whose record uuid does not match it by Tools.areEqual
 * show the overlay, and with no uuid no row does. getView inflates a layout that includes this
 * overlay, marks the holder invalid and binds the data. On the row's next pre-draw the holder
 * captures the row container and blurs it into the overlay.
 */
package com.zalronor.android.measure_portal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class BlurryHistoryBloodPressureAdapter extends HistoryBloodPressureAdapter {

    private final String highlightUuid;

    public BlurryHistoryBloodPressureAdapter(Context context, List<BloodPressureData> bloodPressures, String uuid, UserData user) {
       super(context, bloodPressures, user);
        highlightUuid = uuid;
    }

    public boolean isEditionEnabled(BloodPressureData record){
        return Tools.areEqual(record.getUuid(), highlightUuid);
    }
    
    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_blurry_blood_pressure_item, null);
            holder.itemContainer = (ViewGroup)view.findViewById(R.id.records_list_item_layout);
            holder.blurImage = (ImageView)view.findViewById(R.id.blurImage);
            holder.clusterIcon = (ImageView)view.findViewById(R.id.clusterIcon);
            holder.dateText = (TextView)view.findViewById(R.id.dateText);
            holder.clusterDesc = (TextView)view.findViewById(R.id.clusterDesc);
            holder.systolicText = (TextView)view.findViewById(R.id.systolicText);
            holder.diastolicText = (TextView)view.findViewById(R.id.diastolicText);
            // The holder is registered on its container's window observer while the container is
            // attached, and removed again when the container leaves the window.
            ZalronorUiUtils.addOnPreDrawListenerWhileAttached(holder.itemContainer, holder);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        // Set on every bind, including recycled rows, so the next pre-draw captures a blur of the
        // newly bound record rather than the previous one.
        holder.invalid = true;
        BloodPressureData bloodPressure = getItem(position);
        configureItemView(bloodPressure, holder);
        // Rows other than the highlighted record are made clickable themselves, so they consume
        // their own touches instead of passing them to the list's item-click handling.
        view.setClickable(!isEditionEnabled(bloodPressure));
        return view;
    }
    
    /**
     * The parameter is this class's own ViewHolder type, so this method overloads the base method
     * rather than overriding it and is reached only from this class's getView.
     * super.configureItemView then fills the shared fields.
     */
    protected void configureItemView(final BloodPressureData bloodPressure, ViewHolder holder) {
        holder.clusterDesc.setTextSize(13);
        if(highlightUuid == null || Tools.areEqual(bloodPressure.getUuid(), highlightUuid)){
            holder.blurImage.setVisibility(View.GONE);
        }else{
            holder.blurImage.setVisibility(View.VISIBLE);
        }
        super.configureItemView(bloodPressure, holder);
    }

    private static class ViewHolder extends HistoryBloodPressureAdapter.ViewHolder implements ViewTreeObserver.OnPreDrawListener {
        ViewGroup itemContainer;
        ImageView blurImage;
        boolean invalid;

        @Override
        public boolean onPreDraw() {
            // Blurs once per bind: the flag is cleared right after the asynchronous capture
            // starts, so later frames keep the existing blurred image.
            if(invalid){
                Blurry.with(itemContainer.getContext())
                        .radius(20)
                        .sampling(5)
                        .async()
                        .capture(itemContainer)
                        .into(blurImage);
                invalid = false;
            }
            // Returning true lets the current draw pass go ahead.
            return true;
        }
    }

}
