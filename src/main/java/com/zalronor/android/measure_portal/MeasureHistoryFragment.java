/*
 * onViewCreated reads the module from the host activity's intent and the user from the host, then
 * createAdapter picks the table query and adapter for that module. The result drives both the list
 * and the empty text: an adapter with rows shows the list, while a null or empty adapter shows the
 * text.
 */
package com.zalronor.android.measure_portal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbSleepTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure_portal.adapters.DisplayStepsAdapter;
import com.zalronor.android.measure_portal.adapters.HistoryBloodPressureAdapter;
import com.zalronor.android.measure_portal.adapters.HistoryStressesAdapter;
import com.zalronor.android.measure_portal.adapters.HistoryWeightsAdapter;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import javax.inject.Inject;

/**
 * History tab of the measure portal: the signed-in user's records of the module the portal was
 * opened for, newest first as the tables return them, or a "no history" text.
 */
public class MeasureHistoryFragment extends ViewBinderFragment {

    /**
     * Injected by Dagger; createAdapter queries one of these each time the view is created.
     */
    @Inject DbUserTable userTable;
    @Inject DbWeightTable weightTable;
    @Inject DbStressTable stressTable;
    @Inject DbSleepTable sleepTable;
    @Inject DbStepsTable stepsTable;
    @Inject DbBloodPressureTable dbBloodPressureTable;

    @BindView(R.id.no_history_text) TextView noHistory;
    @BindView(R.id.portal_history_list_view) ListView portalHistoryListView;

    @Inject
    public MeasureHistoryFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_measure_history;
    }

    /**
     * When the extra is absent the module falls back to ordinal 7, and an ordinal beyond
     * ModuleId.values() throws ArrayIndexOutOfBoundsException. The host must be a
     * ZalronorRoboFragmentActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The module comes from the portal's own extra, read the same way MeasurePortalActivity
        // reads it.
        ModuleId moduleId = ModuleId.values()[getActivity().getIntent().getIntExtra("ZALRONOR_MEASURE_TYPE", 7)];
        UserData user = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
        // With no signed-in user, no table is queried and the history shows as empty.
        ArrayAdapter<?> adapter = user == null ? null : createAdapter(moduleId, user);
        // Example: an UNKNOWN module and a weight table with no rows both show the no-history text
        // and hide the list.
        boolean empty = adapter == null || adapter.isEmpty();
        noHistory.setVisibility(empty ? View.VISIBLE : View.GONE);
        portalHistoryListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A null adapter is set too, which leaves the list with no rows.
        portalHistoryListView.setAdapter(adapter);
    }

    /**
     * Null for a module the portal keeps no history of.
     */
    private ArrayAdapter<?> createAdapter(ModuleId moduleId, UserData user) {
        // Weight, stress and blood pressure are read by user id, and steps by the user and a
        // provider; the weight and blood pressure adapters also get the user.
        switch (moduleId) {
            case WEIGHT:
                return new HistoryWeightsAdapter(getActivity(), R.layout.adapter_measures_item, weightTable.getAllWeight(user.getId()), user);
            case PSYCHE:
                return new HistoryStressesAdapter(getActivity(), R.layout.adapter_measures_item, stressTable.getAllStress(user.getId()));
            case STEPS:
                // Steps are kept per provider: the one chosen as pedometer, as the steps adapter
                // reads it.
                String pedometer = UserPreferences.getDefaultPedometer(getActivity());
                // A missing or empty preference means ZALRONOR; a stored name that matches no
                // Providers constant makes valueOf throw IllegalArgumentException.
                Providers provider = TextUtils.isEmpty(pedometer) ? Providers.ZALRONOR : Providers.valueOf(pedometer);
                return new DisplayStepsAdapter(getActivity(), R.layout.adapter_measures_item, stepsTable.getAllSteps(user, provider));
            case BLOOD_PRESSURE:
                return new HistoryBloodPressureAdapter(getActivity(), dbBloodPressureTable.getAllBloodPressure(user.getId()), user);
            case UNKNOWN:
            default:
                return null;
        }
    }
}
