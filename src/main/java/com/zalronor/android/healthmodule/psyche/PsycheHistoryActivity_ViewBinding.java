/*
 * Binds PsycheHistoryActivity's frame container and white colour from its layout and resources,
 * and clears the container on unbind.
 */
package com.zalronor.android.healthmodule.psyche;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class PsycheHistoryActivity_ViewBinding implements Unbinder {
  private PsycheHistoryActivity target;

  public PsycheHistoryActivity_ViewBinding(PsycheHistoryActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PsycheHistoryActivity_ViewBinding(PsycheHistoryActivity target, View source) {
    this.target = target;

    target.singleFragmentContainer = Utils.findRequiredViewAsType(source, R.id.single_fragment_container, "field 'singleFragmentContainer'", FrameLayout.class);
    // The colour is resolved once from the source view's context and copied into an int field.
    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
  }

  @Override
  public void unbind() {
    PsycheHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // whiteColor is a primitive int, so only the view field is nulled.
    target.singleFragmentContainer = null;
  }
}
