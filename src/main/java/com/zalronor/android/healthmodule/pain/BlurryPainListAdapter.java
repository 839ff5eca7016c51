/*
 * Extends the pain list adapter so that every row except the one whose uuid matches highlightUuid
 * is covered by a blurred snapshot of itself. Each row's holder registers as a pre-draw listener
 * on its container. While the holder's invalid flag is set, the next draw captures the container
 * with Blurry into the overlay image. getView then shows or hides that overlay and chooses which
 * of the delete icon and the overlay take clicks.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

public class BlurryPainListAdapter extends PainListAdapter {

    /**
     * Uuid of the one row left editable; when it is null, every row shows the overlay.
     */
    private final String highlightUuid;

    private static class ViewHolder extends PainListAdapter.ViewHolder implements ViewTreeObserver.OnPreDrawListener {

        ViewGroup itemContainer;
        ImageView blurImage;

        boolean invalid;

        @Override
        public boolean onPreDraw() {
            // The blur runs asynchronously with radius 20 after downsampling by 5. Clearing the
            // flag afterwards stops each frame from starting a new capture. Returning true lets
            // the draw go ahead.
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

    public BlurryPainListAdapter(Context context, AnatomicAreas anatomicAreas, List<PainData> painDataList, String highlightUuid) {
        super(context, anatomicAreas, painDataList);
        this.highlightUuid = highlightUuid;
    }

    public boolean isEditionEnabled(PainData painData) {
        return Tools.areEqual(painData.getUuid(), highlightUuid);
    }

    @Override
    protected View getConvertView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return layoutInflater.inflate(R.layout.adapter_blurry_pain_item, null);
    }

    @Override
    protected PainListAdapter.ViewHolder getHolder() {
        return new BlurryPainListAdapter.ViewHolder();
    }

    @Override
    protected void configureHolder(View view, PainListAdapter.ViewHolder holderContent) {
        super.configureHolder(view, holderContent);

        BlurryPainListAdapter.ViewHolder holder = (BlurryPainListAdapter.ViewHolder) holderContent;

        holder.itemContainer = view.findViewById(R.id.records_list_item_layout);
        holder.blurImage = view.findViewById(R.id.blurImage);

        // Registers the holder itself, so the listener works on the same itemContainer and
        // blurImage fields that getView updates; it is registered on the window observer while the
        // container is attached, and removed again when the container leaves the window.
        ZalronorUiUtils.addOnPreDrawListenerWhileAttached(holder.itemContainer, holder);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        ViewHolder holder = (ViewHolder) view.getTag();
        PainData painData = getItem(position);

        // Example: with highlightUuid "a", the row with uuid "a" hides its overlay and gets a
        // clickable delete icon. Every other row keeps a visible, clickable overlay and a delete
        // icon that is not clickable.
        if (highlightUuid != null && isEditionEnabled(painData)) {
            holder.blurImage.setVisibility(View.GONE);
        }
        else {
            holder.blurImage.setVisibility(View.VISIBLE);
            holder.invalid = true;
        }

        holder.deleteIcon.setClickable(isEditionEnabled(painData));
        holder.blurImage.setClickable(!isEditionEnabled(painData));

        return view;
    }

    /**
     * Reports every row as enabled, whatever its overlay state.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}
