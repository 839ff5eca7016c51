/*
 * Fills a list of symptom history rows, where each SymptomaticData entry becomes a row showing its
 * date in the device time zone and its symptom titles one per line. The constructor picks the list
 * of SnomedRes titles from the DeclarationConfiguration, reading the stored surgery code only for
 * the two surgery modes. getView looks up each entry's SNOMED codes in that list first and then in
 * the Symptom catalogue. Rows are recycled through a ViewHolder kept in the view tag, and setItems
 * replaces the backing list in place.
 */
package com.zalronor.android.healthmodule.symptom

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.zalronor.android.R
import com.zalronor.android.common.snomed.SnomedRes
import com.zalronor.android.connection.ConnectionPreferences
import com.zalronor.android.healthmodule.pain.AnatomicAreas
import com.zalronor.android.healthmodule.surgery.SurgeryConstants
import com.zalronor.android.measure.symptomatic.SymptomaticData

import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class SymptomHistoryListAdapter(
        context: Context,
        private val symptomDatas: MutableList<SymptomaticData>,
        private val declarationConfiguration: DeclarationConfiguration)
    : ArrayAdapter<SymptomaticData>(context, 0, symptomDatas) {
    private val dateTimeFormat: String
    private val anatomicAreas: AnatomicAreas = AnatomicAreas.getInstance()
    private val layoutInflater: LayoutInflater
    private val symptoms: List<SnomedRes>

    init {
        dateTimeFormat = context.getString(R.string.zalronor_value_linebreak_date_time_format)
        // Stored connection data whose surgery code is read only by the two surgery branches
        // below.
        val data = ConnectionPreferences.load(getContext())

        // The when has one branch per configuration and no else, so symptoms is always assigned.
        symptoms = when(declarationConfiguration) {
            DeclarationConfiguration.Symptoms -> Symptom.toSnomedRes()
            DeclarationConfiguration.SurgerySymptoms ->
                SurgeryConstants.getSurgerySymptoms(data.surgeryInfo.snomedCode)
            DeclarationConfiguration.SurgeryScarTracking ->
                SurgeryConstants.getSurgeryScarTracking(data.surgeryInfo.snomedCode)
        }

        layoutInflater = getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var viewHolder: ViewHolder
        val view: View
        // The three child views are looked up only when a new row is inflated; a recycled row
        // reuses the holder stored in its tag here.
        if (convertView == null) {
            viewHolder = ViewHolder()
            view = layoutInflater.inflate(R.layout.adapter_symptom_item, null)
            viewHolder.dateText = view.findViewById(R.id.dateText)
            viewHolder.symptomsText = view.findViewById(R.id.symptomsText)
            viewHolder.chevronIcon = view.findViewById(R.id.symptomsChevron)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        getItem(position)?.let {
            viewHolder.dateText!!.text = getDateTimeFormattedWithTimeZone(it.date)

            val symptomsTextStringBuilder = StringBuilder()

            // Titles come from the configured list first, then from the generic symptom catalogue
            val symptomsTextList = it.symptoms
                    .map {
                        // A code in the configured list takes priority. Codes found in neither
                        // source give null and are dropped by filterNotNull, and distinct merges
                        // codes that resolve to the same text.
                        val symptomTitle: Int? = symptoms.find {
                            s -> s.snomed == it
                        }?.titleResId ?: Symptom.fromSnomed(it).nullable()?.text
                        symptomTitle?.let {
                            getContext().getString(it)
                        }
                    }
                    .filterNotNull()
                    .distinct()
                    .map {
                        // Each title is capitalized and wrapped in the single-symptom format
                        // string before joining.
                        getContext().getString(R.string.surgery_symptom_single_symptom, StringUtils.capitalize(it))
                    }

            for (symptomText in symptomsTextList) {
                // The separator goes only between items, so titles A and B become "A<br>B", which
                // Html.fromHtml shows on two lines.
                if (symptomsTextStringBuilder.length > 0) {
                    symptomsTextStringBuilder.append("<br>")
                }
                symptomsTextStringBuilder.append(symptomText)
            }

            viewHolder.symptomsText!!.text = Html.fromHtml(symptomsTextStringBuilder.toString())

            // The chevron is shown only in SurgerySymptoms mode, and only when the entry's codes
            // do not include CT-162467007.
            if (it.symptoms != null && it.symptoms.contains("CT-162467007") || declarationConfiguration != DeclarationConfiguration.SurgerySymptoms) {
                viewHolder.chevronIcon!!.visibility = View.INVISIBLE
            } else {
                viewHolder.chevronIcon!!.visibility = View.VISIBLE
            }
        }

        return view
    }

    /**
     * Every row reports itself enabled, including rows whose chevron is hidden.
     */
    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    /**
     * Converts to the device's default zone before applying the resource format pattern, so the
     * time shown is local time.
     */
    private fun getDateTimeFormattedWithTimeZone(dateTime: DateTime): String =
            dateTime
                    .withZone(DateTimeZone.getDefault())
                    .toString(dateTimeFormat)

    /**
     * ArrayAdapter reads from the same list passed to its constructor, so clearing and refilling
     * symptomDatas and then notifying redraws the rows with the new data.
     */
    fun setItems(symptoms: List<SymptomaticData>) {
        symptomDatas.clear()
        symptomDatas.addAll(symptoms)
        notifyDataSetChanged()
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    private class ViewHolder {
        internal var dateText: TextView? = null
        internal var symptomsText: TextView? = null
        internal var chevronIcon: ImageView? = null
    }
}
