/*
 * Builds the interactive survey chart on a MultitouchPlot and lets callers swap data and change
 * the date window. The constructor calls buildSurveyPlot, which runs setData and then applies base
 * styling. setData sorts the list newest first in place, then maps scores through
 * SurveyUtils.scoreToIndex and dates to seconds at 00:01. It replaces any earlier series and fits
 * both axes. setMode refits only the domain, to a week, month or year ending at the newest point.
 * stressSeries and displayMode are the state shared between these calls.
 */
package com.zalronor.android.healthmodule.survey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.androidplot.ui.Size;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYStepMode;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.MultitouchPlot;
import com.zalronor.android.measure.stress.SurveyScoreData;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

public class SurveyGraphBuilder {

	/**
	 * Mode values select the window length in configureXAxis. Any other value falls back to a
	 * one-day window.
	 */
	public static final int MODE_WEEK = 1;
	public static final int MODE_MONTH = 2;
	public static final int MODE_YEAR = 3;
	public static final int BAR_WIDTH_DIP_YEAR = 1;
	public static final int BAR_WIDTH_DIP_MONTH = 4;
	public static final int BAR_WIDTH_DIP_WEEK = 12;

	private final Context context;
	private final MultitouchPlot measurePlot;

	/**
	 * The last non-empty list given to setData, sorted newest first.
	 */
	private List<SurveyScoreData> surveyScoreDataList;

	/**
	 * The series currently on the plot. It stays null until a non-empty list arrives, and setData
	 * removes it and setMode refits against it.
	 */
	private XYSeries stressSeries;
	/**
	 * Created on the first non-empty setData and reused for every later series.
	 */
	private LineAndPointFormatter surveyChartFormatter;
	/**
	 * Used to turn sp/dip sizes into pixels for the axis labels.
	 */
	private DisplayMetrics metrics;
	private int grayColor;
	private int displayMode = MODE_WEEK;

	public SurveyGraphBuilder(Context context, MultitouchPlot measurePlot, List<SurveyScoreData> surveyScoreDataList, int displayMode) {
		this.measurePlot = measurePlot;
		this.context = context;
		this.metrics = context.getResources().getDisplayMetrics();
		// Must be set before buildSurveyPlot, because setData passes displayMode to
		// configureXAxis. metrics and grayColor are likewise read during that call.
		this.displayMode = displayMode;
		this.grayColor = context.getResources().getColor(R.color.Zalronor_text);
		// An empty list leaves stressSeries null; setMode then only stores the mode.
		buildSurveyPlot(surveyScoreDataList);
	}


	/**
	 * Before setData has received a non-empty list, only the mode is stored.
	 */
	public void setMode(int mode) {
		this.displayMode = mode;
		if (stressSeries == null) {
			return;
		}
		// The plot may already be on screen, so invalidate requests a redraw with the new window.
		configureXAxis(stressSeries, mode);
		measurePlot.invalidate();
	}

	public void setData(List<SurveyScoreData> surveyScoreDataList) {
		// An empty list is ignored, so the previous series and axes stay as they were.
		if (!surveyScoreDataList.isEmpty()) {
			// Sorts the caller's list in place. Index 0 becomes the newest score, which
			// configureXAxis uses as the right edge.
			Collections.sort(surveyScoreDataList, SurveyScoreData.byDateDesc());
			this.surveyScoreDataList = surveyScoreDataList;
			// Y values are index values, not raw scores. For example, a raw 40 becomes 50.
			ArrayList<Number> yStressValues = getScoresYValues(surveyScoreDataList);
			ArrayList<Number> xDateValues = getDateXValues(surveyScoreDataList);
			SimpleXYSeries series = new SimpleXYSeries(xDateValues, yStressValues, "");
			// Removing the old series first keeps a single series on the plot across repeated
			// calls.
			if (stressSeries != null) {
				measurePlot.removeSeries(stressSeries);
			}
			stressSeries = series;
			if (surveyChartFormatter == null) {
				surveyChartFormatter = new LineAndPointFormatter(color(R.color.Zalronor_blue_v2), // Line color
						color(R.color.Zalronor_yellow), // Vertex color
						null, null);
			}
			// Adds the new series. The series added by the previous call was removed above.
			measurePlot.addSeries(series, surveyChartFormatter);
			// Unlike setMode, nothing here calls invalidate.
			configureYAxis(yStressValues);
			configureXAxis(series, displayMode);
		}
	}


