/*
 * Shows a multiple-choice list inside an alert dialog and reports which rows are checked when any
 * dialog button is pressed. Callers chain the with* methods, which store the title, the buttons,
 * the items and the initial checks in the argument bundle. createAlertBuilder later reads that
 * bundle, builds the list and keeps a reference to it. The shared click listener reads each row's
 * checked state at click time. It delivers the result first to a fragment whose tag was recorded
 * by show(Fragment, String), falling back to the hosting activity, while onStart resizes the
 * dialog window relative to the screen.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;

public class MultipleChoicePickerFragment extends AlertBlurDialogFragment {

	/**
	 * Argument key holding either a String array or an int array of string resource ids;
	 * extractStrings accepts both forms.
	 */
	public final static String KEY_ITEMS = "zalronor_items";
	/**
	 * Argument key for the initial checked flags, matched to list rows by position.
	 */
	public final static String KEY_ITEM_CHECKED = "zalronor_item_checked";

	private DialogInterface.OnClickListener clickListener;
	/**
	 * Null until createAlertBuilder inflates the dialog view; while null, the click listener
	 * reports an empty array instead of reading rows.
	 */
	private ListView multipleChoiceList = null;

	public MultipleChoicePickerFragment() {
		super();
		setArguments(new Bundle());
		clickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				FragmentActivity activity = getActivity();
				// Present only after show(Fragment, String); without it the click goes straight to
				// the activity.
				String tag = getArguments().getString("zalronor_listener_tag");
				boolean[] checked;
				if (multipleChoiceList != null) {
					// Collects one flag per row at click time, so the array reflects the user's
					// edits rather than the initial KEY_ITEM_CHECKED values.
					final int n = multipleChoiceList.getCount();
					checked = new boolean[n];
					for (int i = 0; i < n; ++i) {
						checked[i] = multipleChoiceList.isItemChecked(i);
					}
				} else {
					checked = new boolean[0];
				}
				if (tag != null) {
					Fragment listener;
					listener = activity.getSupportFragmentManager()
							.findFragmentByTag(tag);
					if (listener instanceof MultipleChoicePickerFragmentListener) {
						((MultipleChoicePickerFragmentListener) listener)
								.onMultipleChoiceButtonClick(getTag(), which,
										checked);
						// Returning here keeps the activity from also being notified once the
						// tagged fragment has handled the click.
						return;
					}
				}
				if (activity instanceof MultipleChoicePickerFragmentListener) {
					((MultipleChoicePickerFragmentListener) activity)
							.onMultipleChoiceButtonClick(getTag(), which,
									checked);
				}
			}
		};
	}

	/**
	 * Each builder override delegates to the base class and only narrows the return type, so a
	 * chain can continue into withItems or withItemChecked.
	 */
	@Override
	public MultipleChoicePickerFragment withTitle(String title) {
		super.withTitle(title);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withTitle(int title) {
		super.withTitle(title);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withMessage(String message) {
		super.withMessage(message);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withMessage(int message) {
		super.withMessage(message);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withPositive(String positive) {
		super.withPositive(positive);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withPositive(int positive) {
		super.withPositive(positive);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withNegative(String negative) {
		super.withNegative(negative);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withNegative(int negative) {
		super.withNegative(negative);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withNeutral(String neutral) {
		super.withNeutral(neutral);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withNeutral(int neutral) {
		super.withNeutral(neutral);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withCancelable(boolean cancelable) {
		super.withCancelable(cancelable);
		return this;
	}

	@Override
	public MultipleChoicePickerFragment withViewResId(int viewResId) {
		// The dialog view is built inside createAlertBuilder, so a caller-supplied layout id is
		// refused outright.
		throw new IllegalStateException("unavailable method");
	}

	/**
	 * @param items Array of strings
	 */
	public MultipleChoicePickerFragment withItems(String[] items) {
		getArguments().putStringArray(KEY_ITEMS, items);
		return this;
	}

	/**
	 * @param items Array of R.string.xxx-like integer ids.
	 */
	public MultipleChoicePickerFragment withItems(int[] items) {
		getArguments().putIntArray(KEY_ITEMS, items);
		return this;
	}

	public MultipleChoicePickerFragment withItemChecked(boolean[] itemChecked) {
		getArguments().putBooleanArray(KEY_ITEM_CHECKED, itemChecked);
		return this;
	}

	/**
	 * Resolves each entry of an int array as a string resource and returns a String array
	 * unchanged. It yields null for a missing key or any other type, in which case
	 * createAlertBuilder sets no adapter.
	 */
	private String[] extractStrings(Bundle args, String key) {
		Object obj = args.get(key);
		String[] strings = null;
		if (obj instanceof int[]) {
			int[] ids = (int[]) obj;
			strings = new String[ids.length];
			for (int i = 0; i < ids.length; ++i) {
				strings[i] = getString(ids[i]);
			}
		} else if (obj instanceof String[]) {
			strings = (String[]) obj;
		}
		return strings;
	}

	@Override
	protected AlertDialog.Builder createAlertBuilder() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				R.style.Zalronor_Theme_Dialog_Alert);
		final Bundle args = getArguments();
		final String title = extractString(args, "zalronor_title");
		final String message = extractString(args, "zalronor_message");
		final String positive = extractString(args, "zalronor_positive");
		final String negative = extractString(args, "zalronor_negative");
		final String neutral = extractString(args, "zalronor_neutral");
		final String[] items = extractStrings(args, KEY_ITEMS);
		final boolean[] checked = args.getBooleanArray(KEY_ITEM_CHECKED);
		final boolean cancelable;
		// Dialogs stay cancelable unless the flag was explicitly stored.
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
		// A button is added only when its label resolved to a string; all three share
		// clickListener, which tells them apart through which.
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

		View dialogView = inflater.inflate(R.layout.dialog_single_choice_picker,
				null, false);
		// Assigning the field here is what lets the click listener read the rows later.
		multipleChoiceList = (ListView) dialogView.findViewById(R.id.single_choice_list);
		multipleChoiceList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		builder.setView(dialogView);

		if (items != null && multipleChoiceList != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
					R.layout.adapter_multiple_choice_list_item, items);
			multipleChoiceList.setAdapter(adapter);
			multipleChoiceList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		}

		if (checked != null && multipleChoiceList != null) {
			// Clamping to the shorter length tolerates mismatched arrays: five items with three
			// flags sets only rows 0 to 2, while three items with five flags ignores the last two
			// flags.
			final int n = Math.min(multipleChoiceList.getCount(), checked.length);
			for (int i = 0; i < n; ++i) {
				multipleChoiceList.setItemChecked(i, checked[i]);
			}
		}

		return builder;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Size the dialog to 90% of the screen width and 85% of its height
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Starting from a copy of the current attributes keeps every other window setting while
		// only the width and height are replaced.
		params.copyFrom(getDialog().getWindow().getAttributes());
		// Multiplying before dividing keeps integer precision: a 1080 by 1920 pixel screen gives a
		// 972 by 1632 window.
		params.width = metrics.widthPixels * 90 / 100;
		params.height = metrics.heightPixels * 85 / 100;
		getDialog().getWindow().setAttributes(params);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return createAlertBuilder().create();
	}

	@Override
	public void show(FragmentActivity activity, String tag) {
		show(activity.getSupportFragmentManager(), tag);
	}

	@Override
	public void show(Fragment listener, String tag) {
		// Stores the listener fragment's tag in the arguments so that the click listener can look
		// it up through the fragment manager once a button is pressed.
		getArguments().putString("zalronor_listener_tag", listener.getTag());
		show(listener.getActivity(), tag);
	}
}
