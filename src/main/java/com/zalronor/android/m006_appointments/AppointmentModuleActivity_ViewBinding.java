/*
 * Finds the activity's tab strip, pager, scrolling menu container, floating menu and three
 * floating buttons in a view tree, stores them in the activity's fields, and sends clicks on three
 * of the buttons to activity methods. It also fills the activity's two tab titles from string
 * resources. The constructor runs in one pass: the superclass binds its own views first, then this
 * class binds its own. unbind undoes this in reverse: it clears the fields and removes the click
 * listeners, and only then lets the superclass unbind. A second unbind call throws.
 */
package com.zalronor.android.m006_appointments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zalronor.android.R;
import com.zalronor.android.common.intent.SlidingMenuActivity_ViewBinding;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;

public class AppointmentModuleActivity_ViewBinding extends SlidingMenuActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; null here means the bindings were already cleared.
   */
  private AppointmentModuleActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach this view and remove its
   * click listener.
   */
  private View switchButtonView;

  private View addAppointmentButtonView;

  private View addAppointmentReportButtonView;

  public AppointmentModuleActivity_ViewBinding(AppointmentModuleActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentModuleActivity_ViewBinding(final AppointmentModuleActivity target,
      View source) {
    // The superclass binds its views first; the lookups below depend on nothing it sets.
    super(target, source);

    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.appointmentMenuContainer = Utils.findRequiredViewAsType(source, R.id.health_appointment_menu_container, "field 'appointmentMenuContainer'", ScrollView.class);
    // findRequiredView throws if no view has this id. The description string names the field and
    // the handler method only for that error message.
    View view = Utils.findRequiredView(source, R.id.health_appointment_add, "field 'appointmentSwitchButton' and method 'onHealthAppointmentButtonSwitchClick'");
    // castView checks that the found view really is a FloatingActionButton and fails with the
    // field name if it is not.
    target.appointmentSwitchButton = Utils.castView(view, R.id.health_appointment_add, "field 'appointmentSwitchButton'", FloatingActionButton.class);
    switchButtonView = view;
    // A DebouncingOnClickListener ignores a second click that comes before its reset, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealthAppointmentButtonSwitchClick();
      }
    });
    target.appointmentMenu = Utils.findRequiredViewAsType(source, R.id.health_appointment_menu, "field 'appointmentMenu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.health_appointment_menu_add_appointment, "field 'addAppointmentButton' and method 'onHealAppointmentAddClick'");
    target.addAppointmentButton = Utils.castView(view, R.id.health_appointment_menu_add_appointment, "field 'addAppointmentButton'", FloatingActionButton.class);
    addAppointmentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealAppointmentAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.health_appointment_menu_add_appointment_report, "field 'addAppointmentReportButton' and method 'onHealAppointmentReportAddClick'");
    target.addAppointmentReportButton = Utils.castView(view, R.id.health_appointment_menu_add_appointment_report, "field 'addAppointmentReportButton'", FloatingActionButton.class);
    addAppointmentReportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealAppointmentReportAddClick();
      }
    });

    // The strings are read through the source view's context, so they follow that context's
    // configuration, such as locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.TAB_FUTURE = res.getString(R.string.appointment_tab_future);
    target.TAB_PAST = res.getString(R.string.appointment_tab_past);
  }

  @Override
  public void unbind() {
    AppointmentModuleActivity target = this.target;
    // Calling unbind again after the bindings are cleared is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null first means a repeated call fails on the check above.
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.appointmentMenuContainer = null;
    target.appointmentSwitchButton = null;
    target.appointmentMenu = null;
    target.addAppointmentButton = null;
    target.addAppointmentReportButton = null;

    // Removing the listeners stops the views from calling back into the activity once its fields
    // are null.
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
    addAppointmentButtonView.setOnClickListener(null);
    addAppointmentButtonView = null;
    addAppointmentReportButtonView.setOnClickListener(null);
    addAppointmentReportButtonView = null;

    // The superclass unbinds last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
