/*
 * Builds the Intent that opens VerificationActivity and launches it, either through
 * startActivityForResult with a request code or through an ActivityResultLauncher. Each
 * createFlowIntent and startFlow overload fills what it lacks with null, DEFAULT_REQUEST_CODE or a
 * no-op callback and forwards to the full overload of its family, and both launch families build
 * their Intent through the full createFlowIntent. That method hands the verificationStarted
 * callback to DependencyProvider whenever an Intent is built, so the callback is registered before
 * the activity starts, even if the Intent is never launched.
 */
package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bravirex.sdk_components.common.managers.smart_capture.SmartCaptureManager
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity

object MetamapSdk {
    /**
     * Extra keys under which createFlowIntent stores its arguments; the receiving activity has to
     * read them back with these exact strings.
     */
    private const val ARG_CLIENT_ID = "ARG_CLIENT_ID"
    private const val ARG_FLOW_ID = "ARG_FLOW_ID"
    const val ARG_PROFILE_ID = "ARG_PROFILE_ID"
    const val ARG_VERIFICATION_ID = "ARG_VERIFICATION_ID"
    const val ARG_PHONE = "ARG_PHONE"
    const val ARG_IDENTITY_ID = "ARG_IDENTITY_ID"
    private const val ARG_CONFIGURATION_ID = "ARG_CONFIGURATION_ID"
    private const val ARG_ENCRYPTION_CONFIGURATION_ID = "ARG_ENCRYPTION_CONFIGURATION_ID"
    private const val ARG_METADATA = "ARG_METADATA"

    /**
     * Request code that the startActivityForResult overloads use when the caller gives none; the
     * result comes back to the calling activity's onActivityResult tagged with this value.
     */
    const val DEFAULT_REQUEST_CODE = 2576

    /**
     * Same as the full overload but with a no-op verificationStarted callback.
     */
    fun createFlowIntent(
        activity: Activity,
        clientId: String,
        flowId: String?,
        metadata: Metadata?,
        configurationId: String?,
        encryptionConfigurationId: String?
    ) = createFlowIntent(activity, clientId, flowId, metadata, configurationId, encryptionConfigurationId) { _, _ -> }

    /**
     * Leaves flowId and metadata null, so neither the ARG_FLOW_ID nor the ARG_METADATA extra is
     * written.
     */
    fun createFlowIntent(
        activity: Activity,
        clientId: String,
        configurationId: String?,
        encryptionConfigurationId: String?
    ) =
        createFlowIntent(activity, clientId, null, null, configurationId, encryptionConfigurationId) { _, _ -> }

    /**
     * Leaves metadata null and passes a no-op callback.
     */
    fun createFlowIntent(
        activity: Activity,
        clientId: String,
        flowId: String?,
        configurationId: String?,
        encryptionConfigurationId: String?
    ) = createFlowIntent(activity, clientId, flowId, null, configurationId, encryptionConfigurationId) { _, _ -> }

    /**
     * Every other createFlowIntent overload ends here, as does each startFlow path. Null optional
     * ids are skipped rather than stored, so the Intent holds only the values given. For example,
     * clientId "c1", flowId null and configurationId "cfg" give only the ARG_CLIENT_ID and
     * ARG_CONFIGURATION_ID extras.
     */
    fun createFlowIntent(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String?,
        encryptionConfigurationId: String?,
        verificationStarted: (verificationId: String, eventName: String) -> Unit = { _, _ -> },

        ): Intent {
        // Runs before the Intent exists. Overloads without a callback pass a no-op lambda here, so
        // this call is made on every build.
        DependencyProvider.setVerificationStartListener(verificationStarted)
        val startIntent = Intent(activity, VerificationActivity::class.java)
        startIntent.putExtra(ARG_CLIENT_ID, clientId)
        if (flowId != null) {
            startIntent.putExtra(ARG_FLOW_ID, flowId)
        }
        if (configurationId != null) {
            startIntent.putExtra(ARG_CONFIGURATION_ID, configurationId)
        }
        if (encryptionConfigurationId != null) {
            startIntent.putExtra(ARG_ENCRYPTION_CONFIGURATION_ID, encryptionConfigurationId)
        }
        // Only the config of the given Metadata goes into the proxy. A null metadata adds no
        // ARG_METADATA extra at all.
        metadata?.let { metadataObject ->
            // the config is copied into a fresh Metadata before being wrapped in a parcelable proxy
            startIntent.putExtra(
                ARG_METADATA, MetadataProxy(
                    Metadata(metadataObject.config).config
                )
            )
        }

        return startIntent
    }

