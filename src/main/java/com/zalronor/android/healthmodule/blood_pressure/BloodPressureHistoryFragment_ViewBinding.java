/*
 * Binds the historyList field of a BloodPressureHistoryFragment to the ListView with id
 * historyList in the given view, and unbind clears that field.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class BloodPressureHistoryFragment_ViewBinding implements Unbinder {
  private BloodPressureHistoryFragment target;

  public BloodPressureHistoryFragment_ViewBinding(BloodPressureHistoryFragment target,
      View source) {
    this.target = target;

    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
  }

  @Override
  public void unbind() {
    BloodPressureHistoryFragment target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
  }
}
