/*
 * Lists nearby devices that advertise the health thermometer service and lets the user save one as
 * the thermometer to use. Each onResume checks the RxBleClient state and then asks to enable
 * Bluetooth, asks for location permission, explains that location services are needed, or starts a
 * scan; onPause stops the scan. Scan results arrive on the main thread and are deduplicated by MAC
 * address into a list that the adapter shares, and the adapter is created on the first result.
 * Tapping a row opens a confirmation dialog whose positive button saves the device, returns
 * RESULT_OK and finishes.
 */
package com.zalronor.android.m002_data_sources.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.scan.ScanResult;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Liste les dispo. (via BLE) 
 */
public class BleScanningActivity extends ZalronorRoboFragmentActivity implements AdapterView.OnItemClickListener, AlertFragmentListener {
    /**
     * Dialog tags; onAlertButtonClick routes each click by the tag its dialog was shown with.
     */
    private static final String DEFAULT_ALERT = "DEFAULT_ALERT";
    private static final String BLUETOOTH_SETTINGS_ALERT_FRAGMENT = "BLUETOOTH_SETTINGS_ALERT_FRAGMENT";
    private static final String CONFIRM_BACK_ALERT_FRAGMENT = "CONFIRM_BACK_ALERT_FRAGMENT";
    /**
     * Request codes that let onActivityResult and onRequestPermissionsResult recognize their own
     * callbacks.
     */
    private static final int REQUEST_CODE_BT_ENABLED = 1013;
    private static final int REQUEST_CODE_LOCATION = 1014;

    @BindView(R.id.no_data) View noDataView;
    @BindView(R.id.scanningList) ListView scanningList;

    /**
     * These must stay non-private, because BleScanningActivity_MembersInjector assigns them
     * directly.
     */
    @Inject RxBleClient rxBleClient;
    @Inject ZalronorAnalytics zalronorAnalytics;

    private BleDeviceAdapter bleDeviceAdapter;
    /**
     * MAC addresses already listed, used to drop repeated advertisements from the same device.
     */
    private Set<String> listedMacAddresses;
    /**
     * Devices in discovery order; the adapter wraps this same list, so additions appear after
     * notifyDataSetChanged.
     */
    private List<RxBleDevice> listedDevices;
    /**
     * Set when the user refuses Bluetooth or the permission; the next onResume then finishes
     * instead of scanning.
     */
    private boolean mustFinish;
    /**
     * Current scan, or null before the first one; unsubscribing it stops the scan.
     */
    private Subscription scanningSubscription;
    /**
     * Device tapped in the list, kept until the save dialog is answered.
     */
    private RxBleDevice pendingDevice;

