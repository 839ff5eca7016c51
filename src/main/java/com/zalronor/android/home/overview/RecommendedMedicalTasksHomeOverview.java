/*
 * Displays the medical-task summary page of the home overview. The one-argument constructor
 * inflates the layout into this view and binds the child views. setContent then picks one of three
 * texts, based on whether the user has the general health-care pathway feature and on the
 * remaining task count. setListener wires the discover button.
 */
package com.zalronor.android.home.overview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.zalronor_user.UserData;

/**
 * Specific overview page for medical recommendations.
 */
public class RecommendedMedicalTasksHomeOverview extends LinearLayout {

  private TextView valueTextView;
  private Button discoverButton;
  private TextView contentTextView;
  private TextView objectiveTextView;
  private View taskCountLayout;

  public RecommendedMedicalTasksHomeOverview(Context context) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With attachToRoot set to true, the inflated layout is added to this view, so the ids below
    // are looked up inside it.
    View rootView = inflater.inflate(R.layout.view_overview_recommended_tasks_layout, this, true);
    valueTextView = (TextView) rootView.findViewById(R.id.home_module_overview_value);
    contentTextView = (TextView) rootView.findViewById(R.id.home_module_overview_content);
    objectiveTextView = (TextView) rootView.findViewById(R.id.home_module_overview_objective);
    discoverButton = (Button) rootView.findViewById(R.id.home_module_overview_discover_button);
    taskCountLayout = rootView.findViewById(R.id.taskCountLayout);
  }

  public void setListener(OnClickListener listener) {
    discoverButton.setOnClickListener(listener);
  }

  /**
   * Only the one-argument constructor inflates the layout. Views built with this or the
   * three-argument constructor keep null child fields, so setListener and setContent need a view
   * built with the first one.
   */
  public RecommendedMedicalTasksHomeOverview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecommendedMedicalTasksHomeOverview(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Setting the data.
   * 
   * @param taskCount the number of medical recommendations to do
   * @param user User data.
   */
  public void setContent(int taskCount, UserData user) {
    // Case 1: no feature
    if (!user.hasProtectedFeature(ProtectedFeature.GENERAL_HEALTH_CARE_PATHWAY)) {
      // Without the feature, the count row is hidden and only an HTML-formatted notice appears,
      // whatever taskCount is.
      final String remainingTasksText = this.getContext().getResources()
          .getString(R.string.overview_remaining_medical_with_no_general_healthcare_pathway);
      taskCountLayout.setVisibility(View.GONE);
      objectiveTextView.setText(Html.fromHtml(remainingTasksText));
    } else if (taskCount == 0 && user.hasProtectedFeature(ProtectedFeature.GENERAL_HEALTH_CARE_PATHWAY)) {
      // Case 2: 0 tasks:
      final String remainingTasksText = this.getContext().getResources()
          .getString(R.string.overview_remaining_medical_to_complete_zero);
      taskCountLayout.setVisibility(View.GONE);
      objectiveTextView.setText(Html.fromHtml(remainingTasksText));
    } else if (taskCount > 0 && user.hasProtectedFeature(ProtectedFeature.GENERAL_HEALTH_CARE_PATHWAY)) {
      // Case 3: n - tasks:
      final String remainingTasksText = taskCount == 1 ? this.getContext().getResources()
          .getString(R.string.overview_remaining_medical_to_complete_one) : this.getContext().getResources()
          .getString(R.string.overview_remaining_medical_to_complete_other);
      // For a taskCount of 1 the singular label is used. For 3 the plural label is used and the
      // value view reads "3 ", with a trailing space before the label. A negative count matches no
      // branch and leaves every view as it was.
      taskCountLayout.setVisibility(View.VISIBLE);
      valueTextView.setText(String.format("%d ", taskCount));
      contentTextView.setText(remainingTasksText);
      objectiveTextView.setText(this.getContext().getResources()
          .getString(R.string.overview_remaining_medical_to_complete_objective));
    }
  }
}
