/*
 * Shows the signed-in user's account: profile rows, the services in their contract, who provides
 * those services, and whether the email address still needs confirming. The data is read from the
 * host ZalronorRoboFragmentActivity in initFragment, which onResume calls only while currentUser
 * is null; onActivityResult sets it back to null after an edit or a premium activation, so the
 * next resume reloads everything. Clicks start the edit, password-change or premium-activation
 * screens, and the request-email button runs an async task whose outcome is toasted and broadcast
 * as an HTTP status. A local broadcast receiver, alive from onResume to onPause, hides the email
 * warning when a confirmation push arrives.
 */
package com.zalronor.android.user_account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.linearlistview.LinearListView;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ContractServiceConstants;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.adapter.ProfileViewAdapter;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.connection.premium.PremiumActivationActivity;
import com.zalronor.android.home.fragments.EmailConfirmationServicesResult;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment to display current user information.
 */
public class UserAccountViewFragment extends ViewBinderFragment
        implements View.OnClickListener, LinearListView.OnItemClickListener {

    /**
     * Profile rows; a click is routed by the row's layout id in onItemClick, not by its position.
     */
    @BindView(R.id.user_account_information_list)
    LinearListView informationList;
    @BindView(R.id.user_account_information_edit)
    ImageView editImageView;
    @Inject
    DbUserTable userTable;
    @BindView(R.id.user_account_service_list)
    LinearListView serviceList;
    /**
     * Shown by serviceList in place of rows when getServiceItems finds no service in the user's
     * contract.
     */
    @BindView(R.id.user_account_service_empty)
    TextView noActivatedServiceText;
    @BindView(R.id.user_account_service_subscribe)
    Button serviceSubscribeButton;
    @BindView(R.id.user_account_email_warning_message)
    TextView emailWarningMessage;
    @BindView(R.id.user_account_request_email)
    Button requestEmailButton;
    /**
     * Hidden when the user has no contract type at all; otherwise shown with a provider name.
     */
    @BindView(R.id.user_account_service_provided_container)
    ViewGroup serviceProvidedContainer;
    @BindView(R.id.user_account_service_provided_by)
    TextView serviceProvidedByText;
    @Inject
    RequestEmailConfirmationAsyncTask.Factory requestEmailConfirmationFactory;
    @Inject
    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;
    @Inject
    DbConnectedObjectTable connectedObjectTable;
    /**
     * Null means the view must be rebuilt; onResume tests this field to decide whether to call
     * initFragment.
     */
    @Nullable
    private UserData currentUser;
    @Nullable
    private UserConnectionData currentUserConnection;
    /**
     * Non-null only between registerPushReceiver and unregisterPushReceiver, so a receiver is
     * attached only while the fragment is resumed.
     */
    @Nullable
    private BroadcastReceiver pushReceiver;

    /**
     * The injected fields are still null when this returns; UserAccountViewFragment_Factory fills
     * them right after calling it.
     */
    @Inject
    public UserAccountViewFragment() {
        // Instantiated by Dagger
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_account_view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself handles both list-item clicks and edit-icon clicks; onItemClick and
        // onClick tell the sources apart by comparing views.
        informationList.setOnItemClickListener(this);
        editImageView.setOnClickListener(this);
        requestEmailButton.setOnClickListener(requestEmailButton -> {
            // A new task is made on each click, using the secure token and user captured by the
            // last initFragment call.
            RequestEmailConfirmationAsyncTask task =
                    requestEmailConfirmationFactory.create(getActivity(),
                            currentUserConnection.getSecureToken(),
                            currentUser);
            // Success and bad format each get a fixed toast, bad format being shown as "already
            // confirmed"; every other outcome is mapped through getErrorMessage and logged with
            // its message code.
            task.setOnSuccess(result -> {
                if (result.isSuccess()) {
                    Toast.makeText(getActivity(), R.string.email_confirmation_toast_email_sent, Toast
                            .LENGTH_SHORT).show();
                } else if (result.isBadFormat()) {
                    Toast.makeText(getActivity(), R.string.email_confirmation_toast_already_confirmed, Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getErrorMessage(result), Toast.LENGTH_SHORT).show();
                    Qlog.e(this, result.getMessageCode() + " : " + getErrorMessage(result));
                }
                // Runs for every outcome, success included, so listeners of the HTTP status tool
                // see each reply code.
                zalronorApiHttpStatusTool.broadcastHttpStatus(result.getMessageCode());
                return null;
            });
            task.execute();
        });
        serviceSubscribeButton.setOnClickListener(this);
    }

    /**
     * Checks the result flags in a fixed order and the first true one wins; for example a result
     * flagged both technical and server error gives the network error text. Unknown error and the
     * final fallback both give the contact-support text.
     */
    private String getErrorMessage(EmailConfirmationServicesResult emailConfirmationServicesResult) {
        return emailConfirmationServicesResult.isTechnical() ? getContext().getString(R.string.network_error) :
                emailConfirmationServicesResult.isCodeInvalid() ?
                        getContext().getString(R.string.activation_code_invalid_error) :
                        emailConfirmationServicesResult.isServerError() ?
                                getContext().getString(R.string.unexpected_error) :
                                emailConfirmationServicesResult.isUnknownError() ?
                                        getContext().getString(R.string.contact_support_error) :
                                        emailConfirmationServicesResult.isUserUnknown() ?
                                                getContext().getString(R.string.unknown_user_error) :
                                                getContext().getString(R.string.contact_support_error);
    }

    /**
     * Fetch current user connection and update the view.
     * This method ensure that user connection is loaded before updating the view.
     */
    private void initFragment() {
        // Nothing is loaded or shown unless the host is a ZalronorRoboFragmentActivity.
        if (getActivity() instanceof ZalronorRoboFragmentActivity) {
            // Only a ZalronorRoboFragmentActivity host can supply the user, which is why the cast
            // follows the type check.
            ZalronorRoboFragmentActivity activity = (ZalronorRoboFragmentActivity) getActivity();
            // Must run before the two getters so they return the freshly loaded user and
            // connection rather than stale values.
            activity.loadCurrentUser();
            currentUser = activity.getCurrentUser();
            currentUserConnection = activity.getCurrentUserConnection();

            // Update account information items
            List<ProfileViewAdapter.ProfileItem> profileItems = getAccountItems();
            // A new adapter is built on every reload, so edited mail or name values replace the
            // old rows.
            ProfileViewAdapter adapter = new ProfileViewAdapter(getActivity(), profileItems);
            informationList.setAdapter(adapter);

            // The warning and the request button share one rule: both are visible only while the
            // email is unconfirmed.
            emailWarningMessage.setVisibility(currentUser.isEmailConfirmed() ? View.GONE : View.VISIBLE);
            requestEmailButton.setVisibility(currentUser.isEmailConfirmed() ? View.GONE : View.VISIBLE);

            // Update service items
            List<Pair<String, Boolean>> serviceItems = getServiceItems();
            // Every pair built by getServiceItems carries true, so each row here shows the active
            // label and green color.
            serviceList.setAdapter(new ServiceListAdapter(getActivity(), serviceItems));
            serviceList.setEmptyView(noActivatedServiceText);

            // Builds one provider label from the contract types: types absent from PROVIDER_NAME
            // are skipped, the first mapped one sets the name, and each further one folds into the
            // multiple-providers format. With mapped types A, B and C the label is
            // format(format(A, B), C).
            String[] contractTypes = currentUser.getSplitContractType();
            String providerName = null;
            for (String contractType : contractTypes) {
                // Update service provided by section
                if (ContractServiceConstants.PROVIDER_NAME.containsKey(contractType)) {
                    String nameOfProvider = getString(ContractServiceConstants.PROVIDER_NAME.get(contractType));
                    if (providerName == null) {
                        providerName = nameOfProvider;
                    } else {
                        providerName = getString(R.string.user_account_service_multiple_providers, providerName,
                                nameOfProvider);
                    }
                }
            }
            // With no contract types, the section is hidden. If there are types but none of them
            // maps to a provider, Zalronor is shown as the provider.
            if (contractTypes.length == 0) {
                // Clearing the text drops any provider name left from an earlier reload.
                serviceProvidedByText.setText(null);
                serviceProvidedContainer.setVisibility(View.GONE);
            } else if (providerName != null) {
                // A provider has been found
                serviceProvidedByText.setText(providerName);
                serviceProvidedContainer.setVisibility(View.VISIBLE);
            } else {
                // fall back to zalronor as the default provider
                serviceProvidedByText.setText(R.string.contract_service_provider_zalronor);
                serviceProvidedContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns three rows in this order: mail, name, then password; only the password row uses the
     * change-password layout, which onItemClick checks to pick the screen to open.
     */
    private List<ProfileViewAdapter.ProfileItem> getAccountItems() {
        List<ProfileViewAdapter.ProfileItem> profileItems = Lists.newArrayList();
        profileItems.add(new ProfileViewAdapter.ProfileItem(getString(R.string.login_activity_mail), currentUser
                .getMail()));
        profileItems.add(new ProfileViewAdapter.ProfileItem(getString(R.string.register_activity_name), currentUser
                .getName()));
        profileItems.add(new ProfileViewAdapter.ProfileItem(getString(R.string.login_activity_password),
                getString(R.string.user_account_password_change),
                R.layout.adapter_change_password_profile_view_item));
        return profileItems;
    }

    /**
     * Walks SERVICE_NAME in that map's iteration order and keeps only the services whose id the
     * user's contract includes; an empty result lets the empty view appear.
     */
    private List<Pair<String, Boolean>> getServiceItems() {
        List<Pair<String, Boolean>> serviceItems = Lists.newArrayList();
        for (Map.Entry<BusinessServiceId, Integer> entry : ContractServiceConstants.SERVICE_NAME.entrySet()) {
            if (currentUser.hasContractServiceType(entry.getKey().id)) {
                serviceItems.add(Pair.create(getString(entry.getValue()), true));
            }
        }
        return serviceItems;
    }

    @Override
    public void onClick(View view) {
        // Compares the clicked view by identity with the bound views; clicks from any other view
        // are ignored.
        if (view == editImageView) {
            startUserAccountEdition();
        } else if (view == serviceSubscribeButton) {
            startServiceActivation();
        }
    }

    private void startUserAccountEdition() {
        Intent intent = new Intent(getActivity(),
                UserAccountEditionActivity.class);
        // The request code is checked in onActivityResult to refresh the menu and reload the form.
        startActivityForResult(intent, Constants.REQUEST_USER_ACCOUNT_EDITION);
    }

    private void startChangePassword() {
        Intent intent = new Intent(getActivity(),
                ChangePasswordActivity.class);
        // No branch in onActivityResult checks this code, so returning from the password change
        // reloads nothing.
        startActivityForResult(intent, Constants.REQUEST_CHANGE_PASSWORD);
    }

    /**
     * Request code 900 is matched in onActivityResult, where RESULT_OK or 902 triggers a reload.
     */
    private void startServiceActivation() {
        Intent intent = new Intent(getActivity(),
                PremiumActivationActivity.class);
        startActivityForResult(intent, 900);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and removed on every pause, so a fresh receiver is attached
        // each time the fragment comes back.
        registerPushReceiver();
        // currentUser is null on first display or after a result requiring a refresh
        if (currentUser == null) {
            initFragment();
        }
    }

    @Override
    public void onPause() {
        // Unregistering first stops broadcasts from reaching the views while the fragment is
        // pausing.
        unregisterPushReceiver();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful edit counts; a cancelled edit keeps the current data and no reload
        // happens on resume.
        if (requestCode == Constants.REQUEST_USER_ACCOUNT_EDITION &&
                resultCode == Activity.RESULT_OK) {
            final FragmentActivity activity = getActivity();
            // The menu refresh needs UserAccountViewActivity specifically; under any other host
            // only the data reset below applies.
            if (activity instanceof UserAccountViewActivity) {
                ((UserAccountViewActivity) activity).refreshMenu();
            }
            // The account may have been edited, so the form is reloaded on resume
            currentUser = null;
            currentUserConnection = null;
        } else if (requestCode == 900 &&
                (resultCode == Activity.RESULT_OK || resultCode == 902)) {
            // Called when user has done something on the premium activation activity
            currentUser = null;
            currentUserConnection = null;
        }
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // Any row other than the password row opens the edit screen, so tapping the mail or name
        // row both lead to UserAccountEditionActivity.
        if (parent == informationList) {
            ListAdapter listAdapter = informationList.getAdapter();
            // The cast relies on initFragment having set a ProfileViewAdapter of ProfileItem rows
            // on this list.
            ProfileViewAdapter.ProfileItem item = (ProfileViewAdapter.ProfileItem) listAdapter.getItem(position);
            if (item.getLayoutId() == R.layout.adapter_change_password_profile_view_item) {
                startChangePassword();
            } else {
                startUserAccountEdition();
            }
        }
    }

    private void registerPushReceiver() {
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(getActivity());
        // Only local broadcasts carrying both ACTION_SEND and this category reach the receiver.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SEND);
        intentFilter.addCategory("ZALRONOR_CAT_EMAIL_CONFIRMED_PUSH");

        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Qlog.i(UserAccountViewFragment.this, "Received local broadcast");
                if (UserAccountViewFragment.this != null && UserAccountViewFragment.this.getActivity() !=
                        null) {
                    // Boolean.valueOf is true only for the text "true" in any letter case; a
                    // missing extra reads as null and gives false, which shows the failure toast.
                    boolean confirmed = Boolean.valueOf(intent.getStringExtra("confirmedEmail"));
                    if (confirmed) {
                        UserAccountViewFragment.this.emailWarningMessage.setVisibility(View.GONE);
                        UserAccountViewFragment.this.requestEmailButton.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(UserAccountViewFragment.this.getActivity(),
                                R.string.email_confirmation_failure_message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        };

        localBroadcastManager.registerReceiver(pushReceiver, intentFilter);
    }

    /**
     * The null check lets onPause run when nothing is registered, and resetting the field keeps a
     * second call from unregistering twice.
     */
    private void unregisterPushReceiver() {
        if (pushReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pushReceiver);
            pushReceiver = null;
        }
    }

    /**
     * Adapter used to handle a List of Pair<String, Boolean> objects to display a list of services for a list view.
     */
    private static class ServiceListAdapter extends ArrayAdapter<Pair<String, Boolean>> {

        /**
         * Fetched once in the constructor so getView does not look up the service for every row.
         */
        private final LayoutInflater layoutInflater;

        public ServiceListAdapter(Context context, List<Pair<String, Boolean>> objects) {
            // Resource id 0 because getView inflates its own row layout instead of using the
            // superclass's default view.
            super(context, 0, objects);
            this.layoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled row is reused as is; its name, label and color are all rewritten below,
            // so no stale values remain.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.adapter_service_view_item, parent, false);
            }

            TextView nameTextView = (TextView) convertView.findViewById(R.id.service_item_name);
            TextView valueTextView = (TextView) convertView.findViewById(R.id.service_item_value);

            Pair<String, Boolean> pair = getItem(position);
            nameTextView.setText(pair.first);
            int value;
            int color;
            // The Boolean picks a label and color together: true gives the active text in green,
            // false the inactive text in red.
            if (pair.second) {
                value = R.string.user_account_service_active;
                color = R.color.Zalronor_medium_sea_green;
            } else {
                value = R.string.user_account_service_inactive;
                color = R.color.Zalronor_red;
            }
            valueTextView.setText(value);
            valueTextView.setTextColor(getContext().getResources().getColor(color));
            return convertView;
        }
    }
}
