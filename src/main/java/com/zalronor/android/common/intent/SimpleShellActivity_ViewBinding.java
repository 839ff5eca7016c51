/*
 * Connects a SimpleShellActivity's singleFragmentContainer to the FrameLayout with id
 * single_fragment_container and later clears it. The one-argument constructor searches the
 * window's decor view. unbind nulls both the field and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.zalronor.android.common.intent;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class SimpleShellActivity_ViewBinding implements Unbinder {
  private SimpleShellActivity target;

  public SimpleShellActivity_ViewBinding(SimpleShellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleShellActivity_ViewBinding(SimpleShellActivity target, View source) {
    this.target = target;

    target.singleFragmentContainer = Utils.findRequiredViewAsType(source, R.id.single_fragment_container, "field 'singleFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SimpleShellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleFragmentContainer = null;
  }
}
