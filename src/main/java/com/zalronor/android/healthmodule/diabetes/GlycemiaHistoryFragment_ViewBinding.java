/*
 * Binds the list view into GlycemiaHistoryFragment.historyList. The constructor throws if the
 * layout lacks historyList or if that view is not a ListView, and unbind clears the field,
 * throwing if it is called a second time.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class GlycemiaHistoryFragment_ViewBinding implements Unbinder {
  private GlycemiaHistoryFragment target;

  public GlycemiaHistoryFragment_ViewBinding(GlycemiaHistoryFragment target, View source) {
    this.target = target;

    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
  }

  @Override
  public void unbind() {
    GlycemiaHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
  }
}
