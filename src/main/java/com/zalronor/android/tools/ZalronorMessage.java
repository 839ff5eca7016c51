/*
 * Shows AlertFragment dialogs on the given activity under the caller's tag, each with an OK button
 * and cancelable. One asks the user to confirm the email shown in the message. The other lists
 * newly granted services, found by matching access ids against
 * ContractServiceConstants.SERVICE_NAME, with a fixed French text.
 */
package com.zalronor.android.tools;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ContractServiceConstants;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;
import java.util.Map;

public class ZalronorMessage {

    public static void showPopUpEmailConfirmation(FragmentActivity parent, String dialogTag, UserData user) {
        new AlertFragment()
                .withTitle(R.string.email_confirmation_dialog_title)
                .withMessage(parent.getString(R.string.email_confirmation_dialog_message, user.getMail()))
                .withPositive(android.R.string.ok).withCancelable(true)
                .show(parent, dialogTag);
    }

    public static void showPopUpNewServices(FragmentActivity parent, String dialogTag, List<String> newAccesses) {
        StringBuilder newServices = new StringBuilder();
        for (String access : newAccesses) {
            // Every map entry is scanned for each access. Ids with no match add nothing, and a
            // repeated id in newAccesses adds its line again.
            for (Map.Entry<BusinessServiceId, Integer> entry : ContractServiceConstants.SERVICE_NAME.entrySet()) {
                if (access.equals(entry.getKey().id)) {
                    // Each line is a bullet, then the service's localized name from its string
                    // resource, then a newline.
                    newServices.append(String.format("\u2022 %s \n", parent.getResources().getString(entry.getValue())));
                }
            }
        }
        // The text is hard-coded rather than taken from resources. An empty or unmatched list
        // still shows the dialog, with a blank list section.
        String message = String.format("Votre compte dispose maintenant d'un accès aux services suivants :\n\n%s\nJe vais procéder à la configuration de vos nouveaux services.", newServices.toString());
        new AlertFragment()
                .withTitle("Nouveaux services disponibles")
                .withMessage(message)
                .withPositive(android.R.string.ok).withCancelable(true)
                .show(parent, dialogTag);
    }
}
