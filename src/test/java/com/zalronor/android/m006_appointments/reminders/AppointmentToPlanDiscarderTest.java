/*
 * Checks that AppointmentToPlanDiscarder reacts only to creation events. The test wires it to a
 * subject and to a repository subclass that records each query and discard it receives. It
 * publishes an update and then a creation of the same cardiologist type and waits on a latch that
 * the discard releases. It then asserts one query for user 7 and that type, with both pending ids,
 * 4 and 9, discarded together.
 */
package com.zalronor.android.m006_appointments.reminders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zalronor.android.common.calendar.UserEvent;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository;
import com.zalronor.android.zalronor_user.UserData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.subjects.PublishSubject;

// Creating an appointment discards the user's pending appointments to plan of the same type;
// updating an appointment leaves them pending. (The plans table is stood in for here, to see the
// discarder's queries and discards.)
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentToPlanDiscarderTest {

    @Test
    public void createdAppointmentDiscardsPendingPlansOfItsType() throws InterruptedException {
        String cardiologist = AppointmentType.CARDIOLOGIST.getSnomed();
        DateTime now = DateTime.now();
        List<AppointmentToPlan> pendingCardiology = new ArrayList<>();
        // Two pending cardiology plans, one and six months out, carrying the ids 4 and 9 that the
        // discard is expected to receive.
        pendingCardiology.add(new AppointmentToPlan(now, cardiologist, now.plusMonths(1), false, null, 4L));
        pendingCardiology.add(new AppointmentToPlan(now, cardiologist, now.plusMonths(6), false, null, 9L));
        List<String> queriedTypes = new ArrayList<>();
        List<Long[]> discarded = new ArrayList<>();
        // The discard may arrive on another thread, so discardEntry counts this latch down; if
        // nothing comes within five seconds the assertions below fail.
        CountDownLatch done = new CountDownLatch(1);
        AppointmentToPlanRepository plans = new AppointmentToPlanRepository(null, null, null, null) {
            @Override
            public Observable<List<AppointmentToPlan>> getAllByTypeNonDiscarded(long userId, String type) {
                // Each query is logged as "userId:type" so one string checks both arguments.
                queriedTypes.add(userId + ":" + type);
                return Observable.just(pendingCardiology);
            }

            @Override
            public Observable<Boolean> discardEntry(UserData user, Long[] ids) {
                // The whole id array is kept, so the assertion also checks that both plans go in a
                // single call.
                discarded.add(ids);
                done.countDown();
                return Observable.just(true);
            }
        };
        UserData user = new UserData();
        user.setId(7L);
        PublishSubject<Pair<UserEvent, AppointmentFileData>> events = PublishSubject.create();
        new AppointmentToPlanDiscarder(events, plans).start(user);

        // The update comes first; with exactly one query expected, it must trigger no lookup at
        // all.
        events.onNext(new Pair<>(UserEvent.EVENT_UPDATED, new AppointmentFileData(now, now.plusHours(1), null, cardiologist)));
        events.onNext(new Pair<>(UserEvent.EVENT_CREATED, new AppointmentFileData(now, now.plusHours(1), "Dr Martin", cardiologist)));

        done.await(5, TimeUnit.SECONDS);
        assertEquals(1, queriedTypes.size());
        assertEquals("7:" + cardiologist, queriedTypes.get(0));
        assertArrayEquals(new Long[]{4L, 9L}, discarded.get(0));
    }
}
