package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;

/**
 * This view is used to display one item in the plot legend, as a single row
 * made of a color bullet icon and a text legend
 */
public class PlotLegendItemView extends LinearLayout
{
    private ImageView legendBulletImage;
    private TextView legendText;

    public PlotLegendItemView(Context context)
    {
        this(context, null);
    }

    public PlotLegendItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_plot_legend_item_layout, this, true);
        legendBulletImage = (ImageView) view.findViewById(R.id.plot_legend_item_bullet);
        legendText = (TextView) view.findViewById(R.id.plot_legend_item_text);
    }

    public PlotLegendItemView(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs);
    }

    /**
     * Configures the legend item with a color for the bullet and the corresponding legend text
     *
     * @param bulletColor : color for the bullet
     * @param legendTextValue : legend text
     */
    public void setLegendBulletAndText(int bulletColor, CharSequence legendTextValue)
    {
        // The bullet drawable is tinted with MULTIPLY. The text is a CharSequence, so callers can
        // pass styled (HTML-parsed) text.
        legendBulletImage.getDrawable().mutate().setColorFilter(bulletColor, PorterDuff.Mode.MULTIPLY);
        legendText.setText(legendTextValue);
        invalidate();
        requestLayout();
    }
}
