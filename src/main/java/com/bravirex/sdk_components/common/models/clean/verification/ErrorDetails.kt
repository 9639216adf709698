/*
 * Two Parcelable payloads that a verification error can carry: restriction details (an optional
 * flag and a try count) and voice liveness text. Each subclass writes its own fields, and its own
 * CREATOR reads them back in the same order. Neither writes a type tag, so the reading code must
 * already know which subclass comes next.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

sealed class ErrorDetails : Parcelable {

    data class RestrictionErrorDetails(
        val optional: Boolean = false,
        val triesCount: Int = 0
    ) : ErrorDetails() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RestrictionErrorDetails> =
                object : Parcelable.Creator<RestrictionErrorDetails> {
                    // Reads the flag as an Int, where any nonzero value counts as true, then reads
                    // the try count. This order must match writeToParcel.
                    override fun createFromParcel(source: Parcel): RestrictionErrorDetails =
                        RestrictionErrorDetails(
                            source.readInt() != 0, // Converting Int to Boolean
                            source.readInt()
                        )

                    override fun newArray(size: Int): Array<RestrictionErrorDetails?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        /**
         * True is written as 1 and false as 0, so each field stays a single Int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (optional) 1 else 0) // Converting Boolean to Int
            dest.writeInt(triesCount)
        }

       }


    data class VoiceLivenessErrorDetails(
        val text: String? = null
    ) : ErrorDetails() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VoiceLivenessErrorDetails> =
                object : Parcelable.Creator<VoiceLivenessErrorDetails> {
                    override fun createFromParcel(source: Parcel): VoiceLivenessErrorDetails =
                        VoiceLivenessErrorDetails(
                            source.readString()
                        )

                    override fun newArray(size: Int): Array<VoiceLivenessErrorDetails?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        /**
         * A null text is written as null and read back as null, so the default value survives the
         * round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

           }
}
