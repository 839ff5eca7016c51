/*
 * Binds six views from a BiologyHistoryListFragment's layout to its fields, and clears them again.
 * The constructor looks up each view by id under the given root and assigns it to the fragment.
 * unbind nulls every field and the stored target, so it can run only once per binding.
 */
package com.zalronor.android.healthmodule.biology;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;

public class BiologyHistoryListFragment_ViewBinding implements Unbinder {
  private BiologyHistoryListFragment target;

  public BiologyHistoryListFragment_ViewBinding(BiologyHistoryListFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: it throws if the id is not found under source, and the AsType
    // variant also casts to the given class; the quoted field name appears in that error message.
    target.referenceValues = Utils.findRequiredViewAsType(source, R.id.reference_values, "field 'referenceValues'", TextView.class);
    target.referenceValuesNotice = Utils.findRequiredViewAsType(source, R.id.reference_values_notice, "field 'referenceValuesNotice'", TextView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
    target.biologyAddButton = Utils.findRequiredViewAsType(source, R.id.biology_add_value, "field 'biologyAddButton'", FloatingActionButton.class);
    // noDataView is bound as a plain View with no cast, so any widget type with this id fits.
    target.noDataView = Utils.findRequiredView(source, R.id.no_data, "field 'noDataView'");
    target.noDataInformation = Utils.findRequiredViewAsType(source, R.id.no_data_information, "field 'noDataInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    BiologyHistoryListFragment target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields before a new binding sees null.
    target.referenceValues = null;
    target.referenceValuesNotice = null;
    target.historyList = null;
    target.biologyAddButton = null;
    target.noDataView = null;
    target.noDataInformation = null;
  }
}
