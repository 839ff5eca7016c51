/*
 * Builds the sectioned list shown when choosing an appointment and publishes each version through
 * the viewData subject. At construction it loads all appointment reports, keeps them in
 * appointmentsReports, and emits a recent-reports section followed by a favourite-types section,
 * each ending with a footer item. The toggle methods read the last emitted map back from viewData,
 * swap one section between its short and full form and re-emit it, so they rely on an earlier
 * emission. filter replaces everything with one result-count section, and loadDefaultDataSet
 * restores both short sections and resets the expanded flags.
 */
package com.zalronor.android.m006_appointments.preparation

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalronor.android.R
import com.zalronor.android.common.snomed.AppointmentConstants
import com.zalronor.android.m006_appointments.AppointmentInfoListItem
import com.zalronor.android.m006_appointments.AppointmentListItem
import com.zalronor.android.m006_appointments.AppointmentsFlowCoordinator
import com.zalronor.android.m006_appointments.AppointmentsModel
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentType
import com.zalronor.android.tools.Qlog
import org.apache.commons.lang3.ArrayUtils
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min

class AppointmentSelectionViewModel @Inject constructor(
        val context: Context,
        model: AppointmentsModel,
        coordinator: AppointmentsFlowCoordinator
) {

    /**
     * The default callback forwards the chosen type and its optional who value to the coordinator;
     * finalize sets it to null.
     */
    var onAppointmentInformationSelected: ((AppointmentType, String?) -> Unit)? =
            { appointmentInformation, appointmentWho ->
                coordinator.selectAppointmentInformation(appointmentInformation, appointmentWho)
            }

    /**
     * BehaviorSubject keeps the latest view data, which the toggle methods read through value
     * before editing a copy of it.
     */
    val viewData = BehaviorSubject.create<AppointmentSelectionViewData>()

    /**
     * These flags track whether each section shows its full list. Each toggle flips its flag after
     * emitting, and loadDefaultDataSet resets both to false.
     */
    private var isHistoricSectionExpanded = false
    private var isPopularSectionExpanded = false
    /**
     * The localised section titles double as keys in the section map, so replacing a section must
     * use these same strings.
     */
    private val historicSection = context.getString(R.string.appointment_search_historic)
    private val popularSection = context.getString(R.string.appointment_search_popular)

    protected fun finalize() {
        onAppointmentInformationSelected = null
        subscriptions.forEach { it.unsubscribe() }
    }

    val subscriptions: MutableList<Subscription> = mutableListOf()

    /**
     * The load pipeline fills this before any section is built; the section builders read this
     * field rather than their arguments.
     */
    private var appointmentsReports: List<AppointmentFileData> = emptyList()
    /**
     * Every appointment type is converted once, at construction, into a list item that is
     * searchable by its title words only.
     */
    private val appointmentTypes = AppointmentType.values().map { transformAppointmentTypes(it) }
    /**
     * The formatted count string becomes the single section key in filter results.
     */
    private fun numberOfResults(number: Int) =
            context.getString(R.string.number_of_results, number)

    /**
     * Subscribes once at construction, and later steps and emissions run on an io thread. On
     * error, the exception is recorded and logged and no view data is emitted.
     */
    init {
        // Initialize screen data
        subscriptions += model.loadAllAppointments()
                // Run subsequent in a background thread
                .observeOn(Schedulers.io())
                // Save reports
                .doOnNext { appointmentsReports = it }
                // Add most recent reports
                .map { addMostRecentAppointmentReport(it) }
                // Add popular appointments
                .map { addPopularAppointmentsType(it) }
                .subscribe({
                    viewData.onNext(AppointmentSelectionViewData(it))
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    Qlog.e(this, "An error occurred when loading appointments reports", it)
                })
    }

    /**
     * Stores the favourite types under the popular key. The map from the previous step keeps
     * insertion order, so this section follows the historic one.
     */
    private fun addPopularAppointmentsType(elements: MutableMap<String, Collection<AppointmentListItem>>): Map<String, Collection<AppointmentListItem>> {
        elements[popularSection] = buildPopularAppointmentsTypeList()

        return elements
    }

    /**
     * Create initial appointments section
     */
    private fun addMostRecentAppointmentReport(it: List<AppointmentFileData>): MutableMap<String, Collection<AppointmentListItem>> {
        // mutableMapOf keeps insertion order, so the historic section, when present, comes first.
        // The argument is only tested for emptiness; the items come from appointmentsReports,
        // already set by doOnNext. With five reports, the section holds three items plus the
        // see-more footer; with two reports, it holds both plus the footer.
        val list = mutableMapOf<String, Collection<AppointmentListItem>>()
        // Ajout du premier bloc dans la liste (Rapports récents)
        if (it.isNotEmpty()) {
            // Add section header
            list[historicSection] = buildMostRecentAppointmentReportList()
        }
        return list
    }

    /**
     * Get only the three first appointment reports
     */
    private fun buildMostRecentAppointmentReportList() =
            appointmentsReports.subList(0, min(appointmentsReports.size, 3)).map { buildAppointmentInfoListItem(it) } + AppointmentSectionFooter(R.string.appointment_see_more_results)

    /**
     * Builds a searchable item from a report. Its pattern is the lowercased, space-split words of
     * the type's title and category and, when present, the who value. For example, a two-word
     * title and a one-word category with no who value give three entries.
     */
    internal fun buildAppointmentInfoListItem(report: AppointmentFileData): AppointmentInfoListItem {
        val appointmentType = AppointmentType.fromSnomed(report.appointmentType).get()
        val title = context.getString(appointmentType.title)
        val category = context.getString(appointmentType.category)

        // Filter on title and category
        val filterPattern = title.lowercase(Locale.getDefault()).split(" ").toTypedArray() + category.lowercase(Locale.getDefault()).split(" ").toTypedArray() +
                if (report.appointmentWho != null) {
                    report.appointmentWho
                            .lowercase(Locale.getDefault())
                            .split(" ").toTypedArray()
                } else {
                    emptyArray<String>()
                }

        return AppointmentInfoListItem(appointmentType,
                report.appointmentWho,
                filterPattern)
    }

    /**
     * Get only the favorite appointment types
     */
    internal fun buildPopularAppointmentsTypeList() = appointmentTypes.filter { it.type.snomed in AppointmentConstants.FAVORITE_APPOINTMENT_TYPES } + AppointmentSectionFooter(R.string.appointment_see_more_types)


    /**
     * Unlike report items, type items carry no who value and their pattern holds only title words,
     * so category words never match them in filter.
     */
    private fun transformAppointmentTypes(appointmentType: AppointmentType): AppointmentInfoListItem {
        return AppointmentInfoListItem(
                appointmentType,
                null,
                context.getString(appointmentType.title).lowercase(Locale.getDefault()).split(" ").toTypedArray())


    }

    /**
     * History section support
     */
    fun toggleAppointmentsHistoric() {
        // Works on a copy of the last emitted map, and replacing an existing key keeps its
        // position. Expanding lists every report with a see-less footer; collapsing goes back to
        // the first three plus the see-more footer.
        val element = viewData.value?.appointmentSelectionList?.toMutableMap()

        if (!isHistoricSectionExpanded) {
            element!![historicSection] = appointmentsReports.map { buildAppointmentInfoListItem(it) } + AppointmentSectionFooter(R.string.appointment_see_less_results)
            viewData.onNext(AppointmentSelectionViewData(element, historicSection))
        } else {
            element!![historicSection] = buildMostRecentAppointmentReportList()
            viewData.onNext(AppointmentSelectionViewData(element, historicSection))
        }
        isHistoricSectionExpanded = !isHistoricSectionExpanded
    }

    /**
     * Follows the same scheme as the historic toggle, but for types: expanded shows every type
     * with a see-less footer, collapsed shows only the favourites with a see-more footer.
     */
    fun togglePopularAppointments() {
        val element = viewData.value?.appointmentSelectionList?.toMutableMap()
        if (!isPopularSectionExpanded) {
            element!![popularSection] = appointmentTypes + AppointmentSectionFooter(R.string.appointment_see_less_types)
            viewData.onNext(AppointmentSelectionViewData(element, popularSection))
        } else {
            element!![popularSection] = buildPopularAppointmentsTypeList()
            viewData.onNext(AppointmentSelectionViewData(element, historicSection))
        }
        isPopularSectionExpanded = !isPopularSectionExpanded
    }


    /**
     * Filtering support
     */
    fun filter(pattern: String) {
        // On combine toutes les données
        val items = (appointmentTypes + appointmentsReports
                .map { buildAppointmentInfoListItem(it) }
                .filter { !it.shouldBeIgnored() }
                )

        // Items are all types plus the report items, and only the report items pass through
        // shouldBeIgnored. A non-empty pattern is lowercased, split on spaces and matched with
        // contains; an empty one keeps every item. Either way, the result is a single section
        // keyed by its count.
        if (pattern.isNotEmpty()) {
            // Build filter
            val patterns = pattern.lowercase(Locale.getDefault())
                    .split(" ")
                    .toTypedArray()

            // On applique le pattern
            val itemFilteredAndSorted = items.filter { it.contains(patterns) }
            viewData.onNext(AppointmentSelectionViewData(mapOf(Pair(numberOfResults(itemFilteredAndSorted.size), itemFilteredAndSorted))))
        } else {
            // Pas de pattern, on affiche tout
            viewData.onNext(AppointmentSelectionViewData(mapOf(Pair(numberOfResults(items.size), items))))
        }

    }

    /**
     * Unlike the init pipeline, this always includes the historic section; with no loaded reports,
     * that section holds only its footer.
     */
    fun loadDefaultDataSet() {
        isHistoricSectionExpanded = false
        isPopularSectionExpanded = false

        viewData.onNext(AppointmentSelectionViewData(
                mapOf(
                        Pair(historicSection, buildMostRecentAppointmentReportList()),
                        Pair(popularSection, buildPopularAppointmentsTypeList()))))
    }
}
