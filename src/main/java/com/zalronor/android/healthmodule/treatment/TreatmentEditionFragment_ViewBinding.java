/*
 * Looks up the required treatment_list view and stores it in the fragment's field, then clears
 * that field when unbind is called. A second unbind throws, because the target reference is
 * cleared after the first call.
 */
package com.zalronor.android.healthmodule.treatment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class TreatmentEditionFragment_ViewBinding implements Unbinder {
  private TreatmentEditionFragment target;

  public TreatmentEditionFragment_ViewBinding(TreatmentEditionFragment target, View source) {
    this.target = target;

    // Throws if the layout has no treatment_list view or if that view is not a ListView.
    target.treatmentList = Utils.findRequiredViewAsType(source, R.id.treatment_list, "field 'treatmentList'", ListView.class);
  }

  @Override
  public void unbind() {
    TreatmentEditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.treatmentList = null;
  }
}
