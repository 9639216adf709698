package com.telrofen.welcome_sdk.ui.phone_number

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * The phone module's screen: the number first, then, when the module asks for it, the one-time
 * code sent to it by SMS. The phone bus carries the result.
 */
internal class PhoneNumberActivity : BaseActivity(), PhoneNumberFragment.Listener, OtpFragment.Listener {

    override val screenName: ScreenName = ScreenName.PHONE_INPUT
    override val module: Modules = Modules.PHONE

    /**
     * Restored from the saved state, so fragments restored by the manager find the container they
     * were added to.
     */
    private var containerId = View.generateViewId()
    private var phone: String? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt(STATE_CONTAINER_ID, containerId) ?: containerId
        setContentView(FrameLayout(this).apply { id = containerId })
        // Kept across recreation because the phone presenter needs it once the code is verified.
        phone = savedInstanceState?.getString(STATE_PHONE)
        if (savedInstanceState == null) {
            // Without a Phone config, code verification is off and -1 stands for no region prefix.
            val config = intent.getSerializableExtra(Modules.PHONE.name) as? Phone
            supportFragmentManager.beginTransaction()
                .add(containerId, PhoneNumberFragment.newInstance(
                    config?.isOtpVerificationEnabled ?: false, config?.defaultRegionPrefix ?: -1))
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PHONE, phone)
        outState.putInt(STATE_CONTAINER_ID, containerId)
    }

    override fun onPhoneProvidedOtpRequired(phone: String) {
        this.phone = phone
        val transaction = supportFragmentManager.beginTransaction()
        // Hidden rather than replaced, so its presenter survives to take the verified number, and
        // back returns to it.
        phoneFragment()?.let { transaction.hide(it) }
        transaction.add(containerId, OtpFragment.newInstance(OtpCommunicationChannel.SMS, phone))
            .addToBackStack(null)
            .commit()
    }

    override fun onOtpVerified() {
        // The number entered before the code step; empty if it was lost.
        phoneFragment()?.presenter?.onOtpVerified(phone.orEmpty())
    }

    override fun onBackPressed() {
        // Cancels through the phone presenter when that fragment exists; otherwise just finishes.
        handleExit { _, _ -> phoneFragment()?.presenter?.cancel() ?: finish() }
    }

    private fun phoneFragment(): PhoneNumberFragment? =
        supportFragmentManager.fragments.filterIsInstance<PhoneNumberFragment>().firstOrNull()

    companion object {
        private const val STATE_PHONE = "phone"
        private const val STATE_CONTAINER_ID = "container_id"
    }
}
