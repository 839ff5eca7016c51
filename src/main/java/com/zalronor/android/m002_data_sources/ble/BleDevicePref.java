/*
 * Holds a scanned device's name and MAC address so they can be serialized with Gson;
 * BleScanningActivity builds one from the chosen device and passes it to
 * UserPreferences.saveBleThermometer.
 */
package com.zalronor.android.m002_data_sources.ble;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.polidea.rxandroidble.RxBleDevice;

public class BleDevicePref {
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_MAC_ADDRESS = "macAddress";

    @Expose
    @SerializedName(PROPERTY_NAME)
    private String name;

    @Expose
    @SerializedName(PROPERTY_MAC_ADDRESS)
    private String macAddress;

    /**
     * Copies the values once, so later changes on the device do not show here; a device that
     * advertises no name gives a null name.
     */
    public static BleDevicePref create(final RxBleDevice device) {
        BleDevicePref devicePref = new BleDevicePref();
        devicePref.name = device.getName();
        devicePref.macAddress = device.getMacAddress();
        return devicePref;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }
}
