/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.xy;

import com.androidplot.ui.Formatter;

import java.util.LinkedHashMap;
import java.util.Map;

/** Formatter of an XY series, with the regions of the plot to paint behind it. */
public abstract class XYSeriesFormatter<XYRegionFormatterType extends XYRegionFormatter> extends Formatter<XYPlot> {
    private final Map<RectRegion, XYRegionFormatterType> regions = new LinkedHashMap<>();

    public void addRegion(RectRegion region, XYRegionFormatterType formatter) {
        regions.put(region, formatter);
    }

    public void removeRegion(RectRegion region) {
        regions.remove(region);
    }

    public Map<RectRegion, XYRegionFormatterType> getRegions() {
        return regions;
    }
}
