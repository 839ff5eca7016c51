/*
 * Binds EmCaSummActivity's views and resources: the constructor looks up the language spinner and
 * reads the title string, and unbind clears the view reference once.
 */
package com.zalronor.android.emergency_care_summary;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class EmCaSummActivity_ViewBinding implements Unbinder {
  private EmCaSummActivity target;

  public EmCaSummActivity_ViewBinding(EmCaSummActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EmCaSummActivity_ViewBinding(EmCaSummActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view is not a Spinner.
    target.languageSpinner = Utils.findRequiredViewAsType(source, R.id.language_spinner, "field 'languageSpinner'", Spinner.class);
    Context context = source.getContext();
    target.emergencyCareSummaryTitleText = context.getResources().getString(R.string.sliding_menu_emergency_care_summary);
  }

  @Override
  public void unbind() {
    EmCaSummActivity target = this.target;
    // A second unbind throws; the title string is left in place because it holds no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageSpinner = null;
  }
}
