/*
 * Shows completed medical tasks in a list that is fed by a view model's observable stream. Callers
 * set the care pathway and the view model through the chained `with…` methods before the fragment
 * is shown. The view's creation reads the pathway to pick the empty-state text. Each resume
 * subscribes to view data, and each pause drops that subscription. The adapter is created from the
 * first emission and then updated in place. Row clicks go back to the view model.
 */
package com.zalronor.android.m003_healthcare_pathway;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletionPeriod;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CompletedMedicalTasksFragment extends ViewBinderFragment {

    @Inject public CompletedMedicalTasksFragment() {
        // An empty Bundle is set up front so the `with…` builders can write into getArguments()
        // without a null check.
        setArguments(new Bundle());
    }

    @BindView(R.id.completed_medical_tasks_list)
    ListView completedTasksView;

    @BindView(R.id.recommended_medical_tasks_no_data)
    LinearLayout noDataLayout;

    @BindView(R.id.no_data_information)
    TextView noDataText;

    private CompletedTaskAdapter completedTasksAdapter;

    private RecommendedMedicalTasksViewModel viewModel;

    /**
     * Holds the subscriptions opened in onResume so onPause can release them.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();

    public CompletedMedicalTasksFragment withCarePathway(HealthcarePathwayMode carePathway) {
        getArguments().putString("ZALRONOR_CARE_PATHWAY", carePathway.name());
        return this;
    }

    public CompletedMedicalTasksFragment withSurgeryTask(RecommendedMedicalTaskData surgeryTask) {
        getArguments().putParcelable("ZALRONOR_SURGERY_TASK", surgeryTask);
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires withCarePathway to have been called; with no stored name, valueOf throws and
        // the view cannot be set up.
        HealthcarePathwayMode mode = HealthcarePathwayMode.valueOf(getArguments().getString("ZALRONOR_CARE_PATHWAY"));
        switch (mode) {
            case SURGERY:
            case SURGERY_COMPLETED_ONLY:
                noDataText.setText(R.string.no_completed_medical_tasks_surgery_description);
                break;
            case GENERAL:
                noDataText.setText(R.string.no_completed_medical_tasks_description);
                break;
            // Any pathway other than the three named ones falls back to the text without the
            // general pathway.
            default:
                noDataText.setText(R.string.no_completed_medical_tasks_without_general_description);
                break;
        }
        completedTasksView.setDividerHeight(0);
        completedTasksView.setDivider(null);
        // When the view is recreated, an adapter built from an earlier emission is reattached, so
        // the list does not stay empty until the next emission.
        if (completedTasksAdapter != null) {
            completedTasksView.setAdapter(completedTasksAdapter);
        }

    } // onViewCreated

    @Override
    public void onResume() {
        super.onResume();

        // Requires withViewModel before the first resume; results are delivered on the main thread
        // because updateView touches views.
        subscriptions.add(viewModel.getViewData().observeOn(AndroidSchedulers.mainThread()).subscribe(viewData -> updateView(viewData)));
    }

    private void updateView(RecommendedMedicalTaskViewData viewData) {
        if (completedTasksAdapter == null) {
            // The adapter is built on the first emission, with that emission's mode; later
            // emissions only swap the items, so a mode change afterwards is not applied.
            completedTasksAdapter = new CompletedTaskAdapter(getContext(), viewData.getCompletedTasks(), viewData.getMode());
            completedTasksView.setAdapter(completedTasksAdapter);
        }
        else {
            completedTasksAdapter.updateItemMap(viewData.getCompletedTasks());
        }

        // If no data
        if (viewData.getCompletedTasks().size() == 0) {
            // The empty view is assigned only once a list has arrived with no items, so the
            // placeholder does not appear while data is still loading.
            completedTasksView.setEmptyView(noDataLayout);
        }

    } // updateView

    @OnItemClick(R.id.completed_medical_tasks_list)
    public void onItemClick(int position) {
        Pair<CompletionPeriod, StackableCompletedTask> completedTask = (Pair<CompletionPeriod, StackableCompletedTask>)completedTasksAdapter.getItem(position);
        // Only rows whose pair carries a task trigger a detail request; rows with a null second
        // element are ignored.
        if ((completedTask != null) && (completedTask.getSecond() != null)) {
            // The completion period is looked up from the adapter by position rather than taken
            // from the pair's first element.
            CompletionPeriod completionPeriod = completedTasksAdapter.getGroupForPosition(position);
            viewModel.askForCompletionDetail(completedTask.getSecond(), completionPeriod);
        }
    }

    public CompletedMedicalTasksFragment withViewModel(RecommendedMedicalTasksViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Subscriptions are released and removed from the list; each resume adds a fresh one.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    @Override protected int getLayout() {
        return R.layout.fragment_completed_medical_tasks;
    }

}
