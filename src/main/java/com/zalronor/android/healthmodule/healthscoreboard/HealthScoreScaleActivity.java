/*
 * Shows the score details for one survey type, chosen by the integer extra in the launching
 * intent. onCreate resolves the scoreboard item, sets the action bar title, then calls
 * displayRand36Results. That method reads the current user's two latest scores and the past year's
 * scores from the injected surveyScoreTable. A protected feature decides between a single
 * last-value block and a three-row grid of paired blocks. Each block helper writes title, value,
 * unit and annotation TextViews inside the block view it is given, and fillValueAndDate is the
 * shared fallback that shows a dash for missing data. surveyScoreTable has to be set before
 * onCreate runs, since onCreate queries it.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.MeasureTools;
import com.zalronor.android.tools.NumberFormats;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HealthScoreScaleActivity extends ZalronorRoboFragmentActivity {

    /**
     * Package-private so HealthScoreScaleActivity_MembersInjector.injectSurveyScoreTable can
     * assign it directly; it stays null until that injection happens.
     */
    @Inject
    DbSurveyScoreTable surveyScoreTable;

    /**
     * HealthScoreScaleActivity_Factory calls this no-argument constructor before filling the
     * fields.
     */
    @Inject
    public HealthScoreScaleActivity() {
        // Dagger2 inject me in DI module
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_score_scale);
        // bind has to follow setContentView because it resolves views from the layout just
        // inflated; the findViewById calls in displayRand36Results depend on the same layout.
        ButterKnife.bind(HealthScoreScaleActivity.this);

        Intent intent = getIntent();
        // An intent without ZALRONOR_SURVEY_TYPE yields -1, so the survey type and scoreboard item
        // come from whatever those lookups return for -1.
        HealthScoreboardItem healthScoreboardItem = HealthScoreboardItem.fromSurveyType(SurveyType.fromValue(intent.getIntExtra("ZALRONOR_SURVEY_TYPE", -1)));
        // The item supplies both the action bar title and, later, the rating template for the
        // catch phrase.
        String title = getString(healthScoreboardItem.getTitleResId());
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, title);
        // The current time in the device's default zone is the end point of the one-year query in
        // displayRand36Results.
        displayRand36Results(healthScoreboardItem, DateTime.now(DateTimeZone.getDefault()));
    }

    // listen to events in the Activity
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is handled as a back press and reported as consumed; every
        // other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // User clicked app home icon
            onBackPressed();
            return true; // consume the event
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Used only in the basic mode, where the standalone block above the grid is the one place a
     * score appears.
     */
    private void displayOnlyLastResult(final Rand36Data rand36Data) {
        View blockView = findViewById(R.id.health_scoreboard_last_value_block);
        displayLastValue(blockView, rand36Data);
    }

    private void displayRand36Results(final HealthScoreboardItem healthScoreboardItem, final DateTime now) {
        // Asks the table for this user's scores of this survey type with a limit of 2; index 0 is
        // used as the latest result and index 1 as the earlier one that the evolution block
        // compares against.
        List<Rand36Data> lastRand36s = surveyScoreTable.getAllRand36(getCurrentUser().getId(), healthScoreboardItem.getSurveyType(), Integer.valueOf(2));
        Rand36Data lastResult = null;
        Rand36Data oldResult = null;
        // Zero rows leave both null and a single row leaves only oldResult null; the display
        // helpers show a dash for any null they receive.
        if (!lastRand36s.isEmpty()) {
            lastResult = lastRand36s.get(0);
        }
        if (lastRand36s.size() > 1) {
            oldResult = lastRand36s.get(1);
        }
        // Scores from the year before now feed the average, lowest and highest blocks.
        List<Rand36Data> allRand36s = surveyScoreTable.getRand36ScoreOverLastYear(getCurrentUser().getId(), healthScoreboardItem.getSurveyType(), now);
        Rand36Data lowestResult = null;
        Rand36Data highestResult = null;
        // Collections.min and max throw on an empty list, so they run only with two or more
        // scores; with exactly one score the list is emptied, the average block falls back to a
        // dash and lowestResult and highestResult stay null.
        if (allRand36s.size() > 1) {
            lowestResult = Collections.min(allRand36s, MeasureTools.BY_VALUE);
            highestResult = Collections.max(allRand36s, MeasureTools.BY_VALUE);
        } else {
            // a single result is not enough for the yearly statistics
            allRand36s = Lists.newArrayList();
        }
        // Users without the extended-result feature see only the standalone last-value block, and
        // all three grid rows are hidden.
        if (!getCurrentUser().hasProtectedFeature(ProtectedFeature.HEALTH_SCORE_BOARD_EXTENDED_RESULT)) {
            displayOnlyLastResult(lastResult);
            // hide other row blocks
            final int[] rowIds = {R.id.health_scoreboard_row_0,
                    R.id.health_scoreboard_row_1, R.id.health_scoreboard_row_2};
            for (int rowId : rowIds) {
                findViewById(rowId).setVisibility(View.GONE);
            }
        } else {
            // With the feature, the standalone block and its divider are hidden and the grid is
            // filled: row 0 holds the last value and the one-year evolution, row 1 the yearly
            // average and the country reference, and row 2 the lowest and highest scores.
            findViewById(R.id.health_scoreboard_last_value_block).setVisibility(View.GONE);
            // hide unused separator
            findViewById(R.id.health_scoreboard_last_value_divider).setVisibility(View.GONE);
            displayLastValue(findViewById(R.id.health_scoreboard_row_0).findViewById(R.id.health_scoreboard_left_block), lastResult);
            displayOneYearEvolution(findViewById(R.id.health_scoreboard_row_0).findViewById(R.id.health_scoreboard_right_block), lastResult, oldResult);

            displayOneYearAverage(findViewById(R.id.health_scoreboard_row_1).findViewById(R.id.health_scoreboard_left_block), allRand36s);
            displayCountryReference(findViewById(R.id.health_scoreboard_row_1).findViewById(R.id.health_scoreboard_right_block), healthScoreboardItem.getSurveyType());

            displayLowestResult(findViewById(R.id.health_scoreboard_row_2).findViewById(R.id.health_scoreboard_left_block), lowestResult);
            displayHighestResult(findViewById(R.id.health_scoreboard_row_2).findViewById(R.id.health_scoreboard_right_block), highestResult);
        }
        // The catch phrase is set only when a latest score exists: HealthScore.valueFromScore
        // turns the score into a rating whose text fills the item's rating string; otherwise the
        // view keeps its layout text.
        if (lastResult != null) {
            ((TextView) findViewById(R.id.catchPhraseText)).setText(getString(healthScoreboardItem.getRatingResId(), HealthScore.valueFromScore(lastResult.getScore()).getRatingString(this, healthScoreboardItem.getSurveyType())));
        }
    }

    /**
     * Titles the block as the last result and hands value, unit and date to fillValueAndDate.
     */
    private void displayLastValue(final View blockView, final Rand36Data rand36Data) {
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_title)).setText(R.string.health_score_title_last_result);
        fillValueAndDate(blockView, rand36Data);
    }

    /**
     * Shared filler for blocks that show one score. With data it writes the formatted score, the
     * percent unit and the date annotation; with null it writes the no-value dash and sets unit
     * and annotation to null, which clears any text left in them.
     */
    private void fillValueAndDate(final View blockView, final Rand36Data rand36Data) {
        TextView annotationView = (TextView) blockView.findViewById(R.id.health_scoreboard_value_block_annotation);
        String valueString = null;
        String unitString = null;
        String annotation = null;
        if (rand36Data != null) {
            // The date is rendered with the pattern held in the medium date format string
            // resource, then inserted into the date-at template.
            annotation = getString(R.string.zalronor_date_at, rand36Data.getDate().toString(getString(R.string.zalronor_medium_date_format)));
            valueString = NumberFormats.ONE_DIGIT_OPT_FORMAT.format(rand36Data.getScore());
            unitString = getString(R.string.biology_unit_percent);
        } else {
            valueString = getString(R.string.dash_no_value);
        }
        annotationView.setText(annotation);
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_unit)).setText(unitString);
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_value)).setText(valueString);
    }

    /**
     * Shows the change from the earlier score to the latest one. Example: latest 72.5 and earlier
     * 70.0 give 2.5, formatted with FORCE_PLUS_ONE_DIGIT_OPT_FORMAT and the percent unit, under an
     * annotation naming the earlier date; equal scores give 0 and the stable-variation text with
     * no unit.
     */
    private void displayOneYearEvolution(final View blockView, final Rand36Data lastRand36Data, final Rand36Data oldRand36Data) {
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_title)).setText(R.string.health_score_title_evolution_one_year);
        // If either score is missing, the block shows the dash through fillValueAndDate, which
        // also clears unit and annotation.
        if (lastRand36Data == null || oldRand36Data == null) {
            fillValueAndDate(blockView, null);
        } else {
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_annotation)).setText(getString(R.string.health_score_annotation_since_date, oldRand36Data.getDate().toString(getString(R.string.zalronor_medium_date_format))));
        final String valueString;
        String unitString = null;
          double evolution = lastRand36Data.getScore() - oldRand36Data.getScore();
          // The comparison is exact, so only identical scores count as stable; any nonzero
          // difference is formatted as a number.
          if (evolution == 0) {
              valueString = getString(R.string.stable_variation_text);
          } else {
              valueString = NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT.format(evolution);
              unitString = getString(R.string.biology_unit_percent);
          }
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_value)).setText(valueString);
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_unit)).setText(unitString);
      }
    }

    /**
     * The list comes from displayRand36Results, which empties it when fewer than two yearly scores
     * exist, so an empty list here leads to the dash fallback.
     */
    private void displayOneYearAverage(final View blockView, final List<Rand36Data> rand36DataList) {
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_title)).setText(R.string.health_score_title_average);
        if (rand36DataList.isEmpty()) {
            fillValueAndDate(blockView, null);
        } else {
            ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_annotation)).setText(R.string.health_score_annotation_over_last_year);
            ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_unit)).setText(R.string.biology_unit_percent);
            // The shown value is whatever MeasureTools.computeAverage returns for the whole list,
            // passed through the same number format as single scores.
            String valueString = NumberFormats.ONE_DIGIT_OPT_FORMAT.format(MeasureTools.computeAverage(rand36DataList));
            ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_value)).setText(valueString);
        }
    }

    /**
     * The reference depends only on the survey type, not on the user's scores, and the annotation
     * is cleared on every call.
     */
    private void displayCountryReference(final View blockView, final SurveyType surveyType) {
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_title)).setText(R.string.health_score_title_country_reference);
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_annotation)).setText(null);
        final int avgResourseId = getCountryAverayResId(surveyType);
        final String valueString;
        String unitString = null;
        // An id of 0 is how getCountryAverayResId signals that the type has no reference, and it
        // is shown as a dash; otherwise the integer resource is read, widened to double and
        // formatted as a percent.
        if (avgResourseId != 0) {
            valueString = NumberFormats.ONE_DIGIT_OPT_FORMAT.format((double) getResources().getInteger(avgResourseId));
            unitString = getString(R.string.biology_unit_percent);
        } else {
            valueString = getString(R.string.dash_no_value);
        }
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_value)).setText(valueString);
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_unit)).setText(unitString);
    }

    /**
     * Titles the block as the lowest yearly score; a null argument, as when fewer than two yearly
     * scores exist, shows the dash.
     */
    private void displayLowestResult(final View blockView, final Rand36Data lowestRand36Data) {
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_title)).setText(R.string.health_score_title_low_result);
        fillValueAndDate(blockView, lowestRand36Data);
   }

    /**
     * Titles the block as the highest yearly score; like the lowest block, it shows the dash when
     * given null.
     */
    private void displayHighestResult(final View blockView, final Rand36Data highestRand36Data) {
        ((TextView) blockView.findViewById(R.id.health_scoreboard_value_block_title)).setText(R.string.health_score_title_high_result);
        fillValueAndDate(blockView, highestRand36Data);
    }

    /**
     * Maps each of the eight RAND36 subscale types to its country-average integer resource; every
     * other survey type gets 0, which displayCountryReference treats as no reference.
     */
    private final static int getCountryAverayResId(final SurveyType surveyType) {
        int countryAverageResId = 0;
        switch (surveyType) {
            case RAND36_PF:
                countryAverageResId = R.integer.health_score_country_average_pf;
                break;
            case RAND36_RP:
                countryAverageResId = R.integer.health_score_country_average_rp;
                break;
            case RAND36_BP:
                countryAverageResId = R.integer.health_score_country_average_bp;
                break;
            case RAND36_VT:
                countryAverageResId = R.integer.health_score_country_average_vt;
                break;
            case RAND36_SF:
                countryAverageResId = R.integer.health_score_country_average_sf;
                break;
            case RAND36_MH:
                countryAverageResId = R.integer.health_score_country_average_mh;
                break;
            case RAND36_RE:
                countryAverageResId = R.integer.health_score_country_average_re;
                break;
            case RAND36_GH:
                countryAverageResId = R.integer.health_score_country_average_gh;
                break;
            default:
                countryAverageResId = 0;
        }
        return countryAverageResId;
    }


}
