/*
 * Applies the shared alert styling once the dialog has started. This happens only while an
 * activity is attached and the dialog is an AlertDialog, which is then passed to the theme
 * helper's customize method.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;

public abstract class BaseAlertFragment extends SafeguardDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            Dialog dialogInstance = getDialog();
            if (dialogInstance instanceof AlertDialog) {
                ZalronorAlertDialogTheme.customize((AlertDialog) dialogInstance, getActivity());
            }
        }
    }
}
