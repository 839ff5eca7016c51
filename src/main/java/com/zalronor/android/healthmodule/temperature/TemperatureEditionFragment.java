/*
 * Lets the user create, edit or delete one temperature measurement with its date and a set of
 * symptoms, and can fill the value from a paired Bluetooth thermometer while the fragment is
 * resumed. A caller sets it up with creation or modification, which store the measurement, or
 * null, in the arguments bundle. onViewCreated reads that bundle back, builds the symptom
 * checklist and fills the row and header. Save and delete both go through applyDBOperation, which
 * hands the data to a SaveSymptomaticDataToDB task and, on success, publishes it and notifies the
 * attached MeasureListener. currentDateTime is kept in UTC and converted to the default zone only
 * for display in the picker.
 */
package com.zalronor.android.healthmodule.temperature;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.linearlistview.LinearListView;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.snomed.TemperatureConstants;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragment;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.MultipleChoicePickerFragment;
import com.zalronor.android.common.ui.dialog.MultipleChoicePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorBlurDialogFragment;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowListener;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.m002_data_sources.ble.BleDevicePref;
import com.zalronor.android.m002_data_sources.ble.BleUtils;
import com.zalronor.android.m002_data_sources.ble.TemperatureMeasurement;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.measure_portal.measure_data.MeasureDataValidator;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Acts as the listener for its own buttons, the temperature row, and every dialog it opens. Dialog
 * results come back to the fragment and are told apart by tag strings such as
 * CONFIRM_DELETE_ALERT_FRAGMENT, so a tag passed to show must match the one checked in
 * onAlertButtonClick.
 */
