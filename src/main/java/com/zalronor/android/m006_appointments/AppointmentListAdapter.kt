/*
 * Turns appointment files into list rows, each showing date parts in the device's time zone, the
 * type title and category, the practitioner and a report icon. Rows are inflated once and recycled
 * through a ViewHolder kept in the view's tag, so getView sets visibilities and listeners again on
 * each call. Past appointments show whether a report was written; upcoming ones whose type needs
 * preparation show a button that hands the item to onSituationReportClick.
 */
package com.zalronor.android.m006_appointments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zalronor.android.R
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentType
import com.zalronor.android.tools.date.DateUtils
import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTimeZone

/**
 * healthAppointments seeds the ArrayAdapter's items; getView inflates its own row layout, so the 0
 * resource is not used for rows.
 */
class AppointmentListAdapter(context: Context,
                             healthAppointments: List<AppointmentFileData>,
                             val onSituationReportClick: ((AppointmentFileData) -> Unit)?)
    : ArrayAdapter<AppointmentFileData>(context, 0, healthAppointments) {

    private val layoutInflater: LayoutInflater =
                            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
    /**
     * Date patterns are read once from string resources and applied to each row through the date's
     * toString(pattern).
     */
    private val yearOnlyDateFormat = context.getString(R.string.zalronor_year_only_date_format)
    private val weekDayDateFormat = context.getString(R.string.zalronor_day_in_week_date_format)
    private val monthDayDateFormat = context.getString(R.string.zalronor_day_in_month_date_format)
    private val monthDateFormat = context.getString(R.string.zalronor_month_only_date_format)
    private val timeDateFormat = context.getString(R.string.zalronor_hour_format)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val layoutView: View
        val holder: ViewHolder
        // A null convertView means a fresh row: inflate it and cache its views in a ViewHolder
        // stored as the tag; otherwise the row and its holder are reused.
        if (convertView == null) {
            holder = ViewHolder()
            layoutView = layoutInflater.inflate(R.layout.adapter_health_appointment_item,
                                                                       parent, false);

            holder.yearText = layoutView.findViewById<TextView>(R.id.yearText);
            holder.weekDayText = layoutView.findViewById<TextView>(R.id.weekDayText);
            holder.monthDayText = layoutView.findViewById<TextView>(R.id.monthDayText);
            holder.monthText = layoutView.findViewById<TextView>(R.id.monthText);
            holder.startTimeText = layoutView.findViewById<TextView>(R.id.startTimeText);
            holder.appointmentText = layoutView.findViewById<TextView>(R.id.appointmentText);
            holder.appointmentTypeText = layoutView.findViewById<TextView>(R.id.appointmentTypeText);
            holder.reportToWrite = layoutView.findViewById<ImageView>(R.id.appointment_report_ico);
            holder.practitionerSeparator = layoutView.findViewById<TextView>(R.id.practitionerSeparator)
            holder.practitionerText = layoutView.findViewById<TextView>(R.id.practitionerText)

            layoutView.tag = holder;
        } else {
            layoutView = convertView;
            holder = convertView.tag as ViewHolder;
        }

        val appointmentFileItem = getItem(position)

        // On n'affiche l'année que si elle est différente du précédent.
        if (position != 0) {
            // Only the adjacent item is compared: if rows 0 and 1 fall in one year and row 2 in
            // the next, the year shows on rows 0 and 2 and is hidden on row 1.
            val previousAppointmentDate = getItem(position - 1)!!.appointmentDate;
            if (DateUtils.areOnSameYear(previousAppointmentDate, appointmentFileItem!!.appointmentDate)) {
                holder.yearText!!.visibility = View.GONE;
            } else {
                holder.yearText!!.visibility = View.VISIBLE;
            }
        } else {
            holder.yearText!!.visibility = View.VISIBLE;
        }
        // Dates are shifted to the device's default zone before formatting, so day and time text
        // follow local time.
        val appointmentDate = appointmentFileItem!!.appointmentDate.withZone(DateTimeZone.getDefault())

        holder.yearText!!.text = appointmentDate.toString(yearOnlyDateFormat)
        holder.weekDayText!!.text = appointmentDate.toString(weekDayDateFormat)
        holder.monthDayText!!.text = appointmentDate.toString(monthDayDateFormat)
        holder.monthText!!.text = appointmentDate.toString(monthDateFormat)
        holder.startTimeText!!.text = appointmentDate.toString(timeDateFormat)
        // The start time is hidden once the appointment has ended, leaving only the date for past
        // rows.
        if (appointmentFileItem.appointmentEndDate.isBeforeNow) {
            holder.startTimeText!!.visibility = View.GONE;
        } else {
            holder.startTimeText!!.visibility = View.VISIBLE;
        }

        val optionalAppointmentType = AppointmentType.fromSnomed(appointmentFileItem.appointmentType)

        // A missing type yields 0, which clears the text rather than looking up a string.
        val appointmentTextRes = if (optionalAppointmentType.isPresent) optionalAppointmentType.get().title else 0
        if (appointmentTextRes != 0) {
            holder.appointmentText!!.text = context.getString(appointmentTextRes);
        } else {
            holder.appointmentText!!.text = null
        }
        if (optionalAppointmentType.isPresent) {
            holder.appointmentTypeText!!.setText(optionalAppointmentType.get().category);
        } else {
            holder.appointmentTypeText!!.text = null
        }
        computeAppointmentListItemIcon(holder, appointmentFileItem)

        // A blank practitioner hides both separator and name; otherwise the name shows, and the
        // separator only for rows not yet ended, matching the hidden start time.
        if (StringUtils.isNotBlank(appointmentFileItem.appointmentWho)) {
            if (appointmentFileItem.appointmentEndDate.isBeforeNow) {
                holder.practitionerSeparator!!.visibility = View.GONE;
            } else {
                holder.practitionerSeparator!!.visibility = View.VISIBLE;
            }
            holder.practitionerText!!.visibility = View.VISIBLE;
            holder.practitionerText!!.text = appointmentFileItem.appointmentWho;
        } else {
            holder.practitionerSeparator!!.visibility = View.GONE;
            holder.practitionerText!!.visibility = View.GONE;
        }
        return layoutView;
    }

    /**
     * Past appointments show a non-clickable icon reflecting reportWritten(); upcoming ones show a
     * clickable selector only when their type is known and needs preparation, and hide the icon
     * otherwise.
     */
    private fun computeAppointmentListItemIcon(holder: ViewHolder, appointmentFile: AppointmentFileData) =
        with(AppointmentType.fromSnomed(appointmentFile.appointmentType)) {
            when {
                appointmentFile.appointmentEndDate.isBeforeNow -> {
                    holder.reportToWrite!!.visibility = View.VISIBLE
                    // The listener is removed and clickability dropped, so a recycled row from an
                    // upcoming item loses its tap action.
                    holder.reportToWrite!!.setOnClickListener(null)
                    holder.reportToWrite!!.isClickable = false
                    holder.reportToWrite!!
                            .setImageResource(if (appointmentFile.reportWritten()) R.drawable.report_success
                                                                                   else R.drawable.report_missing)
                }
                appointmentFile.appointmentEndDate.isAfterNow -> {
                    // isPresent and get() act on the Optional returned by fromSnomed, the receiver
                    // of the enclosing with.
                    if (isPresent && get().needPreparation()) {
                        with(holder.reportToWrite!!) {
                            visibility = View.VISIBLE
                            setImageResource(R.drawable.situation_report_btn_selector)
                            // The listener is set for upcoming rows and cleared on the other
                            // rows, so a recycled row does not keep an earlier item's listener.
                            setOnClickListener {
                                onSituationReportClick?.invoke(appointmentFile)
                            }
                        }
                    } else {
                        holder.reportToWrite!!.visibility = View.GONE;
                        holder.reportToWrite!!.setOnClickListener(null)
                        holder.reportToWrite!!.isClickable = false
                    }
                }
            }
        }

    /**
     * Reports every row as enabled, so each one can be tapped and selected in the ListView.
     */
    override fun areAllItemsEnabled(): Boolean = true

    /**
     * Holds each row's child views, looked up once at inflation, so recycled rows skip
     * findViewById; fields stay null until then.
     */
    private class ViewHolder {
        var weekDayText: TextView? = null
        var monthDayText: TextView? = null
        var monthText: TextView? = null
        var startTimeText: TextView? = null
        var appointmentText: TextView? = null
        var appointmentTypeText: TextView? = null
        var yearText: TextView? = null
        var reportToWrite: ImageView? = null
        var practitionerSeparator: TextView? = null
        var practitionerText: TextView? = null
    }
}
