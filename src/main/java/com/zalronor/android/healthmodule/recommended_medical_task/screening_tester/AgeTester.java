/*
 * Publishes the connected user's age as an RxJava stream. When the session registry reports a
 * connected user, birthdate updates for that same user are combined with a daily tick, and each
 * change in the computed age is pushed into a BehaviorSubject that callers read through subscribe
 * or getAge.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.google.common.collect.Lists;
import com.zalronor.android.zalronor_user.Age;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;

/**
 * Tracks connected user Age.
 *
 */

public class AgeTester{

    /**
     * Holds the registration made with the session registry so finalize can release it.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();
    /**
     * Replays the latest age to each new subscriber, so late observers get the current value at
     * once.
     */
    private final BehaviorSubject<Age> ageUpdated = BehaviorSubject.create();

    @Inject
    public AgeTester(UserSessionRegistry sessionRegistry, @BirthdateUpdated final Observable<UserData> birthdateUpdatedUsers) {
        subscriptions.add(
                sessionRegistry.onUserConnected(connectedUser -> {
                    // A null connected user starts no age tracking, and the callback returns null.
                    if(connectedUser != null) {
                        Observable<UserData> updatedUser = birthdateUpdatedUsers
                                .startWith(connectedUser)
                                .filter(new Func1<UserData, Boolean>() {
                                    @Override
                                    public Boolean call(UserData user) {
                                        return user.getUuid().equals(connectedUser.getUuid());
                                    }
                                });

                        // The interval ticks immediately and then once a day on the main thread,
                        // so age is recomputed at connection and daily even without birthdate
                        // changes; distinctUntilChanged drops results equal to the previous Age.
                        return Observable.combineLatest(
                                Observable.interval(0, 1, TimeUnit.DAYS, AndroidSchedulers.mainThread()),
                                updatedUser,
                                new Func2<Long, UserData, Age>() {
                                    @Override
                                    public Age call(Long aLong, UserData user) {
                                        return Age.of(user);
                                    }
                                })
                                .distinctUntilChanged()
                                .subscribe(ageUpdated);
                    }
                    return null;
                })
        );
    }

    public Subscription subscribe(Observer<Age> observer) {
        return ageUpdated.subscribe(observer);
    }

    public Observable<Age> getAge() {
        return ageUpdated;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions = null;
    }
}
