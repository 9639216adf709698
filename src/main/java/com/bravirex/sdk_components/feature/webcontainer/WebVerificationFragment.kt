/*
 * Runs a web-based verification step inside a WebView. If the step needs a runtime permission,
 * that is secured first. The fragment then configures the WebView, exposes a JavaScript bridge
 * wired to the view model, and loads the URL that the view model builds. The view model's state
 * flow is collected in setUpObserver and turned into progress-bar changes, analytics events and
 * navigation. File input requests from the page are parked in fileUploadData until resultLauncher
 * returns. The inflated view and the isLoaded flag together keep a loaded page from being set up
 * again when the view is recreated, unless the state is ErrorTimeOut.
 */
package com.bravirex.sdk_components.feature.webcontainer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentWebVerificationBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Failed
import com.bravirex.sdk_components.analytics.events.uploadState.Loaded
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.analytics.events.webVerification.WebVerificationEvent
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.core.utils.hasPermission
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.PermissionManager
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.prepareMediaErrorScreenData
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.text.SimpleDateFormat

@SuppressLint("SetJavaScriptEnabled")
internal class WebVerificationFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_web_verification), PermissionManager {

    companion object {

        /**
         * Name under which the bridge object is visible to page scripts, so the page must call it
         * by exactly this name.
         */
        private const val CLASS_NAME_FOR_WEB = "AndroidBridge"
        /**
         * Bundle key written by destination and read by the lazy webVerificationStep, so both
         * sides must use this same constant.
         */
        private const val ARG_RETRIEVING_URL = "ARG_PATH"

        /**
         * Packs the step as a Parcelable argument. Opening the fragment without it fails on first
         * use of webVerificationStep because of the non-null assertion there.
         */
        fun destination(retrievingUrl: WebVerificationStep) =
            MetamapDestination(
                R.id.toWebVerification,
                Bundle().apply { putParcelable(ARG_RETRIEVING_URL, retrievingUrl) }
            )
    }

    override val screenName: String = "webVerification"
    /**
     * Set to true on the first pass through initViews. Together with the retained loadedView, it
     * lets a recreated view reuse the already loaded page instead of configuring and loading the
     * WebView again.
     */
    private var isLoaded = false

    private var loadedView: View? = null
    /**
     * Callback of the file chooser that is still waiting for an answer. The WebView expects
     * onReceiveValue once per chooser it opened, with URIs or null, so every path here answers it
     * and then clears it.
     */
    private var fileUploadData: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a field initializer, which is when the Activity Result API allows
     * registration. RESULT_OK is parsed into URIs. Any other result code hands null to the page,
     * which ends that chooser with no file.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data

