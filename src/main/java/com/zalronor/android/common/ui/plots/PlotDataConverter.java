package com.zalronor.android.common.ui.plots;

import com.zalronor.android.measure.MeasureData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Abstract class intended to convert measurement data to Xy Plot points
 *
 */
public abstract class PlotDataConverter {

    ZalronorPlotDisplayMode  plotDisplayMode;

    /**
     * List of measurements
     */
    List<? extends MeasureData>     measures;

    public PlotDataConverter(List<? extends MeasureData> measures) {
        this.measures = measures;
    }

    public PlotDataConverter() {
    }

    /**
     * Convert measures to XY Plot formatted data
     * 
     * @return series of XY points with provided measures
     */
    abstract public XYPlotData convert(boolean showDailys);

    /**
     * Returns points from a list of measures
     */
    public abstract List<PlotPoint> extractPointsFromMeasures();

    /**
     * Returns whether there is data available for the summary
     */
    public abstract boolean hasAvailableDataForSummary();

    public List<? extends MeasureData> getMeasures() {
        return measures;
    }

    public void setMeasures(List<MeasureData> measures) {
        this.measures = measures;
    }

    public ZalronorPlotDisplayMode getPlotDisplayMode() {
        return plotDisplayMode;
    }

    public void setPlotDisplayMode(ZalronorPlotDisplayMode plotDisplayMode) {
        this.plotDisplayMode = plotDisplayMode;
    }
    
    /**
     *  Keeps the leading points dated within the last month.
     *  
     *  If the last point is not older than one month, every point is returned.
     */
    protected List<PlotPoint> extractPlotPointsOverLastMonth(List<PlotPoint> allPoints) {
        // The time of day is set before the zone change, so the end of day is taken in the
        // DateTime.now() zone.
        DateTime todayLastDayOfMonth = DateTime.now().withTime(23, 59, 59, 0).withZone(DateTimeZone.getDefault());
        
        // Point x values are seconds since the epoch, hence the multiplication by 1000.
        long lastMeasureDate = allPoints.get(allPoints.size() - 1).getX().longValue()*1000;
        DateTime lastMeasureDateTime = new DateTime(lastMeasureDate, DateTimeZone.getDefault());
        
        // The cutoff is 00:01 on the same day one month earlier.
        DateTime todayLastDayMinusOneMonth = todayLastDayOfMonth.minusMonths(1).withTime(0, 1, 0, 0);
        // When even the last point is on or after the cutoff, the whole list is kept.
        if(!lastMeasureDateTime.isBefore(todayLastDayMinusOneMonth)) {
            return allPoints;
        }
        
        int index = 0;
        // Extract the last month events
        for (PlotPoint plotPoint : allPoints) {
            long measureTimestampMilli = plotPoint.getX().longValue() * 1000;
            DateTime plotPointDate = new DateTime(measureTimestampMilli, DateTimeZone.getDefault());
            
            // Stops at the first point before the cutoff; later points are not looked at, even if
            // recent.
            if(plotPointDate.isAfter(todayLastDayMinusOneMonth) || plotPointDate.isEqual(todayLastDayMinusOneMonth)) {
                ++index;
            }else {
                break;
            }
        }
        
        // Returns a view backed by allPoints, not a copy.
        return allPoints.subList( 0, index );
    }
    
    /**
     * get the max value from a set of points
     */
    protected static Number max(List<Number> listOfY){
        // Compares values as doubles, so fractional parts are taken into account.
        // An empty list throws.
        return Collections.max(listOfY, new Comparator<Number>() {

            @Override
            public int compare(Number lhs, Number rhs) {
                return Double.compare(lhs.doubleValue(), rhs.doubleValue());
            }
        });
    }
    
    
    /**
     * Returns the minimum value from a set of values
     */
    protected static Number min(List<Number> listOfY){
        return Collections.min(listOfY, new Comparator<Number>() {

            @Override
            public int compare(Number lhs, Number rhs) {
                return Double.compare(lhs.doubleValue(), rhs.doubleValue());
            }
        });
    }
}
