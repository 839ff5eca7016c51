/*
 * Draws a small, fixed survey-score line chart on an XYPlot, all during construction. The
 * constructor keeps at most the eight newest scores. It sorts the caller's list in place by date,
 * newest first, and may keep a subList view of it. buildStressPlot then styles the plot with axis
 * labels hidden and adds one series. The series pairs X values (seconds at 00:01 of each score's
 * day) with raw scores, and X and Y come from the same newest-first list so index 0 is the latest
 * point. Domain and range bounds are fitted from those values.
 */
package com.zalronor.android.healthmodule.survey;

import android.content.Context;
import android.graphics.Color;

import com.androidplot.ui.Size;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.measure.stress.SurveyScoreData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

public class SummarySurveyChart {
   /**
    * Cap on plotted points. filtered keeps the newest ones, so at most this many reach the series.
    */
   public static final int MAX_PRINTED_VALUES = 8;
   /**
    * 86,400 seconds. X values are Unix seconds, so day offsets on the domain use this unit.
    */
   public static final long A_DAY_IN_SECONDS = Duration.standardDays(1).getMillis() / 1000L;


   private final Context context;
   private final XYPlot measurePlot;
   private final List<SurveyScoreData> surveyScores;
   private final LineAndPointFormatter surveyChartFormatter;


   public SummarySurveyChart(Context context, XYPlot measurePlot, List<SurveyScoreData> stressMeasures) {
      this.measurePlot = measurePlot;
      // An empty list is kept as given. Otherwise filtered sorts the caller's list in place and
      // may return a view backed by it.
      this.surveyScores = stressMeasures.isEmpty() ? stressMeasures : filtered(stressMeasures);
      this.context = context;
      // The two trailing nulls leave the fill and point-label options of LineAndPointFormatter
      // unset, so only the line and vertices are drawn.
      this.surveyChartFormatter = new LineAndPointFormatter(color(R.color.Zalronor_blue_v2), // Line color
              color(R.color.Zalronor_yellow), // Vertex color
              null, null);
      // Runs last because it reads surveyScores, context and surveyChartFormatter, which the lines
      // above set.
      buildStressPlot();
   }//Constructor


   private List<SurveyScoreData> filtered(List<SurveyScoreData> stressMeasures) {
      // Sorting newest first means the subList below keeps the latest entries. With 12 scores,
      // indexes 0–7 (the 8 newest) are kept.
      Collections.sort(stressMeasures, SurveyScoreData.byDateDesc());

      return stressMeasures.size() > MAX_PRINTED_VALUES ? stressMeasures.subList(0, MAX_PRINTED_VALUES) : stressMeasures;
   }

   /**
    * Styling is applied even with no data, so an empty list still yields a blank, styled plot with
    * no series.
    */
   private void buildStressPlot() {
      configureGraphDesign();
      if (!surveyScores.isEmpty()) {
         SimpleXYSeries series = new SimpleXYSeries(
                 x(surveyScores),
                 y(surveyScores), "");
         measurePlot.addSeries(series, surveyChartFormatter);
         configureXAxis(series);
         // The Y bounds come from the int-truncated minimum and maximum of the raw scores. y() is
         // rebuilt for each call.
         configureYAxis(getMinY(y(surveyScores)).intValue(), getMaxY(y(surveyScores)).intValue());
      }
   }

   /**
    * Configure chart style.
    */
   private void configureGraphDesign() {
      measurePlot.getGraphWidget().setSize(new Size(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL));
      measurePlot.getGraphWidget().getBackgroundPaint().setColor(Color.WHITE);
      measurePlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);
      measurePlot.setBorderPaint(null);

      measurePlot.getGraphWidget().getGridBox().setPaddingRight(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
      measurePlot.getGraphWidget().getGridBox().setPaddingLeft(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
      measurePlot.getGraphWidget().getGridBox().setPaddingTop(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
      measurePlot.getLegendWidget().setVisible(false);
      measurePlot.setPlotMargins(0, 0, 0, 0);
      measurePlot.setPlotPadding(0, 0, 0, 0);

      measurePlot.setMarkupEnabled(false);
      // Tick labels are painted transparent and the axis title widgets are removed below, so no
      // axis text is visible.
      measurePlot.getGraphWidget().getDomainTickLabelPaint().setColor(Color.TRANSPARENT);
      measurePlot.getGraphWidget().getRangeTickLabelPaint().setColor(Color.TRANSPARENT);
      measurePlot.getLayoutManager().remove(measurePlot.getDomainLabelWidget());
      measurePlot.getLayoutManager().remove(measurePlot.getRangeLabelWidget());

      // Domain grid and origin lines are painted white on the white background, so only the
      // horizontal range lines remain visible.
      measurePlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.WHITE);
      measurePlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.WHITE);

      measurePlot.getGraphWidget().getRangeGridLinePaint().setColor(color(R.color.Zalronor_text));
      measurePlot.getGraphWidget().getRangeOriginLinePaint().setColor(Color.BLACK);
   }

