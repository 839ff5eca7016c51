/*
 * A compound LinearLayout that inflates a fixed layout of four text views (title, last measures,
 * variation, higher level) into itself and fills them from XML attributes when it is built.
 * Callers can replace any of the four texts, or hide the variation line, at runtime. Each setter
 * changes one child and then asks for a redraw and a new layout pass. toString joins the four
 * current texts, with blank lines between them.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;

public class BloodPressureMonthAnalysisView extends LinearLayout {

    /**
     * Set only in the two-argument constructor; every setter and toString relies on them, so each
     * constructor has to pass through that one.
     */
    private TextView titleTextView;
    private TextView lastMeasuresTextView;
    private TextView variationTextView;
    private TextView higherLevelTextView;

    public BloodPressureMonthAnalysisView(Context context) {
        // Delegates with no attribute set, so the same inflation and view lookup run and no XML
        // values are read.
        this(context, null);
    }

    public BloodPressureMonthAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // read attributes for those data
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.BloodPressureMonthAnalysisViewAttr, 0, 0);
        // A missing attribute yields null, shown as empty text.
        String title = a.getString(R.styleable.BloodPressureMonthAnalysisViewAttr_bpMonthTitle);
        String lastMeasure = a.getString(R.styleable.BloodPressureMonthAnalysisViewAttr_bpMonthMeasures);
        String variation = a.getString(R.styleable.BloodPressureMonthAnalysisViewAttr_bpMonthPeriodVariation);
        String bloodPressureHigherLevel = a.getString(R.styleable.BloodPressureMonthAnalysisViewAttr_bpMonthHigherLevel);
        // All four strings are read before the TypedArray is recycled, because it must not be used
        // once it is recycled.
        a.recycle();

        // inflate layout and populate
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children are added to this LinearLayout and the
        // returned view is this view, whose children findViewById searches.
        View hd = inflater.inflate(R.layout.view_blood_pressure_month_analysis_layout, this, true);

        // find sub textviews
        titleTextView =  (TextView) hd.findViewById(R.id.view_bp_month_analysis_title);

        // If an id is missing from the layout, the lookup returns null and the setText calls below
        // throw.
        lastMeasuresTextView =  (TextView) hd.findViewById(R.id.view_bp_month_analysis_measure_text);
        variationTextView =  (TextView) hd.findViewById(R.id.view_bp_month_analysis_variation_text);
        higherLevelTextView =  (TextView) hd.findViewById(R.id.view_bp_month_analysis_higher_level_text);

        // populate
        titleTextView.setText(title);
        lastMeasuresTextView.setText(lastMeasure);
        variationTextView.setText(variation);
        higherLevelTextView.setText(bloodPressureHigherLevel);
    }

    /**
     * Goes through the two-argument constructor, so the text view fields are set as for the
     * other two; the style is not applied.
     */
    public BloodPressureMonthAnalysisView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * Text length can change the view's size, so each setter calls requestLayout as well as
     * invalidate.
     */
    public void setLastMeasuresText(CharSequence text) {
        lastMeasuresTextView.setText(text);
        invalidate();
        requestLayout();
    }

    public void setTitleText(CharSequence text) {
        titleTextView.setText(text);
        invalidate();
        requestLayout();
    }

    public void setVariationText(CharSequence text) {
        variationTextView.setText(text);
        invalidate();
        requestLayout();
    }

    /**
     * GONE, not INVISIBLE, so the hidden variation line gives up its space in the layout.
     */
    public void setVariationVisible(boolean visible) {
        if (visible) {
            variationTextView.setVisibility(VISIBLE);
        }
        else {
            variationTextView.setVisibility(GONE);
        }
        invalidate();
        requestLayout();
    }

    public void setBloodPressureHigherLevelText(CharSequence text) {
        higherLevelTextView.setText(text);
        invalidate();
        requestLayout();
    }

    @Override
    public String toString() {
        // Uses the platform line separator, doubled between sections; titles "T", "M", "V", "H"
        // give "T\n\nM\n\nV\n\nH" where the separator is "\n".
        String crlf = System.getProperty("line.separator");
        return titleTextView.getText().toString() + crlf + crlf
                + lastMeasuresTextView.getText().toString() + crlf + crlf
                + variationTextView.getText().toString() + crlf + crlf
                + higherLevelTextView.getText().toString();
    }
}
