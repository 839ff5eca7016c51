/*
 * Turns live temperature and pain measures into stored surgery symptoms for one surgery purpose.
 * start merges abnormal temperatures with pain declarations trimmed to relevant entries, and keeps
 * only recent measures. It pairs each with the latest surgery info for the purpose's code and
 * passes the pair to createSymptom. saveSymptom writes the codes through the repository. Factory
 * builds one producer per purpose.
 */
package com.zalronor.android.healthmodule.surgery

import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.SurgeryRunner
import com.zalronor.android.healthmodule.symptom.DeclarationConfiguration
import com.zalronor.android.healthmodule.symptom.Symptom
import com.zalronor.android.measure.SyncedMeasure
import com.zalronor.android.measure.pain.PainData
import com.zalronor.android.measure.pain.PainDeclaration
import com.zalronor.android.measure.symptomatic.SymptomaticData
import com.zalronor.android.measure.symptomatic.SymptomaticRepository
import com.zalronor.android.measure.temperature.TemperatureData
import com.zalronor.android.zalronor_user.UserData
import com.zalronor.android.sync.SyncService
import com.zalronor.android.tools.Qlog
import javax.inject.Inject
import org.apache.commons.lang3.tuple.Pair
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Observable
import rx.Subscription

class SurgerySymptomsProducer private constructor(private val temperatureDataObservable: Observable<TemperatureData>,
                                                  private val painDataObservable: Observable<PainDeclaration>,
                                                  private val surgeryInfoObservable: Observable<SurgeryInfo>,
                                                  private val symptomaticRepository: SymptomaticRepository,
                                                  private val purpose: SurgeryPurpose
) : SurgeryRunner() {

    /**
     * Computed once at construction from the purpose's code; a pain entry passes if its body part
     * maps to one of these symptoms.
     */
    private val surgeryConcerningSnomedSymptoms: List<String> = SurgeryConstants.getSurgerySymptoms(purpose.snomed).map { it.snomed }

    override fun start(user: UserData): Subscription {

        val snomedCode = purpose.snomed

        // This feeds withLatestFrom below, so a measure that arrives before any matching surgery
        // info has been emitted is dropped, not buffered.
        val surgeryInfoFiltered = surgeryInfoObservable
                .filter(SurgeryUtils.filterNotNullDistinctSurgeryDate())
                .filter { surgeryInfo -> surgeryInfo.snomedCode == snomedCode }

        // Because && binds tighter than ||, a pain entry is kept if it has level above 0 and a
        // matching symptom, or if its level is 4 or more whatever the body part, and emptied
        // declarations are dropped. After merging, only measures dated within the last two minutes
        // pass, so one dated three minutes ago is ignored.
        return Observable.merge(
                // Only abnormal temperatures (too low or too high) are kept
                temperatureDataObservable.filter { it -> it != null && (it.celsiusTemperature <= 35.0 || it.celsiusTemperature >= 38.0) }
                ,
                painDataObservable
                        .map {painDataList ->
                            PainDeclaration(painDataList.painDatas.filter {painData -> painData.level > 0 && surgeryConcerningSnomedSymptoms.contains(symptomFromBodyPart(painData.snomed)) || levelWarning(painData) })
                        }
                        .filter {painDeclaration -> !painDeclaration.painDatas.isEmpty()  }
        )
                .filter { symptom ->
                    symptom.date.isAfter(DateTime.now(DateTimeZone.getDefault()).minusMinutes(2))
                }
                .withLatestFrom(surgeryInfoFiltered) { measure: SyncedMeasure, info: SurgeryInfo -> Pair.of(measure, info)
                }
                .doOnSubscribe { Qlog.d(this, "Subscribed to surgery symptoms producer for user : " + user.uuid) }
                .doOnUnsubscribe { Qlog.d(this, "Unsubscribed to surgery symptoms producer for user : " + user.uuid) }
                .subscribe { pair ->
                    val symptom = pair.left
                    val surgeryInfo = pair.right
                    createSymptom(symptom, surgeryInfo, user)
                }
    }

    override fun stop( user: UserData) {

    }

    private fun symptomFromBodyPart(bodySnomed: String): String? {
        return Symptom.SYMPTOM_SNOMED_BY_ANATOMIC_PART.get(bodySnomed)
    }

    private fun createSymptom(measure: SyncedMeasure, surgeryInfo: SurgeryInfo, userData: UserData) {
        // Only surgeries whose date has passed produce symptoms, and a future date logs and saves
        // nothing.
        if (surgeryInfo.surgeryDate.isBeforeNow) {
            if (measure is TemperatureData) {
                Qlog.d(this, measure.celsiusTemperature.toString())
                // Every abnormal temperature is saved under the same fixed code, linked to the
                // measure's uuid.
                saveSymptom(listOf("CT-386661006"), measure.stringUuid, userData)
            } else if (measure is PainDeclaration) {
                // Unmapped body parts give null and are removed, so an entry kept only by
                // levelWarning can add no code.
                val symptoms: List<String> = measure.painDatas.map { painData -> symptomFromBodyPart(painData.snomed) }.filterNotNull()

                // The earlier filter ensures painDatas is not empty, so last() has an entry to
                // link to.
                saveSymptom(symptoms, measure.painDatas.last().uuid, userData)
            }
        } else {
            Qlog.d(this, "Surgery is in preop mode, skipping symptom creation")
        }
    }

    private fun saveSymptom(symptoms: List<String>, linkedItemUuid: String, userData: UserData) {

        // Codes are deduplicated, and the date is the save time in UTC rather than the measure's
        // date.
        val symptomaticData = SymptomaticData(DeclarationConfiguration.SurgerySymptoms.snomedCode,
                DateTime.now(DateTimeZone.UTC),
                symptoms.toSet().toList(),
                linkedItemUuid)

        // Sync is triggered only when the repository reports a successful insert.
        if (symptomaticRepository.insertSymptomaticDataAndAssociatedSyncLogItem(symptomaticData, userData)) {
            SyncService.triggerNextPeriodicSync()
        }
    }

    /**
     * The injected streams and repository are shared by every runner it creates, and only the
     * purpose differs.
     */
    class Factory @Inject constructor(private val temperatureDataObservable: Observable<TemperatureData>,
                                      private val painDataObservable: Observable<PainDeclaration>,
                                      private val surgeryInfoObservable: Observable<SurgeryInfo>,
                                      private val symptomaticRepository: SymptomaticRepository
    ) : SurgeryRunner.Factory {

        override fun create(purpose: SurgeryPurpose): SurgeryRunner {
            return SurgerySymptomsProducer(temperatureDataObservable, painDataObservable, surgeryInfoObservable, symptomaticRepository, purpose)
        }
    }

    companion object {

        private fun levelWarning(painData: PainData): Boolean = painData.level >= 4
    }

}
