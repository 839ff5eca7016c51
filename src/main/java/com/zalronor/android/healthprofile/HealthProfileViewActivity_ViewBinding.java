/*
 * Binds HealthProfileViewActivity's resources on top of the sliding-menu bindings. The
 * one-argument constructor uses the window's decor view as its source. The two-argument one lets
 * the superclass bind first, then sets the title string that getActionBarTitle returns.
 */
package com.zalronor.android.healthprofile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;

public class HealthProfileViewActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  public HealthProfileViewActivity_ViewBinding(HealthProfileViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthProfileViewActivity_ViewBinding(HealthProfileViewActivity target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.rootActionBarHealthProfileTitle = res.getString(R.string.root_action_bar_health_profile_title);
  }
}
