package com.zalronor.android.common.ui.plots;

/**
 * Plot time spans, each with a stable integer code.
 */
public enum ZalronorPlotDisplayMode {
	UNKNOWN(-1),
	MODE_WEEK(0),
	MODE_MONTH(1),
	MODE_YEAR(2),
	MODE_5_YEAR(3),
	MODE_MONTH_WITH_HOURS(4);

	private int intValue;
	private ZalronorPlotDisplayMode(int value) {
		this.intValue=value;
	}
	
	public int toInt() {
		return this.intValue;
	}
	
	/**
	 * Looks up by the stored code returned by toInt(); a code with no matching mode returns UNKNOWN.
	 */
	public static ZalronorPlotDisplayMode fromInt(int intValue) {
		for (ZalronorPlotDisplayMode mode : ZalronorPlotDisplayMode.values()) {
			if (mode.intValue == intValue) {
				return mode;
			}
		}
		return UNKNOWN;
	}

}
