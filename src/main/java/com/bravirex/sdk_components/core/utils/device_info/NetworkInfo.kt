package com.bravirex.sdk_components.core.utils.device_info

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The network the device is using now. Reading it needs the ACCESS_NETWORK_STATE permission;
 * without it nothing is known.
 */
class NetworkInfo(private val context: Context) {

    private val capabilities: NetworkCapabilities?
        get() = runCatching {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        }.getOrNull()

    /**
     * "wifi", "cellular", "ethernet", "other", or "none" without an active network.
     */
    val connectionType: String
        get() {
            val capabilities = capabilities ?: return "none"
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "other"
            }
        }

    /**
     * Null without an active network.
     */
    val isVpnActive: Boolean?
        get() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}
