/*
 * A compound LinearLayout that shows a title, a blood-pressure level and a last-measures text. All
 * three are read from XML attributes when the view is inflated and can be replaced later through
 * the setters. Tapping the information block opens a blur dialog that shows the blood-pressure
 * legend layout. toString joins the three current texts into one string.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.dialog.ZalronorBlurDialogFragment;

public class BloodPressureLastMeasureView extends LinearLayout {
    private TextView titleTextView;
    private TextView bloodPressureLevelTextView;
    private TextView lastMeasuresTextView;

    public BloodPressureLastMeasureView(Context context) {
        this(context, null);
    }

    public BloodPressureLastMeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An attribute that is not set gives null, so that view starts empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BloodPressureLastMeasureViewAttr, 0, 0);
        String title = array.getString(R.styleable.BloodPressureLastMeasureViewAttr_bpLastMeasureTitle);
        String bloodPressureLevel = array.getString(R.styleable.BloodPressureLastMeasureViewAttr_bpLastMeasureLevel);
        String lastMeasures = array.getString(R.styleable.BloodPressureLastMeasureViewAttr_bpLastMeasureMeasures);
        // The strings have already been copied out of the array, so recycling it here does not
        // affect the texts applied below.
        array.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself. The lookups below therefore
        // search the freshly inflated children.
        View view =  inflater.inflate(R.layout.view_blood_pressure_last_measure_layout, this, true);

        titleTextView = (TextView) view.findViewById(R.id.view_blood_pressure_last_measure_title);
        bloodPressureLevelTextView = (TextView) view.findViewById(R.id.view_blood_pressure_last_measure_level);
        lastMeasuresTextView = (TextView) view.findViewById(R.id.view_blood_pressure_last_measure_text);

        titleTextView.setText(title);
        lastMeasuresTextView.setText(lastMeasures);
        bloodPressureLevelTextView.setText(bloodPressureLevel);
        TextView infoTextView = (TextView) view.findViewById(R.id.view_blood_pressure_last_measure_info_text);
        // The layout's current info text is wrapped in underline tags and parsed again as HTML, so
        // it shows underlined. Any markup characters inside that text would be parsed as well.
        infoTextView.setText(Html.fromHtml(String.format("<u>%s</u>", infoTextView.getText())));

        // Tapping the information block opens the legend dialog
        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.view_blood_pressure_last_measure_information);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BloodPressureLastMeasureView.this.displayBloodPressureInfo();
            }
        });
    }

    /**
     * The cast requires the view's context to be a FragmentActivity. Any other context makes the
     * cast throw when the block is tapped.
     */
    private void displayBloodPressureInfo() {
        ZalronorBlurDialogFragment.newInstance(getContext().getString(R.string.view_blood_pressure_last_measure_info_text),
                R.layout.fragment_chart_blood_pressure_legend)
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
    }

    /**
     * Goes through the two-argument constructor, so the text views are found as for the other
     * two; the style is not applied.
     */
    public BloodPressureLastMeasureView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * invalidate and requestLayout follow each text change, so a longer or shorter text gets the
     * view measured and drawn again.
     */
    public void setLastMeasuresText(CharSequence lastMeasures) {
        lastMeasuresTextView.setText(lastMeasures);
        invalidate();
        requestLayout();
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
        invalidate();
        requestLayout();
    }

    public void setBloodPressureLevelText(String bloodPressureLevel) {
        bloodPressureLevelTextView.setText(bloodPressureLevel);
        invalidate();
        requestLayout();
    }

    @Override
    public String toString() {
        String newLine = System.getProperty("line.separator");
        return titleTextView.getText().toString()
                + newLine + newLine
                + bloodPressureLevelTextView.getText().toString()
                + newLine
                + lastMeasuresTextView.getText().toString();
    }
}
