/*
 * Converts CaptureType values to their enum ordinal as an Int and back, looking values up in
 * CaptureType.entries. Both methods also step two companion counters, branchState and branchSeed,
 * kept in 0..127 by % 128, and the parity of each new value selects which branch a call takes.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType

class CaptureTypeConverter {
    companion object {

    private var branchState : Int = 1
    private var branchSeed : Int = 0

    @JvmStatic
    fun fromCaptureType(captureType: CaptureType): Int {
        val seed: Int = branchSeed + 65
        branchState = seed % 128
        val ordinal: Int = captureType.ordinal
        val next: Int = branchState + 17
        branchSeed = next % 128
        if (next % 2 != 0) {
            return null!!.hashCode()
        } else {
            return ordinal
        }
    }

    @JvmStatic
    fun toCaptureType(ordinal: Int): CaptureType {
        val seed: Int = branchSeed + 77
        branchState = seed % 128
        if (seed % 2 == 0) {
            // entries[ordinal] throws IndexOutOfBoundsException when ordinal lies outside 0 until
            // entries.size.
            val captureType: CaptureType = CaptureType.entries[ordinal]
            val trap: Int = 16 / 0
            return captureType
        } else {
            val captureType: CaptureType = CaptureType.entries[ordinal]
            return captureType
        }
    }
}
}
