/*
 * An androidplot XYPlot that handles its own touches: dragging one finger sideways pans the
 * visible x range, and short taps are reported to a listener. The addSeries overrides keep running
 * x and y extents across every added series. On each move, scroll turns the pixel pan into new
 * domain bounds in newMinX/newMaxX, fixBoundariesForScroll clamps them to the x extents, and the
 * result is set as fixed domain boundaries before redraw. These steps share newMinX/newMaxX, so
 * they must run in that order. A second finger placed more than 5 pixels apart sideways switches
 * to a two-finger mode in which moves are ignored.
 */
package com.zalronor.android.common.ui.plots;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.androidplot.xy.XYSeriesFormatter;
import com.zalronor.android.tools.Qlog;

import java.util.Calendar;

/**
 * Implementation of XYPlot with Multitouch functionalities:
 * - one-finger dragging
 * 
 */
public class MultitouchPlot extends XYPlot implements View.OnTouchListener {

    // Touch modes:
    private static final int        NONE         = 0;
    private static final int        ONE_FINGER_DRAG   = 1;
    private static final int        TWO_FINGERS_DRAG   = 2;

    // Dragging and scrolling:
    private int                     mode         = NONE;
    /**
     * Last position of the primary finger. Each move measures the pan from it and then replaces
     * it.
     */
    private PointF                  firstFinger;
    private float                   distBetweenFingers;
    /**
     * In milliseconds. A touch that goes down and up in less time than this counts as a tap,
     * however far the finger moved.
     */
    private static final int        MAX_CLICK_DURATION    = 150;
    private long                    startClickTime;
    private float                   lastScrolling;
    /**
     * The four extents stay null until a point with both x and y non-null is added. They only
     * widen and are never reset.
     */
    private Number                  minXSeriesValue;
    private Number                  maxXSeriesValue;
    private Number                  maxYSeriesValue;
    private Number                  minYSeriesValue;
    /**
     * Scratch results passed from scroll to fixBoundariesForScroll and then to
     * setDomainBoundaries.
     */
    private Number                  newMinX;
    private Number                  newMaxX;
    private boolean                 isScrollingEnable = true;
    private MultitouchPlotListener  listener;       

