/*
 * Binds the no-history text and the history list of a MeasureHistoryFragment from a source view.
 * unbind() nulls both fields and the stored target, so a second unbind() throws.
 */
package com.zalronor.android.measure_portal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class MeasureHistoryFragment_ViewBinding implements Unbinder {
  private MeasureHistoryFragment target;

  public MeasureHistoryFragment_ViewBinding(MeasureHistoryFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the source view or has another type; the quoted field name
    // is used in that error message.
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history_text, "field 'noHistory'", TextView.class);
    target.portalHistoryListView = Utils.findRequiredViewAsType(source, R.id.portal_history_list_view, "field 'portalHistoryListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MeasureHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noHistory = null;
    target.portalHistoryListView = null;
  }
}
