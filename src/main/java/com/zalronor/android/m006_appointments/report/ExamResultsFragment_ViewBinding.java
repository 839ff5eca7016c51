/*
 * Butter Knife binding for ExamResultsFragment. The constructor assigns the section header, the
 * FlexboxLayout that holds results, and the add link. Clicks on the add link reach
 * addNewExamResult through a debouncing listener. unbind nulls the three fields and detaches that
 * listener. A view that is missing or has the wrong type fails during construction.
 */
package com.zalronor.android.m006_appointments.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorSectionView;

public final class ExamResultsFragment_ViewBinding implements Unbinder {
  private ExamResultsFragment target;

  /**
   * This keeps the add link separately so that its click listener can be removed in unbind after
   * the fragment field is nulled.
   */
  private View view7f090068;

  public ExamResultsFragment_ViewBinding(final ExamResultsFragment target, View source) {
    this.target = target;

    View view;
    target.examResultSectionHeader = Utils.findRequiredViewAsType(source, R.id.appt_report_exam_results_section_header, "field 'examResultSectionHeader'", AdvisorSectionView.class);
    target.examResultsContainer = Utils.findRequiredViewAsType(source, R.id.appointment_report_exam_results_list_container, "field 'examResultsContainer'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.add_new_exam_results, "field 'addNewExamResults' and method 'addNewExamResult'");
    target.addNewExamResults = Utils.castView(view, R.id.add_new_exam_results, "field 'addNewExamResults'", TextView.class);
    view7f090068 = view;
    // Debouncing drops rapid repeat clicks, so one tap adds one exam result request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewExamResult();
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultsFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examResultSectionHeader = null;
    target.examResultsContainer = null;
    target.addNewExamResults = null;

    // Removing the listener drops the reference that the anonymous class holds to the fragment.
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
