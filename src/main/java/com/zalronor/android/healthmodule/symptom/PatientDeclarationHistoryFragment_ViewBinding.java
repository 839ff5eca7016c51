/*
 * Looks up the history fragment's five bound views by id in the inflated layout and assigns them
 * to its fields, and unbind clears those fields again. Unlike the edition binding it installs no
 * listeners, since the fragment sets its own click listeners in onViewCreated.
 */
package com.zalronor.android.healthmodule.symptom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;

public class PatientDeclarationHistoryFragment_ViewBinding implements Unbinder {
  private PatientDeclarationHistoryFragment target;

  public PatientDeclarationHistoryFragment_ViewBinding(PatientDeclarationHistoryFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout mismatch fails at bind time.
    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.symptom_history_no_data, "field 'noDataView'", ViewGroup.class);
    target.noDataViewImage = Utils.findRequiredViewAsType(source, R.id.symptom_history_no_data_image, "field 'noDataViewImage'", ImageView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.symptom_add, "field 'addButton'", FloatingActionButton.class);
    target.symptomsSyncStatus = Utils.findRequiredViewAsType(source, R.id.symptomsSyncStatus, "field 'symptomsSyncStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientDeclarationHistoryFragment target = this.target;
    // A second unbind fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment keeps no reference to a destroyed
    // view hierarchy.
    target.historyList = null;
    target.noDataView = null;
    target.noDataViewImage = null;
    target.addButton = null;
    target.symptomsSyncStatus = null;
  }
}
