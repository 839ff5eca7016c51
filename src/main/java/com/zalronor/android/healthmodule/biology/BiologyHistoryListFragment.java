/*
 * Shows one user's recorded values for a single biology item, keyed by a SNOMED code, together
 * with its reference range. Users add values through BiologyEditionActivity and delete them after
 * a confirmation dialog. Callers put the code and an optional highlight id into the arguments
 * before the fragment starts. onCreate reads the code; onViewCreated resolves the user, sets up
 * the list and calls refreshFragment, which reloads rows from the database and rebuilds the
 * reference text. A returned edit or a successful deletion sets modifiedData and refreshes again,
 * and the row to delete passes from confirmDeletion to onAlertButtonClick through
 * pendingBiologyData.
 */
package com.zalronor.android.healthmodule.biology;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

public class BiologyHistoryListFragment extends ViewBinderFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AlertFragmentListener {

    @BindView(R.id.biology_add_value) FloatingActionButton biologyAddButton;
    @BindView(R.id.historyList) ListView historyList;
    @BindView(R.id.no_data) View noDataView;
    @BindView(R.id.no_data_information) TextView noDataInformation;
    @BindView(R.id.reference_values) TextView referenceValues;
    @BindView(R.id.reference_values_notice) TextView referenceValuesNotice;

    @Inject DbBiologyTable biologyTable;
    @Inject DbBloodPressureTable bloodPressureTable;
    @Inject CholesterolUtils cholesterolUtils;
    @Inject SaveBiologyDataToDB.Factory saveBiologyDataToDBFactory;

    /**
     * Set in onViewCreated; refreshFragment reads it, so no refresh may run before the view
     * exists.
     */
    private UserData currentUser;

    /**
     * Read from the arguments in onCreate; it selects the configurator, the database rows and the
     * empty-list title.
     */
    private String snomedCode;
    /**
     * Set true after a returned edit or a completed deletion, and never reset in this class.
     */
    private boolean modifiedData;
    private BiologyHistoryAdapter biologyHistoryAdapter;
    /**
     * The row chosen for deletion, held only while its confirmation dialog is open.
     */
    private BiologyData pendingBiologyData;
    /**
     * The value returned by the last edit, kept until onResume has checked it.
     */
    private BiologyData lastEditedBiologyData;

    @Inject
    public BiologyHistoryListFragment() {
        // An empty Bundle is installed up front so the with… builders can write to getArguments()
        // without a null check; they have to be chained before the fragment is added.
        setArguments(new Bundle());
    }

    public BiologyHistoryListFragment withSnomed(String snomedCode) {
        getArguments().putString("ZALRONOR_SNOMED_CODE", snomedCode);
        return this;
    }

