/*
 * Shows the video selfie consent screen and reports the user's choice on the SDK singleton's
 * acceptVideoSelfieBus. Tapping accept emits SUCCESS and closes the screen, while pressing back
 * emits USER_CANCELLED and then falls through to the default back handling.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

class AcceptVideoSelfieActivity : BaseActivity() {

    private lateinit var binding: OnboardSdkActivityAcceptVideoSelfieBinding
    override val screenName: ScreenName = ScreenName.ACCEPT_VIDEO_SELFIE
    override val module: Modules = Modules.ACCEPT_VIDEO_SELFIE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityAcceptVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.rootScrollView)

        binding.btnAccept.setOnClickListener {
            onAcceptClicked(it)
        }
    }

    override fun onBackPressed() {
        // The cancellation result is emitted before super.onBackPressed so that subscribers hear
        // about it even though the default handling closes the activity.
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(
            AcceptVideoSelfieResult(
                ResultCode.USER_CANCELLED
            )
        )
        super.onBackPressed()
    }

    private fun onAcceptClicked(view: View) {
        preventDoubleClick(view)
        publishSuccess()
    }

    private fun publishSuccess() {
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(
            AcceptVideoSelfieResult(
                ResultCode.SUCCESS
            )
        )
        // Finishing only after onNext means the result is already on the bus before the screen
        // goes away.
        finish()
    }
}
