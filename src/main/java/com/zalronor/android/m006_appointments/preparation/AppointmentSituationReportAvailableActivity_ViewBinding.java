/*
 * Wires the activity's download view to onFileDownloadClick and removes that wiring again in
 * unbind. One constructor searches the window's decor view, and the other searches a root view the
 * caller supplies. unbind clears both the target and the listener so the view no longer reaches
 * the activity.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class AppointmentSituationReportAvailableActivity_ViewBinding implements Unbinder {
  private AppointmentSituationReportAvailableActivity target;

  /**
   * Keeps the download view so unbind can detach its listener.
   */
  private View view2131297412;

  public AppointmentSituationReportAvailableActivity_ViewBinding(
      AppointmentSituationReportAvailableActivity target) {
    // Reads the decor view, so it only finds the download view once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentSituationReportAvailableActivity_ViewBinding(
      final AppointmentSituationReportAvailableActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.situation_report_available_download, "method 'onFileDownloadClick'");
    view2131297412 = view;
    // The debouncing listener filters out repeated clicks in quick succession, so a double tap
    // does not start the download screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileDownloadClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the last reference from the view back to the activity.
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
  }
}
