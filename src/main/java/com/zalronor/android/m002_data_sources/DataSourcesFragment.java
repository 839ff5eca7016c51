/*
 * Shows one user's data sources and forwards the user's choices to a DataSourcesViewModel built in
 * onCreate. The fragment subscribes to the model's view data in onResume and drops the
 * subscription in onPause; each emission redraws the provider list, the progress dialog, the
 * default-pedometer spinner and the Bluetooth thermometer section. Link toggles from the list
 * adapter, spinner picks, dialog buttons and activity results all end in view-model calls. The
 * fragment also passes itself to the view-model factory as a listener, and the overridden
 * callbacks open the link web view, toasts and dialogs. Dialog tags set when a dialog is shown are
 * the keys that onAlertButtonClick switches on.
 */
package com.zalronor.android.m002_data_sources;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.analytics.DataSourcesEvent;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.WebViewActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.home.interfaces.ConnectedObjectsListener;
import com.zalronor.android.m002_data_sources.ble.BleDevicePref;
import com.zalronor.android.m002_data_sources.ble.BleScanningActivity;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fragment to display connected objects according to their type.
 */
public class DataSourcesFragment extends ViewBinderFragment implements LinkObjectListener, AdapterView.OnItemSelectedListener,
                                                                        AlertFragmentListener,ConnectedObjectsActions {

    /**************************************************************************
     * Injected fields
     **************************************************************************/
    @Inject
    DataSourcesViewModel.Factory connectedObjectsViewModelFactory;
    /**
     * Used to log a screen hit when a thermometer is removed and an event when a link URL arrives.
     */
    @Inject
    ZalronorAnalytics               zalronorAnalytics;

    /**************************************************************************
     * Bound fields
     **************************************************************************/
    @BindView(R.id.connected_object_activated)
    Spinner pedometerSourceSelectionList;
    @BindView(R.id.connected_object_thermometer_detect)
    Button bleScanningButton;
    @BindView(R.id.connected_object_thermometer_container)
    ViewGroup bleThermometerContainer;
    @BindView(R.id.connected_object_thermometer_forget)
    ImageButton bleRemoveButton;
    @BindView(R.id.connected_object_thermometer_name)
    TextView bleNameText;
    @BindView(R.id.connected_object_thermometer_mac_address)
    TextView bleMacAddressText;
    @BindView(R.id.connected_object_providers_list)
    ListView providersListView;
    /**************************************************************************
     * Private fields
     **************************************************************************/
    private static final String LOG_TAG = "DataSourcesFragment";
    /**
     * Null until onCreate; the same instance then serves every resume until onDestroy releases it.
     */
    private DataSourcesViewModel   viewModel                      = null;
    /**
     * Holds the view-data subscription of the current resumed period; onPause empties it.
     */
    private List<Subscription>     subscriptions                        = Lists.newArrayList();
    /**
     * Non-null only while a progress dialog opened by updateLoadState is showing, which keeps a
     * second one from being stacked.
     */
    private ProgressFragment       progressFragment                     = null;
    /**
     * Both adapters are built on the first view-data emission and updated in place afterwards.
     */
    private ArrayAdapter<String>   activatedPedometerAdapter;
    private DataSourceProviderListAdapter dataSourceProviderListAdapter;
    private String                 userUuid;

    /**
     * Bundle keys
     */
    private final String CONNECTED_OBJECT_BUNDLE_USER_UUID = "USER_UUID";

    /**
     * A new fragment has no arguments, so an empty Bundle is attached here to let withUserUuid
     * write into getArguments before the fragment is added.
     */
    @Inject
    public DataSourcesFragment() {
        setArguments(new Bundle());
    }

    /**
     * Must be called before onCreate, which reads this key; without it userUuid is null and goes
     * to the factory as such.
     */
    public DataSourcesFragment withUserUuid(String userUuid) {
        getArguments().putString(CONNECTED_OBJECT_BUNDLE_USER_UUID, userUuid);
        return this;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userUuid = getArguments().getString(CONNECTED_OBJECT_BUNDLE_USER_UUID);

        // Passing this lets the view model call back into the overridden listener methods below.
        viewModel = connectedObjectsViewModelFactory
                .create(userUuid, getContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emissions are moved to the main thread because updateView changes views; one
        // subscription is added per resume and removed on pause.
        subscriptions.add(viewModel.getDataSourcesViewData().observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateView));
    }

    /**
     * Update the whole view
     *
     * @param connectedObjectsViewData View data
     */
    private void updateView (
        final DataSourcesViewData connectedObjectsViewData
    ) {
        // The provider list is refreshed first, then the loading dialog, the spinner and the
        // thermometer section, all from the same snapshot.
        updateDataProviderList(connectedObjectsViewData);
        updateLoadState(connectedObjectsViewData);
        updatePedometerSourceList(connectedObjectsViewData);
        initBleThermometerViews(connectedObjectsViewData);
    }

    /**
     * Update the loading state. If the view model is loading data a progress spinner is displayed to the user.
     *
     * @param connectedObjectsViewData View Data
     */
    private void updateLoadState(final DataSourcesViewData connectedObjectsViewData) {
        // Repeated loading emissions reuse the open dialog; it is not cancelable, so it stays
        // until loading ends.
        if (connectedObjectsViewData.getLoadingState().getLoading() && progressFragment == null) {
            progressFragment = new ProgressFragment().withMessage(connectedObjectsViewData.getLoadingState().getMessageRes()).withCancelable(false);
            progressFragment.show(getActivity(),"PROGRESS");
        } else if (!connectedObjectsViewData.getLoadingState().getLoading() && progressFragment != null){
            // Allowing state loss lets the dialog close even if an emission arrives after the
            // activity saved its state.
            progressFragment.dismissAllowingStateLoss();
            progressFragment = null;
        }
    }

    /**
     * Update to the list of data providers to display
     *
     * @param connectedObjectsViewData View Data
     */
    private void updateDataProviderList (
        final DataSourcesViewData connectedObjectsViewData
    ){
        final List<DataSourcesData> providerList = connectedObjectsViewData.getDataProviders();

        // Add logo information
        for (final DataSourcesData dataSourcesData : providerList) {
            // Every provider gets the same connected drawable, replacing whatever logo the view
            // data carried.
            dataSourcesData.setLogo(R.drawable.ic_connected);
        }

        //Check if the adapter is already set
        if (dataSourceProviderListAdapter == null) {
            // The first emission's list becomes the adapter's data; the adapter reports link
            // toggles back through onObjectLinked.
            dataSourceProviderListAdapter = new DataSourceProviderListAdapter(getActivity(),R.layout.adapter_connected_account_item,providerList);
            providersListView.setAdapter(dataSourceProviderListAdapter);
            dataSourceProviderListAdapter.setOnObjectLinkedChanged(this);
        }
        else {
            //Set activation for each provider
            for (int i = 0; i < dataSourceProviderListAdapter.getCount(); i++) {
                // Item i of the adapter takes the flag of item i of the new list, so the new list
                // must hold at least as many providers in the same order.
                dataSourceProviderListAdapter.getItem(i).setActivated(providerList.get(i).isActivated());
            }
            dataSourceProviderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Update the pedometer spinner on top of the screen.
     *
     * @param connectedObjectsViewData View Data
     */
    private void updatePedometerSourceList (
        final DataSourcesViewData connectedObjectsViewData
    ) {
        final FragmentActivity activity = getActivity();
        final List<DataSourcesData> activeProviders = connectedObjectsViewData.getActivatedDataProviders();
        // Lists.transform gives a lazy view; copying it computes each label once and yields a list
        // ArrayAdapter can later clear and refill.
        final List<String> activeProvidersStrings = Lists
                .newArrayList(Lists.transform(activeProviders, new Function<DataSourcesData, String>() {
                    public String apply( DataSourcesData provider) {
                        // The label shown comes from the type's display resource, and
                        // onItemSelected maps that same text back with Providers.getEnum.
                        return activity.getString(provider.getType().getDisplayResId());
                    }
                }));

        if (activatedPedometerAdapter == null) {
            activatedPedometerAdapter = new ArrayAdapter<String>(activity, R.layout.adapter_zalronor_spinner_item2, activeProvidersStrings);

            pedometerSourceSelectionList.setAdapter(activatedPedometerAdapter);

            // set the spinner to the default provider.
            final int index = connectedObjectsViewData.getSelectedPedometerProvidersIndex();
            // An index of -1 means the view data found no default provider among the activated
            // ones.
            if (index != -1) {
                pedometerSourceSelectionList.setSelection(index, true);
            } else {
                Qlog.e(LOG_TAG, "Impossible to set the default provider!");
            }

            // The listener is attached after the first selection, so later picks are saved through
            // onItemSelected.
            pedometerSourceSelectionList.setOnItemSelectedListener(this);
        } else {
            // When sizes differ the spinner entries are replaced by the received list.
            if (activatedPedometerAdapter.getCount() != activeProvidersStrings.size()) {
                // Replace the items with the received list
                activatedPedometerAdapter.clear();
                activatedPedometerAdapter.addAll(activeProvidersStrings);
                activatedPedometerAdapter.notifyDataSetChanged();
            }

            // set the spinner to the default provider.
            final int index = connectedObjectsViewData.getSelectedPedometerProvidersIndex();
            // The selection is moved only when it differs, so a repeated emission does not select
            // the same row again.
            if (index != -1 && index != pedometerSourceSelectionList.getSelectedItemPosition()) {
                pedometerSourceSelectionList.setSelection(index);
            } else {
                Qlog.e(LOG_TAG, "Impossible to set the default provider!");
            }
        }

        // With no activated provider there is nothing to choose, so the spinner is disabled; any
        // other count enables it.
        if (activeProviders.size() == 0) {
            pedometerSourceSelectionList.setEnabled(false);
        } else {
            pedometerSourceSelectionList.setEnabled(true);
        }
    }

    /**
     * initialize views for remote bluetooth thermometer
     * @param connectedObjectsViewData View Data
     */
    private void initBleThermometerViews(final DataSourcesViewData connectedObjectsViewData) {
        // A stored device hides the scan button and shows its name and address; null shows the
        // scan button instead.
        final BleDevicePref bleDevicePref = connectedObjectsViewData.getBleDevicePref();
        if (bleDevicePref != null) {
            bleScanningButton.setVisibility(View.GONE);
            bleThermometerContainer.setVisibility(View.VISIBLE);
            bleNameText.setText(bleDevicePref.getName());
            bleMacAddressText.setText(bleDevicePref.getMacAddress());
        } else {
            bleScanningButton.setVisibility(View.VISIBLE);
            bleThermometerContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.connected_object_thermometer_forget)
    public void onRemoveBluetoothThermometer() {
        // Only the positive button of this dialog removes the thermometer; the tag is the key that
        // onAlertButtonClick matches.
        new AlertFragment()
                .withMessage(R.string.connected_object_bluetooth_thermometer_config_forget)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
    }

    @OnClick(R.id.connected_object_thermometer_detect)
    public void onDetectBluetoothThermometer() {
        // The request code is matched in onActivityResult to activate the thermometer on
        // RESULT_OK.
        startActivityForResult(new Intent(getActivity(), BleScanningActivity.class), Constants.REQUEST_BLUETOOTH_SCANNING);
    }

    /**
     * The list adapter calls this when a provider's link switch changes.
     */
    @Override
    public void onObjectLinked(
        final boolean    isActivated,
        final Providers objectType
    ) {
        // Deactivation is not handled here; ZALRONOR activates directly while FITBIT and WITHINGS
        // first fetch a link URL for the web view flow.
        if ( isActivated){
            switch (objectType){
                case ZALRONOR:
                    // No link step is needed for this type, so it is activated at once.
                    viewModel.activateConnectedObject(objectType);
                    break;
                case FITBIT:
                case WITHINGS:
                    viewModel.getProviderLinkUrl(objectType);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case Constants.REQUEST_BLUETOOTH_SCANNING:
                if (resultCode == Activity.RESULT_OK){
                    // Any result other than RESULT_OK leaves the thermometer state unchanged.
                    viewModel.activateBleThermometer();
                }
                break;

            // These are the request codes expected from the provider link flow; a link success
            // activates the provider and a link cancel cancels it.
            case Constants.REQUEST_LINK_NOKIA_HEALTH:
                if (resultCode == Constants.RESULT_CODE_LINK_SUCCESS){
                    // Result codes other than success and cancel are ignored.
                    viewModel.activateConnectedObject(Providers.WITHINGS);
                }else if (resultCode == Constants.RESULT_CODE_LINK_CANCELED){
                    viewModel.providerActivationCanceled(Providers.WITHINGS);
                }
                break;

            case Constants.REQUEST_LINK_FITBIT:
                if (resultCode == Constants.RESULT_CODE_LINK_SUCCESS){
                    viewModel.activateConnectedObject(Providers.FITBIT);
                }else if (resultCode == Constants.RESULT_CODE_LINK_CANCELED){
                    viewModel.providerActivationCanceled(Providers.FITBIT);
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the label at the chosen row and converts it back to a provider, which is saved as
        // the default pedometer.
        final String providerName = (String) pedometerSourceSelectionList.getItemAtPosition(position);
        final Providers providers = Providers.getEnum( getContext(), providerName );
        viewModel.saveDefaultPedometer( providers );
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void onAlertButtonClick(final String tag, final int button) {
        // BUTTON_POSITIVE = -1
        // BUTTON_NEGATIVE = -2
        // BUTTON_NEUTRAL = -3

        switch (tag) {
            // The refresh failure is acknowledged whatever button closed the dialog.
            case "TAG_TOKEN_REFRESH_FAILED":
                viewModel.acknowledgeTokenRefreshFailed();
                break;
            case "CONFIRM_DELETE_ALERT_FRAGMENT":
                if (button == DialogInterface.BUTTON_POSITIVE) {
                    zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.THERMOMETER_REMOVED);
                    viewModel.removeBleThermometer();
                }
                break;
            // This case takes the link error dialogs out of default, where a positive button would
            // otherwise save WITHINGS as default pedometer.
            case "DATA_PROVIDER_LINK_FAILED":
                break;
            // Any other tag is taken as a default-pedometer alert: FITBIT_ALERT and ZALRONOR_ALERT
            // map to their provider and every other tag falls back to WITHINGS.
            default:
                // Only a yes answer changes the default; a no leaves it as it is.
                if ( button == DialogInterface.BUTTON_POSITIVE ) {

                    Providers provider = Providers.WITHINGS;

                    if ( FITBIT_ALERT.equals(tag)) {
                        provider = Providers.FITBIT;
                    }
                    else if ( ZALRONOR_ALERT.equals(tag)) {
                        provider = Providers.ZALRONOR;
                    }

                    viewModel.saveDefaultPedometer(provider);
                }
                break;
        }
    }

    @Override
    public void onGetProviderLinkUrlSuccess(String url, int requestLink, int pairingErrorMessage) {
        // The request code comes from the caller and returns in onActivityResult, where the
        // REQUEST_LINK cases decide which provider to activate or cancel.
        final Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("ZALRONOR_TITLE_RES_ID", R.string.root_action_bar_connected_objects_title);
        intent.putExtra("ZALRONOR_PROVIDER_ERROR_RES_ID", pairingErrorMessage);

        // The event is logged when the URL arrives, before the user finishes linking in the web
        // view.
        zalronorAnalytics.logEvent(DataSourcesEvent.DATA_SOURCES_LINKED_SUCCESS);

        startActivityForResult(intent, requestLink);
    }

    @Override
    public void onGetProviderLinkUrlError(int message) {
        // The tag makes onAlertButtonClick ignore the button press on this dialog.
        ZalronorDialogBuilder.of(DataSourcesFragment.this)
                .withTitle(R.string.dialog_title_error)
                .withMessage(message)
                .withPositive(android.R.string.ok)
                .withTag("DATA_PROVIDER_LINK_FAILED")
                .show();
    }

    @Override
    public void onLinkProviderError(int message) {
        // Same dialog and tag as the URL error, so closing it changes nothing.
        ZalronorDialogBuilder.of(DataSourcesFragment.this)
                .withTitle(R.string.dialog_title_error)
                .withMessage(message)
                .withPositive(android.R.string.ok)
                .withTag("DATA_PROVIDER_LINK_FAILED")
                .show();
    }


    /**
     * These tags tie each permission dialog to its provider in onAlertButtonClick;
     * NOKIA_HEALTH_ALERT falls under that switch's default.
     */
    private final String FITBIT_ALERT = "FITBIT_ALERT";
    private final String ZALRONOR_ALERT = "ZALRONOR_ALERT";
    private final String NOKIA_HEALTH_ALERT = "NOKIA_HEALTH_ALERT";
    /**
     * The tag chosen here is the one onAlertButtonClick reads to decide which provider becomes
     * default; any type other than FITBIT or ZALRONOR uses the NOKIA_HEALTH texts.
     */
    @Override
    public void askPermissionToChangeDefaultPedometerProvider(Providers type) {

        int title;
        int message;
        String tag;

        if ( type == Providers.FITBIT ) {
            title = R.string.connected_object_pedometer_fitbit_title;
            message = R.string.connected_object_pedometer_fitbit_message;
            tag = FITBIT_ALERT;
        } else if (type == Providers.ZALRONOR) {
            title = R.string.connected_object_pedometer_zalronor_title;
            message = R.string.connected_object_pedometer_zalronor_message;
            tag = ZALRONOR_ALERT;
        } else {
            title = R.string.connected_object_pedometer_nokia_health_title;
            message = R.string.connected_object_pedometer_nokia_health_message;
            tag = NOKIA_HEALTH_ALERT;
        }

        new AlertFragment()
                .withTitle(title)
                .withMessage(message)
                .withNegative(R.string.no_answer)
                .withPositive(R.string.yes_answer)
                .show(DataSourcesFragment.this, tag);
    }

    @Override
    public void onLinkProviderSuccess(Integer message) {
        // The host activity is told only if it implements ConnectedObjectsListener; other hosts
        // get no notice.
        if (getActivity() instanceof ConnectedObjectsListener) {
            ((ConnectedObjectsListener)getActivity()).onCurrentUserChanged();
        }

        // message is a string resource id, and null means no toast.
        if (message != null){
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subscriptions are released and removed from the list; each resume adds a fresh one.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs once per fragment, matching the single view model created in onCreate.
        viewModel.release();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_connected_objects;
    }

    @Override
    public void showTokenRefreshFailed(Providers type) {

        // The provider's display name is placed into the failure message text.
        final String messageBody = getString(R.string.token_refresh_failed_message, getString(type.getDisplayResId()));

        // Any button on this dialog leads to acknowledgeTokenRefreshFailed through its tag.
        ZalronorDialogBuilder.of(DataSourcesFragment.this)
                .withTag("TAG_TOKEN_REFRESH_FAILED")
                .withTitle(R.string.connection_error_network)
                .withMessage(messageBody)
                .withPositive(android.R.string.ok)
                .show();
    }
}
