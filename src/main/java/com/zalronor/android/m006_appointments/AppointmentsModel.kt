/*
 * Coordinates appointment records, device calendar events and notes for the connected user, with
 * every operation returned as an RxJava 1 Observable. Most public methods start from currentUser,
 * flatMap into a repository call, then chain follow-up steps: pushing successes into the injected
 * subjects, discarding a planned-appointment entry, and inserting or updating a calendar event.
 * Calendar steps look up the app calendar id first, and a value of -1 means no such calendar
 * exists yet. Expected outcomes travel as result objects such as InsertSucceed, UpdateSucceed or
 * Skip.
 */
package com.zalronor.android.m006_appointments

import android.content.Context
import com.google.common.collect.Lists
import com.zalronor.android.analytics.AppointmentsEvent
import com.zalronor.android.analytics.ZalronorAnalytics
import com.zalronor.android.common.calendar.CalendarRepository
import com.zalronor.android.common.calendar.UserEvent
import com.zalronor.android.common.database.OrderBy
import com.zalronor.android.common.permissions.PermissionsUtils
import com.zalronor.android.connection.ConnectedUserRepository
import com.zalronor.android.m006_appointments.model.AppointmentFileData
import com.zalronor.android.m006_appointments.model.AppointmentToPlan
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository
import com.zalronor.android.measure.note.models.NoteData
import com.zalronor.android.measure.note.models.NoteTags
import com.zalronor.android.measure.note.repository.NotesRepository
import com.zalronor.android.zalronor_user.UserData
import java.util.UUID
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

/**
 * The two PublishSubjects are shared channels: successful creations and updates are pushed into
 * them as side effects, so any subscriber elsewhere sees them even if a later calendar step in the
 * same chain fails.
 */
