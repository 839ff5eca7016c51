/*
 * Shows an alert dialog with a fixed layout of up to four text lines and three clickable entries,
 * each given as a string or a string resource id through chained setters that store it in the
 * argument bundle. createAlertBuilder reads the bundle and sets the title, message and standard
 * buttons on defaultClickListener. It then fills each text that has a value and wires one shared
 * handler to the parent group of each button label that has text. A click on such a group passes
 * that group's first TextView text to the host activity's dialPhoneCall, tagged with the surgery
 * emergency dialer screen; hosts of any other type ignore the click.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;

public class SurgeryCallDialogFragment extends AlertFragment {
	/**
	 * Argument keys for the texts and entries. Each holds a String or an int resource id,
	 * whichever overload ran last, and createAlertBuilder reads either form back as text.
	 */
	public static final String KEY_TEXT_1 = "zalronor_text_1";
	public static final String KEY_TEXT_2 = "zalronor_text_2";
	public static final String KEY_TEXT_3 = "zalronor_text_3";
	public static final String KEY_TEXT_4 = "zalronor_text_4";
	public static final String KEY_BUTTON_1 = "zalronor_button_1";
	public static final String KEY_BUTTON_2 = "zalronor_button_2";
	public static final String KEY_BUTTON_3 = "zalronor_button_3";

	public SurgeryCallDialogFragment() {
		super();
		// An empty bundle from the start lets every setter call getArguments() directly.
		setArguments(new Bundle());
	}
	
	/**
	 * These overrides only narrow the return type, so chained calls stay on this subclass.
	 */
	@Override
	public SurgeryCallDialogFragment withTitle(String title) {
		super.withTitle(title);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withTitle(int titleResId) {
		super.withTitle(titleResId);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withMessage(String message) {
		super.withMessage(message);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withMessage(int messageResId) {
		super.withMessage(messageResId);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withPositive(String positive) {
		super.withPositive(positive);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withPositive(int positiveResId) {
		super.withPositive(positiveResId);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withNegative(String negative) {
		super.withNegative(negative);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withNegative(int negativeResId) {
		super.withNegative(negativeResId);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withNeutral(String neutral) {
		super.withNeutral(neutral);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withNeutral(int neutralResId) {
		super.withNeutral(neutralResId);
		return this;
	}
	
	@Override
	public SurgeryCallDialogFragment withCancelable(boolean cancelable) {
		super.withCancelable(cancelable);
		return this;
	}

	@Override
	public SurgeryCallDialogFragment withViewResId(int viewResId) {
		// we force viewResId for this dialog
		throw new IllegalStateException("unavailable method");
	}

	public SurgeryCallDialogFragment withText1(String text) {
		getArguments().putString(KEY_TEXT_1, text);
		return this;
	}

	/**
	 * Shares KEY_TEXT_1 with the String overload, so the later of the two calls wins.
	 */
	public SurgeryCallDialogFragment withText1(int textResId) {
		getArguments().putInt(KEY_TEXT_1, textResId);
		return this;
	}

	public SurgeryCallDialogFragment withText2(String text) {
		getArguments().putString(KEY_TEXT_2, text);
		return this;
	}

	public SurgeryCallDialogFragment withText2(int textResId) {
		getArguments().putInt(KEY_TEXT_2, textResId);
		return this;
	}

	public SurgeryCallDialogFragment withText3(String text) {
		getArguments().putString(KEY_TEXT_3, text);
		return this;
	}

	public SurgeryCallDialogFragment withText3(int textResId) {
		getArguments().putInt(KEY_TEXT_3, textResId);
		return this;
	}

	public SurgeryCallDialogFragment withText4(String text) {
		getArguments().putString(KEY_TEXT_4, text);
		return this;
	}

	public SurgeryCallDialogFragment withText4(int textResId) {
		getArguments().putInt(KEY_TEXT_4, textResId);
		return this;
	}

	/**
	 * An entry given no value here keeps the layout's label and gets no click handler.
	 */
	public SurgeryCallDialogFragment withButton1(int textResId) {
		getArguments().putInt(KEY_BUTTON_1, textResId);
		return this;
	}

	public SurgeryCallDialogFragment withButton1(String text) {
		getArguments().putString(KEY_BUTTON_1, text);
		return this;
	}

	public SurgeryCallDialogFragment withButton2(int textResId) {
		getArguments().putInt(KEY_BUTTON_2, textResId);
		return this;
	}

	public SurgeryCallDialogFragment withButton2(String text) {
		getArguments().putString(KEY_BUTTON_2, text);
		return this;
	}

	public SurgeryCallDialogFragment withButton3(int textResId) {
		getArguments().putInt(KEY_BUTTON_3, textResId);
		return this;
	}

	public SurgeryCallDialogFragment withButton3(String text) {
		getArguments().putString(KEY_BUTTON_3, text);
		return this;
	}

	@Override
	protected AlertDialog.Builder createAlertBuilder() {
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity());

		Bundle args = getArguments();

		String title = extractString(args, "zalronor_title");
		String message = extractString(args, "zalronor_message");
		String positive = extractString(args, "zalronor_positive");
		String negative = extractString(args, "zalronor_negative");
		String neutral = extractString(args, "zalronor_neutral");
		String text1 = extractString(args, KEY_TEXT_1);
		String text2 = extractString(args, KEY_TEXT_2);
		String text3 = extractString(args, KEY_TEXT_3);
		String text4 = extractString(args, KEY_TEXT_4);
		String button1 = extractString(args, KEY_BUTTON_1);
		String button2 = extractString(args, KEY_BUTTON_2);
		String button3 = extractString(args, KEY_BUTTON_3);
		// A missing key means cancelable; only an explicit false turns cancelling off.
		boolean cancelable = args.containsKey("zalronor_cancelable") ? args.getBoolean("zalronor_cancelable") : true;

		if (title != null) {
			b.setTitle(title);
		}

		if (message != null) {
			b.setMessage(message);
		}

		if (positive != null) {
			// The standard buttons use the inherited defaultClickListener, while the phone entries
			// get their own handler below.
			b.setPositiveButton(positive, defaultClickListener);
		}

		if (negative != null) {
			b.setNegativeButton(negative, defaultClickListener);
		}

		if (neutral != null) {
			b.setNeutralButton(neutral, defaultClickListener);
		}

		b.setCancelable(cancelable);

		LayoutInflater inf = getActivity().getLayoutInflater();
		View v = inf.inflate(R.layout.dialog_surgery_phone_call, null, false);
		// The same view object is kept by the builder, so the setText calls made after setView
		// still show in the dialog.
		b.setView(v);
		
		// A text line with no value keeps whatever the layout defines.
		if (text1 != null) {
			TextView tvT1 = (TextView) v.findViewById(R.id.surgery_phone_call_text1);
			tvT1.setText(text1);
		}
		
		if (text2 != null) {
			TextView tvT2 = (TextView) v.findViewById(R.id.surgery_phone_call_text2);
			tvT2.setText(text2);
		}
		
		if (text3 != null) {
			TextView tvT3 = (TextView) v.findViewById(R.id.surgery_phone_call_text3);
			tvT3.setText(text3);
		}
		
		if (text4 != null) {
			TextView tvT4 = (TextView) v.findViewById(R.id.surgery_phone_call_text4);
			tvT4.setText(text4);
		}

		// dials the text of the first TextView inside the clicked button group
		OnClickListener phoneCallListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FragmentActivity a = getActivity();
				// Both checks gate the dial: only this activity type offers dialPhoneCall, and
				// only a ViewGroup has children to search.
				if (a instanceof ZalronorRoboFragmentActivity && v instanceof ViewGroup) {
					ViewGroup parent = (ViewGroup) v;
					TextView tv = null;
					// The loop stops at the first match, so later TextView children of the group
					// are ignored.
					for (int i = 0; i < parent.getChildCount(); i++) {
						if (parent.getChildAt(i) instanceof TextView) {
							tv = (TextView) parent.getChildAt(i);
							break;
						}
					}
					((ZalronorRoboFragmentActivity) a).dialPhoneCall(tv.getText().toString(), ZalronorScreen.SURGERY_EMERGENCY_DIALER);
				}
			}
		};

		// The label is looked up for every entry, but only a label with text gets its parent group
		// made clickable, so the handler receives the group rather than the label.
		TextView tvB1 = (TextView) v.findViewById(R.id.surgery_phone_call_button1);
		if (button1 != null) {
			tvB1.setText(button1);
			// The listener needs the group as the click target because it searches that group's
			// children for the number to dial.
			ViewGroup vgb1 = (ViewGroup) tvB1.getParent();
			vgb1.setOnClickListener(phoneCallListener);
		}
		
		TextView tvB2 = (TextView) v.findViewById(R.id.surgery_phone_call_button2);
		if (button2 != null) {
			tvB2.setText(button2);
			ViewGroup vgb2 = (ViewGroup) tvB2.getParent();
			vgb2.setOnClickListener(phoneCallListener);
		}
		
		// Wired the same way as the first two entries, with the same shared handler.
		TextView tvB3 = (TextView) v.findViewById(R.id.surgery_phone_call_button3);
		if (button3 != null) {
			tvB3.setText(button3);
			ViewGroup vgb3 = (ViewGroup) tvB3.getParent();
			vgb3.setOnClickListener(phoneCallListener);
		}
		
		return b;
	}
	
}
