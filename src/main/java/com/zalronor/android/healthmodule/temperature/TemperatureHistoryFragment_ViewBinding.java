/*
 * Binds the fragment's history list view and date-time format string from the inflated root;
 * unbind clears only the list field and may be called once.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class TemperatureHistoryFragment_ViewBinding implements Unbinder {
  private TemperatureHistoryFragment target;

  public TemperatureHistoryFragment_ViewBinding(TemperatureHistoryFragment target, View source) {
    this.target = target;

    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ListView.class);
    Resources res = source.getContext().getResources();
    target.dateTimeFormat = res.getString(R.string.zalronor_history_medium_date_time_format);
  }

  @Override
  public void unbind() {
    TemperatureHistoryFragment target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyList = null;
  }
}
