/*
 * Shows a surgery patient's home screen: the hospital and intervention header, the number of
 * uncompleted recommended surgery tasks, and three tile blocks of module shortcuts for surgery,
 * health data and profile. onCreate caches the current user and surgery info from the hosting
 * activity, and must run before onViewCreated, which needs the user's contract type to build the
 * tile adapters. onResume draws the header from the connection's surgery info, then redraws it and
 * refills the surgery tiles on each non-null surgery info update until onPause. A nested
 * configurator picks module lists by contract code, and the surgery list is then trimmed by
 * surgery timing and user flags.
 */
package com.zalronor.android.home.fragments;

import static com.zalronor.android.home.ModuleItem.*;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.common.ui.views.HomeTileBlock;
import com.zalronor.android.common.ui.views.OnContentShowListener;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.NotNullFiltered;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.home.HomeTileBlockPagerAdapter;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Registers itself on its own tile blocks, so showing one block's content collapses the other two.
 */
public class SurgeryHomeFragment extends ViewBinderFragment implements OnContentShowListener {

  @Inject
  DbModuleUsageTable moduleUsageTable;
  @Inject
  DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
  @Inject
  ZalronorAnalytics zalronorAnalytics;
  /**
   * Stream of surgery info updates; null items are filtered out when it is subscribed in onResume.
   */
  @Inject
  Observable<SurgeryInfo> surgeryInfoObservable;
  @BindView(R.id.surgery_home_hospital_name)
  TextView hospitalNameText;
  @BindView(R.id.surgery_home_intervention_title)
  TextView interventionTitleText;
  @BindView(R.id.surgery_home_intervention_interval)
  TextView interventionIntervalText;
  @BindView(R.id.surgery_home_intervention_date)
  TextView interventionDateText;
  /**
   * Snapshot taken in onCreate and read only for the uncompleted task count; the dialog and the
   * header read their own values instead.
   */
  private SurgeryInfo surgeryInfo;
  @BindView(R.id.home_tile_block_1)
  HomeTileBlock tileBlock1;
  @BindView(R.id.home_tile_block_2)
  HomeTileBlock tileBlock2;
  @BindView(R.id.home_tile_block_3)
  HomeTileBlock tileBlock3;
  @BindView(R.id.surgery_home_recommended_parent)
  ViewGroup recommendedTaskParent;
  @BindView(R.id.surgery_home_recommended_count)
  TextView recommendedTaskCountText;
  @Inject
  @CreatedOrUpdated
  Observable<RecommendedMedicalTaskData> recommendedMedicalTaskCreatedOrUpdated;
  /**
   * Live between onResume and onPause; it is null while paused.
   */
  Subscription surgeryInfoSubscription;
  @BindView(R.id.surgery_home_general_information)
  ViewGroup surgeryGeneralInformation;
  private Unbinder fragmentUnbinder;
  /**
   * Cached in onCreate and read by onCreateOptionsMenu, onViewCreated and the surgery tile filter,
   * so it has to be set before any of them runs.
   */
  private UserData currentUser;
  /**
   * Filled in onViewCreated; onContentShow walks it to collapse the blocks that were not just
   * shown.
   */
  private HomeTileBlock[] tileBlocks;

