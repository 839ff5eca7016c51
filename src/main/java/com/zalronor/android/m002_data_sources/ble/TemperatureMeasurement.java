/*
 * Parses a raw temperature-measurement payload into an immutable value object. The first byte
 * holds flags: bit 0 selects Fahrenheit, bit 1 says a timestamp follows the value, and bit 2 says
 * a type byte follows. The measurement value is read starting at byte 1. An optional timestamp and
 * an optional type byte come after it. A payload too short for its flags yields null instead of an
 * object.
 */
package com.zalronor.android.m002_data_sources.ble;

import com.google.common.base.Optional;
import com.zalronor.android.tools.ZalronorMathTools;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.joda.time.LocalDateTime;

// BLE TemperatureMeasurement value parser.
public class TemperatureMeasurement {

    private TemperatureMeasurement() {
    }

    public static TemperatureMeasurement parse(byte[] data) {
        TemperatureMeasurement result = new TemperatureMeasurement();
        try {
            int flags = data[0] & 0xff;
            result.fahrenheitUnit = ((flags & 0b00000001) != 0);
            result.value = BleUtils.convertFromHealthFloat(data, 1);

            // The value occupies bytes 1–4, so optional fields start at 5; with a timestamp
            // present, the type moves to 12 (for example, flags 0b110 puts the type at data[12]).
            int offset = 5;
            if ((flags & 0b00000010) != 0) {
                // Bytes 5–6 are read little-endian and masked to an unsigned year; month through
                // second follow at bytes 7–11.
                int year = (ByteBuffer.wrap(data, 5, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff);
                int month = data[7];
                int day = data[8];
                int hour = data[9];
                int minute = data[10];
                int second = data[11];
                try {
                    result.timestamp = new LocalDateTime(year, month, day, hour, minute, second);
                }
                catch (IllegalArgumentException ex) {
                    // Unknown (zero) or invalid date fields leave the timestamp absent.
                    result.timestamp = null;
                }
                offset = 12;
            }

            if ((flags & 0b00000100) != 0) {
                // The type byte is read signed, so values above 127 become negative.
                result.type = (int)data[offset];
            }
        }
        catch (IndexOutOfBoundsException ex) {
            // A payload shorter than its flags require is rejected outright rather than returned
            // half-filled.
            result = null;
        }
        catch (Throwable ignored) {
            // keep the fields parsed so far
        }
        return result;
    }

    private boolean fahrenheitUnit;

    private double value;

    private LocalDateTime timestamp;

    private Integer type;

    public boolean isFahrenheitUnit() {
        return fahrenheitUnit;
    }

    public double getValue() {
        return value;
    }

    /**
     * Converts only when the Fahrenheit flag was set; Celsius readings pass through unchanged.
     */
    public double getValueInCelsius() {
        return isFahrenheitUnit() ? ZalronorMathTools.convertFahrenheitToCelsius(value) : value;
    }

    public Optional<LocalDateTime> getTimestamp() {
        return Optional.fromNullable(timestamp);
    }

    public Optional<Integer> getType() {
        return Optional.fromNullable(type);
    }

}
