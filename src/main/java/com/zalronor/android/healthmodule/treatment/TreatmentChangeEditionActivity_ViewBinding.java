/*
 * Binds the activity's FrameLayout and its white color from the view tree, and clears the view
 * reference on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.zalronor.android.healthmodule.treatment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class TreatmentChangeEditionActivity_ViewBinding implements Unbinder {
  private TreatmentChangeEditionActivity target;

  @UiThread
  public TreatmentChangeEditionActivity_ViewBinding(TreatmentChangeEditionActivity target) {
    // The decor view is the search root, so the layout must be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreatmentChangeEditionActivity_ViewBinding(TreatmentChangeEditionActivity target,
      View source) {
    this.target = target;

    // Throws if no FrameLayout with this id exists under source, instead of leaving the field
    // null.
    target.singleFragmentContainer = Utils.findRequiredViewAsType(source, R.id.single_fragment_container, "field 'singleFragmentContainer'", FrameLayout.class);
    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
  }

  @Override
  public void unbind() {
    TreatmentChangeEditionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared; the color is a primitive int and keeps its value.
    target.singleFragmentContainer = null;
  }
}
