/*
 * A deprecated alert dialog fragment that keeps the title, message, button labels, cancelability
 * and layout id in its arguments Bundle and builds an AlertDialog from them in onCreateDialog. The
 * content view and the three per-button listeners, unlike the Bundle values, live only in fields
 * of this instance. Each button uses its own listener when one was set. Otherwise it uses the
 * shared defaultClickListener, which forwards the click to an AlertFragmentListener fragment
 * recorded by show(Fragment, String) or to the hosting activity. Styling at start comes from
 * BaseAlertFragment.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

@Deprecated
public class AlertFragment extends BaseAlertFragment {
    public static final String KEY_TITLE = "zalronor_title";
    public static final String KEY_MESSAGE = "zalronor_message";
    public static final String KEY_POSITIVE = "zalronor_positive";
    public static final String KEY_NEGATIVE = "zalronor_negative";
    public static final String KEY_NEUTRAL = "zalronor_neutral";
    public static final String KEY_CANCELABLE = "zalronor_cancelable";
    public static final String KEY_VIEW_RES_ID = "zalronor_view_res_id";
    public static final String KEY_LISTENER_TAG = "zalronor_listener_tag";
    public static final String KEY_LISTENER_ID = "zalronor_listener_id";
    /**
     * Set by withContentView, or by inflating the layout id in createAlertBuilder, and returned by
     * getView.
     */
    private View view;
    /**
     * A null listener means the button falls back to defaultClickListener.
     */
    private DialogInterface.OnClickListener negativeClickListener = null;
    private DialogInterface.OnClickListener positiveClickListener = null;
    private DialogInterface.OnClickListener neutralClickListener = null;

    /**
     * Protected so subclasses can reuse the tag-then-id lookup; it is assigned in the constructor,
     * before any setter can run.
     */
    protected DialogInterface.OnClickListener defaultClickListener;

    public AlertFragment() {
        setArguments(new Bundle());
        // Finds the receiver by the stored tag, then by the stored id when the tag found nothing
        // and the id is non-zero. It calls the fragment if it implements AlertFragmentListener,
        // else the activity, else nobody.
        defaultClickListener = (dialog, which) -> {
            final String tag = getTag();
            final FragmentActivity activity = getActivity();
            final Bundle arguments = getArguments();
            Fragment fragment = null;
            final String fragmentTag = arguments.getString(KEY_LISTENER_TAG);
            if (fragmentTag != null) {
                fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
            }

            // getInt returns 0 here when show(Fragment, String) was never used.
            final int fragmentId = getArguments().getInt(KEY_LISTENER_ID);
            if (fragment == null && fragmentId != 0) {
                fragment = activity.getSupportFragmentManager().findFragmentById(fragmentId);
            }
            if (fragment instanceof AlertFragmentListener) {
                ((AlertFragmentListener) fragment).onAlertButtonClick(tag, which);
            } else if (activity instanceof AlertFragmentListener) {
                ((AlertFragmentListener) activity).onAlertButtonClick(tag, which);
            }
        };
    }

    public AlertFragment withTitle(String title) {
        getArguments().putString(KEY_TITLE, title);
        return this;
    }

    public AlertFragment withTitle(int title) {
        getArguments().putInt(KEY_TITLE, title);
        return this;
    }

    public AlertFragment withMessage(String message) {
        getArguments().putString(KEY_MESSAGE, message);
        return this;
    }

    public AlertFragment withMessage(int message) {
        getArguments().putInt(KEY_MESSAGE, message);
        return this;
    }

    public AlertFragment withPositive(String positive) {
        getArguments().putString(KEY_POSITIVE, positive);
        return this;
    }

    public AlertFragment withPositive(int positive) {
        getArguments().putInt(KEY_POSITIVE, positive);
        return this;
    }

    public AlertFragment withNegative(String negative) {
        getArguments().putString(KEY_NEGATIVE, negative);
        return this;
    }

    public AlertFragment withNegative(int negative) {
        getArguments().putInt(KEY_NEGATIVE, negative);
        return this;
    }

    public AlertFragment withNeutral(String neutral) {
        getArguments().putString(KEY_NEUTRAL, neutral);
        return this;
    }

    public AlertFragment withNeutral(int neutral) {
        getArguments().putInt(KEY_NEUTRAL, neutral);
        return this;
    }

    /**
     * Stores the flag for the builder and also sets the DialogFragment's own cancelable flag.
     */
    public AlertFragment withCancelable(boolean cancelable) {
        getArguments().putBoolean(KEY_CANCELABLE, cancelable);
        setCancelable(cancelable);
        return this;
    }

    public AlertFragment withViewResId(int viewResId) {
        getArguments().putInt(KEY_VIEW_RES_ID, viewResId);
        return this;
    }

    /**
     * The view is not put in the Bundle, so an instance rebuilt by the framework through the
     * no-argument constructor starts without it.
     */
    public AlertFragment withContentView(View view) {
        this.view = view;
        return this;
    }

    /**
     * A listener set here replaces defaultClickListener for that button only. Like the view, it is
     * held in a field.
     */
    public AlertFragment withNegativeClickListener(DialogInterface.OnClickListener onClickListener) {
        this.negativeClickListener = onClickListener;
        return this;
    }

    public AlertFragment withPositiveClickListener(DialogInterface.OnClickListener onClickListener) {
        this.positiveClickListener = onClickListener;
        return this;
    }

    public AlertFragment withNeutralClickListener(DialogInterface.OnClickListener onClickListener) {
        this.neutralClickListener = onClickListener;
        return this;
    }

    /**
     * Returns the text of an int resource id or the String itself, and null for a missing key or
     * any other type.
     */
    protected String extractString(final Bundle args, final String key) {
        Object tmp = args.get(key);
        String result = null;
        if (tmp instanceof Integer) {
            result = getString((Integer) tmp);
        } else if (tmp instanceof String) {
            result = (String) tmp;
        }
        return result;
    }

    protected AlertDialog.Builder createAlertBuilder() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        final Bundle arguments = getArguments();
        final String title = extractString(arguments, KEY_TITLE);
        final String message = extractString(arguments, KEY_MESSAGE);
        final String positiveLabel = extractString(arguments, KEY_POSITIVE);
        final String negativeLabel = extractString(arguments, KEY_NEGATIVE);
        final String neutralLabel = extractString(arguments, KEY_NEUTRAL);
        // Defaults: cancelable when the key is absent, and no layout when the id is absent or 0.
        final boolean cancelable = arguments.containsKey(KEY_CANCELABLE) ? arguments.getBoolean(KEY_CANCELABLE) : true;
        final int viewResId = arguments.containsKey(KEY_VIEW_RES_ID) ? arguments.getInt(KEY_VIEW_RES_ID, 0) : 0;

        if (title != null) alertBuilder.setTitle(title);
        if (message != null) alertBuilder.setMessage(message);
        alertBuilder = customizeButtons(alertBuilder, positiveLabel, negativeLabel, neutralLabel);
        alertBuilder.setCancelable(cancelable);

        // The inflated layout is also stored in the view field, so getView returns it and it
        // replaces any view given to withContentView.
        if (viewResId != 0)
            alertBuilder.setView(this.view = getActivity().getLayoutInflater().inflate(viewResId, null, false));

        // Without a layout id, this sets the view passed to withContentView. With a layout id, it
        // sets the same inflated view a second time.
        if (this.view != null)
            alertBuilder.setView(this.view);

        return alertBuilder;
    }

    /**
     * Adds only the buttons whose label resolved to non-null, and a listener from the matching
     * with...ClickListener wins over defaultClickListener. Example: a positive label with
     * withPositiveClickListener, plus a negative label without one, gives a positive button
     * calling the custom listener and a negative button reporting to AlertFragmentListener.
     */
    private AlertDialog.Builder customizeButtons(AlertDialog.Builder builder, String positiveLabel, String negativeLabel, String neutralLabel) {
        if (positiveLabel != null) {
            if (positiveClickListener != null)
                builder.setPositiveButton(positiveLabel, positiveClickListener);
            else
                builder.setPositiveButton(positiveLabel, defaultClickListener);
        }

        if (negativeLabel != null) {
            if (negativeClickListener != null)
                builder.setNegativeButton(negativeLabel, negativeClickListener);
            else
                builder.setNegativeButton(negativeLabel, defaultClickListener);
        }

        if (neutralLabel != null) {
            if (neutralClickListener != null)
                builder.setNeutralButton(neutralLabel, neutralClickListener);
            else
                builder.setNeutralButton(neutralLabel, defaultClickListener);
        }

        return builder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createAlertBuilder().create();

    }


    /**
     * Stores the caller's tag and id for defaultClickListener, then shows through the caller's
     * activity; does nothing for a null or detached fragment. Only a fragment held by the
     * activity's support FragmentManager can be found again by that lookup.
     */
    public void show(Fragment fragment, String tag) {
        if (fragment != null && fragment.getActivity() != null) {
            getArguments().putString(KEY_LISTENER_TAG, fragment.getTag());
            getArguments().putInt(KEY_LISTENER_ID, fragment.getId());
            show(fragment.getActivity(), tag);
        }
    }

    @Override
    public View getView() {
        return view;
    }
}
