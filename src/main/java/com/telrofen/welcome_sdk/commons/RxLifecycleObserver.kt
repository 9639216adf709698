/*
 * Bridges an androidx Lifecycle to an RxJava stream. Each DefaultLifecycleObserver callback pushes
 * its event into a BehaviorSubject, so a new subscriber first receives the latest event.
 * observeEvents registers with the lifecycle lazily and counts subscriptions. When disposals bring
 * the count back to zero, cleanSynchronized unregisters, completes the subject and installs a
 * fresh one, so a later observeEvents call registers again.
 */
package com.telrofen.welcome_sdk.commons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

internal class RxLifecycleObserver(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {
    /**
     * A var because cleanSynchronized replaces it. Streams returned earlier stay bound to the old
     * subject and end with onComplete.
     */
    private var subject = BehaviorSubject.create<Lifecycle.Event>()
    private var observing = false

    // Registers with the lifecycle on first use; the last disposed subscriber resets everything.
    fun observeEvents(): Observable<Lifecycle.Event> = this.apply {
        if (!observing) {
            // androidx sends catch-up callbacks for states the owner has already reached. For a
            // resumed owner, the subject receives ON_CREATE, ON_START and ON_RESUME immediately.
            lifecycle.addObserver(this)
            observing = true
        }
    }
        .subject
        .hide()
        .doOnSubscribe{ this.counterOf.incrementAndGet()}
        .doOnDispose{onDisposed(this)}

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        subject.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        subject.onNext(Lifecycle.Event.ON_START)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        subject.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        subject.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        subject.onNext(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        subject.onNext(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Read and written through the counterOf extension, which returns this field for the given
     * instance.
     */
    private val subscriberCount:AtomicInteger = AtomicInteger()

    private fun onDisposed(observer: RxLifecycleObserver) {
        with(observer.counterOf) {
            if (decrementAndGet() == 0) {
                observer.cleanSynchronized()
            }
        }
    }

    /**
     * Resets the count to 0. If this is called while subscribers remain, their later disposals
     * push the count below zero, and no further cleanup is triggered.
     */
    fun cleanSynchronized() {
        with(lifecycle) {
            removeObserver(this@RxLifecycleObserver)
            observing = false
        }
        with(subject) {
            onComplete()
            subject = BehaviorSubject.create()
        }
        subscriberCount.set(0)
    }

    companion object{
        @JvmStatic
        val RxLifecycleObserver.counterOf :AtomicInteger
        get()=subscriberCount
    }
}
