/*
 * Connects the fragment's view fields to the views in an inflated layout, and later disconnects
 * them. The constructor looks up each id in source, checks it against the declared widget type and
 * stores the view on the target. unbind sets every one of those fields back to null and drops the
 * target reference. Binding therefore needs the layout to exist, and each binding can be cleared
 * only once.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalronor.android.R;

public class HealthScoreboardFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. A null value here is the signal that the bindings have already been
   * cleared.
   */
  private HealthScoreboardFragment target;

  public HealthScoreboardFragment_ViewBinding(HealthScoreboardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class, and the quoted field description appears in the error message. A layout
    // without any one of these ids therefore fails at bind time rather than later.
    target.addMenuContainer = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_menu_container, "field 'addMenuContainer'", ScrollView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add, "field 'addButton'", FloatingActionButton.class);
    target.addMenu = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_menu, "field 'addMenu'", FloatingActionMenu.class);
    // The eight add buttons use the id suffixes pf, rp, bp, vt, sf, mh, re and gh, the same order
    // in which HealthScoreboardItem.ITEMS lists its RAND36 survey types.
    target.pfButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_pf, "field 'pfButton'", FloatingActionButton.class);
    target.rpButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_rp, "field 'rpButton'", FloatingActionButton.class);
    target.bpButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_bp, "field 'bpButton'", FloatingActionButton.class);
    target.vtButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_vt, "field 'vtButton'", FloatingActionButton.class);
    target.sfButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_sf, "field 'sfButton'", FloatingActionButton.class);
    target.mhButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_mh, "field 'mhButton'", FloatingActionButton.class);
    target.reButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_re, "field 'reButton'", FloatingActionButton.class);
    target.ghButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_add_gh, "field 'ghButton'", FloatingActionButton.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.scalesScoreboard = Utils.findRequiredViewAsType(source, R.id.heath_scoreboard_container, "field 'scalesScoreboard'", LinearLayout.class);
    target.noDataArrow = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_no_data_down_arrow, "field 'noDataArrow'", ImageView.class);
    target.noDataStartText = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_no_data_start, "field 'noDataStartText'", TextView.class);
    target.rand36ScaleList = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_list, "field 'rand36ScaleList'", ListView.class);
    target.wholeButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_whole, "field 'wholeButton'", ImageButton.class);
    target.noDataWholeButton = Utils.findRequiredViewAsType(source, R.id.health_scoreboard_no_data_whole, "field 'noDataWholeButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable before the field is cleared, so the guard state is
    // reset first and the fields can still be reached through the local.
    HealthScoreboardFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound view field on the fragment is null, so any fragment code that runs
    // after unbind must not assume these views exist.
    target.addMenuContainer = null;
    target.addButton = null;
    target.addMenu = null;
    target.pfButton = null;
    target.rpButton = null;
    target.bpButton = null;
    target.vtButton = null;
    target.sfButton = null;
    target.mhButton = null;
    target.reButton = null;
    target.ghButton = null;
    target.noDataLayout = null;
    target.scalesScoreboard = null;
    target.noDataArrow = null;
    target.noDataStartText = null;
    target.rand36ScaleList = null;
    target.wholeButton = null;
    target.noDataWholeButton = null;
  }
}
