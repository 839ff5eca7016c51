/*
 * Each test signs a new account in through SignedInUser, builds PremiumActivationActivity directly
 * and drives one of its two activation modes. The code mode goes through the BY_CODE_ACTIVATION
 * dialog fragment, the contract mode through an AlertDialog whose fields are found by walking its
 * view tree. Refusals are read either as the DEFAULT_ALERT fragment or as the latest dialog's
 * message, and the refusal tests end by checking that the user's stored Zalronor services are
 * still empty.
 */
package com.zalronor.android.connection.premium;

import static com.zalronor.android.connection.SignedInUser.backend;
import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static com.zalronor.android.connection.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.dialog.MultipleEditTextDialogFragment;
import com.zalronor.android.connection.ConnectionPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

// Activation stays a licence check held by the server: a well-formed code, or a contract number
// with its zip code, is sent and refused, and the user gains no service.
@RunWith(RobolectricTestRunner.class)
public class PremiumActivationActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Before the app starts, so that it reads the backend's address.
        backend();
    }

    @Test
    public void activationCodeIsRefused() {
        PremiumActivationActivity activity = openCodeActivation();
        MultipleEditTextDialogFragment dialog = (MultipleEditTextDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("BY_CODE_ACTIVATION");
        // Hands the typed code straight to the activity's dialog callback, as confirming the
        // dialog would, skipping the typing.
        activity.onTextsEdited(dialog, new String[]{"ABCD1234"});

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DEFAULT_ALERT") != null);
        // The refused activation must leave the stored services empty.
        assertTrue(ConnectionPreferences.load(activity).getZalronorServices().isEmpty());
    }

    @Test
    public void deletingSeveralCharactersOfTheCodeFormatsItAgain() {
        PremiumActivationActivity activity = openCodeActivation();
        // The dialog is shown through a posted transaction, so the looper is idled before its
        // window is searched.
        shadowOf(Looper.getMainLooper()).idle();
        List<EditText> fields = new ArrayList<>();
        collectFields(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fields);
        EditText code = fields.get(0);
        // Typing twelve characters inserts a dash after every four: "ABCD1234EFGH" becomes
        // "ABCD-1234-EFGH".
        code.setText("ABCD1234EFGH");
        assertEquals("ABCD-1234-EFGH", code.getText().toString());

        code.setSelection(1, 4);
        // Deleting "BCD" (positions 1 to 4) leaves "A-1234-EFGH", whose characters "A1234EFGH" are
        // grouped again by four into "A123-4EFG-H".
        code.getText().delete(1, 4);

        assertEquals("A123-4EFG-H", code.getText().toString());
        // The caret stays right after "A", where the deletion took place, despite the
        // reformatting.
        assertEquals(1, code.getSelectionStart());
    }

    @Test
    public void contractNumberNeedsAZipCodeAndIsRefused() {
        String email = newEmail();
        createAccount(email);
        signIn(email);
        PremiumActivationActivity activity = Robolectric.buildActivity(PremiumActivationActivity.class).setup().get();

        submitContract(activity, "C-2048", "");
        // The assertion follows the looper idling with no wait, so the empty zip code is refused
        // on the main thread before any request is sent.
        assertEquals(activity.getString(R.string.mandatory_field_error), alertMessage());

        submitContract(activity, "C-2048", "75011");
        // With both fields filled the request goes out, so the test polls until the failure
        // message is shown.
        waitFor(() -> activity.getString(R.string.premium_activation_failure_message).equals(alertMessage()));
        assertTrue(ConnectionPreferences.load(activity).getZalronorServices().isEmpty());
    }

    /** Types the contract number and the zip code into the screen's dialog and confirms. */
    private static void submitContract(PremiumActivationActivity activity, String contract, String zipCode) {
        // The contract dialog is opened anew on each call.
        activity.findViewById(R.id.activation_mode_by_contract).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the dialog opened by the click, since the looper was idled
        // first.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        collectFields(dialog.getWindow().getDecorView(), fields);
        // The fields come in view-tree order: the first is the contract number, the second the zip
        // code.
        fields.get(0).setText(contract);
        fields.get(1).setText(zipCode);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled again so that the positive button's handling, including any alert it opens, has
        // run before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that appends every EditText in the order the views appear in the tree; an
     * EditText's own children are not visited.
     */
    private static void collectFields(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    private static String alertMessage() {
        // String.valueOf turns a missing message into "null", so the equality check in the wait
        // just fails instead of throwing.
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    /** A new account signs in and opens the activation by code. */
    private static PremiumActivationActivity openCodeActivation() {
        String email = newEmail();
        createAccount(email);
        signIn(email);
        PremiumActivationActivity activity = Robolectric.buildActivity(PremiumActivationActivity.class).setup().get();
        activity.findViewById(R.id.activation_mode_by_code).performClick();
        // The code dialog is a fragment added by a transaction, so the test waits for its tag
        // before using it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BY_CODE_ACTIVATION") != null);
        return activity;
    }
}
