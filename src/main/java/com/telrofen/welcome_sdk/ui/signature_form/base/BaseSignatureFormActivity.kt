package com.telrofen.welcome_sdk.ui.signature_form.base

import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.SignatureView
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySignatureFormBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SignatureResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The signature module's screen: the user signs with a finger, can clear and sign again, and sends
 * the signature when done.
 */
open class BaseSignatureFormActivity : BaseActivity(), BaseSignatureFormContract.View {

    @Inject
    lateinit var mBaseSignatureFormPresenter: BaseSignatureFormPresenter

    private lateinit var binding: OnboardSdkActivitySignatureFormBinding
    private var signed = false

    override val screenName: ScreenName = ScreenName.SIGNATURE
    override val module: Modules = Modules.SIGNATURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // Injection is wired by hand here. The presenter gets repo and this activity as its view.
        // It must run after super.safeOnCreate and before any click can reach the presenter.
        BaseSignatureFormActivity_MembersInjector.create(
            BaseSignatureFormPresenter_Factory.create(
                { repo },
                BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory.create(BaseSignatureFormPresenterModule(this))
            )
        ).injectMembers(this)

        binding = OnboardSdkActivitySignatureFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loader.visibility = View.GONE
        // Done stays off until something is drawn.
        binding.btnDone.isEnabled = false
        binding.signature.setOnSignatureUpdatedListener(object : SignatureView.OnSignatureUpdatedListener {
            override fun onSignatureUpdated(updated: Boolean) {
                // signed is the inverse of the flag the view reports. Done is enabled, and the
                // hint hidden, exactly while signed holds.
                signed = !updated
                binding.btnDone.isEnabled = signed
                binding.tvSignHere.visibility = if (signed) View.INVISIBLE else View.VISIBLE
            }

            override fun onSignatureTouched() = Unit
        })
        binding.btnClear.setOnClickListener { binding.signature.clear() }
        binding.btnDone.setOnClickListener {
            // Guards against a second tap sending the signature twice.
            it.preventDoubleClick()
            if (signed) {
                // The bitmap is written to cacheDir under one fixed name.
                val file = BitmapUtils.saveBitmapToFile(binding.signature.signatureBitmap, cacheDir, SIGNATURE_FILE)
                mBaseSignatureFormPresenter.submitSignature(file)
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
        binding.signature.setDrawingEnabled(!loading)
        // When loading ends, Done comes back only if a signature is still there.
        binding.btnDone.isEnabled = !loading && signed
        binding.btnClear.isEnabled = !loading
    }

    override fun onBackPressed() {
        handleExit { _, _ -> mBaseSignatureFormPresenter.publishResult(SignatureResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        mBaseSignatureFormPresenter.onDestroy()
        super.safeOnDestroy()
    }

    private companion object {
        const val SIGNATURE_FILE = "onboard_sdk_signature.png"
    }
}
