/*
 * Part of the plain stand-in for the Androidplot 0.9 API that the app's charts are written against
 * (see com.androidplot.util.PixelUtils). A view holding series with their formatters; each
 * formatter's renderer draws its series in the plot area.
 */
package com.androidplot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.androidplot.ui.Formatter;
import com.androidplot.ui.LayoutManager;
import com.androidplot.ui.SeriesAndFormatter;
import com.androidplot.ui.SeriesRenderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds series paired with their formatters and one renderer per renderer class; onDraw paints a
 * white background, lets each renderer draw into the area inside margins and padding, then
 * outlines that area.
 */
public abstract class Plot<SeriesType, FormatterType extends Formatter, RendererType extends SeriesRenderer> extends View {
    private final List<SeriesAndFormatter<SeriesType, FormatterType>> seriesRegistry = new ArrayList<>();
    private final Map<Class<?>, SeriesRenderer> renderers = new LinkedHashMap<>();
    private final LayoutManager layoutManager = new LayoutManager();
    private final Paint backgroundPaint = new Paint();
    private Paint borderPaint = new Paint();
    private final RectF margins = new RectF();
    private final RectF padding = new RectF();
    private String title;
    private boolean markupEnabled;

    public Plot(Context context, String title) {
        super(context);
        this.title = title;
        init();
    }

    public Plot(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Plot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        backgroundPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
    }

    public synchronized boolean addSeries(SeriesType series, FormatterType formatter) {
        for (SeriesAndFormatter<SeriesType, FormatterType> sf : seriesRegistry) {
            if (sf.getSeries() == series && sf.getFormatter() == formatter) {
                return false;
            }
        }
        seriesRegistry.add(new SeriesAndFormatter<>(series, formatter));
        if (!renderers.containsKey(formatter.getRendererClass())) {
            renderers.put(formatter.getRendererClass(), formatter.getRendererInstance(this));
        }
        return true;
    }

    public synchronized boolean removeSeries(SeriesType series) {
        boolean removed = false;
        for (int i = seriesRegistry.size() - 1; i >= 0; i--) {
            if (seriesRegistry.get(i).getSeries() == series) {
                seriesRegistry.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    public synchronized void clear() {
        seriesRegistry.clear();
        renderers.clear();
    }

    public List<SeriesAndFormatter<SeriesType, FormatterType>> getSeriesRegistry() {
        return seriesRegistry;
    }

    public FormatterType getFormatter(SeriesType series) {
        for (SeriesAndFormatter<SeriesType, FormatterType> sf : seriesRegistry) {
            if (sf.getSeries() == series) {
                return sf.getFormatter();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends RendererType> T getRenderer(Class<T> rendererClass) {
        return (T) renderers.get(rendererClass);
    }

    public List<SeriesRenderer> getRendererList() {
        return new ArrayList<>(renderers.values());
    }

    public void redraw() {
        postInvalidate();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    public void setPlotMargins(float left, float top, float right, float bottom) {
        margins.set(left, top, right, bottom);
    }

    public void setPlotPadding(float left, float top, float right, float bottom) {
        padding.set(left, top, right, bottom);
    }

    /**
     * The flag is only stored and nothing here reads it, unlike Androidplot, which outlines its
     * widgets while markup is enabled.
     */
    public void setMarkupEnabled(boolean markupEnabled) {
        this.markupEnabled = markupEnabled;
    }

    public boolean isMarkupEnabled() {
        return markupEnabled;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is only stored and never drawn in this stub, whereas Androidplot shows it through
     * a title widget.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /** The area left for the series once margins and padding are taken out. */
    protected RectF getPlotArea() {
        return new RectF(margins.left + padding.left, margins.top + padding.top,
                getWidth() - margins.right - padding.right, getHeight() - margins.bottom - padding.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        RectF area = getPlotArea();
        drawContent(canvas, area);
        if (borderPaint != null) {
            canvas.drawRect(area, borderPaint);
        }
    }

    /** Draws the series; subclasses add what lies around them. */
    protected void drawContent(Canvas canvas, RectF area) {
        for (SeriesRenderer renderer : getRendererList()) {
            renderer.render(canvas, area);
        }
    }
}
