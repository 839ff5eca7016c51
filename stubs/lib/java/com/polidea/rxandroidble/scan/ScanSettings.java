/*
 * Stand-in for RxAndroidBle 1.x's scan settings (see RxBleClient). Without a radio the mode and
 * callback type change nothing; each device in range is reported once.
 */
package com.polidea.rxandroidble.scan;

public class ScanSettings {
    public static final int SCAN_MODE_BALANCED = 1;
    public static final int CALLBACK_TYPE_ALL_MATCHES = 1;

    private final int scanMode;
    private final int callbackType;

    private ScanSettings(int scanMode, int callbackType) {
        this.scanMode = scanMode;
        this.callbackType = callbackType;
    }

    public static class Builder {
        private int scanMode = SCAN_MODE_BALANCED;
        private int callbackType = CALLBACK_TYPE_ALL_MATCHES;

        public Builder setScanMode(int scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setCallbackType(int callbackType) {
            this.callbackType = callbackType;
            return this;
        }

        public ScanSettings build() {
            return new ScanSettings(scanMode, callbackType);
        }
    }
}
