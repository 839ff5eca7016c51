/*
 * ButterKnife binding that finds the R.id.scroll view in the source view as an ObservableListView
 * and stores it in the fragment's relatedModuleList field. unbind clears that field and the
 * target, and a second call to unbind throws IllegalStateException.
 */
package com.zalronor.android.healthmodule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.zalronor.android.R;

public class RelatedModulesFragment_ViewBinding implements Unbinder {
  private RelatedModulesFragment target;

  public RelatedModulesFragment_ViewBinding(RelatedModulesFragment target, View source) {
    this.target = target;

    target.relatedModuleList = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'relatedModuleList'", ObservableListView.class);
  }

  @Override
  public void unbind() {
    RelatedModulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatedModuleList = null;
  }
}
