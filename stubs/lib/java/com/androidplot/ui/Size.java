/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.ui;

public class Size {
    private final float height;
    private final SizeLayoutType heightLayoutType;
    private final float width;
    private final SizeLayoutType widthLayoutType;

    public Size(float height, SizeLayoutType heightLayoutType, float width, SizeLayoutType widthLayoutType) {
        this.height = height;
        this.heightLayoutType = heightLayoutType;
        this.width = width;
        this.widthLayoutType = widthLayoutType;
    }

    /** The length this size takes out of the available one. */
    static float resolve(float value, SizeLayoutType type, float available) {
        switch (type) {
            case FILL:
                return available - value;
            case RELATIVE:
                return available * value;
            default:
                return value;
        }
    }

    public float getHeight(float available) {
        return resolve(height, heightLayoutType, available);
    }

    public float getWidth(float available) {
        return resolve(width, widthLayoutType, available);
    }
}
