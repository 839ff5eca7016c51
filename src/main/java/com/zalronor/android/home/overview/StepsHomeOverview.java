/*
 * Displays today's step count against an objective on a home overview page. The one-argument
 * constructor inflates the layout, binds its child views and sets the block background.
 * configureStepsBlock then fills the title, the day label, the objective, the remaining steps and
 * a progress bar. It falls back to placeholders when there is no step data.
 */
package com.zalronor.android.home.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.measure.steps.StepsData;

/**
 * Specific overview page for steps.
 */
public class StepsHomeOverview extends LinearLayout {

  private TextView moduleTitleTextView;
  private TextView dateText;
  private TextView nbSteps;
  private TextView stepsObjective;
  private TextView stepsLeftBeforObjectives;
  private ProgressBar progress;
  private LinearLayout userObjectiveLayout;

  public StepsHomeOverview(Context context) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View rootView = inflater.inflate(R.layout.view_home_module_overview_steps_layout, this, true);
    moduleTitleTextView = (TextView) rootView.findViewById(R.id.home_module_overview_title);
    dateText = (TextView) rootView.findViewById(R.id.date);
    nbSteps = (TextView) rootView.findViewById(R.id.nbSteps);
    stepsObjective = (TextView) rootView.findViewById(R.id.overNbSteps);
    stepsLeftBeforObjectives = (TextView) rootView.findViewById(R.id.stepsLeftBeforObjectives);
    progress = (ProgressBar) rootView.findViewById(R.id.steps_progress);
    userObjectiveLayout = (LinearLayout) rootView.findViewById(R.id.userObjectiveLayout);

    final View measureLayout = rootView.findViewById(R.id.home_module_overview_block_layout);
    measureLayout.setBackgroundResource(R.drawable.filigrane_pas_big);

  }

  /**
   * This and the three-argument constructor skip inflation and leave the child fields null, so
   * configureStepsBlock needs a view built with the one-argument constructor.
   */
  public StepsHomeOverview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StepsHomeOverview(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Configures the display of the block for steps.
   *
   * @param laststeps Data about today's steps.
   * @param stepsObj The steps objective
   */
  public void configureStepsBlock(StepsData laststeps, int stepsObj) {
    // Module title
    this.moduleTitleTextView.setText(R.string.overview_steps_title);

    // Last steps
    // date
    final String currentDay = this.getContext().getString(R.string.date_today);
    this.dateText.setText(currentDay);

    // steps objective
    this.stepsObjective.setText(String.format("/ %s pas", stepsObj));

    if (laststeps != null) {
      nbSteps.setText(String.format("%d", laststeps.getSteps()));

      // Only a count strictly greater than the objective hides the remaining-steps row; at exactly
      // the objective the row stays visible and shows 0. INVISIBLE keeps the row's space, so the
      // layout does not shift.
      if (laststeps.getSteps() > stepsObj) {
        userObjectiveLayout.setVisibility(View.INVISIBLE);
      } else {
        userObjectiveLayout.setVisibility(View.VISIBLE);
        stepsLeftBeforObjectives.setText(String.format("%s", stepsObj - laststeps.getSteps()));
      }

      // Computes an integer percentage: 4500 steps against 10000 gives 45. A count above the
      // objective yields more than 100, which ProgressBar clamps to its maximum. An objective of 0
      // throws ArithmeticException here.
      progress.setProgress(laststeps.getSteps() * 100 / stepsObj);
    } else {
      nbSteps.setText(getContext().getString(R.string.dash_no_value));

      userObjectiveLayout.setVisibility(View.INVISIBLE);
      stepsLeftBeforObjectives.setText("xx");

      progress.setProgress(0);
    }
  }
}
