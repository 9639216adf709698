package com.bravirex.sdk_components.common.models.analytics

/**
 * A first-in, first-out queue of analytics events waiting to be sent; safe to use from several
 * threads.
 */
class MetamapAnalyticsQueue<T> {

    /**
     * One queued event: its name and its payload.
     */
    data class Entry<T>(val eventName: String, val data: T)

    private val entries = ArrayDeque<Entry<T>>()

    @Synchronized
    fun enqueue(eventName: String, data: T) {
        entries.addLast(Entry(eventName, data))
    }

    /**
     * isEmpty and first lock separately, so another thread may dequeue between the two calls.
     */
    @Synchronized
    fun isEmpty(): Boolean = entries.isEmpty()

    /**
     * The oldest event, left in the queue; throws NoSuchElementException when the queue is empty.
     */
    @Synchronized
    fun first(): Entry<T> = entries.first()

    /**
     * Removes the oldest event; does nothing when the queue is empty.
     */
    @Synchronized
    fun dequeue() {
        entries.removeFirstOrNull()
    }
}
