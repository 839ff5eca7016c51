/*
 * Persists user records and reads user settings from preferences. The two writing methods are
 * deferred and run on a scheduler built from the injected query executor, so the table is
 * untouched until subscription. upsert inserts or updates by UUID and then refreshes connected
 * accounts. updateUser only updates and fails unless exactly one row changed. The other two
 * methods only read preferences.
 */
package com.zalronor.android.zalronor_user

import android.content.Context
import com.google.common.collect.ImmutableList
import com.zalronor.android.common.database.DbConnectedObjectTable
import com.zalronor.android.common.database.DbUserTable
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class UserRepository @Inject
constructor(val context: Context,
            val userTable: DbUserTable,
            private val connectedObjectTable: DbConnectedObjectTable,
            val zalronorQueryExecutor: ZalronorQueryExecutor) {

    fun upsert(user: UserData): Observable<UserData> {
        return Observable.defer {
            val persistedUser = userTable.getUser(user.uuid)
            if (persistedUser == null) {
                // A contract type of "ERROR" is never stored: a new user is saved with no contract
                // type and an empty service list.
                if (user.contractType != null && user.contractType == "ERROR") {
                    user.contractType = null
                    user.zalronorServices = ImmutableList.of()
                }
                user.id = userTable.createUser(user)
            } else {
                // For an existing user, an "ERROR" contract type keeps the persisted contract type
                // and services instead.
                if (user.contractType != null && user.contractType == "ERROR") {
                    user.contractType = persistedUser.contractType
                    user.zalronorServices = persistedUser.zalronorServices
                }
                user.id = persistedUser.id
                userTable.updateUser(user)
            }
            // Runs after user.id has been assigned in both branches.
            connectedObjectTable.refreshConnectedAccounts(context, user)
            Observable.just(user)
        }.subscribeOn(Schedulers.from(zalronorQueryExecutor))
    }

    fun updateUser(userData: UserData): Observable<UserData> {
        return Observable.defer {
            val result = userTable.updateUser(userData)
            // Any count other than 1, such as 0 or several rows, emits an error that includes the
            // count.
            if (result == 1) {
                Observable.just(userData)
            } else {
                Observable.error<UserData>(RuntimeException("An error occured updating user. Number of row affected is : $result"))
            }
        }.subscribeOn(Schedulers.from(zalronorQueryExecutor))
    }

    // Reads preferences synchronously on the calling thread.
    fun getGcmRegistrationFields(): GCMFields {
        val gcmRegistrationId = UserPreferences.getGcmRegistrationId(context)
        val gcmAppVersion = UserPreferences.getGcmAppVersion(context)

        return GCMFields(gcmRegistrationId, gcmAppVersion)
    }

    fun loadUserInfo(): Observable<UserData> {
        // Preferences are read at subscription time on whichever thread subscribes, since no
        // scheduler is set.
        return Observable.defer { Observable.just(UserPreferences.loadUserInfo(context)) }
    }

}
