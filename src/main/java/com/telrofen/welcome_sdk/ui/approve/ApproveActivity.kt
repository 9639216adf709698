/*
 * Runs a customer approval step and reports its outcome on the approve bus. The companion's start
 * method writes the launch options as intent extras, and safeOnCreate reads them once. It then
 * either processes the face first or goes straight to the approve call. The approve response is
 * paired with a fetched face template, and any failure collapses into a failed result with no ids.
 * All asynchronous work sits in one CompositeDisposable that is cleared on destroy. In silent face
 * match mode the screen shows a selfie preview and the outcome, and a success is published after
 * one second; otherwise the outcome is published at once.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.data.TemplateOrigin
import com.telrofen.welcome_sdk.data.TemplateType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityApproveBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ApproveResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.bravirex.metamap_sdk.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Calls the approve API and publishes the result through the approve bus,
 * optionally showing the outcome before finishing.
 */
internal class ApproveActivity : BaseActivity() {

    override val screenName = ScreenName.APPROVE

    override val module: Modules = Modules.USER_APPROVAL

    /**
     * Lazily created on the first add. Clearing it on destroy disposes pending network calls and
     * the success timer, so their callbacks never publish after the activity is gone.
     */
    private val mCompositeDisposable by lazy { CompositeDisposable() }
    private lateinit var binding: OnboardSdkActivityApproveBinding

    /**
     * Holds launch options read once in safeOnCreate. isOnboarding comes from the FORCE_APPROVAL
     * extra and controls whether the interview id is sent with the approve call.
     */
    private var showUi = false
    private var faceTemplateUrl: String? = null
    private var silentFaceMatch = false
    private var isOnboarding = false

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityApproveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        silentFaceMatch = intent.getBooleanExtra(SILENT_FACE_MATCH, false)
        // The container holding the preview and outcome is only visible in silent face match mode.
        // Otherwise nothing is drawn and results are published directly.
        binding.layoutContainer.visibility = if (silentFaceMatch) View.VISIBLE else View.GONE

        showUi = intent.getBooleanExtra(SHOW_UI, false)
        isOnboarding =
            intent.getBooleanExtra(FORCE_APPROVAL, false)
        faceTemplateUrl =
            intent.getStringExtra(FACE_TEMPLATE_PATH)
        // With showUi set, approval runs only after processFace succeeds. Without it, processFace
        // is skipped entirely.
        if (showUi) {
            processFace()
        } else {
            approve()
        }

