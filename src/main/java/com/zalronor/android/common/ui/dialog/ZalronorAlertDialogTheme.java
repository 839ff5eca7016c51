/*
 * Restyles an AlertDialog by finding framework views by their resource names, tinting and setting
 * the font of the title, and clearing the window background. Each lookup is null-checked, so a
 * missing divider, title or button simply skips that step.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalronor.android.R;

import io.github.inflationx.calligraphy3.TypefaceUtils;

public class ZalronorAlertDialogTheme {

	public static void customize(AlertDialog alertDialog, Context context) {
		// getIdentifier returns 0 when the platform has no such id, and the null check below
		// absorbs that case.
		int dividerId = context.getResources().getIdentifier("titleDivider", "id", "android");
		View divider = alertDialog.getWindow().getDecorView().findViewById(dividerId);
		if (divider != null) {
			divider.setBackgroundColor(context.getResources().getColor(R.color.White));
		}
		Typeface typeface = TypefaceUtils.load(context.getAssets(), "fonts/GothamSSm-Light.otf");

		int alertTitleId = context.getResources().getIdentifier("alertTitle", "id", "android");
		TextView alertTitle = (TextView) alertDialog.findViewById(alertTitleId);

		if (null != alertTitle) {
			alertTitle.setTextColor(context.getResources().getColor(R.color.Zalronor_blue_v2));
			alertTitle.setTypeface(typeface);
			// The text size is in scaled pixels, while the 40 padding values are raw pixels.
			alertTitle.setTextSize(20);
			alertTitle.setGravity(Gravity.CENTER);
			alertTitle.setPadding(0, 40, 0, 40);
		}
		Button buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		if (buttonPositive != null) {
			// Marking the positive button selected lets a state-list background or text color show
			// it as the highlighted choice.
			buttonPositive.setSelected(true);
		}
		// A transparent window lets the dialog's own layout backgrounds define its visible shape.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

}
