/*
 * Shows a dialog that describes an assistance service and offers to dial it. The chained withUser
 * and withBusinessServiceId calls fill the arguments before the fragment is shown. onCreate reads
 * both values back and builds the view model only when both are present. onCreateDialog then
 * builds either the description dialog with a dial button, or an unavailable-service notice when
 * there is no view model or no data. The view model receives this fragment as its actions
 * callback, so it can open the dialer or show the notice, and onStart applies the shared alert
 * theme to whichever dialog was built.
 */
package com.zalronor.android.m001_assistance_platform;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorAlertDialogTheme;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

public class AssistancePlatformDescriptionFragment extends DialogFragment
		implements AlertFragmentListener, AssistancePlatformDescriptionActions {
	/**
	 * Bundle key for the service enum's name; the user is stored under a separate literal key.
	 */
	private static final String KEY_BusinessServiceId = "AssistanceCallDialogFragment_BusinessServiceId";
	/**
	 * Stays null when either argument is missing, which sends onCreateDialog and
	 * onAlertButtonClick to their fallback paths.
	 */
	private AssistancePlatformDescriptionViewModel viewModel = null;

	public AssistancePlatformDescriptionFragment() {
		// An empty bundle is set up front so the with* builders can write into getArguments()
		// without a null check.
		this.setArguments(new Bundle());
	}

	public AssistancePlatformDescriptionFragment withUser(UserData user) {
		this.getArguments().putParcelable("ZALRONOR_USER_DATA", user);
		return this;
	}

	/**
	 * Stores the enum constant's name, which onCreate turns back into the constant with valueOf.
	 */
	public AssistancePlatformDescriptionFragment withBusinessServiceId(BusinessServiceId service) {
		this.getArguments()
				.putString(KEY_BusinessServiceId, service.name());
		return this;
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A view model may exist without data; both checks fall through to the unavailable dialog
		// at the end.
		if (viewModel != null && viewModel.getData() != null) {
			LayoutInflater inflater = getActivity().getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.dialog_assistance_phone_call, null, false);
			((TextView) dialogView.findViewById(R.id.assistance_phone_call_text1))
					.setText(viewModel.getData().getServiceDescription());

			// Each image is loaded with Picasso only when the data supplies one; otherwise the
			// image view keeps what the layout gives it.
			if (viewModel.getData()
					.getProviderImage() != null) {
				ZalronorNetUtils.getPicasso().load(viewModel.getData()
						.getProviderImage())
						.into((ImageView) dialogView.findViewById(R.id.assistance_phone_call_image1));
			}
			if (viewModel.getData()
					.getPricingImage() != null) {
				ZalronorNetUtils.getPicasso().load(viewModel.getData()
						.getPricingImage())
						.into((ImageView) dialogView.findViewById(R.id.assistance_phone_call_image2));
			}
			// getTitle is a string resource id resolved through the activity; the dial button
			// hands the decision to the view model instead of dialing here.
			return new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(viewModel.getData()
					.getTitle()))
					.setView(dialogView)
					.setPositiveButton(R.string.stress_dialog_phone_call_dial,
							(dialogInterface, i) -> viewModel.onAssistanceCallButtonPressed())
					.setNegativeButton(R.string.stress_dialog_phone_call_cancel, (dialogInterface, i) -> dismiss())
					.create();
		}

		return createUnavailableServiceDialog().create();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The cast to the framework AlertDialog holds because both branches of onCreateDialog
		// return one.
		ZalronorAlertDialogTheme.customize((AlertDialog) getDialog(), getContext());
	}

	@Override
	public void onAlertButtonClick(String tag, int which) {
		// Ignores clicks from alert fragments with another tag, and clicks that arrive before a
		// view model exists.
		if (tag.equals(getTag()) && viewModel != null) {
			viewModel.onAssistanceCallButtonPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserData user = getArguments().getParcelable("ZALRONOR_USER_DATA");
		String serviceId = getArguments().getString(KEY_BusinessServiceId);
		// valueOf throws IllegalArgumentException if the stored name matches no constant;
		// withBusinessServiceId stores the name of a real constant.
		if (user != null && serviceId != null) {
			BusinessServiceId id = BusinessServiceId.valueOf(serviceId);
			viewModel = new AssistancePlatformDescriptionViewModel(user, id, this);
		}
	}


	@Override
	public void openDialer(String phoneNumberToCall) {
		Tools.dialPhoneCall(getActivity(), phoneNumberToCall);
	}

	@Override
	public void displayUnavailableServiceInformation() {
		// Shows a second dialog on top of this one; its OK button dismisses this fragment.
		ZalronorAlertDialogTheme.customize(createUnavailableServiceDialog().show(), getContext());
	}

	/**
	 * Returned as a builder so onCreateDialog can create it and
	 * displayUnavailableServiceInformation can show it.
	 */
	private AlertDialog.Builder createUnavailableServiceDialog() {
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.information)
				.setMessage(R.string.unavailable_service)
				.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dismiss());
	}
}
