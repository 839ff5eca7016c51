/*
 * Builds RxJava actions that, for each incoming temperature, pain, symptom, blood pressure or
 * biology measure, find the user's recommended medical tasks linked to that measure's UUID and
 * mark them completed at the measure's date. Each returned Action1 keeps the user it was built
 * for. All five actions share updateCompletionDate, which updates the task table, pushes the
 * completed task to the observer and appends a sync log entry, in that order. Null measures are
 * ignored. A task whose completion date already equals the measure's date is left alone, so
 * replaying the same measure causes no extra writes, emissions or sync entries.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observer;
import rx.functions.Action1;

public class TaskCompletionDateFromMeasureUpdater {
    /**
     * Task table, queried by user id and linked item UUID, then updated by task UUID.
     */
    private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    /**
     * Receives one "U" sync log entry for each task whose completion date actually changes.
     */
    private final DbSyncLogItemTable syncTable;
    private final Observer<RecommendedMedicalTaskData> completedTaskObserver;

    @Inject
    public TaskCompletionDateFromMeasureUpdater(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, DbSyncLogItemTable syncTable, @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver) {
        this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
        this.syncTable = syncTable;
        this.completedTaskObserver = completedTaskObserver;
    }

    /**
     * The temperature UUID is passed to the lookup in its toString() form.
     */
    public Action1<TemperatureData> updateCompletionDateAndFilterTemperature(final UserData userData) {
        return new Action1<TemperatureData>() {
            @Override
            public void call(TemperatureData temperatureData) {
                // A null item is skipped, so the action can sit in a stream that may emit null
                // without failing.
                if (null == temperatureData) {
                    return;
                }
                List<RecommendedMedicalTaskData> recommendedMedicalTasks = recommendedMedicalTaskTable.getRecommendedMedicalTaskDataByLinkedItem(userData.getId(), temperatureData.getUuid().toString());
                // An empty result, meaning the measure is linked to no task, leads to no writes at
                // all.
                for (RecommendedMedicalTaskData recommendedMedicalTaskData : recommendedMedicalTasks) {
                    updateCompletionDate(recommendedMedicalTaskData, temperatureData.getDate(), userData);
                }
            }
        };
    }

    /**
     * Same flow as the temperature action, but the pain declaration's getUuid() value is passed to
     * the lookup as it is.
     */
    public Action1<PainDeclaration> updateCompletionDateAndFilterPain(final UserData userData) {
        return new Action1<PainDeclaration>() {
            @Override
            public void call(PainDeclaration painDeclaration) {
                if (null == painDeclaration) {
                    return;
                }
                List<RecommendedMedicalTaskData> recommendedMedicalTasks = recommendedMedicalTaskTable
                        .getRecommendedMedicalTaskDataByLinkedItem(
                                userData.getId(),
                                painDeclaration.getUuid());
                for (RecommendedMedicalTaskData recommendedMedicalTaskData : recommendedMedicalTasks) {
                    updateCompletionDate(recommendedMedicalTaskData, painDeclaration.getDate(), userData);
                }
            }
        };
    }

    /**
     * Same flow as the temperature action, with the symptom UUID turned into a string before the
     * lookup.
     */
    public Action1<SymptomaticData> updateCompletionDateAndFilterSymptoms(final UserData userData) {
        return new Action1<SymptomaticData>() {
            @Override
            public void call(SymptomaticData symptomaticData) {
                if (null == symptomaticData) {
                    return;
                }
                List<RecommendedMedicalTaskData> recommendedMedicalTasks = recommendedMedicalTaskTable.getRecommendedMedicalTaskDataByLinkedItem(userData.getId(), symptomaticData.getUuid().toString());
                for (RecommendedMedicalTaskData recommendedMedicalTaskData : recommendedMedicalTasks) {
                    updateCompletionDate(recommendedMedicalTaskData, symptomaticData.getDate(), userData);
                }
            }
        };
    }

    /**
     * Same flow as the pain action; the blood pressure getUuid() value goes to the lookup
     * unconverted.
     */
    public Action1<BloodPressureData> updateCompletionDateAndFilterBloodPressure(final UserData userData) {
        return new Action1<BloodPressureData>() {
            @Override
            public void call(BloodPressureData bloodPressureData) {
                if (null == bloodPressureData) {
                    return;
                }

                List<RecommendedMedicalTaskData> recommendedMedicalTasks = recommendedMedicalTaskTable
                        .getRecommendedMedicalTaskDataByLinkedItem(
                                userData.getId(),
                                bloodPressureData.getUuid());
                for (RecommendedMedicalTaskData recommendedMedicalTaskData : recommendedMedicalTasks) {
                    updateCompletionDate(recommendedMedicalTaskData, bloodPressureData.getDate(), userData);
                }
            }
        };
    }

    /**
     * Same flow as the pain action, keyed by the biology measure's getUuid() value.
     */
    public Action1<BiologyData> updateCompletionDateAndFilterBiology(final UserData userData) {
        return new Action1<BiologyData>() {
            @Override
            public void call(BiologyData biologyData) {
                if (null == biologyData) {
                    return;
                }

                List<RecommendedMedicalTaskData> recommendedMedicalTasks = recommendedMedicalTaskTable
                        .getRecommendedMedicalTaskDataByLinkedItem(
                                userData.getId(),
                                biologyData.getUuid());
                for (RecommendedMedicalTaskData recommendedMedicalTaskData : recommendedMedicalTasks) {
                    updateCompletionDate(recommendedMedicalTaskData, biologyData.getDate(), userData);
                }
            }
        };
    }

    /**
     * Example: a task completed at 10:00 and a measure dated 10:00 gives isEqual true, so nothing
     * happens. A measure dated 11:00 produces one table update, one onNext and one sync entry, all
     * carrying 11:00.
     */
    private void updateCompletionDate(RecommendedMedicalTaskData recommendedMedicalTaskData, DateTime completionDate, UserData userData) {
        if (!completionDate.isEqual(recommendedMedicalTaskData.getCompletionDate())) {
            // The instance returned by completed(), not the argument, is what gets stored, emitted
            // and logged below.
            RecommendedMedicalTaskData recommendedMedicalTaskDataCompleted = recommendedMedicalTaskData.completed(completionDate);
            recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(recommendedMedicalTaskDataCompleted, userData.getId());
            // The observer is notified before the sync entry is written, so if onNext throws, no
            // sync entry is created for this change.
            completedTaskObserver.onNext(recommendedMedicalTaskDataCompleted);
            // The sync entry is keyed by the user UUID, while the table update above uses the
            // numeric user id.
            syncTable.createSyncLogItem(recommendedMedicalTaskDataCompleted.toSyncLogItemData("U"), userData.getUuid());
        }
    }
}
