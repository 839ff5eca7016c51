/*
 * ButterKnife binding that finds the list and the empty view by id and stores them in the
 * activity's fields, then clears those fields again on unbind.
 */
package com.zalronor.android.m002_data_sources.ble;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class BleScanningActivity_ViewBinding implements Unbinder {
  private BleScanningActivity target;

  @UiThread
  public BleScanningActivity_ViewBinding(BleScanningActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleScanningActivity_ViewBinding(BleScanningActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout.
    target.scanningList = Utils.findRequiredViewAsType(source, R.id.scanningList, "field 'scanningList'", ListView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.no_data, "field 'noDataView'");
  }

  @Override
  public void unbind() {
    BleScanningActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanningList = null;
    target.noDataView = null;
  }
}
