/*
 * Reuses NewsListAdapter's rows and restyles each one: hides the date, shows a border and a
 * corner, and colors both by the item's read state.
 */
package com.zalronor.android.content.news;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalronor.android.R;

import java.util.List;

public class SurgeryInformationListAdapter extends NewsListAdapter {
    public SurgeryInformationListAdapter(Context context,
                                         String webservicesBaseUrl,
                                         List<NewsData> objects) {
        super(context, webservicesBaseUrl, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Depends on the parent's getView having set a ViewHolder as the row's tag, otherwise the
        // cast fails.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.date.setVisibility(View.GONE);
        holder.border.setVisibility(View.VISIBLE);
        holder.corner.setVisibility(View.VISIBLE);
        NewsData data = getItem(position);
        // Understood takes precedence and gives forest green even when the item is also read, read
        // but not understood gives tomato, and anything else stays gray.
        int cornerColor = getContext().getResources().getColor(R.color.Zalronor_gray);
        if (data.getUnderstood()) {
            cornerColor = getContext().getResources().getColor(R.color.Zalronor_forest_green);
        } else if (data.isRead()) {
            cornerColor = getContext().getResources().getColor(R.color.Zalronor_tomato);
        }
        // SRC mode replaces the corner's colors with the chosen one; on the next line the border
        // drawable is mutated before its 3-pixel stroke is set, so the stroke is not shared with
        // other views using the same drawable.
        holder.corner.getBackground().setColorFilter(cornerColor, PorterDuff.Mode.SRC);
        ((GradientDrawable) holder.border.getBackground().mutate()).setStroke(3, cornerColor);
        return v;
    }
}
