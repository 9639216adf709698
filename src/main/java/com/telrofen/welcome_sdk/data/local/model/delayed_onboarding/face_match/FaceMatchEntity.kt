package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.modules.FaceMatch

/**
 * Row of the face match table: a face match step of a delayed onboarding.
 *
 * @param id primary key, 0 to let the database assign one
 * @param isPrimaryMatched whether the step was completed
 * @param isSecondaryMatched whether the backend's match result was saved
 */
data class FaceMatchEntity(
    val id: Long = 0L,
    val matchType: FaceMatch.MatchType? = null,
    var isPrimaryMatched: Boolean = false,
    val isSecondaryMatched: Boolean = false
) {
    /** Same as [id]. */
    val faceMatchId: Long
        get() = id

    /** Whether the match result was saved, so the step needs no further sync. */
    fun isSynced(): Boolean = isSecondaryMatched

    /** Marks the step as completed. */
    fun updateCompletionValue() {
        // isPrimaryMatched is the only mutable field, and this changes the instance in place. A
        // copy taken before this call keeps false.
        isPrimaryMatched = true
    }

    /**
     * The copy keeps its completion flag as it is, because isSynced reads only the saved flag.
     */
    companion object {
        /** A copy of [faceMatch] marked as having its result saved. */
        @JvmStatic
        fun withResults(faceMatch: FaceMatchEntity): FaceMatchEntity =
            faceMatch.copy(isSecondaryMatched = true)
    }
}
