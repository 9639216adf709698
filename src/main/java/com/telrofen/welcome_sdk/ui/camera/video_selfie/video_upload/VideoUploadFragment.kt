package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoUploadBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity

/**
 * Uploads the recorded video selfie: it shows the upload, a failure with a button to try again, or
 * the lost connection. When the upload is over the module's result goes out and the screen closes.
 */
class VideoUploadFragment : Fragment(), VideoUploadContract.View {

    /** Set by the members injector. */
    internal lateinit var mPresenter: VideoUploadPresenter

    private var binding: OnboardSdkFragmentVideoUploadBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The component is built on each onCreateView, so a new view gets a new presenter.
        DaggerVideoUploadComponent.builder()
            .videoUploadPresenterModule(VideoUploadPresenterModule(this))
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .build()
            .inject(this)
        val inflated = OnboardSdkFragmentVideoUploadBinding.inflate(inflater, container)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The upload starts once on its own; the button only repeats it.
        binding?.btnTryAgain?.setOnClickListener { upload() }
        upload()
    }

    private fun upload() {
        // The uploading state is shown before the call, so an error reported during the call
        // replaces it.
        showOnly(binding?.containerUploading)
        mPresenter.uploadVideo()
    }

    private fun showOnly(container: View?) {
        // After onDestroyView the binding is null and nothing changes.
        val views = binding ?: return
        // At most one container is visible; a null container hides all three.
        listOf(views.containerUploading, views.containerFailure, views.containerNetworkError).forEach {
            it.visibility = if (it === container) View.VISIBLE else View.GONE
        }
    }

    override fun startNextStep(success: Boolean) {
        // Detached from its activity, the fragment publishes no result.
        val activity = activity ?: return
        // VideoSelfieActivity builds the full result; any other host gets a result carrying only
        // the code.
        val result = (activity as? VideoSelfieActivity)?.uploadResult(success)
            ?: VideoSelfieResult(if (success) ResultCode.SUCCESS else ResultCode.ERROR)
        mPresenter.publishResult(result)
        // The result goes out before the activity closes.
        activity.finish()
    }

    override fun showError(isRetry: Boolean) {
        showOnly(binding?.containerFailure)
        binding?.btnTryAgain?.visibility = if (isRetry) View.VISIBLE else View.GONE
    }

    override fun showNetworkError() {
        showOnly(binding?.containerNetworkError)
        // A network error always offers a retry, unlike showError.
        binding?.btnTryAgain?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // The presenter is released before the binding is dropped.
        mPresenter.onDestroy()
        binding = null
        super.onDestroyView()
    }
}
