/*
 * Sets the activity's whiteColor field from the White color resource through ContextCompat, using
 * the given context. Both other constructors pass a context on: the activity itself, or the source
 * view's context. No views are bound, so unbind has nothing to release.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class PainEditionActivity_ViewBinding implements Unbinder {
  public PainEditionActivity_ViewBinding(PainEditionActivity target) {
    this(target, target);
  }

  /**
   * @deprecated Use {@link #PainEditionActivity_ViewBinding(PainEditionActivity, Context)} for a
   * more efficient view lookup.
   */
  @Deprecated
  public PainEditionActivity_ViewBinding(PainEditionActivity target, View source) {
    this(target, source.getContext());
  }

  public PainEditionActivity_ViewBinding(PainEditionActivity target, Context context) {
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {
  }
}
