/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.ui;

public class XPositionMetric {
    private final float value;
    private final XLayoutStyle layoutStyle;

    public XPositionMetric(float value, XLayoutStyle layoutStyle) {
        this.value = value;
        this.layoutStyle = layoutStyle;
    }

    /** The x coordinate this metric gives inside [left, right]. */
    public float getPixelValue(float left, float right) {
        float width = right - left;
        switch (layoutStyle) {
            case ABSOLUTE_FROM_RIGHT:
                return right - value;
            case ABSOLUTE_FROM_CENTER:
                return left + width / 2 + value;
            case RELATIVE_TO_LEFT:
                return left + width * value;
            case RELATIVE_TO_RIGHT:
                return right - width * value;
            case RELATIVE_TO_CENTER:
                return left + width / 2 + width * value;
            default:
                return left + value;
        }
    }
}
