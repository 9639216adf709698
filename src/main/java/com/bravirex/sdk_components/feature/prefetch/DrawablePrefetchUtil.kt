/*
 * Exposes the Context image-caching extension as a suspend method bound to one Context.
 */
package com.bravirex.sdk_components.feature.prefetch

import android.content.Context

import com.bravirex.sdk_components.core.utils.cacheRemoteImage

class DrawablePrefetchUtil(val context: Context) {

    suspend fun cacheRemoteImage(url: String) {
        context.cacheRemoteImage(url)
    }

}
