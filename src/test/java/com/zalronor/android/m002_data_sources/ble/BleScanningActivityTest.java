/*
 * Runs thermometer pairing under Robolectric, from the data sources screen to a saved temperature,
 * with fake BLE devices registered on RxBleClient. It also covers a refused location permission.
 * The scan intent recorded on the data sources screen is used to build a separate scanning
 * activity. The result of that activity is then handed back by hand with the same intent. Once
 * paired, the device sends one indication into a temperature form, and the form's save is read
 * back from the database.
 */
package com.zalronor.android.m002_data_sources.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.healthmodule.temperature.TemperatureEditionActivity;
import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// BLE thermometer pairing job: from the data sources, the scan lists the thermometers in range (not
// other devices), the one picked and confirmed is kept and shown, and its reading then fills the
// temperature form and is saved; without the location permission there is no scan.
@RunWith(RobolectricTestRunner.class)
public class BleScanningActivityTest {

    @After
    public void noDeviceLeft() {
        // Without this, the devices a test registers would still be in range for the next test's
        // scan.
        RxBleClient.removeDevices();
    }

    @Test
    public void pickedThermometerIsKeptAndItsReadingSaved() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = CardioTestUser.signIn();
        // Bluetooth on and coarse location granted, so the scan starts instead of closing as in
        // the second test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        RxBleDevice thermometer = RxBleClient.addDevice("Thermo", "00:11:22:33:44:55",
                BleUtils.gattServiceUuid(BleConstants.SERVICE_HEALTH_THERMOMETER));
        // A heart rate belt (service 0x180D) is no thermometer.
        RxBleClient.addDevice("Ceinture", "66:77:88:99:AA:BB", BleUtils.gattServiceUuid(0x180D));

        DataSourcesActivity dataSources = Robolectric.buildActivity(DataSourcesActivity.class).setup().get();
        // The pairing result updates the screen's first view data, which a background load writes.
        ListView providers = dataSources.findViewById(R.id.connected_object_providers_list);
        CardioTestUser.waitFor(() -> providers.getAdapter() != null);
        dataSources.findViewById(R.id.connected_object_thermometer_detect).performClick();
        // The scan is started for a result; the recorded intent is used both to build the scanning
        // activity and to return its result later.
        Intent scan = shadowOf(dataSources).getNextStartedActivityForResult().intent;
        BleScanningActivity scanning = Robolectric.buildActivity(BleScanningActivity.class, scan).setup().get();
        // Idling delivers the fake scan results to the list.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = scanning.findViewById(R.id.scanningList);
        // One row from two devices: the belt was filtered out.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Thermo", ((TextView) row.findViewById(R.id.ble_device_name)).getText().toString());

        // Picking the row opens a confirmation dialog, and its positive button is what keeps the
        // device.
        list.performItemClick(row, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming finishes the scan with RESULT_OK and stores the device's MAC address in the
        // user preferences.
        assertTrue(scanning.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanning).getResultCode());
        assertEquals("00:11:22:33:44:55", UserPreferences.getBleThermometer(app).getMacAddress());
        // Robolectric does not pass the result between activities on its own, so it is fed in with
        // the intent the scan was started with.
        shadowOf(dataSources).receiveResult(scan, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView paired = dataSources.findViewById(R.id.connected_object_thermometer_name);
        assertEquals("Thermo", paired.getText().toString());
        // isShown is true only when the view and all its ancestors are visible, so the name is
        // actually displayed and not merely set.
        assertTrue(paired.isShown());

        // The form is built after pairing, when the thermometer's address is already stored.
        TemperatureEditionActivity form = Robolectric.buildActivity(TemperatureEditionActivity.class).setup().get();
        // Celsius, no timestamp: 0xFF000172, that is 370 x 10^-1
        thermometer.indicate(BleUtils.gattServiceUuid(BleConstants.CHARACTERISTIC_TEMPERATURE_MEASUREMENT),
                new byte[] {0x00, 0x72, 0x01, 0x00, (byte) 0xFF});
        // Idling delivers the indication to the form before save is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.temperature_edition_save).performClick();

        // Polls until the form finishes before reading the table.
        CardioTestUser.waitFor(form::isFinishing);
        // The last temperature stored for this user must be 37.0, to within 0.001.
        assertEquals(37.0, new DbSymptomaticDataTable(new DatabaseHelper(app))
                .getLastTemperature(user.getId()).getCelsiusTemperature(), 0.001);
    }

    @Test
    public void refusedLocationPermissionClosesTheScan() {
        CardioTestUser.signIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // No permission is granted here, so setup leaves a permission request recorded on the
        // shadow.
        ActivityController<BleScanningActivity> controller = Robolectric.buildActivity(BleScanningActivity.class).setup();
        BleScanningActivity scanning = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(scanning).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);

        // The denial goes straight to the callback as PERMISSION_DENIED for the single permission
        // requested.
        scanning.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // Paused and resumed, as a real permission dialog covering the activity would do, before
        // the toast and finishing are checked.
        controller.pause().resume();

        assertEquals(app().getString(R.string.connected_object_bluetooth_permission_not_granted),
                ShadowToast.getTextOfLatestToast());
        assertTrue(scanning.isFinishing());
    }

    /**
     * The same application the first test keeps in a local variable, fetched here for the second
     * test.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
