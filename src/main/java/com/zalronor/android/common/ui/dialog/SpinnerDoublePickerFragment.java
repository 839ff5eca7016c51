/*
 * Shows an alert dialog with two spinners, each filled from a string array or an array of string
 * resource ids that chained setter calls store in the fragment's argument bundle.
 * createAlertBuilder reads those arguments, inflates the fixed two-spinner layout, fills labels
 * and adapters and applies any initial selections. It also sets the spinner fields that the shared
 * click listener and onStart later read. onStart disables the positive button while either spinner
 * has no selection, and the item-selected listener enables it again once both positions are zero
 * or more. Every button click reports which button was pressed and both selected positions to a
 * listener fragment or to the host activity.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;

public class SpinnerDoublePickerFragment extends AlertFragment {
	/**
	 * Argument keys for the labels, items and preselected positions. A label or items key holds
	 * either text or resource ids, depending on which overload ran last, and createAlertBuilder
	 * reads either form back as text.
	 */
	public static final String KEY_LABEL_FIRST = "zalronor_label_first";
	public static final String KEY_LABEL_SECOND = "zalronor_label_second";
	public static final String KEY_ITEMS_FIRST = "zalronor_items_first";
	public static final String KEY_CHECKED_ITEM_POSITION_FIRST = "zalronor_checked_item_position_first";
	public static final String KEY_ITEMS_SECOND = "zalronor_items_second";
	public static final String KEY_CHECKED_ITEM_POSITION_SECOND = "zalronor_checked_item_position_second";

	/**
	 * These fields are null until createAlertBuilder runs, and the click and selection code turn a
	 * null spinner into position -1.
	 */
	private Spinner spinner1 = null;
	private Spinner spinner2 = null;
	/**
	 * One listener is shared by all three dialog buttons and tells them apart by its which
	 * argument. It is created in the constructor so it already exists when the builder assigns it.
	 */
	private DialogInterface.OnClickListener clickListener;

	public SpinnerDoublePickerFragment() {
		super();
		// An empty bundle from the start lets every setter write into getArguments() without a
		// null check.
		setArguments(new Bundle());
		clickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				FragmentActivity a = getActivity();
				// No method in this class sets this key; when it is absent, only the host activity
				// is tried.
				String ltag = getArguments().getString("zalronor_listener_tag");
				// -1 marks a spinner that was never created. Spinner itself also reports -1 when
				// it has no selection, so the receiver cannot tell the two cases apart.
				int topPosition = spinner1 != null ? spinner1.getSelectedItemPosition() : -1;
				int botPosition = spinner2 != null ? spinner2.getSelectedItemPosition() : -1;
				// The fragment found under "zalronor_listener_tag" takes priority. The return keeps
				// the host activity from also receiving the same click.
				if (ltag != null) {
					Fragment f = a.getSupportFragmentManager().findFragmentByTag(ltag);
					if (f instanceof SingleChoiceDoublePickerFragmentListener) {
						((SingleChoiceDoublePickerFragmentListener) f).onSingleChoiceButtonClick(getTag(), which, topPosition, botPosition);
						return;
					}
				}
				// Reached when no tag is set, or when the tagged fragment is missing or does not
				// implement the listener. If the activity also lacks it, the click is dropped.
				if (a instanceof SingleChoiceDoublePickerFragmentListener) {
					((SingleChoiceDoublePickerFragmentListener) a).onSingleChoiceButtonClick(getTag(), which, topPosition, botPosition);
				}
			}
		};
	}
	
	/**
	 * Each override below only narrows the return type, so a chain such as
	 * withTitle(...).withItemsFirst(...) keeps this subclass's own setters available.
	 */
	@Override
	public SpinnerDoublePickerFragment withTitle(String title) {
		super.withTitle(title);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withTitle(int titleResId) {
		super.withTitle(titleResId);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withMessage(String message) {
		super.withMessage(message);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withMessage(int messageResId) {
		super.withMessage(messageResId);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withPositive(String positive) {
		super.withPositive(positive);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withPositive(int positiveResId) {
		super.withPositive(positiveResId);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withNegative(String negative) {
		super.withNegative(negative);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withNegative(int negativeResId) {
		super.withNegative(negativeResId);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withNeutral(String neutral) {
		super.withNeutral(neutral);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withNeutral(int neutralResId) {
		super.withNeutral(neutralResId);
		return this;
	}
	
	@Override
	public SpinnerDoublePickerFragment withCancelable(boolean cancelable) {
		super.withCancelable(cancelable);
		return this;
	}

	@Override
	public SpinnerDoublePickerFragment withViewResId(int viewResId) {
		// we force viewResId for this dialog
		throw new IllegalStateException("unavailable method");
	}

	public SpinnerDoublePickerFragment withLabelFirst(String label) {
		getArguments().putString(KEY_LABEL_FIRST, label);
		return this;
	}

	/**
	 * Uses the same key as the String overload, so whichever of the two is called later replaces
	 * the other.
	 */
	public SpinnerDoublePickerFragment withLabelFirst(int labelResId) {
		getArguments().putInt(KEY_LABEL_FIRST, labelResId);
		return this;
	}

	public SpinnerDoublePickerFragment withLabelSecond(String label) {
		getArguments().putString(KEY_LABEL_SECOND, label);
		return this;
	}

	public SpinnerDoublePickerFragment withLabelSecond(int labelResId) {
		getArguments().putInt(KEY_LABEL_SECOND, labelResId);
		return this;
	}

	public SpinnerDoublePickerFragment withItemsFirst(String[] items) {
		getArguments().putStringArray(KEY_ITEMS_FIRST, items);
		return this;
	}

	/**
	 * Resource ids stay as ints here and are turned into strings only by extractStrings when the
	 * dialog is built.
	 */
	public SpinnerDoublePickerFragment withItemsFirst(int[] itemResIds) {
		getArguments().putIntArray(KEY_ITEMS_FIRST, itemResIds);
		return this;
	}

	public SpinnerDoublePickerFragment withItemsSecond(String[] items) {
		getArguments().putStringArray(KEY_ITEMS_SECOND, items);
		return this;
	}

	public SpinnerDoublePickerFragment withItemsSecond(int[] itemResIds) {
		getArguments().putIntArray(KEY_ITEMS_SECOND, itemResIds);
		return this;
	}

	/**
	 * A negative position means no preselection, because createAlertBuilder skips setSelection for
	 * it.
	 */
	public SpinnerDoublePickerFragment withCheckedItemPositionFirst(int checkedItemPosition1) {
		getArguments().putInt(KEY_CHECKED_ITEM_POSITION_FIRST, checkedItemPosition1);
		return this;
	}

	public SpinnerDoublePickerFragment withCheckedItemPositionSecond(int checkedItemPosition2) {
		getArguments().putInt(KEY_CHECKED_ITEM_POSITION_SECOND, checkedItemPosition2);
		return this;
	}
	
	/**
	 * Returns the stored String[] as is, or one string per id for an int[]; for example, ids {a,
	 * b} become {getString(a), getString(b)}. A missing or other value gives null, which leaves
	 * that spinner without an adapter.
	 */
	private String[] extractStrings(Bundle bundle, String key) {
		String[] res =  null;
		Object obj = bundle.get(key);
		if (obj instanceof int[]) {
			int[] ids = (int[]) obj;
			res = new String[ids.length];
			for (int i = 0; i < ids.length; i++) {
				res[i] = getString(ids[i]);
			}
		} else if (obj instanceof String[]) {
			res = (String[]) obj;
		}
		return res;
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
		String label1 = extractString(args, KEY_LABEL_FIRST);
		String label2 = extractString(args, KEY_LABEL_SECOND);
		// The default of -1 means no setSelection call is made below.
		int checkedItemPosition1 = args.getInt(KEY_CHECKED_ITEM_POSITION_FIRST, -1);
		String[] items1 = extractStrings(args, KEY_ITEMS_FIRST);
		int checkedItemPosition2 = args.getInt(KEY_CHECKED_ITEM_POSITION_SECOND, -1);
		String[] items2 = extractStrings(args, KEY_ITEMS_SECOND);
		// A missing key means cancelable; only an explicit false makes the dialog non-cancelable.
		boolean cancelable = args.containsKey("zalronor_cancelable") ? args.getBoolean("zalronor_cancelable") : true;

		if (title != null) {
			b.setTitle(title);
		}

		if (message != null) {
			b.setMessage(message);
		}

		if (positive != null) {
			b.setPositiveButton(positive, clickListener);
		}

		if (negative != null) {
			b.setNegativeButton(negative, clickListener);
		}

		if (neutral != null) {
			b.setNeutralButton(neutral, clickListener);
		}

		b.setCancelable(cancelable);

		LayoutInflater inf = getActivity().getLayoutInflater();
		// Inflated without a parent; the dialog attaches it through setView.
		View v = inf.inflate(R.layout.dialog_spinner_double_picker, null, false);
		// Assigned here so that onStart and both listeners work on the views of the dialog just
		// built. A layout without either id leaves that field null.
		spinner1 = (Spinner) v.findViewById(R.id.spinner1);
		spinner2 = (Spinner) v.findViewById(R.id.spinner2);

		TextView tv1 = (TextView) v.findViewById(R.id.label1);
		if (tv1 != null) {
			tv1.setText(label1);
		}

		TextView tv2 = (TextView) v.findViewById(R.id.label2);
		if (tv2 != null) {
			tv2.setText(label2);
		}

		b.setView(v);

		// One listener serves both spinners and checks both positions on every call, so a choice
		// in either spinner enables the button only if the other spinner also has a selection.
		OnItemSelectedListener selectedListener = new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				int topPosition = spinner1 != null ? spinner1.getSelectedItemPosition() : -1;
				int botPosition = spinner2 != null ? spinner2.getSelectedItemPosition() : -1;
				// This only ever enables the button. For example, top 2 and bottom 0 enable it,
				// while top 2 and bottom -1 leave it unchanged.
				if (topPosition >= 0 && botPosition >= 0) {
					AlertDialog dialog = (AlertDialog) getDialog();
					// activate Ok if both items selected
					Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
					if (okButton != null) {
						okButton.setEnabled(true);
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};

		// The listener is attached only together with an adapter, so a spinner without items never
		// triggers it.
		if (items1 != null && spinner1 != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.adapter_checked_list_item, items1);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner1.setAdapter(adapter);
			spinner1.setOnItemSelectedListener(selectedListener);
		}
		// Runs after setAdapter, so the position indexes into items1.
		if (checkedItemPosition1 >= 0 && spinner1 != null) {
			spinner1.setSelection(checkedItemPosition1);
		}
		if (items2 != null && spinner2 != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.adapter_checked_list_item, items2);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner2.setAdapter(adapter);
			spinner2.setOnItemSelectedListener(selectedListener);
		}
		if (checkedItemPosition2 >= 0 && spinner2 != null) {
			spinner2.setSelection(checkedItemPosition2);
		}
		
		return b;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs once the dialog is started, and disables the positive button if either existing
		// spinner reports -1. A spinner that was never found does not count as unselected.
		if ((spinner1 != null && spinner1.getSelectedItemPosition() < 0)
				|| (spinner2 != null && spinner2.getSelectedItemPosition() < 0)) {
			AlertDialog dialog = (AlertDialog) getDialog();
			// disable Ok if one of the items is not selected
			Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			if (okButton != null) {
				okButton.setEnabled(false);
			}
		}
	}
	
	/**
	 * Builds the dialog from createAlertBuilder, which runs before onStart and so has set the
	 * spinner fields by the time onStart checks them.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog dialog = createAlertBuilder().create();
		Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		if (okButton != null) {
			okButton.setEnabled(false);
		}
		return dialog;
	}
		
}
