package com.bravirex.sdk_components.di

import android.app.Application
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import kotlinx.serialization.json.Json

/**
 * Builds each tool on first access (lazy, synchronized) and keeps it for the life of the module.
 */
internal class ToolsModuleImpl(
    private val application: Application
) : ToolsModule {

    override val prefetchDataHolder: PrefetchDataHolder by lazy { PrefetchDataHolder() }

    override val countriesRepo: CountriesRepo by lazy {
        CountriesRepo(application, prefetchDataHolder)
    }

    override val urlManager: UrlManager by lazy { UrlManager(prefetchDataHolder) }

    override val commonInfo: CommonInfo by lazy { CommonInfo(application) }

    /**
     * The same JSON settings as the REST client's, for the socket's payloads and the token.
     */
    override val parser: Json by lazy { ApiRequestManager.json }
}
