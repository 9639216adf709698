package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Obtains the flow from [block] and collects it with a collector bound to [transform] and [model].
 */
internal suspend fun CoroutineScope.startNetworkCall(
    block: suspend () -> Flow<Any?>,
    transform: (Any?) -> Any?,
    model: AESViewModel,
) {
    val flowResult = block()
    val provider = StartNetworkCallCollector(transform, model)
    flowResult.collect(provider)
}
