/*
 * Finds the activity's list view by id and stores it in the activity's informationItemList field,
 * then clears that reference again on unbind.
 */
package com.zalronor.android.healthmodule.surgery;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class SurgeryGuideActivity_ViewBinding implements Unbinder {
  private SurgeryGuideActivity target;

  public SurgeryGuideActivity_ViewBinding(SurgeryGuideActivity target) {
    // With no view given, the search runs in the window's decor view, so the content view must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SurgeryGuideActivity_ViewBinding(SurgeryGuideActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a ListView; the quoted label names the
    // field in that error message.
    target.informationItemList = Utils.findRequiredViewAsType(source, R.id.informationItemList, "field 'informationItemList'", ListView.class);
  }

  @Override
  public void unbind() {
    SurgeryGuideActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationItemList = null;
  }
}
