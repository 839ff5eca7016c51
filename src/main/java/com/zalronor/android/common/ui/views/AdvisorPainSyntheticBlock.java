/*
 * Collapsible block summarising a list of pain records. Clicking the checkable title toggles
 * between hidden and shown content; the shown content is either two AdvisorSectionView sections
 * or, when there are no records, a no-data text. setPainDatas stores the list and fills both
 * sections with HTML text built from PainUtils counts and AnatomicAreas point names. After each
 * title click the block waits for the next global layout pass seen by the declaration section's
 * observer, then notifies the registered AdvisorPainSyntheticBlockListener once, after the toggled
 * visibility has been laid out.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.pain.AnatomicAreas;
import com.zalronor.android.healthmodule.pain.AnatomicPoint;
import com.zalronor.android.healthmodule.pain.PainUtils;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.tools.NumberFormats;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AdvisorPainSyntheticBlock extends LinearLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    private CheckedTextView titleTextView;
    private AdvisorSectionView declarationView;
    private AdvisorSectionView levelView;
    private TextView noDataView;
    /**
     * Null until setPainDatas runs; a null or empty list selects the no-data text in
     * setDataOrNoDataVisibility.
     */
    private List<PainData> pains;

    /**
     * Set by a title click and cleared by the next onGlobalLayout, which turns each toggle into a
     * single listener call.
     */
    private boolean requestEvent;
    private AdvisorPainSyntheticBlockListener advisorPainSyntheticBlockListener;

    public AdvisorPainSyntheticBlock(Context context) {
        this(context, null);
    }

    public AdvisorPainSyntheticBlock(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public AdvisorPainSyntheticBlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.view_advisor_pain_synthetic_block_layout, this, true);
        titleTextView = (CheckedTextView) view.findViewById(R.id.advisor_pain_synthetic_bloc_title);
        declarationView = (AdvisorSectionView) view.findViewById(R.id.advisor_pain_synthetic_declaration_bloc);
        levelView = (AdvisorSectionView) view.findViewById(R.id.advisor_pain_synthetic_level_bloc);
        noDataView = (TextView) view.findViewById(R.id.no_pain_data_view);

        declarationView.setVisibility(View.GONE);
        declarationView.setSubtitleVisibility(View.GONE);
        levelView.setVisibility(View.GONE);
        levelView.setSubtitleVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        // Starts collapsed without raising an event, so the first layout pass does not notify a
        // listener.
        hideContent(false);

        titleTextView.setOnClickListener(this);

        // Registered on the declaration section's observer; onGlobalLayout below reads
        // requestEvent each time a layout pass completes.
        declarationView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void hideContent(boolean raiseEvent) {
        titleTextView.setChecked(false);
        setDataOrNoDataVisibility(View.GONE);
        this.requestEvent = raiseEvent;
    }

    private void showContent() {
        titleTextView.setChecked(true);
        setDataOrNoDataVisibility(View.VISIBLE);
        this.requestEvent = true;
    }

    /**
     * The visibility applies only to the part that matches the data: the no-data text when pains
     * is null or empty, and both sections otherwise. The other part is always hidden.
     */
    private void setDataOrNoDataVisibility(int visibility) {
        if (pains == null || pains.isEmpty()) {
            noDataView.setVisibility(visibility);
            declarationView.setVisibility(View.GONE);
            levelView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            declarationView.setVisibility(visibility);
            levelView.setVisibility(visibility);
        }
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
        invalidate();
        requestLayout();
    }

    public void setNoDataText(int noDataRes) {
        noDataView.setText(noDataRes);
        invalidate();
        requestLayout();
    }

    /**
     * Keeps the current collapsed or expanded state by reusing the title's checked flag. The list
     * must be non-null, since both section builders read its size.
     */
    public void setPainDatas(List<PainData> painDatas, AnatomicAreas anatomicAreas) {
        pains = painDatas;
        setDataOrNoDataVisibility(titleTextView.isChecked() ? View.VISIBLE : View.GONE);

        buildDeclarationSection(painDatas, anatomicAreas);
        buildLevelsSection(painDatas);

        invalidate();
        requestLayout();
    }

    private void buildLevelsSection(List<PainData> painDatas) {
        // Peaks are the records that PainUtils counts as very distressing, and the percentage is
        // their share of all records; for example, 3 of 12 records gives 25.
        String nbPeaks = "" + (PainUtils.filterLevelVeryDistressing(painDatas).size());
        double percentPeaks = (double) PainUtils.filterLevelVeryDistressing(painDatas).size() / (double) painDatas.size() * 100d;
        String percentPeaksStr = "" + NumberFormats.ONE_DIGIT_OPT_FORMAT.format(percentPeaks);

        String nbWorsts = "" + (PainUtils.filterLevelUtterlyHorrible(painDatas).size());
        double percentWorsts = (double) PainUtils.filterLevelUtterlyHorrible(painDatas).size() / (double) painDatas.size() * 100d;
        String percentWorstsStr = "" + NumberFormats.ONE_DIGIT_OPT_FORMAT.format(percentWorsts);

        String maxDelta = "" + NumberFormats.ONE_DIGIT_OPT_FORMAT.format(PainUtils.getMaxDeltaLevel(painDatas));
        String sum = "" + NumberFormats.ONE_DIGIT_OPT_FORMAT.format(PainUtils.computeSum(painDatas));
        String average = "" + NumberFormats.ONE_DIGIT_OPT_FORMAT.format(PainUtils.computeAverage(painDatas));

        // The seven arguments fill the resource's format in this order, and the result is parsed
        // as HTML for the section body.
        String paragraph = getResources().getString(R.string.synthetic_pain_level_text,
                nbPeaks, percentPeaksStr,
                nbWorsts, percentWorstsStr,
                maxDelta,
                sum, average);

        levelView.setBody(Html.fromHtml(paragraph));
    }

    /**
     * Lists each body point with its record count, one per HTML line break, then fills the
     * declaration paragraph with totals. Records whose snomed code has no point in anatomicAreas
     * are left out of the list but still count in the number of points and the average per point;
     * for example, 6 records over 4 codes give 1.5 per point.
     */
    private void buildDeclarationSection(List<PainData> painDatas, AnatomicAreas anatomicAreas) {
        StringBuilder painPointBlock = new StringBuilder();
        Map<String, List<PainData>> painMap = PainUtils.groupBySnomed(painDatas);
        Iterator<String> snomedIterator = painMap.keySet().iterator();

        while (snomedIterator.hasNext()) {
            String snomed = snomedIterator.next();
            AnatomicPoint point = anatomicAreas.findPointBySnomed(snomed).orNull();
            if (point == null) {
                continue;
            }

            painPointBlock.append(getResources()
                    .getString(R.string.synthetic_pain_declaration_point_text,
                            StringUtils.capitalize(point.getLongName()), painMap.get(snomed).size()));
            painPointBlock.append("<br>");
        }

        String nbPains = "" + painDatas.size();
        String nbDiurnals = "" + PainUtils.filterDiurnal(painDatas).size();
        String nbNocturnals = "" + PainUtils.filterNocturnal(painDatas).size();
        String nbPainPoints = "" + painMap.size();
        String nbPainPerPoint = NumberFormats.ONE_DIGIT_OPT_FORMAT.format(painDatas.size() / (double) painMap.size());

        String paragraph = getResources()
                .getString(R.string.synthetic_pain_declaration_text,
                        nbPains, nbDiurnals, nbNocturnals,
                        nbPainPoints, painPointBlock.toString(), nbPainPerPoint);

        declarationView.setBody(Html.fromHtml(paragraph));
    }

    @Override
    public String toString() {
        String end = System.getProperty("line.separator");
        return titleTextView.getText().toString() + end + end +
                declarationView.toString() + end +
                levelView.toString();
    }

    @Override
    public void onClick(View v) {
        // Checked means expanded, so a click on an expanded title collapses it and raises the
        // event, and a click on a collapsed one expands it.
        if (v == titleTextView) {
            if (titleTextView.isChecked()) {
                hideContent(true);
            } else {
                showContent();
            }
        }
    }

    public void setOnSyntheticBlockCollapseListener(AdvisorPainSyntheticBlockListener advisorPainSyntheticBlockListener) {
        this.advisorPainSyntheticBlockListener = advisorPainSyntheticBlockListener;
    }

    /**
     * Fires the listener at most once per title click, for expanding as well as collapsing, then
     * clears the flag so that later layout passes stay silent.
     */
    @Override
    public void onGlobalLayout() {
        if (requestEvent && advisorPainSyntheticBlockListener != null) {
            advisorPainSyntheticBlockListener.onSyntheticBlockCollapse(this);
        }
        requestEvent = false;
    }
}
