/*
 * Loads the connected user's recommended and completed medical tasks and records completions. Each
 * load flatMaps the currentUser stream into a repository query keyed by the user id. Completing a
 * task builds a completed or not-concerned copy, saves it, then broadcasts it on
 * newlyCompletedTasks.
 */
package com.zalronor.android.m003_healthcare_pathway

import android.content.Context

import com.zalronor.android.connection.ConnectedUserRepository
import com.zalronor.android.connection.UserConnectionData
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync
import com.zalronor.android.zalronor_user.UserData

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class RecommendedMedicalTasksModel @Inject constructor(
    val context: Context,
    @CompletedTaskFromSync val newlyCompletedTasks: PublishSubject<RecommendedMedicalTaskData>,
    private val tasksRepository: RecommendedTasksRepository,
    connectedUserRepository: ConnectedUserRepository)
{
    val currentUser: Observable<UserData>
    val connectionData: Observable<UserConnectionData>
    private val subscriptions = mutableListOf<Subscription>()
    val minimumDateOfACompletedTask: Observable<DateTime>

    /**
     * Both streams deliver their items on the IO scheduler, so the flatMap lambdas below start on
     * that scheduler.
     */
    init {
        currentUser = connectedUserRepository
            .loadConnectedUser()
            .observeOn(Schedulers.io())
        connectionData = connectedUserRepository
            .loadUserConnectionData()
            .observeOn(Schedulers.io())

        // The earliest allowed completion date is the user's birthday at midnight, or today at
        // midnight when no birthday is set.
        minimumDateOfACompletedTask = currentUser
            .map { it.birthday ?: LocalDate.now() }
            .map { it.toDateTime(LocalTime(0, 0, 0)) }
    }

    fun loadCompletedTaskWithLinkedItem(): Observable<List<Pair<RecommendedMedicalTaskData, Any?>>> = currentUser.flatMap { tasksRepository.loadCompletedTasksWithLinkedItem(it.id) }

    fun loadCompletedSurgeryTasks(surgeryTask: RecommendedMedicalTaskData): Observable<List<Pair<RecommendedMedicalTaskData, Any?>>> {
        // The window starts at the start of the day 60 days before completion, so a completion on
        // day 100 gives day 40 at 00:00. It ends at the expiration date, or 60 days after
        // completion when there is none.
        val minDate = surgeryTask.completionDate.minusDays(60).withTimeAtStartOfDay()
        val maxDate = surgeryTask.expirationDate ?: surgeryTask.completionDate.plusDays(60)
        return currentUser.flatMap { tasksRepository.loadCompletedSurgeryTasks(surgeryTask.uuid, minDate, maxDate, it.id) }
    }

    fun loadRecommendedTasks(mode: HealthcarePathwayMode): Observable<List<RecommendedMedicalTaskData>> {
        return when (mode) {
            // For each user, this subscribes to connectionData so that the query pairs the user id
            // with the surgery info.
            HealthcarePathwayMode.SURGERY -> currentUser.flatMap { user -> connectionData.flatMap { connectionData ->
                tasksRepository.loadSurgeryRecommendedTasks(user.id, connectionData.surgeryInfo)
            }}
            HealthcarePathwayMode.GENERAL -> currentUser.flatMap { tasksRepository.loadGeneralRecommendedTasks(userId = it.id) }
            else -> Observable.error(IllegalStateException("No recommended tasks in $mode mode"))
        }
    }

    fun completeTask(task: RecommendedMedicalTaskData, completionDate: LocalDate?, linkedItemUUID: String?): Observable<Pair<RecommendedMedicalTaskData, Any?>> {
        // A null completionDate marks the task as not concerned instead of completed.
        val completedTask = if (completionDate == null) {
            task.notConcerned(linkedItemUUID)
        } else {
            task.completed(completionDate, linkedItemUUID)
        }

        return currentUser.flatMap { user -> tasksRepository.completeTask(completedTask, user) }
            .doOnNext { newlyCompletedTasks.onNext(completedTask) }
    }

    protected fun finalize() {
        subscriptions.forEach(Subscription::unsubscribe)
    }
}