    /**
     * The startFlow overloads that take an Activity add one argument each, fill the rest with null
     * or DEFAULT_REQUEST_CODE and end in the full overload below.
     */
    fun startFlow(
        activity: Activity,
        clientId: String
    ) = startFlow(
        activity,
        clientId,
        null,
        null,
        DEFAULT_REQUEST_CODE,
        null,
        null
    ) { _, _ -> }

    fun startFlow(
        activity: Activity,
        clientId: String,
        flowId: String?
    ) = startFlow(
        activity,
        clientId,
        flowId,
        null,
        DEFAULT_REQUEST_CODE,
        null,
        null
    ) { _, _ -> }

    fun startFlow(
        activity: Activity,
        clientId: String,
        flowId: String?,
        metadata: Metadata?
    ) = startFlow(
        activity,
        clientId,
        flowId,
        metadata,
        DEFAULT_REQUEST_CODE,
        null,
        null
    ) { _, _ -> }

    fun startFlow(
        activity: Activity,
        clientId: String,
        flowId: String?,
        metadata: Metadata?,
        requestCode: Int
    ) = startFlow(
        activity,
        clientId,
        flowId,
        metadata,
        requestCode,
        null,
        null
    ) { _, _ -> }

    fun startFlow(
        activity: Activity,
        clientId: String,
        flowId: String?,
        metadata: Metadata?,
        requestCode: Int,
        configurationId: String?
    ) = startFlow(
        activity,
        clientId,
        flowId,
        metadata,
        requestCode,
        configurationId,
        null
    ) { _, _ -> }

    fun startFlow(
        activity: Activity,
        clientId: String,
        flowId: String?,
        metadata: Metadata?,
        requestCode: Int,
        configurationId: String?,
        encryptionConfigurationId: String?
    ) = startFlow(
        activity,
        clientId,
        flowId,
        metadata,
        requestCode,
        configurationId,
        encryptionConfigurationId
    ) { _, _ -> }

    /**
     * Starts VerificationActivity for a result from the given activity. Callers that pass their
     * own requestCode must check for that same value in onActivityResult to tell this flow's
     * result apart.
     */
    fun startFlow(
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null,
        verificationStarted: (verificationId: String, eventName: String) -> Unit = { _, _ -> }
    ) {
        activity.startActivityForResult(
            createFlowIntent(
                activity,
                clientId,
                flowId,
                metadata,
                configurationId,
                encryptionConfigurationId,
                verificationStarted
            ),
            requestCode
        )
    }

    /**
     * The launcher overloads take no request code: the result goes to the callback registered with
     * the launcher. The activity is used only as the Intent's context.
     */
    fun startFlow(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
    ) = startFlow(launcher, activity, clientId, null, null, null, null)

    fun startFlow(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String?,
    ) = startFlow(launcher, activity, clientId, flowId, null, null, null)

    fun startFlow(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String?,
        metadata: Metadata?,
    ) = startFlow(launcher, activity, clientId, flowId, metadata, null, null)

    fun startFlow(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String?,
        metadata: Metadata?,
        configurationId: String?,
    ) = startFlow(launcher, activity, clientId, flowId, metadata, configurationId, null)

    /**
     * Last step of the launcher chain; it adds the no-op callback before calling the full
     * overload.
     */
    fun startFlow(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String?,
        metadata: Metadata?,
        configurationId: String?,
        encryptionConfigurationId: String?
    ) = startFlow(
        launcher,
        activity,
        clientId,
        flowId,
        metadata,
        configurationId,
        encryptionConfigurationId
    ) { _, _ -> }

    /**
     * Builds the Intent the same way the Activity path does, then hands it to launcher.launch.
     */
    fun startFlow(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        clientId: String,
        flowId: String? = null,
        metadata: Metadata? = null,
        configurationId: String? = null,
        encryptionConfigurationId: String? = null,
        verificationStarted: (verificationId: String, eventName: String) -> Unit = { _, _ -> }
    ) {
        launcher.launch(
            createFlowIntent(
                activity,
                clientId,
                flowId,
                metadata,
                configurationId,
                encryptionConfigurationId,
                verificationStarted
            )
        )
    }

    /**
     * Both toggles delegate directly to SmartCaptureManager and add no state here.
     */
    fun enableSmartCapture() = SmartCaptureManager.enableSmartCapture()

    fun disableSmartCapture() = SmartCaptureManager.disableSmartCapture()
}