        if (silentFaceMatch) {
            // Show the image we will match
            showPreview()
        }
    }


    /**
     * Show the image stored at faceTemplateUrl and wire the cancel button
     */
    private fun showPreview() {
        // No path means start received a null selfieScanResult. The image view is then left unset,
        // but the exit button is still wired below.
        if (faceTemplateUrl != null) {
            try {
                val bitmap = BitmapFactory.decodeFile(faceTemplateUrl)
                binding.ivSelfie.setImageBitmap(bitmap)
            } catch (e: Exception) {
                Timber.w(PREVIEW_ERROR_MESSAGE)
            }
        }

        // This button is the only way out of a failed silent match besides back, because
        // onApproveComplete shows it on failure and never publishes a failure itself.
        binding.btnTryAgain.setOnClickListener {
            onExitClicked()
        }
    }

    private fun onExitClicked() {
        binding.btnTryAgain.preventDoubleClick()
        publishResult(false, null, null)
    }

    override fun safeOnDestroy() {
        super.safeOnDestroy()
        mCompositeDisposable.clear()
    }

    private fun processFace() {
        // Both outcomes are reduced to a boolean, so any error details from processFace are
        // dropped here.
        mCompositeDisposable.add(repo.processFace(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onProcessFaceComplete(true)
                },
                {
                    onProcessFaceComplete(false)
                }
            )
        )
    }

    /**
     * On failure, approve is never called, and the flow reports a failure with null ids.
     */
    internal fun onProcessFaceComplete(success: Boolean) {
        if (!success) {
            onApproveComplete(success = false, customerId = null, customerToken = null)
            return
        }
        approve()
    }

    /**
     * Call Approve API, fetch the face template and report the outcome.
     */
    private fun approve() {
        // Pass the interview id only when requested
        val interviewId = if (isOnboarding) repo.interviewId else null

        // The result selector pairs each approve response with each template emitted for it. The
        // success flag and ids come from the approve response, but an error in the template fetch
        // fails the whole chain. For example, approve returning flag true followed by a template
        // error is reported as a failure.
        mCompositeDisposable.add(
            repo.approve(interviewId)
                .flatMap(
                    { customer: ResponseApproveCustomer -> getAndSaveFaceTemplate(customer.first, customer.second) },
                    { customer: ResponseApproveCustomer, faceTemplate: ResponseFaceTemplate -> Pair(customer, faceTemplate) }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onApproveComplete(success = it.first.flag, customerId = it.first.first, customerToken = it.first.second) },
                    { e ->
                        Timber.e(e, APPROVE_ERROR_MESSAGE)
                        // Both approve and template errors end here. In silent mode this leaves
                        // the fail screen up until the user exits.
                        onApproveComplete(success = false, customerId = null, customerToken = null)
                    }
                )
        )
    }

    /**
     * The token is used for the fetch. A null customerId becomes an empty string before each
     * emitted template is handed to ApproveActivityGetAndSaveFaceTemplate1, which runs before
     * pairing in approve.
     */
    private fun getAndSaveFaceTemplate(customerId: String?, customerToken: String?): Observable<ResponseFaceTemplate> {
        return repo.getFaceTemplate(customerToken, TemplateType.FACE.value(), TemplateOrigin.APPROVE.value(), null)
            .doOnNext { ApproveActivityGetAndSaveFaceTemplate1(customerId.orEmpty(), this).invoke(it) }
    }

    /**
     * Show the approval outcome, or publish it directly when the preview isn't shown
     */
    private fun onApproveComplete(success: Boolean, customerId: String?, customerToken: String?) {
        // Without silent face match there is no outcome screen, so the result is published and the
        // activity finishes immediately.
        if (!silentFaceMatch) {
            publishResult(success, customerId, customerToken)
            return
        }
        binding.ivStateContainer.visibility = View.VISIBLE
        binding.ivState.visibility = View.VISIBLE
        if (success) {
            binding.ivStateContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.onboard_sdk_state_success))
            binding.ivState.setImageResource(R.drawable.onboard_sdk_check)
            binding.tvMessage.setText(R.string.onboard_sdk_approve_success)
        } else {
            // On failure nothing is published automatically. The result is only sent when the user
            // taps this button or presses back.
            binding.btnTryAgain.visibility = View.VISIBLE
            binding.ivStateContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.onboard_sdk_BackgroundDark))
            binding.ivState.setImageResource(R.drawable.onboard_sdk_denied)
            binding.tvMessage.setText(R.string.onboard_sdk_approve_fail)
        }

        // let user view last screen
        if (success) {
            // The one-second timer on the main thread keeps the success screen visible before
            // publishing. If the activity is destroyed first, clear disposes the timer and no
            // result is sent.
            mCompositeDisposable.add(
                Observable.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe({
                        publishResult(
                            true,
                            customerId,
                            customerToken
                        )
                    }) { publishResult(false, null, null) }
            )
        }
    }

    /**
     * ResultCode.SUCCESS is sent on every path, including failures, so subscribers must read the
     * boolean to learn the approval outcome. finish runs after the bus emission.
     */
    private fun publishResult(success: Boolean, customerId: String?, customerToken: String?) {
        IncodeWelcome.getInstance().approveBus.onNext(
            ApproveResult(
                ResultCode.SUCCESS,
                success,
                customerId,
                customerToken
            )
        )
        finish()
    }

    override fun onBackPressed() {
        // Exit handling is delegated to handleExit. The callback given here publishes a failed
        // result with no ids, which also finishes the activity.
        handleExit { _, _ -> publishResult(false, null, null) }
    }

    companion object {
        /**
         * These keys are shared by start and safeOnCreate, so renaming one side breaks the other
         * silently and leaves the defaults of false or null.
         */
        private const val SHOW_UI = "showUi"
        private const val SILENT_FACE_MATCH = "silentFaceMatch"
        private const val FORCE_APPROVAL = "forceApproval"
        private const val FACE_TEMPLATE_PATH = "faceTemplatePath"
        private const val PREVIEW_ERROR_MESSAGE = "The selfie to match could not be shown"
        private const val APPROVE_ERROR_MESSAGE = "Approval failed"

        @JvmStatic
        fun start(
            context: Context,
            showUi: Boolean,
            silentFaceMatch: Boolean,
            forceApproval: Boolean,
            selfieScanResult: SelfieScanResult?
        ) {
            val intent = Intent(context, ApproveActivity::class.java)
            intent.putExtra(SHOW_UI, showUi)
            intent.putExtra(SILENT_FACE_MATCH, silentFaceMatch)
            intent.putExtra(FORCE_APPROVAL, forceApproval)
            // Without a selfie result, FACE_TEMPLATE_PATH is absent, getStringExtra returns null,
            // and the preview shows no image.
            if (selfieScanResult != null) {
                val croppedSelfieImgPath = selfieScanResult.croppedSelfieImgPath
                intent.putExtra(FACE_TEMPLATE_PATH, croppedSelfieImgPath)
            }
            context.startActivity(intent)
        }
    }
}
