/*
 * Merges UI events from any caller into one hot stream and hands out the fragment results among
 * them, gated by lifecycle signals where only ON_RESUME counts as true and every other event as
 * false.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.commons.RxLifecycleObserver
import com.telrofen.welcome_sdk.commons.operators.ObservableTransformers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UiEventsBus internal constructor(private val lifecycleObserver: RxLifecycleObserver) {
    private val uiEvents = PublishSubject.create<UiEvent>()

    fun post(event: UiEvent) {
        // PublishSubject replays nothing, so an event posted while nobody is subscribed is
        // dropped.
        uiEvents.onNext(event)
    }

    // Events gated by whether the observed lifecycle is currently resumed.
    private val safeUiEvents: Observable<UiEvent>
        get() = uiEvents.hide()
            .compose<UiEvent>(
                ObservableTransformers.pausable(
                    lifecycleObserver
                        .observeEvents()
                        .map { it == Lifecycle.Event.ON_RESUME }
                )
            )

    /**
     * Each call builds a new gated chain, and ofType passes on only FragmentResult instances.
     */
    fun fragmentResults(): Observable<FragmentResult> =
        safeUiEvents.ofType(FragmentResult::class.java)
}
