/*
 * Binds PainHistoryFragment's list view and date-time format string from an inflated view. The
 * constructor throws if the list view with that id is missing. unbind clears only the list
 * reference and throws if called twice.
 */
package com.zalronor.android.healthmodule.pain;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class PainHistoryFragment_ViewBinding implements Unbinder {
  private PainHistoryFragment target;

  public PainHistoryFragment_ViewBinding(PainHistoryFragment target, View source) {
    this.target = target;

    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
    // The string is read once at bind time; unbind leaves it in place.
    target.dateTimeFormat = source.getContext().getResources().getString(R.string.zalronor_history_medium_date_time_format);
  }

  @Override
  public void unbind() {
    PainHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
  }
}
