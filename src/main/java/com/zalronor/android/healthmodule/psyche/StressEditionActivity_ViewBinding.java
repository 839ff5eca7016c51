/*
 * Uses Butter Knife to bind StressEditionActivity: the constructors look up the required fragment
 * container frame and resolve the white color from the source view's context, and unbind releases
 * the view reference once.
 */
package com.zalronor.android.healthmodule.psyche;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class StressEditionActivity_ViewBinding implements Unbinder {
  private StressEditionActivity target;

  @UiThread
  public StressEditionActivity_ViewBinding(StressEditionActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StressEditionActivity_ViewBinding(StressEditionActivity target, View source) {
    this.target = target;

    target.editionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.edition_fragment_container, "field 'editionFragmentContainer'", FrameLayout.class);
    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
  }

  @Override
  @CallSuper
  public void unbind() {
    StressEditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // whiteColor is a primitive and keeps its value; only the view reference is released.
    target.editionFragmentContainer = null;
  }
}
