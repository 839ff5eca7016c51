/*
 * Connects the activity's view fields and colour ints to its window. ButterKnife.bind(this) in
 * onCreate ends up in this class. The one-argument constructor searches from the window's decor
 * view. findRequiredViewAsType throws when an id is missing or its view has a different type.
 * unbind nulls the six view fields once and throws on a second call. The two colour ints are
 * resolved through ContextCompat and are left as they are.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.MultitouchPlot;

import info.hoang8f.android.segmented.SegmentedGroup;

public class StressGraphModuleActivity_ViewBinding implements Unbinder {
  private StressGraphModuleActivity target;

  public StressGraphModuleActivity_ViewBinding(StressGraphModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StressGraphModuleActivity_ViewBinding(StressGraphModuleActivity target, View source) {
    this.target = target;

    target.stressPlot = Utils.findRequiredViewAsType(source, R.id.measurePlot, "field 'stressPlot'", MultitouchPlot.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
    target.timeScaleGroup = Utils.findRequiredViewAsType(source, R.id.timeScaleGroup, "field 'timeScaleGroup'", SegmentedGroup.class);
    target.weekScaleButton = Utils.findRequiredViewAsType(source, R.id.weekScaleButton, "field 'weekScaleButton'", RadioButton.class);
    target.monthScaleButton = Utils.findRequiredViewAsType(source, R.id.monthScaleButton, "field 'monthScaleButton'", RadioButton.class);
    target.yearScaleButton = Utils.findRequiredViewAsType(source, R.id.yearScaleButton, "field 'yearScaleButton'", RadioButton.class);

    Context context = source.getContext();
    target.zalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {
    StressGraphModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stressPlot = null;
    target.historyList = null;
    target.timeScaleGroup = null;
    target.weekScaleButton = null;
    target.monthScaleButton = null;
    target.yearScaleButton = null;
  }
}
