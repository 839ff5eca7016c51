package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.PiePlotData;
import com.zalronor.android.tools.NumberFormats;

import java.util.Map;

/**
 * The PainDashboardView summarizes the pain measures for a user. It's composed of:
 * <ul>
 *     <li>Key numbers: Number of measures, number of areas mapped, average pain level and variation
 *     <li>A pain levels distribution plot, wheeled, with its legend
 * </ul>
 */
public class PainDashboardView extends LinearLayout
{
    /**
     * The title, key numbers, plot and legend below are looked up once, after inflation in the
     * two-argument constructor.
     */
    private TextView painDashboardTitle;
    private PainKeyNumbersView painKeyNumbersView;
    private ZalronorPiePlotView painLevelDistributionPlot;
    private LinearLayout plotLegendLayout;

    public PainDashboardView(Context context)
    {
        this(context, null);
    }

    public PainDashboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout as children of this view, so the
        // returned view is this dashboard itself.
        View view = inflater.inflate(R.layout.view_pain_dashboard_layout, this, true);
        painKeyNumbersView = (PainKeyNumbersView) view.findViewById(R.id.pain_key_numbers_view);
        painDashboardTitle = (TextView) view.findViewById(R.id.view_pain_dashboard_title);
        painLevelDistributionPlot = (ZalronorPiePlotView) view.findViewById(R.id.pain_level_distribution_plot);
        plotLegendLayout = (LinearLayout) view.findViewById(R.id.pain_level_distribution_legend);
    }

    public PainDashboardView(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs);
    }

    /**
     * Set the title of the dashboard view
     *
     * @param titleTextResId : id of the resource in string.xml representing the title text
     */
    public void setTitle(int titleTextResId)
    {
        painDashboardTitle.setText(titleTextResId);
        invalidate();
        requestLayout();
    }

    /**
     * Set the title of the dashboard view
     *
     * @param titleText : string representing the title text
     */
    public void setTitle(String titleText)
    {
        painDashboardTitle.setText(titleText);
        invalidate();
        requestLayout();
    }

    /**
     * Set the values for the key numbers
     *
     * @param numberOfMeasures : how many pain measures the user did
     * @param numberOfAreas : in how many different areas of her body the user measured pain
     * @param averageLevel : the average level of pain for all the measures
     * @param variation : the variation of the pain level
     */
    public void setKeyNumbersValues(Integer numberOfMeasures, Integer numberOfAreas, Double averageLevel, Double variation)
    {
        painKeyNumbersView.setKeyNumbersValues(numberOfMeasures, numberOfAreas, averageLevel, variation);
    }

    /**
     * Draw the pain levels distribution plot
     *
     * @param painLevelDistributionDatas : the pain levels distribution data (what proportion of the pain levels does the user report)
     */
    public void drawPainLevelPlot(PiePlotData painLevelDistributionDatas)
    {
        // A null data set hides the plot instead of drawing an empty wheel.
        if(painLevelDistributionDatas!=null)
        {
            painLevelDistributionPlot.setVisibility(VISIBLE);
            // The donut size is a fraction of the radius, so 0.6 leaves a hole 60% as wide as the
            // pie.
            painLevelDistributionPlot.drawPiePlot(painLevelDistributionDatas, 0.6f);
        }
        else
        {
            painLevelDistributionPlot.setVisibility(GONE);
        }
    }

    /**
     * Show the pain levels plot legend, using data from the pain level histogram
     *
     * @param painLevelDistribution : actual distribution data (how much does the user report each level of pain)
     * @param totalMeasureCount : the total number of measures included in this distribution
     */
    public void showPainLevelPlotLegend(Map<Integer,Integer> painLevelDistribution, int totalMeasureCount)
    {
        // Colors are indexed by pain level, so this array needs at least 11 entries (levels 0 to
        // 10).
        int[] plotColorRange = getContext().getResources().getIntArray(R.array.pain_level_colors);
        // An empty distribution hides the legend entirely rather than showing an empty block.
        if(painLevelDistribution.isEmpty())
        {
            plotLegendLayout.setVisibility(GONE);
        }
        else
        {
            // Old rows are removed first, so repeated calls replace the legend instead of
            // appending to it.
            plotLegendLayout.removeAllViews();
            plotLegendLayout.setVisibility(VISIBLE);
            // Walking levels 0 to 10 in order keeps the legend sorted by level whatever the map's
            // iteration order. Levels absent from the map get no row.
            for(int painLevel=0; painLevel<11; painLevel++)
            {
                if(painLevelDistribution.containsKey(painLevel))
                {
                    PlotLegendItemView plotLegendItem = new PlotLegendItemView(getContext());
                    int legendLevelCount = painLevelDistribution.get(painLevel);
                    // The plural form is chosen by the level's own count. The percentage is count
                    // * 100 / total: for example, 3 of 12 measures gives 25.
                    String legendItemString = getContext().getResources().getQuantityString(R.plurals.pain_key_numbers_distribution_legend_item, legendLevelCount,
                            Integer.toString(painLevel),
                            NumberFormats.ONE_DIGIT_OPT_FORMAT.format(legendLevelCount * 100D / totalMeasureCount),
                            Integer.toString(legendLevelCount));
                    // The resource text carries HTML markup, so it is parsed before display.
                    plotLegendItem.setLegendBulletAndText(plotColorRange[painLevel], Html.fromHtml(legendItemString));
                    plotLegendLayout.addView(plotLegendItem);
                }
            }
        }
    }
}
