/*
 * Binds the fragment's layout views to its fields and forwards list item clicks to it. The
 * constructor looks up the empty-state layout, its text view and the list inside source, then
 * attaches a click listener to the list. unbind() nulls those fields and detaches the listener.
 * Each binding can be unbound once; a second unbind() throws IllegalStateException.
 */
package com.zalronor.android.m003_healthcare_pathway;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class RecommendedMedicalTasksFragment_ViewBinding implements Unbinder {
  private RecommendedMedicalTasksFragment target;

  /**
   * Keeps its own reference to the list, because unbind clears target.taskList but still needs the
   * view to remove the click listener.
   */
  private View view7f090414;

  public RecommendedMedicalTasksFragment_ViewBinding(final RecommendedMedicalTasksFragment target,
      View source) {
    this.target = target;

    View view;
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.recommended_medical_tasks_no_data, "field 'noDataLayout'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_information, "field 'noDataText'", TextView.class);
    // The description string names both the field and the click method, so a missing view is
    // reported against both bindings.
    view = Utils.findRequiredView(source, R.id.recommended_medical_tasks_list, "field 'taskList' and method 'onItemClick'");
    target.taskList = Utils.castView(view, R.id.recommended_medical_tasks_list, "field 'taskList'", ListView.class);
    view7f090414 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position p2 reaches the fragment; the parent, the row view and the row
        // id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendedMedicalTasksFragment target = this.target;
    // target doubles as the "still bound" flag: once it is null, the fields have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.noDataText = null;
    target.taskList = null;

    ((AdapterView<?>) view7f090414).setOnItemClickListener(null);
    view7f090414 = null;
  }
}
