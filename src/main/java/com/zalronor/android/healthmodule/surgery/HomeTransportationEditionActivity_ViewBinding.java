/*
 * Binds the activity's single fragment container FrameLayout from a view hierarchy and clears it
 * again on unbind, following Butter Knife's Unbinder contract.
 */
package com.zalronor.android.healthmodule.surgery;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class HomeTransportationEditionActivity_ViewBinding implements Unbinder {
  private HomeTransportationEditionActivity target;

  public HomeTransportationEditionActivity_ViewBinding(HomeTransportationEditionActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTransportationEditionActivity_ViewBinding(HomeTransportationEditionActivity target,
      View source) {
    this.target = target;

    target.singleFragmentContainer = Utils.findRequiredViewAsType(source, R.id.single_fragment_container, "field 'singleFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeTransportationEditionActivity target = this.target;
    // A second unbind throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleFragmentContainer = null;
  }
}
