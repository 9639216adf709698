/*
 * Initialises file-level seeds once on class load, deriving apiSeed from cameraFacingSeed modulo
 * 128.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.view.View
import android.view.ViewConfiguration

private var cameraFacingSeed: Int = 0
private var valueSeed: Int = 0
private var apiSeed: Int = 1

// Runs the file's static initialisation.
private val staticInit: Unit = run {
    apiSeed = 1
    initValueSeed()
    ViewConfiguration.getFadingEdgeLength()
    View.resolveSizeAndState(0, 0, 0)
    View.MeasureSpec.getMode(0)
    // With cameraFacingSeed at 0, i is 65: apiSeed becomes 65 and the branch is skipped.
    val i = cameraFacingSeed + 65
    apiSeed = i % 128
    if (i % 2 == 0) {
        val i1 = 2 / 0
    }
}

private fun initValueSeed() {
    valueSeed = -1981027769
}
