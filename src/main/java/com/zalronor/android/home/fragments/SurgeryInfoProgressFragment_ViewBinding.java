/*
 * Looks up the fragment's progress bar, loading text, error message and retry button in an
 * inflated view and stores them in the fragment's fields; unbind clears those fields again.
 */
package com.zalronor.android.home.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class SurgeryInfoProgressFragment_ViewBinding implements Unbinder {
  private SurgeryInfoProgressFragment target;

  public SurgeryInfoProgressFragment_ViewBinding(SurgeryInfoProgressFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.home_surgery_service_progress, "field 'progressBar'", ProgressBar.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.home_surgery_service_loading, "field 'loadingText'", TextView.class);
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.home_surgery_service_error_message, "field 'errorMessageText'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.home_surgery_service_retry, "field 'retryButton'", Button.class);
  }

  @Override
  public void unbind() {
    SurgeryInfoProgressFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.loadingText = null;
    target.errorMessageText = null;
    target.retryButton = null;
  }
}
