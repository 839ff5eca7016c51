/*
 * Builds a blurred-background alert dialog from settings kept in the fragment's arguments Bundle,
 * so they come back when the framework recreates the fragment. The chained with... setters write
 * the title, message, button labels (as strings or string resource ids), cancelability and a
 * layout id into the Bundle. When onCreateDialog runs, createAlertBuilder reads them back and
 * wires every button to one shared click listener. That listener reports the pressed button to a
 * listener fragment recorded by show(Fragment, String), or else to the hosting activity, when
 * either implements AlertFragmentListener. onStart then restyles the shown dialog's title,
 * divider, positive button and window background.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import io.github.inflationx.calligraphy3.TypefaceUtils;

public class AlertBlurDialogFragment extends SupportBlurDialogFragment {
    /**
     * The key strings match those in AlertFragment, so a Bundle filled for one class reads the
     * same way in the other.
     */
    public static final String KEY_TITLE = "zalronor_title";
    public static final String KEY_MESSAGE = "zalronor_message";
    public static final String KEY_POSITIVE = "zalronor_positive";
    public static final String KEY_NEGATIVE = "zalronor_negative";
    public static final String KEY_NEUTRAL = "zalronor_neutral";
    public static final String KEY_CANCELABLE = "zalronor_cancelable";
    public static final String KEY_VIEW_RES_ID = "zalronor_view_res_id";
    public static final String KEY_LISTENER_TAG = "zalronor_listener_tag";
    public static final String KEY_LISTENER_ID = "zalronor_listener_id";
    public static final String KEY_TITLE_CUSTOMIZATION = "zalronor_title_customization";

    /**
     * One instance, built in the constructor, serves the positive, negative and neutral buttons
     * alike; the which argument tells them apart.
     */
    private DialogInterface.OnClickListener clickListener;

    public AlertBlurDialogFragment() {
        // Every setter writes into getArguments() without a null check, so the fragment starts
        // with an empty Bundle.
        setArguments(new Bundle());
        clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String tag = AlertBlurDialogFragment.this.getTag();
                final FragmentActivity activity = getActivity();
                final Bundle arguments = getArguments();
                Fragment fragment = null;
                // The lookup tries the tag first. show(Fragment, String) stores a null tag for a
                // fragment added without one; getString then returns null and the id lookup below
                // takes over.
                final String fragmentTag = arguments.getString(KEY_LISTENER_TAG);
                if (fragmentTag != null) {
                    fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
                }

                // getInt gives 0 when no id was stored, for example after show(FragmentActivity,
                // String). The id lookup is then skipped and only the activity can receive the
                // click.
                final int fragmentId = AlertBlurDialogFragment.this.getArguments().getInt(KEY_LISTENER_ID);
                if (fragment == null && fragmentId != 0) {
                    fragment = activity.getSupportFragmentManager().findFragmentById(fragmentId);
                }
                // A found fragment that doesn't implement AlertFragmentListener is passed over in
                // favour of the activity, and if neither implements it the click is dropped. which
                // is the DialogInterface button constant, such as BUTTON_POSITIVE.
                if (fragment instanceof AlertFragmentListener) {
                    ((AlertFragmentListener) fragment).onAlertButtonClick(tag, which);
                } else if (activity instanceof AlertFragmentListener) {
                    ((AlertFragmentListener) activity).onAlertButtonClick(tag, which);
                }
            }
        };
    }

    /**
     * The Spanned is stored as a CharSequence so its spans survive. extractString ignores it and
     * createAlertBuilder reads it through getCharSequence. All three withTitle overloads write the
     * same key, so the last call wins.
     */
    public AlertBlurDialogFragment withTitle(Spanned title) {
        getArguments().putCharSequence(KEY_TITLE, title);
        return this;
    }

    public AlertBlurDialogFragment withTitle(String title) {
        getArguments().putString(KEY_TITLE, title);
        return this;
    }

    /**
     * The int is a string resource id, resolved only when the dialog is built.
     */
    public AlertBlurDialogFragment withTitle(int title) {
        getArguments().putInt(KEY_TITLE, title);
        return this;
    }

    public AlertBlurDialogFragment withMessage(String message) {
        getArguments().putString(KEY_MESSAGE, message);
        return this;
    }

    public AlertBlurDialogFragment withMessage(int message) {
        getArguments().putInt(KEY_MESSAGE, message);
        return this;
    }

    public AlertBlurDialogFragment withPositive(String positive) {
        getArguments().putString(KEY_POSITIVE, positive);
        return this;
    }

    public AlertBlurDialogFragment withPositive(int positive) {
        getArguments().putInt(KEY_POSITIVE, positive);
        return this;
    }

    public AlertBlurDialogFragment withNegative(String negative) {
        getArguments().putString(KEY_NEGATIVE, negative);
        return this;
    }

    public AlertBlurDialogFragment withNegative(int negative) {
        getArguments().putInt(KEY_NEGATIVE, negative);
        return this;
    }

    public AlertBlurDialogFragment withNeutral(String neutral) {
        getArguments().putString(KEY_NEUTRAL, neutral);
        return this;
    }

    public AlertBlurDialogFragment withNeutral(int neutral) {
        getArguments().putInt(KEY_NEUTRAL, neutral);
        return this;
    }

    /**
     * The Bundle value feeds AlertDialog.Builder.setCancelable, while setCancelable here sets the
     * DialogFragment's own flag.
     */
    public AlertBlurDialogFragment withCancelable(boolean cancelable) {
        getArguments().putBoolean(KEY_CANCELABLE, cancelable);
        setCancelable(cancelable);
        return this;
    }

    /**
     * An id of 0 means no custom view is inflated.
     */
    public AlertBlurDialogFragment withViewResId(int viewResId) {
        getArguments().putInt(KEY_VIEW_RES_ID, viewResId);
        return this;
    }

    /**
     * Read in onStart. When this is false or never set, the title still gets the typeface and
     * centering, but not the colour and size.
     */
    public AlertBlurDialogFragment enableTitleCustomization(boolean isEnabled) {
        getArguments().putBoolean(KEY_TITLE_CUSTOMIZATION, isEnabled);
        return this;
    }

    /**
     * Turns a stored value into text. An Integer is treated as a string resource id and resolved
     * with getString, and a String is returned as is. Anything else, including a Spanned or an
     * absent key, gives null.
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
        // getCharSequence returns a String or Spanned title but null for an int resource id, so
        // the resolved title is used only as a fallback.
        final CharSequence styledTitle = arguments.getCharSequence(KEY_TITLE);
        final String message = extractString(arguments, KEY_MESSAGE);
        final String positiveLabel = extractString(arguments, KEY_POSITIVE);
        final String negativeLabel = extractString(arguments, KEY_NEGATIVE);
        final String neutralLabel = extractString(arguments, KEY_NEUTRAL);
        // An absent key means cancelable, and an absent or zero view id means no inflated view.
        final boolean cancelable = arguments.containsKey(KEY_CANCELABLE) ? arguments.getBoolean(KEY_CANCELABLE) : true;
        final int viewResId = arguments.containsKey(KEY_VIEW_RES_ID) ? arguments.getInt(KEY_VIEW_RES_ID, 0) : 0;

        // A plain String title also lands in this branch, since String is a CharSequence.
        if (styledTitle != null) alertBuilder.setTitle(styledTitle);
        if (styledTitle == null && title != null) alertBuilder.setTitle(title);
        if (message != null) alertBuilder.setMessage(message);
        // A button appears only when its label resolves to non-null, so leaving a label unset
        // leaves that button out.
        if (positiveLabel != null) alertBuilder.setPositiveButton(positiveLabel, clickListener);
        if (negativeLabel != null) alertBuilder.setNegativeButton(negativeLabel, clickListener);
        if (neutralLabel != null) alertBuilder.setNeutralButton(neutralLabel, clickListener);
        alertBuilder.setCancelable(cancelable);

        if (viewResId != 0) {
            // The layout is inflated with a null parent, so the layout params of its root are not
            // applied; the dialog hosts the view itself.
            alertBuilder.setView(getActivity().getLayoutInflater().inflate(viewResId, null, false));
        }
        return alertBuilder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createAlertBuilder().create();

    }

    /**
     * Does nothing for a null activity. No listener fragment is recorded, so clicks go to the
     * activity.
     */
    public void show(FragmentActivity activity, String tag) {
        if (activity != null) {
            show(activity.getSupportFragmentManager(), tag);
        }
    }

    /**
     * Records the caller's tag and id so the click listener can find it again through the
     * activity's support FragmentManager. Only a fragment held by that manager can be found this
     * way, not a child fragment. Does nothing for a null or detached fragment.
     */
    public void show(Fragment fragment, String tag) {
        if (fragment != null && fragment.getActivity() != null) {
            getArguments().putString(KEY_LISTENER_TAG, fragment.getTag());
            getArguments().putInt(KEY_LISTENER_ID, fragment.getId());
            show(fragment.getActivity().getSupportFragmentManager(), tag);
        }
    }

    @Override
    public void dismiss() {
        // getFragmentManager is null while the fragment isn't attached, so a dismiss at that time
        // does nothing.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so its views and buttons exist for the lookups below.
        super.onStart();
        Dialog dialog = getDialog();
        // This portion of code is modifying the title divider of the dialog
        int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
        // getIdentifier returns 0 when the platform has no such id; no view is found then and the
        // null check skips the styling.
        View titleDivider = dialog.getWindow().getDecorView().findViewById(dividerId);
        if (titleDivider != null)
            titleDivider.setBackgroundColor(getActivity().getResources().getColor(R.color.White));

        // This portion of code is modifying the title text of the dialog
        boolean isCustomTitleEnabled = getArguments().getBoolean(KEY_TITLE_CUSTOMIZATION);
        // The typeface is loaded from the app's assets through Calligraphy's TypefaceUtils. It is
        // applied below whether or not title customization is on.
        Typeface gothamLight = TypefaceUtils.load(getActivity().getAssets(), "fonts/GothamSSm-Light.otf");
        int alertTitleId = getActivity().getResources().getIdentifier("alertTitle", "id", "android");
        TextView alertTitle = (TextView) getDialog().findViewById(alertTitleId);
        // The colour and the 20 sp size apply only with customization enabled, while typeface and
        // centering apply whenever the title view exists.
        if (alertTitle != null) {
            if (isCustomTitleEnabled) {
                alertTitle.setTextColor(getActivity().getResources().getColor(R.color.Zalronor_blue_v2));
                alertTitle.setTextSize(20);
            }
            alertTitle.setTypeface(gothamLight);
            alertTitle.setGravity(Gravity.CENTER);
        }

        // Marks the positive button as selected
        Button dialogButton = ((android.app.AlertDialog) getDialog()).getButton(android.app.Dialog.BUTTON_POSITIVE);
        // The selected state lets a selector background or text colour on the button show it as
        // highlighted.
        if (dialogButton != null)
            dialogButton.setSelected(true);

        // Transparent window background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
}
