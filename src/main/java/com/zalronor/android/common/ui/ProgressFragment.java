/*
 * Shows an indeterminate progress dialog hosted in a dialog fragment. The chained with methods
 * store the title, message and cancelable flag in the fragment's argument Bundle. onCreateDialog
 * reads those values back when it builds the dialog, so they must be set before the dialog is
 * created. Title and message can each be given as literal text or as a string resource id.
 */
package com.zalronor.android.common.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.dialog.SafeguardDialogFragment;

/**
 * this class is used for opening a progress dialog in the activitie's life cycle
 *
 */
public class ProgressFragment extends SafeguardDialogFragment {

    public static final String KEY_TITLE = "zalronor_title";
    public static final String KEY_MESSAGE = "zalronor_message";
    public static final String KEY_CANCELABLE = "zalronor_cancelable";

    private DialogInterface.OnClickListener clickListener;

    public ProgressFragment() {

        // An empty Bundle is set at construction so every with method can write into getArguments
        // without checking for null.
        setArguments(new Bundle());
    }

    public ProgressFragment withTitle(String pText) {

        getArguments().putString(KEY_TITLE, pText);
        return this;
    }

    /**
     * Stores an Integer under the same key, replacing any String given earlier; extractString
     * later resolves it through getString.
     */
    public ProgressFragment withTitle(int iTextResId) {

        getArguments().putInt(KEY_TITLE, iTextResId);
        return this;
    }

    public ProgressFragment withMessage(String pText) {

        getArguments().putString(KEY_MESSAGE, pText);
        return this;
    }

    /**
     * Like the int title overload: the resource id replaces any earlier text and is resolved when
     * the dialog is built.
     */
    public ProgressFragment withMessage(int iTextResId) {

        getArguments().putInt(KEY_MESSAGE, iTextResId);
        return this;
    }

    public ProgressFragment withCancelable(boolean isCancelable) {

        getArguments().putBoolean(KEY_CANCELABLE, isCancelable);
        // Kept in the arguments too, so onCreateDialog applies the same flag to the dialog itself,
        // not only to the fragment.
        setCancelable(isCancelable);
        return this;
    }

    /**
     * An Integer is treated as a string resource id and a String is used as is. A missing key or
     * any other type gives null, which leaves the dialog without that title or message.
     */
    private String extractString(Bundle args, String key) {

        Object value = args.get(key);

        String text = null;
        if (value instanceof Integer) {
            text = getString((Integer) value);
        } else if (value instanceof String) {
            text = (String) value;
        }

        return text;
    }

    @Override
    public Dialog onCreateDialog(Bundle pSavedInstanceState) {

        Bundle args = getArguments();

        String title = extractString(args, KEY_TITLE);
        String message = extractString(args, KEY_MESSAGE);
        // Defaults to cancelable when withCancelable was never called.
        boolean cancelable = args.containsKey(KEY_CANCELABLE) ? args.getBoolean(KEY_CANCELABLE) : true;

        ProgressDialog progress = new ProgressDialog(getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progress.setTitle(title);
        progress.setMessage(message);
        progress.setIndeterminate(true);
        progress.setCancelable(cancelable);
        progress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.zalronor_progress_style));

        return progress;
    }
}
