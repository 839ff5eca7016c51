/*
 * Gives a collapsible section: tapping the title toggles a content container between GONE and
 * VISIBLE, and the title's checked state tracks whether it is open. The container holds a
 * detailed-analysis text, and the inflated layout can be swapped through an XML attribute. After
 * each toggle the block waits for the next global layout pass, when the new size is known. It then
 * notifies the one registered listener, using the requestEvent flag so it reports once per toggle.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;

/**
 * Class définissant un bloc détaillé pour l'affichage des advisors.
 */
public class AdvisorDetailedBlock extends LinearLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    protected CheckedTextView titleTextView;
    protected ViewGroup contentContainerView;
    protected TextView detailedAnalysisView;

    /**
     * True between a user toggle and the next global layout pass; only then is the listener told.
     */
    private boolean requestEvent;
    private AdvisorDetailedBlockListener advisorDetailedBlockListener;

    public AdvisorDetailedBlock(Context context) {
        this(context, null);
    }

    public AdvisorDetailedBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public AdvisorDetailedBlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdvisorDetailedBlockAttr, 0, 0);
        final String title = a.getString(R.styleable.AdvisorDetailedBlockAttr_detailedTitle);
        final String detailedAnalysis = a.getString(R.styleable.AdvisorDetailedBlockAttr_detailedAnalysis);
        // A replacement layout must still contain the title, container and analysis ids, or the
        // lookups below return null and the setText calls fail.
        int contentLayoutId = a.getResourceId(R.styleable.AdvisorDetailedBlockAttr_detailedContentLayout, R.layout.view_advisor_detailed_block_layout);
        a.recycle();

        setOrientation(LinearLayout.VERTICAL);

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(contentLayoutId, this, true);

        titleTextView = rootView.findViewById(R.id.advisor_detailed_block_title);
        contentContainerView = rootView.findViewById(R.id.advisor_detailed_block_content_container);
        detailedAnalysisView = rootView.findViewById(R.id.advisor_detailed_block_analysis_text);

        titleTextView.setText(title);
        detailedAnalysisView.setText(detailedAnalysis);
        // Starting collapsed with animate false leaves requestEvent false, so the block's first
        // layout does not notify the listener.
        hideContent(false);

        titleTextView.setOnClickListener(this);
        // The observer belongs to the whole view tree, so onGlobalLayout fires for any layout
        // change in that tree, not only this block's.
        titleTextView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void hideContent(boolean animate) {
        titleTextView.setChecked(false);
        contentContainerView.setVisibility(GONE);
        requestEvent = animate;
    }

    private void showContent() {
        titleTextView.setChecked(true);
        contentContainerView.setVisibility(VISIBLE);
        requestEvent = true;
        detailedAnalysisView.requestFocus();
    }

    public void setTitleText(int stringId) {
        titleTextView.setText(stringId);
        invalidate();
        requestLayout();
    }

    public void setTitleText(CharSequence title) {
        titleTextView.setText(title);
        invalidate();
        requestLayout();
    }

    public void setDetailedAnalysisText(int stringId) {
        detailedAnalysisView.setText(stringId);
        invalidate();
        requestLayout();
    }

    public void setDetailedAnalysisText(CharSequence detailedAnalysis) {
        detailedAnalysisView.setText(detailedAnalysis);
        invalidate();
        requestLayout();
    }

    @Override
    public String toString() {
        String newline = System.getProperty("line.separator");
        StringBuilder returnedString = new StringBuilder();
        returnedString.append(titleTextView.getText().toString()).append(newline);
        returnedString.append(newline);
        returnedString.append(detailedAnalysisView.getText().toString());
        return returnedString.toString();
    }

    @Override
    public void onClick(View v) {
        // Checked means open, so a tap on an open block collapses it and a tap on a closed one
        // expands it.
        if (v == titleTextView) {
            if (titleTextView.isChecked()) {
                hideContent(true);
            } else {
                showContent();
            }
        }
    }

    public void setOnSyntheticBlockCollapseListener(AdvisorDetailedBlockListener listener) {
        advisorDetailedBlockListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // The callback runs after expanding as well as collapsing, since both set the flag.
        // Clearing the flag on every pass keeps later unrelated layouts silent.
        if (requestEvent && advisorDetailedBlockListener != null) {
            advisorDetailedBlockListener.onAdvisorDetailedBlockCollapse(this);
        }
        requestEvent = false;
    }
}
