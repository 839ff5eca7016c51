/*
 * Shows an alert dialog whose body is a spinner of physical activities, and reports each button
 * press together with the chosen activity. withUserPhysicalActivity stores the preselected
 * activity in the fragment's arguments. createAlertBuilder reads it back, along with the title,
 * message, button and cancelable entries, and builds the dialog, which onCreateDialog then
 * creates. The spinner and adapter fields are filled during that build and read again by the one
 * click listener shared by all buttons. That listener first looks for a fragment named by the
 * "zalronor_listener_tag" argument and otherwise falls back to the hosting activity.
 */
package com.zalronor.android.common.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.home.PhysicalActivitySpinnerAdapter;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;

import java.util.List;

public class PhysicalActivityPickerFragment extends AlertFragment {

    public static final String KEY_USER_PHYSICAL_ACTIVITY_VALUE = "zalronor_user_physical_activity_value";

    private Spinner physicalActivitySpinner;

    private PhysicalActivitySpinnerAdapter physicalActivityAdapter;

    private DialogInterface.OnClickListener clickListener;

    {
        // Both stay null until createAlertBuilder creates them, which is why the click listener
        // tests the spinner before reading it.
        physicalActivitySpinner = null;
        physicalActivityAdapter = null;
    }


    public PhysicalActivityPickerFragment() {
        // Required empty public constructor
        setArguments(new Bundle());
        // One listener serves the positive, negative and neutral buttons; the which argument
        // carries the DialogInterface button constant so the receiver can tell them apart.
        clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FragmentActivity activity = getActivity();
                // This is the same key string as ZalronorDialogBuilder.KEY_LISTENER_TAG; when the
                // entry is absent the fragment lookup is skipped.
                String tag = getArguments().getString("zalronor_listener_tag");
                // -1 remains only when no spinner was built; otherwise this is the spinner's
                // current position in the adapter's list.
                int idx = -1;
                if (physicalActivitySpinner != null) {
                    idx = physicalActivitySpinner.getSelectedItemPosition();
                }
                //  check if a specialized fragment is present
                if (tag != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Fragment possibleListenerFragment = fragmentManager.findFragmentByTag(tag);
                    // instanceof is false for null, so a tag that names no fragment, or a fragment
                    // that does not implement the listener, falls through to the activity check.
                    if (possibleListenerFragment instanceof PhysicalActivityPickerFragmentListener) {
                        ((PhysicalActivityPickerFragmentListener)possibleListenerFragment)
                                .onPhysicalActivityButtonClick(getTag(), which, physicalActivityAdapter.getItem(idx));
                        // Returning here keeps the activity from receiving the same click a second
                        // time.
                        return;
                    }
                }
                // If neither the tagged fragment nor the activity implements the listener, the
                // click is not reported anywhere.
                if (activity instanceof PhysicalActivityPickerFragmentListener) {
                    ((PhysicalActivityPickerFragmentListener) activity)
                            .onPhysicalActivityButtonClick(getTag(), which, physicalActivityAdapter.getItem(idx));
                }
            }
        };
    }

    /**
     * Each override forwards to AlertFragment and narrows the return type, so a chain such as
     * withTitle(...).withUserPhysicalActivity(...) keeps access to this class's own methods.
     */
    @Override
    public PhysicalActivityPickerFragment withTitle(String title) {
        super.withTitle(title);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withTitle(int title) {
        super.withTitle(title);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withMessage(String message) {
        super.withMessage(message);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withMessage(int message) {
        super.withMessage(message);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withPositive(String positive) {
        super.withPositive(positive);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withPositive(int positive) {
        super.withPositive(positive);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withNegative(String negative) {
        super.withNegative(negative);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withNegative(int negative) {
        super.withNegative(negative);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withNeutral(String neutral) {
        super.withNeutral(neutral);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withNeutral(int neutral) {
        super.withNeutral(neutral);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withCancelable(boolean cancelable) {
        super.withCancelable(cancelable);
        return this;
    }

    @Override
    public PhysicalActivityPickerFragment withViewResId(int viewResId) {
        // The content view is always the spinner layout inflated in createAlertBuilder, so a
        // caller-supplied layout is refused.
        throw new IllegalStateException("unavailable method");
    }

    /**
     * Specify the {@link UserPhysicalActivity} that will be selected when the dialog opens
     * @param userPhysicalActivity the {@link UserPhysicalActivity} that will be selected by default
     * @return the current fragment
     */
    public PhysicalActivityPickerFragment withUserPhysicalActivity(final UserPhysicalActivity userPhysicalActivity) {
        // Only the string form is stored, and createAlertBuilder maps it back through
        // UserPhysicalActivity.get. The argument must not be null, because getValue is called on
        // it.
        getArguments().putString(KEY_USER_PHYSICAL_ACTIVITY_VALUE, userPhysicalActivity.getValue());
        return this;
    }

    @Override
    protected AlertDialog.Builder createAlertBuilder() {
        // Each call builds a new builder, spinner and adapter, replacing the ones the fields held
        // before.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // parsing arguments
        Bundle arguments = getArguments();
        // Whenever one of these comes back null, the matching builder call below is skipped.
        String title = extractString(arguments, "zalronor_title");
        String message = extractString(arguments, "zalronor_message");
        String positive = extractString(arguments, "zalronor_positive");
        String negative = extractString(arguments, "zalronor_negative");
        String neutral = extractString(arguments, "zalronor_neutral");
        String userPhysicalactivityStr = arguments.getString(KEY_USER_PHYSICAL_ACTIVITY_VALUE);
        boolean cancelable;
        // With no explicit setting, the dialog can be cancelled.
        if (arguments.containsKey("zalronor_cancelable")) {
            cancelable = arguments.getBoolean("zalronor_cancelable");
        } else {
            cancelable = true;
        }
        // adding values
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (positive != null) {
            // A button appears only when its label was set, so a dialog with no labels has no
            // buttons.
            builder.setPositiveButton(positive, clickListener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, clickListener);
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, clickListener);
        }
        builder.setCancelable(cancelable);
        // adding the spinner
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The view is inflated without a parent because the AlertDialog attaches it through
        // setView.
        View contentView = inflater.inflate(R.layout.dialog_physical_activity_picker, null, false);
        physicalActivitySpinner = contentView.findViewById(R.id.physical_activity_spinner);
        builder.setView(contentView);
        // customizing data
        List<UserPhysicalActivity> values = Lists.newArrayList(UserPhysicalActivity.values());
        // EMPTY is left out, so positions refer to this shortened list and not to values().
        values.remove(UserPhysicalActivity.EMPTY);
        physicalActivityAdapter = new PhysicalActivitySpinnerAdapter(getActivity(), values);
        physicalActivitySpinner.setAdapter(physicalActivityAdapter);
        // prefilling the current value
        if (userPhysicalactivityStr != null) {
            // Searching the same filtered list keeps the selection aligned with the adapter.
            // EMPTY, or a constant that is not found, gives -1, and the spinner then keeps its
            // first item.
            int idx = values.indexOf(UserPhysicalActivity.get(userPhysicalactivityStr));
            if (idx >= 0) {
                physicalActivitySpinner.setSelection(idx);
            }
        }
        return builder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Because the dialog is built anew on every call, a recreated dialog reads its
        // preselection and labels from the arguments again.
        return createAlertBuilder().create();
    }

}
