/*
 * Shows an alert dialog fragment configured through chained setters and routes its button clicks.
 * The of methods remember the host, which is a FragmentActivity, a plain Activity or a Fragment,
 * and show picks which one to show from. For a Fragment host, show also stores that fragment's tag
 * and id in the arguments. All other settings live in plain fields that onCreateDialog reads when
 * it builds the dialog. A button without a caller listener falls back to a default listener, which
 * reports the press to the host fragment, found again by tag and then by id, or else to the
 * activity.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalronor.android.R;

public class ZalronorDialogBuilder extends BaseAlertFragment {

	/**
	 * The default listener reads both keys back; the tag key is the same string
	 * PhysicalActivityPickerFragment reads.
	 */
	public static final String KEY_LISTENER_TAG = "zalronor_listener_tag";
	public static final String KEY_LISTENER_ID = "zalronor_listener_id";


	private String tag;

	private int titleResourceId;

	private String title;

	private int messageResourceId;

	private String message;

	private View view;

	private int viewResourceId;

	private boolean cancelable;
	private int negativeButtonTextResourceId;
	private int positiveButtonTextResourceId;

	private Activity activity;

	private FragmentActivity fragmentActivity;

	private Fragment fragment;
	private DialogInterface.OnClickListener positiveButtonClickListener;

	private DialogInterface.OnClickListener negativeButtonClickListener;

	private DialogInterface.OnClickListener defaultClickListener;

	public static ZalronorDialogBuilder of(FragmentActivity fragmentActivity) {
		return new ZalronorDialogBuilder().withFragmentActivity(fragmentActivity);
	}

	public static ZalronorDialogBuilder of(Activity activity) {
		return new ZalronorDialogBuilder().withActivity(activity);
	}

	public static ZalronorDialogBuilder of(Fragment fragment) {
		return new ZalronorDialogBuilder().withFragment(fragment);
	}

	public ZalronorDialogBuilder() {
		// Required empty public constructor
		setArguments(new Bundle());

		// Lookup order is a fragment by the stored tag, then by the stored id if the tag found
		// nothing, then the activity. getInt gives 0 when no id was stored, and 0 skips the id
		// lookup.
		defaultClickListener = (DialogInterface dialog, int which) -> {
			// This is the dialog fragment's own tag, passed so the receiver can tell which dialog
			// was clicked.
			String tag = ZalronorDialogBuilder.this.getTag();
			FragmentActivity activity = ZalronorDialogBuilder.this.getActivity();
			Fragment possibleListenerFragment = null;
			String listenerTag = ZalronorDialogBuilder.this.getArguments().getString(KEY_LISTENER_TAG);
			if (listenerTag != null) {
				FragmentManager fragmentManager = activity.getSupportFragmentManager();
				possibleListenerFragment = fragmentManager.findFragmentByTag(listenerTag);
			}
			int id = ZalronorDialogBuilder.this.getArguments().getInt(KEY_LISTENER_ID);
			if (possibleListenerFragment == null && id != 0) {
				FragmentManager fragmentManager = activity.getSupportFragmentManager();
				possibleListenerFragment = fragmentManager.findFragmentById(id);
			}
			//  check if a specialized fragment is present
			if (possibleListenerFragment instanceof AlertFragmentListener) {
				((AlertFragmentListener) possibleListenerFragment)
						.onAlertButtonClick(tag, which);
				// Returning here keeps the activity from getting the same click too.
				return;
			}
			if (activity instanceof AlertFragmentListener) {
				((AlertFragmentListener) activity)
						.onAlertButtonClick(tag, which);
			}
		};

	}

	/**
	 * Method to set the tag used to retrieve the {@link ZalronorDialogBuilder} from the {@link androidx.fragment.app.FragmentManager}
	 * @param tag the tag of the fragment
	 * @return the current fragment  for further customization
	 */
	public ZalronorDialogBuilder withTag(String tag) {
		// The stored tag is passed as the tag argument to the inherited show call in show().
		this.tag = tag;
		return this;
	}

	private ZalronorDialogBuilder withFragment(Fragment fragment) {
		this.fragment = fragment;
		return this;
	}

	private ZalronorDialogBuilder withFragmentActivity(FragmentActivity fragmentActivity) {
		this.fragmentActivity = fragmentActivity;
		return this;
	}

	private ZalronorDialogBuilder withActivity(Activity activity) {
		this.activity = activity;
		return this;
	}

	public ZalronorDialogBuilder withTitle(int title) {
		this.titleResourceId = title;
		return this;
	}

	public ZalronorDialogBuilder withTitle(String title) {
		this.title = title;
		return this;
	}

	public ZalronorDialogBuilder withMessage(int message) {
		this.messageResourceId = message;
		return this;
	}

	public ZalronorDialogBuilder withMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Whichever withContentView call comes last decides the content; a view set here is preferred
	 * by onCreateDialog over any stored layout id.
	 */
	public ZalronorDialogBuilder withContentView(View view) {
		this.view = view;
		return this;
	}

	public ZalronorDialogBuilder withContentView(int view) {
		// The layout is inflated in onCreateDialog, once an activity is attached.
		this.viewResourceId = view;
		// Clearing the view makes onCreateDialog inflate the resource instead of keeping an
		// earlier view.
		this.view = null;
		return this;
	}

	public ZalronorDialogBuilder withPositive(int positive) {
		this.positiveButtonTextResourceId = positive;
		return this;
	}

	public ZalronorDialogBuilder withNegative(int negative) {
		this.negativeButtonTextResourceId = negative;
		return this;
	}

	public ZalronorDialogBuilder withCancelable() {
		this.cancelable = true;
		return this;
	}

	public ZalronorDialogBuilder withNegativeClickListener(DialogInterface.OnClickListener negativeClickListener) {
		this.negativeButtonClickListener = negativeClickListener;
		return this;
	}

	public ZalronorDialogBuilder withPositiveClickListener(DialogInterface.OnClickListener positiveClickListener) {
		this.positiveButtonClickListener = positiveClickListener;
		return this;
	}

	public void show() {
		if (fragmentActivity != null) {
			// The host is chosen in this order: FragmentActivity first, then Fragment, then plain
			// Activity.
			show(fragmentActivity, tag);
		} else if (fragment != null){
			//noinspection ConstantConditions,ConstantConditions,ConstantConditions
			getArguments().putString(KEY_LISTENER_TAG, fragment.getTag());
			// The value is the fragment's container id, or 0, which the default listener treats as
			// no id.
			getArguments().putInt(KEY_LISTENER_ID, fragment.getId());
			show(fragment.getActivity(), tag);
		} else {
			show(activity, tag);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog uses the app's alert dialog style rather than the activity theme.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Ultimate_Zalronor_Theme_Dialog_Alert);

		if (titleResourceId != 0) {
			builder.setTitle(titleResourceId);
		}

		// This runs after the resource title, so a string title set alongside a resource title
		// replaces it; the message follows the same rule.
		if (title != null) {
			builder.setTitle(title);
		}

		if (messageResourceId != 0) {
			builder.setMessage(messageResourceId);
		}

		if (message != null) {
			builder.setMessage(message);
		}

		if (view == null && viewResourceId != 0) {
			// The inflated view is kept in the field, so a later onCreateDialog reuses it instead
			// of inflating again.
			view = getActivity().getLayoutInflater().inflate(viewResourceId, null, false);
		}

		if (view != null) {
			builder.setView(view);
		}

		customizeButtons(builder);
		// Create the AlertDialog object and return it
		return builder.create();
	}

	private void customizeButtons(AlertDialog.Builder builder) {
		if (positiveButtonTextResourceId != 0) {
			// A caller listener, when set, takes the place of the default routing for this button.
			builder.setPositiveButton(positiveButtonTextResourceId, getPositiveButtonClickListener());
		} else {
			// With no positive label, the platform OK text is used and the button gets
			// positiveButtonClickListener directly, without the fallback used above. A null
			// listener then only closes the dialog.
			builder.setPositiveButton(android.R.string.ok, positiveButtonClickListener);
		}

		// The negative button exists only when its label was set.
		if (negativeButtonTextResourceId != 0) {
			builder.setNegativeButton(negativeButtonTextResourceId, getNegativeButtonClickListener());
		}

		if (cancelable) {
			// Only the true case is applied, and it sets the DialogFragment's flag, not the
			// builder's; without withCancelable, the fragment keeps its existing setting.
			setCancelable(true);
		}
	}

	private DialogInterface.OnClickListener getPositiveButtonClickListener() {
		// Null means the caller gave no listener, so the default routing applies.
		return positiveButtonClickListener == null ? defaultClickListener : positiveButtonClickListener;
	}

	public DialogInterface.OnClickListener getNegativeButtonClickListener() {
		return negativeButtonClickListener == null ? defaultClickListener : negativeButtonClickListener;
	}
}
