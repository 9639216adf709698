package com.telrofen.welcome_sdk.ui.selfie_result

import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieResultBinding
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.bravirex.metamap_sdk.R
import io.reactivex.Completable

/**
 * The face match module's screen: shows the selfie beside the photos it is compared with, then
 * the outcome; the presenter publishes a [FaceMatchResult] on the face match bus.
 */
internal class SelfieResultActivity : BaseActivity(), FaceMatchContract.View {

    override val screenName: ScreenName = ScreenName.FACE_MATCH
    override val module: Modules = Modules.FACE_MATCH

    private lateinit var binding: OnboardSdkActivitySelfieResultBinding
    private lateinit var presenter: FaceMatchPresenter

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivitySelfieResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val incodeWelcome = IncodeWelcome.getInstance()
        // A missing extra, or one that is not a FaceMatch, falls back to a default FaceMatch.
        val faceMatch = intent.getSerializableExtra(Modules.FACE_MATCH.name) as? FaceMatch
            ?: FaceMatch.Builder().build()
        presenter = FaceMatchPresenter(
            this,
            repo,
            intent.getBooleanExtra(EXTRA_SPOOF_ATTEMPT, false),
            incodeWelcome.isSubmitOnlyMode,
            incodeWelcome.isTestMode,
            incodeWelcome.faceMatchBus,
            faceMatch
        )
        // These start hidden, and only the presenter's calls show them. startProcessing comes last
        // because the binding and these states must exist before it calls back.
        binding.spoofWarningContainer.visibility = View.GONE
        binding.containerUserAlreadyExists.visibility = View.GONE
        binding.submitOnlyState.visibility = View.GONE
        presenter.startProcessing()
    }

    override fun setInitialViewState(viewState: FaceMatchContract.ViewState) = updateViews(viewState)

    override fun updateViews(viewState: FaceMatchContract.ViewState) {
        binding.progressBarContainer.visibility = View.GONE
        binding.containerMatchingImages.visibility = View.VISIBLE
        showPhoto(binding.leftPhoto, viewState.selfiePath, binding.leftUnknown)
        // The right slot shows the first ID's face crop, or the NFC photo when there is none.
        showPhoto(binding.rightPhoto, viewState.firstIdPhotoPath ?: viewState.nfcPhotoPath, binding.rightUnknown)
        // The bottom slot shows the second ID's crop. If there is no second ID crop, it shows the
        // NFC photo, but only when the first ID holds the right slot, so the NFC photo never
        // appears twice. Example: first ID and NFC give right = ID, bottom = NFC. NFC alone gives
        // right = NFC and no bottom.
        val bottom = viewState.secondIdPhotoPath ?: viewState.nfcPhotoPath.takeIf { viewState.firstIdPhotoPath != null }
        binding.bottomContainer.visibility = if (bottom != null) View.VISIBLE else View.GONE
        showPhoto(binding.bottomPhoto, bottom, binding.bottomUnknown)
    }

    private fun showPhoto(image: ImageView, path: String?, unknown: View) {
        // A null path or an undecodable file gives a null bitmap, which shows the unknown
        // placeholder.
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        image.setImageBitmap(bitmap)
        unknown.visibility = if (bitmap == null) View.VISIBLE else View.GONE
    }

    override fun showProgressWithoutAnimation(showClose: Boolean) {
        binding.containerMatchingImages.visibility = View.GONE
        binding.progressBarContainer.visibility = View.VISIBLE
        binding.progressText.setText(R.string.onboard_sdk_face_match_progress)
    }

    /**
     * Fades the photos from 0.4 to full opacity over 800 ms. It completes when the animator ends,
     * and disposing it cancels the animator.
     */
    override fun startAnimation(): Completable = Completable.create { emitter ->
        val animator = ObjectAnimator.ofFloat(binding.containerMatchingImages, View.ALPHA, 0.4f, 1f)
            .setDuration(ANIMATION_MS)
        animator.addListener(AnimationEndCompletion(emitter))
        emitter.setCancellable { animator.cancel() }
        animator.start()
    }

    override fun showResultAnimationMode(result: FaceMatchResult) {
        val mark = if (result.matching) R.drawable.onboard_sdk_check else R.drawable.onboard_sdk_denied
        binding.rightResultMark.setImageResource(mark)
        binding.rightResultMark.visibility = View.VISIBLE
        // The bottom mark is set only when a bottom photo is shown.
        if (binding.bottomContainer.visibility == View.VISIBLE) {
            binding.bottomResultMark.setImageResource(mark)
            binding.bottomResultMark.visibility = View.VISIBLE
        }
        binding.topHeader.setText(if (result.matching) R.string.onboard_sdk_face_match_success else R.string.onboard_sdk_face_match_fail)
        binding.containerUserAlreadyExists.visibility = if (result.isExistingUser) View.VISIBLE else View.GONE
    }

    override fun showResultSubmitOnlyMode(result: FaceMatchResult) {
        binding.progressBarContainer.visibility = View.GONE
        binding.submitOnlyState.setImageResource(R.drawable.onboard_sdk_check)
        binding.submitOnlyState.visibility = View.VISIBLE
    }

    override fun showLivenessCheckResult(isLive: Boolean) {
        binding.spoofWarningContainer.visibility = if (isLive) View.GONE else View.VISIBLE
    }

    override fun closeScreen() {
        finish()
    }

    override fun onBackPressed() {
        // Back goes through handleExit, and its callback reports the cancellation to the
        // presenter.
        handleExit { _, _ -> presenter.handleUserCancelled() }
    }

    override fun safeOnDestroy() {
        // Releases the presenter's work before the base teardown.
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        /** Set when the selfie failed the liveness check. */
        const val EXTRA_SPOOF_ATTEMPT = "spoofAttempt"
        private const val ANIMATION_MS = 800L
    }
}
