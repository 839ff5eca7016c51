/*
 * Common Parcelable type implemented by the analysis data classes here.
 */
package com.zalronor.android.trend_analysis;

import android.os.Parcelable;

public interface AnalysisData extends Parcelable {
}
