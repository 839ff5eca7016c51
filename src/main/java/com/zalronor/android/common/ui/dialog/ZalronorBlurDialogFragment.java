/*
 * Shows a dialog with a title, a caller-chosen layout placed in its content area, and an OK button
 * that dismisses it, built on SupportBlurDialogFragment. newInstance stores the title and layout
 * id in the arguments. onAttach copies them into fields, and onCreateDialog, which runs after
 * attach, builds the dialog from those fields. Because the values live in the arguments, a
 * fragment recreated by the system can rebuild the same dialog.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalronor.android.R;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public class ZalronorBlurDialogFragment extends SupportBlurDialogFragment {

	private static final String BUNDLE_KEY_CONTENT_VIEW_ID = "bundle_key_content_view_id";
	private static final String BUNDLE_KEY_TITLE = "bundle_key_title";

	private int contentViewId;
	private String title;

	public static ZalronorBlurDialogFragment newInstance(String title, int contentViewId) {
		ZalronorBlurDialogFragment fragment = new ZalronorBlurDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(BUNDLE_KEY_CONTENT_VIEW_ID, contentViewId);
		bundle.putString(BUNDLE_KEY_TITLE, title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle arguments = getArguments();
		// getInt yields 0 when the key is missing, and inflating resource 0 in onCreateDialog
		// throws. Instances therefore need their arguments set as newInstance does.
		contentViewId = arguments.getInt(BUNDLE_KEY_CONTENT_VIEW_ID);
		title = arguments.getString(BUNDLE_KEY_TITLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This only delegates, because onAttach has already read the arguments.
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View fragment_blur_dialog_layout = inflater.inflate(R.layout.fragment_blur_dialog_layout, null);
		TextView title = (TextView) fragment_blur_dialog_layout.findViewById(R.id.blur_dialog_title);
		// this.title is the field read in onAttach; the local TextView named title shadows it.
		title.setText(this.title);
		FrameLayout frameLayout = (FrameLayout) fragment_blur_dialog_layout.findViewById(R.id.blur_dialog_content);
		// The layout is inflated with no parent and then added to the FrameLayout, so it gets that
		// container's default layout params.
		View contentView = inflater.inflate(contentViewId, null);
		frameLayout.addView(contentView);
		Button button = (Button) fragment_blur_dialog_layout.findViewById(R.id.blur_dialog_ok_button);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing through the fragment rather than the Dialog keeps the fragment
				// manager's state in step with what is on screen.
				ZalronorBlurDialogFragment.this.dismiss();
			}
		});

		Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(fragment_blur_dialog_layout);
		// The transparent window leaves only the inflated layout's own background visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Fully qualified name lookup. Only the Holo dialog title has this divider; the Material
		// title the app's theme gives has none, so there is nothing to hide then.
		int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
		View divider = dialog.findViewById(dividerId);
		if (divider != null)
			divider.setBackgroundColor(getResources().getColor(R.color.Transparent));
		return dialog;
	}
}
