/*
 * Binds an InsulinDosesOfTheDay to a view tree: the detail block is looked up as a required view,
 * and both insulin-type labels are read once from the source view's resources at bind time.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;

public class GlycemiaDataBoardFragment$InsulinDosesOfTheDay_ViewBinding implements Unbinder {
  private GlycemiaDataBoardFragment.InsulinDosesOfTheDay target;

  public GlycemiaDataBoardFragment$InsulinDosesOfTheDay_ViewBinding(GlycemiaDataBoardFragment.InsulinDosesOfTheDay target,
      View source) {
    this.target = target;

    target.block = Utils.findRequiredViewAsType(source, R.id.insulin_doses_of_the_day, "field 'block'", AdvisorDetailedBlock.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.longInsulinType = res.getString(R.string.glycemia_long_insulin_type);
    target.shortInsulinType = res.getString(R.string.glycemia_short_insulin_type);
  }

  /**
   * Only the view field is cleared; the two label strings stay on the target after unbind, and a
   * second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    GlycemiaDataBoardFragment.InsulinDosesOfTheDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.block = null;
  }
}
