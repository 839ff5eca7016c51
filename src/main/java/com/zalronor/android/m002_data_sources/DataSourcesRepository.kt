/*
 * Reads and updates per-user connected-object rows in DbConnectedObjectTable. Each access is
 * wrapped in Observable.defer with subscribeOn the io scheduler, so the table is touched only on
 * subscription and on that scheduler. Activation and deactivation both look up the row by provider
 * type and user id, set its activated flag, then write it back.
 */
package com.zalronor.android.m002_data_sources

import com.zalronor.android.common.database.DbConnectedObjectTable
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class DataSourcesRepository @Inject constructor(
        val dbConnectedObjectTable: DbConnectedObjectTable){

    /**
     * Get connected object list
     *
     * @return list of connected objects
     */
    fun getConnectedObjects(userId: Long): Observable<List<DataSourcesData>> =
            Observable.defer { Observable.just(dbConnectedObjectTable.getConnectedObject(userId)) }
                    .subscribeOn(Schedulers.io())

    /**
     * Create connected object: nothing is stored, always emits true
     *
     * @param connectedObjectData
     */
    fun createConnectedObject(connectedObjectData: DataSourcesData, userId: Long): Observable<Boolean> =
            Observable.defer {
                Observable.just(true)
            }.subscribeOn(Schedulers.io())

    /**
     * Activate a connected object.
     * Set the activated field in DB to true and return the DataSourcesData
     * @param type
     * @return Observable
     */
    fun activateConnectedObjects(type: Providers, userId: Long): Observable<DataSourcesData> =
            Observable.defer{
                val connectedObjectToUpdate = dbConnectedObjectTable.getConnectedObjectByType(type, userId)
                if (connectedObjectToUpdate != null) {
                    connectedObjectToUpdate.setActivated(true)
                    // Only an update count of exactly one counts as success. Zero or several
                    // changed rows give the same error as a missing row, so subscribers cannot
                    // tell the two cases apart.
                    if (dbConnectedObjectTable.updateConnectedObject(connectedObjectToUpdate, userId) == 1) {
                        // Emits the in-memory object already flagged as activated, not a fresh
                        // read of the table.
                        Observable.just(connectedObjectToUpdate)
                    } else Observable.error(RuntimeException("Cannot retrieve connectedObject"))
                } else {
                    Observable.error<DataSourcesData>(RuntimeException("Cannot retrieve connectedObject"))
                }
            }.subscribeOn(Schedulers.io())

    fun deactivateDataSource(provider: Providers, userId: Long): Observable<Boolean> =
            Observable.defer {
                val connectedObjectToUpdate = dbConnectedObjectTable.getConnectedObjectByType(provider, userId)
                connectedObjectToUpdate.setActivated(false)
                // Unlike activation, an update count other than one emits false instead of an
                // error.
                if (dbConnectedObjectTable.updateConnectedObject(connectedObjectToUpdate, userId) == 1) {
                    Observable.just(true)
                } else Observable.just(false)
            }
                    .subscribeOn(Schedulers.io())
}
