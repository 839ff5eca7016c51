/*
 * Lets the user record weight and blood pressure (systolic and diastolic) for an appointment
 * report. Each measure sits in an edit section that stays hidden until its "add" control is
 * tapped; the "delete" control hides the section again and clears its text. Data moves both ways.
 * In onResume the fragment subscribes to the view model's viewData, which fills rows that are
 * still empty and shows dialogs for field errors. Row text changes go back through
 * onEditionRowTextChanged as pushDataUpdate or delete calls. The subscription is made in onResume
 * and unsubscribed in onPause.
 */
package com.zalronor.android.m006_appointments.report

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick
import com.zalronor.android.R
import com.zalronor.android.common.ui.dialog.ZalronorBlurDialogFragment
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder
import com.zalronor.android.common.ui.views.EditionRowListener
import com.zalronor.android.common.ui.views.EditionRowView
import com.zalronor.android.m004_authentification.FieldError
import rx.android.schedulers.AndroidSchedulers

class MeasuresFragment : AppointmentReportFragment(), EditionRowListener {
    override val layout = R.layout.fragment_report_measures

    @BindView(R.id.systolic_row)
    lateinit var systolicRow: EditionRowView
    @BindView(R.id.diastolic_row)
    lateinit var diastolicRow: EditionRowView
    @BindView(R.id.weight_row)
    lateinit var weightRow: EditionRowView
    @BindView(R.id.weight_edition)
    lateinit var weightEdition: LinearLayout
    @BindView(R.id.add_weight)
    lateinit var addWeight: TextView
    @BindView(R.id.delete_weight)
    lateinit var deleteWeight: TextView
    @BindView(R.id.blood_pressure_edition)
    lateinit var bloodPressureEdition: LinearLayout
    @BindView(R.id.add_blood_pressure)
    lateinit var addBloodPressure: TextView
    @BindView(R.id.delete_blood_pressure)
    lateinit var deleteBloodPressure: TextView
    @BindView(R.id.blood_pressure_help)
    lateinit var bloodPressureHelp: TextView
    @BindString(R.string.appointment_report_blood_pressure_help)
    lateinit var bloodPressureHelpTitle: String


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the read-only check, so in read-only mode the rows still
        // have this fragment as listener, but their entry views are disabled.
        configureUI()

        if (isReadOnly) {
            bloodPressureHelp.visibility = View.GONE
            addBloodPressure.visibility = View.GONE
            deleteBloodPressure.visibility = View.GONE
            systolicRow.isClickable = false
            // Making the row unclickable does not affect its child views, so the inner
            // edition_row_entry view is disabled separately. The !! throws if a row's layout lacks
            // that id.
            systolicRow.findViewById<View>(R.id.edition_row_entry)!!.isClickable = false
            systolicRow.findViewById<View>(R.id.edition_row_entry)!!.isFocusable = false
            systolicRow.findViewById<View>(R.id.edition_row_entry)!!.isEnabled = false

            diastolicRow.isClickable = false
            diastolicRow.findViewById<View>(R.id.edition_row_entry)!!.isClickable = false
            diastolicRow.findViewById<View>(R.id.edition_row_entry)!!.isFocusable = false
            diastolicRow.findViewById<View>(R.id.edition_row_entry)!!.isEnabled = false

            // Read-only mode hides only the add, delete and help controls. Edit sections that
            // updateView opens stay visible with their values, but they cannot be edited.
            addWeight.visibility = View.GONE
            deleteWeight.visibility = View.GONE
            weightRow.isClickable = false
            weightRow.findViewById<View>(R.id.edition_row_entry)!!.isClickable = false
            weightRow.findViewById<View>(R.id.edition_row_entry)!!.isFocusable = false
            weightRow.findViewById<View>(R.id.edition_row_entry)!!.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Each emission re-runs updateView on the main thread, because it touches views.
        subscriptions.add(viewModel.viewData.observeOn(AndroidSchedulers.mainThread()).subscribe({
            updateView(it)
        }))
    }

