/*
 * Tracks live activities, adding each on creation and removing it on destruction, so finishAll can
 * close them together.
 */
package com.telrofen.welcome_sdk.analytics

import android.app.Activity
import android.os.Bundle

internal class ActivityStackTracker : ActivityLifecycleListener() {
    /**
     * Kept in creation order, so reversing it finishes the newest first.
     */
    private val activities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, saveInstance: Bundle?) {
        super.onActivityCreated(activity, saveInstance)

        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)

        activities.remove(activity)
    }

    // Finishes every tracked activity, newest first; returns whether any of them was finished.
    fun finishAll(): Boolean {
        var finishedAny = false
        if (activities.size > 0) {
            // Walks a reversed copy, so removals from the list during finishing leave this loop
            // unaffected.
            activities.reversed().forEach {
                // Activities already finishing are skipped and don't count toward the result.
                if (!it.isFinishing) {
                    it.finish()
                    finishedAny = true
                }
            }

            // Cleared even when nothing was finished.
            activities.clear()
        }

        return finishedAny
    }
}
