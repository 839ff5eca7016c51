/*
 * Loads one blood-pressure record by UUID and user id from the table, wrapped in an Observable
 * that runs the lookup only on subscription, on the query executor's thread.
 */
package com.zalronor.android.healthmodule.blood_pressure

import com.zalronor.android.common.database.DbBloodPressureTable
import com.zalronor.android.common.database.executor.ZalronorQueryExecutor
import com.zalronor.android.measure.blood_pressure.BloodPressureData

import java.util.UUID

import javax.inject.Inject

import rx.Observable
import rx.schedulers.Schedulers

class BloodPressureRepository @Inject constructor(
    private val table: DbBloodPressureTable,
    private val zalronorQueryExecutor: ZalronorQueryExecutor
) {

    fun findBloodPressure(uuid: UUID, userId: Long): Observable<BloodPressureData> {
        return Observable.defer {
            // Deferring keeps the query off the subscribing thread.
            Observable.just(table.getBloodPressureByUuid(uuid.toString(), userId))
        }
        .subscribeOn(Schedulers.from(zalronorQueryExecutor))
    }
}
