package com.telrofen.welcome_sdk.commons.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lets the items of a source through while the valve is open and keeps them, in order, while it
 * is closed; {@code other} opens (true) and closes (false) it. An error of either source ends the
 * sequence; the end of the source ends it once the kept items are out; the end of {@code other}
 * leaves the valve as it is. Used as a transformer, it wraps the upstream it is applied to.
 */
final class ObservableValve<T> extends Observable<T> implements ObservableTransformer<T, T> {

    private final ObservableSource<? extends T> source;
    private final ObservableSource<Boolean> other;
    private final boolean defaultOpen;
    private final int bufferSize;

    ObservableValve(ObservableSource<? extends T> source, ObservableSource<Boolean> other, boolean defaultOpen,
            int bufferSize) {
        this.source = source;
        this.other = other;
        this.defaultOpen = defaultOpen;
        this.bufferSize = bufferSize;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return new ObservableValve<>(upstream, other, defaultOpen, bufferSize);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // The downstream gets its Disposable before either source is subscribed, so an early
        // dispose still reaches both subscriptions.
        ValveMainObserver<T> parent = new ValveMainObserver<>(observer, defaultOpen);
        observer.onSubscribe(parent);
        // The control source is subscribed first, so an initial state it emits synchronously is
        // already in place when the first items arrive.
        other.subscribe(parent.otherObserver);
        source.subscribe(parent);
    }

    /**
     * The inherited integer counts drain requests. Only the caller that raises it from 0 drains,
     * so downstream calls never overlap.
     */
    static final class ValveMainObserver<T> extends AtomicInteger implements Observer<T>, Disposable {
        private final Observer<? super T> downstream;
        private final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();
        private final AtomicReference<Disposable> upstream = new AtomicReference<>();
        private final AtomicReference<Throwable> error = new AtomicReference<>();
        final OtherObserver otherObserver = new OtherObserver();
        private volatile boolean open;
        private volatile boolean done;
        private volatile boolean cancelled;

        ValveMainObserver(Observer<? super T> downstream, boolean open) {
            this.downstream = downstream;
            this.open = open;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T t) {
            // Items are queued even while open, so a new item never overtakes items kept while the
            // valve was closed.
            queue.offer(t);
            drain();
        }

        @Override
        public void onError(Throwable e) {
            // Only the first error is kept; any later error from either source is dropped.
            if (error.compareAndSet(null, e)) {
                drain();
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        /**
         * Closing only clears the flag, and the running drain stops before its next item. Opening
         * empties the backlog.
         */
        void change(boolean state) {
            open = state;
            if (state) {
                drain();
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(otherObserver);
            // Clears only if no drain is running. A running drain sees the cancelled flag and
            // clears the queue itself.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        private void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            // missed is how many requests this pass handles. If two requests arrive mid-drain, the
            // counter is 3; addAndGet(-1) leaves 2, and the second pass ends at 0.
            int missed = 1;
            for (;;) {
                for (;;) {
                    if (cancelled) {
                        queue.clear();
                        return;
                    }
                    // The error check comes before the open check, so errors pass through even
                    // while closed and the kept items are dropped.
                    Throwable ex = error.get();
                    if (ex != null) {
                        queue.clear();
                        cancelled = true;
                        DisposableHelper.dispose(upstream);
                        DisposableHelper.dispose(otherObserver);
                        downstream.onError(ex);
                        return;
                    }
                    if (!open) {
                        break;
                    }
                    // done is read before polling. Because onComplete follows every onNext,
                    // finished plus an empty poll means nothing more can arrive.
                    boolean finished = done;
                    T value = queue.poll();
                    boolean empty = value == null;
                    if (finished && empty) {
                        cancelled = true;
                        // Only the control source is disposed here, because the main source has
                        // already completed.
                        DisposableHelper.dispose(otherObserver);
                        downstream.onComplete();
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    downstream.onNext(value);
                }
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        final class OtherObserver extends AtomicReference<Disposable> implements Observer<Boolean> {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onNext(Boolean state) {
                change(state);
            }

            @Override
            public void onError(Throwable e) {
                ValveMainObserver.this.onError(e);
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
