/*
 * Binds the weight graph activity's views and two colors onto its fields, and later clears them.
 * The constructor looks up every view under a root view and casts it to the field's type, then
 * resolves the colors from that root's context. unbind() nulls the view fields and marks the
 * binding as spent, so it can run only once.
 */
package com.zalronor.android.healthmodule.weight;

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

public class WeightGraphModuleActivity_ViewBinding implements Unbinder {
  private WeightGraphModuleActivity target;

  public WeightGraphModuleActivity_ViewBinding(WeightGraphModuleActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public WeightGraphModuleActivity_ViewBinding(WeightGraphModuleActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the hierarchy or the
    // view is not of the given class, and the quoted text names the field in that error.
    target.weightPlot = Utils.findRequiredViewAsType(source, R.id.measurePlot, "field 'weightPlot'", MultitouchPlot.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
    target.timeScaleGroup = Utils.findRequiredViewAsType(source, R.id.timeScaleGroup, "field 'timeScaleGroup'", SegmentedGroup.class);
    target.dayScaleButton = Utils.findRequiredViewAsType(source, R.id.dayScaleButton, "field 'dayScaleButton'", RadioButton.class);
    target.weekScaleButton = Utils.findRequiredViewAsType(source, R.id.weekScaleButton, "field 'weekScaleButton'", RadioButton.class);
    target.monthScaleButton = Utils.findRequiredViewAsType(source, R.id.monthScaleButton, "field 'monthScaleButton'", RadioButton.class);
    target.yearScaleButton = Utils.findRequiredViewAsType(source, R.id.yearScaleButton, "field 'yearScaleButton'", RadioButton.class);
    Context context = source.getContext();
    target.zalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {
    WeightGraphModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail the check above; the two color fields are
    // plain ints and stay set.
    this.target = null;

    target.weightPlot = null;
    target.historyList = null;
    target.timeScaleGroup = null;
    target.dayScaleButton = null;
    target.weekScaleButton = null;
    target.monthScaleButton = null;
    target.yearScaleButton = null;
  }
}
