/*
 * Two Robolectric tests of the temperature entry screen. One types a value, saves, and reads the
 * TemperatureData parcelled into the result intent once the screen is finishing. The other enables
 * the Bluetooth adapter, grants coarse location, adds a fake device advertising the health
 * thermometer service, and stores it as the user's thermometer, all before the activity is built.
 * It then indicates a measurement and reads the entry field. The After method removes fake devices
 * so one test's thermometer cannot reach the next.
 */
package com.zalronor.android.healthmodule.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.m002_data_sources.ble.BleConstants;
import com.zalronor.android.m002_data_sources.ble.BleDevicePref;
import com.zalronor.android.m002_data_sources.ble.BleUtils;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Temperature job: a typed temperature is saved and returned to the module; with a paired
// thermometer in range, its reading fills the field.
@RunWith(RobolectricTestRunner.class)
public class TemperatureEditionActivityTest {

    @After
    public void noDeviceLeft() {
        RxBleClient.removeDevices();
    }

    @Test
    public void typedTemperatureIsSaved() {
        BodyTestUser.signIn();
        TemperatureEditionActivity activity = Robolectric.buildActivity(TemperatureEditionActivity.class).setup().get();

        ((EditionRowView) activity.findViewById(R.id.temperature_row)).setEntryText("38.6");
        activity.findViewById(R.id.temperature_edition_save).performClick();

        BodyTestUser.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The extra key must be exactly the one the activity writes; any other key reads back
        // null.
        TemperatureData saved = shadowOf(activity).getResultIntent().getParcelableExtra("ZALRONOR_TEMPERATURE_DATA");
        // A tolerance of 0.001 absorbs floating-point error in the 38.6 that went through text
        // parsing and the parcel.
        assertEquals(38.6, saved.getCelsiusTemperature(), 0.001);
    }

    @Test
    public void pairedThermometerReadingFillsTheField() {
        BodyTestUser.signIn();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        RxBleDevice thermometer = RxBleClient.addDevice("Thermo", "00:11:22:33:44:55",
                BleUtils.gattServiceUuid(BleConstants.SERVICE_HEALTH_THERMOMETER));
        // The thermometer is saved in the preferences before the activity exists, so the device is
        // already paired when the screen starts.
        UserPreferences.saveBleThermometer(RuntimeEnvironment.getApplication(), BleDevicePref.create(thermometer));

        TemperatureEditionActivity activity = Robolectric.buildActivity(TemperatureEditionActivity.class).setup().get();
        // Celsius, no timestamp: 0xFF00016C, that is 364 x 10^-1
        thermometer.indicate(BleUtils.gattServiceUuid(BleConstants.CHARACTERISTIC_TEMPERATURE_MEASUREMENT),
                new byte[] {0x00, 0x6C, 0x01, 0x00, (byte) 0xFF});
        // Idling the main looper lets the handling of the indication reach the entry row before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        String shown = ((EditionRowView) activity.findViewById(R.id.temperature_row)).getEntryText().toString();
        // Either decimal separator is accepted, so the assertion holds whichever locale formats
        // the number.
        assertTrue(shown, shown.equals("36.4") || shown.equals("36,4"));
    }
}
