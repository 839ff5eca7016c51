/*
 * Sixteen-bit Bluetooth assigned numbers, expanded to full UUIDs by BleUtils.gattServiceUuid.
 */
package com.zalronor.android.m002_data_sources.ble;

public class BleConstants {

    public static final int SERVICE_HEALTH_THERMOMETER           = 0x1809;
    public static final int CHARACTERISTIC_TEMPERATURE_MEASUREMENT = 0x2a1c;

}