    /**
     * Empty; rxBleClient and zalronorAnalytics stay null until the members injector runs after
     * construction.
     */
    @Inject
    public BleScanningActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_scanning);
        ButterKnife.bind(this);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, getString(R.string.connected_object_bluetooth_thermometer));
        // Created once per activity instance, so devices found before a pause stay listed when
        // scanning restarts on resume.
        listedMacAddresses = Sets.newHashSet();
        listedDevices = Lists.newArrayList();
        // The empty view shows while no adapter is set, that is, until the first scan result
        // arrives.
        scanningList.setEmptyView(noDataView);
        scanningList.setOnItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult and onRequestPermissionsResult are delivered before onResume, so a
        // refusal recorded there ends the activity here.
        if (mustFinish) {
            finish();
            return;
        }
        // Runs on every resume, so the state is checked again after returning from the Bluetooth
        // request or the permission dialog.
        initBluetooth();
    }

    private void initBluetooth() {
        RxBleClient.State state = rxBleClient.getState();
        // States without a case here show nothing and start no scan.
        switch (state) {
            case BLUETOOTH_NOT_ENABLED:
                // Yes opens the system request to enable Bluetooth and no goes back; see
                // onAlertButtonClick.
                new AlertFragment().withMessage(R.string.connected_object_bluetooth_disabled).withPositive(android.R.string.yes).withNegative(android.R.string.no).show(this, BLUETOOTH_SETTINGS_ALERT_FRAGMENT);
                break;
            case LOCATION_SERVICES_NOT_ENABLED:
                // This dialog has only an OK button, and any click on it leaves the screen.
                new AlertFragment().withMessage(R.string.connected_object_bluetooth_location_services_required).withPositive(android.R.string.ok).show(this, CONFIRM_BACK_ALERT_FRAGMENT);
                break;
            case LOCATION_PERMISSION_NOT_GRANTED:
                // The answer comes back in onRequestPermissionsResult, which calls initBluetooth
                // again if the permission was granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_LOCATION);
                break;
            case READY:
                startScanning();
                break;
        }
    }

    private void startScanning() {
        // Drops any earlier scan so that two scans never feed the list at once.
        if (scanningSubscription != null) {
            scanningSubscription.unsubscribe();
        }
        // Results are moved to the main thread because the handler changes the list and the
        // adapter.
        scanningSubscription = BleUtils.scanHealthThermometer(rxBleClient)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ScanResult>() {
                    @Override
                    public void call(ScanResult scanResult) {
                        Qlog.d(this, "scanned thermometer : " + scanResult.getBleDevice().getName() + " macaddr=" +scanResult.getBleDevice().getMacAddress());
                        final RxBleDevice device = scanResult.getBleDevice();
                        // The scan reports every advertisement, so the same device arrives again
                        // and again; only its first sighting is added.
                        if (!listedMacAddresses.contains(device.getMacAddress())) {
                            listedMacAddresses.add(device.getMacAddress());
                            listedDevices.add(device);
                            refreshList();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // After an error the subscription has ended, and no new scan starts until
                        // the next onResume.
                        Qlog.e(BleScanningActivity.this, "scanning error", throwable);
                        Toast.makeText(BleScanningActivity.this, R.string.connected_object_bluetooth_scanning_error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults[0] is read only after checking that exactly one permission came back; a
        // denial or any other request code sets mustFinish.
        if (requestCode == REQUEST_CODE_LOCATION && permissions.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initBluetooth();
        } else {
            mustFinish = true;
            Toast.makeText(this, R.string.connected_object_bluetooth_permission_not_granted, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        // Stops scanning while the activity is not in the foreground; onResume starts a new scan.
        if (scanningSubscription != null) {
            scanningSubscription.unsubscribe();
        }
        super.onPause();
    }

    private void refreshList() {
        // The adapter is created on the first new device; later additions only need a refresh
        // because the adapter shares listedDevices.
        if (bleDeviceAdapter == null) {
            bleDeviceAdapter = new BleDeviceAdapter(this, listedDevices);
            scanningList.setAdapter(bleDeviceAdapter);
        } else {
            bleDeviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == scanningList) {
            // Kept for onAlertButtonClick, since the dialog reports only its tag and button.
            pendingDevice = bleDeviceAdapter.getItem(position);
            new AlertFragment()
                    .withTitle(R.string.connected_object_bluetooth_thermometer)
                    .withMessage(getString(R.string.connected_object_bluetooth_thermometer_config_save, pendingDevice.getName()))
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, DEFAULT_ALERT);
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        if (Tools.areEqual(tag, DEFAULT_ALERT)) {
            // Any button other than positive just forgets the pending device, and the list stays
            // open.
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                UserPreferences.saveBleThermometer(this, BleDevicePref.create(pendingDevice));
                zalronorAnalytics.sendScreenViewHit(this, ZalronorScreen.BLE_THERMOMETER_REGISTERED);
                setResult(RESULT_OK);
                finish();
            } else {
                pendingDevice = null;
            }
        } else if (Tools.areEqual(tag, BLUETOOTH_SETTINGS_ALERT_FRAGMENT)) {
            // A neutral button or any other button does nothing.
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_BT_ENABLED);
            } else if (DialogInterface.BUTTON_NEGATIVE == whichButton) {
                onBackPressed();
            }
        } else if (Tools.areEqual(tag, CONFIRM_BACK_ALERT_FRAGMENT)) {
            onBackPressed();
        } else {
            // Tags not created in this class are handled by the base class.
            super.onAlertButtonClick(tag, whichButton);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_BT_ENABLED) {
            // On success the main thread sleeps half a second and onResume then runs initBluetooth
            // again; a refusal sets mustFinish so that onResume closes the screen.
            if (resultCode == RESULT_OK) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
            } else {
                mustFinish = true;
            }
        } else {
            // Other request codes go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected String getScreenViewScreenName() {
        return "BleThermometerScanning";
    }

    private static class BleDeviceAdapter extends ArrayAdapter<RxBleDevice> {
        private LayoutInflater layoutInflater;

        public BleDeviceAdapter(Activity activity, List<RxBleDevice> devices) {
            // Resource id 0 because getView inflates its own rows; ArrayAdapter keeps the given
            // list as its data, so it stays in step with listedDevices.
            super(activity, 0, devices);
            this.layoutInflater = activity.getLayoutInflater();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means no recycled row: inflate one and cache its text views in
            // the tag so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.view_ble_scanning_item, parent, false);
                final ViewHolder viewHolder = new ViewHolder();
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.ble_device_name);
                viewHolder.macAddressText = (TextView) convertView.findViewById(R.id.ble_device_mac_address);
                convertView.setTag(viewHolder);
            }
            final RxBleDevice item = getItem(position);
            final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // A null name from a nameless device shows as an empty line.
            viewHolder.nameText.setText(item.getName());
            viewHolder.macAddressText.setText(item.getMacAddress());
            return convertView;
        }

        private static class ViewHolder {
            public TextView nameText;
            public TextView macAddressText;
        }

    }
}