class AppointmentsModel @Inject
constructor(private val context: Context,
            private val appointmentRepository: AppointmentRepository,
            private val calendarRepository: CalendarRepository,
            private val appointmentToPlanRepository: AppointmentToPlanRepository,
            private val notesRepository: NotesRepository,
            private val reports: PublishSubject<AppointmentFileData>,
            private val appointmentsSubject: PublishSubject<Pair<UserEvent, AppointmentFileData>>,
            private val zalronorAnalytics: ZalronorAnalytics,
            connectedUserRepository: ConnectedUserRepository) {


    // Built once at construction; each method flatMaps over it, so every user item it emits
    // re-runs the downstream repository call.
    val currentUser: Observable<UserData> = connectedUserRepository.loadConnectedUser()

    fun loadAppointmentPreparation(): Observable<List<AppointmentFileData>> {
        // Ascending order puts the soonest upcoming appointment first.
        return currentUser.flatMap { user -> appointmentRepository.loadUpcomingAppointmentFile(user.id, OrderBy.ASC) }
    }

    fun loadAppointmentReports(): Observable<List<AppointmentFileData>> {
        // Descending order puts the most recent past appointment first.
        return currentUser.flatMap { user -> appointmentRepository.loadPastAppointmentFile(user.id, OrderBy.DESC) }
    }

    fun loadAllAppointments(): Observable<List<AppointmentFileData>> {
        // Passes null as the ordering argument, so the order is left to the repository.
        return currentUser.flatMap { user -> appointmentRepository.getAllAppointments(user.id, null) }
    }

    private fun findCalendarId(): Observable<Long> {
        return calendarRepository.findZalronorCalendarId(context)
    }

    // A calendar id of -1 means the app calendar is missing, so the caller gets the available
    // accounts, with null entries dropped, to choose one for createCalendar. Any other id,
    // including null, counts as already initialised. For example, id 42 gives CalendarInitSucceed,
    // while -1 with accounts [a, null, b] gives ChooseCalendarAccount([a, b]).
    fun initCalendar(): Observable<CalendarResult> {
        return findCalendarId().flatMap { zalronorCalendarId ->
            if (zalronorCalendarId != null && zalronorCalendarId == -1L) {
                calendarRepository
                        .getAvailableAccounts(context)
                        .map { ChooseCalendarAccount(it.filterNotNull()) }
            } else {
                Observable.just(CalendarInitSucceed)
            }
        }
    }

    fun createCalendar(account: String): Observable<CalendarResult> {
        // The repository reports failure as -1; for example, a new id 7 maps to
        // CalendarCreationSucceed(7).
        return calendarRepository.createZalronorCalendar(context, account)
                .map { if (it != -1L) CalendarCreationSucceed(it) else CalendarCreationFailed }
    }

    fun updateAppointment(initialAppointmentFile: AppointmentFileData,
                          updatedAppointment: AppointmentFileData,
                          needSynchro: Boolean): Observable<AppointmentResult> {
        // The EVENT_UPDATED push happens before the calendar step. Both subscription and
        // observation run on the io scheduler, so callers must switch threads themselves before
        // touching UI.
        return currentUser
                .flatMap { user ->
                    appointmentRepository.updateAppointmentFile(user, updatedAppointment, needSynchro)
                            .doOnNext { if (it is UpdateSucceed) appointmentsSubject.onNext(Pair(UserEvent.EVENT_UPDATED, it.appointment)) }
                            .flatMap { updateCalendarIfNeeded(initialAppointmentFile, updatedAppointment, it)}
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    private fun updateCalendarIfNeeded(initialAppointmentFile: AppointmentFileData,
                                       updatedAppointmentFile: AppointmentFileData,
                                       result: AppointmentResult): Observable<AppointmentResult> {
        // Calendar sync only happens after a successful database update and with calendar consent.
        // Otherwise the repository result is returned unchanged.
        if (result is UpdateSucceed && PermissionsUtils.hasConsentToCalendarAccess(context)) {
            return findCalendarId().flatMap { zalronorCalendarId ->
                if (zalronorCalendarId != null && zalronorCalendarId == -1L) {
                    // No app calendar exists, so there is no event to update.
                    return@flatMap Observable.just(result)
                }

                // The existing event is searched by the appointment's original type and start
                // time, since those are the values it was written with. Searching by the edited
                // values would miss it.
                val timeMillis = initialAppointmentFile.appointmentDate.millis
                return@flatMap calendarRepository.queryEventMatching(context, zalronorCalendarId, initialAppointmentFile.type, timeMillis)
                        .flatMap { calendarEvent ->
                            if (calendarEvent != null) {
                                val appointmentType = updatedAppointmentFile.type
                                // When no matching event exists or the new type is null, the
                                // UpdateSucceed result falls through unchanged at the final
                                // just(result).
                                if (appointmentType != null) {
                                    // apply mutates the fetched event in place, overwriting code,
                                    // title, times and attendee with the edited appointment's
                                    // values.
                                    val updatedEvent = calendarEvent.apply {
                                        this.snomed = appointmentType.snomed
                                        this.title = context.getString(appointmentType.title)
                                        this.startMillis = updatedAppointmentFile.appointmentDate.millis
                                        this.endMillis = updatedAppointmentFile.appointmentEndDate.millis
                                        this.attendeeName = updatedAppointmentFile.appointmentWho
                                    }

                                    // The calendar update's result replaces the UpdateSucceed
                                    // result in the stream.
                                    return@flatMap calendarRepository.updateEvent(context, updatedAppointmentFile, updatedEvent)
                                }
                            }

                            return@flatMap Observable.just(result)
                        }
            }
        }

        return Observable.just(result)
    }

    private fun insertCalendarIfNeeded(appointment: AppointmentFileData,
                                       saveInCalendar: Boolean,
                                       result: AppointmentResult): Observable<AppointmentResult> {
        // Requires all three: a successful insert, the caller's request, and calendar consent. In
        // that case the calendar insert's result replaces InsertSucceed downstream.
        if (result is InsertSucceed && saveInCalendar && PermissionsUtils.hasConsentToCalendarAccess(context)) {
            return findCalendarId().flatMap { zalronorCalendarId ->
                calendarRepository
                        .insertEvent(context, zalronorCalendarId, appointment)
                        .doOnNext {
                            if (it is CalendarInsertSucceed) {
                                // Analytics are logged only when the event actually reached the
                                // calendar.
                                zalronorAnalytics.logEvent(AppointmentsEvent.APPOINTMENT_SAVED_IN_CALENDAR)
                            }
                        }
            }
        } else {
            return Observable.just(result)
        }
    }

    fun createAppointment(updatedAppointment: AppointmentFileData, from: AppointmentToPlan?, saveInCalendar: Boolean): Observable<AppointmentResult> {
        // Steps run in order: insert the appointment, publish EVENT_CREATED, discard the planned
        // entry it came from, then optionally add it to the calendar.
        return currentUser.flatMap { user ->
            appointmentRepository.insertAppointmentFile(user, updatedAppointment)
                    .doOnNext { if (it is InsertSucceed) appointmentsSubject.onNext(Pair(UserEvent.EVENT_CREATED, it.appointment)) }
                    .flatMap { result ->
                        if (result is InsertSucceed && from != null) {
                            // map { result } re-emits the insert result, so the calendar step
                            // still sees InsertSucceed rather than the discard's output.
                            appointmentToPlanRepository.discardEntry(user, from).map { result }
                        } else Observable.just(result)
                    }
                    .flatMap { insertCalendarIfNeeded(updatedAppointment, saveInCalendar, it)}
        }
    }

    // Always returns the appointment itself, paired with its note when it has a reminderUuid or
    // with null when it has none.
    fun loadNote(appointmentFileData: AppointmentFileData): Observable<Pair<AppointmentFileData, NoteData?>> {
        val reminderUuid = appointmentFileData.reminderUuid

        return if (reminderUuid != null) {
            notesRepository.getNoteByUuid(reminderUuid)
                    .map { note ->
                        Pair(appointmentFileData, note)
                    }
        } else {
            Observable.just(Pair(appointmentFileData, null))
        }
    }

    // The case is chosen from the two inputs. For example, no initial note with text "call"
    // inserts a note, an initial note with "" deletes it, and an initial note with "new" updates
    // it.
    fun upsertOrDeleteNote(initialNote: NoteData?, currentNote: String?): Observable<AppointmentResult> {
        return currentUser.flatMap { user ->
            if (initialNote == null) { // No existing note
                insertNoteIfNeeded(user, currentNote)
            } else if (currentNote != null && currentNote.isNotEmpty()) { // Update note
                // apply changes the text on the caller's own NoteData object before saving.
                val updatedNote = initialNote.apply { text = currentNote }
                notesRepository.updateNote(user, updatedNote)
            } else { // Remove note
                notesRepository.deleteNote(user, initialNote)
            }
        }
    }


    // Unlike createAppointment, this also logs PREPARATION_ADDED and pushes the new appointment
    // into reports.
    fun createAppointmentPreparation(appt: AppointmentFileData, saveInCalendar: Boolean, apptToPlan: AppointmentToPlan?): Observable<AppointmentResult> {
        return currentUser.flatMap { user ->
            appointmentRepository
                    .insertAppointmentFile(user, appt)
                    .doOnNext { result ->
                        if (result is InsertSucceed) {
                            zalronorAnalytics.logEvent(AppointmentsEvent.PREPARATION_ADDED)
                            reports.onNext(result.appointment)
                            appointmentsSubject.onNext(Pair(UserEvent.EVENT_CREATED, result.appointment))

                            if (apptToPlan != null) {
                                // The discard is a separate subscription started inside doOnNext,
                                // so its outcome never reaches the returned stream.
                                appointmentToPlanRepository.discardEntry(user, apptToPlan).observeOn(Schedulers.io()).subscribe()
                            }
                        }
                    }.flatMap { insertCalendarIfNeeded(appt, saveInCalendar, it)}
        }
    }

    fun insertNoteIfNeeded(user: UserData, notes: String?): Observable<AppointmentResult> {
        // Null or empty text makes no repository call and yields Skip.
        if (notes != null && notes.isNotEmpty()) {
            // The new note gets a random UUID, the current UTC time, the APPT_PREPARATION tag and
            // an empty list.
            return notesRepository.insertNote(user, NoteData(UUID.randomUUID().toString(),
                    DateTime.now(DateTimeZone.UTC),
                    notes,
                    NoteTags.APPT_PREPARATION,
                    Lists.newArrayList()))
        }

        return Observable.just(Skip)
    }

    fun checkCalendarPermissions(): Observable<CalendarPermissionsResult> {
        // There are three outcomes: no consent gives CalendarNotGranted, consent with id -1 gives
        // CalendarNotInitialized, and any other id gives CalendarGranted.
        if (PermissionsUtils.hasConsentToCalendarAccess(context)) {
            return findCalendarId().map {
                if (it != null && it == -1L) {
                    CalendarNotInitialized
                } else {
                    CalendarGranted
                }
            }
        } else {
            return Observable.just(CalendarNotGranted)
        }
    }
}
