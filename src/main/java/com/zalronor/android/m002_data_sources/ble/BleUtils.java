/*
 * Bluetooth LE helpers: they expand 16-bit assigned numbers into full UUIDs, decode the 32-bit
 * health FLOAT format, and wrap the RxAndroidBle calls for scanning, connecting and temperature
 * indications. The scan and indication helpers both build their UUIDs with gattServiceUuid from
 * BleConstants values.
 */
package com.zalronor.android.m002_data_sources.ble;

import android.os.ParcelUuid;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import rx.Observable;

public class BleUtils {

    private static final UUID BT_BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    /**
     * Puts the 16-bit value into bits 32 to 47 of the base UUID's high half: 0x1809 gives
     * 00001809-0000-1000-8000-00805F9B34FB. Values above 0xFFFF spill into the top bits, and
     * negative values set them all through sign extension.
     */
    public static UUID gattServiceUuid(int uuid16) {
        long v = BT_BASE_UUID.getMostSignificantBits();
        v |= (long) uuid16 << 32;
        return new UUID(v, BT_BASE_UUID.getLeastSignificantBits());
    }

    /**
     * The low 24 bits are the mantissa, read unsigned, and the arithmetic shift gives the top byte
     * as a signed exponent: 0xFF00016C gives 364 × 10^-1 = 36.4.
     */
    public static double convertFromHealthFloat(final int healthFloat) {
        int valueInt = healthFloat & 0x00FFFFFF;
        int exp = healthFloat >> 24;
        return valueInt * Math.pow(10, exp);
    }

    public static double convertFromHealthFloat(final byte[] data, final int i) {
        // Reads data[i] to data[i+3] little-endian and throws IndexOutOfBoundsException when fewer
        // than 4 bytes remain; bytes 6C 01 00 FF decode to 36.4.
        final ByteBuffer target = ByteBuffer.wrap(data, i, 4).order(ByteOrder.LITTLE_ENDIAN);
        int v = target.getInt();
        return convertFromHealthFloat(v);
    }


    public static Observable<ScanResult> scanHealthThermometer(final RxBleClient rxBleClient) {
        // All-matches reporting repeats each advertising device, so callers have to deduplicate
        // the results.
        return rxBleClient.scanBleDevices(
                new ScanSettings.Builder()
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                        .build(),
                new ScanFilter.Builder()
                        .setServiceUuid(new ParcelUuid(BleUtils.gattServiceUuid(BleConstants.SERVICE_HEALTH_THERMOMETER)))
                        .build()
        );
    }

    public static Observable<RxBleConnection> establishConnection(final RxBleDevice device) {
        // false asks for a direct connection rather than an automatic one.
        return device.establishConnection(false);
    }

    public static Observable<Observable<byte[]>> setupTemperatureIndication(final RxBleConnection connection){
        // The characteristic UUID is expanded like a service UUID; the outer observable emits once
        // indications are set up, and the inner one emits each indication's bytes.
        return connection.setupIndication(BleUtils.gattServiceUuid(BleConstants.CHARACTERISTIC_TEMPERATURE_MEASUREMENT));
    }
}