    /**
     * A null id removes the key instead of storing null, because refreshFragment chooses the
     * adapter class by containsKey, and a stored null would still count as present.
     */
    public BiologyHistoryListFragment withHighlightUuid(String biologyDataUuid) {
        if (biologyDataUuid != null) {
            getArguments().putString("ZALRONOR_HIGHLIGHT_UUID", biologyDataUuid);
        } else {
            getArguments().remove("ZALRONOR_HIGHLIGHT_UUID");
        }
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The code is read once here, so argument changes made after onCreate do not change which
        // item is shown.
        this.snomedCode = getArguments().getString("ZALRONOR_SNOMED_CODE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity must be a ZalronorRoboFragmentActivity; otherwise this cast throws.
        currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();

        initializeHistory();

        biologyAddButton.setOnClickListener(this);

        // refreshFragment needs currentUser and the list set up above, so it runs last.
        refreshFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Activity results arrive before onResume, so a value returned in onActivityResult is seen
        // here. The alarm check runs only for one SNOMED code, and the value is cleared either way
        // so the check fires once per edit.
        if (lastEditedBiologyData != null) {
            if (Tools.areEqual(lastEditedBiologyData.getSnomedCode(), "P3-73414")) {
                cholesterolUtils.sendAlarmOrAlert(getActivity(), currentUser, biologyTable, bloodPressureTable);
            }
            lastEditedBiologyData = null;
        }
    }

    private void initializeHistory() {
        historyList.setEmptyView(noDataView);
        historyList.setOnItemClickListener(this);

        String noDataString = getString(R.string.biology_no_data_information,
                getString(BiologyUtils.getBiologyItemTitleResId(snomedCode)));
        noDataInformation.setText(noDataString);
    }

    private void initializeReferenceValues(BiologyLimits limits, FraminghamUtils.CardioRisk cardioRisk) {
        BiologyItemConfigurator configurator = BiologyConstants.ALL_BIOLOGY_CONFIGURATORS.get(snomedCode);

        Range<Double> referenceRange = limits.getReferenceRange();

        String max = null;
        if (referenceRange.hasUpperBound()) {
            max =  configurator.formatDisplayValue(referenceRange.upperEndpoint());
        }

        String min = null;
        if (referenceRange.hasLowerBound()) {
            min = configurator.formatDisplayValue(referenceRange.lowerEndpoint());
        }

        String unit = getString(configurator.getDisplayUnitResId());

        // Builds the reference text from whichever bounds exist: both bounds give the range form,
        // only an upper bound the less-than form, and only a lower bound the more-than form. For
        // example, Range.atMost(2.0) fills the less-than string with the formatted 2.0 and the
        // unit; an unbounded range leaves rangeString null when it is passed to the outer format.
        String rangeString = null;
        if (max != null && min != null) {
            rangeString = getString(R.string.biology_reference_values_range, min, max, unit);
        } else if (max != null) {
            rangeString = getString(R.string.biology_reference_values_less_than, max, unit);
        } else if (min != null) {
            rangeString = getString(R.string.biology_reference_values_more_than, min, unit);
        }

        referenceValues.setText(getString(R.string.biology_reference_values, rangeString));

        // The Framingham notice is used only when a risk object exists and its risk is not
        // negative; otherwise the generic notice is shown.
        if (cardioRisk != null && cardioRisk.getFraminghamRisk() >= 0) {
            referenceValuesNotice.setText(getString(R.string.biology_reference_values_suitability_information_framingham,
                    NumberFormats.NO_DIGIT_FORMAT.format(cardioRisk.getFraminghamRisk())));
        } else {
            referenceValuesNotice.setText(R.string.biology_reference_values_suitability_information);
        }
    }

    public boolean isModifiedData() {
        return modifiedData;
    }

    private void refreshFragment() {
        // Each refresh re-queries every row for this user and code, so additions and deletions
        // made elsewhere also appear.
        List<BiologyData> items = biologyTable.getAllBiologyBySnomedCode(currentUser.getId(), snomedCode);

        BiologyItemConfigurator configurator = BiologyConstants.ALL_BIOLOGY_CONFIGURATORS.get(snomedCode);
        FraminghamUtils.CardioRisk cr = null;
        // Cardio risk is computed only for configurators that depend on it; otherwise null goes to
        // getLimits and to the adapter.
        if (configurator.isCardioRiskDependent()) {
            cr = FraminghamUtils.computeFraminghamRiskAndRiskFactor(currentUser, biologyTable, bloodPressureTable);
        }

        initializeReferenceValues(configurator.getLimits(currentUser, cr), cr);

        String highlightUuid = getArguments().getString("ZALRONOR_HIGHLIGHT_UUID");

        // The adapter class is fixed on the first refresh. Later refreshes only replace its rows,
        // and its limits stay those computed on that first call.
        if (biologyHistoryAdapter == null) {
            if (getArguments().containsKey("ZALRONOR_HIGHLIGHT_UUID")) {
                biologyHistoryAdapter = new BlurryBiologyHistoryAdapter(getActivity(), currentUser, configurator, cr, items, highlightUuid);
            } else {
                biologyHistoryAdapter = new BiologyHistoryAdapter(getActivity(), currentUser, configurator, cr, items);
            }
        } else {
            biologyHistoryAdapter.setItems(items);
        }

        // The adapter and the empty footer are attached only once; the footer carries null data
        // and is added as not selectable.
        if (historyList.getAdapter() == null) {
            historyList.setAdapter(biologyHistoryAdapter);
            historyList.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.view_empty_footer, historyList, false), null, false);
        }