    private fun updateView (viewData: AppointmentReportViewData) {
        initializeWeightRow(viewData.weight)
        initializeBloodPressureRow(viewData.systolic, viewData.diastolic)

        // Only FieldError is handled. Any other error returns early, so resetError is not called
        // for it.
        if (viewData.error == null || viewData.error !is FieldError<*>) return
        // Weight takes priority. If the error names both WEIGHT and SYSTOLIC, only the weight row
        // is highlighted. An error that names only DIASTOLIC highlights nothing, but still reaches
        // resetError.
        if ((viewData.error as FieldError<*>).fields.contains(ReportFields.WEIGHT)) {
            weightRow.highlightError()
            ZalronorDialogBuilder.of(this)
                    .withMessage(viewData.error.message)
                    .withTag("DEFAULT_ALERT")
                    .withPositive(android.R.string.ok)
                    .withCancelable()
                    .show()
        } else if ((viewData.error as FieldError<*>).fields.contains(ReportFields.SYSTOLIC)) {
            systolicRow.highlightError()
            diastolicRow.highlightError()
            ZalronorDialogBuilder.of(this)
                    .withMessage(viewData.error.message)
                    .withTag("DEFAULT_ALERT")
                    .withPositive(android.R.string.ok)
                    .withCancelable()
                    .show()
        }
        // Reached for every FieldError, whichever fields it names.
        viewModel.resetError()
    }

    private fun configureUI() {
        weightRow.setListener(this)
        // Five characters with a decimal keypad allows values such as "105.5" or "72.25".
        weightRow.setEntryMaxLength(5)
        weightRow.setEntryInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

        systolicRow.setListener(this)
        diastolicRow.setListener(this)
    }

    private fun initializeWeightRow(weight: Double?) {
        // Fills the row only while it is empty. Later emissions that carry the user's own edits
        // therefore never overwrite what is being typed. A weight of 72.0 becomes "72.0" and then
        // "72"; 72.5 stays "72.5".
        if (!getDoubleFromRow(weightRow).isPresent && weight != null) {
            addWeight()
            weightRow.setEntryText(weight.toString().removeSuffix(".0"))
        }
    }

    private fun initializeBloodPressureRow(systolic: Int?, diastolic: Int?) {
        // Both rows must be empty and both values must be non-null. A stored systolic value
        // without a diastolic value leaves the section closed.
        if (!getIntFromRow(systolicRow).isPresent && !getIntFromRow(diastolicRow).isPresent) {
            if (systolic != null && diastolic != null) {
                addBloodPressure()
                systolicRow.setEntryText(systolic.toString())
                diastolicRow.setEntryText(diastolic.toString())
            }
        }
    }

    @OnClick(R.id.add_blood_pressure)
    fun addBloodPressure() {
        addBloodPressure.visibility = View.GONE
        bloodPressureEdition.visibility = View.VISIBLE
    }

    @OnClick(R.id.delete_blood_pressure)
    fun deleteBloodPressure() {
        addBloodPressure.visibility = View.VISIBLE
        bloodPressureEdition.visibility = View.GONE
        systolicRow.setEntryText("")
        diastolicRow.setEntryText("")
    }

    @OnClick(R.id.add_weight)
    fun addWeight() {
        addWeight.visibility = View.GONE
        weightEdition.visibility = View.VISIBLE
    }

    @OnClick(R.id.delete_weight)
    fun deleteWeight() {
        addWeight.visibility = View.VISIBLE
        weightEdition.visibility = View.GONE
        weightRow.setEntryText("")
    }

    @OnClick(R.id.blood_pressure_help)
    fun showBloodPressureHelp() {
        // activity must be attached when the help button is tapped, or this throws.
        ZalronorBlurDialogFragment.newInstance(
                bloodPressureHelpTitle,
                R.layout.dialog_blood_pressure_fill
        ).show(activity!!.supportFragmentManager, "DEFAULT_ALERT")
    }

    override fun onEditionRowFocusLost(view: EditionRowView) {

    }

    override fun onEditionRowTextChanged(view: EditionRowView) {
        if (view == weightRow) {
            val weight = getDoubleFromRow(view)
            // Empty or unparsable text gives null, which removes the weight from the view model
            // instead of pushing it.
            if (weight.orNull() == null) {
                viewModel.deleteWeight()
            } else {
                viewModel.pushDataUpdate(
                        weight = weight.orNull()
                )
            }
        } else if (view == systolicRow) {
            val systolic = getIntFromRow(view)
            if (systolic.orNull() == null) {
                viewModel.deleteSystolic()
            } else {
                viewModel.pushDataUpdate(
                        systolic = systolic.orNull()
                )
            }
        } else if (view == diastolicRow) {
            // Diastolic text is parsed as an integer, like systolic.
            val diastolic = getIntFromRow(view)
            if (diastolic.orNull() == null) {
                viewModel.deleteDiastolic()
            }
            viewModel.pushDataUpdate(
                    diastolic = diastolic.orNull()
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes every subscription in the list, including the one added in onResume.
        for (sub in subscriptions) {
            sub.unsubscribe()
        }
    }
}
