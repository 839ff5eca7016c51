/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.ui;

public class SeriesAndFormatter<SeriesType, FormatterType> {
    private final SeriesType series;
    private final FormatterType formatter;

    public SeriesAndFormatter(SeriesType series, FormatterType formatter) {
        this.series = series;
        this.formatter = formatter;
    }

    public SeriesType getSeries() {
        return series;
    }

    public FormatterType getFormatter() {
        return formatter;
    }
}
