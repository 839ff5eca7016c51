/*
 * Binds the no-data layout, its text and the task list of a SurgeryRecommendedMedicalTasksFragment
 * from a root view, and routes taps on list rows to the fragment's onItemClick with the row
 * position. unbind clears the fields and detaches the click listener, so it must run once, after
 * the constructor and before the views are discarded.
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

public final class SurgeryRecommendedMedicalTasksFragment_ViewBinding implements Unbinder {
  private SurgeryRecommendedMedicalTasksFragment target;

  /**
   * Kept apart from target.taskList so that unbind can still reach the list and remove its
   * listener after the fragment's fields are nulled.
   */
  private View taskListView;

  public SurgeryRecommendedMedicalTasksFragment_ViewBinding(
      final SurgeryRecommendedMedicalTasksFragment target, View source) {
    this.target = target;

    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.recommended_medical_tasks_no_data, "field 'noDataLayout'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_information, "field 'noDataText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recommended_medical_tasks_list, "field 'taskList' and method 'onItemClick'");
    target.taskList = Utils.castView(view, R.id.recommended_medical_tasks_list, "field 'taskList'", ListView.class);
    taskListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the row position is passed on, and the clicked view and row id are dropped.
        target.onItemClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    SurgeryRecommendedMedicalTasksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.noDataText = null;
    target.taskList = null;

    ((AdapterView<?>) taskListView).setOnItemClickListener(null);
    taskListView = null;
  }
}
