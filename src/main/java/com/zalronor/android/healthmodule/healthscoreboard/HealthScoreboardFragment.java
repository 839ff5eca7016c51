/*
 * Shows the user's latest score for each entry of HealthScoreboardItem.ITEMS and lets the user
 * start a new questionnaire. initScoreboard reads the last stored score per survey type from
 * surveyScoreTable, marks scores older than four weeks as outdated, fills the list through
 * HealthScoreboardAdapter and, when the scrolling argument is set, scrolls to the first outdated
 * row. Menu buttons start a questionnaire for one survey type; the whole-questionnaire buttons
 * first ask for confirmation through an AlertFragment. A successful questionnaire returns through
 * onActivityResult, which rebuilds the list, and tapping a row opens HealthScoreScaleActivity for
 * that row's survey type.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Fragment of the module dedicated to track health changes.
 */
public class HealthScoreboardFragment extends ViewBinderFragment implements View.OnClickListener,
    AdapterView.OnItemClickListener, AlertFragmentListener {

  /**
   * Ties the confirmation dialog to onAlertButtonClick; both sides must use this same string.
   */
  private static final String TAG_CONFIRM_QUESTIONNAIRE = "CONFIRM_QUESTIONNAIRE_ALERT_FRAGMENT";
  /**
   * Argument key read by initScoreboard to decide whether to auto-scroll.
   */
  private static final String ZALRONOR_LIST_SCROLLING = "ZALRONOR_LIST_SCROLLING";
  /**
   * Intent extra key carrying the survey type value to both launched activities.
   */
  private static final String ZALRONOR_SURVEY_TYPE = "ZALRONOR_SURVEY_TYPE";
  /**
   * Matched in onActivityResult to recognise a returning questionnaire.
   */
  private static final int ZALRONOR_ASSESSMENT_REQUEST_CODE = 1000;

  @Inject DbSurveyScoreTable surveyScoreTable;

  @BindView(R.id.health_scoreboard_list) ListView rand36ScaleList;

  @BindView(R.id.health_scoreboard_add_menu) FloatingActionMenu addMenu;
  @BindView(R.id.health_scoreboard_add_menu_container) ScrollView addMenuContainer;
  @BindView(R.id.health_scoreboard_add) FloatingActionButton addButton;
  @BindView(R.id.health_scoreboard_add_pf) FloatingActionButton pfButton;
  @BindView(R.id.health_scoreboard_add_rp) FloatingActionButton rpButton;
  @BindView(R.id.health_scoreboard_add_bp) FloatingActionButton bpButton;
  @BindView(R.id.health_scoreboard_add_vt) FloatingActionButton vtButton;
  @BindView(R.id.health_scoreboard_add_sf) FloatingActionButton sfButton;
  @BindView(R.id.health_scoreboard_add_mh) FloatingActionButton mhButton;
  @BindView(R.id.health_scoreboard_add_re) FloatingActionButton reButton;
  @BindView(R.id.health_scoreboard_add_gh) FloatingActionButton ghButton;
  @BindView(R.id.health_scoreboard_whole) ImageButton wholeButton;
  @BindView(R.id.health_scoreboard_no_data_whole) ImageButton noDataWholeButton;

  @BindView(R.id.heath_scoreboard_container) LinearLayout scalesScoreboard;
  @BindView(R.id.health_scoreboard_no_data) RelativeLayout noDataLayout;
  @BindView(R.id.health_scoreboard_no_data_down_arrow) ImageView noDataArrow;
  @BindView(R.id.health_scoreboard_no_data_start) TextView noDataStartText;

  /**
   * Read from the host activity in onViewCreated; its id selects whose scores are loaded.
   */
  private UserData currentUser;

  @Inject
  public HealthScoreboardFragment() {
    // An empty bundle is set up front so withScrolling can write into getArguments without a null
    // check.
    setArguments(new Bundle());
  }

  /**
   * Returns this so it can be chained after construction; never calling it leaves auto-scroll off,
   * because getBoolean defaults to false.
   */
  public HealthScoreboardFragment withScrolling(boolean scrolling) {
    getArguments().putBoolean(ZALRONOR_LIST_SCROLLING, scrolling);
    return this;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_health_scoreboard;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Requires the host to be a ZalronorRoboFragmentActivity, otherwise the cast throws.
    currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();

    addButton.setOnClickListener(this);
    pfButton.setOnClickListener(this);
    rpButton.setOnClickListener(this);
    bpButton.setOnClickListener(this);
    vtButton.setOnClickListener(this);
    sfButton.setOnClickListener(this);
    mhButton.setOnClickListener(this);
    reButton.setOnClickListener(this);
    ghButton.setOnClickListener(this);
    wholeButton.setOnClickListener(this);
    noDataWholeButton.setOnClickListener(this);

    addMenuContainer.fullScroll(View.FOCUS_DOWN);

    addMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
      @Override
      public void onMenuToggle(boolean opened) {
        // While the menu is open the no-data arrow and start text are hidden; they return when it
        // closes.
        int visibility = opened ? View.INVISIBLE : View.VISIBLE;
        noDataArrow.setVisibility(visibility);
        noDataStartText.setVisibility(visibility);

        // Undoes what onClick does for the add button: the button comes back and the menu
        // container is hidden again.
        if (!opened) {
          addButton.setVisibility(View.VISIBLE);
          addMenuContainer.setVisibility(View.INVISIBLE);
        }
        addMenuContainer.fullScroll(View.FOCUS_DOWN);
      }
    });

    rand36ScaleList.setOnItemClickListener(this);

    initScoreboard();
  }

  /**
   * Returns true only when this call closed an open menu, so a caller can tell whether the action
   * was consumed.
   */
  public boolean closeFloatingActionMenu() {
    if (addMenu.isOpened()) {
      addMenu.close(true);
      return true;
    }
    return false;
  }

  private void initScoreboard() {
    // With no stored scores the list is empty and noDataLayout is shown in its place.
    rand36ScaleList.setEmptyView(noDataLayout);

    // Cut-off is 00:00, default zone, of the day 28 days before today; isBefore is strict, so a
    // survey at 00:00 that day is still current while one at 23:59 the day before is outdated.
    DateTime outdatedDate = DateTime.now(DateTimeZone.getDefault()).minusWeeks(4).withTimeAtStartOfDay();

    List<HealthScoreboardValueItem> scores = Lists.newArrayList();

    // Items with no stored score are skipped, so the list can be shorter than ITEMS and list
    // positions need not match ITEMS indexes.
    for (HealthScoreboardItem item : HealthScoreboardItem.ITEMS) {
      Optional<Rand36Data> lastSurvey = surveyScoreTable.getLastRand36Score(currentUser.getId(), item.getSurveyType());

      if (lastSurvey.isPresent()) {
        scores.add(new HealthScoreboardValueItem(item, lastSurvey.get(),
            lastSurvey.get().getDate().isBefore(outdatedDate)));
      }
    }

    // A new adapter is built on every call, so a refresh replaces the whole list.
    HealthScoreboardAdapter adapter = new HealthScoreboardAdapter(getActivity(), scores);
    rand36ScaleList.setAdapter(adapter);

    if (getArguments().getBoolean(ZALRONOR_LIST_SCROLLING)) {
      // -1 means no outdated row; the loop stops at the first one, so rows [current, outdated,
      // outdated] give index 1.
      int index = -1;

      for (int i = 0; i < scores.size(); i ++) {
        if (scores.get(i).isOutdated()) {
          index = i;
          break;
        }
      }

      if (index >= 0) {
        final int finalIndex = index;

        // Scroll to the first outdated score after a short delay
        rand36ScaleList.postDelayed(new Runnable() {
          @Override
          public void run() {
            rand36ScaleList.smoothScrollToPosition(finalIndex);
          }
        }, 1000L);
      }
    }
  }

  @Override
  public void onClick(View view) {
    // Stays null for the add and whole-questionnaire buttons, so only the eight survey buttons
    // launch a questionnaire here.
    SurveyType surveyType = null;

    // Separate from the chain below: it opens the menu and leaves surveyType null.
    if (view == addButton) {
      addMenuContainer.setVisibility(View.VISIBLE);
      addButton.setVisibility(View.GONE);
      addMenu.open(true);
    }
    if (view == pfButton) {
      surveyType = SurveyType.RAND36_PF;
    } else if (view == rpButton) {
      surveyType = SurveyType.RAND36_RP;
    } else if (view == bpButton) {
      surveyType = SurveyType.RAND36_BP;
    } else if (view == vtButton) {
      surveyType = SurveyType.RAND36_VT;
    } else if (view == sfButton) {
      surveyType = SurveyType.RAND36_SF;
    } else if (view == mhButton) {
      surveyType = SurveyType.RAND36_MH;
    } else if (view == reButton) {
      surveyType = SurveyType.RAND36_RE;
    } else if (view == ghButton) {
      surveyType = SurveyType.RAND36_GH;
    } else if (view == wholeButton || view == noDataWholeButton) {
      // Only shows the confirmation; the questionnaire starts later from onAlertButtonClick.
      displayWholeQuestionnaireConfirmation();
    }

    if (surveyType != null) {
      // Closes the menu without animation before starting the questionnaire.
      addMenu.close(false);
      createQuestionnaire(surveyType);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Ignores clicks from any list other than the scoreboard.
    if (adapterView != rand36ScaleList) {
      return;
    }

    // Reads the row back from the list, so the position refers to the filtered scores, not ITEMS.
    HealthScoreboardValueItem item = (HealthScoreboardValueItem) rand36ScaleList.getItemAtPosition(position);

    Intent intent = new Intent(getActivity(), HealthScoreScaleActivity.class);
    intent.putExtra(ZALRONOR_SURVEY_TYPE, item.getSurveyType().value);
    startActivity(intent);
  }

  @Override
  public void onAlertButtonClick(String tag, int whichButton) {
    // Only the positive button of this dialog starts the whole questionnaire; the negative button
    // or another tag does nothing.
    if (Tools.areEqual(tag, TAG_CONFIRM_QUESTIONNAIRE) && whichButton == AlertDialog.BUTTON_POSITIVE) {
      createQuestionnaire(SurveyType.RAND36_WHOLE);
    }
  }

  private void displayWholeQuestionnaireConfirmation() {
    new AlertFragment()
        .withCancelable(true)
        .withTitle(R.string.health_score_questionnaire_header_whole)
        .withMessage(R.string.health_scoreboard_whole_questionnaire_information)
        .withPositive(R.string.health_scoreboard_start_button)
        .withNegative(android.R.string.cancel)
        .show(this, TAG_CONFIRM_QUESTIONNAIRE);
  }

  private void createQuestionnaire(SurveyType surveyType) {
    Intent intent = new Intent(getActivity(), HealthScoreQuestionnaireActivity.class);
    intent.putExtra(ZALRONOR_SURVEY_TYPE, surveyType.value);
    // The result comes back to onActivityResult under ZALRONOR_ASSESSMENT_REQUEST_CODE.
    startActivityForResult(intent, ZALRONOR_ASSESSMENT_REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == ZALRONOR_ASSESSMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      // initScoreboard uses the bound views, so the refresh is skipped when the fragment has no
      // view at that moment.
      if (getView() != null) {
        initScoreboard();
      }
    } else {
      // Any other request code, and a non-OK result for the questionnaire code, fall through to
      // the default handling.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
