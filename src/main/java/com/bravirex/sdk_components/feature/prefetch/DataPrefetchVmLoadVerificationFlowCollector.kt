/*
 * Takes a joined-room result and copies its verification flow, initial inputs, web container
 * configs, optional SDK config and consent details into the view model's data holder, starts
 * fetching the web container images, persists the holder to saved state and then marks the
 * prefetch successful.
 */
package com.bravirex.sdk_components.feature.prefetch

import com.bravirex.sdk_components.common.models.clean.RoomJoined
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState

import kotlinx.coroutines.flow.FlowCollector

internal class DataPrefetchVmLoadVerificationFlowCollector(private val vm: DataPrefetchVm) : FlowCollector<RoomJoined> {

    override suspend fun emit(value: RoomJoined) {
        vm.prefetchDataHolder.holdVerificationFlow(value.verificationFlow)
        vm.prefetchDataHolder.holdInitialInputs(value.inputs)
        vm.prefetchDataHolder.holdWebContainerConfigs(value.webContainerConfig)
        vm.fetchAndHoldWebContainerImages()
        // A null SDK config skips the call, so nothing is stored for it.
        value.sdkConfig?.let { sdkConfig ->
            vm.prefetchDataHolder.holdSdkConfig(sdkConfig)
        }
        vm.prefetchDataHolder.holdConsentDetails(value.consentDetails)
        // Saving runs after every hold call so the saved state includes each value just stored,
        // and Success is set only after that.
        vm.prefetchDataSaveStateHandler.putAllData(vm.prefetchDataHolder, vm.savedState)
        vm._state.value = DataPrefetchState.Success
    }
}
