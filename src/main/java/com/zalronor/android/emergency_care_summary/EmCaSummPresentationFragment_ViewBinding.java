/*
 * Binds the fragment's list view from its inflated layout and releases it. The constructor looks
 * up the required view by id and fails if it is missing or is not a ListView. unbind nulls the
 * view and throws if called a second time.
 */
package com.zalronor.android.emergency_care_summary;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class EmCaSummPresentationFragment_ViewBinding implements Unbinder {
  private EmCaSummPresentationFragment target;

  public EmCaSummPresentationFragment_ViewBinding(EmCaSummPresentationFragment target,
      View source) {
    this.target = target;

    target.ecmaSumListView = Utils.findRequiredViewAsType(source, R.id.emcasumm_list_view, "field 'ecmaSumListView'", ListView.class);
  }

  @Override
  public void unbind() {
    EmCaSummPresentationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ecmaSumListView = null;
  }
}
