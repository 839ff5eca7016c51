/*
 * Feeds practitioner names, kept as styled text, into list rows and pairs each name with lowercase
 * words that the search code can match against. The init block maps the given names to
 * PractitionerItem entries, and count and items are read from those entries. getView inflates a
 * row only when none is recycled, and keeps that row's AppointmentPersonaItem holder in the view
 * tag.
 */
package com.zalronor.android.m006_appointments.information

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.common.collect.Lists
import com.zalronor.android.R
import com.zalronor.android.common.search.SearchItem

class AppointmentPersonaResearchAdapter(context: Activity, objects: List<Spanned>) : ArrayAdapter<Spanned>(context, 0, objects) {

    private val layoutInflater: LayoutInflater = context.layoutInflater
    private var practitioners: List<PractitionerItem>? = null

    init {
        // Lists.transform gives a lazy view, so each PractitionerItem is rebuilt on every read;
        // "Dr Ann Lee " yields dr, ann, lee, and the trailing empty word is dropped.
        practitioners = Lists.transform(objects) { contact ->

            PractitionerItem(contact!!, (contact.toString().lowercase().split(" ".toRegex())).dropLastWhile { it.isEmpty() }.toTypedArray())
        }
    }

    override fun getCount() = practitioners!!.size

    override fun getItem(position: Int) = practitioners!![position].practitioner

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view: View
        val item: AppointmentPersonaItem

        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.adapter_appointment_personna_item, parent, false)
            item = AppointmentPersonaItem(view)
            view.tag = item
        } else {
            view = convertView
            // A recycled row already carries the holder set above, so no lookup or binding is
            // repeated.
            item = convertView.tag as AppointmentPersonaItem
        }

        item.appointmentPersonaText!!.text = getItem(position)

        return view
    }

    /**
     * AppointmentPersonaText
     */
    class AppointmentPersonaItem(view: View) {

        @BindView(R.id.appointment_persona_item_text)
        lateinit var appointmentPersonaText: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Practitioner Item. This is the real entity that the user will search for.
     */
    class PractitionerItem(val practitioner: Spanned, words: Array<String>) : SearchItem(words)
}
