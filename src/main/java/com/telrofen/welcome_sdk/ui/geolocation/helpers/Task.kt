/*
 * Collects success listeners and passes each result given to onSuccess to every listener, in the
 * order they were added.
 */
package com.telrofen.welcome_sdk.ui.geolocation.helpers

 public class Task<T> {
    private val listeners: MutableList<OnSuccessListener<T>> = ArrayList()
    public interface OnSuccessListener<T> {
        fun onSuccess(result: T)
    }
    /**
     * Results are not stored, so a listener added after onSuccess never receives earlier results;
     * adding the same listener twice calls it twice.
     */
    public fun addOnSuccessListener(listener: OnSuccessListener<T> ) {
        listeners.add(listener)
    }
    public fun onSuccess(result: T) {
        notifyListeners(result)
    }
    private fun notifyListeners(result: T) {
        listeners.forEach { listener ->
            listener.onSuccess(result)
        }
    }
}
