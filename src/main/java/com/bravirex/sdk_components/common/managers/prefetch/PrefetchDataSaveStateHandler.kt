package com.bravirex.sdk_components.common.managers.prefetch

import androidx.lifecycle.SavedStateHandle
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.consent_data.ConsentDetails
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.sdk_config.SdkConfig
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

internal class PrefetchDataSaveStateHandler {

    /**
     * On first call, holder values are written into the saved state; on later calls (such as after
     * process recreation) saved values are restored into the holder. The non-null getters used for
     * the first write throw if the holder is empty, so prefetched data, flow, inputs and web
     * configs must be held before this runs.
     */
    fun handle(prefetchDataHolder: PrefetchDataHolder, savedStateHandle: SavedStateHandle) {
        // Check if the SavedStateHandle contains the ARG_DATA_PREFETCH argument
        // If it does not, we add it and initialize it with the prefetched data from the PrefetchDataHolder
        if (!savedStateHandle.contains(ARG_DATA_PREFETCH)) {
            // A key is written even when its value is null, so contains() stays true and the
            // restore branch runs next time.
            savedStateHandle[ARG_DATA_PREFETCH] = prefetchDataHolder.prefetchedData
        } else {
            // If it does contain the ARG_DATA_PREFETCH argument, we retrieve the data from the SavedStateHandle
            val savedStateHandleData = savedStateHandle.get<PrefetchedData?>(ARG_DATA_PREFETCH)
            // If the data from the SavedStateHandle is not null, we pass it into the PrefetchDataHolder
            savedStateHandleData?.let { prefetchDataHolder.holdPrefetchData(savedStateHandleData) }
        }

        // Repeat the same process for the VerificationFlow
        if (!savedStateHandle.contains(ARG_VERIFICATION_FLOW)) {
            savedStateHandle[ARG_VERIFICATION_FLOW] = prefetchDataHolder.verificationFlow
        } else {
            val savedStateHandleData = savedStateHandle.get<VerificationFlow?>(ARG_VERIFICATION_FLOW)
            // If the data from the SavedStateHandle is not null and the PrefetchDataHolder has no flow yet, we pass it into the PrefetchDataHolder
            if (savedStateHandleData != null && !prefetchDataHolder.hasVerificationFlow) {
                prefetchDataHolder.holdVerificationFlow(savedStateHandleData)
            }
        }

        // Repeat the same process for the Inputs
        if (!savedStateHandle.contains(ARG_INPUTS)) {
            savedStateHandle[ARG_INPUTS] = prefetchDataHolder.initialInputs
        } else {
            val savedStateHandleData = savedStateHandle.get<List<Input>?>(ARG_INPUTS)
            // If the data from the SavedStateHandle is not null, we pass it into the PrefetchDataHolder
            savedStateHandleData?.let { prefetchDataHolder.holdInitialInputs(it) }
        }

        // Repeat the same process for the WebContainerConfigs
        if (!savedStateHandle.contains(ARG_WEB_CONTAINER_CONFIG)) {
            savedStateHandle[ARG_WEB_CONTAINER_CONFIG] = prefetchDataHolder.webContainerConfig
        } else {
            val savedStateHandleData =
                savedStateHandle.get<List<WebContainerConfig>?>(ARG_WEB_CONTAINER_CONFIG)
            // If the data from the SavedStateHandle is not null, we pass it into the PrefetchDataHolder
            savedStateHandleData?.let { prefetchDataHolder.holdWebContainerConfigs(it) }
        }

        // Repeat the same process for the Countries
        if (!savedStateHandle.contains(ARG_COUNTRIES)) {
            // Countries and consent details are stored and restored even when null, so a saved
            // null clears the holder's value.
            savedStateHandle[ARG_COUNTRIES] = prefetchDataHolder.getCountries()
        } else {
            val savedStateHandleData =
                savedStateHandle.get<List<Country>?>(ARG_COUNTRIES)
            // The data from the SavedStateHandle is passed into the PrefetchDataHolder even if it is null
            prefetchDataHolder.setCountries(savedStateHandleData)
        }

        // Repeat the same process for the SdkConfig
        if (!savedStateHandle.contains(ARG_SDK_CONFIG)) {
            savedStateHandle[ARG_SDK_CONFIG] = prefetchDataHolder.sdkConfig
        } else {
            val savedStateHandleData =
                savedStateHandle.get<SdkConfig?>(ARG_SDK_CONFIG)
            // If the data from the SavedStateHandle is not null, we pass it into the PrefetchDataHolder
            savedStateHandleData?.let {
                prefetchDataHolder.holdSdkConfig(it)
            }
        }

        if (!savedStateHandle.contains(ARG_CONSENT_DATA)) {
            savedStateHandle[ARG_CONSENT_DATA] = prefetchDataHolder.consentDetails
        } else {
            val savedStateHandleData =
                savedStateHandle.get<ConsentDetails?>(ARG_CONSENT_DATA)
            // The data from the SavedStateHandle is passed into the PrefetchDataHolder even if it is null
            prefetchDataHolder.holdConsentDetails(savedStateHandleData)
        }

        // Reusage data restores only when non-null, so a saved null leaves any value in the holder
        // unchanged.
        if (!savedStateHandle.contains(ARG_RE_USAGE_DATA)) {
            savedStateHandle[ARG_RE_USAGE_DATA] = prefetchDataHolder.reusageData
        } else {
            val reusageDataFromSavedStateHandle =
                savedStateHandle.get<ReusageData?>(ARG_RE_USAGE_DATA)
            // If the data from the SavedStateHandle is not null, we pass it into the PrefetchDataHolder
            reusageDataFromSavedStateHandle?.let {
                prefetchDataHolder.holdReusageData(it)
            }
        }
    }

    /**
     * Overwrites the saved copies unconditionally; countries and consent details are not refreshed
     * here. Throws if prefetched data, flow, inputs or web configs are absent from the holder.
     */
    fun putAllData(prefetchDataHolder: PrefetchDataHolder, savedStateHandle: SavedStateHandle) {
        savedStateHandle[ARG_DATA_PREFETCH] = prefetchDataHolder.prefetchedData
        savedStateHandle[ARG_VERIFICATION_FLOW] = prefetchDataHolder.verificationFlow
        savedStateHandle[ARG_INPUTS] = prefetchDataHolder.initialInputs
        savedStateHandle[ARG_WEB_CONTAINER_CONFIG] = prefetchDataHolder.webContainerConfig
        savedStateHandle[ARG_SDK_CONFIG] = prefetchDataHolder.sdkConfig
        savedStateHandle[ARG_RE_USAGE_DATA] = prefetchDataHolder.reusageData
    }

    /**
     * Throws if the holder has no prefetched data.
     */
    fun putPrefetchData(
        prefetchDataHolder: PrefetchDataHolder,
        savedStateHandle: SavedStateHandle
    ) {
        savedStateHandle[ARG_DATA_PREFETCH] = prefetchDataHolder.prefetchedData
    }
}
