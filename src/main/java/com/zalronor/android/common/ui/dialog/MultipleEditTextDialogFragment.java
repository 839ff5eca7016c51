/*
 * Shows up to ten text fields in an alert dialog and hands their contents to a listener when the
 * positive button is pressed. The with* methods store the count, default texts, hints and an
 * activation-key flag in the argument bundle. createAlertBuilder reads these values, picks the
 * EditText children out of the inflated layout and keeps them, together with the count, in fields.
 * The shared click listener hides the keyboard for every button, but only the positive button
 * collects the texts; those go to the fragment named by the stored listener tag, or else to the
 * hosting activity.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.connection.premium.ActivationKeyWatcher;

public class MultipleEditTextDialogFragment extends AlertFragment {
	public final static String KEY_COUNT = "zalronor_count";
	public final static String KEY_HINTS = "zalronor_hints";
	public final static String KEY_TEXTS = "zalronor_texts";
	public final static String KEY_ACTIVATION_KEY_FLAG = "zalronor_activation_key_flag";

	private DialogInterface.OnClickListener clickListener;
	/**
	 * Filled by createAlertBuilder with count entries; the click listener loops over the same
	 * count, so both must come from the same build.
	 */
	private EditText[] editTexts;
	private int count;
	/**
	 * Copied from the arguments when the dialog is built; when set, each field gets an
	 * activation-key watcher and upper-case input.
	 */
	private boolean activationKeyFlag;

	public MultipleEditTextDialogFragment() {
		super();
		setArguments(new Bundle());
		clickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (dialog instanceof Dialog) {
					// The keyboard is hidden for negative and neutral presses too, before the
					// positive-button check.
					ZalronorUiUtils.hideKeyboard(getActivity(),
							Dialog.class.cast(dialog).findViewById(android.R.id.content));
				}
				if (which == DialogInterface.BUTTON_POSITIVE) {
					FragmentActivity activity = getActivity();
					String tag = getArguments()
						.getString("zalronor_listener_tag");
					// Texts are returned in field order, one per EditText taken from the layout.
					String[] texts = new String[count];
					for (int i = 0; i < count; ++i) {
						texts[i] = editTexts[i].getText().toString();
					}
					Fragment listener = null;
					if (tag != null) {
						listener = activity.getSupportFragmentManager()
							.findFragmentByTag(tag);
					}
					// A tagged fragment that implements the interface takes precedence; the
					// activity is used only when the tag is absent or names no matching fragment.
					if (listener instanceof MultipleEditTextDialogFragmentListener) {
						((MultipleEditTextDialogFragmentListener) listener)
							.onTextsEdited(MultipleEditTextDialogFragment.this, texts);
					} else {
						if (activity instanceof MultipleEditTextDialogFragmentListener) {
							((MultipleEditTextDialogFragmentListener) activity)
								.onTextsEdited(MultipleEditTextDialogFragment.this, texts);
						}
					}
				}
			}
		};
	}

	/**
	 * Builder overrides delegate to the base class and narrow the return type, so a chain can
	 * reach withCount, withTexts, withHints and withActivationKeyFlag.
	 */
	@Override
	public MultipleEditTextDialogFragment withTitle(String title) {
		super.withTitle(title);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withTitle(int title) {
		super.withTitle(title);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withMessage(String message) {
		super.withMessage(message);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withMessage(int message) {
		super.withMessage(message);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withPositive(String positive) {
		super.withPositive(positive);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withPositive(int positive) {
		super.withPositive(positive);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withNegative(String negative) {
		super.withNegative(negative);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withNegative(int negative) {
		super.withNegative(negative);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withNeutral(String neutral) {
		super.withNeutral(neutral);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withNeutral(int neutral) {
		super.withNeutral(neutral);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withCancelable(boolean cancelable) {
		super.withCancelable(cancelable);
		return this;
	}

	@Override
	public MultipleEditTextDialogFragment withViewResId(int viewResId) {
		// The view is assembled from a fixed layout in createAlertBuilder, so a custom layout id
		// is refused.
		throw new IllegalStateException("unavailable method");
	}

	/**
	 * @param count should be at least 1; values above 10 are capped at 10.
	 */
	public MultipleEditTextDialogFragment withCount(int count) {
		getArguments().putInt(KEY_COUNT, count);
		return this;
	}

	public MultipleEditTextDialogFragment withTexts(String[] texts) {
		getArguments().putStringArray(KEY_TEXTS, texts);
		return this;
	}

	public MultipleEditTextDialogFragment withHints(String[] hints) {
		getArguments().putStringArray(KEY_HINTS, hints);
		return this;
	}

	public MultipleEditTextDialogFragment withActivationKeyFlag(boolean flag) {
		getArguments().putBoolean(KEY_ACTIVATION_KEY_FLAG, flag);
		return this;
	}

	@Override
	protected AlertDialog.Builder createAlertBuilder() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		final Bundle args = getArguments();
		final String title = extractString(args, "zalronor_title");
		final String message = extractString(args, "zalronor_message");
		final String positive = extractString(args, "zalronor_positive");
		final String negative = extractString(args, "zalronor_negative");
		final String neutral = extractString(args, "zalronor_neutral");
		// A missing count means a single field.
		final int referenceNum = args.containsKey(KEY_COUNT)? args.getInt(KEY_COUNT) : 1;
		// Absent texts or hints become empty arrays, so the per-field length checks below simply
		// skip them.
		final String[] defaultTexts = args.containsKey(KEY_TEXTS)
				? args.getStringArray(KEY_TEXTS) : new String[0];
		final String[] hints = args.containsKey(KEY_HINTS)
								   ? args.getStringArray(KEY_HINTS) : new String[0];
		// Caps the number of fields: withCount(15) yields ten fields, while withCount(3) yields
		// three.
		this.count = Math.min(referenceNum, 10);
		// Bundle.getBoolean returns false for a missing key, so the watcher and caps filter are
		// off by default.
		this.activationKeyFlag = args.getBoolean(KEY_ACTIVATION_KEY_FLAG);
		final boolean cancelable;
		if (args.containsKey("zalronor_cancelable")) {
			cancelable = args.getBoolean("zalronor_cancelable");
		} else {
			cancelable = true;
		}

		if (title != null) {
			builder.setTitle(title);
		}
		if (message != null) {
			builder.setMessage(message);
		}
		if (positive != null) {
			builder.setPositiveButton(positive, clickListener);
		}
		if (negative != null) {
			builder.setNegativeButton(negative, clickListener);
		}
		if (neutral != null) {
			builder.setNeutralButton(neutral, clickListener);
		}
		builder.setCancelable(cancelable);

		LayoutInflater inflater = getActivity().getLayoutInflater();

		View root = inflater.inflate(R.layout.dialog_multiple_edit_text, null, false);
		LinearLayout layout = (LinearLayout) root;
		editTexts = new EditText[count];
		// child walks the layout's children in order and is never reset, so each EditText is
		// claimed at most once.
		int child = 0;
		for (int i = 0; i < count; ++i) {
			// Show the non-EditText children (e.g. labels) preceding the next EditText
			while (!(layout.getChildAt(child) instanceof EditText)) {
				layout.getChildAt(child).setVisibility(View.VISIBLE);
				child++;
			}
			// For children [label, field, label, field] and a count of 2: child 0 is shown, child
			// 1 becomes field 0, child 2 is shown and child 3 becomes field 1. Later children keep
			// whatever visibility the layout gives them.
			editTexts[i] = (EditText) layout.getChildAt(child++);
			if (activationKeyFlag) {
				ActivationKeyWatcher watcher = new ActivationKeyWatcher(editTexts[i]);
				editTexts[i].addTextChangedListener(watcher);
				// setFilters replaces any filters declared in the layout with the single all-caps
				// filter.
				editTexts[i].setFilters(new InputFilter[]{
						new InputFilter.AllCaps()
				});
			}
			editTexts[i].setVisibility(View.VISIBLE);
			// Defaults and hints apply by position only while their arrays are long enough, so
			// shorter arrays leave the later fields empty or without a hint.
			if (i < defaultTexts.length) {
				editTexts[i].setText(defaultTexts[i]);
			}
			if (i < hints.length) {
				editTexts[i].setHint(hints[i]);
			}
		}
		builder.setView(root);

		return builder;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return createAlertBuilder().create();
	}
}
