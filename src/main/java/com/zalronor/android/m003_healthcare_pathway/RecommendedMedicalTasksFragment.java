/*
 * Shows the recommended medical tasks from a RecommendedMedicalTasksViewModel and lets the user
 * tap one to ask for its completion. withViewModel() must be called before onResume, where the
 * fragment subscribes to the view model's data on the main thread. Each emission refills the
 * recommendedTasks list behind a single adapter and then tries to click a preselected task. A task
 * code stored by withPreselectedTask() is clicked once, as soon as it shows up in the list, and is
 * then removed from the arguments. Subscriptions last from onResume to onPause.
 */
package com.zalronor.android.m003_healthcare_pathway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTasksAdapter;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecommendedMedicalTasksFragment extends ViewBinderFragment {
  @BindView(R.id.recommended_medical_tasks_list) ListView taskList;
  @BindView(R.id.recommended_medical_tasks_no_data) LinearLayout noDataLayout;
  @BindView(R.id.no_data_information) TextView noDataText;
  @Inject DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
  /**
   * Backs the adapter; after the first update this same list object is cleared and refilled, so
   * the adapter always reads the current tasks.
   */
  private List<RecommendedMedicalTaskData> recommendedTasks = Lists.newArrayList();
  private RecommendedMedicalTasksViewModel viewModel;
  /**
   * Created on the first update and kept for the fragment's life, so it outlives a destroyed and
   * recreated view.
   */
  private ArrayAdapter recommendedMedicalTasksAdapter;
  private List<Subscription> subscriptions = Lists.newArrayList();

  @Inject
  public RecommendedMedicalTasksFragment() {
    // An empty Bundle is set up front so that withPreselectedTask() and selectPreselectedTask()
    // can use getArguments() without a null check.
    Bundle args = new Bundle();
    setArguments(args);
  }

  /**
   * Returns this so the call can be chained with withPreselectedTask(); the view model lives only
   * in this field, not in the arguments.
   */
  public RecommendedMedicalTasksFragment withViewModel(RecommendedMedicalTasksViewModel viewModel) {
    this.viewModel = viewModel;

    return this;
  }

  /**
   * The code stays in the arguments until selectPreselectedTask() finds a matching task and
   * removes it.
   */
  public RecommendedMedicalTasksFragment withPreselectedTask(String taskCode) {
    this.getArguments().putString("ZALRONOR_TASK_CODE", taskCode);

    return this;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    noDataText.setText(R.string.no_recommended_medical_tasks_description);

    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Inflated against taskList for its layout params but not attached; addHeaderView attaches it
    // as a non-selectable row, which shifts adapter positions by the header count.
    View header = inflater.inflate(R.layout.view_recommended_medical_task_header, taskList, false);

    taskList.addHeaderView(header, null, false);
    // A recreated view gets the adapter that survived with the fragment.
    if (recommendedMedicalTasksAdapter != null) {
      taskList.setAdapter(recommendedMedicalTasksAdapter);
    }
  }

  /**
   * The first call copies the tasks into a new list, builds the adapter over it and sets it on the
   * ListView. Later calls change that same list in place and notify the adapter.
   */
  private void updateView(RecommendedMedicalTaskViewData recommendedTasksViewData) {
    if (recommendedMedicalTasksAdapter == null) {
      recommendedTasks = Lists.newArrayList(recommendedTasksViewData.getRecommendedTasks());

      recommendedMedicalTasksAdapter =
          new RecommendedMedicalTasksAdapter(getActivity(), recommendedTasks);

      taskList.setAdapter(recommendedMedicalTasksAdapter);
    } else {
      recommendedTasks.clear();
      recommendedTasks.addAll(recommendedTasksViewData.getRecommendedTasks());
      recommendedMedicalTasksAdapter.notifyDataSetChanged();
    }

    // ListView shows the empty view only while the adapter is empty, so setting it once is enough
    // for later updates that add tasks.
    if (recommendedTasksViewData.getRecommendedTasks().size() == 0) {
      taskList.setEmptyView(noDataLayout);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // A new subscription is added on every resume and cancelled again in onPause.
    subscriptions.add(viewModel.getViewData()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            recommendationData -> {
              updateView(recommendationData);
              selectPreselectedTask();
            },
            throwable -> Qlog.e(this, "Error updating recommended tasks fragment", throwable)));

    // Also runs at once, so a code set while the fragment was paused is matched against tasks
    // already loaded without waiting for the next emission.
    selectPreselectedTask();
  }

  @Override
  public void onPause() {
    super.onPause();

    // Unsubscribing stops updateView from touching the list while the fragment is paused.
    for (Subscription subscription : subscriptions) {
      subscription.unsubscribe();
    }
    subscriptions.clear();
  }

  /**
   * Example: with tasks A, B and C, one header row and the code "B", indexOf gives 1, the list is
   * clicked at position 2, and onItemClick turns that back into adapter index 1.
   */
  private void selectPreselectedTask() {
    // Trigger selection of preselected task
    String preselectedTaskCode = this.getArguments().getString("ZALRONOR_TASK_CODE");

    if (!Tools.isNullOrEmpty(preselectedTaskCode)) {
      // This searches recommendedTasks as they are at this moment, so it runs again after each
      // update until the task is found.
      int position = Iterables.indexOf(recommendedTasks,
          recommendedTask -> recommendedTask.getTaskCode().equals(preselectedTaskCode));

      if (position != -1) {
        // The code is removed before the click so that a later emission or resume does not click
        // the same task again.
        this.getArguments().remove("ZALRONOR_TASK_CODE");
        // The ListView position is the adapter index shifted by the header row.
        taskList.performItemClick(recommendedMedicalTasksAdapter.getView(position,
            null, taskList),
            position + taskList.getHeaderViewsCount(), recommendedMedicalTasksAdapter.getItemId(position));
      }
    }
  }

  @OnItemClick(R.id.recommended_medical_tasks_list)
  public void onItemClick(int listPosition) {
    // The list counts the header row before the adapter's rows.
    int position = listPosition - taskList.getHeaderViewsCount();
    RecommendedMedicalTaskData recommendedMedicalTaskData = (RecommendedMedicalTaskData)
        recommendedMedicalTasksAdapter.getItem(position);

    // A null item from the adapter is dropped instead of being sent to the view model.
    if (recommendedMedicalTaskData != null) {
      viewModel.askForTaskCompletion(recommendedMedicalTaskData);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // onPause has already cancelled and cleared them; anything still listed is cancelled here.
    for (Subscription subscription : subscriptions) {
      subscription.unsubscribe();
    }
  }

  /**
   * Layout resource that holds the list, the no-data layout and the text views bound above.
   */
  @Override
  protected int getLayout() {
    return R.layout.fragment_recommended_medical_tasks;
  }
}
