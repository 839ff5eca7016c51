/*
 * Collects the last personal details of a registration or profile completion (gender, name, birth
 * date, height and activity level) and passes them to an AuthentificationViewModel, whose view
 * data then drives how errors are shown. The chained with* calls store the view model in a field
 * and put the user, email and password in the arguments bundle; isUserCompletionMode reads that
 * bundle to prefill the name and relabel the button. Lifecycle order matters: onStart builds the
 * mandatoryFields list and the listeners that initErrorStateOnAllFields relies on, onResume
 * subscribes to the view data, and onPause drops every subscription. The birth date and activity
 * are chosen in dialogs that call back into onDatePicked and onPhysicalActivityButtonClick, which
 * keep the values in fields until submission.
 */
package com.zalronor.android.connection.registration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.DatePickerFragment;
import com.zalronor.android.common.ui.dialog.DatePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.PhysicalActivityPickerFragment;
import com.zalronor.android.common.ui.dialog.PhysicalActivityPickerFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.OTPChannelChooser;
import com.zalronor.android.m004_authentification.Alert;
import com.zalronor.android.m004_authentification.AuthentificationFields;
import com.zalronor.android.m004_authentification.AuthentificationViewData;
import com.zalronor.android.m004_authentification.AuthentificationViewModel;
import com.zalronor.android.m004_authentification.ErrorBlock;
import com.zalronor.android.m004_authentification.ErrorType;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Registration fragment asking the user for more personal data. The view provides 5 fields :
 * user name, birth date, gender, body height and physical activity.
 */
public class FinishAccountCreationFragment extends ViewBinderFragment implements View.OnClickListener, PhysicalActivityPickerFragmentListener, DatePickerFragmentListener {

    /**
     * Inline banner showing the title and message of an ErrorBlock; updateView and
     * initErrorStateOnAllFields hide it again.
     */
    @BindView(R.id.error_block)
    ErrorBlockView errorBlock;
    /**
     * Its first two children are marked selected together to flag a gender error, and
     * getCheckedGender maps the checked id to a UserGender.
     */
    @BindView(R.id.register_switch_gender)
    RadioGroup gender; // Will ask for male or female.
    @BindView(R.id.register_user_name_field)
    EditText userNameEdit;
    @BindView(R.id.register_birthdate_field)
    EditText birthDateEdit; // Will ask the user to fill the birth date field.
    @BindView(R.id.register_body_height)
    EditText bodyHeightEdit; // Will ask the user to fill the body height field.
    @BindView(R.id.register_physical_activity)
    EditText physicalActivityEdit; // Will ask the user to configure the body activity field.
    @BindView(R.id.create_account_button)
    Button createAccountButton;
    /**
     * Set from outside by FinishAccountCreationFragment_MembersInjector.injectOtpChannelChooser.
     */
    @Inject
    OTPChannelChooser otpChannelChooser;
    @BindString(R.string.wrong_username_alert_message)
    String errorOnUserNameMessage;
    @BindString(R.string.register_activity_error_invalid_birthdate)
    String errorInvalidBirthdateMessage;
    @BindString(R.string.register_activity_error_invalid_height)
    String errorInvalidHeightMessage;
    /**
     * Joda-Time pattern that onDatePicked uses to render birthDate as text in birthDateEdit.
     */
    @BindString(R.string.zalronor_birth_date_format)
    String birthDatePattern;
    /**
     * Null until a date is picked; sent as is to the view model and used to preselect the date
     * picker.
     */
    private LocalDate birthDate;
    /**
     * Subscriptions opened in onResume; onPause unsubscribes and clears all of them.
     */
    private List<Subscription> subscriptions;
    /**
     * Null until the activity picker is confirmed with OK.
     */
    private UserPhysicalActivity physicalActivity;
    /**
     * Built in onStart; initErrorStateOnAllFields iterates it, so that method needs onStart to
     * have run first.
     */
    private List<EditText> mandatoryFields;
    private AuthentificationViewModel viewModel;
    /**
     * Kept so that onStart can detach the previous watcher before it attaches a new one.
     */
    private TextWatcher textWatcher;

