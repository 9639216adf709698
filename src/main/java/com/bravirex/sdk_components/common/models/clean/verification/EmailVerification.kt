package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

/**
 * A data class representing the verification of an email address with a confirmation code.
 *
 * @property optional If true, the verification step is optional; otherwise, it is mandatory.
 * @property attemptLimit The maximum number of allowed attempts.
 * @property coolDown The cooldown period between attempts.
 *
 * @see [VerificationStep]
 */
data class EmailVerification(
    val optional: Boolean,
    val attemptLimit: Int,
    val coolDown: Int
) : VerificationStep(inputId = InputIdType.EMAIL_ADDRESS_WITH_CONFIRMATION_CODE.inputId), Parcelable {

    /**
     * Not used by the parceling below; the parcel carries fields by position, not by key.
     */
    companion object {
        const val KEY_OPTIONAL = "optional"

        @JvmField
        val CREATOR: Parcelable.Creator<EmailVerification> = object : Parcelable.Creator<EmailVerification> {
            override fun createFromParcel(source: Parcel): EmailVerification =
                EmailVerification(
                    source.readInt() != 0, // Converting Int to Boolean
                    source.readInt(),
                    source.readInt()
                )

            override fun newArray(size: Int): Array<EmailVerification?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in createFromParcel: optional, attemptLimit,
     * coolDown. Swapping the two Int writes would still read without error but silently exchange
     * the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (optional) 1 else 0) // Converting Boolean to Int
        dest.writeInt(attemptLimit)
        dest.writeInt(coolDown)
    }


}
