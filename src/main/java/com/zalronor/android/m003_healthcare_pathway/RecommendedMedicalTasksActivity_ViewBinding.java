/*
 * Connects RecommendedMedicalTasksActivity to its layout. The constructor finds each required view
 * under a root view, checks its widget type and stores it in a field of the activity. It also
 * attaches debounced click listeners that call four activity handlers, and copies one color and
 * two strings from resources into the activity. This object keeps the four clickable views so that
 * unbind() can remove their listeners. unbind() clears the activity's view fields and this
 * object's references; a second call throws.
 */
package com.zalronor.android.m003_healthcare_pathway;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class RecommendedMedicalTasksActivity_ViewBinding implements Unbinder {
  private RecommendedMedicalTasksActivity target;

  private View view7f090418;

  private View view7f090413;

  private View view7f090412;

  private View view7f090411;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public RecommendedMedicalTasksActivity_ViewBinding(RecommendedMedicalTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendedMedicalTasksActivity_ViewBinding(final RecommendedMedicalTasksActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted text is used only in that error message.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.pathwayMenuContainer = Utils.findRequiredViewAsType(source, R.id.recommended_pathway_menu_container, "field 'pathwayMenuContainer'", ScrollView.class);
    // Fetched as a plain View first because it serves both the field and the click listener;
    // castView then checks that it is a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.recommended_pathway_switch, "field 'pathwaySwitchButton' and method 'onPathwaySwitchClick'");
    target.pathwaySwitchButton = Utils.castView(view, R.id.recommended_pathway_switch, "field 'pathwaySwitchButton'", FloatingActionButton.class);
    view7f090418 = view;
    // DebouncingOnClickListener turns fast repeated clicks into a single call, so a double tap
    // runs onPathwaySwitchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPathwaySwitchClick();
      }
    });
    target.pathwayMenu = Utils.findRequiredViewAsType(source, R.id.recommended_pathway_menu, "field 'pathwayMenu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.recommended_care_pathway_surgery, "field 'pathwaySurgeryButton' and method 'onSurgeryPathwayClick'");
    target.pathwaySurgeryButton = Utils.castView(view, R.id.recommended_care_pathway_surgery, "field 'pathwaySurgeryButton'", FloatingActionButton.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurgeryPathwayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommended_care_pathway_general, "field 'pathwayGeneralButton' and method 'onPathwayGeneralClick'");
    target.pathwayGeneralButton = Utils.castView(view, R.id.recommended_care_pathway_general, "field 'pathwayGeneralButton'", FloatingActionButton.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPathwayGeneralClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommended_add_completed, "field 'addCompletedButton' and method 'onAddCompletedEventBClick'");
    target.addCompletedButton = Utils.castView(view, R.id.recommended_add_completed, "field 'addCompletedButton'", FloatingActionButton.class);
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCompletedEventBClick();
      }
    });
    // Resource values are read through the root view's context and copied into the activity once;
    // unbind() leaves these three fields as they are.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.zalronorBlue = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
    target.TAB_TODO = res.getString(R.string.recommended_task_tab_todo);
    target.TAB_DONE = res.getString(R.string.recommended_task_tab_done);
  }

  @Override
  public void unbind() {
    RecommendedMedicalTasksActivity target = this.target;
    // Reading target and then nulling it makes a second unbind() throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.pathwayMenuContainer = null;
    target.pathwaySwitchButton = null;
    target.pathwayMenu = null;
    target.pathwaySurgeryButton = null;
    target.pathwayGeneralButton = null;
    target.addCompletedButton = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through the final target parameter.
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
  }
}
