/*
 * Draws a community weight distribution as a full pie of five segments, one per category value
 * read from WeightCommunityData: thin, normal, overweight, obesity and severe obesity. Each
 * segment gets a formatter with its own legend color, transparent edges, a slight blur on the fill
 * and a label size from resources. The chart's border and background are made transparent, its
 * margins zeroed and its donut hole set to zero before it is redrawn. The constructor only stores
 * the three inputs; the chart changes only when buildWeightCommunityPieChart runs.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.zalronor.android.R;
import com.zalronor.android.measure_portal.zalronor_live.weight.WeightCommunityData;

public class WeightPieChartBuilder {

    private Context context = null;
    private PieChart pieChart = null;
    private WeightCommunityData wcData = null;

    public WeightPieChartBuilder(final Context context, final PieChart pieChart
            , final WeightCommunityData weightCommunityData) {
        super();
        this.pieChart = pieChart;
        this.wcData = weightCommunityData;
        this.context = context;
    }

    public void buildWeightCommunityPieChart() {
        // Labels are empty, so segments show no text. Each segment's share of the pie is its value
        // over the sum of all five: values 10, 50, 25, 10 and 5 give the normal segment half the
        // circle.
        Segment s_thin = new Segment("", wcData.getThin());
        Segment s_average = new Segment("", wcData.getNormal());
        Segment s_overweight = new Segment("", wcData.getOverweight());
        Segment s_obesity = new Segment("", wcData.getObesity());
        Segment s_severe_obesity = new Segment("", wcData.getSevereObesity());

        // One blur filter instance is shared by all five fill paints; a radius of 1 softens the
        // fill only slightly.
        BlurMaskFilter maskFilter = new BlurMaskFilter(1f, BlurMaskFilter.Blur.NORMAL);
        SegmentFormatter sf1 = new SegmentFormatter(context.getResources().
                getColor(R.color.Zalronor_weight_thin_legend));
        // Edge paints are made transparent so no outline is drawn between or around segments.
        sf1.getOuterEdgePaint().setColor(Color.TRANSPARENT);
        sf1.getInnerEdgePaint().setColor(Color.TRANSPARENT);
        sf1.getRadialEdgePaint().setColor(Color.TRANSPARENT);
        sf1.getFillPaint().setMaskFilter(maskFilter);
        sf1.getLabelPaint().setTextSize(context.getResources().
                getDimension(R.dimen.pie_segment_label_font_size));


        SegmentFormatter sf2 = new SegmentFormatter(context.getResources().
                getColor(R.color.Zalronor_weight_normal_legend));
        sf2.getOuterEdgePaint().setColor(Color.TRANSPARENT);
        sf2.getInnerEdgePaint().setColor(Color.TRANSPARENT);
        sf2.getRadialEdgePaint().setColor(Color.TRANSPARENT);
        sf2.getFillPaint().setMaskFilter(maskFilter);
        sf2.getLabelPaint().setTextSize(context.getResources().
                getDimension(R.dimen.pie_segment_label_font_size));

        SegmentFormatter sf3 = new SegmentFormatter(context.getResources().
                getColor(R.color.Zalronor_weight_overweight_legend));
        sf3.getOuterEdgePaint().setColor(Color.TRANSPARENT);
        sf3.getInnerEdgePaint().setColor(Color.TRANSPARENT);
        sf3.getRadialEdgePaint().setColor(Color.TRANSPARENT);
        sf3.getFillPaint().setMaskFilter(maskFilter);
        sf3.getLabelPaint().setTextSize(context.getResources().
                getDimension(R.dimen.pie_segment_label_font_size));

        SegmentFormatter sf4 = new SegmentFormatter(context.getResources().
                getColor(R.color.Zalronor_weight_obesity_legend));
        sf4.getOuterEdgePaint().setColor(Color.TRANSPARENT);
        sf4.getInnerEdgePaint().setColor(Color.TRANSPARENT);
        sf4.getRadialEdgePaint().setColor(Color.TRANSPARENT);
        sf4.getFillPaint().setMaskFilter(maskFilter);
        sf4.getLabelPaint().setTextSize(context.getResources().
                getDimension(R.dimen.pie_segment_label_font_size));

        SegmentFormatter sf5 = new SegmentFormatter(context.getResources().
                getColor(R.color.Zalronor_weight_obesity_sever_legend));
        sf5.getOuterEdgePaint().setColor(Color.TRANSPARENT);
        sf5.getInnerEdgePaint().setColor(Color.TRANSPARENT);
        sf5.getRadialEdgePaint().setColor(Color.TRANSPARENT);
        sf5.getFillPaint().setMaskFilter(maskFilter);
        sf5.getLabelPaint().setTextSize(context.getResources().
                getDimension(R.dimen.pie_segment_label_font_size));

        // The chart receives the series in this order: obesity, thin, normal, overweight, then
        // severe obesity. This, not the order in which the segments were declared above, is the
        // sequence handed to the pie.
        pieChart.addSeries(s_obesity, sf4);
        pieChart.addSeries(s_thin, sf1);
        pieChart.addSeries(s_average, sf2);
        pieChart.addSeries(s_overweight, sf3);
        pieChart.addSeries(s_severe_obesity, sf5);

        pieChart.getBorderPaint().setColor(Color.TRANSPARENT);
        pieChart.getBackgroundPaint().setColor(Color.TRANSPARENT);


        pieChart.setPlotMargins(0, 0, 0, 0);
        // A donut size of 0 percent leaves no inner hole, so a solid pie is drawn.
        pieChart.getRenderer(PieRenderer.class).setDonutSize(0, PieRenderer.DonutMode.PERCENT);
        // Redrawn after all series and styling are set, so the chart shows them at once.
        pieChart.redraw();
    }
}
