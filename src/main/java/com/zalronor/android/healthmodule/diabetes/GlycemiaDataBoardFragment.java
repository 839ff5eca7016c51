/*
 * Builds the glycemia dashboard screen from the host activity's diabetes data: a header with the
 * latest glucose and glycated haemoglobin values, a hypoglycemia alert, up to three summary plot
 * fragments, per-day lists for today and yesterday, 30-day and 7-day statistics with pie
 * distributions, and recent insulin doses. The host activity must implement both
 * AdvisorDiabetesListener and DiabetesDataSource; onAttach captures it and onDetach releases it.
 * Views are bound in onCreateView, then onViewCreated runs initFragment, which sorts the data once
 * and feeds the sorted list to every block. The nested ActionsMenu opens data-entry screens, and
 * InsulinDosesOfTheDay fills the insulin block.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidplot.util.PixelUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbMedicationTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.plots.Distribution;
import com.zalronor.android.common.ui.plots.PiePlotData;
import com.zalronor.android.common.ui.views.AdvisorDetailedBlock;
import com.zalronor.android.common.ui.views.NoDataView;
import com.zalronor.android.common.ui.views.PlotLegendItemView;
import com.zalronor.android.common.ui.views.ZalronorPiePlotView;
import com.zalronor.android.healthmodule.biology.BiologyEditionActivity;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.healthmodule.medication.MedicationEditionActivity;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure.medication.MedicationData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.date.DateUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

public class GlycemiaDataBoardFragment extends ViewBinderFragment implements View.OnClickListener {

	/**
	 * Each get() yields the plot fragment placed into one container, and initPlots calls it once
	 * per visible plot.
	 */
	@Inject Provider<GlycemiaPlotFragment> diabetesPlotFragmentProvider;
	/**
	 * Created by injection but holds no views until onCreateView binds it, so it must not be used
	 * before that.
	 */
	@Inject InsulinDosesOfTheDay insulinDosesOfTheDay;

	@BindView(R.id.moduleGlycemiaHeaderBlock)	 				GlycemiaHeaderBlockView glycemiaHeaderBlock;

	@BindView(R.id.all_glucose_graph)							FrameLayout graphAllGlucoseContainer;
	@BindView(R.id.fasting_glucose_graph)						FrameLayout graphFastingGlucoseContainer;
	@BindView(R.id.hba1c_graph)									FrameLayout graphGlycatedHbContainer;

	@BindView(R.id.glycemia_list_30days)						AdvisorDetailedBlock over30daysListBlock;
	@BindView(R.id.glycemia_list_7days)							AdvisorDetailedBlock over7daysListBlock;
	@BindView(R.id.glycemia_list_today)							AdvisorDetailedBlock todayListBlock;
	@BindView(R.id.glycemia_list_yesterday)						AdvisorDetailedBlock yesterdayListBlock;

	@BindView(R.id.glycemia_no_data_view)						NoDataView noDataView;

	@BindView(R.id.moduleGlycemiaTrendAnalysis)					RelativeLayout trendAnalysisButton;
	@BindView(R.id.hypoglycemia_alert_block_text)				TextView hypoglycemiaAlertBlockText;

	@BindView(R.id.moduleGlycemiaAddValue)						FloatingActionButton plusButton;

	/**
	 * Boundaries of the four time-of-day segments used for the hypo/hyperglycemia breakdown:
	 * 06–12, 12–18, 18–22 and 22–06, the last crossing midnight.
	 */
	public static final LocalTime HOUR_06 = new LocalTime(6, 0);
	public static final LocalTime HOUR_12 = new LocalTime(12, 0);
	public static final LocalTime HOUR_18 = new LocalTime(18, 0);
	public static final LocalTime HOUR_22 = new LocalTime(22, 0);


	private AdvisorDiabetesListener listener;
	/**
	 * Set in onAttach and nulled in onDetach; every method that reads it must run while the
	 * fragment is attached.
	 */
	private DiabetesDataSource diabetesDataSource;
	private BroadcastReceiver receiver;
	private LocalBroadcastManager localBroadcastManager;
	/**
	 * Kept so onDestroyView can release the ActionsMenu and InsulinDosesOfTheDay bindings made in
	 * onCreateView.
	 */
	private Unbinder menuUnbinder;
	private Unbinder insulinUnbinder;
	private final ActionsMenu actionsMenu = new ActionsMenu();


	/**
	 * Overwritten by initPlots on each build; false only when the all-glucose and fasting-glucose
	 * lists hold the same objects in the same order.
	 */
	private boolean fastingAndAllGlucoseAreDifferent = true;


	/**
	 * Inner class with its own bindings for the floating add menu, its scroll container and the
	 * entry buttons; it reads the outer plusButton when the menu closes.
	 */
	class ActionsMenu {
		@BindView(R.id.moduleGlycemiaAddMenuContainer)			ScrollView addMenuContainer;
		@BindView(R.id.moduleGlycemiaAddMenu)					FloatingActionMenu menu;

		/**
		 * A fresh listener is installed on every open() call, so only the latest one is attached
		 * to the menu.
		 */
		private FloatingActionMenu.OnMenuToggleListener newOnMenuToggleListener() {
			return new FloatingActionMenu.OnMenuToggleListener() {
				@Override
				public void onMenuToggle(boolean opened) {
					// The plus button is only restored on close; on open it was already hidden by
					// openActionsMenu.
					if (!opened) {
						plusButton.setVisibility(View.VISIBLE);
						addMenuContainer.setVisibility(View.INVISIBLE);
					}
					// Keeps the bottom of the scroll container in view after every toggle, whether
					// open or close.
					addMenuContainer.fullScroll(View.FOCUS_DOWN);
				}
			};
		}

		@OnClick(R.id.moduleGlycemiaAddFastingGlucose)
		void addFastingGlucose() {
			openBiologyForm("P3-72946");
		}

		@OnClick(R.id.moduleGlycemiaAddRandomGlucose)
		void addRandomGlucose() {
			openBiologyForm("P3-72947");
		}

		@OnClick(R.id.moduleGlycemiaAddGlycatedHb)
		void addGlycatedHbButton() {
			openBiologyForm("P3-72980");
		}

		/**
		 * Closes the menu before launching, so the overlay is gone when the user returns. The
		 * intent carries the code under "ZALRONOR_SNOMED_CODE", and because the activity starts it,
		 * the result for request 1000 goes to the activity, not to this fragment.
		 */
		private void openBiologyForm(final String snomedCode) {
			final Intent intent = new Intent(getActivity(), BiologyEditionActivity.class);
			intent.putExtra("ZALRONOR_SNOMED_CODE", snomedCode);
			closeMenu();
			getActivity().startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
		}

		@OnClick(R.id.moduleGlycemiaAddMedicationLongActingInsulin)
		void addLongActingInsulin() {
			openMedicationForm("CT-126215006");
		}

		@OnClick(R.id.moduleGlycemiaAddMedicationShortActingInsulin)
		void addShortActingInsulin() {
			openMedicationForm("CT-325013000");
		}

		/**
		 * Same flow as openBiologyForm, but opens the medication editor; the long-acting code here
		 * is the one InsulinDosesOfTheDay.html checks.
		 */
		private void openMedicationForm(final String snomedCode) {
			final Intent intent = new Intent(getActivity(), MedicationEditionActivity.class);
			intent.putExtra("ZALRONOR_SNOMED_CODE", snomedCode);
			closeMenu();
			getActivity().startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
		}

		/**
		 * Only called while the menu is open, so toggle closes it, and the toggle listener then
		 * shows the plus button again.
		 */
		private void closeMenu() {
			addMenuContainer.setVisibility(View.INVISIBLE);
			menu.toggle(true);
		}

		/**
		 * Order: install the listener, scroll to the bottom, make the container visible, then
		 * animate the menu open.
		 */
		void open() {
			menu.setOnMenuToggleListener(newOnMenuToggleListener());
			addMenuContainer.fullScroll(View.FOCUS_DOWN);
			addMenuContainer.setVisibility(View.VISIBLE);
			menu.open(true);
		}

		/**
		 * Returns true only when the menu was open and a close has started; otherwise it does
		 * nothing and returns false.
		 */
		public boolean closeFloatingActionMenu() {
			if (menu.isOpened()) {
				menu.close(true);
				return true;
			}
			return false;
		}
	}



	/**
	 * Lists insulin doses from the start of yesterday until now in one detail block. Its fields
	 * are filled by binding, and it gets context and medication table through its injected
	 * constructor.
	 */
	public static class InsulinDosesOfTheDay {
		@BindView(R.id.insulin_doses_of_the_day)	AdvisorDetailedBlock block;

		@BindString(R.string.glycemia_long_insulin_type)	String longInsulinType;
		@BindString(R.string.glycemia_short_insulin_type)	String shortInsulinType;

		private final DbMedicationTable medications;
		private final Context context;

		@Inject
		InsulinDosesOfTheDay(final Context context, final DbMedicationTable medications) {
			this.context = context;
			this.medications = medications;
		}

		/**
		 * Leaves the block untouched when no dose is found, so the block then keeps the visibility
		 * set in the layout.
		 */
		void displayIfUserHasMedicationsToday(final UserData user) {
			// Subtracts one day, then truncates to midnight: at 15:00 on day D this yields 00:00
			// on day D-1, so the query covers yesterday and today in the default time zone.
			final DateTime startOf2DaysAgo = DateTime.now(DateTimeZone.getDefault()).minusDays(1).withTimeAtStartOfDay();
			final List<MedicationData> insulinDoses = medications.getAllInsulinSince(startOf2DaysAgo, user.getId(), null);

			if (!insulinDoses.isEmpty()) {
				// Compares rhs to lhs, so doses sort newest first; immutableSortedCopy leaves
				// insulinDoses unchanged.
				final Ordering<MedicationData> byDateDescending = Ordering.from(new Comparator<MedicationData>() {
					@Override
					public int compare(final MedicationData lhs, final MedicationData rhs) {
						return rhs.getDate().compareTo(lhs.getDate());
					}
				});
				final Function<MedicationData, String> mapper = new Function<MedicationData, String>() {
					@Override
					public String apply(final MedicationData insulinDose) {
						return html(insulinDose);
					}
				};
				// Each dose becomes one HTML fragment; they are joined with no separator and
				// placed in the insulin_over_last_2_days string before being parsed as HTML.
				block.setDetailedAnalysisText(Html.fromHtml(context.getString(
						R.string.insulin_over_last_2_days,
						StringUtils.join(Lists.transform(byDateDescending.immutableSortedCopy(insulinDoses), mapper), "")
					)));
				block.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * Fills the dose template with the insulin type, the dose time in the medium date-time
		 * format and the dose formatted with TWO_DIGIT_OPT_FORMAT.
		 */
		private String html(final MedicationData insulinDose) {
			// Only the exact long-acting code selects the long label; any other code, including
			// null, gets the short label.
			final String insulinType = "CT-126215006".equals(insulinDose.getSnomedCode())
					? longInsulinType
					: shortInsulinType;
			return context.getString(
					R.string.glycemia_insulin_dose_html_template,
					insulinType,
					DateUtils.getDateTimeFormattedWithTimeZone(insulinDose.getDate(), context.getString(R.string.zalronor_txt_medium_date_time_format)),
					NumberFormats.TWO_DIGIT_OPT_FORMAT.format(insulinDose.getMeasure())
				);
		}
	}


	/**
	 * Returns whether the add menu was open and has started closing.
	 */
	public boolean closeFloatingActionMenu() {
		return actionsMenu.closeFloatingActionMenu();
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_glycemia_data_board;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Declares an options menu; onCreateOptionsMenu only calls super, so no items of its own
		// are added.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = super.onCreateView(inflater, container, savedInstanceState);

		// PixelUtils must be initialised before dpToPix is used.
		PixelUtils.init(getActivity());
		final View rootLayout = view.findViewById(R.id.moduleGlycemiaRootLayout);
		rootLayout.setPadding(0, (int) PixelUtils.dpToPix(0), 0, 0);

		// Binding the two helper objects to the fragment's root view wires their fields and click
		// handlers; each returned Unbinder is released in onDestroyView.
		menuUnbinder = ButterKnife.bind(actionsMenu, view);
		insulinUnbinder = ButterKnife.bind(insulinDosesOfTheDay, view);

		return view;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initFragment needs the bindings from onCreateView and the data source from onAttach, so
		// it runs here and not in onCreate.
		initFragment();
		// The data source decides whether data entry is offered at all.
		if (diabetesDataSource.displayAddButton()) {
			plusButton.setVisibility(View.VISIBLE);
		} else {
			plusButton.setVisibility(View.GONE);
		}
	}



	/**
	 * Builds every block from one query, in this order: trend button, header visibility, hypo
	 * alert, header values and plots, daily and period blocks, insulin doses.
	 */
	private void initFragment() {
		final List<DiabetesData> diabetesData = diabetesDataSource.getLast3YearsOfData();
		// Sorts the returned list in place; everything below relies on this order. Index 0 is read
		// as the latest value, and displayByDateBlock reverses it.
		Collections.sort(diabetesData, DiabetesData.BY_DATE_DESC);

		// With no data in three years the header block is hidden.
		final boolean atLeastOneGlycemia3YearsOfData = (diabetesData.size() > 0);
		final UserData currentUser = diabetesDataSource.getCurrentUser();


		// If user can see any advanced trend feature, display the trend analysis button
		if (currentUser.hasProtectedFeature(ProtectedFeature.DIABETES_SCREENING_TREND)
				|| currentUser.hasProtectedFeature(ProtectedFeature.DIABETES_MONITORING_TREND)) {
			trendAnalysisButton.setVisibility(View.VISIBLE);
			trendAnalysisButton.setOnClickListener(this);
		} else {
			trendAnalysisButton.setVisibility(View.GONE);
		}


		// The value header block is GONE if we don't have any data
		glycemiaHeaderBlock.setVisibility(atLeastOneGlycemia3YearsOfData ? View.VISIBLE : View.GONE);



		// The first entry with glucose in BY_DATE_DESC order, used for the alert; with none, the
		// alert is hidden.
		final DiabetesData lastGlucoseValueOrNull = Iterables.tryFind(diabetesData, DiabetesData.HAS_GLUCOSE).orNull();
		if (lastGlucoseValueOrNull != null) {
			initHypoglycemiaAlertBlock(lastGlucoseValueOrNull.getGlucose());
		} else {
			hypoglycemiaAlertBlockText.setVisibility(View.GONE);
		}


		// Fasting values are a subset of all glucose values, both mapped with MAP_GLUCOSE;
		// compareMeasures later checks whether the two lists are the same.
		final List<BiologyData> glycatedHbValues = Lists.newArrayList(Iterables.transform(Iterables.filter(diabetesData, DiabetesData.HAS_GLYCATED_HB), DiabetesData.MAP_GLYCATED));
		final List<BiologyData> allGlucoseValues = Lists.newArrayList(Iterables.transform(Iterables.filter(diabetesData, DiabetesData.HAS_GLUCOSE), DiabetesData.MAP_GLUCOSE));
		final List<BiologyData> fastingGlucoseValues = Lists.newArrayList(Iterables.transform(Iterables.filter(diabetesData, DiabetesData.HAS_FASTING_GLUCOSE), DiabetesData.MAP_GLUCOSE));
		initHeaderBlock(glycatedHbValues, allGlucoseValues);
		initPlots(glycatedHbValues, allGlucoseValues, fastingGlucoseValues);



		// A single "now" is shared by all four date blocks so they agree on the current day.
		final DateTime localTzNow = DateTime.now(DateTimeZone.getDefault());
		displayTodayBlock(diabetesData, localTzNow);
		displayYesterdayBlock(diabetesData, localTzNow);
		display30DaysBlock(diabetesData, localTzNow);
		display7DaysBlock(diabetesData, localTzNow);

		// Reads the user again from the data source rather than reusing currentUser.
		insulinDosesOfTheDay.displayIfUserHasMedicationsToday(diabetesDataSource.getCurrentUser());
	}





	/**
	 * Lists glucose readings whose date falls on the same day as dateDate, or shows the text for
	 * emptyResId when there are none.
	 */
	private void displayByDateBlock(final List<DiabetesData> diabetesData, final DateTime dateDate, final AdvisorDetailedBlock todayListBlock, final int emptyResId) {

		// Reversing the BY_DATE_DESC order makes entries appear in the opposite order to the
		// sorted list.
		final List<DiabetesData> todayValues = Lists.reverse(Lists.newArrayList(Iterables.filter(diabetesData, new Predicate<DiabetesData>() {
			@Override
			public boolean apply(final DiabetesData diabetesData) {
				return diabetesData.getGlucose() != null
						&& Tools.areSameDate(diabetesData.getDate(), dateDate);
			}
		})));

		if (todayValues.isEmpty()) {
			todayListBlock.setDetailedAnalysisText(emptyResId);
		} else {
			final UserData currentUser = diabetesDataSource.getCurrentUser();
			final StringBuffer glise = new StringBuffer();
			for (final DiabetesData diabetesDatum : todayValues) {
				// Picks the fasting or regular entry template; the value is formatted with warning
				// colour enabled.
				final boolean isFastingGlucose = BiologyUtils.isGlucoseFasting(diabetesDatum.getGlucose());
				glise.append(getString(
						isFastingGlucose
								? R.string.glycemia_value_entry_fasting
								: R.string.glycemia_value_entry,
						formatGlucoseValue(currentUser, diabetesDatum.getGlucose(), true),
						diabetesDatum.getDate().withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_hour_format))
				));
			}
			// The entries are HTML fragments appended with no separator and parsed as one block.
			todayListBlock.setDetailedAnalysisText(Html.fromHtml(glise.toString()));
		}
	}

	private void displayTodayBlock(final List<DiabetesData> diabetesData, final DateTime localTzNow) {
		displayByDateBlock(diabetesData, localTzNow, todayListBlock, R.string.glycemia_block_no_data_today);
	}

	private void displayYesterdayBlock(final List<DiabetesData> diabetesData, final DateTime localTzNow) {
		displayByDateBlock(diabetesData, localTzNow.minusDays(1), yesterdayListBlock, R.string.glycemia_block_no_data_yesterday);
	}

	/**
	 * Uses the alert format only when addWarningColor is true and the value is outside the normal
	 * range; the value is converted by DiabetesUtils.convertGlucose and shown as an Integer.
	 */
	private String formatGlucoseValue(final UserData currentUser, final BiologyData glucose, final boolean addWarningColor) {
		final int formatRes = addWarningColor && !GlycemiaLimits.isGlycemiaNormal(currentUser, glucose)
				? R.string.glycemia_value_format_alert
				: R.string.glycemia_value_format;
		return getString(formatRes, Integer.valueOf(DiabetesUtils.convertGlucose(glucose)));
	}

	/**
	 * Returns one line of the time breakdown: segment bounds, segment count and share of total.
	 * For 3 of 8 values: 3/8 = 0.375, times 100 = 37.5, formatted with TWO_DIGIT_OPT_FORMAT.
	 */
	private String formatTimeSegment(final LocalTime begin, final LocalTime end, final int segmentValuesCount, final int totalValuesCount) {
		final String hourFormat = getString(R.string.zalronor_hour_format);
		// A zero total gives 0% instead of dividing by zero.
		final double percentage = totalValuesCount != 0 ? (double) segmentValuesCount / (double) totalValuesCount : 0d;
		final double percentagePercent = percentage * 100;
		return getString(
				R.string.glycemia_distribution_time_segment,
				begin.toString(hourFormat),
				end.toString(hourFormat),
				Integer.toString(segmentValuesCount),
				NumberFormats.TWO_DIGIT_OPT_FORMAT.format(percentagePercent)
		);
	}

	/**
	 * Groups values by GlycemiaType for the pie plot, then adds one legend row per type that has a
	 * count, in GlycemiaType.values() order.
	 */
	private void drawDistribution(final ZalronorPiePlotView plot, final ViewGroup legend, final List<BiologyData> values) {
		final UserData userData = diabetesDataSource.getCurrentUser();
		final Distribution<GlycemiaType, BiologyData> distribution = new Distribution<>(values, new Function<BiologyData, GlycemiaType>() {
			@Override
			public GlycemiaType apply(final BiologyData biologyData) {
				return GlycemiaType.fromGlucoseMeasure(userData, biologyData);
			}
		});
		final PiePlotData pieData = PiePlotData.from(distribution, getActivity());
		plot.drawPiePlot(pieData, 0.6f);
		for (final GlycemiaType type : GlycemiaType.values()) {
			final Integer count = distribution.getCount(type);
			if (count != null) {
				final double pourcentage = distribution.getPercentage(type);
				final PlotLegendItemView legendItem = new PlotLegendItemView(getActivity());
				legendItem.setLegendBulletAndText(type.getColor(getActivity()), Html.fromHtml(type.formatLegend(getActivity(), count, pourcentage)));
				legend.addView(legendItem);
			}
		}
	}

	/**
	 * Fills a period block with count, max/min, fasting and random averages, and hypo/hyper
	 * breakdown by time of day, then the pie distribution; localTzNow is not read here.
	 */
	private void displayPeriodStatisticsBlock(final List<BiologyData> measureInPeriod, final DateTime localTzNow, final AdvisorDetailedBlock advisorBlock, final int emptyTextResId) {
		final ZalronorPiePlotView distributionPlot = (ZalronorPiePlotView) advisorBlock.findViewById(R.id.glycemia_distribution_plot);
		final ViewGroup distributionLegend = (ViewGroup) advisorBlock.findViewById(R.id.glycemia_distribution_legend);
		// Cleared first so a rebuild does not stack legend rows from earlier calls.
		distributionLegend.removeAllViews();

		if (measureInPeriod.isEmpty()) {
			advisorBlock.setDetailedAnalysisText(emptyTextResId);

			distributionPlot.setVisibility(View.GONE);
			distributionLegend.setVisibility(View.GONE);
		} else {
			final UserData currentUser = diabetesDataSource.getCurrentUser();

			final int count = measureInPeriod.size();
			final StringBuffer strBuf = new StringBuffer();
			strBuf.append(getString(R.string.glycemia_value_count, Integer.toString(count)));
			// Max and min are only shown with two or more values; with one value both would equal
			// it.
			if (count > 1) {
				final BiologyData maxValue = Collections.max(measureInPeriod, BiologyData.BY_VALUE);
				strBuf.append(getString(R.string.glycemia_value_max, formatGlucoseValue(currentUser, maxValue, false)));
				final BiologyData minValue = Collections.min(measureInPeriod, BiologyData.BY_VALUE);
				strBuf.append(getString(R.string.glycemia_value_min, formatGlucoseValue(currentUser, minValue, false)));
			}

			// computeAverage returns null when the filter matches nothing, and then that line is
			// left out.
			final BiologyData fastingAvg = BiologyUtils.computeAverage(Iterables.filter(measureInPeriod, DiabetesData.IS_FASTING_GLUCOSE));
			if (fastingAvg != null) {
				strBuf.append(getString(R.string.glycemia_value_fasting_average, formatGlucoseValue(currentUser, fastingAvg, false)));
			}

			final BiologyData randomAvg = BiologyUtils.computeAverage(Iterables.filter(measureInPeriod, DiabetesData.IS_RANDOM_GLUCOSE));
			if (randomAvg != null) {
				strBuf.append(getString(R.string.glycemia_value_random_average, formatGlucoseValue(currentUser, randomAvg, false)));
			}


			// Hypoglycemic values are counted per time segment, and each percentage is taken over
			// hypoCount, not over all values.
			final List<BiologyData> hypoGlycemiaValues = Lists.newArrayList(Iterables.filter(measureInPeriod, DiabetesUtils.Predicates.glucoseHypoglycemia(currentUser)));
			final int hypoCount = hypoGlycemiaValues.size();
			if (hypoCount > 0) {
				strBuf.append(getString(R.string.glycemia_hypo_by_time_distribution));
				LocalTime begin = HOUR_06;
				LocalTime end = HOUR_12;
				strBuf.append(formatTimeSegment(begin, end, Iterables.size(Iterables.filter(hypoGlycemiaValues, BiologyUtils.betweenLocalTimes(begin, end))), hypoCount));
				begin = end; end = HOUR_18;
				strBuf.append(formatTimeSegment(begin, end, Iterables.size(Iterables.filter(hypoGlycemiaValues, BiologyUtils.betweenLocalTimes(begin, end))), hypoCount));
				begin = end; end = HOUR_22;
				strBuf.append(formatTimeSegment(begin, end, Iterables.size(Iterables.filter(hypoGlycemiaValues, BiologyUtils.betweenLocalTimes(begin, end))), hypoCount));
				// The 22–06 segment crosses midnight, so it sums values before 06:00 and values
				// from 22:00 on.
				begin = end; end = HOUR_06;
				strBuf.append(formatTimeSegment(begin, end, Iterables.size(Iterables.filter(hypoGlycemiaValues, BiologyUtils.beforeLocalTimeExclusive(end))) + Iterables.size(Iterables.filter(hypoGlycemiaValues, BiologyUtils.afterLocalTimeInclusive(begin))), hypoCount));
			}
			// Same four-segment breakdown for hyperglycemic values, with percentages over
			// hypaCount.
			final List<BiologyData> hyperGlycemiaValues = Lists.newArrayList(Iterables.filter(measureInPeriod, DiabetesUtils.Predicates.glucoseHyperglycemia(currentUser)));
			final int hypaCount = hyperGlycemiaValues.size();
			if (hypaCount > 0) {
				strBuf.append(getString(R.string.glycemia_hyper_by_time_distribution));
				LocalTime begin = HOUR_06;
				LocalTime end = HOUR_12;
				strBuf.append(formatTimeSegment(begin, end, Iterables.size(Iterables.filter(hyperGlycemiaValues, BiologyUtils.betweenLocalTimes(begin, end))), hypaCount));
				begin = end; end = HOUR_18;
				strBuf.append(formatTimeSegment(begin, end, Iterables.size(Iterables.filter(hyperGlycemiaValues, BiologyUtils.betweenLocalTimes(begin, end))), hypaCount));
				begin = end; end = HOUR_22;
				strBuf.append(formatTimeSegment(begin, end, Iterables.size(Iterables.filter(hyperGlycemiaValues, BiologyUtils.betweenLocalTimes(begin, end))), hypaCount));
				begin = end; end = HOUR_06;
				strBuf.append(formatTimeSegment(begin, end, Iterables.size(Iterables.filter(hyperGlycemiaValues, BiologyUtils.beforeLocalTimeExclusive(end))) + Iterables.size(Iterables.filter(hyperGlycemiaValues, BiologyUtils.afterLocalTimeInclusive(begin))), hypaCount));
			}


			advisorBlock.setDetailedAnalysisText(Html.fromHtml(strBuf.toString()));



			distributionPlot.setVisibility(View.VISIBLE);
			// The plot is shown before drawing; the legend views are added inside
			// drawDistribution.
			drawDistribution(distributionPlot, distributionLegend, measureInPeriod);
		}
	}

	/**
	 * Lists.transform returns a lazy view, so MAP_GLUCOSE is applied again on each access during
	 * max, min, filters and the distribution.
	 */
	private void display30DaysBlock(final List<DiabetesData> diabetesData, final DateTime localTzNow) {
		final Pair<DateTime, DateTime> datePeriod = DateUtils.get30DaysLimitsBefore(localTzNow);
		final List<BiologyData> measureInPeriod = Lists.transform(
			Lists.newArrayList(Iterables.filter(diabetesData, new Predicate<DiabetesData>() {
				@Override
				public boolean apply(final DiabetesData diabetesData) {
					return diabetesData.getGlucose() != null
							&& DateUtils.isBetweenInclusive(datePeriod.first, datePeriod.second, diabetesData.getDate());
				}
			})),
			DiabetesData.MAP_GLUCOSE
		);
		displayPeriodStatisticsBlock(measureInPeriod, localTzNow, over30daysListBlock, R.string.glycemia_block_no_data_30days);
	}

	/**
	 * Same as display30DaysBlock, with the window from get7DaysLimitsBefore and the 7-day block.
	 */
	private void display7DaysBlock(final List<DiabetesData> diabetesData, final DateTime localTzNow) {
		final Pair<DateTime, DateTime> datePeriod = DateUtils.get7DaysLimitsBefore(localTzNow);
		final List<BiologyData> measureInPeriod = Lists.transform(
			Lists.newArrayList(Iterables.filter(diabetesData, new Predicate<DiabetesData>() {
				@Override
				public boolean apply(final DiabetesData diabetesData) {
					return diabetesData.getGlucose() != null
							&& DateUtils.isBetweenInclusive(datePeriod.first, datePeriod.second, diabetesData.getDate());
				}
			})),
			DiabetesData.MAP_GLUCOSE
		);
		displayPeriodStatisticsBlock(measureInPeriod, localTzNow, over7daysListBlock, R.string.glycemia_block_no_data_7days);
	}

	/**
	 * Shows the HbA1c plot only with two or more values, the all-glucose plot only when it has
	 * values and differs from the fasting list, and the fasting plot when it has values; with none
	 * shown, noDataView appears.
	 */
	private void initPlots(final List<BiologyData> glycatedHbValues, final List<BiologyData> allGlucoseValues, final List<BiologyData> fastingGlucoseValues) {

		fastingAndAllGlucoseAreDifferent = compareMeasures(allGlucoseValues, fastingGlucoseValues);

		boolean noData = true;

		// GlycatedHb plot
		if (glycatedHbValues.size() > 1) {
			graphGlycatedHbContainer.setVisibility(View.VISIBLE);
			noData = false;
			// Each shown plot gets a fresh fragment in summary mode, put into its container with
			// replace; commitAllowingStateLoss lets the commit go through even after state has
			// been saved.
			getActivity().getSupportFragmentManager().beginTransaction()
					.replace(R.id.hba1c_graph,
							diabetesPlotFragmentProvider.get().setSummaryMode(true).withMeasureType(GlycemiaMeasureType.GLYCATED_HEMOGLOBIN), "CHART")
					.commitAllowingStateLoss();
		} else {
			graphGlycatedHbContainer.setVisibility(View.GONE);
		}

		// All glucose values plot
		if (allGlucoseValues.size() > 0 && fastingAndAllGlucoseAreDifferent) {
			// If all glucose values are fasting values, this plot would repeat the fasting plot,
			// so it is hidden.
			graphAllGlucoseContainer.setVisibility(View.VISIBLE);
			noData = false;
			getActivity().getSupportFragmentManager().beginTransaction()
					.replace(R.id.all_glucose_graph,
							diabetesPlotFragmentProvider.get().setSummaryMode(true).withMeasureType(GlycemiaMeasureType.ALL_GLUCOSES), "CHART")
					.commitAllowingStateLoss();
		} else {
			graphAllGlucoseContainer.setVisibility(View.GONE);
		}

		// Fasting glucose values plot
		if (fastingGlucoseValues.size() > 0) {
			graphFastingGlucoseContainer.setVisibility(View.VISIBLE);
			noData = false;
			getActivity().getSupportFragmentManager().beginTransaction()
					.replace(R.id.fasting_glucose_graph,
							diabetesPlotFragmentProvider.get().setSummaryMode(true).withMeasureType(GlycemiaMeasureType.FASTING_GLUCOSE), "CHART")
					.commitAllowingStateLoss();
		} else {
			graphFastingGlucoseContainer.setVisibility(View.GONE);
		}

		noDataView.setVisibility(noData ? View.VISIBLE : View.GONE);
	}

	/**
	 * Takes index 0 of each list as the latest value, or null when the list is empty, and passes
	 * them to the header.
	 */
	private void initHeaderBlock(final List<BiologyData> sortedGlycatedHbValues, final List<BiologyData> sortedGlucoseValues) {
		final BiologyData lastGlycatedValue = sortedGlycatedHbValues.isEmpty() ? null : sortedGlycatedHbValues.get(0);
		final BiologyData lastGlucoseValue = sortedGlucoseValues.isEmpty() ? null : sortedGlucoseValues.get(0);

		// The threshold is only computed when a glycated value exists; otherwise it is 0.
		final double glycatedHbThreshold = (lastGlycatedValue != null)
				? DiabetesMonitoring.getGlycatedThreshold(diabetesDataSource.getCurrentUser(), sortedGlycatedHbValues, sortedGlucoseValues).doubleValue()
				: 0d;

		glycemiaHeaderBlock.configureLastGlucoseValueBlock(diabetesDataSource.getCurrentUser(), lastGlucoseValue);
		glycemiaHeaderBlock.configureLastGlycatedValueBlock(lastGlycatedValue, glycatedHbThreshold);
	}

	/**
	 * Shows the alert only when the given value counts as hypoglycemia for the current user.
	 */
	private void initHypoglycemiaAlertBlock(final BiologyData lastGlucoseValue) {
		if (GlycemiaLimits.isHypoglycemia(diabetesDataSource.getCurrentUser(), lastGlucoseValue)) {
			hypoglycemiaAlertBlockText.setVisibility(View.VISIBLE);
		} else {
			hypoglycemiaAlertBlockText.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true when sizes differ or any position holds a different object. Two lists of three
	 * with the same objects return false.
	 */
	private boolean compareMeasures(final List<BiologyData> allGlucoseValues, final List<BiologyData> fastingGlucoseValues) {
		if (allGlucoseValues.size() != fastingGlucoseValues.size()) {
			return true;
		} else {
			for (int i = 0, cnt = allGlucoseValues.size(); i < cnt; i++) {
				// Compares references, not values, so equal readings in separate objects still
				// count as different.
				if (allGlucoseValues.get(i) != fastingGlucoseValues.get(i)) {
					return true;
				}
			}
			return false;
		}
	}



	/**
	 * Only the trend button is handled; from other activities, or for other views, the click does
	 * nothing.
	 */
	@Override
	public void onClick(final View view) {

		if (view == trendAnalysisButton) {
			if (getActivity() instanceof ZalronorRoboFragmentActivity) {
				((ZalronorRoboFragmentActivity)getActivity()).startModule(ModuleItem.TrendDiabetes);
			}
		}
	}

	/**
	 * The plus button is hidden while the menu is open and comes back through the toggle listener
	 * on close.
	 */
	@OnClick(R.id.moduleGlycemiaAddValue)
	void openActionsMenu() {
		plusButton.setVisibility(View.GONE);
		actionsMenu.open();
	}

	/* ****** Activity lifecycle **** */

	@Override
	public void onAttach(final Activity activity) {
		// Fails fast with a ClassCastException naming the missing interface when the activity
		// lacks either interface, before the receiver is registered.
		super.onAttach(activity);
		try {
			listener = (AdvisorDiabetesListener) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement AdvisorDiabetesListener");
		}
		try {
			diabetesDataSource = (DiabetesDataSource) activity;
		} catch (final ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement DiabetesDataSource");
		}
		localBroadcastManager = LocalBroadcastManager.getInstance(activity);

		// The null check keeps repeated attaches from registering a second receiver; onDetach
		// clears it so the next attach registers again.
		if (receiver == null) {
			final IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
			// Only local broadcasts with ACTION_SEND and this category reach the receiver.
			filter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(final Context context, final Intent intent) {
					final DiabetesDataSource diabetesDataSource = GlycemiaDataBoardFragment.this.diabetesDataSource;
				}
			};

			localBroadcastManager.registerReceiver(receiver, filter);
		}
	}


	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
		// Unregisters the receiver registered in onAttach, then nulls it so the next attach
		// creates a new one.
		localBroadcastManager.unregisterReceiver(receiver);
		diabetesDataSource = null;
		receiver = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the helper bindings made in onCreateView; each Unbinder throws if unbind runs a
		// second time.
		menuUnbinder.unbind();
		insulinUnbinder.unbind();
	}
}
