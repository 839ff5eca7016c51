/*
 * Shows a list of appointment preparations and keeps it in step with the view data that its
 * injected view model emits. Each emission arrives on the main thread and either creates the list
 * adapter or replaces the adapter's contents. A tap on a row passes that row's item to the view
 * model's click callback. Subscriptions are collected in one list. onCreate subscribes first,
 * onDestroyView cancels and clears everything, and onViewCreated subscribes again only when the
 * list is empty, which keeps one live subscription per view.
 */
package com.zalronor.android.m006_appointments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.api.UserApi;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.m006_appointments.preparation.SituationReportDownloadHelper;
import com.zalronor.android.sync.SyncStatus;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AppointmentPreparationListFragment extends ViewBinderFragment implements
    AdapterView.OnItemClickListener {

  @Inject
  Observable<SyncStatus> syncStatusSubject;
  @Inject
  DbUserTable userTable;
  @Inject
  UserApi userApi;
  @Inject
  AppointmentRepository appointmentRepository;
  @Inject
  SituationReportDownloadHelper downloadHelper;
  @Inject
  AppointmentPreparationListViewModel viewModel;
  @BindView(R.id.appointment_preparation_list)
  ListView appointmentListPreparation;
  @BindView(R.id.noDataView_appointment_preparation)
  View noDataView;
  @BindColor(R.color.White)
  int whiteColor;
  /**
   * Subscriptions opened in onCreate, or in onViewCreated when the view is recreated; they are all
   * cancelled in onDestroyView.
   */
  private List<Subscription> subscriptions = Lists.newArrayList();
  /**
   * Created on the first emission and set to null in onDestroyView, so a recreated view gets a new
   * adapter.
   */
  private AppointmentListAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(false);

    // Subscribes as soon as the fragment is created. Because of observeOn, updates are delivered
    // on the main thread, where the adapter and the list view can be changed.
    subscriptions.add(viewModel.getViewData()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::updateView));
  }

  /**
   * On the first call, builds the adapter from the preparations and the view model's
   * situation-report callback and attaches it to the list. On later calls, reuses the adapter.
   */
  private void updateView(AppointmentPreparationListViewData viewData) {
    if (adapter == null) {
      adapter = new AppointmentListAdapter(
          getContext(),
          viewData.getPreparations(),
          viewModel.getOnSituationReportClicked());
      appointmentListPreparation.setAdapter(adapter);
    } else {
      // The adapter is cleared before the new items are added, so each emission replaces the rows
      // instead of adding to them.
      adapter.clear();
      adapter.addAll(viewData.getPreparations());
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The no-data view is shown in place of the list whenever the adapter has no rows.
    appointmentListPreparation.setEmptyView(noDataView);
    appointmentListPreparation.setOnItemClickListener(this);

    // On the first view this list already holds the subscription from onCreate, so nothing is
    // added. After onDestroyView has emptied it, a recreated view subscribes again here.
    if (subscriptions.isEmpty()) {
      subscriptions.add(viewModel.getViewData()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::updateView));
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_health_appointment_list;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    // Assumes every row item is an AppointmentFileData; the cast fails if the adapter holds
    // anything else.
    AppointmentFileData item = (AppointmentFileData) appointmentListPreparation.getItemAtPosition(position);
    // The view model supplies the callback; the fragment only passes the tapped item to it.
    viewModel.getOnItemClicked().invoke(item);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Every subscription is cancelled and the list is emptied, which lets onViewCreated subscribe
    // again on the next view.
    for (Subscription subscription : subscriptions) {
      subscription.unsubscribe();
    }
    subscriptions.clear();
    // Dropping the adapter makes the next emission build a new one for the new list view.
    adapter = null;
  }
}
