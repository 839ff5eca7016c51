/*
 * Starts a SurgerySymptomsProducer for a prostatectomy patient with id 5, then feeds it
 * temperatures while swapping the surgery date in between. Finally it reads what reached the
 * symptom table and the sync log. The producer combines the temperature stream with the latest
 * SurgeryInfo and writes through a SymptomaticRepository built over both tables. The assertions
 * run straight after the onNext calls, with no looper idling, so they rely on the producer
 * handling each item on the calling thread.
 */
package com.zalronor.android.healthmodule.surgery;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.symptom.DeclarationConfiguration;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.symptomatic.SymptomaticRepository;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The surgery symptoms derived from temperatures: a fever or a chill taken after the surgery is
 * declared as a symptom and queued for sync; a normal temperature, or one before the surgery, is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurgerySymptomsProducerTest {

    @Test
    public void onlyAbnormalTemperaturesAfterTheSurgeryBecomeSymptoms() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        DbSymptomaticDataTable symptoms = new DbSymptomaticDataTable(db);
        DbSyncLogItemTable sync = new DbSyncLogItemTable(db);
        // Each onNext pushes one reading to the producer.
        PublishSubject<TemperatureData> temperatures = PublishSubject.create();
        // Holds the latest SurgeryInfo. Each onNext below replaces the surgery date the following
        // temperatures are checked against.
        BehaviorSubject<SurgeryInfo> surgery = BehaviorSubject.create();
        UserData user = new UserData();
        user.setId(5);
        user.setUuid("user-5");
        String purpose = SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY.snomed;
        // Factory wires the streams and the repository; create picks the surgery and start
        // subscribes for user 5.
        new SurgerySymptomsProducer.Factory(temperatures, PublishSubject.<PainDeclaration>create(), surgery,
                new SymptomaticRepository(symptoms, sync)).create(SurgeryPurpose.TRANSURETHRAL_PROSTATECTOMY).start(user);

        // Before the surgery: a fever is not a surgery symptom yet.
        surgery.onNext(SurgeryInfo.mock(purpose, DateTime.now().plusDays(3), "Clinique du Parc"));
        // 38.6 taken three days before the surgery date, so it is dropped.
        temperatures.onNext(new TemperatureData(0, UUID.randomUUID(), "CT-56342008", DateTime.now(), 38.6));
        // Three days after it: a normal temperature, then a fever.
        surgery.onNext(SurgeryInfo.mock(purpose, DateTime.now().minusDays(3), "Clinique du Parc"));
        // 37.2 after the surgery: a normal reading, so no symptom.
        temperatures.onNext(new TemperatureData(0, UUID.randomUUID(), "CT-56342008", DateTime.now(), 37.2));
        UUID fever = UUID.randomUUID();
        temperatures.onNext(new TemperatureData(0, fever, "CT-56342008", DateTime.now(), 38.6));

        // Reads rows by the surgery symptoms declaration code for user 5; only the post-surgery
        // fever should be there.
        List<SymptomaticData> declared = symptoms.fetchBySnomed(5, DeclarationConfiguration.SurgerySymptoms.snomedCode);
        assertEquals(1, declared.size());
        // The symptom list holds a single code.
        assertEquals("[CT-386661006]", declared.get(0).getSymptoms().toString());
        // One sync log item under the user's uuid shows the declaration was queued, and nothing
        // was queued for the dropped readings.
        assertEquals(1, sync.getAllSyncLogItem("user-5").size());
    }
}
