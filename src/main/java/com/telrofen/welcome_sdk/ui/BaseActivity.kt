package com.telrofen.welcome_sdk.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the capture SDK's screens.
 *
 * A screen does its set-up in [safeOnCreate] and its clean-up in [safeOnDestroy]: they run only
 * while the SDK is built, so a screen the system brings back after the host's process died closes
 * instead of reaching for an SDK that is not there. Each screen names itself ([screenName]) and the
 * module it belongs to ([module]); both go with the screen events sent to the server.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    /** The screen, as the events sent for it name it. */
    abstract val screenName: ScreenName

    /** The onboarding module the screen belongs to. */
    abstract val module: Modules

    /** The SDK's repository, from the SDK's dependency graph. */
    val repo: IncodeWelcomeRepository by lazy {
        // Lazy, so the lookup waits for first use; the hooks below only reach it once
        // safelyCreated is set.
        IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
    }

    /**
     * Set only when onCreate found the SDK built. The other hooks check it, so a screen that
     * closes at once sends no events and calls no SDK code.
     */
    private var safelyCreated = false
    /**
     * Kept so onDestroy can dismiss it and a second handleExit call does not stack another dialog.
     */
    private var exitDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!IncodeWelcome.isInitialized()) {
            // The SDK is built by the host; without it no screen of it can run.
            finish()
            // Returns before safeOnCreate; safelyCreated stays false, so onResume, onPause and
            // onDestroy skip their SDK work.
            return
        }
        safelyCreated = true
        safeOnCreate(savedInstanceState)
    }

    /** The screen's set-up; runs from [onCreate] once the SDK is known to be built. */
    open fun safeOnCreate(savedInstanceState: Bundle?) {
        // Set here as well as in onResume, so code running during set-up already sees this screen.
        repo.currentScreenName = screenName
        repo.currentModule = module
    }

    override fun onResume() {
        super.onResume()
        if (safelyCreated) {
            // Set again on every resume, because each screen writes these shared fields and
            // another may have done so meanwhile.
            repo.currentScreenName = screenName
            repo.currentModule = module
            EventUtils.sendScreenOpened(repo, screenName, module)
        }
    }

    override fun onPause() {
        if (safelyCreated) {
            // Pairs with the opened event in onResume, so each visible stretch gives one opened
            // and one closed event.
            EventUtils.sendScreenClosed(repo, screenName, module)
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Dismissed before the screen goes, so the dialog does not outlive its window.
        exitDialog?.dismiss()
        exitDialog = null
        if (safelyCreated) {
            safeOnDestroy()
        }
        super.onDestroy()
    }

    /** The screen's clean-up; runs from [onDestroy] only when [safeOnCreate] ran. */
    open fun safeOnDestroy() {
    }

    /**
     * Whether the screen can run while the SDK collects the onboarding for a later upload
     * (delayed mode). Such screens work without the network, so they don't tell the user when it
     * is gone.
     */
    open fun isDelayedOnboardingSupported(): Boolean = false

    /** Leaves the screen the way the back button does. */
    open fun goBack() {
        // Goes through the dispatcher, so registered back callbacks get the press first.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Asks the user to confirm leaving the onboarding; [onExitConfirmed] runs when they do.
     */
    fun handleExit(onExitConfirmed: DialogInterface.OnClickListener) {
        // Ignored while finishing or while the dialog is already up, so repeated back presses show
        // only one dialog.
        if (isFinishing || exitDialog?.isShowing == true) {
            return
        }
        exitDialog = AlertDialog.Builder(this)
            .setTitle(R.string.onboard_sdk_exit_dialog_title)
            .setMessage(R.string.onboard_sdk_exit_dialog_message)
            .setPositiveButton(R.string.onboard_sdk_exit_dialog_confirm, onExitConfirmed)
            .setNegativeButton(R.string.onboard_sdk_exit_dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** True when this screen was started by another of the SDK's screens, as a step of its module. */
    fun isChained(): Boolean = intent?.getBooleanExtra(EXTRA_CHAINED, false) ?: false

    /** Starts the next screen of the module, marked as chained to this one. */
    fun startActivityChained(intent: Intent) {
        // Marks the started screen so that its isChained returns true.
        startActivity(intent.putExtra(EXTRA_CHAINED, true))
    }

    /** Reads the text out when a screen reader is on. */
    fun talkBackAccessibilityText(@StringRes textRes: Int) {
        // The service may be missing; a null manager means no announcement.
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager?.isEnabled == true) {
            window.decorView.announceForAccessibility(getString(textRes))
        }
    }

    override fun showNoNetworkMessage() {
        showNoNetworkMessage(NoNetworkMessageAction)
    }

    override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {
        // A screen that works offline in delayed mode tells the user nothing.
        if (IncodeWelcome.getInstance().isDelayedMode && isDelayedOnboardingSupported()) {
            return
        }
        val root = findViewById<android.view.View>(android.R.id.content)
        // Without a content view the snackbar has no anchor, so a toast shows the message instead.
        if (root == null) {
            Toast.makeText(this, R.string.onboard_sdk_face_scan_no_network, Toast.LENGTH_LONG).show()
            return
        }
        val snackbar = Snackbar.make(root, R.string.onboard_sdk_face_scan_no_network, Snackbar.LENGTH_LONG)
        // With no retry action the snackbar shows only the message.
        if (retryAction != null) {
            snackbar.setAction(R.string.onboard_sdk_retry) { retryAction() }
        }
        snackbar.show()
    }

    override fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    override fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

    override fun getScreenDensity(): Float = resources.displayMetrics.density

    override fun getContext(): Context? = this

    companion object {
        /** Marks a screen started by another screen of its module. */
        const val EXTRA_CHAINED = "onboard_sdk_chained"
    }
}
