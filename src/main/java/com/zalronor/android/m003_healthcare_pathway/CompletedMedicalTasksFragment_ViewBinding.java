/*
 * Butter Knife binding that connects the fragment's view fields and its list click handler to
 * views in an inflated layout. The constructor finds each required view by id and casts it to the
 * field's type; a missing view makes the lookup fail. It then forwards list item clicks to the
 * fragment's onItemClick with the clicked position. Unbinding nulls the fields and detaches the
 * listener.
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

public class CompletedMedicalTasksFragment_ViewBinding implements Unbinder {
  private CompletedMedicalTasksFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been cleared.
   */
  private View completedTasksListView;

  public CompletedMedicalTasksFragment_ViewBinding(final CompletedMedicalTasksFragment target,
      View source) {
    this.target = target;

    View view;
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.recommended_medical_tasks_no_data, "field 'noDataLayout'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_information, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.completed_medical_tasks_list, "field 'completedTasksView' and method 'onItemClick'");
    target.completedTasksView = Utils.castView(view, R.id.completed_medical_tasks_list, "field 'completedTasksView'", ListView.class);
    completedTasksListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent view, row view and id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    CompletedMedicalTasksFragment target = this.target;
    // A second unbind is rejected, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.noDataText = null;
    target.completedTasksView = null;

    ((AdapterView<?>) completedTasksListView).setOnItemClickListener(null);
    completedTasksListView = null;
  }
}
