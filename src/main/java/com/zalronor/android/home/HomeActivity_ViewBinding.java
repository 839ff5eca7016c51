/*
 * Binds three HomeActivity view fields to views found by id with Butter Knife, in addition to the
 * bindings made by SlidingMenuActivity_ViewBinding, and clears them again on unbind.
 * findRequiredViewAsType throws when a required id is missing from the searched view.
 */
package com.zalronor.android.home;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;

public class HomeActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sliderMenu = Utils.findRequiredViewAsType(source, R.id.list_slidermenu, "field 'sliderMenu'", ExpandableListView.class);
    target.wallButton = Utils.findRequiredViewAsType(source, R.id.wallButton, "field 'wallButton'", FloatingActionButton.class);
    target.featureHighlightPatternText = Utils.findRequiredViewAsType(source, R.id.feature_highlight_pattern, "field 'featureHighlightPatternText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderMenu = null;
    target.wallButton = null;
    target.featureHighlightPatternText = null;

    // This class's own fields are cleared before the superclass ones, the reverse of the
    // constructor, which binds the superclass first.
    super.unbind();
  }
}
