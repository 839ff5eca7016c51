/*
 * The pain version of the advisor header block. The left side shows how many areas were recorded
 * and their date, the right side the highest pain level and the long name of its zone. Each
 * configure method also clears or hides fields when its input is null, so a reused view shows no
 * stale values.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;
import android.util.AttributeSet;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorHeaderBlockView;
import com.zalronor.android.measure.pain.PainData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class PainHeaderBlockView extends AdvisorHeaderBlockView {

    public PainHeaderBlockView(Context context) {
        super(context);
    }

    public PainHeaderBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PainHeaderBlockView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getMeasureIconResId() {
        return R.drawable.picto_douleur_small;
    }

    public void configurePainAreasLeftBlock(Integer areaCount, DateTime date) {
        leftTitleTextView.setText(R.string.pain_header_block_title_areas);
        // A count has no unit, so the unit text is cleared.
        leftUnitTextView.setText(null);
        // A null count shows the dash placeholder. A count of 0 still prints "0".
        if (areaCount != null) {
            leftValueTextView.setText(areaCount.toString());
        } else {
            leftValueTextView.setText(R.string.dash_no_value);
        }
        if (date != null) {
            leftAnnotationTextView.setVisibility(VISIBLE);
            // The date is moved into the device's default zone before formatting. For example,
            // 23:30 UTC in a zone at UTC+2 is shown as the next day. The month name follows the
            // default locale.
            leftAnnotationTextView.setText(date.withZone(DateTimeZone.getDefault()).toString("dd MMMM YYYY"));
        } else {
            // The text is also cleared, not just hidden, so an earlier date cannot reappear if the
            // view is shown again.
            leftAnnotationTextView.setVisibility(GONE);
            leftAnnotationTextView.setText(null);
        }
    }

    public void configurePainMaxLevelRightBlock(AnatomicAreas anatomicAreas, PainData pain) {
        rightTitleTextView.setText(R.string.pain_header_block_title_max_level);
        // The value shown is this one entry's level, as passed in. anatomicAreas is read only in
        // this branch, to build the zone name through PainUtils.
        if (pain != null) {
            rightValueTextView.setText(Integer.toString(pain.getLevel()));
            rightUnitTextView.setText(R.string.pain_header_block_unit_level);
            rightAnnotationTextView.setVisibility(VISIBLE);
            rightAnnotationTextView.setText(PainUtils.getPainZoneLongName(anatomicAreas, pain));
        } else {
            // With no pain, the dash is shown, the unit is cleared and the annotation is hidden
            // and emptied.
            rightValueTextView.setText(R.string.dash_no_value);
            rightUnitTextView.setText(null);
            rightAnnotationTextView.setVisibility(GONE);
            rightAnnotationTextView.setText(null);
        }
    }
}
