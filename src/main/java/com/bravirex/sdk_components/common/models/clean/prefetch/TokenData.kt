/*
 * Writes the business name, merchant id and tag list to a Parcel in that order, and the Creator
 * behind CREATOR reads them back in the same order, so a change to one side needs the same change
 * on the other.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcel
import android.os.Parcelable

data class TokenData(
	val businessName: String,
	val merchantId: String,
	val tags: List<String>
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(businessName)
		parcel.writeString(merchantId)
		parcel.writeStringList(tags)
	}

	class Creator : Parcelable.Creator<TokenData> {
		override fun createFromParcel(parcel: Parcel): TokenData {
			return TokenData(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.createStringArrayList()!!
			)
		}

		override fun newArray(size: Int): Array<TokenData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TokenData> = Creator()
	}
}
