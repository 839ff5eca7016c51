/* Part of the plain stand-in for the Androidplot 0.9 API (see com.androidplot.util.PixelUtils). */
package com.androidplot.ui;

public enum XLayoutStyle {
    ABSOLUTE_FROM_LEFT, ABSOLUTE_FROM_RIGHT, ABSOLUTE_FROM_CENTER, RELATIVE_TO_LEFT, RELATIVE_TO_RIGHT, RELATIVE_TO_CENTER
}
