/*
 * Connects HomeFragment's view fields to the views of an inflated layout, and later disconnects
 * them. The constructor looks up a page indicator, the overview pager and four tile blocks by
 * resource id in source and assigns them. unbind clears those fields and may succeed only once per
 * binding.
 */
package com.zalronor.android.home.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.HomeTileBlock;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.dataOverviewPager = Utils.findRequiredViewAsType(source, R.id.dataOverviewPager, "field 'dataOverviewPager'", ViewPager.class);
    target.tileBlock0 = Utils.findRequiredViewAsType(source, R.id.home_tile_block_0, "field 'tileBlock0'", HomeTileBlock.class);
    target.tileBlock1 = Utils.findRequiredViewAsType(source, R.id.home_tile_block_1, "field 'tileBlock1'", HomeTileBlock.class);
    target.tileBlock2 = Utils.findRequiredViewAsType(source, R.id.home_tile_block_2, "field 'tileBlock2'", HomeTileBlock.class);
    target.tileBlock3 = Utils.findRequiredViewAsType(source, R.id.home_tile_block_3, "field 'tileBlock3'", HomeTileBlock.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so this binding keeps no reference to the
    // fragment afterwards.
    this.target = null;

    target.circlePageIndicator = null;
    target.dataOverviewPager = null;
    target.tileBlock0 = null;
    target.tileBlock1 = null;
    target.tileBlock2 = null;
    target.tileBlock3 = null;
  }
}
