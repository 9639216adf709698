package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Obtains the flow from [block] and collects it with a collector bound to [transform] and [model].
 */
internal suspend fun CoroutineScope.startNetworkCall(
    block: suspend () -> Flow<NetworkCallState<*>>,
    transform: (Any?) -> Unit,
    model: AESViewModel,
) {
    val flowResult = block()
    val provider = NetworkCallCollector(transform, model)
    flowResult.collect(provider)
}
