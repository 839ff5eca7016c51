/*
 * Shows an alert dialog with a single text field, prefilled with optional text and hint from the
 * arguments bundle. Chained setters store title, message, buttons and the two strings.
 * onCreateDialog calls createAlertBuilder to inflate the field and fills it. When the dialog is
 * shown, it replaces the positive button's handler and raises the keyboard. That handler passes
 * the current text to an EditTextDialogFragmentListener, looked up by fragment tag or else as the
 * host activity, and then always dismisses.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.ZalronorUiUtils;

/**
 * Simple AlertDialog with a EditText
 * Title, Message, positive, negative, neutral text are optional
 */
public class EditTextDialogFragment extends AlertFragment {

    /**
     * Argument keys for the hint and the initial text; either may be absent, in which case
     * getString yields null.
     */
    public static final String KEY_HINT = "zalronor_hint";
    public static final String KEY_TEXT = "zalronor_text";
    private EditText editText;

    /**
     * Gives the setters a bundle to write into straight after construction.
     */
    public EditTextDialogFragment() {
        setArguments(new Bundle());
    }

    /**
     * The overrides return this as EditTextDialogFragment, so withText and withHint can follow in
     * the chain.
     */
    @Override
    public EditTextDialogFragment withTitle(String text) {
        super.withTitle(text);
        return this;
    }

    @Override
    public EditTextDialogFragment withTitle(int resId) {
        super.withTitle(resId);
        return this;
    }

    @Override
    public EditTextDialogFragment withMessage(String text) {
        super.withMessage(text);
        return this;
    }

    @Override
    public EditTextDialogFragment withMessage(int resId) {
        super.withMessage(resId);
        return this;
    }

    @Override
    public EditTextDialogFragment withPositive(String text) {
        super.withPositive(text);
        return this;
    }

    @Override
    public EditTextDialogFragment withPositive(int resId) {
        super.withPositive(resId);
        return this;
    }

    @Override
    public EditTextDialogFragment withNegative(String text) {
        super.withNegative(text);
        return this;
    }

    @Override
    public EditTextDialogFragment withNegative(int resId) {
        super.withNegative(resId);
        return this;
    }

    @Override
    public EditTextDialogFragment withNeutral(String text) {
        super.withNeutral(text);
        return this;
    }

    @Override
    public EditTextDialogFragment withNeutral(int resId) {
        super.withNeutral(resId);
        return this;
    }

    @Override
    public EditTextDialogFragment withCancelable(boolean val) {
        super.withCancelable(val);
        return this;
    }

    /**
     * The text-field layout is fixed in createAlertBuilder, so another view resource is refused.
     */
    @Override
    public EditTextDialogFragment withViewResId(int resId) {
        throw new IllegalStateException("unavailable method");
    }

    public EditTextDialogFragment withText(String text) {
        getArguments().putString(KEY_TEXT, text);
        return this;
    }

    public EditTextDialogFragment withHint(String hint) {
        getArguments().putString(KEY_HINT, hint);
        return this;
    }

    /**
     * Elements appear only when their text is set, cancelable defaults to true, and buttons start
     * with null listeners until onCreateDialog rewires the positive one.
     */
    @Override
    protected AlertDialog.Builder createAlertBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle arguments = getArguments();

        String title = extractString(arguments, "zalronor_title");
        String message = extractString(arguments, "zalronor_message");
        String positive = extractString(arguments, "zalronor_positive");
        String negative = extractString(arguments, "zalronor_negative");
        String neutral = extractString(arguments, "zalronor_neutral");

        boolean cancelable = true;
        if (arguments.containsKey("zalronor_cancelable")) {
            cancelable = arguments.getBoolean("zalronor_cancelable");
        }

        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positive != null) {
            builder.setPositiveButton(positive, (DialogInterface.OnClickListener) null);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, (DialogInterface.OnClickListener) null);
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, (DialogInterface.OnClickListener) null);
        }
        builder.setCancelable(cancelable);

        // inflate custom layout
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_text, null, false);
        // Kept in a field because onCreateDialog and clickListener read it later; it is null until
        // this method runs.
        editText = view.findViewById(R.id.text_edit);
        builder.setView(view);

        return builder;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder runs first so that editText exists before the hint and text are applied.
        final AlertDialog alert = createAlertBuilder().create();
        final Bundle arguments = getArguments();

        String hint = arguments.getString(KEY_HINT);
        String text = arguments.getString(KEY_TEXT);

        editText.setHint(hint);
        editText.setText(text);

        // manage event
        // events on buttons have to be override after showing the dialog
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Replacing the button's View listener means AlertDialog no longer dismisses on
                // its own; clickListener does it instead. The keyboard is requested here, once the
                // field is on screen.
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(clickListener);
                ZalronorUiUtils.showKeyboard(getActivity(), editText);
            }
        });
        return alert;
    }


    /**
     * An anonymous class, so EditTextDialogFragment.this names the fragment handed to the
     * receiver. Unlike the date pickers, no listener id is consulted and there is no return value.
     * The dialog is dismissed whether or not any receiver was found.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FragmentActivity lifecycleActivity = getActivity();
            String listenerTag = getArguments().getString("zalronor_listener_tag");
            // Read before the lookup; an untouched field gives the initial text, and an emptied
            // field gives an empty string.
            String text = editText.getText().toString();

            Fragment listener = null;
            if (listenerTag != null) {
                listener = lifecycleActivity.getSupportFragmentManager().findFragmentByTag(listenerTag);
            }
            if (listener instanceof EditTextDialogFragmentListener) {
                ((EditTextDialogFragmentListener) listener).onTextEdited(EditTextDialogFragment.this, text);
            } else if (lifecycleActivity instanceof EditTextDialogFragmentListener) {
                ((EditTextDialogFragmentListener) lifecycleActivity).onTextEdited(EditTextDialogFragment.this, text);
            }
            getDialog().dismiss();
        }
    };
}