public class TemperatureEditionFragment extends ViewBinderFragment implements View.OnClickListener, AlertFragmentListener,
        DateTimePickerFragmentListener, EditionRowListener, MultipleChoicePickerFragmentListener {

    /**
     * Key for the measurement being edited in the arguments bundle; a null value under this key
     * marks creation mode.
     */
    private final String TEMPERATURE_BUNDLE_ID = "ZALRONOR_TEMPERATURE";
    /**
     * Key for the optional lower date bound, read back at the end of onViewCreated.
     */
    private final String ASSOCIATED_TASK_DATE_BUNDLE_ID = "ZALRONOR_ASSOCIATED_TASK_DATE";

    /**
     * Builds the background task that performs the INSERT, UPDATE or DELETE in applyDBOperation.
     */
    @Inject
    SaveSymptomaticDataToDB.Factory saveSymptomaticFactory;
    @Inject
    DbSymptomaticDataTable temperatureTable;
    @Inject
    RxBleClient rxBleClient;
    /**
     * Each successfully inserted or updated measurement is pushed here; deletions are not.
     */
    @Inject
    PublishSubject<TemperatureData> incomingTemperatureDatas;

    /**
     * Parsing uses the same pattern as the display format, so a value written by
     * setTemperatureValue can be read back by getInputTemperature.
     */
    private static final String ONE_DIGIT_PATTERN = NumberFormats.ONE_DIGIT_OPT_FORMAT.toPattern();
    @BindView(R.id.edition_header)
    EditionHeaderView headerView;
    @BindView(R.id.temperature_edition_save)
    Button buttonSave;
    @BindView(R.id.temperature_edition_delete)
    Button buttonDelete;
    @BindView(R.id.temperature_row)
    EditionRowView temperatureRow;
    @BindView(R.id.error_block)
    ErrorBlockView errorBlock;
    @BindView(R.id.symptoms_add_button)
    TextView symptomsAdd;
    @BindView(R.id.symptoms_edit_button)
    ImageButton symptomsEdit;
    @BindView(R.id.symptoms_remove_button)
    TextView symptomsRemove;
    @BindView(R.id.symptoms_list)
    LinearListView symptomsList;
    @BindView(R.id.symptoms_block)
    LinearLayout symptomsBlock;
    @BindString(R.string.activity_edition_action_update)
    String measureUpdateText;
    @BindString(R.string.activity_edition_action_add)
    String measureAddText;
    @BindString(R.string.activity_edition_action_delete)
    String measureDeleteText;
    @BindString(R.string.diabetes_edition_modify)
    String modifyHeadline;
    @BindString(R.string.diabetes_edition_create)
    String createHeadline;
    @BindString(R.string.temperature_no_value_message)
    String temperatureNoValueError;
    @BindString(R.string.temperature_out_of_range_message)
    String temperatureOutOfRangeError;
    @BindString(R.string.measure_date_invalid_error)
    String measureDateInvalidMessage;
    @BindString(R.string.measure_delete_message)
    String measureDeleteMessage;
    @BindString(R.string.measure_info_text)
    String measureInformationText;
    @BindString(android.R.string.yes)
    String yesText;
    @BindString(android.R.string.no)
    String noText;
    @BindString(android.R.string.ok)
    String okText;
    /**
     * Measurement being edited, or null in creation mode; applyDBOperation replaces it with the
     * saved value after each successful operation.
     */
    private TemperatureData temperatureData;
    private UserData currentUser;
    /**
     * Measurement instant, always stored in UTC; set from the stored measurement, the current
     * time, a BLE timestamp, or the date picker.
     */
    private DateTime currentDateTime;
    /**
     * Optional lower bound for the measurement date; when non-null, the picker and
     * onDateTimeChanged both reject earlier dates.
     */
    private DateTime associatedTaskCreationDate;
    /**
     * Parallel to temperatureSymptoms and symptomTitles by index: entry i is true when symptom i
     * is selected.
     */
    private boolean[] currentSymptomChecked;
    private String[] symptomTitles;
    private List<SnomedRes> temperatureSymptoms;
    private MeasureListener listener;
    /**
     * The three BLE subscriptions are nested, connection outermost and indication data innermost;
     * onPause releases all three.
     */
    private Subscription temperatureIndicationSubscription;
    private Subscription indicationSetupSubscription;
    private Subscription bleConnectionSubscription;

    /**
     * An empty arguments bundle is created here so that creation and modification can write to
     * getArguments() before the fragment is attached.
     */
    @Inject
    public TemperatureEditionFragment() {
        setArguments(new Bundle());
    }

    /**
     * Keeps the measurement in the arguments bundle as well as in the field, so onViewCreated can
     * restore it after the fragment is recreated; the user set here is replaced in onCreate by the
     * activity's current user.
     */
    public TemperatureEditionFragment modification(UserData user, TemperatureData temperatureData) {
        this.temperatureData = temperatureData;
        this.currentUser = user;
        getArguments().putParcelable(TEMPERATURE_BUNDLE_ID, temperatureData);
        return this;
    }

    public TemperatureEditionFragment creation(UserData user) {
        return creation(user, null);
    }

    /**
     * Clears any measurement left in the arguments so onViewCreated enters creation mode. A null
     * task date means the picker has no lower bound.
     */
    public TemperatureEditionFragment creation(UserData user, DateTime associatedTaskCreationDate) {
        this.temperatureData = null;
        this.currentUser = user;
        getArguments().putParcelable(TEMPERATURE_BUNDLE_ID, null);
        getArguments().putSerializable(ASSOCIATED_TASK_DATE_BUNDLE_ID, associatedTaskCreationDate);
        return this;
    }

    public TemperatureData getTemperatureData() {
        return temperatureData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host activity to be a ZalronorRoboFragmentActivity; any other host makes
        // this cast throw.
        currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Four characters fit a value such as "37.5"; a three-digit value with a decimal, such as
        // "100.4", cannot be typed.
        this.temperatureRow.setEntryMaxLength(4);
        this.temperatureRow.setEntryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TextView extraInfoText = this.temperatureRow.getExtraInfoText();
        extraInfoText.setVisibility(View.VISIBLE);
        this.temperatureRow.setListener(this);

        headerView.setOnDateTimeClickListener(this);

        buttonDelete.setOnClickListener(this);
        buttonSave.setOnClickListener(this);

        symptomsEdit.setOnClickListener(this);
        symptomsAdd.setOnClickListener(this);
        symptomsRemove.setOnClickListener(this);

        // The field is re-read from the arguments here, so the bundle decides between edit and
        // create, whatever value the field held before.
        this.temperatureData = getArguments().getParcelable(TEMPERATURE_BUNDLE_ID);
        this.temperatureSymptoms = TemperatureConstants.getSortedTemperatureSymptoms(getActivity());
        this.currentSymptomChecked = new boolean[this.temperatureSymptoms.size()];
        // In edit mode each checkbox starts from the stored measurement. For example, if the
        // symptom at index 2 is present in it, currentSymptomChecked[2] starts as true.
        if (this.temperatureData != null) {
            for (int symptomIndex = 0, lastsymptomIndex = this.currentSymptomChecked.length; symptomIndex < lastsymptomIndex; symptomIndex++) {
                this.currentSymptomChecked[symptomIndex] = this.temperatureData.hasSymptom(this.temperatureSymptoms.get(symptomIndex).getSnomed());
            }
        } else {
            Arrays.fill(this.currentSymptomChecked, Boolean.FALSE);
        }

        // Titles are built in the same sorted order as temperatureSymptoms so that index i refers
        // to the same symptom in both arrays.
        List<String> symptomTitles = Lists.transform(this.temperatureSymptoms, new Function<SnomedRes, String>() {
            @Override
            public String apply(SnomedRes input) {
                return StringUtils.capitalize(getString(input.getTitleResId()));
            }
        });
        this.symptomTitles = new String[symptomTitles.size()];
        symptomTitles.toArray(this.symptomTitles);

        // Must run after currentSymptomChecked and symptomTitles are built, because
        // initSymptomList reads both.
        initializeTemperatureValues();
        setViewCreationMode(this.temperatureData == null);
        initSymptomList();

        // Read last, after the views are filled; it is only used later by the picker and
        // onDateTimeChanged.
        associatedTaskCreationDate = (DateTime) getArguments().getSerializable(ASSOCIATED_TASK_DATE_BUNDLE_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Bluetooth connection is rebuilt on every resume, because onPause drops all three
        // subscriptions.
        initBleThermometer();
    }

    /**
     * Only acts when a thermometer is saved in user preferences. When Bluetooth is off it only
     * shows a toast. When the client is READY it connects, sets up temperature indications, and
     * then subscribes to the stream of raw indication packets. Client states other than these two
     * do nothing. Each stage observes on the main thread, so its callbacks can touch views and
     * show toasts.
     */
    private void initBleThermometer() {
        BleDevicePref bleThermometer = UserPreferences.getBleThermometer(getActivity());
        if (bleThermometer != null) {
            RxBleClient.State rxBleClientState = rxBleClient.getState();
            if (rxBleClientState == RxBleClient.State.BLUETOOTH_NOT_ENABLED) {
                Toast.makeText(
                        getActivity(),
                        getString(R.string.connected_object_bluetooth_thermometer_bluetooth_disabled, bleThermometer.getName()),
                        Toast.LENGTH_LONG
                ).show();
            }

            if (rxBleClientState == RxBleClient.State.READY) {
                Toast.makeText(
                        getActivity(),
                        getString(R.string.connected_object_bluetooth_thermometer_waiting, bleThermometer.getName()),
                        Toast.LENGTH_LONG
                ).show();
                // Every nested stage stores its Subscription in a field so that onPause can cancel
                // it, whatever stage the connection has reached.
                bleConnectionSubscription = BleUtils.establishConnection(this.rxBleClient.getBleDevice(bleThermometer.getMacAddress()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Action1<RxBleConnection>() {
                                    @Override
                                    public void call(RxBleConnection rxBleConnection) {
                                        indicationSetupSubscription = BleUtils.setupTemperatureIndication(rxBleConnection)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<Observable<byte[]>>() {
                                                    @Override
                                                    public void call(Observable<byte[]> temperatureIndicationObservable) {
                                                        temperatureIndicationSubscription = temperatureIndicationObservable
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(
                                                                        new Action1<byte[]>() {
                                                                            @Override
                                                                            public void call(byte[] bytes) {
                                                                                // Packets that parse to null are ignored without an
                                                                                // error. A parsed value overwrites whatever the user
                                                                                // has typed in the row.
                                                                                TemperatureMeasurement temperatureMeasurement = TemperatureMeasurement.parse(bytes);
                                                                                if (temperatureMeasurement != null) {
                                                                                    Qlog.d(TemperatureEditionFragment.this, "received temperature: " + temperatureMeasurement.getValue());
                                                                                    setTemperatureValue(temperatureMeasurement.getValueInCelsius());
                                                                                    if (temperatureMeasurement.getTimestamp().isPresent()) {
                                                                                        // The device timestamp is converted using the
                                                                                        // default zone and then moved to UTC, which keeps
                                                                                        // the UTC rule for currentDateTime. Without a
                                                                                        // timestamp, the date already in the header is kept.
                                                                                        currentDateTime = temperatureMeasurement.getTimestamp().get().toDateTime(DateTimeZone.getDefault())
                                                                                                .withZone(DateTimeZone.UTC);
                                                                                        headerView.setDateTime(currentDateTime);
                                                                                    }
                                                                                }
                                                                            }
                                                                        },
                                                                        new Action1<Throwable>() {
                                                                            @Override
                                                                            public void call(Throwable throwable) {
                                                                                Qlog.e(TemperatureEditionFragment.this, "BLE data receive error", throwable);
                                                                                Toast.makeText(
                                                                                        getActivity(),
                                                                                        R.string.connected_object_bluetooth_transferring_error,
                                                                                        Toast.LENGTH_LONG
                                                                                ).show();
                                                                            }
                                                                        }
                                                                );
                                                    }
                                                }, new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                        Qlog.e(TemperatureEditionFragment.this, "BLE indication error", throwable);
                                                        Toast.makeText(
                                                                getActivity(),
                                                                R.string.connected_object_bluetooth_connecting_error,
                                                                Toast.LENGTH_LONG
                                                        ).show();
                                                    }
                                                });
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Qlog.e(TemperatureEditionFragment.this, "BLE connection error", throwable);
                                        Toast.makeText(
                                                getActivity(),
                                                R.string.connected_object_bluetooth_connecting_error,
                                                Toast.LENGTH_LONG
                                        ).show();
                                    }
                                }
                        );
            }
        }
    }


    /**
     * Unsubscribes from the innermost stage to the outermost, and nulls each field so a later
     * onResume starts clean and nothing is released twice.
     */
    @Override
    public void onPause() {
        if (this.temperatureIndicationSubscription != null) {
            this.temperatureIndicationSubscription.unsubscribe();
            this.temperatureIndicationSubscription = null;
        }
        if (this.indicationSetupSubscription != null) {
            this.indicationSetupSubscription.unsubscribe();
            this.indicationSetupSubscription = null;
        }
        if (this.bleConnectionSubscription != null) {
            this.bleConnectionSubscription.unsubscribe();
            this.bleConnectionSubscription = null;
        }
        super.onPause();
    }

    /**
     * The host activity must implement MeasureListener, otherwise attaching fails with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (MeasureListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a save finishing after detach does not call back into a detached
        // activity; applyDBOperation checks for this null.
        this.listener = null;
    }

    /**
     * Creation mode hides Delete and labels Save as add; edit mode shows both buttons with update
     * and delete labels. The headline changes to match.
     */
    private void setViewCreationMode(boolean isCreationMode) {
        if (isCreationMode) {
            buttonDelete.setVisibility(View.GONE);
            buttonSave.setVisibility(View.VISIBLE);
            buttonSave.setText(measureAddText);
            headerView.setHeadlineText(createHeadline);
        } else {
            buttonSave.setText(measureUpdateText);
            buttonSave.setVisibility(View.VISIBLE);
            buttonDelete.setText(measureDeleteText);
            buttonDelete.setVisibility(View.VISIBLE);
            headerView.setHeadlineText(modifyHeadline);
        }
        buttonDelete.setOnClickListener(this);
        buttonSave.setOnClickListener(this);
    }

    /**
     * The argument is true when at least one symptom is selected: the symptom block and the remove
     * link are shown and the add link is hidden. False reverses all three.
     */
    private void setViewSymptomsMode(boolean isCreationMode) {
        if (isCreationMode) {
            symptomsBlock.setVisibility(View.VISIBLE);
            symptomsAdd.setVisibility(View.GONE);
            symptomsRemove.setVisibility(View.VISIBLE);
        } else {
            symptomsBlock.setVisibility(View.GONE);
            symptomsAdd.setVisibility(View.VISIBLE);
            symptomsRemove.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_measure, menu);
        // The info item is made visible here because the shared measure menu may define it hidden.
        menu.findItem(R.id.measure_action_info).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.measure_action_info) {
            showMeasureInfo();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showMeasureInfo() {
        ZalronorBlurDialogFragment fragment = ZalronorBlurDialogFragment.newInstance(measureInformationText, R.layout.dialog_temperature_info);
        fragment.show(getActivity().getSupportFragmentManager(), "DEFAULT_ALERT");
    }

    /**
     * Formats with the one-optional-digit format, so 37.56 appears with one decimal, rounded by
     * that format.
     */
    private void setTemperatureValue(double value) {
        this.temperatureRow.setEntryText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(value));
    }

    /**
     * Absent only when the row is empty. Any non-empty text yields a value, because parsing falls
     * back to a default instead of failing.
     */
    private Optional<Double> getInputTemperature() {
        Optional<Double> result = Optional.absent();
        String temperatureText = this.temperatureRow.getEntryText().toString();
        if (!TextUtils.isEmpty(temperatureText)) {
            double temperature = ZalronorMathTools.parseDoubleAsLocalOrDefault(temperatureText, ONE_DIGIT_PATTERN);
            result = Optional.of(temperature);
        }
        return result;
    }

    /**
     * Creation starts at the current time in UTC with an empty value; edit mode shows the stored
     * date and the stored Celsius value.
     */
    private void initializeTemperatureValues() {
        if (temperatureData == null) {
            this.currentDateTime = DateTime.now(DateTimeZone.UTC);
        } else {
            this.currentDateTime = this.temperatureData.getDate();
            setTemperatureValue(this.temperatureData.getCelsiusTemperature());
        }

        this.headerView.setDateTime(this.currentDateTime);
    }

    /**
     * Three outcomes: an empty row shows the no-value error; a value that TemperatureData.isValid
     * rejects shows the out-of-range error; otherwise the record is written. INSERT or UPDATE is
     * chosen by whether the record is already persisted.
     */
    private void save() {
        Optional<Double> optTemperature = getInputTemperature();
        if (optTemperature.isPresent()) {
            TemperatureData temperatureData = updateTemperature(optTemperature.get(), currentDateTime, currentSymptomChecked);
            if (temperatureData.isValid()) {
                applyDBOperation(temperatureData.alreadyPersisted() ? SaveSymptomaticDataToDB.Operation.UPDATE : SaveSymptomaticDataToDB.Operation.INSERT, temperatureData);
            } else {
                this.temperatureRow.highlightError();
                displayErrorText(temperatureOutOfRangeError);
            }
        } else {
            showTemperatureNoValueError();
        }
    }


    /**
     * Turns the checked flags into SNOMED codes in sorted symptom order. For example, flags [true,
     * false, true] give the codes of symptoms 0 and 2.
     */
    private TemperatureData updateTemperature(double temperature, DateTime dateTime, boolean[] symptomsChecked) {
        List<String> symptoms = Lists.newArrayList();
        for (int symptomIndex = 0, lastsymptomIndex = symptomsChecked.length; symptomIndex < lastsymptomIndex; symptomIndex++) {
            if (symptomsChecked[symptomIndex]) {
                symptoms.add(this.temperatureSymptoms.get(symptomIndex).getSnomed());
            }
        }
        // A new record has no id or uuid. An existing record keeps both, so the database task can
        // update the same row. The two constructors take date and temperature in opposite orders.
        if (this.temperatureData == null) {
            return new TemperatureData("F-03000", temperature, dateTime, symptoms);
        } else {
            return new TemperatureData(this.temperatureData.getId(), this.temperatureData.getUuid(), "F-03000",
                    dateTime, temperature, symptoms);
        }
    }

    /**
     * Runs the database task asynchronously; the outcome arrives through the success and exception
     * callbacks registered before execute.
     */
    private void applyDBOperation(final SaveSymptomaticDataToDB.Operation operation, final TemperatureData temperature) {
        SaveSymptomaticDataToDB saveTemperature = saveSymptomaticFactory.create(getActivity(), operation, "TEMPERATURE", temperature);
        saveTemperature.setOnSuccess(aVoid -> {
            // Success can arrive after the fragment has left its activity, so the toast is shown
            // only while an activity is attached.
            Activity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, operation.getSuccessMessage(activity), Toast.LENGTH_LONG).show();
            }
            // After a successful insert, later saves see alreadyPersisted on this object and take
            // the UPDATE path.
            temperatureData = temperature;
            if (operation != SaveSymptomaticDataToDB.Operation.DELETE) {
                // Push the new value
                incomingTemperatureDatas.onNext(temperature);
            }
            // Called only on success; listener is null after onDetach, so a save finishing after
            // detach skips the notification.
            if (listener != null) {
                listener.onDataSaved();
            }
            return null;
        });
        // Failures only show a toast; temperatureData, the subject and the listener are left
        // untouched.
        saveTemperature.setOnException(e -> {
            Toast.makeText(getActivity(), operation.getErrorMessage(getActivity()), Toast.LENGTH_LONG).show();
            return null;
        });
        saveTemperature.execute();
    }

    private void showTemperatureNoValueError() {
        this.temperatureRow.highlightError();
        displayErrorText(temperatureNoValueError);
    }

    /**
     * Shown when MeasureDataValidator rejects a picked date against the user's birthday.
     */
    private void showDateInvalidAlert() {
        AlertFragment alertFragment = new AlertFragment();
        alertFragment.withMessage(measureDateInvalidMessage);
        alertFragment.withCancelable(true)
                .withPositive(okText);
        alertFragment.show(this, "DEFAULT_ALERT");
    }

    /**
     * Deletion runs only from onAlertButtonClick after the positive button, matched through the
     * CONFIRM_DELETE_ALERT_FRAGMENT tag.
     */
    private void confirmDeletion() {
        AlertFragment confirmFragment = new AlertFragment();
        confirmFragment.withTitle(R.string.dialog_title_confirmation)
                .withMessage(measureDeleteMessage)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
    }

    /**
     * Passing null hides the block and clears its text; any other string shows it.
     */
    private void displayErrorText(String errorText) {
        this.errorBlock.setVisibility(errorText == null ? View.GONE : View.VISIBLE);
        this.errorBlock.setDescriptionText(errorText);
    }

    @Override
    public void onClick(View v) {
        // The header's date button is tested first, because it is a view inside the header and not
        // one of this fragment's fields.
        if (headerView.isDateTimeButton(v)) {
            showDateTimePickerDialog();
        } else if (v == buttonDelete) {
            confirmDeletion();
        } else if (v == buttonSave) {
            save();
        } else if (v == symptomsAdd || v == symptomsEdit) {
            editSymptoms();
        } else if (v == symptomsRemove) {
            removeSymptoms();
        }
    }

    /**
     * Converts the UTC instant to the default zone so the user sees local values. The month is
     * passed as 0 to 11: May (5) becomes 4.
     */
    private void showDateTimePickerDialog() {
        DateTime dateTime = this.currentDateTime.withZone(DateTimeZone.getDefault());
        final DateTimePickerFragment fragment = new DateTimePickerFragment();
        fragment.withTitle(R.string.edition_weight_date_time_txt)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .withYear(dateTime.getYear())
                .withMonthOfYear(dateTime.getMonthOfYear() - 1)
                .withDayOfMonth(dateTime.getDayOfMonth())
                .withHourOfDay(dateTime.getHourOfDay())
                .withMinute(dateTime.getMinuteOfHour())
                .withMinimumDate(associatedTaskCreationDate)
                .show(this, "fragment_date_time_picker_name");
    }


    /**
     * Reverses the picker conversion: the 0-based month is raised by one (4 becomes 5), seconds
     * and milliseconds are zeroed, and the result returns to UTC. Returns false to reject the date
     * and true after accepting it.
     */
    @Override
    public boolean onDateTimeChanged(DateTimePickerFragment dateTimePickerFragment, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        DateTime inputDate = this.currentDateTime
                .withZone(DateTimeZone.getDefault())
                .withDate(year, monthOfYear + 1, dayOfMonth)
                .withTime(hourOfDay, minute, 0, 0)
                .withZone(DateTimeZone.UTC);
        // The birthday is given the current local time of day so it can be compared as a DateTime;
        // when it is null, null is passed to the validator.
        DateTime birthday = currentUser.getBirthday() != null ? currentUser.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault())) : null;
        // The task-creation bound is checked before the general date rules, so a date earlier than
        // the task shows its own message.
        if (associatedTaskCreationDate != null && inputDate.isBefore(associatedTaskCreationDate)) {
            AlertFragment alertFragment = new AlertFragment();
            alertFragment.withMessage(getString(R.string.invalid_date_is_before_task_creation_date))
                    .withCancelable(true)
                    .withPositive(okText);
            alertFragment.show(this, "CHECK_DATE_ALERT_FRAGMENT");
            return false;
        }
        if (!MeasureDataValidator.isDateValid(inputDate, birthday)) {
            showDateInvalidAlert();
            return false;
        }
        // Only accepted dates reach the field and the header; rejected ones leave the earlier date
        // in place.
        this.currentDateTime = inputDate;
        this.headerView.setDateTime(inputDate);
        Qlog.i(this, inputDate.toString());
        return true;
    }

    /**
     * Negative or dismissed results do nothing for every tag.
     */
    @Override
    public void onAlertButtonClick(String tag, int buttonType) {
        if (Tools.areEqual(tag, "CONFIRM_DELETE_ALERT_FRAGMENT")) {
            if (buttonType == DialogInterface.BUTTON_POSITIVE) {
                applyDBOperation(SaveSymptomaticDataToDB.Operation.DELETE, temperatureData);
            }
        } else if (Tools.areEqual(tag, "CONFIRM_VALUE_ALERT_FRAGMENT")) {
            if (buttonType == DialogInterface.BUTTON_POSITIVE) {
                // Persists the current temperatureData, choosing UPDATE when it already has a
                // database identity and INSERT otherwise.
                applyDBOperation(this.temperatureData.alreadyPersisted() ? SaveSymptomaticDataToDB.Operation.UPDATE : SaveSymptomaticDataToDB.Operation.INSERT, temperatureData);
            }
        } else if (Tools.areEqual(tag, "CONFIRM_SYMPTOMS_ALERT_FRAGMENT")) {
            if (buttonType == DialogInterface.BUTTON_POSITIVE) {
                // Clearing every flag and rebuilding the list switches the view back to the
                // add-symptoms state.
                Arrays.fill(this.currentSymptomChecked, Boolean.FALSE);
                initSymptomList();
            }
        }
    }

    /**
     * Must be called after onViewCreated, which builds currentSymptomChecked and
     * temperatureSymptoms. In creation mode any typed text counts as unsaved.
     */
    public boolean hasUnsavedTemperature() {
        TemperatureData previousTemperature = getArguments().getParcelable(TEMPERATURE_BUNDLE_ID);
        if (previousTemperature == null) {
            return getInputTemperature().isPresent();
        } else {
            boolean temperatureEdited = false;
            for (int symptomIndex = 0, lastSymptomIndex = this.currentSymptomChecked.length; symptomIndex < lastSymptomIndex; symptomIndex++) {
                String symptomSnomed = this.temperatureSymptoms.get(symptomIndex).getSnomed();
                boolean checked = this.currentSymptomChecked[symptomIndex];
                // XOR flags each symptom whose checked state differs from the stored record:
                // stored present and now unchecked gives true ^ false = true.
                temperatureEdited |= (previousTemperature.hasSymptom(symptomSnomed) ^ checked);
            }
            // In edit mode also counts as unsaved when the row is emptied, when the parsed value
            // differs from the stored Celsius value, or when the instant differs by even one
            // millisecond.
            return temperatureEdited || !getInputTemperature().isPresent() || getInputTemperature().get() != previousTemperature.getCelsiusTemperature() || previousTemperature.getDate().getMillis() != this.currentDateTime.getMillis();
        }
    }

    /**
     * Validates on focus loss without saving, using a throwaway record with the current date and
     * symptoms; an empty row is left alone here.
     */
    @Override
    public void onEditionRowFocusLost(EditionRowView editionRowView) {
        Optional<Double> temp = getInputTemperature();
        if (temp.isPresent()) {
            if (!updateTemperature(temp.get(), this.currentDateTime, this.currentSymptomChecked).isValid()) {
                editionRowView.highlightError();
                displayErrorText(temperatureOutOfRangeError);
            }
        }
    }

    @Override
    public void onEditionRowTextChanged(EditionRowView editionRowView) {
        // Any edit of the temperature row hides the error block until the next validation.
        if (editionRowView == this.temperatureRow) {
            displayErrorText(null);
        }
    }

    @Override
    public void onMultipleChoiceButtonClick(String tag, int buttonType, boolean[] newValues) {
        if (buttonType == DialogInterface.BUTTON_POSITIVE) {
            // Copies into the existing array, so the dialog must return no more values than there
            // are symptoms, or arraycopy throws. Cancel leaves the selection unchanged.
            System.arraycopy(newValues, 0, this.currentSymptomChecked, 0, newValues.length);
            initSymptomList();
        }
    }

    /**
     * The add link and the edit button both open this picker, preset with the current flags.
     */
    private void editSymptoms() {
        final MultipleChoicePickerFragment fragment = new MultipleChoicePickerFragment();
        fragment.withTitle(R.string.temperature_symptoms_title)
                .withPositive(R.string.picker_validate)
                .withNegative(android.R.string.cancel)
                .withItems(this.symptomTitles)
                .withItemChecked(this.currentSymptomChecked)
                .show(this, "fragment_choice_picker_name");
    }

    private void removeSymptoms() {
        AlertFragment confirmFragment = new AlertFragment();
        confirmFragment.withTitle(R.string.dialog_title_confirmation)
                .withMessage(R.string.temperature_symptoms_confirm_remove)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, "CONFIRM_SYMPTOMS_ALERT_FRAGMENT");
    }

    /**
     * Lists the titles of checked symptoms in sorted order. Math.min bounds the loop by the
     * shorter of the two arrays. An empty result hides the list and clears its adapter.
     */
    private void initSymptomList() {
        List<String> symptoms = Lists.newArrayList();
        for (int symptomIndex = 0, lastsymptomIndex = Math.min(this.symptomTitles.length, this.currentSymptomChecked.length); symptomIndex < lastsymptomIndex; symptomIndex++) {
            if (this.currentSymptomChecked[symptomIndex]) {
                symptoms.add(this.symptomTitles[symptomIndex]);
            }
        }

        if (!symptoms.isEmpty()) {
            setViewSymptomsMode(true);
            this.symptomsList.setVisibility(View.VISIBLE);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.adapter_temperature_symptom_item,
                    R.id.temperature_symptom_title_item, symptoms);
            this.symptomsList.setAdapter(arrayAdapter);
        } else {
            setViewSymptomsMode(false);
            this.symptomsList.setVisibility(View.GONE);
            this.symptomsList.setAdapter(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the row listener before the views are destroyed so no focus or text callbacks
        // reach the fragment afterwards.
        this.temperatureRow.setListener(null);
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_temperature_edition;
    }
}
