/*
 * Serializes the prefetched identifiers, the token data and the optional config and consent
 * entries into one Parcel stream, and back again. Nested objects write straight into the same
 * stream, so the Creator must read fields in exactly the order writeToParcel writes them.
 */
package com.bravirex.sdk_components.common.models.clean.prefetch

import android.os.Parcel
import android.os.Parcelable

data class PrefetchedData(
	val clientId: String,
	val flowId: String?,
	val accessToken: String,
	val verificationId: String,
	val identityId: String,
	val config: Config?,
	val consentData: List<ConsentData>?,
	val tokenData: TokenData
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(clientId)
		parcel.writeString(flowId)
		parcel.writeString(accessToken)
		parcel.writeString(verificationId)
		parcel.writeString(identityId)

		// Presence flag: 0 means null and nothing follows, while 1 means Config's own fields
		// follow.
		parcel.writeInt(if (config == null) 0 else 1)
		config?.writeToParcel(parcel, flags)

		parcel.writeInt(if (consentData == null) 0 else 1)
		if (consentData != null) {
			// The count comes before the elements so the reader knows how many records to read; an
			// empty list gives flag 1 and count 0.
			parcel.writeInt(consentData.size)
			for (consent in consentData) {
				consent.writeToParcel(parcel, flags)
			}
		}

		// This field is non-null, so it is written with no presence flag, and the reader expects
		// it last.
		tokenData.writeToParcel(parcel, flags)
	}

	class Creator : Parcelable.Creator<PrefetchedData> {
		override fun createFromParcel(parcel: Parcel): PrefetchedData {
			val clientId = parcel.readString()!!
			val flowId = parcel.readString()
			val accessToken = parcel.readString()!!
			val verificationId = parcel.readString()!!
			val identityId = parcel.readString()!!

			val config = if (parcel.readInt() == 0) null else Config.CREATOR.createFromParcel(parcel)

			val consentDataList: ArrayList<ConsentData>? = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				ArrayList<ConsentData>(size).apply {
					for (i in 0 until size) {
						add(ConsentData.CREATOR.createFromParcel(parcel))
					}
				}
			}

			val tokenData = TokenData.CREATOR.createFromParcel(parcel)

			return PrefetchedData(clientId, flowId, accessToken, verificationId, identityId, config, consentDataList, tokenData)
		}

		override fun newArray(size: Int): Array<PrefetchedData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PrefetchedData> = Creator()
	}
}
