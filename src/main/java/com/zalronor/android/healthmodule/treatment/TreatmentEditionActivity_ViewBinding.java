/*
 * Binds TreatmentEditionActivity's fragment container and resolves the White color resource into
 * an int field. The one-argument constructor uses the window's decor view as the lookup root, and
 * unbind releases only the container.
 */
package com.zalronor.android.healthmodule.treatment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class TreatmentEditionActivity_ViewBinding implements Unbinder {
  private TreatmentEditionActivity target;

  public TreatmentEditionActivity_ViewBinding(TreatmentEditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TreatmentEditionActivity_ViewBinding(TreatmentEditionActivity target, View source) {
    this.target = target;

    target.singleFragmentContainer = Utils.findRequiredViewAsType(source, R.id.single_fragment_container, "field 'singleFragmentContainer'", FrameLayout.class);
    // The color is read once, through ContextCompat with the view's context, and copied into the
    // int field.
    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
  }

  @Override
  public void unbind() {
    TreatmentEditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // whiteColor is a primitive copy of the color and refers to no view, so it is left as is.
    target.singleFragmentContainer = null;
  }
}
