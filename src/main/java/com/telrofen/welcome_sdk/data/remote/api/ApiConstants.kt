/*
 * Sets up private file-level state once, when this file's generated class is first loaded:
 * staticInit runs initCameraFacing to assign fixed values to the flags, counters and id, then
 * calls several Android framework queries whose results are discarded, and last derives
 * recognitionThreshold from spoofThreshold.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration

private var apiManagerFlag = false
private var buildConfigValue = 0
private var cameraFacingChars = CharArray(0)
private var cameraFacingId = 0L
private var spoofThreshold = 1
private var valuesFlag = false
private var recognitionThreshold = 0

private fun initCameraFacing() {
    cameraFacingChars = CharArray(0)
    buildConfigValue = -1450187974
    apiManagerFlag = true
    valuesFlag = true
    cameraFacingId = 8422479158834409623L
}

private val staticInit = run {
    initCameraFacing()
    ViewConfiguration.getDoubleTapTimeout()
    ViewConfiguration.getScrollDefaultDelay()
    TextUtils.lastIndexOf("", '0')
    TypedValue.complexToFloat(0)
    ViewConfiguration.getScrollFriction()
    SystemClock.uptimeMillis()
    Process.getThreadPriority(0)
    Process.getElapsedCpuTime()
    ViewConfiguration.getTapTimeout()
    Color.alpha(0)
    MotionEvent.axisFromString("")
    TextUtils.indexOf("", "", 0, 0)
    // With spoofThreshold still at its initial 1, counter is 82, so recognitionThreshold becomes
    // 82 and parity is 0, and the throw is not reached.
    val counter = spoofThreshold + 81
    recognitionThreshold = counter % 128
    val parity = counter % 2
    if (parity != 0) {
        throw (null as Throwable)
    }
}