    public MultitouchPlot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchHandling();
    }

    public MultitouchPlot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchHandling();
    }

    public MultitouchPlot(Context context, String title) {
        super(context, title);
        initTouchHandling();
    }
    
    /**
     * When this is false, moves no longer pan, but taps and onScrollingStart are still reported.
     */
    public void setIsScrollingEnable(boolean enable){
        isScrollingEnable = enable;
    }

    /**
     * The plot registers itself as its own touch listener. Setting another listener later replaces
     * it and turns off all of this handling.
     */
    private void initTouchHandling() {
        setOnTouchListener(this);
    }

    /**
     * Points with a null x or y are skipped. Each remaining point widens the extents with its own
     * values, e.g. points at x 5 and 20 after x extents of 10..15 give 5..20.
     */
    @Override
    public boolean addSeries(XYSeries series, XYSeriesFormatter formatter) {
        for (int i = 0; i < series.size(); i++) {
            if (series.getX(i) == null || series.getY(i) == null) {
                continue;
            }
            if (minXSeriesValue == null || minXSeriesValue.doubleValue() > series.getX(i).doubleValue()) {
                minXSeriesValue = series.getX(i);
            }
            if (maxXSeriesValue == null || maxXSeriesValue.doubleValue() < series.getX(i).doubleValue()) {
                maxXSeriesValue = series.getX(i);
            }
            if (minYSeriesValue == null || minYSeriesValue.doubleValue() > series.getY(i).doubleValue()) {
                minYSeriesValue = series.getY(i);
            }
            if (maxYSeriesValue == null || maxYSeriesValue.doubleValue() < series.getY(i).doubleValue()) {
                maxYSeriesValue = series.getY(i);
            }
        }
        return super.addSeries(series, formatter);
    }
    
    /**
     * The y extents are handled as in the other overload. For x, the point's x is still compared,
     * but when it lies outside the current extent the caller's min or max is stored. If the series
     * has no point with both coordinates, the caller's bounds are never stored.
     */
    public boolean addSeries(XYSeries series, XYSeriesFormatter formatter, Number min, Number max) {
        for (int i = 0; i < series.size(); i++) {
            if (series.getX(i) == null || series.getY(i) == null) {
                continue;
            }
            if (minXSeriesValue == null || minXSeriesValue.doubleValue() > series.getX(i).doubleValue()) {
                minXSeriesValue = min;
            }
            if (maxXSeriesValue == null || maxXSeriesValue.doubleValue() < series.getX(i).doubleValue()) {
                maxXSeriesValue = max;
            }
            if (minYSeriesValue == null || minYSeriesValue.doubleValue() > series.getY(i).doubleValue()) {
                minYSeriesValue = series.getY(i);
            }
            if (maxYSeriesValue == null || maxYSeriesValue.doubleValue() < series.getY(i).doubleValue()) {
                maxYSeriesValue = series.getY(i);
            }
        }
        return super.addSeries(series, formatter);
    }

    public void setOnPlotClickListener(MultitouchPlotListener listener){        
        this.listener = listener;
    }    
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The same down event sets both the drag origin and the start time for tap
                // detection.
                firstFinger = new PointF(event.getX(), event.getY());
                startClickTime = Calendar.getInstance().getTimeInMillis();
                mode = ONE_FINGER_DRAG;
                if(listener != null){
                    listener.onScrollingStart();
                }                
                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                // distance is a signed difference, so both signs are tested. Fingers within 5
                // pixels of each other sideways leave the mode at one-finger drag.
                distBetweenFingers = distance(event);                
                if (distBetweenFingers > 5f || distBetweenFingers < -5f) {
                    mode = TWO_FINGERS_DRAG;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // firstFinger still holds its position from before the second finger went down, so
                // the next move pans by the distance from there.
                mode = ONE_FINGER_DRAG;
                break;
            case MotionEvent.ACTION_UP:
                if(Calendar.getInstance().getTimeInMillis() - startClickTime < MAX_CLICK_DURATION){
                    if(listener != null){
                        listener.onPlotClick();
                        listener.onPointClick(event);
                    }
                }                
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == ONE_FINGER_DRAG && isScrollingEnable) {
                    
                    // Without any added series the extents are null and the scroll clamp below
                    // leaves the window as scrolled.
                    calculateMinMaxVals();

                    // The pan is old x minus new x. For example, a finger moving from 300 to 250
                    // gives +50, which shifts the window toward larger x values.
                    PointF oldFirstFinger = firstFinger;
                    firstFinger = new PointF(event.getX(), event.getY());
                    lastScrolling = oldFirstFinger.x - firstFinger.x;
                    scroll(lastScrolling);
                    fixBoundariesForScroll();
                    setDomainBoundaries(newMinX, newMaxX, BoundaryMode.FIXED);
                    redraw();

                }
                break;  
        }
        // Always returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    /**
     * Converts pixels to domain units using the current range over the view width. For example, a
     * range of 0..100, a width of 500 px and a pan of 50 give 10, so the new window is 10..110.
     */
    private void scroll(float pan) {
        float minX = getCalculatedMinX().floatValue();
        float maxX = getCalculatedMaxX().floatValue();
        float toAddToMin = pan * ((maxX - minX) / getWidth());
        newMinX = minX + toAddToMin;
        newMaxX = maxX + toAddToMin;
    }

    /**
     * Keeps the window width and slides the window back inside the extents. For example, with
     * extents 0..100, a window of 10..110 becomes 0..100. The max check runs last, so if the
     * window is wider than the extents, newMinX can end up below the series minimum. Nothing
     * changes while the extents are unset.
     */
    private void fixBoundariesForScroll() {
        if (minXSeriesValue == null || maxXSeriesValue == null) {
            return;
        }
        float currentZoom = newMaxX.floatValue() - newMinX.floatValue();
        if (newMinX.floatValue() < minXSeriesValue.floatValue()) {
            newMinX = minXSeriesValue;
            newMaxX = newMinX.floatValue() + currentZoom;
        }

        if (newMaxX.floatValue() > maxXSeriesValue.floatValue()) {
            newMaxX = maxXSeriesValue;
            newMinX = newMaxX.floatValue() - currentZoom;
        }
    }

    /**
     * Only the horizontal offset between pointers 0 and 1 is measured. It is signed, and vertical
     * spread is ignored.
     */
    private float distance(MotionEvent event) {
        return event.getX(0) - event.getX(1);
    }

    private void zoom(float scale) {
        Qlog.d(this, String.valueOf(scale));
        if(Float.isInfinite(scale) || Float.isNaN(scale)){return;}
        if(scale > -0.001 && scale < 0.001){return;}
        float minX = getCalculatedMinX().floatValue();
        float maxX = getCalculatedMaxX().floatValue();
        float scalingStep = (maxX - minX);
        float scaleCenterX = maxX - (scalingStep / 2);
        float newLengthX = (scalingStep * scale);
        newMinX = scaleCenterX - newLengthX / 2;
        newMaxX = scaleCenterX + newLengthX / 2;
    }

    private void fixBoundariesForZoom() {        
        if (newMinX.floatValue() < minXSeriesValue.floatValue()) {
            newMinX = minXSeriesValue;
        }
        if (newMaxX.floatValue() > maxXSeriesValue.floatValue()) {
            newMaxX = maxXSeriesValue;
        }
    }
    
    /**
     * onScrollingStart fires on every first finger down, even when no drag follows or scrolling is
     * disabled.
     */
    public interface MultitouchPlotListener{
        void onPlotClick();
        void onPointClick(MotionEvent point);
        void onScrollingStart();
    }        
}