   /**
    * Configures the X axis (dates, in seconds) from the series.
    * A single day of data gets a fixed one-day window.
    */
   private void configureXAxis(XYSeries seriesEda) {

      // getX(0) is the newest date because the list is sorted descending, so it serves as the
      // right edge in every branch.
      if (surveyScores.size() > MAX_PRINTED_VALUES) {
         measurePlot.setDomainBoundaries(seriesEda.getX(MAX_PRINTED_VALUES), seriesEda.getX(0), BoundaryMode.AUTO);
      } else if (seriesEda.size() == 1 || filterDateValues(seriesEda).size() == 0) {
         // Reached with one point, or when every point shares the newest point's local day
         // (filterDateValues empty). The window is then fixed at one day ending on that point. For
         // example, x0 = 1,700,000,060 gives bounds 1,699,913,660 to 1,700,000,060.
         measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, A_DAY_IN_SECONDS);
         measurePlot.setDomainBoundaries(seriesEda.getX(0).longValue() - A_DAY_IN_SECONDS, seriesEda.getX(0), BoundaryMode.FIXED);
      } else {
         // Points span several days, so the window runs from the oldest point (last index) to the
         // newest.
         measurePlot.setDomainBoundaries(seriesEda.getX(seriesEda.size() - 1), seriesEda.getX(0), BoundaryMode.AUTO);
      }
   }

   /**
    * If multiple samples are on same day we don't add one day between data.
    */
   private List<Number> filterDateValues(XYSeries seriesEda) {
      // Returns the X values whose local day differs from the newest point's day. Null entries are
      // dropped, and an empty result means all points fall on one day.
      List<Number> dateList = Lists.newArrayList();
      for (int i = 0; i < seriesEda.size(); i++) {
         dateList.add(seriesEda.getX(i));
      }

      // X values are seconds, so they are scaled back to milliseconds before Joda builds a date in
      // the device's default zone.
      final LocalDate refDate = new LocalDate(seriesEda.getX(0).longValue() * 1000, DateTimeZone.getDefault());

      return Lists.newArrayList(Iterables.filter(dateList, new Predicate<Number>() {
         @Override
         public boolean apply(Number input) {
            LocalDate date = null;
            if (input != null) {
               date = new LocalDate(input.longValue() * 1000, DateTimeZone.getDefault());
            }
            return date != null && !date.isEqual(refDate);
         }
      }));
   }

   /**
    * Sets the Y axis boundaries and step around the values.
    *
    * @param minValue Valeur minimale de la série
    * @param maxValue Valeur maximale de la serie
    */
   private void configureYAxis(int minValue, int maxValue) {
      // Pads two units on each side, then picks a grid step. Example: min 10, max 30 gives 8..32,
      // range 24 (over 18), step 5, and 24 % 5 = 4 raises the top to 33.
      int topBoundary = maxValue + 2;
      int botBoundary = minValue - 2;
      int valueRange = topBoundary - botBoundary;
      int lineStep;

      if (valueRange <= 10) {
         lineStep = 1;
      } else if (valueRange > 10 && valueRange <= 18) {
         lineStep = 2;
         // Keeps the range a multiple of 2. Example: min 10, max 21 gives 8..23, range 15, odd, so
         // the top becomes 24.
         topBoundary = valueRange % 2 != 0 ? topBoundary + 1: topBoundary;
      } else {
         lineStep = 5;
         int restMod = valueRange % 5;
         topBoundary = restMod != 0 ? topBoundary + (5 - restMod) : topBoundary;
      }

      measurePlot.setRangeBoundaries(botBoundary, topBoundary, BoundaryMode.FIXED);
      measurePlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, lineStep);
   }


   /**
    * Compares by intValue, so fractional scores are truncated. Collections.max throws on an empty
    * list, and it is only called after the non-empty check.
    */
   private Number getMaxY(List<Number> yVals) {
      Comparator<Number> numberComparator = new Comparator<Number>() {
         @Override
         public int compare(Number o1, Number o2) {
            return Integer.valueOf(o1.intValue()).compareTo(o2.intValue());
         }
      };
      return Collections.max(yVals, numberComparator);
   }

   private Number getMinY(List<Number> yVals) {
      Comparator<Number> numberComparator = new Comparator<Number>() {
         @Override
         public int compare(Number o1, Number o2) {
            return Integer.valueOf(o1.intValue()).compareTo(o2.intValue());
         }
      };
      return Collections.min(yVals, numberComparator);
   }


   private int color(int resourceId) {
      return context.getResources().getColor(resourceId);
   }


   /**
    * Lists.transform returns a lazy view, so this function runs again on every access. A null
    * entry maps to 0.
    */
   private List<Number> x(List<SurveyScoreData> stressMeasures) {
      return Lists.transform(stressMeasures, new Function<SurveyScoreData, Number>() {
         @Override
         public Number apply(SurveyScoreData input) {
            if (input == null) {
               return 0;
            }
            // Moving every score to 00:01 of its day gives same-day scores the same X value.
            return input.getDate().withTime(0, 1, 0, 0).getMillis() / 1000;
         }
      });
   }

   /**
    * Y values are the raw scores, in the same order as x().
    */
   private List<Number> y(List<SurveyScoreData> stressMeasures) {
      List<Number> ys = Lists.newArrayList();
      for (SurveyScoreData s : stressMeasures) {
         ys.add(s.getScore());
      }
      return ys;
   }

}
