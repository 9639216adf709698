package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

/**
 * A data class representing a step in the verification process for uploading a phone number.
 *
 * @property optional If true, uploading a phone number is optional; otherwise, it is mandatory.
 * @property skipOTPSMS If true, the SMS one-time password for the phone number is skipped.
 *
 * @see [VerificationStep]
 */
data class SmsUpload(
    val optional: Boolean,
    val skipOTPSMS: Boolean
) : VerificationStep(inputId = InputIdType.PHONE_NUMBER_WITH_CONFIRMATION_CODE.inputId), Parcelable {
    /**
     * Two Booleans, each stored as one Int; the order is optional then skipOTPSMS.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsUpload> = object : Parcelable.Creator<SmsUpload> {
            override fun createFromParcel(source: Parcel): SmsUpload =
                SmsUpload(
                    source.readInt() != 0, // Converting Int to Boolean
                    source.readInt() != 0  // Converting Int to Boolean
                )

            override fun newArray(size: Int): Array<SmsUpload?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int  = 0

    /**
     * Writing skipOTPSMS before optional would swap the flags on read with no error, since both
     * are plain Ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (optional) 1 else 0) // Converting Boolean to Int
        dest.writeInt(if (skipOTPSMS) 1 else 0)  // Converting Boolean to Int
    }

}
