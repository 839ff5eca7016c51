/*
 * Binds three views found under the given root view into fields of a
 * SurgeryCompletedTasksFragment, and clears them again in unbind. The constructor does every
 * lookup at once, so the root must already hold the layout, and a missing id or wrong view type
 * fails there with the quoted field name. Call unbind once, before the views are dropped.
 */
package com.zalronor.android.m003_healthcare_pathway;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public final class SurgeryCompletedTasksFragment_ViewBinding implements Unbinder {
  private SurgeryCompletedTasksFragment target;

  public SurgeryCompletedTasksFragment_ViewBinding(SurgeryCompletedTasksFragment target, View source) {
    this.target = target;

    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.recommended_medical_tasks_no_data, "field 'noDataLayout'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_information, "field 'noDataText'", TextView.class);
    target.completedTasksView = Utils.findRequiredViewAsType(source, R.id.completed_medical_tasks_list, "field 'completedTasksView'", ListView.class);
  }

  @Override
  public void unbind() {
    SurgeryCompletedTasksFragment target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.noDataText = null;
    target.completedTasksView = null;
  }
}
