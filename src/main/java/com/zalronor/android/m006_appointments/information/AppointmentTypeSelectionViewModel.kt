/*
 * Builds the appointment-type list grouped under localized category headers and publishes it on
 * viewData, once at construction and again on publishInitialData. filter replaces it with a single
 * group headed by a result count. Nothing is cached: every read of initialData rebuilds the groups
 * and resolves the strings again.
 */
package com.zalronor.android.m006_appointments.information

import android.content.Context

import com.google.common.collect.Lists
import com.google.common.collect.Maps
import com.zalronor.android.R
import com.zalronor.android.m006_appointments.model.AppointmentType

import java.util.ArrayList
import java.util.Locale
import java.util.TreeSet

import javax.inject.Inject

import rx.subjects.BehaviorSubject

class AppointmentTypeSelectionViewModel @Inject constructor(val context: Context) {

    /**
     * This must be declared before the init block, because init reads initialData, which depends
     * on this list.
     */
    private val allAppointmentTypes: List<AppointmentType> = AppointmentType.values().toList()
    val viewData: BehaviorSubject<AppointmentTypeSelectionViewData> = BehaviorSubject.create()


    init {
        viewData.onNext(AppointmentTypeSelectionViewData(initialData))
    }

    fun publishInitialData() {
        viewData.onNext(AppointmentTypeSelectionViewData(initialData))
    }

    private val initialData: Map<String, Collection<AppointmentTypeItem>>
        get() = transformData(allAppointmentTypes)

    private fun transformData(allAppointmentTypes: List<AppointmentType>
    ): Map<String, Collection<AppointmentTypeItem>> {

        // Categories keep the order from appointmentCategories. A type whose category is not in
        // that list is left out, and a category with no types still gets an empty group.
        val appointmentTypes: MutableMap<Int, MutableList<AppointmentType>> = Maps.newLinkedHashMap()
        for (category in AppointmentType.appointmentCategories()) {
            appointmentTypes.put(category!!, Lists.newArrayList())
        }
        for (type in allAppointmentTypes) {
            if (appointmentTypes.containsKey(type.category)) {
                appointmentTypes[type.category]!!.add(type)
            }
        }

        val initialData: MutableMap<String, Collection<AppointmentTypeItem>> = Maps.newLinkedHashMap()
        for (category in appointmentTypes.keys) {
            // The TreeSet sorts by localized title and keeps only the first of any two types whose
            // titles compare equal.
            val typesForCategory: MutableSet<AppointmentTypeWithTitle> = TreeSet()
            for (appointmentType in appointmentTypes[category]!!) {
                typesForCategory.add(AppointmentTypeWithTitle(appointmentType = appointmentType, context = context))
            }
            val categoryString = context.getString(category!!)
            val transformedTypes: MutableCollection<AppointmentTypeItem> = ArrayList()
            for (appointmentType in typesForCategory) {
                transformedTypes.add(AppointmentTypeItem(
                        appointmentType.appointmentType,
                        convertToWordsArray(appointmentType.title))
                )
            }
            // Groups are keyed by the resolved category text, so two categories with the same text
            // would share one key and the later one would replace the earlier.
            initialData[categoryString] = transformedTypes
        }
        return initialData
    }

    /**
     * For example, "blood  test " splits into blood, an empty string, test and a trailing empty
     * string; only the trailing one is dropped.
     */
    private fun convertToWordsArray(text: String): Array<String> {
        return text.lowercase(Locale.getDefault()).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    /**
     * Both branches emit one group titled with the number of results. An empty pattern lists every
     * type under that count instead of by category.
     */
    fun filter(pattern: String) {
        val initialList = initialData.values.flatten()
        val filteredData: MutableMap<String, Collection<AppointmentTypeItem>> = Maps.newHashMap()

        if (pattern.isNotEmpty()) {
            val filteredList = initialList
                    .filter { it.contains(convertToWordsArray(pattern)) }
            val filteredTitle = context.getString(R.string.number_of_results, filteredList.size)
            filteredData[filteredTitle] = filteredList
            viewData.onNext(AppointmentTypeSelectionViewData(filteredData))
        } else {
            val list = initialData.values.flatten()
            val title = context.getString(R.string.number_of_results, list.size)
            filteredData[title] = list
            viewData.onNext(AppointmentTypeSelectionViewData(filteredData))
        }
    }

}
