package com.zalronor.android.m006_appointments

import java.util.ArrayList

import rx.Subscription
import rx.subjects.BehaviorSubject

/**
 * ViewModel
 */
abstract class ViewModel<T> {

    val subscriptions: MutableList<Subscription> = ArrayList()
    val viewData: BehaviorSubject<T> = BehaviorSubject.create()

    /**
     * All subscribers are automatically removed when the ViewModel is destroyed.
     */
    protected fun finalize() {
        // Unsubscribes every tracked subscription before subclass cleanup runs.
        subscriptions.forEach { it.unsubscribe() }
        cleanUp()
    }

    /**
     * Called once the subscriptions are released; subclasses free their own resources here.
     */
    abstract fun cleanUp()
}
