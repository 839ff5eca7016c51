/*
 * Connects AdvisorPainFragment's bound fields to views in an inflated layout. The constructor
 * looks up each id and assigns the typed view to the fragment's field, and unbind clears those
 * fields again. The binding keeps a reference to the fragment until unbind, which may be called
 * only once.
 */
package com.zalronor.android.healthmodule.pain;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorPainSyntheticBlock;
import com.zalronor.android.common.ui.views.AdvisorSectionView;
import com.zalronor.android.common.ui.views.PainDashboardView;

public class AdvisorPainFragment_ViewBinding implements Unbinder {
  private AdvisorPainFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or if
   * the view has another type, so the layout must contain all nine views.
   */
  public AdvisorPainFragment_ViewBinding(AdvisorPainFragment target, View source) {
    this.target = target;

    target.saveButton = Utils.findRequiredViewAsType(source, R.id.advisors_pain_save, "field 'saveButton'", Button.class);
    target.painHeaderBlockView = Utils.findRequiredViewAsType(source, R.id.pain_header_block, "field 'painHeaderBlockView'", PainHeaderBlockView.class);
    target.painLastEntryMaxSection = Utils.findRequiredViewAsType(source, R.id.pain_last_entry_max_analysis, "field 'painLastEntryMaxSection'", AdvisorSectionView.class);
    target.painDashboardView = Utils.findRequiredViewAsType(source, R.id.pain_dashboard_view, "field 'painDashboardView'", PainDashboardView.class);
    target.addValueButton = Utils.findRequiredViewAsType(source, R.id.pain_add_value, "field 'addValueButton'", FloatingActionButton.class);
    target.painPointsTrendBlock = Utils.findRequiredViewAsType(source, R.id.pain_points_trend_block, "field 'painPointsTrendBlock'", AdvisorSectionView.class);
    target.advisorMonthPainSyntheticBlock = Utils.findRequiredViewAsType(source, R.id.pain_month_synthetic_block, "field 'advisorMonthPainSyntheticBlock'", AdvisorPainSyntheticBlock.class);
    target.advisorWeekPainSyntheticBlock = Utils.findRequiredViewAsType(source, R.id.pain_week_synthetic_block, "field 'advisorWeekPainSyntheticBlock'", AdvisorPainSyntheticBlock.class);
    target.advisorDayPainSyntheticBlock = Utils.findRequiredViewAsType(source, R.id.pain_day_synthetic_block, "field 'advisorDayPainSyntheticBlock'", AdvisorPainSyntheticBlock.class);
  }

  /**
   * Clearing target first makes a second call throw; the fields are set to null so the fragment
   * keeps no references to the views.
   */
  @Override
  public void unbind() {
    AdvisorPainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.painHeaderBlockView = null;
    target.painLastEntryMaxSection = null;
    target.painDashboardView = null;
    target.addValueButton = null;
    target.painPointsTrendBlock = null;
    target.advisorMonthPainSyntheticBlock = null;
    target.advisorWeekPainSyntheticBlock = null;
    target.advisorDayPainSyntheticBlock = null;
  }
}
