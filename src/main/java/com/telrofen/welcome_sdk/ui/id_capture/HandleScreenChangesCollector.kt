/*
 * Turns screen-name changes into fragment swaps: names from the activity's holder pass through
 * ScreenNameFilterFlow, and an anonymous collector replaces the shown fragment for each name,
 * tracking the last launched fragment so it can be removed first.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.view.View

import androidx.core.view.isGone
import androidx.fragment.app.Fragment

import com.telrofen.welcome_sdk.ScreenName

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the screen names of the activity's screen name holder, filtered through [ScreenNameFilterFlow],
 * and shows the fragment of each screen.
 */
private suspend fun IdCaptureActivity.collectScreenChanges() {
    var screenNameFilter: Flow<ScreenName> = screenNameHolder.screenName()

    screenNameFilter = ScreenNameFilterFlow(screenNameFilter, this@collectScreenChanges)

    screenNameFilter.collect(object : FlowCollector<ScreenName> {

        // Keeps the previous fragment when a screen yields none, so the next emission still
        // removes it.
        private var currentFragment: Fragment? = null

        override suspend fun emit(screenName: ScreenName) {
            captureViewModel.onDialogAction(null)
            currentFragment?.let(::removeFragmentIfExists)
            val fragment = screenName.getFragmentForScreenWithAnalytics()
            fragment?.let {
                captureViewModel.getLogger().v(TAG, "Screen: $screenName")
                currentFragment = fragment
                fragmentContainer.run {
                    removeAllViews()
                    id = View.generateViewId()
                    launchFragment(fragment)
                }
            }
            // Runs even when no fragment was returned, so the status view follows every screen
            // name.
            status.isGone = screenName == ScreenName.BEGIN_CAPTURE
        }
    })
}

private val TAG = IdCaptureActivity::class.java.simpleName
