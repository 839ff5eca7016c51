/*
 * Lists a patient's recorded declarations for one DeclarationConfiguration and opens screens to
 * add a new one or to act on an entry. onCreate picks the configuration, and onViewCreated
 * resolves the current user from the host activity, wires listeners and fills the list through
 * refreshFragment. refreshFragment reads the symptomatic table filtered by the configuration's
 * snomedCode and shows a sync status line based on the sync log table. It runs again on each sync
 * run notification and on the resume that follows an edit screen returning RESULT_OK, and the list
 * adapter is built once per view and reused afterwards.
 */
package com.zalronor.android.healthmodule.symptom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncRunNotifier;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import javax.inject.Inject;

public class PatientDeclarationHistoryFragment extends ViewBinderFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.symptom_add)
    FloatingActionButton addButton;
    @Inject
    DbSymptomaticDataTable symptomaticTable;
    @Inject
    DbSyncLogItemTable syncLogItemTable;
    @BindView(R.id.historyList)
    ListView historyList;
    @BindView(R.id.symptom_history_no_data)
    ViewGroup noDataView;
    @BindView(R.id.symptom_history_no_data_image)
    ImageView noDataViewImage;
    @BindView(R.id.symptomsSyncStatus)
    TextView symptomsSyncStatus;
    @Inject
    ZalronorAnalytics zalronorAnalytics;
    @Inject
    SyncRunNotifier syncRunNotifier;
    private SymptomHistoryListAdapter historyListAdapter;
    private DeclarationConfiguration declarationConfiguration;
    private UserData currentUser;
    /**
     * Set by onActivityResult and cleared in onResume, so one completed edit leads to exactly one
     * reload when the fragment becomes visible again.
     */
    private boolean mustRefresh = false;

    @Inject
    public PatientDeclarationHistoryFragment() {
        // An empty arguments bundle ensures getArguments() has a bundle to pass to
        // DeclarationConfiguration.from even when no caller supplied arguments.
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored state bundle takes precedence over the launch arguments, so after recreation
        // the configuration comes from the saved state.
        if (savedInstanceState != null)
            declarationConfiguration = DeclarationConfiguration.from(savedInstanceState);
        else
            declarationConfiguration = DeclarationConfiguration.from(getArguments());
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity lifecycleActivity = getActivity();
        // currentUser stays null when the host is not a ZalronorRoboFragmentActivity, and
        // refreshFragment would then fail on getId().
        if (lifecycleActivity instanceof ZalronorRoboFragmentActivity)
            currentUser = ((ZalronorRoboFragmentActivity) lifecycleActivity).getCurrentUser();

        historyList.setOnItemClickListener(this);

        // Symptoms and SurgerySymptoms share the symptoms illustration; a configuration not listed
        // here keeps whatever image the layout sets.
        switch (declarationConfiguration) {
            case Symptoms:
            case SurgerySymptoms:
                noDataViewImage.setImageResource(R.drawable.ico_symptoms_filaire_large);
                break;
            case SurgeryScarTracking:
                noDataViewImage.setImageResource(R.drawable.ico_cicatrice_filaire_large);
                break;
        }
        // With the empty view set, the ListView itself shows noDataView whenever the adapter has
        // no rows, so no visibility toggling is needed here.
        historyList.setEmptyView(noDataView);
        refreshFragment();

        addButton.setOnClickListener(this);

        // Each completed sync run reloads the list and the status line; the subscription is
        // dropped in onDestroy.
        syncRunNotifier.subscribe(() -> {
            Qlog.i(this, "Refreshing symptoms sync status");
            refreshFragment();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mustRefresh) {
            refreshFragment();
            mustRefresh = false;
        }
        // The screen-view hit is sent on every resume, not only the first one.
        zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.PATIENT_DECLARATION_HISTORY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.syncRunNotifier.unsubscribe();
    }

    private void refreshFragment() {
        // The whole list is read again on each call; currentUser and declarationConfiguration must
        // already be set, so this depends on onCreate and on the user lookup in onViewCreated.
        final List<SymptomaticData> symptomaticDataList = symptomaticTable.fetchBySnomed(currentUser.getId(), declarationConfiguration.snomedCode);
        // The status line appears only for configurations other than Symptoms and only when at
        // least one entry exists; an empty history or plain Symptoms hides it.
        if (!symptomaticDataList.isEmpty() && declarationConfiguration != DeclarationConfiguration.Symptoms) {
            symptomsSyncStatus.setVisibility(View.VISIBLE);
            // Only the entry at index 0 decides the status text and colour; the other entries are
            // not checked.
            final SymptomaticData lastsymptomaticData = symptomaticDataList.get(0);
            if (syncLogItemTable.hasBeenSynced(currentUser.getUuid(), lastsymptomaticData.getUuid().toString())) {
                symptomsSyncStatus.setText(unsynced(declarationConfiguration));
                symptomsSyncStatus.setTextColor(getContext().getResources().getColor(R.color.Zalronor_tomato));
            } else {
                symptomsSyncStatus.setText(synced(declarationConfiguration));
                symptomsSyncStatus.setTextColor(getContext().getResources().getColor(R.color.Zalronor_forest_green));
            }
        } else {
            symptomsSyncStatus.setVisibility(View.GONE);
        }
        // The first call after a view is created builds the adapter and attaches it; later calls
        // only replace its items, leaving the ListView's adapter in place.
        if (historyListAdapter == null) {
            historyListAdapter = new SymptomHistoryListAdapter(getActivity(), symptomaticDataList, declarationConfiguration);
            historyList.setAdapter(historyListAdapter);
        } else {
            historyListAdapter.setItems(symptomaticDataList);
        }
    }

    /**
     * Scar tracking has its own synced text, and every other configuration falls back to the
     * surgery symptoms text; for example, SurgerySymptoms returns surgery_symptoms_sync_status_ok.
     */
    int synced(DeclarationConfiguration declarationConf) {
        if (declarationConf == DeclarationConfiguration.SurgeryScarTracking) return R.string.surgery_scar_tracking_sync_status_ok;
        return R.string.surgery_symptoms_sync_status_ok;
    }

    /**
     * Same mapping as synced, but for the unsynced texts.
     */
    int unsynced(DeclarationConfiguration declarationConf) {
        if (declarationConf == DeclarationConfiguration.SurgeryScarTracking) return R.string.surgery_scar_tracking_sync_status_ko;
        return R.string.surgery_symptoms_sync_status_ko;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter makes the next refreshFragment after a new view build a fresh
        // adapter for the new ListView, instead of updating one attached to the destroyed list.
        historyListAdapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only SurgerySymptoms opens a detail screen; clicks in other configurations are ignored.
        if ((declarationConfiguration == DeclarationConfiguration.SurgerySymptoms) && adapterView == historyList) {
            SymptomaticData dataItem = historyListAdapter.getItem(position);

            List<String> symptoms = dataItem.getSymptoms();
            // A declaration holding only this code opens no conduct screen
            if (null == symptoms || symptoms.size() != 1 || !"CT-162467007".equals(symptoms.get(0))) {
                final Intent intent = new Intent(getActivity(), SymptomConductActivity.class);
                intent.putExtra("ZALRONOR_SYMPTOMATIC_DATA", dataItem);
                // The warning flag is true only for the top row, position 0, which is the same
                // entry refreshFragment uses for the sync status.
                intent.putExtra("ZALRONOR_WARNING", position == 0);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == addButton) {
            final Intent intent = new Intent(getActivity(), PatientDeclarationEditionActivity.class);
            // The configuration is written into the intent so the edition screen handles the same
            // kind of declaration, and the request code lets onActivityResult recognise the reply.
            startActivityForResult(declarationConfiguration.to(intent), Constants.REQUEST_MEASURE_EDIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful edit triggers a refresh.
        if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == Activity.RESULT_OK) {
            // Only a flag is set here, and the reload waits for onResume, which runs after the
            // result is delivered.
            mustRefresh = true;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_symptom_history;
    }
}
