/*
 * Looks up a single weight record by UUID and user id, wrapped in an Observable for asynchronous
 * use.
 */
package com.zalronor.android.healthmodule.weight

import com.zalronor.android.common.database.DbWeightTable
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor
import com.zalronor.android.measure.weight.WeightData

import java.util.UUID

import javax.inject.Inject

import rx.Observable
import rx.schedulers.Schedulers

class WeightRepository @Inject constructor(
        private val table: DbWeightTable,
        private val zalronorQueryExecutor: ZalronorQueryExecutor) {

    /**
     * defer delays the table query until subscription, and the query then runs on the query
     * executor instead of the caller's thread.
     */
    fun findWeight(uuid: UUID, userId: Long): Observable<WeightData?> = Observable.defer {
        Observable.just(table.getWeightDataByUuid(uuid.toString(), userId))
    }.subscribeOn(Schedulers.from(zalronorQueryExecutor))

}
