/*
 * Flattens one consent record into a Parcel and rebuilds it: writeToParcel writes four fields in a
 * fixed order, and the Creator reads them back in that order, so both sides must change together.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcel
import android.os.Parcelable

data class ConsentData(
	val country: String,
	val documents: List<String>,
	val isConsentSigned: Boolean,
	val stepId: String
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(country)
		parcel.writeStringList(documents)
		// The Boolean is stored as an int, true as 1 and false as 0; createFromParcel turns any
		// nonzero value back into true.
		parcel.writeInt(if (isConsentSigned) 1 else 0)
		parcel.writeString(stepId)
	}

	class Creator : Parcelable.Creator<ConsentData> {
		override fun createFromParcel(parcel: Parcel): ConsentData {
			return ConsentData(
					parcel.readString()!!,
					parcel.createStringArrayList()!!,
					parcel.readInt() != 0,
					parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<ConsentData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ConsentData> = Creator()
	}
}
