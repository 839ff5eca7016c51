/*
 * Shows an alert dialog with one single-choice list whose items, initial check and title come from
 * the fragment's arguments bundle, and reports the pressed button with the checked position. The
 * with* setters fill the bundle; createAlertBuilder reads it, inflates the list layout and stores
 * the ListView in a field shared by the button listener, the item listener and onStart. The
 * positive button is disabled until an item is checked. A fragment found by the stored listener
 * tag that implements SingleChoicePickerFragmentListener gets the result first; otherwise the
 * activity does, if it implements it.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;

public class SingleChoicePickerFragment extends AlertBlurDialogFragment {

	/**
	 * KEY_ITEMS holds either a String[] or an int[] of string resource ids; the last setter called
	 * wins because both forms share the key.
	 */
	public static final String KEY_ITEMS = "zalronor_items";
	public static final String KEY_CHECKED_ITEM_POSITION = "zalronor_checked_item_position";

	/**
	 * Assigned in createAlertBuilder; null before that or when the layout has no list with that
	 * id.
	 */
	private ListView singleChoiceList = null;
	private DialogInterface.OnClickListener clickListener;

	/**
	 * The constructor creates the arguments bundle that every with* setter writes into; without it
	 * getArguments() would return null.
	 */
	public SingleChoicePickerFragment() {
		super();

		// required!
		setArguments(new Bundle());

		clickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				FragmentActivity activity = getActivity();
				String listenerTag = getArguments().getString("zalronor_listener_tag");

				// read currently checked item positions
				int checkedItemPosition = -1;
				// Read when the button is clicked, so it is the user's current choice; -1 if the
				// list is missing or nothing is checked.
				if (singleChoiceList != null)
					checkedItemPosition = singleChoiceList
							.getCheckedItemPosition();

				// in case this dialog was started with a unique listener tag,
				// it'll be called here
				if (listenerTag != null) {
					Fragment f = activity.getSupportFragmentManager()
							.findFragmentByTag(listenerTag);
					// A matching fragment handles the click and the return skips the activity; a
					// missing or non-implementing fragment falls through to the activity.
					if (f instanceof SingleChoicePickerFragmentListener) {
						((SingleChoicePickerFragmentListener) f)
								.onSingleChoiceButtonClick(getTag(), which,
										checkedItemPosition);
						return;
					}
				}

				// still here? call the Activity to handle the event
				if (activity instanceof SingleChoicePickerFragmentListener)
					((SingleChoicePickerFragmentListener) activity)
							.onSingleChoiceButtonClick(getTag(), which,
									checkedItemPosition);
			}
		};
	}

	@Override
	public SingleChoicePickerFragment withTitle(Spanned spanned) {
		super.withTitle(spanned);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withTitle(String text) {
		super.withTitle(text);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withTitle(int resourceId) {
		super.withTitle(resourceId);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withMessage(String text) {
		super.withMessage(text);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withMessage(int resourceId) {
		super.withMessage(resourceId);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withPositive(String text) {
		super.withPositive(text);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withPositive(int resourceId) {
		super.withPositive(resourceId);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withNegative(String text) {
		super.withNegative(text);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withNegative(int resourceId) {
		super.withNegative(resourceId);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withNeutral(String text) {
		super.withNeutral(text);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withNeutral(int resourceId) {
		super.withNeutral(resourceId);
		return this;
	}

	@Override
	public SingleChoicePickerFragment withCancelable(boolean cancelable) {
		super.withCancelable(cancelable);
		return this;
	}

	/**
	 * Throws because the content view is always the single-list layout built in
	 * createAlertBuilder.
	 */
	@Override
	public SingleChoicePickerFragment withViewResId(int resourceId) {
		throw new IllegalStateException("unavailable method");
	}

	// extended methods

	public SingleChoicePickerFragment withItems(String[] array) {
		getArguments().putStringArray(KEY_ITEMS, array);
		return this;
	}

	public SingleChoicePickerFragment withItems(int[] resources) {
		getArguments().putIntArray(KEY_ITEMS, resources);
		return this;
	}

	public SingleChoicePickerFragment withCheckedItemPosition(int value) {
		getArguments().putInt(KEY_CHECKED_ITEM_POSITION, value);
		return this;
	}

	// internal methods

	private String[] extractStrings(Bundle args, String key) {
		// An int[] is resolved element by element through getString, so two ids give two strings;
		// a String[] is used as is; anything else, including an absent key, returns null and the
		// list gets no adapter.
		String[] strings = null;
		Object val = args.get(key);
		if (val instanceof int[]) {
			int[] resources = (int[]) val;
			strings = new String[resources.length];
			for (int x = 0; x < resources.length; x++) {
				strings[x] = getString(resources[x]);
			}
		} else if (val instanceof String[]) {
			strings = (String[]) val;
		}
		return strings;
	}

	@Override
	protected AlertDialog.Builder createAlertBuilder() {
		Context context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		Bundle args = getArguments();

		String title = extractString(args, "zalronor_title");
		// getCharSequence returns a stored String or Spanned, keeping the spans of a Spanned
		// title; for other stored types it yields null and the title falls back to extractString.
		CharSequence charTitle = args.getCharSequence("zalronor_title");

		String message = extractString(args, "zalronor_message");
		String positive = extractString(args, "zalronor_positive");
		String negative = extractString(args, "zalronor_negative");
		String neutral = extractString(args, "zalronor_neutral");

		// -1 when unset, which skips the initial check below.
		int checkedItemPosition = args.getInt(KEY_CHECKED_ITEM_POSITION, -1);

		String[] items = extractStrings(args, KEY_ITEMS);

		// Cancelable by default; only an explicitly stored false turns it off.
		boolean cancelable = args.containsKey("zalronor_cancelable") ? args
				.getBoolean("zalronor_cancelable") : true;

		if (charTitle != null)
			builder.setTitle(charTitle);
		if (charTitle == null && title != null)
			builder.setTitle(title);
		if (message != null)
			builder.setMessage(message);

		if (positive != null)
			builder.setPositiveButton(positive, clickListener);
		if (negative != null)
			builder.setNegativeButton(negative, clickListener);
		if (neutral != null)
			builder.setNeutralButton(neutral, clickListener);

		builder.setCancelable(cancelable);

		LayoutInflater layoutInflater = getActivity()
				.getLayoutInflater();
		View view = layoutInflater.inflate(
				R.layout.dialog_single_choice_picker, null, false);
		singleChoiceList = (ListView) view.findViewById(R.id.single_choice_list);
		builder.setView(view);

		if (items != null) {
			// set options adapter to list
			if (singleChoiceList != null) {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getActivity(),
						R.layout.adapter_checkbox_list_item, items);
				singleChoiceList.setAdapter(adapter);
				singleChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

				singleChoiceList
						.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Enables the positive button once the clicked row is checked; it
								// never disables it again.
								ListView listView = (ListView) parent;
								boolean isItemChecked = listView
										.isItemChecked(position);
								if (isItemChecked) {
									AlertDialog dialog = (AlertDialog) getDialog();
									// hack: enable button manually ...
									Button button = dialog
											.getButton(Dialog.BUTTON_POSITIVE);
									if (button != null) {
										button.setEnabled(true);
									}
								}
							}
						});
			}
		}

		// setSelection also scrolls the list so the pre-checked row is in view, e.g. position 12
		// in a long list.
		if (checkedItemPosition >= 0 && singleChoiceList != null) {
			singleChoiceList.setItemChecked(checkedItemPosition, true);
			singleChoiceList.setSelection(checkedItemPosition);
		}

		return builder;
	}

	@Override
	public void onStart() {
		// disable the positive button unless an item is checked
		super.onStart();
		// super.onStart() has shown the dialog, so the positive button exists here; it is disabled
		// only when the list is present and nothing in it is checked, as when no initial position
		// was set.
		if (singleChoiceList == null || singleChoiceList.getCheckedItemPosition() >= 0)
			return; // ok
		AlertDialog dialog = (AlertDialog) getDialog();
		// hack: disable button manually ...
		Button button = dialog.getButton(Dialog.BUTTON_POSITIVE);
		if (button != null) {
			button.setEnabled(false);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// On a dialog not yet shown the button may not exist, hence the null check; onStart
		// applies the same rule after showing.
		AlertDialog alertDialog = createAlertBuilder().create();

		// by default, we provide a Dialog with the positive button disabled;
		// clicking an item re-enables it
		Button button = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
		if (button != null) {
			button.setEnabled(false);
		}

		return alertDialog;
	}
}
