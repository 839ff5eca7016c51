/*
 * Sets the activity's painTitle string from the pain_title resource when the binding is
 * constructed. No views are bound, so unbind has nothing to clear.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class PainDetailedActivity_ViewBinding implements Unbinder {
  public PainDetailedActivity_ViewBinding(PainDetailedActivity target) {
    // The activity serves as its own Context for the resource lookup.
    this(target, target);
  }

  @Deprecated
  public PainDetailedActivity_ViewBinding(PainDetailedActivity target, View source) {
    this(target, source.getContext());
  }

  public PainDetailedActivity_ViewBinding(PainDetailedActivity target, Context context) {
    target.painTitle = context.getResources().getString(R.string.pain_title);
  }

  @Override
  public void unbind() {

  }
}
