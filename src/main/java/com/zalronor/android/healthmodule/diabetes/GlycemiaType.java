/*
 * Sorts a glucose reading into hyper, normal or hypo, each with a color resource and a legend
 * string resource. fromGlucoseMeasure asks GlycemiaLimits about hyperglycemia first and
 * hypoglycemia second, and falls back to Normal. formatLegend fills a level's legend with a
 * percentage and a count for plot keys.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.plots.Colored;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

enum GlycemiaType implements Colored {

    Hyperglycemia(R.color.Zalronor_red, R.string.glycemia_level_legend_hyper),
    Normal(R.color.Zalronor_blue_v2, R.string.glycemia_level_legend_normal),
    Hypoglycemia(R.color.Zalronor_dodger_blue, R.string.glycemia_level_legend_hypo);

    private final int color;

    public final int legend;

    GlycemiaType(int color, int legend) {
        this.color = color;
        this.legend = legend;
    }

    @Override
    public int getColor(Context context) {
        // The resource id is resolved to a color on each call, using the given context.
        return context.getResources().getColor(color);
    }

    public String formatLegend(Context context, int densityCount, double densityPercent) {
        // The percent comes first and the count second, so the legend string's placeholders must
        // take them in that order: the percent formatted and the count as an integer string.
        return context.getString(this.legend, NumberFormats.TWO_DIGIT_OPT_FORMAT.format(densityPercent), Integer.toString(densityCount));
    }

    static GlycemiaType fromGlucoseMeasure(final UserData userData, final BiologyData glucose) {
        // Because hyperglycemia is checked first, a reading that both checks flag is classed as
        // Hyperglycemia.
        if (GlycemiaLimits.isHyperglycemia(userData, glucose)) {
            return Hyperglycemia;
        } else if (GlycemiaLimits.isHypoglycemia(userData, glucose)) {
            return Hypoglycemia;
        }
        return Normal;
    }
}