    /**
     * An empty bundle is set at construction so the with* methods can put values into it straight
     * away, because getArguments returns null when no bundle was ever set.
     */
    @Inject
    public FinishAccountCreationFragment() {
        this.subscriptions = Lists.newArrayList();

        setArguments(new Bundle());
    }

    /**
     * The view model is held only as a field, not in the arguments, so it is lost if the fragment
     * is recreated by the system; onResume then takes the one of the hosting ConnectionActivity.
     */
    public FinishAccountCreationFragment withViewModel(AuthentificationViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    /**
     * The user data stored under ZALRONOR_USER_DATA decides isUserCompletionMode and supplies the
     * prefilled name.
     */
    public FinishAccountCreationFragment withUser(UserData userData) {
        getArguments().putParcelable("ZALRONOR_USER_DATA", userData);
        return this;
    }

    /**
     * Email and password go into the arguments bundle, so unlike the view model they survive
     * recreation of the fragment.
     */
    public FinishAccountCreationFragment withEmail(String email) {
        getArguments().putString("ZALRONOR_EMAIL", email);
        return this;
    }

    public FinishAccountCreationFragment withPassword(String password) {
        getArguments().putString("ZALRONOR_PASSWORD", password);
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_finish_account_creation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In this mode we are editing an existing ZalronorUser and not creating a new profile
        if (isUserCompletionMode()) {
            final UserData userData = getArguments().getParcelable("ZALRONOR_USER_DATA");
            userNameEdit.setText(userData != null ? userData.getName() : null);
            // Only the label changes; the button still calls onCreateAccountClick in both modes.
            createAccountButton.setText(R.string.register_activity_complete_profile);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment the system restored after recreation got no view model through withViewModel.
        if (viewModel == null) {
            // The cast requires the host activity to be a ConnectionActivity.
            viewModel = ((ConnectionActivity) getActivity()).viewModel;
        }
        // The subscription is added on every resume, and unsubscribed and removed in onPause.
        subscriptions.add(viewModel.getViewData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateView));
    }

    /**
     * Data with an error unregisters the host's push receiver and then shows the error. Data
     * without one undoes everything displayError does: it unselects both gender buttons and the
     * four fields, and it hides the block and empties its description.
     */
    private void updateView(AuthentificationViewData viewData) {
        if (viewData.getError() != null) {
            ((ConnectionActivity) getActivity()).unregisterPushReceiver();
            displayError(viewData.getError());
        } else {
            gender.getChildAt(0).setSelected(false);
            gender.getChildAt(1).setSelected(false);
            userNameEdit.setSelected(false);
            birthDateEdit.setSelected(false);
            bodyHeightEdit.setSelected(false);
            physicalActivityEdit.setSelected(false);
            errorBlock.setVisibility(View.GONE);
            errorBlock.setDescriptionText(null);
        }
    }

    /**
     * An Alert opens a dialog with an OK button, tagged with the alert's tag and titled only when
     * it has a title. An ErrorBlock marks each listed field through its selected state, then fills
     * and shows the inline block. Any other ErrorType is ignored.
     */
    private void displayError(ErrorType errorType) {
        if (errorType instanceof Alert) {
            final Alert alert = (Alert) errorType;
            ZalronorDialogBuilder fragment = ZalronorDialogBuilder.of(FinishAccountCreationFragment.this)
                    .withTag(alert.getTag())
                    .withPositive(android.R.string.ok)
                    .withMessage(alert.getMessage());
            if (alert.getTitle() != null)
                fragment.withTitle(alert.getTitle());
            fragment.show();
        } else if (errorType instanceof ErrorBlock) {
            final ErrorBlock errorBlock = (ErrorBlock) errorType;
            // Both radio buttons are marked so that the whole gender choice shows as in error, not
            // just one option.
            if (errorBlock.getFields().contains(AuthentificationFields.GENDER)) {
                gender.getChildAt(0).setSelected(true);
                gender.getChildAt(1).setSelected(true);
            }
            if (errorBlock.getFields().contains(AuthentificationFields.NAME)) {
                userNameEdit.setSelected(true);
            }
            if (errorBlock.getFields().contains(AuthentificationFields.BIRTHDAY)) {
                birthDateEdit.setSelected(true);
            }
            if (errorBlock.getFields().contains(AuthentificationFields.HEIGHT)) {
                bodyHeightEdit.setSelected(true);
            }
            if (errorBlock.getFields().contains(AuthentificationFields.ACTIVITY_LEVEL)) {
                physicalActivityEdit.setSelected(true);
            }
            // The local errorBlock shadows the field, so this.errorBlock is needed to reach the
            // view.
            this.errorBlock.setTitleText(errorBlock.getTitle());
            this.errorBlock.setDescriptionText(errorBlock.getMessage());
            this.errorBlock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every start. Afterwards, editing the name or height, checking male or female,
     * picking a date or confirming an activity each clear all error marks through
     * initErrorStateOnAllFields.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        mandatoryFields = Lists.newArrayList(
                birthDateEdit,
                userNameEdit,
                physicalActivityEdit,
                bodyHeightEdit);

        // Clicks on the birth date and activity fields open pickers in onClick; clicks on the name
        // and height fields reach onClick but do nothing.
        for (final View view : mandatoryFields)
            view.setOnClickListener(this);

        // On a restart the old watcher is still attached to the same views, so it is removed
        // first; otherwise each restart would stack another callback on both fields.
        if (textWatcher != null) {
            userNameEdit.removeTextChangedListener(textWatcher);
            bodyHeightEdit.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initErrorStateOnAllFields();
            }
        };

        userNameEdit.addTextChangedListener(textWatcher);
        bodyHeightEdit.addTextChangedListener(textWatcher);

        // Only the male and female ids clear the errors; clearCheck reports -1, which falls
        // through and clears nothing.
        gender.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.male || checkedId == R.id.female)
                initErrorStateOnAllFields();
        });
    }

    @OnClick(R.id.create_account_button)
    public void onCreateAccountClick() {
        ZalronorUiUtils.hideKeyboard(getActivity());

        // Absent when neither button is checked, and then sent to the view model as null.
        final Optional<UserGender> gender = getCheckedGender();
        final String usr = userNameEdit.getText().toString();
        final String height = bodyHeightEdit.getText().toString();
        // Non-numeric or overflowing text, for example "abc" or "99999999999", is shown as an
        // invalid height, as the view model shows one; an empty field becomes null instead.
        final Integer intHeight;
        try {
            intHeight = StringUtils.isEmpty(height) ? null : Integer.parseInt(height);
        } catch (NumberFormatException e) {
            bodyHeightEdit.setSelected(true);
            errorBlock.setTitleText(R.string.input_error_block_default_title);
            errorBlock.setDescriptionText(errorInvalidHeightMessage);
            errorBlock.setVisibility(View.VISIBLE);
            // Returns without calling the view model, so nothing is submitted until the height
            // text parses or is empty.
            return;
        }

        // Other validation is left to the view model; missing values are sent as null.
        viewModel.collectPersonalInformation(gender.orNull(), usr, birthDate, intHeight, physicalActivity);
    }

    /**
     * Only the two picker fields react here, and the keyboard is hidden before their dialog opens.
     */
    @Override
    public void onClick(View view)
    {
        if (view == birthDateEdit) {
            ZalronorUiUtils.hideKeyboard(getActivity(), view);
            showDatePickerDialog();
        }
        else if (view == physicalActivityEdit)
        {
            ZalronorUiUtils.hideKeyboard(getActivity(), view);
            showUserPhysicalActivityPicker();
        }
    }

    /**
     * True when the user data given to withUser has a non-empty uuid, meaning an existing user; a
     * null or empty uuid means a new account. Because it reads the arguments bundle, it gives the
     * same answer after recreation.
     */
    public boolean isUserCompletionMode() {
        return StringUtils.isNotEmpty(((UserData) getArguments().getParcelable("ZALRONOR_USER_DATA")).getUuid());
    }

    /**
     * The current choice is preselected if one exists. This fragment is passed to show and
     * implements PhysicalActivityPickerFragmentListener, whose onPhysicalActivityButtonClick
     * receives the result.
     */
    private void showUserPhysicalActivityPicker() {
        final PhysicalActivityPickerFragment fragment = new PhysicalActivityPickerFragment()
                .withTitle(R.string.register_activity_physical_activity)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel);
        if (physicalActivity != null)
            fragment.withUserPhysicalActivity(physicalActivity);

        fragment.show(this, "fragment_choice_picker_name");
    }

    @Override
    public void onPhysicalActivityButtonClick(String fragmentName, int which, UserPhysicalActivity userPhysicalActivity) {
        // The choice is kept only when OK is pressed.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            initErrorStateOnAllFields();
            physicalActivity = userPhysicalActivity;
            // The formatted label contains HTML, hence Html.fromHtml; a null activity or one
            // outside the switch leaves the field empty.
            physicalActivityEdit.setText(Html.fromHtml(formatPhysicalActivityText(physicalActivity)));
        }
    }

    /**
     * The title comes from the field's hint. An existing birthDate is converted to the picker's
     * 0-based months: 1990-03-15 opens on year 1990, month 2, day 15.
     */
    public void showDatePickerDialog()
    {
        final DatePickerFragment fragment = new DatePickerFragment();
        fragment.withTitle(birthDateEdit.getHint().toString())
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel);
        if (this.birthDate != null) {
            fragment.withYear(this.birthDate.getYear())
                    .withMonthOfYear(this.birthDate.getMonthOfYear() - 1)
                    .withDayOfMonth(this.birthDate.getDayOfMonth());
        }

        fragment.show(this, "fragment_date_picker_name");
    }

    @Override
    public boolean onDatePicked(DatePickerFragment dialog, int year, int month, int day) {
        // Note that the month from the dialog date picker starts from 0 (january being 0) so we initialize
        // the local date with the month value incremented by one.
        this.birthDate = new LocalDate(year, month + 1, day);
        // The field shows text built with birthDatePattern, but it is the LocalDate in birthDate
        // that gets submitted.
        birthDateEdit.setText(this.birthDate.toString(birthDatePattern));
        initErrorStateOnAllFields();

        return true;
    }

    /**
     * Hides the block and unselects both gender buttons and the four mandatory fields. Unlike
     * updateView, it leaves the block's text in place.
     */
    private void initErrorStateOnAllFields() {
        errorBlock.setVisibility(View.GONE);
        gender.getChildAt(0).setSelected(false);
        gender.getChildAt(1).setSelected(false);
        for (final EditText editText : mandatoryFields)
            editText.setSelected(false);
    }

    /**
     * The male and female ids map to their gender; -1 (nothing checked) or any other id gives
     * absent.
     */
    private Optional<UserGender> getCheckedGender() {
        final int checkedId = gender.getCheckedRadioButtonId();

        switch (checkedId) {
            case R.id.male:
                return Optional.of(UserGender.MALE);
            case R.id.female:
                return Optional.of(UserGender.FEMALE);
            default:
                return Optional.absent();
        }
    }

    /**
     * Fills the format string with the title and description strings of the given level, for
     * example the sporty pair for SPORTY. For null, or a level with no case, both ids stay 0 and
     * the result is an empty string.
     */
    private String formatPhysicalActivityText(UserPhysicalActivity userActivity) {
        int title = 0;
        int desc = 0;

        if (userActivity != null) {
            switch (userActivity) {
                case SEDENTARY:
                    title = R.string.register_activity_physical_activity_sedentary;
                    desc = R.string.register_activity_physical_activity_sedentary_desc;
                    break;
                case ACTIVE:
                    title = R.string.register_activity_physical_activity_active;
                    desc = R.string.register_activity_physical_activity_active_desc;
                    break;
                case SPORTY:
                    title = R.string.register_activity_physical_activity_sporty;
                    desc = R.string.register_activity_physical_activity_sporty_desc;
                    break;
            }
        }

        return title != 0 && desc != 0 ? getString(R.string.register_activity_physical_activity_format, getString(title), getString(desc)) : "";
    }

    /**
     * After this, updateView no longer runs while paused, and clearing the list keeps it from
     * growing on each resume.
     */
    @Override
    public void onPause() {
        super.onPause();

        for (final Subscription subscription : subscriptions)
            subscription.unsubscribe();
        subscriptions.clear();
    }

}
