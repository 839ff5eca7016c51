/*
 * Looks up the quit button, connection button, pager and page indicator by id and stores them in
 * TutorialActivity's fields; unbind clears them again.
 */
package com.zalronor.android.tutorial;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set. A missing or
    // wrongly typed view makes findRequiredViewAsType throw, with the quoted field name in its
    // message.
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.quitButton = Utils.findRequiredViewAsType(source, R.id.tutorial_quit, "field 'quitButton'", Button.class);
    target.connectionButton = Utils.findRequiredViewAsType(source, R.id.tutorial_connection, "field 'connectionButton'", Button.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing. Target is
    // cleared before the fields so that this check works on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quitButton = null;
    target.connectionButton = null;
    target.mPager = null;
    target.circlePageIndicator = null;
  }
}
