/*
 * Chart fragment for the measure portal that listens to the host activity's action-bar spinner and
 * clears and redraws its measure plot whenever that spinner's selection changes. The host must be
 * a MeasurePortalActivity, which owns the spinner and is told to drop this listener when the view
 * is destroyed.
 */
package com.zalronor.android.measure_portal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.plots.MultitouchPlot;

import javax.inject.Inject;

public class MeasureChartFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @Inject DbUserTable userTable;

    @Inject public MeasureChartFragment(){
        // set default arguments
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        MeasurePortalActivity mPortalActivity = ((MeasurePortalActivity) getActivity());
        // Passing null removes this fragment as the spinner's listener, so later spinner
        // selections no longer call back into a fragment whose view has been torn down.
        mPortalActivity.setActionBarSpinnerListener(null);
        super.onDestroyView();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        Spinner sp = ZalronorUiUtils.getActionBarSpinner(getActivity().getActionBar());

        // Events from any other AdapterView are ignored; only the spinner currently in the action
        // bar, compared by identity, triggers a reset.
        if (parent instanceof Spinner && parent == sp) {
            MultitouchPlot plot = getView().findViewById(R.id.measurePlot);
            // Clearing and then invalidating makes the view redraw without the old plot content.
            plot.clear();
            plot.invalidate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        return null;

    }

}
