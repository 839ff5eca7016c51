/*
 * Wraps an AndroidPlot PieChart to draw a donut chart. The constructor inflates the layout holding
 * the chart and keeps the hosting Context as a plot callback when it implements
 * ZalronorPlotInterface. drawPiePlot is the single entry point: it stores the data, rebuilds the
 * segments from the PieSegment list, makes border and background transparent, sets the size of the
 * donut hole and then redraws. Each call therefore replaces what was shown before.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.PiePlotData;
import com.zalronor.android.common.ui.plots.PieSegment;

import java.util.List;

/**
 * The ZalronorPiePlotView is a wrapper of the AndroidPlot PieChart view, specifically to plot
 * wheeled pie charts.
 */
public class ZalronorPiePlotView extends FrameLayout
{
    private ZalronorPlotInterface zalronorPlotInterface;
    private PieChart plot;

    private PiePlotData piePlotData;

    public ZalronorPiePlotView(Context context)
    {
        this(context, null);
    }

    public ZalronorPiePlotView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ZalronorPiePlotView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The callback is set only when the Context itself implements the interface; otherwise the
        // field stays null.
        if(context instanceof ZalronorPlotInterface) this.zalronorPlotInterface = (ZalronorPlotInterface) context;
        initPlot(context);
    }

    void initPlot(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_zalronor_pie_plot, this, true);
        plot = (PieChart) view.findViewById(R.id.plot);
        plot.setFocusable(false);
    }

    public void drawPiePlot(PiePlotData piePlotData, float donutSize)
    {
        this.piePlotData = piePlotData;
        // Segments are rebuilt before the widget is styled and redrawn, so the redraw below sees
        // the new data.
        configurePiePlotSegments(piePlotData);
        configureGraphWidget(donutSize);
        plot.redraw();
    }

    private void configurePiePlotSegments(PiePlotData piePlotData)
    {
        // Drops the segments of any earlier call so repeated draws don't stack slices.
        plot.clear();
        // One blur filter of radius 1 is shared by every segment fill to soften slice edges.
        BlurMaskFilter filter = new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL);
        List<PieSegment> pieSegments = piePlotData.getPieSegments();
        for(PieSegment pieSegment : pieSegments)
        {
            // Each segment gets an empty title, so no text is attached to the slices.
            Segment segment = new Segment("", pieSegment.getValue());
            // Outer and inner edges get color 0, which is fully transparent, while the edges
            // between slices are white.
            SegmentFormatter segmentFormatter = new SegmentFormatter(pieSegment.getColor(), 0, 0, Color.WHITE);
            segmentFormatter.getFillPaint().setMaskFilter(filter);
            segmentFormatter.getRadialEdgePaint().setColor(Color.WHITE);
            // Thick white radial edges leave visible gaps between neighbouring slices.
            segmentFormatter.getRadialEdgePaint().setStrokeWidth(10);
            plot.addSegment(segment, segmentFormatter);
        }
    }

    private void configureGraphWidget(float donutSize)
    {
        // transparent border and background, no margins
        plot.getBorderPaint().setColor(Color.TRANSPARENT);
        plot.getBackgroundPaint().setColor(Color.TRANSPARENT);
        plot.setPlotMargins(0, 0, 0, 0);

        // In PERCENT mode the hole is a fraction of the radius: with 0.6, the hole covers 60% of
        // the radius and the ring fills the outer 40%.
        plot.getRenderer(PieRenderer.class).setDonutSize(donutSize, PieRenderer.DonutMode.PERCENT);
    }
}
