/*
 * Connects the activity's annotated fields to its layout. The constructor finds the fragment
 * container and resolves the white color, and unbind releases the view reference.
 */
package com.zalronor.android.healthmodule.symptom;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class PatientDeclarationEditionActivity_ViewBinding implements Unbinder {
  private PatientDeclarationEditionActivity target;

  @UiThread
  public PatientDeclarationEditionActivity_ViewBinding(
      PatientDeclarationEditionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDeclarationEditionActivity_ViewBinding(
      PatientDeclarationEditionActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout.
    target.singleFragmentContainer = Utils.findRequiredViewAsType(source, R.id.single_fragment_container, "field 'singleFragmentContainer'", FrameLayout.class);
    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDeclarationEditionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared; the color int holds no view reference.
    target.singleFragmentContainer = null;
  }
}
