/*
 * Binds the history fragment's list view and date-time format string from a root view, and clears
 * the list view reference on unbind. The format string is read once at bind time and stays set
 * after unbind, and a second unbind throws.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class WeightHistoryFragment_ViewBinding implements Unbinder {
  private WeightHistoryFragment target;

  public WeightHistoryFragment_ViewBinding(WeightHistoryFragment target, View source) {
    this.target = target;

    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);

    Resources res = source.getContext().getResources();
    target.dateTimeFormat = res.getString(R.string.zalronor_history_medium_date_time_format);
  }

  @Override
  public void unbind() {
    WeightHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
  }
}
