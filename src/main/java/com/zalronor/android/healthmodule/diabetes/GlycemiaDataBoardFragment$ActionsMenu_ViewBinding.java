/*
 * Binds an ActionsMenu to a view tree: it finds the scroll container and floating menu, and
 * installs a click listener on each of the five entry buttons that calls the matching ActionsMenu
 * method. The clicked views are kept in fields so unbind can remove their listeners and drop every
 * reference, after which the binding cannot be used again.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.zalronor.android.R;

public class GlycemiaDataBoardFragment$ActionsMenu_ViewBinding implements Unbinder {
  private GlycemiaDataBoardFragment.ActionsMenu target;

  private View view2131297093;

  private View view2131297099;

  private View view2131297094;

  private View view2131297095;

  private View view2131297096;

  /**
   * Each lookup requires the view to be present; a missing id makes Utils throw, naming the field
   * or method in the message.
   */
  public GlycemiaDataBoardFragment$ActionsMenu_ViewBinding(final GlycemiaDataBoardFragment.ActionsMenu target,
      View source) {
    this.target = target;

    View view;
    target.addMenuContainer = Utils.findRequiredViewAsType(source, R.id.moduleGlycemiaAddMenuContainer, "field 'addMenuContainer'", ScrollView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.moduleGlycemiaAddMenu, "field 'menu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.moduleGlycemiaAddFastingGlucose, "method 'addFastingGlucose'");
    view2131297093 = view;
    // DebouncingOnClickListener calls doClick for the first click and skips clicks that come in
    // right after it, so a double tap does not open two forms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFastingGlucose();
      }
    });
    view = Utils.findRequiredView(source, R.id.moduleGlycemiaAddRandomGlucose, "method 'addRandomGlucose'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRandomGlucose();
      }
    });
    view = Utils.findRequiredView(source, R.id.moduleGlycemiaAddGlycatedHb, "method 'addGlycatedHbButton'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGlycatedHbButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.moduleGlycemiaAddMedicationLongActingInsulin, "method 'addLongActingInsulin'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLongActingInsulin();
      }
    });
    view = Utils.findRequiredView(source, R.id.moduleGlycemiaAddMedicationShortActingInsulin, "method 'addShortActingInsulin'");
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShortActingInsulin();
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException; otherwise it clears the
   * target's fields and detaches all five listeners.
   */
  @Override
  public void unbind() {
    GlycemiaDataBoardFragment.ActionsMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addMenuContainer = null;
    target.menu = null;

    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
  }
}
