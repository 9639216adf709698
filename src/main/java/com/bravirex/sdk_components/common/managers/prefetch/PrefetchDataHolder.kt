/*
 * Keeps the prefetched verification session state in memory as nullable fields that the hold and
 * set methods fill and clearPrefetchData resets. Writes go through synchronized(this), while reads
 * are plain volatile loads, so a reader sees the latest value of one field but not a consistent
 * snapshot of several. The non-null getters prefetchedData, verificationFlow, initialInputs and
 * webContainerConfig throw NullPointerException until the matching hold call has run. The has...
 * and ...OrNull accessors let callers check first.
 */
package com.bravirex.sdk_components.common.managers.prefetch

import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

internal class PrefetchDataHolder {

    @Volatile
    private var _prefetchedData: PrefetchedData? = null

    @Volatile
    private var _initialInputs: List<Input>? = null

    @Volatile
    private var _countries: List<Country>? = null

    @Volatile
    private var _verificationFlow: VerificationFlow? = null

    @Volatile
    private var _webContainerConfig: List<WebContainerConfig>? = null

    @Volatile
    private var _sdkConfig: SdkConfig? = null

    @Volatile
    private var _consentDetails: ConsentDetails? = null

    @Volatile
    private var _lastScreenName: String? = null

    @Volatile
    private var _reusageData: ReusageData? = null

    /**
     * Starts as a default Config() rather than null, so config never returns null.
     */
    @Volatile
    private var _config: Config = Config()

    fun getCountries() = _countries

    fun setCountries(countries: List<Country>?) {
        _countries = countries
    }

    /**
     * A config taken from the prefetched data wins; the held _config is used only when
     * _prefetchedData is null or its config is null.
     */
    val config: Config
        get() = _prefetchedData?.config ?: _config

    val prefetchedData: PrefetchedData
        get() {
            return _prefetchedData!!
        }

    fun holdPrefetchData(data: PrefetchedData) {
        synchronized(this) {
            this._prefetchedData = data
        }
    }

    fun holdConfig(config: Config?) {
        // A null argument leaves the current config unchanged instead of resetting it to the
        // default.
        if (config == null) return
        synchronized(this) {
            this._config = config
        }
    }

    val verificationFlow: VerificationFlow
        get() {
            return _verificationFlow!!
        }

    fun holdVerificationFlow(verificationFlow: VerificationFlow) {
        synchronized(this) {
            this._verificationFlow = verificationFlow
        }
    }

    val initialInputs: List<Input>
        get() {
            return _initialInputs!!
        }

    fun holdInitialInputs(initialInputs: List<Input>) {
        synchronized(this) {
            this._initialInputs = initialInputs
        }
    }

    val webContainerConfig: List<WebContainerConfig>
        get() {
            return _webContainerConfig!!
        }

    fun holdWebContainerConfigs(webContainerConfig: List<WebContainerConfig>) {
        synchronized(this) {
            this._webContainerConfig = webContainerConfig
        }
    }

    fun holdSdkConfig(sdkConfig: SdkConfig) {
        synchronized(this) {
            this._sdkConfig = sdkConfig
        }
    }

    fun holdConsentDetails(consentDetails: ConsentDetails?) {
        synchronized(this) {
            this._consentDetails = consentDetails
        }
    }

    fun holdScreenName(screenName: String) {
        synchronized(this) {
            this._lastScreenName = screenName
        }
    }

    fun holdReusageData(reusageData: ReusageData) {
        synchronized(this) {
            this._reusageData = reusageData
        }
    }

    /**
     * _countries and _consentDetails are not touched here, so they survive a clear. Every other
     * field returns to its initial state, and _config goes back to a default Config().
     */
    fun clearPrefetchData() {
        synchronized(this) {
            _verificationFlow = null
            _initialInputs = null
            _webContainerConfig = null
            _prefetchedData = null
            _sdkConfig = null
            _lastScreenName = null
            _reusageData = null
            _config = Config()
        }
    }

    val hasConsentDetails
        get() = consentDetails != null

    val consentDetails
        get() = _consentDetails

    val hasVerificationFlow
        get() = _verificationFlow != null

    val hasPrefetchedData
        get() = _prefetchedData != null

    /**
     * Reads through prefetchedData, so it throws NullPointerException when no prefetched data is
     * held.
     */
    val verificationId
        get() = prefetchedData.verificationId

    /**
     * Reads through verificationFlow, so it throws NullPointerException before
     * holdVerificationFlow has run.
     */
    val appearanceData
        get() = verificationFlow.appearanceData

    val lastScreenName: String?
        get() = _lastScreenName

    val prefetchedDataOrNull: PrefetchedData?
        get() = _prefetchedData

    val verificationFlowOrNull: VerificationFlow?
        get() = _verificationFlow

    val sdkConfig: SdkConfig?
        get() = _sdkConfig

    val reusageData: ReusageData?
        get() = _reusageData
}
