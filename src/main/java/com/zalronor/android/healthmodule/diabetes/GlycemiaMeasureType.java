/*
 * Lists the glycemia graph kinds, each pairing a code string, returned by toString, with the
 * string resource for its graph title.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.R;

public enum GlycemiaMeasureType
{

	ALL_GLUCOSES("ALL_GLUCOSES", R.string.all_glucose_graph_title),
	FASTING_GLUCOSE("FASTING_GLUCOSE", R.string.fasting_glucose_graph_title),
	GLYCATED_HEMOGLOBIN("GLYCATED_HEMOGLOBIN", R.string.glycated_hemoglobin_graph_title);

	public final int graphTitleResId;

	private final String code;

	private GlycemiaMeasureType(String code, int resId)
	{
		this.code = code;
		this.graphTitleResId = resId;
	}

	@Override
	public String toString()
	{
		return code;
	}

	/**
	 * Matches the code ignoring case and returns null when nothing matches, null input included,
	 * so fromString(t.toString()) gives back t.
	 */
	public static GlycemiaMeasureType fromString(String name)
	{
		for (GlycemiaMeasureType instance : GlycemiaMeasureType.values())
		{
			if (instance.code.equalsIgnoreCase(name))
			{
				return instance;
			}
		}
		return null;
	}
}
