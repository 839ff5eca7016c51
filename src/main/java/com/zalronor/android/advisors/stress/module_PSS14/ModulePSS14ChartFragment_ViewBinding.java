/*
 * Binds ModulePSS14ChartFragment's three views, one colour and two strings from a root view, and
 * clears the view references on unbind. The constructor looks up each view by id and fails if a
 * view is missing or has the wrong type. Colour and strings come from the source view's context.
 * unbind works once; a second call throws.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.MultitouchPlot;

public class ModulePSS14ChartFragment_ViewBinding implements Unbinder {
  private ModulePSS14ChartFragment target;

  public ModulePSS14ChartFragment_ViewBinding(ModulePSS14ChartFragment target, View source) {
    this.target = target;

    target.measurePlot = Utils.findRequiredViewAsType(source, R.id.measurePlot, "field 'measurePlot'", MultitouchPlot.class);
    target.startPSS14Button = Utils.findRequiredViewAsType(source, R.id.module_pss14_test_button, "field 'startPSS14Button'", Button.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The colour and strings are resolved once at bind time and copied into the fragment's fields.
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
    target.backText = res.getString(R.string.nav_back);
    target.pss14ChartTitle = res.getString(R.string.test_pss14_chart_title);
  }

  @Override public void unbind() {
    ModulePSS14ChartFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the colour and string values stay on the fragment.
    target.measurePlot = null;
    target.startPSS14Button = null;
    target.noDataView = null;
  }
}
