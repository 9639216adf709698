package com.telrofen.welcome_sdk.ui.email_address

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.phone_number.OtpFragment

/**
 * The e-mail module's screen: the address first, then, when the module asks for it, the one-time
 * code sent to it. The e-mail bus carries the result.
 */
internal class EmailAddressActivity : BaseActivity(), EmailAddressFragment.Listener, OtpFragment.Listener {

    override val screenName: ScreenName = ScreenName.EMAIL_INPUT
    override val module: Modules = Modules.EMAIL

    /**
     * A generated id would differ after recreation, so the first one is saved and restored.
     * Restored fragments need it to find their container.
     */
    private var containerId = View.generateViewId()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt(STATE_CONTAINER_ID, containerId) ?: containerId
        setContentView(FrameLayout(this).apply { id = containerId })
        // After recreation the fragment manager restores the fragments itself. Adding them again
        // would duplicate the address screen.
        if (savedInstanceState == null) {
            // A missing extra or one of another type turns OTP verification off.
            val config = intent.getSerializableExtra(Modules.EMAIL.name) as? Email
            supportFragmentManager.beginTransaction()
                .add(containerId, EmailAddressFragment.newInstance(config?.isOtpVerificationEnabled ?: false))
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CONTAINER_ID, containerId)
    }

    override fun onEmailProvidedOtpRequired(email: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // The address fragment is hidden rather than replaced. It keeps the address for
        // onOtpVerified, and popping the code screen shows it again.
        emailFragment()?.let { transaction.hide(it) }
        transaction.add(containerId, OtpFragment.newInstance(OtpCommunicationChannel.EMAIL, email))
            .addToBackStack(null)
            .commit()
    }

    override fun onOtpVerified() {
        emailFragment()?.onOtpVerified()
    }

    override fun onBackPressed() {
        // Without an address fragment, the activity just finishes and publishes no result.
        handleExit { _, _ -> emailFragment()?.cancel() ?: finish() }
    }

    private fun emailFragment(): EmailAddressFragment? =
        supportFragmentManager.fragments.filterIsInstance<EmailAddressFragment>().firstOrNull()

    companion object {
        private const val STATE_CONTAINER_ID = "container_id"
    }
}
