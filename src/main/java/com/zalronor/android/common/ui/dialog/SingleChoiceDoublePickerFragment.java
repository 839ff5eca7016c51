/*
 * Shows an alert dialog holding two single-choice lists, whose items and initial checks come from
 * the fragment's arguments bundle, and reports the button pressed together with both checked
 * positions. The fluent with* setters only write into that bundle; createAlertBuilder reads it
 * back, inflates the two-list layout and keeps both ListViews in fields that the button listener,
 * the item listener and onStart all read. The positive button starts disabled and is enabled once
 * both lists have a checked item. On a button click the result goes to a fragment found by the
 * stored listener tag if it implements SingleChoiceDoublePickerFragmentListener, otherwise to the
 * activity if it does.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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

public class SingleChoiceDoublePickerFragment extends AlertFragment {

	/**
	 * Each key accepts either a String[] or an int[] of string resource ids; because both forms
	 * share one key, a later setter call replaces the earlier one.
	 */
	public static final String KEY_ITEMS_FIRST = "zalronor_items_first";
	public static final String KEY_ITEMS_SECOND = "zalronor_items_second";

	/**
	 * Positions are zero-based; an absent key reads as -1, meaning no initial check.
	 */
	public static final String KEY_CHECKED_ITEM_POSITION_FIRST = "zalronor_checked_item_position_first";
	public static final String KEY_CHECKED_ITEM_POSITION_SECOND = "zalronor_checked_item_position_second";

	/**
	 * Set by createAlertBuilder from the inflated layout; they stay null until then or if the
	 * layout lacks the id, so every reader checks for null.
	 */
	private ListView singleChoiceList1 = null;
	private ListView singleChoiceList2 = null;
	/**
	 * Shared by all three dialog buttons; which identifies the button pressed and is passed on
	 * unchanged as the result code.
	 */
	private DialogInterface.OnClickListener clickListener;

	/**
	 * The constructor creates the arguments bundle so every with* setter has somewhere to write;
	 * without it getArguments() would return null.
	 */
	public SingleChoiceDoublePickerFragment() {
		super();

		// required!
		setArguments(new Bundle());

		clickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				FragmentActivity activity = getActivity();
				String listenerTag = getArguments().getString("zalronor_listener_tag");

				// Positions are read at click time rather than cached, so they reflect the user's
				// latest choice; -1 stands for a missing list or nothing checked.
				int checkedItemPosition1 = -1;
				int checkedItemPosition2 = -1;

				if (singleChoiceList1 != null)
					checkedItemPosition1 = singleChoiceList1
							.getCheckedItemPosition();

				if (singleChoiceList2 != null)
					checkedItemPosition2 = singleChoiceList2
							.getCheckedItemPosition();

				// in case this dialog was started with a unique listener tag,
				// it'll be called here
				if (listenerTag != null) {
					Fragment f = activity.getSupportFragmentManager()
							.findFragmentByTag(listenerTag);
					// If no fragment has that tag or it does not implement the interface, control
					// falls through to the activity; the return below keeps the activity from
					// getting the same event a second time.
					if (f instanceof SingleChoiceDoublePickerFragmentListener) {
						((SingleChoiceDoublePickerFragmentListener) f)
								.onSingleChoiceButtonClick(getTag(), which,
										checkedItemPosition1,
										checkedItemPosition2);
						return;
					}
				}

				// still here? call the Activity to handle the event
				if (activity instanceof SingleChoiceDoublePickerFragmentListener)
					((SingleChoiceDoublePickerFragmentListener) activity)
							.onSingleChoiceButtonClick(getTag(), which,
									checkedItemPosition1,
									checkedItemPosition2);
			}
		};
	}

	@Override
	public SingleChoiceDoublePickerFragment withTitle(String text) {
		super.withTitle(text);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withTitle(int resourceId) {
		super.withTitle(resourceId);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withMessage(String text) {
		super.withMessage(text);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withMessage(int resourceId) {
		super.withMessage(resourceId);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withPositive(String text) {
		super.withPositive(text);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withPositive(int resourceId) {
		super.withPositive(resourceId);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withNegative(String text) {
		super.withNegative(text);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withNegative(int resourceId) {
		super.withNegative(resourceId);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withNeutral(String text) {
		super.withNeutral(text);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withNeutral(int resourceId) {
		super.withNeutral(resourceId);
		return this;
	}

	@Override
	public SingleChoiceDoublePickerFragment withCancelable(boolean cancelable) {
		super.withCancelable(cancelable);
		return this;
	}

	/**
	 * Throws because the content view is fixed to the two-list layout inflated in
	 * createAlertBuilder.
	 */
	@Override
	public SingleChoiceDoublePickerFragment withViewResId(int resourceId) {
		throw new IllegalStateException("unavailable method");
	}

	// extended methods

	public SingleChoiceDoublePickerFragment withItemsFirst(String[] array) {
		getArguments().putStringArray(KEY_ITEMS_FIRST, array);
		return this;
	}

	public SingleChoiceDoublePickerFragment withItemsFirst(int[] resources) {
		getArguments().putIntArray(KEY_ITEMS_FIRST, resources);
		return this;
	}

	public SingleChoiceDoublePickerFragment withItemsSecond(String[] array) {
		getArguments().putStringArray(KEY_ITEMS_SECOND, array);
		return this;
	}

	public SingleChoiceDoublePickerFragment withItemsSecond(int[] resources) {
		getArguments().putIntArray(KEY_ITEMS_SECOND, resources);
		return this;
	}

	public SingleChoiceDoublePickerFragment withCheckedItemPositionFirst(
			int value) {
		getArguments().putInt(KEY_CHECKED_ITEM_POSITION_FIRST, value);
		return this;
	}

	public SingleChoiceDoublePickerFragment withCheckedItemPositionSecond(
			int value) {
		getArguments().putInt(KEY_CHECKED_ITEM_POSITION_SECOND, value);
		return this;
	}

	// internal methods

	private String[] extractStrings(Bundle args, String key) {
		// An int[] is mapped entry by entry through getString, so two resource ids become two
		// strings; a String[] is returned as it is; a missing key or any other type yields null,
		// and that list then gets no adapter.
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
		String message = extractString(args, "zalronor_message");
		String positive = extractString(args, "zalronor_positive");
		String negative = extractString(args, "zalronor_negative");
		String neutral = extractString(args, "zalronor_neutral");

		// The default of -1 covers an unset key and makes the initial setItemChecked below be
		// skipped.
		int checkedItemPosition1 = args.getInt(KEY_CHECKED_ITEM_POSITION_FIRST,
				-1);

		String[] items1 = extractStrings(args, KEY_ITEMS_FIRST);

		int checkedItemPosition2 = args.getInt(
				KEY_CHECKED_ITEM_POSITION_SECOND, -1);

		String[] items2 = extractStrings(args, KEY_ITEMS_SECOND);

		// The dialog stays cancelable unless a false value was stored under that key.
		boolean cancelable = args.containsKey("zalronor_cancelable") ? args
				.getBoolean("zalronor_cancelable") : true;

		if (title != null)
			builder.setTitle(title);
		if (message != null)
			builder.setMessage(message);

		// Each button is added only when its label was set, so without a positive label there is
		// no button to enable or disable.
		if (positive != null)
			builder.setPositiveButton(positive, clickListener);
		if (negative != null)
			builder.setNegativeButton(negative, clickListener);
		if (neutral != null)
			builder.setNeutralButton(neutral, clickListener);

		builder.setCancelable(cancelable);

		LayoutInflater layoutInflater = getActivity()
				.getLayoutInflater();
		// Inflated without a parent because the builder takes the view over through setView.
		View view = layoutInflater.inflate(
				R.layout.dialog_single_choice_double_picker, null, false);

		singleChoiceList1 = (ListView) view
				.findViewById(R.id.single_choice_list1);
		singleChoiceList2 = (ListView) view
				.findViewById(R.id.single_choice_list2);

		builder.setView(view);

		// One listener serves both lists: after any click it reads both checked positions and
		// enables the positive button only when each list has one, e.g. first at 2 and second at 0
		// enables it, first at 2 and second at -1 leaves it as it was; it never disables the
		// button.
		OnItemClickListener listener = new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				int pos1 = -1;
				int pos2 = -1;

				if (singleChoiceList1 != null)
					pos1 = singleChoiceList1.getCheckedItemPosition();
				if (singleChoiceList2 != null)
					pos2 = singleChoiceList2.getCheckedItemPosition();

				if (pos1 >= 0 && pos2 >= 0) {
					AlertDialog dialog = (AlertDialog) getDialog();
					// hack: enable button manually ...
					Button button = dialog.getButton(Dialog.BUTTON_POSITIVE);
					// The null check covers a dialog built without a positive button.
					if (button != null) {
						button.setEnabled(true);
					}
				}
			}
		};

		if (items1 != null && singleChoiceList1 != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					R.layout.adapter_checked_list_item, items1);
			singleChoiceList1.setAdapter(adapter);
			// Single choice mode is set before the initial check below, since setItemChecked
			// records nothing while a ListView has no choice mode.
			singleChoiceList1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			singleChoiceList1.setOnItemClickListener(listener);
		}

		if (checkedItemPosition1 >= 0 && singleChoiceList1 != null)
			singleChoiceList1.setItemChecked(checkedItemPosition1, true);

		if (items2 != null && singleChoiceList2 != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(),
					R.layout.adapter_checked_list_item, items2);
			singleChoiceList2.setAdapter(adapter);
			singleChoiceList2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			singleChoiceList2.setOnItemClickListener(listener);
		}

		if (checkedItemPosition2 >= 0 && singleChoiceList2 != null)
			singleChoiceList2.setItemChecked(checkedItemPosition2, true);

		return builder;
	}

	@Override
	public void onStart() {
		// disable the positive button unless both lists have an item checked
		super.onStart();
		// super.onStart() has shown the dialog, so the positive button can be found here; it is
		// disabled if any present list has nothing checked, while restored positions such as 1 and
		// 3 leave it enabled.
		boolean isChecked = true;
		if (singleChoiceList1 != null
				&& singleChoiceList1.getCheckedItemPosition() < 0)
			isChecked = false;
		else if (singleChoiceList2 != null
				&& singleChoiceList2.getCheckedItemPosition() < 0)
			isChecked = false;
		if (!isChecked) {
			AlertDialog dialog = (AlertDialog) getDialog();
			// hack: disable button manually ...
			Button button = dialog.getButton(Dialog.BUTTON_POSITIVE);
			if (button != null) {
				button.setEnabled(false);
			}
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog has not been shown yet, so getButton may return null and the disable may not
		// take effect here; onStart repeats it once the dialog is shown.
		AlertDialog alertDialog = createAlertBuilder().create();

		// by default, we provide a Dialog with the positive button disabled;
		// clicking items re-enables it once both lists have a checked item
		Button button = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
		if (button != null) {
			button.setEnabled(false);
		}

		return alertDialog;
	}
}
