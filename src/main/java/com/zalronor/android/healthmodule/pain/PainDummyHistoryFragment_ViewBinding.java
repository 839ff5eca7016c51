/*
 * Binds historyList from the inflated view when the binding is constructed and sets it back to
 * null on unbind.
 */
package com.zalronor.android.healthmodule.pain;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class PainDummyHistoryFragment_ViewBinding implements Unbinder {
  private PainDummyHistoryFragment target;

  public PainDummyHistoryFragment_ViewBinding(PainDummyHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view has no child with this id or the child is not a
    // ListView.
    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
  }

  @Override
  public void unbind() {
    PainDummyHistoryFragment target = this.target;
    // Because target is nulled below, a second unbind call throws here instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
  }
}
