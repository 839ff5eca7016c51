/*
 * Binds the fragment container view and the White color resource into a BiologyEditionActivity.
 * unbind later drops the view reference.
 */
package com.zalronor.android.healthmodule.biology;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class BiologyEditionActivity_ViewBinding implements Unbinder {
  private BiologyEditionActivity target;

  public BiologyEditionActivity_ViewBinding(BiologyEditionActivity target) {
    // Searches the whole window decor view, so the container can be anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BiologyEditionActivity_ViewBinding(BiologyEditionActivity target, View source) {
    this.target = target;

    // The required lookup throws if no view has this id or the view is not a FrameLayout.
    target.editionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.edition_fragment_container, "field 'editionFragmentContainer'", FrameLayout.class);

    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.White);
  }

  @Override
  public void unbind() {
    BiologyEditionActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared. The color is a plain int and holds no view.
    target.editionFragmentContainer = null;
  }
}
