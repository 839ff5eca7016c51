/*
 * Stand-in for RxAndroidBle 1.x's RxBleDevice (see RxBleClient): a device given to the client,
 * whose connection opens when it is in range and carries the readings pushed with indicate().
 */
package com.polidea.rxandroidble;

import java.util.List;
import java.util.UUID;

import rx.Observable;

public class RxBleDevice {
    private final String name;
    private final String macAddress;
    private final List<UUID> serviceUuids;
    private final RxBleConnection connection = new RxBleConnection();

    RxBleDevice(String name, String macAddress, List<UUID> serviceUuids) {
        this.name = name;
        this.macAddress = macAddress;
        this.serviceUuids = serviceUuids;
    }

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    List<UUID> getServiceUuids() {
        return serviceUuids;
    }

    /**
     * Emits the connection once the device is in range and stays open until unsubscribed;
     * autoConnect makes no difference without a radio.
     */
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        RxBleDevice inRange = RxBleClient.deviceInRange(macAddress);
        Observable<RxBleDevice> device = inRange != null
                ? Observable.just(inRange)
                : RxBleClient.devicesAdded().filter(d -> macAddress.equals(d.getMacAddress())).first();
        return device.map(d -> d.connection).concatWith(Observable.<RxBleConnection>never());
    }

    /** A reading the device sends on a characteristic, to the connections indicating it. */
    public void indicate(UUID characteristicUuid, byte[] value) {
        connection.indicate(characteristicUuid, value);
    }
}