                if (fileUploadData != null) {
                    // parseResult can yield null when the returned intent carries no selection.
                    // That null is passed on unchanged.
                    val results: Array<Uri>? =
                        WebChromeClient.FileChooserParams.parseResult(
                            Activity.RESULT_OK,
                            data
                        )
                    fileUploadData?.onReceiveValue(results)
                    // Cleared so a later chooser cannot reuse a callback that has already been
                    // answered.
                    fileUploadData = null
                }
            } else {
                fileUploadData?.onReceiveValue(null)
                fileUploadData = null
            }
        }

    private val binding by viewBinding(MetamapFragmentWebVerificationBinding::bind)
    private val webVerificationStep by lazy { requireArguments().getParcelable<WebVerificationStep>(ARG_RETRIEVING_URL)!! }

    /**
     * Handles the reply to the runtime permission prompt. A grant goes straight to initViews. On a
     * denial, a pending rationale routes to onPermissionDenied, and otherwise it is treated as
     * permanent. An empty string is used when the step carries no permission.
     */
    private val cameraPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            initViews()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    webVerificationStep.permission?.manifestPermission ?: ""
                )
            ) {
                onPermissionDenied(webVerificationStep.permission?.manifestPermission ?: "")
            } else {
                onPermissionPermanentlyDenied(webVerificationStep.permission?.manifestPermission ?: "")
            }
        }
    }

    /**
     * The factory passes the step into the view model, which is scoped to the fragment rather than
     * its view, so its state outlives view recreation.
     */
    private val viewModel: WebVerificationVm by viewModels {
        viewModelFactory {
            initializer { WebVerificationVm(webVerificationStep) }
        }
    }

    // The inflated view is kept so the WebView survives view recreation.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return loadedView ?: run {
            inflater.inflate(R.layout.metamap_fragment_web_verification, container, false)
        }.also { loadedView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no permission on the step, setup starts at once. Otherwise it waits for
        // checkPermissionAndPerformAction, either immediately when already granted or later in
        // cameraPermissionResult.
        if (webVerificationStep.permission == null) {
            initViews()
        } else {
            webVerificationStep.permission?.let {
                checkPermissionAndPerformAction(it.manifestPermission)
            }
        }
        // Added on every view creation but tied to viewLifecycleOwner, so each callback is removed
        // when its view is destroyed.
        setUpBackPressBehaviour()
    }

    @SuppressLint("JavascriptInterface")
    private fun initViews() {
        // Full setup runs on the first call, or again when returning while the state is still
        // ErrorTimeOut, so a retry after a timeout reloads the page. setUpObserver runs on every
        // call.
        if (!isLoaded || viewModel.state.value == WebVerificationVm.State.ErrorTimeOut) {
            // Puts the view model into Loading, which the observer turns into a visible progress
            // bar.
            viewModel.setLoading()
            isLoaded = true
            binding.wvWebVerification.settings.javaScriptEnabled = true
            binding.wvWebVerification.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.wvWebVerification.settings.mediaPlaybackRequiresUserGesture = false
            // File and content access are off, so page uploads only arrive through the chooser
            // path below.
            binding.wvWebVerification.settings.allowFileAccess = false
            binding.wvWebVerification.settings.allowContentAccess = false
            // The bridge gets the view model's WebCallback, so calls from page scripts end up as
            // the state changes collected in setUpObserver.
            binding.wvWebVerification.addJavascriptInterface(
                AndroidBridge(
                    viewModel.WebCallback(),
                    webVerificationStep.retrievingUrl
                ),
                CLASS_NAME_FOR_WEB
            )
            // The URL is also parsed into webUri so that permission requests from the page can be
            // checked against its scheme and host.
            val webUrl = viewModel.createWebUrl()
            val webUri = Uri.parse(webUrl)
            binding.wvWebVerification.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    mWebView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // A chooser still waiting is answered with null before being replaced, so the
                    // older request is closed rather than left open.
                    if (fileUploadData != null) {
                        fileUploadData?.onReceiveValue(null)
                        fileUploadData = null
                    }
                    fileUploadData = filePathCallback
                    // Returning false tells the WebView no chooser was shown, which happens when
                    // no activity can handle the intent.
                    return try {
                        resultLauncher.launch(fileChooserParams.createIntent())
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    }
                }

                override fun onPermissionRequest(request: PermissionRequest?) {
                    request ?: return
                    if (isSameOrigin(request.origin, webUri)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
            }
            binding.wvWebVerification.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Fires for each finished page load inside the WebView, so the Loaded event
                    // can be tracked more than once per step.
                    track(WebVerificationEvent(webVerificationStep.retrievingUrl, Loaded()))
                }

                // Shows the certificate problem to the user and aborts the load.
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // When error is null, neither cancel nor proceed is called on the handler.
                    // When it is present, the dialog is shown and the load is cancelled whatever
                    // the user presses.
                    error?.let {
                        createSslErrorDialog(it, view.context).show()
                        handler?.cancel()
                    }
                }
            }
            binding.wvWebVerification.loadUrl(webUrl)
        }
        setUpObserver()
    }

    /**
     * Compares only scheme and host, ignoring case, while port and path are not checked. A null
     * origin or host returns false.
     */
    private fun isSameOrigin(origin: Uri?, expected: Uri): Boolean =
        origin != null && origin.host != null &&
            origin.scheme.equals(expected.scheme, ignoreCase = true) &&
            origin.host.equals(expected.host, ignoreCase = true)

    private fun setUpObserver() {
        // launchWhenResumed suspends collection while the view is not resumed. Because state is
        // read via state.value, the flow holds a current value that is seen again on resume.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                when (state) {
                    is WebVerificationVm.State.Initial -> Unit
                    is WebVerificationVm.State.Loading -> {
                        binding.pbProgress.visibility = View.VISIBLE
                    }
                    is WebVerificationVm.State.HandShake -> {
                        binding.pbProgress.visibility = View.INVISIBLE
                        // The handshake runs in its own coroutine so this collector keeps
                        // receiving states meanwhile.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            webVerificationHandShake(this@WebVerificationFragment)
                        }
                    }
                    is WebVerificationVm.State.Success -> {
                        track(
                            WebVerificationEvent(
                                webVerificationStep.retrievingUrl,
                                Processed()
                            )
                        )
                        // Success navigates first and then calls dropState. Interrupt and Error
                        // call dropState before navigating. ErrorTimeOut never calls it, which is
                        // what lets initViews detect the timeout on return.
                        navigation.openNextStep()
                        viewModel.dropState()
                    }

                    is WebVerificationVm.State.Skip -> {
                        binding.pbProgress.visibility = View.INVISIBLE
                        navigation.openNextStep()
                        viewModel.dropState()
                    }
                    is WebVerificationVm.State.Interrupt -> {
                        viewModel.dropState()
                        binding.pbProgress.visibility = View.INVISIBLE
                        navigation.navigateTo(ExitFragment.destination())
                    }
                    is WebVerificationVm.State.Error -> {
                        viewModel.dropState()
                        binding.pbProgress.visibility = View.INVISIBLE
                        navigation.navigateTo(
                            BaseErrorFragment.destination(
                                fragmentArgument = prepareMediaErrorScreenData(
                                    errorTitle = getString(R.string.metamap_label_something_went_wrong),
                                    buttonTitle = getString(R.string.metamap_label_retry)
                                )
                            )
                        )
                    }
                    is WebVerificationVm.State.ErrorTimeOut -> {
                        binding.pbProgress.visibility = View.INVISIBLE
                        // Stops the pending load before the timeout error screen opens.
                        binding.wvWebVerification.stopLoading()
                        track(
                            WebVerificationEvent(
                                routingUrl = "", state = Failed(
                                    code = HttpURLConnection.HTTP_CLIENT_TIMEOUT.toString(),
                                    description = "Web Url loading Timeout",
                                    categoryRank = 0
                                )
                            )
                        )
                        navigation.navigateTo(
                            destination = BaseErrorFragment.destination(
                                fragmentArgument = prepareMediaErrorScreenData(
                                    errorTitle = getString(R.string.metamap_label_timeout),
                                    errorMessage = getString(R.string.metamap_label_check_your_internet),
                                    buttonTitle = getString(R.string.metamap_label_retry)
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The toolbar is hidden so the web page fills the screen.
        toolbar.visibility = View.GONE
    }

    private fun setUpBackPressBehaviour() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // For the step whose inputId equals this InputIdType entry, back only shows a
                    // toast. Otherwise back walks the WebView history first and opens the exit
                    // screen only once no history is left.
                    if (webVerificationStep.inputId == InputIdType.IDEMIA_WEB_CONFIG_ID.inputId) {
                        Toast.makeText(
                            requireContext(),
                            R.string.metamap_message_back_button_disabled,
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (binding.wvWebVerification.canGoBack()) {
                        binding.wvWebVerification.goBack()
                    } else {
                        navigation.navigateTo(ExitFragment.destination())
                    }
                }
            }

        )
    }

    override fun onDestroy() {
        // The retained view is held past onDestroyView on purpose and released only here, once the
        // fragment itself is destroyed.
        loadedView = null
        super.onDestroy()
    }

    override fun onPermissionDenied(vararg permissions: String) {
        // Each denied permission is handed to onPermissionRationaleShown from the base class.
        permissions.forEach {
            onPermissionRationaleShown(it)
        }
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        // Opens the permission denial screen for the named permission.
        navigation.navigateTo(
            PermissionDenialInfoFragment.destination(permission)
        )
    }

    override fun checkPermissionAndPerformAction(permissionString: String) {
        // An already granted permission skips the prompt and starts setup synchronously.
        if (requireContext().hasPermission(permissionString)) {
            initViews()
        } else {
            // The permission string that was passed in is the one requested here.
            cameraPermissionResult.launch(permissionString)
        }
    }

    /**
     * The dialog only informs the user; its single button just dismisses it, because the caller
     * has already cancelled the load.
     */
    private fun createSslErrorDialog(error: SslError, context: Context): AlertDialog {
        val message = createErrorMessage(error)
        return AlertDialog.Builder(context)
            .setTitle("SSL connection error")
            .setMessage(message)
            .setPositiveButton(
                "OK"
            ) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun createErrorMessage(error: SslError): String {
        val certificate: SslCertificate = error.certificate
        // Year/month/day with a 24-hour time, formatted in the device's default locale and time
        // zone.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val message = StringBuilder()
        message.append("The site's certification is NOT valid.\n\n")
        message.append("Error:\n")
        // Only primaryError picks the text. For example, SSL_EXPIRED produces the header, "The
        // certificate is no longer valid.", and then the formatted validNotAfterDate.
        when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> {
                message.append("The certificate isn't valid yet.\n\n")
                message.append("It will be valid from ")
                message.append(dateFormat.format(certificate.validNotBeforeDate))
            }

            SslError.SSL_EXPIRED -> {
                message.append("The certificate is no longer valid.\n\n")
                message.append("The expiration date is ")
                message.append(dateFormat.format(certificate.validNotAfterDate))
            }

            SslError.SSL_IDMISMATCH -> {
                message.append("Host name doesn't match. \n\n")
                message.append("CN=")
                // Shows the issuer's common name, read from issuedBy rather than from the subject.
                message.append(certificate.issuedBy.cName)
            }

            SslError.SSL_UNTRUSTED -> {
                message.append("Certificate Authority which issued the certificate is not reliable.\n\n Certificate Authority\n")
                message.append(certificate.issuedBy.dName)
            }

            // Uses the same wording and date as SSL_EXPIRED.
            SslError.SSL_DATE_INVALID -> {
                message.append("The certificate is no longer valid.\n\n")
                message.append("The expiration date is ")
                message.append(dateFormat.format(certificate.validNotAfterDate))
            }

            else -> {
                // Any other code gets a generic message with no certificate detail.
                message.append("Unknown error occurred.")
            }
        }
        return message.toString()
    }

}
