/*
 * A java.text.Format that reads x-axis values as Unix seconds and turns them into date labels in
 * the default time zone. The first and last values always get a full day-month-year label, with
 * the time added in MODE_MONTH_WITH_HOURS. Values in between use a pattern chosen by the display
 * mode. Parsing is not supported, since parseObject returns null.
 */
package com.zalronor.android.common.ui.plots;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * This clas is responsible for formatting the x axis points.
 *
 */
public class ZalronorDateLabelsFormats extends Format{
    private final Number firstValue;
    private final Number lastValue;
    private final ZalronorPlotDisplayMode displayMode;

    public ZalronorDateLabelsFormats(ZalronorPlotDisplayMode displayMode, Number firstValue, Number lastValue) {
        this.firstValue = firstValue;
        this.lastValue = lastValue;
        this.displayMode = displayMode;
    }

    @Override
    public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
        // longValue drops any fraction, and the value is then multiplied by 1000 for Joda's
        // milliseconds. For example, 86400 is one day after the epoch.
        long value = ((Number)object).longValue();        
        final long actualTimeMillis = value * 1000;
        final DateTime actualDateTime = new DateTime(actualTimeMillis, DateTimeZone.getDefault());
        // The comparison uses truncated values, so 1000.7 matches a first value of 1000.
        if (value == firstValue.longValue() || value == lastValue.longValue()) {
            switch (displayMode) {
            case MODE_MONTH_WITH_HOURS:
                buffer.append(String.format("%s", actualDateTime.toString("dd MMM YYYY - HH:mm")));
                break;
            case UNKNOWN:        
            default:
                buffer.append(String.format("%s", actualDateTime.toString("dd MMM YYYY")));
            }
            return buffer;
        }else{
            // Labels get coarser as the range grows: MODE_5_YEAR shows only the year, MODE_YEAR
            // shows month and year, and MODE_MONTH shows day, month and year.
            switch (displayMode) {
            case MODE_5_YEAR:
                buffer.append(String.format("%s", actualDateTime.toString("YYYY")));                
                break;
            case MODE_MONTH:
            case UNKNOWN:        
                buffer.append(String.format("%s", actualDateTime.toString("dd MMM YYYY")));
                break;
            case MODE_MONTH_WITH_HOURS:
                buffer.append(String.format("%s", actualDateTime.toString("dd MMM YYYY - HH:mm")));
                break;
            case MODE_YEAR:
                buffer.append(String.format("%s", actualDateTime.toString("MMM YYYY")));
                break;    
            default:
                buffer.append(String.format("%s", actualDateTime.toString("dd MMM YYYY")));
                break;
            }
        }
        return buffer;
    }

    @Override
    public Object parseObject(String string, ParsePosition position) {
        return null;
    }
}
