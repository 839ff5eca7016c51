/*
 * Binds the image view and two text views of a tutorial page into TutorialPageFragment's fields
 * from a given root view, and nulls them on unbind.
 */
package com.zalronor.android.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class TutorialPageFragment_ViewBinding implements Unbinder {
  private TutorialPageFragment target;

  /**
   * The fields must be bound before TutorialPageFragment.onViewCreated uses them; otherwise
   * setImageResource and setText are called on null.
   */
  public TutorialPageFragment_ViewBinding(TutorialPageFragment target, View source) {
    this.target = target;

    target.pageImage = Utils.findRequiredViewAsType(source, R.id.tutorialImage, "field 'pageImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tutorialTitle, "field 'titleText'", TextView.class);
    target.textText = Utils.findRequiredViewAsType(source, R.id.tutorialText, "field 'textText'", TextView.class);
  }

  @Override
  public void unbind() {
    TutorialPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageImage = null;
    target.titleText = null;
    target.textText = null;
  }
}
