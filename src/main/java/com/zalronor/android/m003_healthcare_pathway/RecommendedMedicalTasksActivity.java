/*
 * Runs the healthcare pathway screen: it picks a starting mode from the intent extras and the
 * user's protected features, builds the view model, and shows a tabbed pager whose pages depend on
 * that mode. The view model's view-data stream drives the action bar title and rebuilds the pages
 * when the mode changes. The floating menu only asks the view model to switch modes. Through
 * RecommendedMedicalTasksActions the view model asks this activity for dialogs, date pickers and
 * other screens, and the answers from those return to the view model's completeTask,
 * completeByMeasure, refreshLists or updateCompletedTaskList.
 */
package com.zalronor.android.m003_healthcare_pathway;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.analytics.AppointmentsEvent;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.DatePickerFragment;
import com.zalronor.android.common.ui.dialog.DatePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.DeniableDatePickerFragment;
import com.zalronor.android.common.ui.dialog.DeniableDatePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.listeners.DatasourceChangedListener;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.report.AppointmentReportEditionActivity;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecommendedMedicalTasksActivity extends ZalronorRoboFragmentActivity
		implements
		DatePickerFragmentListener,
		DeniableDatePickerFragmentListener,
		RecommendedMedicalTasksActions
		{

	/**
	 * Position of the done tab when two tabs are shown; a task completed by sync moves the pager
	 * here.
	 */
	public static final int COMPLETED_TASKS_TAB_INDEX = 1;
	private NavigationAdapter pagerAdapter;
	/**
	 * Mode the pager was last built for; updateView compares against it so pages are rebuilt only
	 * when the mode really changes.
	 */
	private HealthcarePathwayMode currentPathwayMode;
	@BindString(R.string.recommended_task_tab_todo) String TAB_TODO;
	@BindString(R.string.recommended_task_tab_done) String TAB_DONE;

	@BindView(R.id.recommended_pathway_switch) FloatingActionButton pathwaySwitchButton;
	@BindView(R.id.recommended_pathway_menu) FloatingActionMenu pathwayMenu;
	@BindView(R.id.recommended_pathway_menu_container) ScrollView pathwayMenuContainer;
	@BindView(R.id.recommended_care_pathway_general) FloatingActionButton pathwayGeneralButton;
	@BindView(R.id.recommended_care_pathway_surgery) FloatingActionButton pathwaySurgeryButton;
	@BindView(R.id.recommended_add_completed) FloatingActionButton addCompletedButton;
	@BindView(R.id.sliding_tabs) SlidingTabLayout slidingTabLayout;
	@BindView(R.id.pager) ViewPager viewPager;
	@BindColor(R.color.Zalronor_blue_v2) int zalronorBlue;

	/**
	 * Task code from the intent, given to the adapter on every initFragments call so each newly
	 * created to-do fragment can preselect it.
	 */
	private String preselectedTaskCode;
	@Inject
	ZalronorAnalytics zalronorAnalytics;
	@CompletedTaskFromSync
	@Inject
	Observable<RecommendedMedicalTaskData> completedRecommendedTask;
	@Inject
	RecommendedMedicalTasksViewModel.Factory viewModelFactory;
	RecommendedMedicalTasksViewModel viewModel;
	/**
	 * Subscriptions released in onDestroy.
	 */
	private List<Subscription> subscriptions = Lists.newArrayList();

	@Inject
	public RecommendedMedicalTasksActivity() {
		super();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The bar colour is set again on every resume.
		getActionBar().setBackgroundDrawable(new ColorDrawable(zalronorBlue));
		zalronorAnalytics.sendScreenViewHit(this, ZalronorScreen.HEALTHCARE_PATHWAY);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module_recommended_tasks);
		ButterKnife.bind(this);
		preselectedTaskCode = this.getIntent().getStringExtra(
				"ZALRONOR_SURGERY_TASK");
		// The surgery extra wins; otherwise the user's feature decides, e.g. a user without
		// GENERAL_HEALTH_CARE_PATHWAY opened without the extra gets COMPLETED_ONLY and a single
		// done tab.
		if (this.getIntent().getBooleanExtra("ZALRONOR_SURGERY_MODE", false)) {
			currentPathwayMode = HealthcarePathwayMode.SURGERY;
		} else {
			if (getCurrentUser().hasProtectedFeature(ProtectedFeature.GENERAL_HEALTH_CARE_PATHWAY)) {
				currentPathwayMode = HealthcarePathwayMode.GENERAL;
			} else {
				currentPathwayMode = HealthcarePathwayMode.COMPLETED_ONLY;
			}
		}
		// The view model must exist before initFragments, because the adapter is built with it and
		// passes it to every fragment it creates.
		viewModel = viewModelFactory.create(currentPathwayMode, this);
		refreshActionBar(currentPathwayMode);
		initFragments(currentPathwayMode);
		// Observed on the main thread because updateView changes the action bar and the pager.
		subscriptions.add(viewModel.getViewData()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(viewData ->
						this.updateView(viewData)
				));
		subscriptions.add(completedRecommendedTask
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(measure ->
						viewPager.setCurrentItem(COMPLETED_TASKS_TAB_INDEX)
				));
		// The menu container is kept scrolled to the bottom; when the menu closes, the switch
		// button comes back and the container is hidden, reversing onPathwaySwitchClick.
		pathwayMenuContainer.fullScroll(View.FOCUS_DOWN);
		pathwayMenu.setOnMenuToggleListener(opened -> {
			if (!opened) {
				pathwaySwitchButton.setVisibility(View.VISIBLE);
				pathwayMenuContainer.setVisibility(View.INVISIBLE);
			}
			pathwayMenuContainer.fullScroll(View.FOCUS_DOWN);
		});
	}
	/**
	 * The title is refreshed on every emission, but pages are rebuilt only on a mode change, so
	 * repeated emissions with the same mode keep the existing fragments.
	 */
	private void updateView(RecommendedMedicalTaskViewData viewData) {
		Qlog.d(this, "updating view in activity: "+viewData);
		refreshActionBar(viewData.getMode());
		if (currentPathwayMode != viewData.getMode()) {
			currentPathwayMode = viewData.getMode();
			initFragments(viewData.getMode());
		}
	}

	private void refreshActionBar(HealthcarePathwayMode currentPathwayMode) {
		ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, getActionBarTitle(currentPathwayMode));
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@OnClick(R.id.recommended_pathway_switch)
	public void onPathwaySwitchClick() {
		// Takes the mode from the view model's latest view data rather than from
		// currentPathwayMode, which stands in until the first load has emitted.
		RecommendedMedicalTaskViewData viewData = viewModel.getViewData().getValue();
		configureActionMenu(viewData != null ? viewData.getMode() : currentPathwayMode);
		pathwayMenuContainer.setVisibility(View.VISIBLE);
		pathwaySwitchButton.setVisibility(View.GONE);
		pathwayMenu.open(true);
	}

	@OnClick(R.id.recommended_add_completed)
	public void onAddCompletedEventBClick() {
		Intent intent = new Intent(this, AppointmentReportEditionActivity.class);
		intent.putExtra("INTENT_EXTRA_FROM_ADD_COMPLETED_EVENT", true);
		// The request code is matched in onActivityResult, which passes the returned event
		// and its linked item to updateCompletedTaskList.
		startActivityForResult(intent, Constants.REQUEST_ADD_COMPLETED_EVENT);
		pathwayMenu.close(true);
		zalronorAnalytics.logEvent(AppointmentsEvent.ADD_REPORT);
	}

	@OnClick(R.id.recommended_care_pathway_general)
	public void onPathwayGeneralClick() {
		// Same rule as in onCreate: without the general feature the general option falls back to
		// COMPLETED_ONLY.
		if (getCurrentUser().hasProtectedFeature(ProtectedFeature.GENERAL_HEALTH_CARE_PATHWAY)) {
			switchToMode(HealthcarePathwayMode.GENERAL);
		} else {
			switchToMode(HealthcarePathwayMode.COMPLETED_ONLY);
		}
		pathwayMenu.close(true);
	}

	@OnClick(R.id.recommended_care_pathway_surgery)
	public void onSurgeryPathwayClick() {
		switchToMode(HealthcarePathwayMode.SURGERY);
		pathwayMenu.close(true);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open menu first and leaves the screen only when the menu is already
		// closed.
		if (pathwayMenu.isOpened()) {
			pathwayMenu.close(true);
		} else {
			super.onBackPressed();
		}

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The Up button calls the parent's back handling directly, so it leaves even while
				// the menu is open.
				super.onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Only the view model is told; the screen changes when its new view data reaches updateView.
	 */
	private void switchToMode(HealthcarePathwayMode mode) {
		viewModel.switchHealthcarePathway(mode);
	}
	private String getActionBarTitle(HealthcarePathwayMode healthcarePathwayMode) {
		switch (healthcarePathwayMode) {
			case SURGERY:
				return getString(R.string.recommended_title_surgery_care_pathway);
			case GENERAL:
				return getString(R.string.recommended_title_general_care_pathway);
			case COMPLETED_ONLY:
				return getString(R.string.recommended_title_none_care_pathway);
		}
		// Reached only for a mode outside the three cases.
		return "Unknown";
	}
	/**
	 * Shows only the choices that differ from the current mode: general and completed-only hide
	 * the general option and offer add-completed plus, if allowed, surgery; surgery offers only
	 * general.
	 */
	private void configureActionMenu(HealthcarePathwayMode currentPathwayMode) {
		switch (currentPathwayMode) {
			case GENERAL:
			case COMPLETED_ONLY:
				pathwayGeneralButton.setVisibility(View.GONE);
				addCompletedButton.setVisibility(View.VISIBLE);
				enableSurgeryButton();
				break;
			case SURGERY:
				pathwayGeneralButton.setVisibility(View.VISIBLE);
				addCompletedButton.setVisibility(View.GONE);
				pathwaySurgeryButton.setVisibility(View.GONE);
				break;
		}
	}
	/**
	 * The surgery option is visible when the user has either the urology or the orthopedics
	 * feature.
	 */
	private void enableSurgeryButton() {
		if (getCurrentUser().hasProtectedFeature(ProtectedFeature.SURGERY_UROLOGY_TASKS)) {
			pathwaySurgeryButton.setVisibility(View.VISIBLE);
		} else if (getCurrentUser().hasProtectedFeature(ProtectedFeature.SURGERY_ORTHOPEDICS_TASKS)) {
			pathwaySurgeryButton.setVisibility(View.VISIBLE);
		} else {
			pathwaySurgeryButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The first call creates the adapter and styles the tabs once; later calls reset the adapter's
	 * pages for the new mode and attach it again, so the pager and tab strip pick up the new count
	 * and titles.
	 */
	private void initFragments(HealthcarePathwayMode mode) {
		if (pagerAdapter == null) {
			pagerAdapter =
				new NavigationAdapter(getSupportFragmentManager(), this.viewModel, mode);
			viewPager.setAdapter(pagerAdapter);
			slidingTabLayout.setCustomTabView(R.layout.view_tab_blue_yellow_text,
				R.id.tabTitle);
			Resources res = getResources();
			slidingTabLayout.setSelectedIndicatorColors(res.getColor(R.color.Zalronor_yellow));
			slidingTabLayout.setDistributeEvenly(true);
			slidingTabLayout.setViewPager(viewPager);
		} else {
			pagerAdapter.setCarePathway(mode);
			viewPager.setAdapter(pagerAdapter);
			slidingTabLayout.setViewPager(viewPager);
		}
		// Applied again after each rebuild, because the reset adapter creates new to-do fragments
		// that read the code when built.
		if (!Tools.isNullOrEmpty(preselectedTaskCode)) {
			pagerAdapter.setRequestedTask(preselectedTaskCode);
		}
		// Completed-only mode has a single tab, so the tab strip is hidden.
		slidingTabLayout.setVisibility(mode == HealthcarePathwayMode.COMPLETED_ONLY ? View.GONE : View.VISIBLE);
	}
	/**
	 * Holds fragments per position in an array built lazily by getItem. Titles and count come from
	 * the mode: one done tab for COMPLETED_ONLY, to-do and done otherwise.
	 */
	private class NavigationAdapter extends FragmentStatePagerAdapter {

		private String[] TITLES;

		/**
		 * Cache of created pages, cleared whenever the mode changes.
		 */
		private Fragment fragments[];
		private String requestedTask;
		private HealthcarePathwayMode carePathway;
		private RecommendedMedicalTasksViewModel viewModel;
		public NavigationAdapter(FragmentManager fm, RecommendedMedicalTasksViewModel viewModel, HealthcarePathwayMode mode) {
			super(fm);
			this.carePathway = mode;
			this.TITLES = initTabTitles(this.carePathway);
			this.fragments = new Fragment[TITLES.length];
			this.viewModel = viewModel;
			Arrays.fill(fragments, null);
		}

		/**
		 * Replacing the arrays before notifyDataSetChanged makes getItemPosition return
		 * POSITION_NONE for every old fragment, so the pager drops them and asks getItem for new
		 * ones.
		 */
		public void setCarePathway(HealthcarePathwayMode carePathway) {
			this.carePathway = carePathway;
			this.TITLES = initTabTitles(this.carePathway);
			this.fragments = new Fragment[TITLES.length];
			Arrays.fill(fragments, null);
			notifyDataSetChanged();
		}

		private String[] initTabTitles(HealthcarePathwayMode carePathway) {
			if (carePathway == HealthcarePathwayMode.COMPLETED_ONLY) {
				return new String[] {TAB_DONE};
			}
			return new String[] {TAB_TODO, TAB_DONE};
		}

		/**
		 * Matches by identity against the cache; a cached fragment at index 1 returns 1, and one
		 * from before a mode change returns POSITION_NONE.
		 */
		@Override public int getItemPosition(Object object) {
			for (int i=0;i<fragments.length;i++) {
				if (fragments[i] == object) {
					return i;
				}
			}
			return POSITION_NONE;
		}
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = fragments[position];
			if (fragment == null) {
				switch (position) {
					case 0:
						if (carePathway == HealthcarePathwayMode.COMPLETED_ONLY) {
							fragment = new CompletedMedicalTasksFragment()
									.withViewModel(viewModel)
									.withCarePathway(carePathway);
						} else if (carePathway == HealthcarePathwayMode.SURGERY) {
							fragment = new SurgeryRecommendedMedicalTasksFragment()
									.withViewModel(viewModel)
									.withPreselectedTask(requestedTask);
						} else {
							fragment = new RecommendedMedicalTasksFragment()
									.withViewModel(viewModel)
									.withPreselectedTask(requestedTask);
						}
						break;
					case 1:
						fragment =  new CompletedMedicalTasksFragment()
									.withViewModel(viewModel)
									.withCarePathway(carePathway);
						break;
				}
				fragments[position] = fragment;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		public void setRequestedTask(String requestedTask) {
			this.requestedTask = requestedTask;
		}
	}

	@Override
	public boolean onDatePicked(DatePickerFragment fragment, int year, int month,
															int day) {
		// The picker's month is 0-based and Joda's is 1-based, so month 0 becomes January.
		LocalDate completionDate = new LocalDate(year, month + 1, day);
		viewModel.completeTask(completionDate, null);
		return true;
	}

	@Override
	public boolean onDatePickedOrDeny(Optional<LocalDate> date) {
		// A denial arrives as an absent value and is passed on as a null completion date.
		viewModel.completeTask(date.orNull(), null);
		return true;
	}

	@Override
	public void onAlertButtonClick(String tag, int clickedButtonCode) {
		// The tag matches the yes/no dialog from askForYinYangCompletion; a positive answer
		// completes the task with today's date in UTC.
		if ("TAG_MEDICAL_COMPLETE_WITH_YES_NO".equals(tag)) {
				if (clickedButtonCode == DialogInterface.BUTTON_POSITIVE) {
					viewModel.completeTask(LocalDate.now(DateTimeZone.UTC), null);
				}
		}
	}

	/**
	 * Notifies every cached page that listens for data changes; empty slots fail the instanceof
	 * test and are skipped.
	 */
	public void refresh() {
		for (Fragment fragment : this.pagerAdapter.fragments) {
			if(fragment instanceof DatasourceChangedListener) {
				((DatasourceChangedListener) fragment).dataSourceChanged();
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Measure edits and anticoagulant treatment changes pass on the measure uuid returned by
		// the edit screen, while admission documents, anticoagulant treatments and home
		// transportation complete without one. The history screens reload the lists, and the
		// add-completed flow is handled last. Dates here use the device time zone, unlike the UTC
		// dates used by the dialogs. Unmatched or cancelled results go to the parent.
		if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == RESULT_OK) {
			String measureUuid = data.getStringExtra("ZALRONOR_EDITED_MEASURE_UUID");
			viewModel.completeTask(LocalDate.now(DateTimeZone.getDefault()), measureUuid);
		} else if ((requestCode == Constants.REQUEST_ADMISSION_DOCUMENT||
				requestCode == Constants.REQUEST_ANTICOAGULANT_TREATMENT||
				requestCode == Constants.REQUEST_HOME_TRANSPORTATION) && resultCode == RESULT_OK) {
			viewModel.completeTask(LocalDate.now(DateTimeZone.getDefault()), null);
		} else if (requestCode == Constants.REQUEST_ANTICOAGULANT_TREATMENT_CHANGE && resultCode == RESULT_OK) {
			String measureUuid = data.getStringExtra("ZALRONOR_EDITED_MEASURE_UUID");
			viewModel.completeTask(LocalDate.now(DateTimeZone.getDefault()), measureUuid);
		} else if (requestCode == Constants.REQUEST_MEASURE_SHOW_HISTORY && resultCode == RESULT_OK) {
			viewModel.refreshLists();
		} else if (requestCode == Constants.REQUEST_ADD_COMPLETED_EVENT && resultCode == RESULT_OK) {
			RecommendedMedicalTaskData completedAppointment = data.getParcelableExtra("INTENT_EXTRA_COMPLETED_EVENT");
			AppointmentFileData linkedItem = data.getParcelableExtra("INTENT_EXTRA_COMPLETED_EVENT_LINKED_ITEM");
			viewModel.updateCompletedTaskList(completedAppointment, linkedItem);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void askForMeasureInput(final RecommendedMedicalTaskData task, final DateTime earliestDate) {
		ZalronorDialogBuilder.of(this)
				.withTag("TAG_MEDICAL_TASK_ADD_MEASURE")
				.withTitle(task.getProcedureDescription(this))
				.withMessage(R.string.completion_popup_message)
				.withNegative(R.string.no_answer)
				.withNegativeClickListener((dialog, which) -> {
					dialog.cancel();
          askForDateCompletion(task, null, earliestDate);
				})
				.withPositive(R.string.yes_answer)
				.withPositiveClickListener((dialog, which) -> {
					dialog.cancel();
					viewModel.completeByMeasure(task);
				}).show();
	}

	@Override
public void askForYinYangCompletion(RecommendedMedicalTaskData task) {
	ZalronorDialogBuilder.of(this)
			.withTag("TAG_MEDICAL_COMPLETE_WITH_YES_NO")
			.withTitle(task.getProcedureDescription(this))
			.withMessage(task.getProcedureQuestionResId())
			.withNegative(R.string.no_answer)
			.withPositive(R.string.yes_answer)
				.withPositiveClickListener((dialog, which) -> {
					dialog.cancel();
			viewModel.completeTask(LocalDate.now(DateTimeZone.UTC), null);
		})
		.show();
}
	@Override
public void onCompletionError(int message) {
	ZalronorDialogBuilder.of(this)
			.withPositive(android.R.string.ok)
			.withMessage(message)
			.show(this, "DEFAULT_ALERT");
}
	@Override
public void askForDeniableCompletion(RecommendedMedicalTaskData task) {
    DeniableDatePickerFragment deniableDatePickerFragment = (DeniableDatePickerFragment) new DeniableDatePickerFragment()
            .withTitle(task.getProcedureDescription(this))
            .withPositive(getString(R.string.realized_recommended_task_save))
						.withNegative(android.R.string.cancel)
            .withNeutral(R.string.recommended_task_not_concern);
    DateTime recommendedDate = task.getCompletionDate();
    if (recommendedDate != null) {
        DateTime defaultDateTime = recommendedDate.withZone(DateTimeZone.getDefault());
        deniableDatePickerFragment.withYear(defaultDateTime.getYear())
                .withMonthOfYear(defaultDateTime.getMonthOfYear() - 1)
                .withDayOfMonth(defaultDateTime.getDayOfMonth());
    }
	deniableDatePickerFragment.show(this, "fragment_date_picker_name");
}

	@Override
	public void askForDateCompletion(RecommendedMedicalTaskData task, DateTime entryDate, DateTime earliestDate) {
		DatePickerFragment datePickerFragment = new DatePickerFragment()
				.withMinimunDate(earliestDate)
				.withTitle(task.getProcedureDescription(this))
				.withMessage(RecommendedMedicalTaskUtils.getCompletionEntryMessageResId(task.getTaskCode()))
				.withPositive(getString(R.string.realized_recommended_task_save))
				.withNegative(android.R.string.cancel);
		if (entryDate == null) {
			entryDate = task.getCompletionDate();
		}
		if (entryDate != null) {
			DateTime defaultDateTime = entryDate.withZone(DateTimeZone.getDefault());
			datePickerFragment.withYear(defaultDateTime.getYear())
					.withMonthOfYear(defaultDateTime.getMonthOfYear() - 1) // 0-based months
					.withDayOfMonth(defaultDateTime.getDayOfMonth());
		}
		datePickerFragment.show(this, "fragment_date_picker_name");
	}

	@Override
	public void openNewScreen(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Releases the view-data and completed-task subscriptions so they stop calling into a
		// destroyed activity.
		for (Subscription subscription : subscriptions) {
			subscription.unsubscribe();
		}
	}

	@Override
	protected String getScreenViewScreenName() {
		return "RecommendedMedicalTasks";
	}
}
