/*
 * Loads every appointment's practitioner text once, turns it into searchable items and publishes
 * them through viewData. filter and initDefaultDataSet republish a filtered or the full list from
 * the cached initialList, and onItemSelected passes a chosen name to the coordinator. The load
 * starts in the constructor, so initialList stays empty and viewData has no value until that
 * stream delivers.
 */
package com.zalronor.android.m006_appointments.information

import android.content.Context
import android.text.Html
import android.text.Spanned

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.R
import com.zalronor.android.m006_appointments.AppointmentsFlowCoordinator
import com.zalronor.android.m006_appointments.AppointmentsModel
import com.zalronor.android.tools.Qlog

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class AppointmentPractitionerSelectionViewModel @Inject constructor(val context: Context,
                                                                     val model: AppointmentsModel,
                                                                     val coordinator: AppointmentsFlowCoordinator) {

    val viewData: BehaviorSubject<AppointmentPractitionerSelectionViewData> = BehaviorSubject.create()
    val subscriptions: MutableList<Subscription> = ArrayList()
    private var initialList: List<AppointmentPersonaResearchAdapter.PractitionerItem> = listOf()

    init {
        // Results are observed on the io scheduler, so initialList is written and viewData emits
        // on that thread. toSet drops duplicates but keeps first-seen order, so A, B, A becomes A,
        // B and then B, A after reversal.
        subscriptions += model.loadAllAppointments()
                .observeOn(Schedulers.io())
                .map { it.mapNotNull { appointment -> appointment.appointmentWho } }
                // Remove empty informations
                .map { who -> who.filter { it.isNotEmpty() } }
                .map { who -> who.toSet() }
                // descending order by insertion time
                .map { who -> who.reversed() }
                .subscribe({ who ->
                    val practitioners = who.map { Html.fromHtml(it) }
                    initialList = transformPractitioners(practitioners)
                    viewData.onNext(AppointmentPractitionerSelectionViewData(initialList))
                }, {
                    // On a load failure initialList stays empty and nothing is emitted; the error
                    // is only reported and logged.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Qlog.e(this, "An error occurred", it)
                })
    }

    /**
     * Each item keeps the rendered Spanned for display and its lowercase words split on single
     * spaces, with trailing empty pieces dropped, so "Dr Ann Lee " gives dr, ann, lee.
     */
    private fun transformPractitioners(practitioners: List<Spanned>)
            = practitioners.map { AppointmentPersonaResearchAdapter.PractitionerItem(
        practitioner = it,
        words = it.toString().lowercase(Locale.getDefault()).split(" ".toRegex()).dropLastWhile { word -> word.isEmpty() }.toTypedArray()) }

    fun initDefaultDataSet() {
        // viewData.value is null before the first load succeeds, so a fresh value is emitted then.
        viewData.onNext(viewData.value?.copy(practitionerList = initialList)
                ?: AppointmentPractitionerSelectionViewData(initialList))
    }

    fun filter(pattern: String) {
        if (pattern.isEmpty()) {
            initDefaultDataSet()

        } else {
            val query = pattern.lowercase(Locale.getDefault()).split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Matching is left to each item's contains check against the query words, and the
            // result is copied into a mutable list so that an extra row can be inserted at the
            // front.
            val filteredPractitioners = initialList.filter { it.contains(query) }.toMutableList()
            // Add first entry in case of unknown practitioner
            filteredPractitioners.add(0, AppointmentPersonaResearchAdapter.PractitionerItem(
                practitioner = Html.fromHtml(context.getString(R.string.appointment_unknown_practitioner, pattern)),
                words = emptyArray()))
            // The unknown-practitioner row has no words and is always placed first, so a non-empty
            // pattern never produces an empty list.
            viewData.onNext(AppointmentPractitionerSelectionViewData(filteredPractitioners))

        }
    }

    /**
     * The greedy pattern removes everything from the first " (" to the last ")", so "Ann Lee (GP)
     * (Paris)" becomes "Ann Lee".
     */
    fun onItemSelected(practitioner: String) {
        // Remove everything between brackets including itself in order to have only practitioner name
        coordinator.onPractitionerSelected(practitioner.replaceFirst(" \\(.+\\)".toRegex(), ""))
    }

    protected fun finalize() {
        subscriptions.forEach { it.unsubscribe() }
    }
}
