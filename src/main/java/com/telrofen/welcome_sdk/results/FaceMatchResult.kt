package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory

/**
 * Result of the face match module: the scores of the selfie against the ID photos and the NFC
 * chip photo, and whether they match. Scores that were not measured stay at -1.0.
 */
class FaceMatchResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val confidenceLevelFirst: Double = -1.0,
    @JvmField val confidenceLevelSecond: Double = -1.0,
    @JvmField val livenessConfidence: Double = -1.0,
    @JvmField val livenessScore: Double = -1.0,
    /** The ID categories the selfie was matched against. */
    @JvmField val idCategoriesMatchedIds: List<IdCategory> = emptyList(),
    /** Score of the selfie against the first ID's photo. */
    @JvmField val selfieFaceScore: Double = -1.0,
    /** Score of the selfie against the second ID's photo. */
    @JvmField val signature: Double = -1.0,
    /** Score of the selfie against the NFC chip photo. */
    @JvmField val nfcSelfieFaceScore: Double = -1.0,
    /** Score of the ID photo against the NFC chip photo. */
    @JvmField val nfcDocFaceScore: Double = -1.0,
    /** True when the faces match. */
    @JvmField val matching: Boolean = false,
    /** The ID categories whose photos were compared. */
    @JvmField val usedDocuments: List<IdCategory> = emptyList(),
    @JvmField val isExistingUser: Boolean = false,
    @JvmField val existingInterviewId: String? = null,
    @JvmField val isNameMatched: Boolean = false
) : BaseResult(resultCode, error) {
    /**
     * Prints the match, the scores and the documents used; a score of -1.0 was not measured.
     * confidenceLevelFirst, confidenceLevelSecond, the liveness values, idCategoriesMatchedIds and
     * existingInterviewId are not printed.
     */
    override fun toString(): String {
        return ("FaceMatchResult{" +
                "resultCode=" + resultCode +
                ", matching=" + matching +
                ", selfieFaceScore=" + selfieFaceScore +
                ", signature=" + signature +
                ", nfcSelfieFaceScore=" + nfcSelfieFaceScore +
                ", nfcDocFaceScore=" + nfcDocFaceScore +
                ", usedDocuments=" + usedDocuments +
                ", isExistingUser=" + isExistingUser +
                ", isNameMatched=" + isNameMatched +
                ", error=" + error +
                '}')
    }
}
