/*
 * ButterKnife binding for TemperatureEditionActivity. The constructor looks up the fragment
 * container view and reads the white color from resources, and unbind clears the view reference
 * once.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class TemperatureEditionActivity_ViewBinding implements Unbinder {
  private TemperatureEditionActivity target;

  @UiThread
  public TemperatureEditionActivity_ViewBinding(TemperatureEditionActivity target) {
    // Without an explicit view, lookup starts from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureEditionActivity_ViewBinding(TemperatureEditionActivity target, View source) {
    this.target = target;

    target.editionFragmentContainer = Utils.findRequiredViewAsType(source, R.id.edition_fragment_container, "field 'editionFragmentContainer'", FrameLayout.class);

    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureEditionActivity target = this.target;
    // A second unbind throws, because the first one set the target to null. The color field is
    // left as it is, since it holds no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editionFragmentContainer = null;
  }
}
