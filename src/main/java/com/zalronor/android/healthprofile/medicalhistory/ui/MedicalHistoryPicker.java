/*
 * Converts stored timing and quantity-range strings into picker positions 0 to 3, and returns -1
 * for null or any unrecognised string.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

public class MedicalHistoryPicker {
	
	/**
	 * Matching is exact and case-sensitive; for example "-5Y" maps to 1 and "-5y" maps to -1.
	 */
	public static int getPickerPositionFromTimingString(String timing) {
		if(timing!=null){
			if(timing.equals("-3M")) return 0;
			if(timing.equals("-5Y")) return 1;
			if(timing.equals("5Y-10Y")) return 2;
			if(timing.equals("10Y-")) return 3;
		}
		return -1;
	}

	public static int getPickerPositionFromQuantityRangeString(String quantityRangeString) {
		if(quantityRangeString!=null){
			if(quantityRangeString.equals("-5")) return 0;
			if(quantityRangeString.equals("5-10")) return 1;
			if(quantityRangeString.equals("10-15")) return 2;
			if(quantityRangeString.equals("15+")) return 3;
		}
		return -1;
	}

}
