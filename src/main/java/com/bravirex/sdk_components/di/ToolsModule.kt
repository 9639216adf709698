package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import kotlinx.serialization.json.Json

/**
 * The session's data and the helpers every other module reads: the one prefetch data holder, the
 * countries, where the backend is, the device and the JSON parser.
 */
internal interface ToolsModule {
    val prefetchDataHolder: PrefetchDataHolder
    val countriesRepo: CountriesRepo
    val urlManager: UrlManager
    val commonInfo: CommonInfo
    val parser: Json
}