	/**
	 * Sets the data and configures the plot style.
	 *
	 * @param stressDataList List<SurveyScoreData>
	 */
	private void buildSurveyPlot(List<SurveyScoreData> stressDataList) {

		// Data goes in first. The styling below is applied even when the list is empty and no
		// series exists.
		setData(stressDataList);

		measurePlot.getGraphWidget().setSize(new Size(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL));
		measurePlot.getGraphWidget().getBackgroundPaint().setColor(Color.WHITE);
		measurePlot.getGraphWidget().getGridBackgroundPaint().setColor(Color.WHITE);
		measurePlot.getGraphWidget().getGridBox().setPaddingRight(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
		measurePlot.getGraphWidget().getGridBox().setPaddingLeft(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
		measurePlot.getGraphWidget().getGridBox().setPaddingTop(context.getResources().getDimension(R.dimen.graph_grid_bar_padding));
		measurePlot.getLegendWidget().setVisible(false);
		measurePlot.setPlotMargins(0, 0, 0, 0);
		measurePlot.setPlotPadding(0, 0, 0, 0);

		measurePlot.setMarkupEnabled(false);
	}

	/**
	 * Only the newest point sets the bounds, so older points outside the window fall off the left
	 * edge. Example in week mode: newest day D gives a window from D−6 to D at 00:01 with one-day
	 * ticks, which is seven days.
	 */
	private void configureXAxis(XYSeries seriesStress, int mode) {

		int daysBefore;
		int daysStep;

		switch (mode) {
			case MODE_WEEK:
				daysBefore = 6;
				daysStep = 1;
				break;
			case MODE_MONTH:
				daysBefore = 31;
				daysStep = 5;
				break;
			case MODE_YEAR:
				daysBefore = 365;
				daysStep = 30;
				break;
			default:
				daysBefore = 1;
				daysStep = 1;
				break;
		}

		// Moving to 00:01 matches the X values from getDateXValues, so day ticks line up with the
		// points.
		Long firstUnixDay = new LocalDate(seriesStress.getX(0).longValue() * 1000, DateTimeZone.getDefault()).minusDays(daysBefore)
				.toDateTimeAtCurrentTime().withTime(0, 1, 0, 0).getMillis() / 1000;

		measurePlot.setDomainBoundaries(firstUnixDay, seriesStress.getX(0), BoundaryMode.FIXED);
		// The step is in seconds. Month mode uses 5 days, which is 432,000.
		measurePlot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, Duration.standardDays(daysStep).getMillis() / 1000L);

		measurePlot.setDomainValueFormat(new MyDateLabelsFormats());

		// Labels are tilted −45° and right-aligned. Their reserved width (45dp below) is sized for
		// the rotated text.
		measurePlot.getGraphWidget().setDomainLabelOrientation(-45); // orientation des dates
		measurePlot.getGraphWidget().setDomainTickLabelHorizontalOffset(context.getResources().getDimension(R.dimen.graph_widget_domain_label_horizontal_offset));
		measurePlot.setTicksPerDomainLabel(1);
		measurePlot.getGraphWidget().getDomainTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
		measurePlot.getGraphWidget().getDomainGridLinePaint().setColor(Color.WHITE);
		measurePlot.getGraphWidget().getDomainOriginLinePaint().setColor(Color.WHITE);
		measurePlot.getGraphWidget().getDomainTickLabelPaint().setColor(grayColor);

		// 10sp converted to pixels for the date labels.
		float newLabelsSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, metrics);
		float rotatedLabelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, metrics);
		measurePlot.getGraphWidget().getDomainTickLabelPaint().setTextSize(newLabelsSize);
		measurePlot.getGraphWidget().setDomainTickLabelWidth(rotatedLabelWidth);


	}

	/**
	 * Configures the Y axis boundaries, step and labels around the values.
	 *
	 * @param yStressValues List<Number>
	 */
	private void configureYAxis(ArrayList<Number> yStressValues) {
		// Same padding and step rules as the summary chart, applied to index values. Example: min
		// 35, max 50 gives 33..52, range 19, step 5, and 19 % 5 = 4 makes the top 53.
		int topBoundary = getMaxY(yStressValues).intValue() + 2;
		int botBoundary = getMinY(yStressValues).intValue() - 2;

		int valueRange = topBoundary - botBoundary;
		int lineStep;

		if (valueRange <= 10) {
			lineStep = 1;
		} else if (valueRange > 10 && valueRange <= 18) {
			lineStep = 2;
			topBoundary = valueRange % 2 != 0 ? topBoundary + 1 : topBoundary;
		} else {
			lineStep = 5;
			int restMod = valueRange % 5;
			topBoundary = restMod != 0 ? topBoundary + (5 - restMod) : topBoundary;
		}

		measurePlot.setRangeBoundaries(botBoundary, topBoundary, BoundaryMode.FIXED);
		measurePlot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, lineStep);
		// Only nonzero whole numbers are printed as range labels.
		measurePlot.setRangeValueFormat(new SurveyLabelsFormats());

		measurePlot.setTicksPerRangeLabel(1);
		float newLabelsSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics);
		measurePlot.getGraphWidget().getRangeGridLinePaint().setColor(grayColor);
		measurePlot.getGraphWidget().getRangeOriginLinePaint().setColor(grayColor);
		measurePlot.getGraphWidget().getRangeTickLabelPaint().setTextAlign(Paint.Align.RIGHT);
		measurePlot.getGraphWidget().getRangeTickLabelPaint().setColor(grayColor);
		measurePlot.getGraphWidget().getRangeTickLabelPaint().setTextSize(newLabelsSize);
		// 32dp reserved for the range labels.
		float rangeLabelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, metrics);
		measurePlot.getGraphWidget().setRangeTickLabelWidth(rangeLabelWidth);

	}

	/**
	 * Retourne les dates en secondes.
	 *
	 * @return ArrayList<Number> stressList
	 */
	private static ArrayList<Number> getDateXValues(List<SurveyScoreData> stressDataList) {
		// Each date becomes Unix seconds at 00:01 of its day, so two scores on one day share an X
		// value.
		ArrayList<Number> stressList = Lists.newArrayList();
		for (SurveyScoreData s : stressDataList) {
			stressList.add(s.getDate().withTime(0, 1, 0, 0).getMillis() / 1000);
		}
		return stressList;
	}

	/**
	 * Retourne la valeur maximale de la liste.
	 *
	 * @return le max
	 */
	private Number getMaxY(List<Number> yVals) {
		// Compares truncated int values. Only reached with a non-empty list, because setData
		// checks for emptiness first.
		Comparator<Number> n = new Comparator<Number>() {
			@Override
			public int compare(Number o1, Number o2) {
				Integer v1 = o1.intValue();
				Integer v2 = o2.intValue();
				return v1.compareTo(v2);
			}
		};
		return Collections.max(yVals, n);
	}

	/**
	 * Retourne la valeur minimale de la liste.
	 *
	 * @return le min
	 */
	private Number getMinY(List<Number> yVals) {
		Comparator<Number> comp = new Comparator<Number>() {
			@Override
			public int compare(Number o1, Number o2) {
				Integer v1 = o1.intValue();
				Integer v2 = o2.intValue();
				return v1.compareTo(v2);
			}
		};
		return Collections.min(yVals, comp);
	}

	private int color(int resourceId) {
		return context.getResources().getColor(resourceId);
	}

	private static ArrayList<Number> getScoresYValues(List<SurveyScoreData> stressDataList) {
		ArrayList<Number> stressList = Lists.newArrayList();
		for (SurveyScoreData s : stressDataList) {
			// Converted with floor(score × 1.25). For example, a raw 47 gives 58.
			stressList.add(SurveyUtils.scoreToIndex(s.getScore()));
		}
		return stressList;
	}

	/**
	 * Inner class, so it can read context for the date pattern resource. It turns seconds back
	 * into a local date in the default zone. Parsing is not supported and returns null.
	 */
	private class MyDateLabelsFormats extends Format {


		@Override
		public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
			Number n = (Number) object;
			long unixSeconds = n.longValue();
			long millis = unixSeconds * 1000;
			LocalDate d = new LocalDate(millis, DateTimeZone.getDefault());
			String dateString = d.toString(context.getString(R.string.zalronor_yy_medium_date_format));

			buffer.append(dateString);

			return buffer;
		}

		@Override
		public Object parseObject(String s, ParsePosition parsePosition) {
			return null;
		}
	}

	private class SurveyLabelsFormats extends Format {


		@Override
		public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
			// Examples: 5.0 prints "5", while 0 and 2.5 print nothing.
			double i = ((Number) object).doubleValue();

			if (Math.floor(i) == i && i != 0) {
				buffer.append((int) i);
			}

			return buffer;
		}

		@Override
		public Object parseObject(String s, ParsePosition parsePosition) {
			// Parsing returns the input string unchanged.
			return s;
		}
	}

}
