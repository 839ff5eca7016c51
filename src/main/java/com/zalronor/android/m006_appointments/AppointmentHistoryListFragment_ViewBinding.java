/*
 * Binds an AppointmentHistoryListFragment to its views with ButterKnife. The constructor looks up
 * the list and the empty-data view in the source view, stores them on the fragment and sends list
 * item clicks to the fragment's onItemClick. unbind undoes this once: it clears the fragment
 * fields and removes the click listener.
 */
package com.zalronor.android.m006_appointments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public final class AppointmentHistoryListFragment_ViewBinding implements Unbinder {
  private AppointmentHistoryListFragment target;

  private View view7f0900cf;

  public AppointmentHistoryListFragment_ViewBinding(final AppointmentHistoryListFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.appointment_history_list, "field 'appointmentHistoryList' and method 'onItemClick'");
    target.appointmentHistoryList = Utils.castView(view, R.id.appointment_history_list, "field 'appointmentHistoryList'", ListView.class);
    // The list view is kept here so that unbind can still remove the click listener after the
    // fragment's own field has been cleared.
    view7f0900cf = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is passed on; the view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.noDataView = Utils.findRequiredView(source, R.id.noDataView_appointment_history, "field 'noDataView'");
  }

  @Override
  public void unbind() {
    AppointmentHistoryListFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentHistoryList = null;
    target.noDataView = null;

    ((AdapterView<?>) view7f0900cf).setOnItemClickListener(null);
    view7f0900cf = null;
  }
}
