/*
 * Hosts the measure portal for one module chosen from the launching intent. onCreate stores that
 * module id, then wires the segmented navigation group and the popup context menu. The menu,
 * navigation and data-change callbacks branch on the stored id and re-run initMeasurePortalState.
 * The action-bar spinner's listener is routed through setActionBarSpinnerListener.
 */
package com.zalronor.android.measure_portal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindColor;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.sync.SyncService;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

public class MeasurePortalActivity extends SlidingMenuActivity
        implements PopupMenu.OnMenuItemClickListener, PortalListener, RadioGroup.OnCheckedChangeListener {

    @BindColor(R.color.Zalronor_blue_v2)    int zalronorBlue;
    @BindColor(R.color.White)            int white;

    @BindView(R.id.navigationGroup)             SegmentedGroup accessGroup;
    @BindView(R.id.portal_context_menu )        ImageView contextMenu;

    @Inject MeasureHistoryFragment      measureHistoryFragment;
    /**
     * The Provider asks the injector again on each get() instead of reusing one chart fragment
     * object.
     */
    @Inject Provider<MeasureChartFragment>    measureChartFragment;
    @Inject DbUserTable                                   userTable;

    /**
     * Set once in onCreate and read by every switch in this class, so it is only meaningful after
     * onCreate has run.
     */
    private ModuleId moduleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Intent intent = getIntent();

        // The int extra is used as an ordinal into ModuleId.values(). A missing extra falls back
        // to index 7, and an index outside the enum's range throws ArrayIndexOutOfBoundsException.
        // It is set before super.onCreate().
        moduleId = ModuleId.values()[intent.getIntExtra("ZALRONOR_MEASURE_TYPE", 7)];
        super.onCreate(savedInstanceState);

        accessGroup.setTintColor(zalronorBlue, white);
        accessGroup.setOnCheckedChangeListener(this);

        contextMenu.setOnClickListener(view -> {
            PopupMenu menu = new PopupMenu(MeasurePortalActivity.this, view);
            menu.setOnMenuItemClickListener(MeasurePortalActivity.this);
            switch (moduleId) {
                case UNKNOWN:
                default:
                    break;
            }
            menu.show();
        });

        initMeasurePortalState();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_measure_portal;
    }

    @Override
    protected String getActionBarTitle() {
        switch (moduleId) {
            case UNKNOWN:
            default:
                break;
        }
        return null;
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        int result = 0;
        switch (moduleId) {
            case UNKNOWN:
            default:
                break;
        }
        return result;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump routes this activity's view inflation through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initMeasurePortalState() {
        switch (moduleId) {
            case UNKNOWN:
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.portal_history) {
            switch (moduleId) {
                case UNKNOWN:
                default:
                    break;
            }
        }

        if (item.getItemId() == R.id.portal_advisor) {
            switch (moduleId) {
                case UNKNOWN:
                default:
                    break;
            }
        }

        // False is returned in every case, reporting the click as not consumed.
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Checkable checkedRadio = (Checkable)group.findViewById(checkedId);
        // checkedId is -1 when the group's selection is cleared, which makes the lookup return
        // null; the isChecked test keeps the code from acting on a radio that is not selected.
        if (checkedRadio != null && checkedRadio.isChecked()) {
            switch (checkedId) {
                case R.id.accessTrend:
                    initMeasurePortalState();
                    break;
                case R.id.accessEdition:
                    callEditionFragment();
                    break;
            }
        }
    }

    private void callEditionFragment() {
        switch (moduleId) {
            case UNKNOWN:
            default:
                break;
        }
    }

    public void onDataSaved() {
        // Both a save and a delete request the next periodic sync and then rebuild the portal
        // state so the screen shows the change.
        SyncService.triggerNextPeriodicSync();
        initMeasurePortalState();
    }

    public void onDataDeleted() {
        SyncService.triggerNextPeriodicSync();
        initMeasurePortalState();
    }

    public void onConnectedObject() {
        Intent intent = new Intent(this, DataSourcesActivity.class);
        UserConnectionData connectionData = ConnectionPreferences.load(this);
        intent.putExtra("USER_UUID", connectionData.getUserUuid());
        intent.putExtra("ZALRONOR_SECURE_TOKEN", connectionData.getSecureToken());
        this.startActivity(intent);
    }

    public void setActionBarSpinnerListener(AdapterView.OnItemSelectedListener listener) {
        Spinner sp = ZalronorUiUtils.getActionBarSpinner(getActionBar());
        // A null spinner makes the call do nothing. A null listener clears an existing one, which
        // is how MeasureChartFragment detaches itself.
        if (sp != null) {
            sp.setOnItemSelectedListener(listener);
        }
    }

}
