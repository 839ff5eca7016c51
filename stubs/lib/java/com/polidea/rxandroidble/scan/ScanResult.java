/*
 * Stand-in for RxAndroidBle 1.x's scan result (see RxBleClient): the device a scan found.
 */
package com.polidea.rxandroidble.scan;

import com.polidea.rxandroidble.RxBleDevice;

public class ScanResult {
    private final RxBleDevice bleDevice;

    public ScanResult(RxBleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public RxBleDevice getBleDevice() {
        return bleDevice;
    }
}
