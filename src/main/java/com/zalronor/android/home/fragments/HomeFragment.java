/*
 * Builds the home screen: a swipeable data overview pager, an optional to-do block of appointments
 * to report or to plan, three accordion tile blocks of allowed modules, and a menu badge that
 * counts pending recommended medical tasks. onCreate reads the current user from the host activity
 * and starts loading the to-do items in the background. onViewCreated then fills the tile blocks
 * and the overview, and each later to-do result reconfigures block 0. The tileBlocks array, the
 * subscriptions list and the patientDischarged argument are state shared across lifecycle
 * callbacks. The discharge flag makes onStart open a confirmation screen, and onActivityResult
 * clears the flag and records a completed task.
 */
package com.zalronor.android.home.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.SnomedCtGroups;
import com.zalronor.android.common.ui.views.HomeTileBlock;
import com.zalronor.android.common.ui.views.OnContentShowListener;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskAlarmReceiver;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.assistant.AssistantSurgeryStoppedActivity;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.home.HomeTileBlockPagerAdapter;
import com.zalronor.android.home.HomeTileCategories;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.home.ModuleItemAccessConfigurator;
import com.zalronor.android.home.assistant.AssistantHomeMenuActivity;
import com.zalronor.android.home.overview.OverviewConfigurator;
import com.zalronor.android.home.overview.OverviewPagerAdapter;
import com.zalronor.android.home.todo_list.ReportTodoListModuleItem;
import com.zalronor.android.home.todo_list.ToPlanTodoListModuleItem;
import com.zalronor.android.home.todo_list.TodoListModuleItem;
import com.zalronor.android.home.todo_list.TodoListPagerAdapter;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.sync.SyncRunNotifier;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HomeFragment extends ViewBinderFragment implements OnContentShowListener {

	/**
	 * Number of module tiles per pager page, and also the size above which a category's items are
	 * reordered by usage.
	 */
	public static final int PAGE_SIZE = 3;

	@BindView(R.id.dataOverviewPager) ViewPager dataOverviewPager;
	@BindView(R.id.indicator) CirclePageIndicator circlePageIndicator;

	@BindView(R.id.home_tile_block_0) HomeTileBlock tileBlock0;
	@BindView(R.id.home_tile_block_1) HomeTileBlock tileBlock1;
	@BindView(R.id.home_tile_block_2) HomeTileBlock tileBlock2;
	@BindView(R.id.home_tile_block_3) HomeTileBlock tileBlock3;

	@Inject OverviewConfigurator overviewConfigurator;
	@Inject ModuleItemAccessConfigurator moduleItemAccessConfigurator;
	@Inject DbUserTable userTable;
	@Inject DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
	@Inject DbConnectedObjectTable connectedObjectTable;
	@Inject DbModuleUsageTable moduleUsageTable;
	@Inject @CreatedOrUpdated Observable<RecommendedMedicalTaskData> recommendedMedicalTaskCreatedOrUpdated;
	@Inject @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedRecommendedTask;
	@Inject ReminderScheduler reminderScheduler;
	@Inject DbSyncLogItemTable syncLogItemTable;
	@Inject Observer<SurgeryInfo> surgeryInfoObserver;
    @Inject ZalronorAnalytics zalronorAnalytics;
    @Inject SyncRunNotifier syncRunNotifier;
	@Inject AppointmentToPlanRepository appointmentToPlanRepository;
	@Inject AppointmentRepository appointmentRepository;

	@Nullable private Subscription animateOverviewSubscription;

	private UserData currentUser;
	private UserConnectionData currentUserConnection;
	/**
	 * Starts at -1 so the first menu build differs from any non-negative count and always reaches
	 * the reminder scheduling.
	 */
	private int pendingRecommendedMedicalTasksCount = -1;
	/**
	 * Set to blocks 1 to 3 in onViewCreated, or to blocks 0 to 3 by configureToCompleteItems;
	 * onContentShow iterates it, so it is null until one of these runs.
	 */
	private HomeTileBlock[] tileBlocks;
	/**
	 * Empty until the asynchronous to-do load delivers, so an early onViewCreated sees no items
	 * and hides block 0.
	 */
	private List<TodoListModuleItem> todoListModuleItems = Lists.newArrayList();
	/**
	 * Holds the subscriptions made on to-do pager adapters, so onDestroy can release them all.
	 */
	private List<Subscription> subscriptions = Lists.newArrayList();

	/**
	 * An empty Bundle is set here so withPatientDischarged, onStart and onActivityResult can use
	 * getArguments() without a null check.
	 */
	@Inject public HomeFragment() {
		setArguments(new Bundle());
	}

	/**
	 * Builder-style setter whose flag is read in onStart and removed once the discharge screen
	 * returns a result.
	 */
	public HomeFragment withPatientDischarged(boolean patientDischarged) {
		getArguments().putBoolean("patientDischarged", patientDischarged);
		return this;
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_home;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

		((ZalronorRoboFragmentActivity) getActivity()).loadCurrentUserIfNeeded();
		// The user must be loaded before loadTodoListItems runs, because that method picks its
		// data sources based on whether currentUser is null.
		currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
		currentUserConnection = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUserConnection();
		loadTodoListItems();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.menu_reminder_notification, menu);

		RelativeLayout relativeLayout = (RelativeLayout) menu.findItem(R.id.action_reminder_notification).getActionView();
		TextView recommendationCountTextView = (TextView) relativeLayout.findViewById(R.id.recommendation_count);

		// With no table or user, the method returns after inflating, so the badge keeps its layout
		// default and gets no click listener.
		if(recommendedMedicalTaskTable == null || currentUser == null) return;

		int pendingRecommendedMedicalTasksCount = recommendedMedicalTaskTable.getUncompletedCreatedBeforeNowCount(currentUser.getId(), SnomedCtGroups.COMMON_HEALTHCARE_PATHWAY_TASKCODES);

		// Hidden first so a count of zero leaves it hidden; with 3 pending tasks it turns visible
		// and shows "3".
		recommendationCountTextView.setVisibility(View.GONE);

		if (pendingRecommendedMedicalTasksCount > 0) {
			recommendationCountTextView.setVisibility(View.VISIBLE);
			recommendationCountTextView.setText(String.format(Locale.getDefault(), "%d", pendingRecommendedMedicalTasksCount));
		}

		// Reschedules only when the count changed since the last menu build: 2 followed by 2 does
		// nothing, while 2 followed by 0 schedules with a null time.
		if(pendingRecommendedMedicalTasksCount != this.pendingRecommendedMedicalTasksCount) {
			scheduleRecommendedMedicalTaskReminder(pendingRecommendedMedicalTasksCount);
		}

		this.pendingRecommendedMedicalTasksCount = pendingRecommendedMedicalTasksCount;

		relativeLayout.setOnClickListener(v -> startRecommendedMedicalTasksModule());
	}

	/**
	 * On each start this may open the assistant home menu, the discharge confirmation screen, or
	 * both.
	 */
	@Override public void onStart() {
		super.onStart();

		if (currentUser == null) return;

		if (UserPreferences.isAssistantHomeMenuShouldBeOpened(getActivity(), currentUser.getUuid())) {
			Intent intent = new Intent(getActivity(), AssistantHomeMenuActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
		}

		// The flag stays true until onActivityResult removes it, so every start before then opens
		// the confirmation screen again.
		boolean shouldStartDischargeConfirmationIntent = getArguments().getBoolean("patientDischarged");
		if (shouldStartDischargeConfirmationIntent) {
			Intent intent = new Intent(getActivity(), AssistantSurgeryStoppedActivity.class);
			startActivityForResult(intent, Constants.REQUEST_PATIENT_DISCHARGED_ACK);
		}

	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (currentUser == null) return;

		HomeTileCategories homeTileCategories = moduleItemAccessConfigurator.getAllowedModuleItems(currentUser);

		// Uses whatever to-do items have loaded so far; when the background result arrives later,
		// loadTodoListItems calls this again.
		configureToCompleteItems(todoListModuleItems);

		tileBlock1.setTitleText(R.string.home_category_health_data);
		tileBlock1.setPagerAdapter(new HomeTileBlockPagerAdapter((ZalronorRoboFragmentActivity) getActivity(), sortCategoryModuleItems(homeTileCategories.dataItems, PAGE_SIZE), PAGE_SIZE));

		// Services and assistance-call modules share block 2, with services first before any usage
		// ordering.
		List<ModuleItem> serviceCategoryModulesForPager = Lists.newArrayList(Iterables.concat(homeTileCategories.servicesItems, homeTileCategories.assistanceCallItems));
		tileBlock2.setTitleText(R.string.home_category_services);
		tileBlock2.setPagerAdapter(new HomeTileBlockPagerAdapter((ZalronorRoboFragmentActivity) getActivity(), sortCategoryModuleItems(serviceCategoryModulesForPager, PAGE_SIZE), PAGE_SIZE));

		tileBlock3.setTitleText(R.string.home_category_profile);
		tileBlock3.setPagerAdapter(new HomeTileBlockPagerAdapter((ZalronorRoboFragmentActivity) getActivity(), sortCategoryModuleItems(homeTileCategories.profileItems, PAGE_SIZE), PAGE_SIZE));

		// Listener registration here covers blocks 1 to 3; block 0 registers itself in
		// configureToCompleteItems.
		tileBlocks = new HomeTileBlock[]{tileBlock1, tileBlock2, tileBlock3};
		tileBlock1.showContent();
		for (HomeTileBlock tileBlock : tileBlocks) {
			tileBlock.setOnContentShowListener(this);
		}

		configureDataOverview();
	}


    /**
     * The sync listener is registered on resume and dropped in onPause, so overviews refresh only
     * while the screen is in the foreground.
     */
    @Override public void onResume() {
        super.onResume();

        syncRunNotifier.subscribe(() -> {
            Qlog.i(this, "Refreshing overviews");
            refreshDataOverview();
        });

		zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.HOME);

	}

    @Override public void onPause() {
        super.onPause();
        syncRunNotifier.unsubscribe();
    }

	/**
	 * Opens on page 0 when there are pending tasks and on page 1 otherwise, then a five-second
	 * timer swipes to page 1 on the main thread. For example, with no pending tasks the pager
	 * starts and stays on page 1.
	 */
	public void configureDataOverview() {
		OverviewPagerAdapter overviewViewPageAdapter = null;
		if (currentUser != null) {
			overviewViewPageAdapter = new OverviewPagerAdapter((ZalronorRoboFragmentActivity) getActivity(), overviewConfigurator.getSortedOverviews(getActivity(), currentUser));
		}
		dataOverviewPager.setAdapter(overviewViewPageAdapter);
		circlePageIndicator.setViewPager(dataOverviewPager);
		boolean tasksAreInTodoList = recommendedMedicalTaskTable.getUncompletedCreatedBeforeNowCount(currentUser.getId(), SnomedCtGroups.COMMON_HEALTHCARE_PATHWAY_TASKCODES) != 0;
		int startPageIndex = tasksAreInTodoList ? 0 : 1;
		dataOverviewPager.setCurrentItem(startPageIndex, true);
		circlePageIndicator.setCurrentItem(startPageIndex);
		// Kept so onDestroyView can cancel the timer before it reaches a pager whose view is gone.
		animateOverviewSubscription = Observable.timer(5, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aLong -> dataOverviewPager.setCurrentItem(1, true));
	}

	/**
	 * Rebuilds the adapter after a sync while keeping the selected page; with no user the adapter
	 * is null and the index falls back to 0.
	 */
	public void refreshDataOverview() {
	    int lastSelectedItem = currentUser != null ? dataOverviewPager.getCurrentItem() : 0;
        OverviewPagerAdapter overviewViewPageAdapter = null;
        if (currentUser != null) {
            overviewViewPageAdapter = new OverviewPagerAdapter((ZalronorRoboFragmentActivity) getActivity(), overviewConfigurator.getSortedOverviews(getActivity(), currentUser));
        }
	   dataOverviewPager.setAdapter(overviewViewPageAdapter);
        dataOverviewPager.setCurrentItem(lastSelectedItem);
        circlePageIndicator.setViewPager(dataOverviewPager);
	}

	/**
	 * Orders by usage only when the items span more than one page: 4 items with a page size of 3
	 * are reordered, 3 items keep their given order. The removal acts on the list in hand, either
	 * the one passed in or the one returned by orderByUsage.
	 */
	private List<ModuleItem> sortCategoryModuleItems(List<ModuleItem> allowedServicesCategoryModuleItems, int pageSize) {
		if (allowedServicesCategoryModuleItems.size() > pageSize) {
			allowedServicesCategoryModuleItems = moduleUsageTable.orderByUsage(allowedServicesCategoryModuleItems, currentUser.getId());
		}

		//Symptom reporting is hidden for patients having surgery
		if (currentUser.hasSurgery()) {
			allowedServicesCategoryModuleItems.remove(ModuleItem.SymptomReporting);
		}

		return allowedServicesCategoryModuleItems;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// Stops the pending auto-swipe so it does not run against a destroyed view.
		if (animateOverviewSubscription != null) animateOverviewSubscription.unsubscribe();
	}

	/**
	 * Keeps the blocks as an accordion: opening one block collapses every other block in
	 * tileBlocks.
	 */
	@Override public void onContentShow(ViewGroup dataContainer) {
		for (HomeTileBlock tileBlock : tileBlocks) {
			if (dataContainer != tileBlock) {
				tileBlock.hideContent();
			}
		}
	}

	/**
	 * The discharge acknowledgement is handled whatever the result code. The steps clear the flag
	 * so onStart stops relaunching the screen, push a null surgery info, mark the discharge
	 * confirmed in memory and in preferences, record a completed task, trigger a sync, and reload
	 * the user before calling back into HomeActivity.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case Constants.REQUEST_PATIENT_DISCHARGED_ACK:
				getArguments().remove("patientDischarged");
				surgeryInfoObserver.onNext(null);
				// Read before the confirmation flag is set; it may be null, and the lines below
				// then fall back to the current time and an empty code.
				SurgeryInfo surgeryInfo = currentUserConnection.getSurgeryInfo();
				currentUserConnection.setSurgeryDischargeConfirmed(true);
				UserPreferences.saveSurgeryDischargeConfirmed(getActivity(), currentUserConnection.getUserUuid(), true);
				// Without surgery info the task's surgery date becomes the current UTC time, so
				// both dates passed below are roughly the same moment.
				DateTime surgeryDate = surgeryInfo != null ? surgeryInfo.getSurgeryDate() : DateTime.now(DateTimeZone.UTC);
				saveCompletedTask(surgeryInfo != null ? surgeryInfo.getHospitalizationId() : null, surgeryInfo != null ? surgeryInfo.getSnomedCode() : "", surgeryDate, DateTime.now(DateTimeZone.UTC));
				SyncService.triggerNextPeriodicSync();
				((ZalronorRoboFragmentActivity)getActivity()).loadCurrentUser();
				((HomeActivity)getActivity()).callFacetHomeFragment();
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	/**
	 * Zero pending tasks passes a null time to the scheduler; otherwise the reminder is set 15
	 * days ahead, or 150 seconds ahead in dev mode.
	 */
	private void scheduleRecommendedMedicalTaskReminder(int pendingTaskCount) {
		DateTime now = DateTime.now(DateTimeZone.getDefault());
		DateTime remindAt = pendingTaskCount == 0 ? null : Tools.isInDevMode() ? now.plusSeconds(150) : now.plusDays(15);
		reminderScheduler.scheduleReminder(RecommendedMedicalTaskAlarmReceiver.class, null, null, remindAt, true);
	}

	/**
	 * Builds a normal-severity task that uses the surgery date in two of its date fields and the
	 * finish date in another. It is stored locally for the current user, pushed to the
	 * completed-task observer, and queued as a sync log item tagged "U".
	 */
	private void saveCompletedTask(@Nullable final String hospitalizationId, String snomedCode, DateTime surgeryDate,
									DateTime finishDate) {
		RecommendedMedicalTaskData completedTask = new RecommendedMedicalTaskData(
				hospitalizationId,
				snomedCode,
				null,
				TaskSeverity.NORMAL,
				surgeryDate,
				finishDate,
				surgeryDate,
				null,
				null
		);
		recommendedMedicalTaskTable.updateOrCreateRecommendedMedicalTask(completedTask, currentUser.getId());
		completedRecommendedTask.onNext(completedTask);
		syncLogItemTable.createSyncLogItem(completedTask.toSyncLogItemData("U"), currentUser.getUuid());
	}

	/**
	 * Starts the module only when the host is a ZalronorRoboFragmentActivity; for any other host
	 * the badge tap does nothing.
	 */
	private void startRecommendedMedicalTasksModule() {
		FragmentActivity activity = getActivity();
		if (activity instanceof ZalronorRoboFragmentActivity) {
			((ZalronorRoboFragmentActivity) activity).startModule(R.id.sliding_menu_recommended_medical_tasks);
		}
	}

	/**
	 * Returns true when block 0 is shown with items and false otherwise, and block 0 is hidden
	 * when the list is empty. It can run before the view exists, which is why tileBlock0 is
	 * null-checked. Each call adds one more adapter subscription, and all of them are released
	 * only in onDestroy.
	 */
	private boolean configureToCompleteItems(List<TodoListModuleItem> todoListModuleItems) {
		if (tileBlock0 != null && !Iterables.isEmpty(todoListModuleItems)) {
			tileBlock0.setVisibility(View.VISIBLE);
			tileBlock0.setTitleText(R.string.home_category_todo_list);
			TodoListPagerAdapter todoListPagerAdapter = new TodoListPagerAdapter((ZalronorRoboFragmentActivity) getActivity(), appointmentToPlanRepository, todoListModuleItems, PAGE_SIZE);
			// When the adapter later reports an empty list, block 0 is hidden and block 1 is
			// opened, so some block stays expanded.
			subscriptions.add(todoListPagerAdapter.getItemsAsObservable().subscribe(items -> {
				if(items.isEmpty()) {
					tileBlock0.setVisibility(View.GONE);
					tileBlock1.showContent();
				}
			}));
			tileBlock0.setPagerAdapter(todoListPagerAdapter);
			tileBlock0.setOnContentShowListener(this);
			// Block 0 is included here so the accordion in onContentShow also collapses it.
			tileBlocks = new HomeTileBlock[] {tileBlock0, tileBlock1, tileBlock2, tileBlock3 };
			tileBlock0.showContent();
			tileBlock1.hideContent();
			
			return true;
		} else if (tileBlock0 != null) {
			tileBlock0.setVisibility(View.GONE);
		}

		return false;
	}

	/**
	 * Returns -1 when the code maps to no known appointment type, so callers receive -1 instead of
	 * a string resource id.
	 */
	private int getAppointmentTypeTitleResId(String type) {
		Optional<AppointmentType> appointmentType = AppointmentType.fromSnomed(type);
		return appointmentType.isPresent() ? appointmentType.get().getTitle() : -1;
	}

	/**
	 * Without a user, both sources emit one empty list each, so the combined result is an empty
	 * list and block 0 stays hidden.
	 */
	private void loadTodoListItems() {
		Observable<List<AppointmentFileData>> appointmentsToReport = currentUser != null ?
				appointmentRepository.getAllAppointmentsWithoutReport(currentUser.getId(), getContext()) :
				Observable.just(Lists.<AppointmentFileData>newArrayList());

		Observable<List<AppointmentToPlan>> appointmentsToPlan = currentUser != null ?
				appointmentToPlanRepository.getAllNonDiscarded(currentUser.getId(), null) :
				Observable.just(Lists.<AppointmentToPlan>newArrayList());

		// combineLatest emits only after both sources have emitted once, then again on each later
		// emission from either, and every emission rebuilds the whole merged list.
		Observable.combineLatest(
				appointmentsToReport, appointmentsToPlan,
				(healthAppointments, appointmentToPlanData) -> {
					// Lists.transform gives lazy views; the conversion to module items happens
					// when addAll copies them into the new list.
					List<ReportTodoListModuleItem> reportTodoListModuleItems = Lists.transform(healthAppointments, input -> new ReportTodoListModuleItem(getAppointmentTypeTitleResId(input.getAppointmentType()), input.getAppointmentDate(), input));
					List<ToPlanTodoListModuleItem> toPlanTodoListModuleItems = Lists.transform(appointmentToPlanData, input -> new ToPlanTodoListModuleItem(getAppointmentTypeTitleResId(input.getAppointmentType()), input.getExpirationDate(), input));
					List<TodoListModuleItem> todoListModuleItems = Lists.newArrayList();
					todoListModuleItems.addAll(reportTodoListModuleItems);
					todoListModuleItems.addAll(toPlanTodoListModuleItems);
					// Sorted ascending by date across both kinds, so an item to plan that expires
					// earlier than an item to report is listed first.
					Collections.sort(todoListModuleItems, (o1, o2) -> o1.getDate().compareTo(o2.getDate()));

					return todoListModuleItems;
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						items -> {
							// Stored so that an onViewCreated running after this result sees the
							// loaded items instead of the initial empty list.
							todoListModuleItems = items;
							configureToCompleteItems(items);
						},
						e -> {
							// On failure the to-do block keeps its previous state; the error is
							// only logged.
							Qlog.e(this, "Error loading todo list items", e);
						}
				);
	}

	/**
	 * Releases the to-do adapter subscriptions before the fragment is torn down.
	 */
	@Override public void onDestroy() {
		for (Subscription subscription : subscriptions) {
			subscription.unsubscribe();
		}

		super.onDestroy();
	}
}
