/*
 * Stand-in for RxAndroidBle 1.x's RxBleClient, which no registry here serves. No radio is used:
 * the devices it knows are the ones given to it by addDevice (a thermometer at hand, a test), a
 * scan lists those that match its filters, and a connection to one of them opens once it is given.
 */
package com.polidea.rxandroidble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RxBleClient {

    public enum State {
        BLUETOOTH_NOT_AVAILABLE,
        LOCATION_PERMISSION_NOT_GRANTED,
        BLUETOOTH_NOT_ENABLED,
        LOCATION_SERVICES_NOT_ENABLED,
        READY
    }

    /** Devices in range, by MAC address; shared by every client as the air is. */
    private static final Map<String, RxBleDevice> DEVICES = new LinkedHashMap<>();
    private static final PublishSubject<RxBleDevice> ADDED = PublishSubject.create();

    private final Context context;

    private RxBleClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RxBleClient create(Context context) {
        return new RxBleClient(context);
    }

    /**
     * Puts a device in range, advertising the given services. A scan running or started later
     * lists it and a pending connection to its address opens.
     */
    public static RxBleDevice addDevice(String name, String macAddress, UUID... serviceUuids) {
        RxBleDevice device = new RxBleDevice(name, macAddress, Arrays.asList(serviceUuids));
        synchronized (DEVICES) {
            DEVICES.put(macAddress, device);
        }
        ADDED.onNext(device);
        return device;
    }

    /** Takes every device out of range. */
    public static void removeDevices() {
        synchronized (DEVICES) {
            DEVICES.clear();
        }
    }

    static RxBleDevice deviceInRange(String macAddress) {
        synchronized (DEVICES) {
            return DEVICES.get(macAddress);
        }
    }

    static Observable<RxBleDevice> devicesAdded() {
        return ADDED;
    }

    /** Same order of checks as the library: adapter, location permission, adapter on. */
    public State getState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return State.BLUETOOTH_NOT_AVAILABLE;
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return State.LOCATION_PERMISSION_NOT_GRANTED;
        }
        if (!adapter.isEnabled()) {
            return State.BLUETOOTH_NOT_ENABLED;
        }
        return State.READY;
    }

    /** A device for the address, known or not; connecting to an unknown one waits for it. */
    public RxBleDevice getBleDevice(String macAddress) {
        RxBleDevice device = deviceInRange(macAddress);
        return device != null ? device : new RxBleDevice(null, macAddress, new ArrayList<UUID>());
    }

    /** Never completes, as a scan runs until unsubscribed; each match is reported once here. */
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, final ScanFilter... scanFilters) {
        return Observable.defer(() -> {
            List<RxBleDevice> inRange;
            synchronized (DEVICES) {
                inRange = new ArrayList<>(DEVICES.values());
            }
            return Observable.from(inRange).concatWith(ADDED);
        }).filter(new Func1<RxBleDevice, Boolean>() {
            @Override
            public Boolean call(RxBleDevice device) {
                if (scanFilters == null || scanFilters.length == 0) {
                    return true;
                }
                for (ScanFilter filter : scanFilters) {
                    if (filter.getServiceUuid() == null
                            || device.getServiceUuids().contains(filter.getServiceUuid().getUuid())) {
                        return true;
                    }
                }
                return false;
            }
        }).map(ScanResult::new);
    }
}
