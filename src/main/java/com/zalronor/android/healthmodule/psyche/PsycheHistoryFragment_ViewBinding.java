/*
 * Sets the fragment's historyList to the ListView with that id found under the given view, failing
 * if the view is missing or is not a ListView. unbind clears the field, and a second unbind
 * throws.
 */
package com.zalronor.android.healthmodule.psyche;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class PsycheHistoryFragment_ViewBinding implements Unbinder {
  private PsycheHistoryFragment target;

  public PsycheHistoryFragment_ViewBinding(PsycheHistoryFragment target, View source) {
    this.target = target;

    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
  }

  @Override
  public void unbind() {
    PsycheHistoryFragment target = this.target;
    // target is nulled below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
  }
}
