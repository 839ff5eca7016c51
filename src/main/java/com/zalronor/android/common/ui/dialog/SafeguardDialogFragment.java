package com.zalronor.android.common.ui.dialog;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;

/**
 * Dialog fragment that tolerates dismiss() while not resumed by deferring it until the next
 * onResume().
 */
public class SafeguardDialogFragment extends DialogFragment {

	private boolean dismissed;

	public SafeguardDialogFragment() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// A dismiss() requested while paused is carried out here, once the fragment is resumed
		// again.
		if (dismissed)
			super.dismiss();
	}

	@Override
	public void dismiss() {
		// catch dismiss() while no dialog is being shown / paused
		dismissed = true;
		// Dismissing only while resumed; otherwise the flag defers the real dismiss to onResume().
		if (isResumed())
			super.dismiss();
	}

	@Override
	public int show(FragmentTransaction transaction, String tag) {
		// Only the FragmentManager overload is supported, so every show resets the
		// deferred-dismiss flag.
		throw new IllegalStateException("unimplemented");
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// reset a dismiss() that was called before the dialog was shown
		dismissed = false;
		super.show(manager, tag);
	}

	// dialogs for ZalronorRoboFragmentActivity

	public void show(Activity activity, String tag) {
		((ZalronorRoboFragmentActivity) activity).addPendingFragment(this, tag);
	}

	/**
	 * A null activity is ignored; a paused ZalronorRoboFragmentActivity queues the dialog instead of
	 * showing it now.
	 */
	public void show(FragmentActivity activity, String tag) {
		if (activity != null) {
			if (activity instanceof ZalronorRoboFragmentActivity) {
				ZalronorRoboFragmentActivity zalronorActivity = (ZalronorRoboFragmentActivity) activity;
				if (!zalronorActivity.isActivityResumed()) {
					zalronorActivity.addPendingFragment(this, tag);
					return;
				}
			}
			// Reached for non-Zalronor activities and for a resumed Zalronor activity.
			show(activity.getSupportFragmentManager(), tag);
		}
	}
}