  @Inject
  public SurgeryHomeFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    ((ZalronorRoboFragmentActivity) getActivity()).loadCurrentUserIfNeeded();
    // Read only after loadCurrentUserIfNeeded above, so the activity has had the chance to load
    // the user first.
    currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
    surgeryInfo = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUserConnection().getSurgeryInfo();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Counts the tasks for the cached user and cached surgery info; the result goes into the
    // header badge and is not refreshed by later surgery updates.
    int unCompletedSurgeryTaskCount = recommendedMedicalTaskTable.getUnCompletedSurgeryTaskCount(currentUser.getId(), surgeryInfo);
    recommendedTaskCountText.setText(NumberFormats.NO_DIGIT_FORMAT.format(unCompletedSurgeryTaskCount));
    // The recommended-tasks area opens its module on click; this listener is set here rather than
    // in onViewCreated.
    recommendedTaskParent.setOnClickListener(v -> {
      startRecommendedMedicalTasksModule();
    });
  }

  @OnClick(R.id.surgery_home_general_information)
  public void onSurgeryGeneralInformationClick() {
    SurgeryInfo surgeryInfo = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUserConnection().getSurgeryInfo();
    // Formats the consultation in the device zone with the medium date-time pattern; a missing
    // date stays null so computeSurgeryInfo hides its row.
    String anaesthesiaDate = surgeryInfo.getAnaesthesiaConsultationDate() != null ?
        surgeryInfo.getAnaesthesiaConsultationDate()
            .toDateTime(DateTimeZone.getDefault())
            .toString(getString(R.string.zalronor_txt_medium_date_time_format)) : null;
    // A label of -1 is treated as no side, so the row is hidden rather than looking up resource id
    // -1.
    String surgerySide = surgeryInfo.getSurgerySideLabel() != -1 ?
        getString(surgeryInfo.getSurgerySideLabel()) : null;

    // Inflated without a parent because the view is handed to the dialog builder as its content.
    View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_surgery_information, null, false);
    computeSurgeryInfo(dialogView, R.id.surgery_info_operation_type, getString(surgeryInfo.getSurgeryNameResId()));
    computeSurgeryInfo(dialogView, R.id.surgery_info_surgeon, surgeryInfo.getSurgeon());
    computeSurgeryInfo(dialogView, R.id.surgery_info_surgery_side, surgerySide);
    computeSurgeryInfo(dialogView, R.id.surgery_info_anesthesia_date, anaesthesiaDate);
    // Convocation and surgery dates are handled like the anaesthesia date: a missing date hides
    // its row.
    computeSurgeryInfo(dialogView, R.id.surgery_info_convocation_date, surgeryInfo.getConvocationDate() != null ?
        surgeryInfo.getConvocationDate()
            .toDateTime(DateTimeZone.getDefault())
            .toString(getString(R.string.zalronor_txt_medium_date_time_format)) : null);
    computeSurgeryInfo(dialogView, R.id.surgery_info_surgery_date, surgeryInfo.getSurgeryDate() != null ?
        surgeryInfo.getSurgeryDate()
            .toDateTime(DateTimeZone.getDefault())
            .toString(getString(R.string.zalronor_txt_medium_date_time_format)) : null);

    ZalronorDialogBuilder.of(this)
        .withTag("SURGERY_INFORMATION_FRAGMENT")
        .withTitle(R.string.surgery_information)
        .withContentView(dialogView)
        .show();
  }

  /**
   * Fills one dialog row: a non-null value sets the text and shows the row, null hides the whole
   * row; the value view's parent must be a LinearLayout, or the cast fails.
   */
  private void computeSurgeryInfo(View dialogView, int label, String value) {
    TextView valueView = ((TextView) dialogView.findViewById(label));
    if (value != null) {
      valueView.setText(value);
      ((LinearLayout) valueView.getParent()).setVisibility(View.VISIBLE);
    } else {
      ((LinearLayout) valueView.getParent()).setVisibility(View.GONE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    UserConnectionData currentUserConnection = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUserConnection();
    // Draws the header at once from the current connection, so it does not wait for the
    // observable's first item.
    if (currentUserConnection.getSurgeryInfo() != null) {
      configureSurgery(currentUserConnection.getSurgeryInfo());
    }
    // Each update first runs configureSurgeryTaskCount, then configureSurgery, both on the main
    // thread since they touch views.
    surgeryInfoSubscription = surgeryInfoObservable
        .filter(NotNullFiltered.notNull())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(this::configureSurgeryTaskCount)
        .subscribe(this::configureSurgery);

    zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.HOME_SURGERY);
  }

  private void configureSurgeryTaskCount(SurgeryInfo surgeryInfo) {
  }

  private void configureSurgery(SurgeryInfo surgeryInfo) {
    hospitalNameText.setText(surgeryInfo.getLocationName());
    interventionTitleText.setText(surgeryInfo.getSurgeryNameResId());


    // Both dates are moved to the device zone so the day comparisons and the displayed times agree
    // with the local calendar.
    DateTime convocation = surgeryInfo.getConvocationDate() != null ? surgeryInfo.getConvocationDate().withZone(DateTimeZone.getDefault()) : null;
    DateTime surgery = surgeryInfo.getSurgeryDate() != null ? surgeryInfo.getSurgeryDate().withZone(DateTimeZone.getDefault()) : null;
    // Without both dates the header text and the surgery tiles are left as they were; on the first
    // run that is the empty adapter from onViewCreated.
    if (convocation == null || surgery == null) {
      return;
    }
    // After-surgery case: true once midnight after the surgery day has passed. Surgery on 10 March
    // at 14:00 gives 11 March 00:00, so from 11 March on the header shows the surgery date and a
    // day count from it.
    if (surgery.plusDays(1).withTimeAtStartOfDay().isBeforeNow()) {
      interventionIntervalText.setText(computeIntervalText(surgery));
      interventionDateText.setText(surgery.toString(getString(R.string.zalronor_txt_medium_date_time_format)));
    } else if (convocation.isBeforeNow() && surgery.plusDays(1).withTimeAtStartOfDay().isAfterNow()) {
      interventionIntervalText.setText(getString(R.string.home_surgery_date_interval_hospitalized));
      interventionDateText.setText(computeInterventionText(surgery));
    } else {
      // Before convocation: the interval is counted from the convocation, so it is negative, e.g.
      // a convocation three days ahead gives -3.
      interventionIntervalText.setText(computeIntervalText(convocation));
      interventionDateText.setText(computeConvocationText(convocation));
    }

    HomeTileCategory moduleItems = MODULE_ACCESS_CONFIGURATOR.getModuleItems(currentUser.getSplitContractType());
    // Counts from the surgery's local date to today: a surgery two days ahead gives -2, the same
    // day 0, yesterday 1, so only future surgery dates count as before surgery.
    int daysBeforeSurgery = Days.daysBetween(surgery.toLocalDate(), LocalDate.now(DateTimeZone.getDefault())).getDays();
    boolean beforeSurgery = daysBeforeSurgery < 0;
    // Passes true on the surgery day and after, so post-surgery tiles such as symptom reporting
    // can appear from the surgery day itself.
    List<ModuleItem> surgeryModuleItems = filterSurgeryModuleItems(!beforeSurgery, moduleItems.getSurgeryItems(), PAGE_SIZE);
    HomeTileBlockPagerAdapter tileBlockAdapter =
        new HomeTileBlockPagerAdapter((ZalronorRoboFragmentActivity) getActivity(), surgeryModuleItems, PAGE_SIZE);
    // Replaces the placeholder adapter on each update and reopens the surgery block, which
    // collapses the other blocks through onContentShow.
    tileBlock1.setPagerAdapter(tileBlockAdapter);
    tileBlock1.showContent();
  }


  private String computeIntervalText(DateTime date) {

    // Days from the given date to today: a date yesterday gives 1, one three days ahead gives -3,
    // and 0 picks the 'today' text instead of a count.
    int days = Days.daysBetween(date.toLocalDate(), LocalDate.now(DateTimeZone.getDefault())).getDays();
    if (days == 0) {
      return getString(R.string.home_surgery_date_interval_today);
    } else {
      return getString(R.string.home_surgery_date_interval, NumberFormats.FORCE_PLUS_NO_DIGIT_FORMAT.format(days));
    }
  }


  private String computeConvocationText(DateTime convocation) {
    // Days from today to the convocation, so a future convocation is positive; today shows only
    // the hour, any other day the full date and time.
    int days = Days.daysBetween(LocalDate.now(DateTimeZone.getDefault()), convocation.toLocalDate()).getDays();
    if (days == 0) {
      return getString(R.string.home_surgery_convocation_date_today, convocation.toString(getString(R.string.zalronor_hour_format)));
    } else {
      return getString(R.string.home_surgery_convocation_date_at, convocation.toString(getString(R.string.zalronor_txt_medium_date_time_format)));
    }
  }


  private String computeInterventionText(DateTime surgery) {
    // Days from today to the surgery: 0 and 1 get the 'today' and 'tomorrow' texts with the hour,
    // larger values pass the day count and the hour to the 'in x days' text.
    int days = Days.daysBetween(LocalDate.now(DateTimeZone.getDefault()), surgery.toLocalDate()).getDays();
    if (days == 0) {
      return getString(R.string.home_surgery_date_text_today, surgery.toString(getString(R.string.zalronor_hour_format)));
    } else if (days == 1) {
      return getString(R.string.home_surgery_date_text_is_tomorrow, surgery.toString(getString(R.string.zalronor_hour_format)));
    } else {
      return getString(R.string.home_surgery_date_text_in_x_days, days, surgery.toString(getString(R.string.zalronor_hour_format)));
    }
  }


  @Override

  public void onPause() {
    // Ends the update stream so no view is touched while paused; onResume subscribes again.
    if (surgeryInfoSubscription != null) {
      surgeryInfoSubscription.unsubscribe();
      surgeryInfoSubscription = null;
    }

    super.onPause();
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_surgery_home;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views must be bound before any tile block is used below.
    fragmentUnbinder = ButterKnife.bind(this, view);

    HomeTileCategory moduleItems = MODULE_ACCESS_CONFIGURATOR.getModuleItems(currentUser.getSplitContractType());
    tileBlock1.setTitleText(R.string.home_category_surgery);
    HomeTileBlockPagerAdapter tileBlockAdapter =
        new HomeTileBlockPagerAdapter((ZalronorRoboFragmentActivity) getActivity(), Lists.newArrayList(), PAGE_SIZE);
    tileBlock1.setPagerAdapter(tileBlockAdapter);
    tileBlock2.setTitleText(R.string.home_category_health_data);
    HomeTileBlockPagerAdapter tileBlockAdapter2 =
        new HomeTileBlockPagerAdapter((ZalronorRoboFragmentActivity) getActivity(),
            sortCategoryModuleItems(moduleItems.getDataItems(), PAGE_SIZE), PAGE_SIZE);
    tileBlock2.setPagerAdapter(tileBlockAdapter2);
    tileBlock3.setTitleText(R.string.home_category_profile);
    HomeTileBlockPagerAdapter tileBlockAdapter3 =
        new HomeTileBlockPagerAdapter((ZalronorRoboFragmentActivity) getActivity(),
            sortCategoryModuleItems(moduleItems.getProfileItems(), PAGE_SIZE), PAGE_SIZE);
    tileBlock3.setPagerAdapter(tileBlockAdapter3);

    // All three blocks report to onContentShow, which keeps at most one of them open.
    tileBlocks = new HomeTileBlock[]{tileBlock1, tileBlock2, tileBlock3};
    for (HomeTileBlock tileBlock : tileBlocks) {
      tileBlock.setOnContentShowListener(this);
    }
    // The surgery block opens first, so the other two start collapsed.
    tileBlock1.showContent();

  }

  @Override
  public void onDestroyView() {
    // Bound view fields must not be used after unbind.
    fragmentUnbinder.unbind();
    super.onDestroyView();
  }


  /**
   * Starts from a copy of the category's surgery list, so removals never touch the shared
   * immutable lists; pageSize is not read here.
   */
  private List<ModuleItem> filterSurgeryModuleItems(boolean sameDayAndAfter, List<ModuleItem> source, int pageSize) {
    List<ModuleItem> result = Lists.newArrayList(source);
    // Before the surgery day: symptom reporting and scar tracking are dropped, and the
    // hospitalization call and surgery information are moved to the end of the list.
    if (!sameDayAndAfter) {
      result.remove(SurgerySymptomReporting);
      result.remove(SurgeryScarTracking);
      result.remove(AssistanceCallHospitalization);
      // remove followed by add moves the item to the end; if it was absent it is still added here,
      // and may be removed again by the user checks below.
      result.add((AssistanceCallHospitalization));
      result.remove(SurgeryInformation);
      result.add(SurgeryInformation);
    } else {
      // From the surgery day on, the admission record no longer applies.
      result.remove(SurgeryAdmissionRecord);
    }

    if (!currentUser.hasSurgeryNewsFeed()) {
      result.remove(SurgeryInformation);
    }

    if (!currentUser.hasSurgeryAssistanceCall()) {
      result.remove(SurgeryEmergencyCall);
    }

    if (!currentUser.hasHospitalizationAssistanceCall()) {
      result.remove(AssistanceCallHospitalization);
    }
    // Orthopedics users lose the emergency call and admission record whatever their other flags
    // are.
    if (currentUser.hasProtectedFeature(ProtectedFeature.SURGERY_ORTHOPEDICS_HOME)) {
      result.remove(SurgeryEmergencyCall);
      result.remove(SurgeryAdmissionRecord);
    }

    if (!currentUser.hasProtectedFeature(ProtectedFeature.SURGERY_SCAR_TRACKING)) {
      result.remove(SurgeryScarTracking);
    }

    if (!currentUser.hasProtectedFeature(ProtectedFeature.SURGERY_SYMPTOMS_REPORTING)) {
      result.remove(SurgerySymptomReporting);
    }


    return result;
  }

  private List<ModuleItem> sortCategoryModuleItems(List<ModuleItem> source, int pageSize) {
    // Lists longer than one page are reordered by this user's module usage; e.g. ten data items
    // with a page size of 3 are sorted, while a list of three keeps its fixed order.
    if (source.size() > pageSize) {
      return moduleUsageTable.orderByUsage(source, currentUser.getId());
    } else {
      return source;
    }
  }

  @Override
  public void onContentShow(ViewGroup view) {
    // Identity comparison: every block other than the one just shown is collapsed.
    for (HomeTileBlock tileBlock : tileBlocks) {
      if (view != tileBlock) {
        tileBlock.hideContent();
      }
    }
  }

  private void startRecommendedMedicalTasksModule() {
    FragmentActivity fragmentActivity = getActivity();
    // Does nothing if the host activity is not the app's activity type.
    if (fragmentActivity instanceof ZalronorRoboFragmentActivity) {
      ((ZalronorRoboFragmentActivity) fragmentActivity).startModule(R.id.sliding_menu_surgery_recommended_medical_tasks);
    }
  }

  /**
   * Tiles per page in each block, and the list length above which a category is sorted by usage.
   */
  public static final int PAGE_SIZE = 3;

  /**
   * Shared by all instances; its maps and lists are built once and never changed after
   * construction.
   */
  private static final ModuleAccessConfigurator MODULE_ACCESS_CONFIGURATOR = new ModuleAccessConfigurator();

  private static class ModuleAccessConfigurator {

    /**
     * Contract code to module lists; the entry under "" is the fallback that getModuleItems starts
     * from.
     */
    private Map<String, HomeTileCategory> tileCategoryMap;

    ModuleAccessConfigurator() {
      List<ModuleItem> surgeryItems = ImmutableList.of(SurgerySymptomReporting, SurgeryScarTracking, AssistanceCallHospitalization,
          SurgeryEmergencyCall, SurgeryInformation, SurgeryGuide, SurgeryAdmissionRecord);

      List<ModuleItem> cancerDataList = ImmutableList.of(Weight, Temperature, Pain, Biology, Psyche, Steps, BloodPressure, Diabetes, Cholesterol, HealthScoreboard);
      List<ModuleItem> dataList = ImmutableList.of(Biology, Pain, Temperature, Weight, Psyche, Diabetes, HealthScoreboard, BloodPressure, Steps, Cholesterol);

      List<ModuleItem> servicesItemsCancer = ImmutableList.of(PatientSnapshot, ModuleItem.News, ModuleItem.Notes, ModuleItem.Appointment, TrendDiabetes, TrendCholesterol, ModuleItem.TrendHypertension, AssistanceCallPsyche, AssistanceCallBloodPressure, AssistanceCallNutrition);
      List<ModuleItem> servicesItems = ImmutableList.of(ModuleItem.News, ModuleItem.Notes, ModuleItem.Appointment, TrendDiabetes, TrendCholesterol, ModuleItem.TrendHypertension, ModuleItem.AssistanceCallPsyche, ModuleItem.AssistanceCallBloodPressure, ModuleItem.AssistanceCallNutrition);
      List<ModuleItem> profileItems = ImmutableList.of(CancerMedicalHistory, HealthProfile, EmergencyCareSummary, CardioMedicalHistory, UserAccount, ConnectedObjects);
      tileCategoryMap = new HashMap<>();
      tileCategoryMap.put("", new HomeTileCategory(surgeryItems, dataList, servicesItems, profileItems));
      // The cancer contract gets the cancer data order and a services list that begins with the
      // patient snapshot, while the surgery and profile lists stay the same.
      tileCategoryMap.put("UP_CANCER_1", new HomeTileCategory(surgeryItems, cancerDataList, servicesItemsCancer, profileItems));
    }

    // First known contract code wins; otherwise the default category.
    HomeTileCategory getModuleItems(String[] splitContractType) {
      String splitContractCode = "";
      // For codes {"X", "UP_CANCER_1"} the loop skips "X" and stops at the cancer entry; an empty
      // array leaves the fallback key.
      for (String code : splitContractType) {
        if (tileCategoryMap.containsKey(code)) {
          splitContractCode = code;
          break;
        }
      }
      return tileCategoryMap.get(splitContractCode);
    }
  }

  /**
   * Holds the module lists for one contract category; the fragment reads the surgery, data and
   * profile lists to fill its three tile blocks.
   */
  private static class HomeTileCategory {

    private List<ModuleItem> surgeryItems;
    private List<ModuleItem> dataItems;
    private List<ModuleItem> servicesItems;
    private List<ModuleItem> profileItems;

    public HomeTileCategory(List<ModuleItem> surgeryItems, List<ModuleItem> dataItems, List<ModuleItem> servicesItems, List<ModuleItem> profileItems) {
      this.surgeryItems = surgeryItems;
      this.dataItems = dataItems;
      this.servicesItems = servicesItems;
      this.profileItems = profileItems;
    }

    public List<ModuleItem> getSurgeryItems() {
      return surgeryItems;
    }

    public List<ModuleItem> getDataItems() {
      return dataItems;
    }

    public List<ModuleItem> getProfileItems() {
      return profileItems;
    }
  }
}
