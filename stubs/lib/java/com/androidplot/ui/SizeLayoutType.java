/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.ui;

public enum SizeLayoutType {
    ABSOLUTE, RELATIVE, FILL
}
