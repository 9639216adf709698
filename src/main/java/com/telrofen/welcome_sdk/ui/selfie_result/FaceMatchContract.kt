package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView
import io.reactivex.Completable

/**
 * What the face match screen and its presenter offer each other.
 */
internal interface FaceMatchContract {

    /**
     * The photos compared, as files of the session: the selfie and, per compared document, its
     * face crop. A missing photo is null.
     */
    data class ViewState(
        val matchType: FaceMatch.MatchType,
        val categories: List<IdCategory>,
        val selfiePath: String?,
        val firstIdPhotoPath: String?,
        val secondIdPhotoPath: String?,
        val nfcPhotoPath: String?,
        val showUserExists: Boolean
    )

    /**
     * SelfieResultActivity implements this.
     */
    interface View : BaseView {
        /** Shows the photos being compared. */
        fun setInitialViewState(viewState: ViewState)

        /** Refreshes the photos shown. */
        fun updateViews(viewState: ViewState)

        /** Shows only the progress, with the close button when [showClose]. */
        fun showProgressWithoutAnimation(showClose: Boolean)

        /** Plays the comparing animation; completes when it ends. */
        fun startAnimation(): Completable

        /**
         * Marks the compared photos as matching or not, and shows whether the user already exists.
         */
        fun showResultAnimationMode(result: FaceMatchResult)

        /**
         * Shows a check in place of the photos, without saying whether they matched.
         */
        fun showResultSubmitOnlyMode(result: FaceMatchResult)

        /** Shows whether the selfie passed the liveness check. */
        fun showLivenessCheckResult(isLive: Boolean)
    }

    /**
     * Adds nothing to BasePresenter.
     */
    interface Presenter : BasePresenter
}
