package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalronor.android.R;

/**
 * This view is used to display a pain point colored in the color matching its pain level
 * on the pain scale, over a pain image background
 */
public class PainPointMarkerView extends RelativeLayout
{
    private TextView painLevel;
    private ImageView painScaleColor;

    public PainPointMarkerView(Context context)
    {
        this(context, null);
    }

    public PainPointMarkerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_pain_point_layout, this, true);
        painLevel = (TextView) view.findViewById(R.id.pain_point_marker_level);
        painScaleColor = (ImageView) view.findViewById(R.id.pain_point_marker);
    }

    public PainPointMarkerView(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs);
    }

    /**
     * the pain level that matches the color
     *
     * @param painLevel : a number from 0 to 10
     */
    public void setPainLevel(int painLevel)
    {
        this.painLevel.setText(String.valueOf(painLevel));
        // This matches the key numbers view: dark text for level 0, white text for every other
        // level.
        if(painLevel == 0)
        {
            this.painLevel.setTextColor(getContext().getResources().getColor(R.color.Zalronor_text));
        }
        else
        {
            this.painLevel.setTextColor(getContext().getResources().getColor(R.color.White));
        }
        invalidate();
        requestLayout();
    }

    /**
     * Set the class color for the point (matches the color in the pain scale from the pain journal)
     *
     * @param pointColor : the color to set for the point, @see Color
     */
    public void setPointLevelColor(int pointColor)
    {
        // A MULTIPLY filter tints the marker drawable with the given color. This call does not set
        // the number or its text color.
        painScaleColor.getDrawable().mutate().setColorFilter(pointColor, PorterDuff.Mode.MULTIPLY);
        invalidate();
        requestLayout();
    }
}
