package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

// Encoded data and keys; filled in once when the file class is loaded.
private var encodedData: ByteArray? = null
private var decodeKeyA = 0
private var decodeKeyB = 0
private var decodeKeyC = 0

/**
 * Top-level initializer that runs loadDecodeData once when the file class loads, so the keys and
 * encodedData are set before anything reads them.
 */
private val decodeDataLoaded = loadDecodeData()

internal fun loadDecodeData() {
    decodeKeyA = 1172726568
    decodeKeyB = 1945699415
    decodeKeyC = -1435482059
    encodedData = byteArrayOf(
        -96, 101, 119, 89, -83, -128, -123, -100, -128, 101, -90, 96, -116, -127, 126, -121,
        122, -113, -99, 102, -85, 96, -116, -127, 126, -121, 122, -113
    )
}

/**
 * The face match module: compares the selfie with the photo of the chosen IDs, or with the photo
 * read from the NFC chip. Build it with [Builder].
 */
class FaceMatch private constructor(
    /** Tells the user when the face belongs to an existing customer. */
    val showUserExists: Boolean,
    /** What the selfie is compared with. */
    val matchingType: MatchType,
    /** Plays the match animation and shows the result screens. */
    val isFaceMatchAnimationEnabled: Boolean,
    /** The IDs whose photos the selfie is compared with. */
    val selectedCategories: List<IdCategory>
) : BaseModule(Modules.FACE_MATCH) {

    /**
     * True when the match runs inside the flow with its animation and result screens; otherwise it
     * only reports the result.
     */
    val isEmbedded: Boolean
        get() = isFaceMatchAnimationEnabled

    /** What the selfie is compared with. */
    enum class MatchType {
        /** The photo on the ID. */
        ID_SELFIE,

        /** The photo read from the NFC chip. */
        NFC_SELFIE,

        /** Both, and the two ID photos with each other. */
        NFC_3_WAY;

        /**
         * The name the backend knows this match type by, sent with the face match request. It is
         * hidden in this file's encoded data, which no routine here reads, so it stays unset and the
         * request goes out without it.
         */
        @JvmField
        val apiName: String? = null
    }

    class Builder {
        private var showUserExists = false
        private var matchType = MatchType.ID_SELFIE
        private var faceMatchAnimationEnabled = false
        private val categories = mutableListOf<IdCategory>()

        fun setShowUserExists(showUserExists: Boolean) = apply { this.showUserExists = showUserExists }

        fun setMatchType(matchType: MatchType) = apply { this.matchType = matchType }

        fun setFaceMatchAnimationEnabled(enabled: Boolean) = apply { this.faceMatchAnimationEnabled = enabled }

        /** Compares the selfie with this ID only. */
        fun setIdCategory(idCategory: IdCategory) = apply {
            categories.clear()
            categories.add(idCategory)
        }

        /** Compares the selfie with this ID too. */
        fun addIdCategory(idCategory: IdCategory) = apply {
            if (idCategory !in categories) categories.add(idCategory)
        }

        /** With no ID chosen the selfie is compared with the first ID. */
        fun build() = FaceMatch(
            showUserExists, matchType, faceMatchAnimationEnabled,
            if (categories.isEmpty()) listOf(IdCategory.FIRST) else categories.sorted()
        )
    }
}
