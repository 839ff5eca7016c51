/*
 * Binds the fragment's measure ListView from the given root view and clears it on unbind. The
 * lookup throws if the id is missing or the view is not a ListView, and unbind can run only once
 * per binding.
 */
package com.zalronor.android.healthmodule.biology;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class BiologyMeasureListFragment_ViewBinding implements Unbinder {
  private BiologyMeasureListFragment target;

  public BiologyMeasureListFragment_ViewBinding(BiologyMeasureListFragment target,
      View source) {
    this.target = target;

    target.measureList = Utils.findRequiredViewAsType(source, R.id.biology_measure_list, "field 'measureList'", ListView.class);
  }

  @Override
  public void unbind() {
    BiologyMeasureListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measureList = null;
  }
}
