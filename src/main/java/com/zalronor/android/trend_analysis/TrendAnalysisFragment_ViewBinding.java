/*
 * Binds TrendAnalysisFragment's analysisContainer to the LinearLayout with id analysisContainer
 * for ButterKnife, and clears the field again on unbind.
 */
package com.zalronor.android.trend_analysis;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class TrendAnalysisFragment_ViewBinding implements Unbinder {
  private TrendAnalysisFragment target;

  public TrendAnalysisFragment_ViewBinding(TrendAnalysisFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or is not a LinearLayout, and the
    // quoted text names the field in that error.
    target.analysisContainer = Utils.findRequiredViewAsType(source, R.id.analysisContainer,
        "field 'analysisContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrendAnalysisFragment target = this.target;
    // Because the first unbind nulls the target, a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analysisContainer = null;
  }
}