        // The list scrolls to the first row whose uuid matches the highlight id; a match at index
        // 3, for example, calls setSelection(3). The key stays in the arguments, so every refresh
        // scrolls there again.
        if (highlightUuid != null) {
            int position = -1;
            for (int index = 0 ; index < items.size() ; ++index) {
                if (Tools.areEqual(highlightUuid, items.get(index).getUuid())) {
                    position = index;
                    break;
                }
            }

            if (position >= 0) {
                final int finalPosition = position;
                // Selection waits for the list's next global layout, so it applies once the new
                // rows are laid out.
                ScrollUtils.addOnGlobalLayoutListener(historyList, () -> historyList.setSelection(finalPosition));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == biologyAddButton) {
            startBiologyEdition(snomedCode);
        }
    }

    private void startBiologyEdition(String snomedCode) {
        Intent intent = new Intent(getActivity(), BiologyEditionActivity.class);
        intent.putExtra("ZALRONOR_SNOMED_CODE", snomedCode);
        // The result comes back through onActivityResult with this request code.
        startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a completed edit is handled here; other request codes and cancelled edits go to the
        // superclass.
        if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == Activity.RESULT_OK) {
            this.modifiedData = true;

            // The returned value is kept for onResume, which runs after this callback.
            this.lastEditedBiologyData = data.getParcelableExtra("ZALRONOR_BIOLOGY_DATA");

            refreshFragment();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView == historyList) {
            // The position may include header views; getItemAtPosition resolves it through the
            // list, matching the shifted position the adapter's delete icon sends.
            confirmDeletion((BiologyData) historyList.getItemAtPosition(position));
        }
    }

    private void confirmDeletion(BiologyData biologyData) {
        // Saved for onAlertButtonClick, because the dialog reports back only its tag and the
        // button pressed.
        this.pendingBiologyData = biologyData;

        BiologyItemConfigurator configurator = BiologyConstants.ALL_BIOLOGY_CONFIGURATORS.get(biologyData.getSnomedCode());
        // The message shows the date in the device zone with the medium pattern and the value in
        // display units, as the row does.
        String message = getString(R.string.biology_history_confirm_deletion,
                biologyData.getDate().withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_medium_date_format)),
                configurator.formatDisplayValue(configurator.convertToDisplay(biologyData.getMeasure())),
                getString(configurator.getDisplayUnitResId()));

        new AlertFragment()
                .withMessage(message)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
    }

    @Override
    public void onAlertButtonClick(String tag, int which) {
        // Only the deletion dialog's tag is handled; its negative button just drops the pending
        // row.
        if (Tools.areEqual(tag, "CONFIRM_DELETE_ALERT_FRAGMENT")) {
            if (which == AlertDialog.BUTTON_POSITIVE) {
                // The pending row is copied into a new list now, before pendingBiologyData is
                // cleared below, so the task does not depend on the field; the first list passed
                // is empty.
                SaveBiologyDataToDB task = saveBiologyDataToDBFactory.create(getActivity(), Lists.newArrayList(), Lists.newArrayList(pendingBiologyData));
                // On success the list is reloaded and modifiedData is set; on failure an alert is
                // shown and the list stays as it was.
                task.setOnSuccess(_void -> {
                    Toast.makeText(getActivity(), R.string.biology_history_deletion_success, Toast.LENGTH_LONG).show();
                    modifiedData = true;
                    refreshFragment();
                    return null;
                });
                task.setOnException(e -> {
                    new AlertFragment().withMessage(R.string.biology_history_deletion_error).withPositive(android.R.string.ok).show(this, "DEFAULT_ALERT");
                    return null;
                });
                task.execute();
            }
            pendingBiologyData = null;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_biology_history_list;
    }

}
