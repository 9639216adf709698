package com.telrofen.welcome_sdk.ui.id_capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Handles screen changes of [IdCaptureActivity] in a lifecycle-aware manner.
 *
 * Uses the repeatOnLifecycle pattern so that screen changes are only handled
 * while the activity is at least in the STARTED state. Handling is cancelled when
 * the activity falls below that state and restarted when it reaches it again.
 *
 * @param activity The IdCaptureActivity whose screen changes are handled
 */
internal class ScreenChangesCollector(private val activity: IdCaptureActivity) {

    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.observeScreenChanges()
        }
    }
}
