/*
 * Binds DiabetesTrendActivity's views through the inherited SimpleShellActivity binding, then
 * fills the activity's title field from a string resource.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SimpleShellActivity_ViewBinding;

public class DiabetesTrendActivity_ViewBinding extends SimpleShellActivity_ViewBinding {

  public DiabetesTrendActivity_ViewBinding(DiabetesTrendActivity target) {
    // Uses the window's decor view as the root, so the binding covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public DiabetesTrendActivity_ViewBinding(DiabetesTrendActivity target, View source) {
    super(target, source);

    // The title is read through the source view's context, so it follows that context's resource
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.trend_diabetes_analysis_title);
  }

}
