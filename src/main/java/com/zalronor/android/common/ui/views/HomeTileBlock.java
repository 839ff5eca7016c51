/*
 * Collapsible home block whose title acts as the expand control. It starts collapsed, and tapping
 * the unchecked title expands a ViewPager of tiles with a page indicator and notifies an
 * OnContentShowListener. The title's checked state mirrors whether the content is shown. A title
 * tap never collapses the block; only a call to hideContent does. setPagerAdapter must run before
 * the content is shown, because showContent reads the pager's adapter.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalronor.android.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeTileBlock extends LinearLayout implements View.OnClickListener {

    private CheckedTextView titleTextView;
    private ViewPager tilePager;
    private CirclePageIndicator circlePageIndicator;
    private OnContentShowListener onContentShowListener;


    public HomeTileBlock(Context context) {
        this(context, null);
    }

    /**
     * defStyle is not used; construction goes through the two-argument constructor.
     */
    public HomeTileBlock(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public HomeTileBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.view_home_tile_block, this, true);

        titleTextView = (CheckedTextView) v.findViewById(R.id.home_tile_block_title);
        tilePager = (ViewPager) v.findViewById(R.id.home_tile_block_pager);
        circlePageIndicator = (CirclePageIndicator) v.findViewById(R.id.home_tile_block_pager_indicator);

        // Starts collapsed with the title unchecked, so the first tap expands.
        hideContent();

        titleTextView.setOnClickListener(this);
    }

    public void setOnContentShowListener(OnContentShowListener onContentShowListener) {
        this.onContentShowListener = onContentShowListener;
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        this.tilePager.setAdapter(adapter);
        this.circlePageIndicator.setViewPager(this.tilePager);
    }

    public void hideContent() {
        titleTextView.setChecked(false);

        tilePager.setVisibility(View.GONE);
        circlePageIndicator.setVisibility(View.GONE);
    }

    public void showContent() {
        titleTextView.setChecked(true);

        tilePager.setVisibility(View.VISIBLE);

        // With one page or none, the indicator is hidden, but INVISIBLE keeps its space, so the
        // block height does not depend on the page count.
        if (tilePager.getAdapter().getCount() > 1) {
            circlePageIndicator.setVisibility(View.VISIBLE);
        } else {
            circlePageIndicator.setVisibility(View.INVISIBLE);
        }

        // Each expansion starts again at the first page.
        tilePager.setCurrentItem(0);
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
    }

    public void setTitleText(int titleResourceId) {
        titleTextView.setText(titleResourceId);
    }

    @Override
    public void onClick(View v) {
        // Taps on an already expanded block are ignored, so the listener fires once per expansion.
        if (v == titleTextView && !titleTextView.isChecked()) {
            showContent();

            if (onContentShowListener != null) {
                onContentShowListener.onContentShow(this);
            }
        }
    }
}
