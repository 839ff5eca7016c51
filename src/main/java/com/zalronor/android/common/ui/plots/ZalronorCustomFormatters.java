/*
 * Picks bar colors from resource color arrays by the plot type. Pain values index the pain array
 * directly, and temperatures are matched against the temperature array by TemperatureUtils. The
 * Factory sets the type fluently and then builds with a Context. A factory with no type chosen
 * builds an instance whose getFormatter returns null.
 */
package com.zalronor.android.common.ui.plots;

import android.content.Context;

import com.androidplot.xy.BarFormatter;
import com.zalronor.android.R;
import com.zalronor.android.healthmodule.temperature.TemperatureUtils;

/**
 * Custom plot formatters for Zalronor:
 * based on the nature of the plots, build specific formatters
 *
 */
public class ZalronorCustomFormatters {
    
    public static enum Type {
        PAIN,
        TEMPERATURE
    }
    
    private Context context;
    private Type type;
    
    public ZalronorCustomFormatters(Context context, Type type){
        this.context = context;
        this.type = type;
    }
    
    /**
     * Returns null when the type is null.
     */
    public BarFormatter getFormatter(Number y){        
        if(type == Type.PAIN){
            return painBarFormatter(y.intValue());
        }else if(type == Type.TEMPERATURE){
            return temperatureBarFormatter(y.doubleValue());
        }
        return null;
    }
    
    /**
     * The integer part of y is the index, so 3.7 is truncated to 3 and uses colors[3]. A value
     * outside the array's bounds throws. The array is read from resources on every call.
     */
    private BarFormatter painBarFormatter(int value){
        final int[] colors = context.getResources().getIntArray(R.array.pain_level_colors);
        return new BarFormatter(colors[value], colors[value]);       
    }
    
    private BarFormatter temperatureBarFormatter(double value){
        final int[] colors = context.getResources().getIntArray(R.array.temperature_ranges_colors);
        int color = TemperatureUtils.getMatchingRangeColor(value, colors);        
        return new BarFormatter(color, color);       
    }
    
    /**
     * Calling pain or temperature again overwrites the type. build uses whatever type was set
     * last.
     */
    public static class Factory {
        
        private Type type;
        
        public Factory pain(){
            type = Type.PAIN;
            return this;
        }
        
        public Factory temperature(){
            type = Type.TEMPERATURE;
            return this;
        }
        
        public ZalronorCustomFormatters build(Context context){
            return new ZalronorCustomFormatters(context, type);
        }
    }
}
