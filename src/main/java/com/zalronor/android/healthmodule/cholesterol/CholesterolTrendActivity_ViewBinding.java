/*
 * Binds CholesterolTrendActivity: the parent binding handles the shell's views, then this class
 * sets the activity's title from a string resource.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SimpleShellActivity_ViewBinding;

public class CholesterolTrendActivity_ViewBinding extends SimpleShellActivity_ViewBinding
{

	public CholesterolTrendActivity_ViewBinding(CholesterolTrendActivity target)
	{
		// When no view is passed, the window's decor view serves as the lookup root.
		this(target, target.getWindow().getDecorView());
	}

	public CholesterolTrendActivity_ViewBinding(CholesterolTrendActivity target, View source)
	{
		super(target, source);
		Context context = source.getContext();
		Resources res = context.getResources();

		target.title = res.getString(R.string.trend_cholesterol_analysis_title);
	}
}
