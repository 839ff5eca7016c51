/*
 * Resolves the White color resource into the activity's whiteColor field. Both other constructors
 * delegate to the Context overload, and the first one uses the activity itself as the Context.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class GlycemiaEditionActivity_ViewBinding implements Unbinder {
  public GlycemiaEditionActivity_ViewBinding(GlycemiaEditionActivity target) {
    this(target, target);
  }

  @Deprecated
  public GlycemiaEditionActivity_ViewBinding(GlycemiaEditionActivity target, View source) {
    this(target, source.getContext());
  }

  public GlycemiaEditionActivity_ViewBinding(GlycemiaEditionActivity target, Context context) {
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  /**
   * Nothing needs releasing, because only an int color is bound and no view references are kept.
   */
  @Override
  public void unbind() {
  }
}
