/*
 * Connects FacetCollectionFragment's closeButton and facetGrid to views found under the given
 * root, failing if either id is missing or has the wrong type. unbind clears both fields again.
 */
package com.zalronor.android.home.facets;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;

public class FacetCollectionFragment_ViewBinding implements Unbinder {
  private FacetCollectionFragment target;

  public FacetCollectionFragment_ViewBinding(FacetCollectionFragment target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", FloatingActionButton.class);
    target.facetGrid = Utils.findRequiredViewAsType(source, R.id.facetGrid, "field 'facetGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    FacetCollectionFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.facetGrid = null;
  }
}
