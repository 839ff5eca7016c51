/*
 * Shows the current user's PSS14 history as a chart, with a button to start a new survey. After
 * the views are bound, onViewCreated sets up the action bar and loads the user from the saved
 * preferences. It reads that user's PSS14 scores, newest first, then either shows a no-data label
 * or hands the list to Pss14ChartBuilder to draw. Plot taps and button clicks go to the host
 * activity, which must implement ModuleSurveyListener. The listener is held from onAttach until
 * onDetach.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.advisors.stress.module_zung.anxiety.ModuleSurveyListener;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.plots.MultitouchPlot;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.measure.stress.SurveyScoreData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ModulePSS14ChartFragment extends ViewBinderFragment
    implements MultitouchPlot.MultitouchPlotListener, View.OnClickListener {
  /**
   * The injected tables must be set before onViewCreated, which reads both of them.
   */
  @Inject
  DbUserTable userTable;
  @Inject
  DbSurveyScoreTable pss14Table;

  @BindView(R.id.measurePlot)
  MultitouchPlot measurePlot;
  @BindView(R.id.module_pss14_test_button)
  Button startPSS14Button;
  @BindView(R.id.no_data_text)
  TextView noDataView;

  @BindString(R.string.test_pss14_chart_title)
  String pss14ChartTitle;
  @BindString(R.string.nav_back)
  String backText;

  @BindColor(R.color.White)
  int whiteColor;

  private UserData user;

  private ModuleSurveyListener listener;

  private void initActionBar() {
    ZalronorUiUtils.initActionBar(getActivity().getActionBar(), backText, pss14ChartTitle);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initActionBar();
    // The user is read again each time the view is created, so the chart follows whoever is signed
    // in at that moment.
    user = userTable.getUser(ConnectionPreferences.load(getActivity()));
    measurePlot.setOnPlotClickListener(this);
    startPSS14Button.setOnClickListener(this);

    List<Pss14Data> pss14DataList = pss14Table.getAllPss14(user.getId());
    // Collections.sort changes the list in place, so the table must return a mutable list. The
    // chart builder receives the scores newest first.
    Collections.sort(pss14DataList, SurveyScoreData.byDateDesc());

    // With an empty list the plot is hidden and no chart is built. Otherwise the plot's visibility
    // is left unchanged.
    if (pss14DataList.isEmpty()) {
      noDataView.setVisibility(View.VISIBLE);
      measurePlot.setVisibility(View.GONE);
    } else {
      noDataView.setVisibility(View.GONE);
      // The builder is created for its effect on measurePlot; the instance is not kept.
      new Pss14ChartBuilder(getActivity(), measurePlot, pss14DataList);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // A host that does not implement ModuleSurveyListener fails at attach time with a
      // ClassCastException naming the activity.
      listener = (ModuleSurveyListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing the listener lets the null checks drop clicks that arrive after the fragment is
    // detached.
    listener = null;
  }

  @Override
  public void onPlotClick() {
    if (listener != null) {
      listener.onChartClick();
    }
  }

  @Override
  public void onScrollingStart() {

  }

  @Override
  public void onPointClick(MotionEvent me) {

  }

  @Override
  public void onClick(View v) {
    // Only startPSS14Button registers this fragment as its click listener, so every click here
    // starts a survey.
    if (listener != null) {
      listener.onStartSurveyClick();
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_module_pss14_chart;
  }
}
