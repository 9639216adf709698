/*
 * When the provider is created, it stores the version name in Constants and attaches a lifecycle
 * listener to the Application. The listener initialises DependencyProvider when the verification
 * activity is created and clears it when that activity is finishing. On API 28 and above it also
 * gives WebView a data directory suffix named after the current process.
 */
package com.bravirex.metamap_sdk

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.bravirex.sdk_components.common.Constants
import com.bravirex.sdk_components.core.DefaultContentProvider
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.ui.verification.DefaultVerificationActivityLifeCycleListener

internal class SdkStartUpProvider : DefaultContentProvider() {
    override fun onProviderCreate(application: Application) {
        Constants.VERSION_NAME = "3.42.10"
        application.run {
            // Removing the listener first means a repeated call on this instance leaves it
            // registered once, so its callbacks are not delivered twice.
            unregisterActivityLifecycleCallbacks(listener)
            registerActivityLifecycleCallbacks(listener)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // WebView only accepts this suffix before any WebView is created in the process,
                // and from API 28 processes may not share one data directory.
                WebView.setDataDirectorySuffix(
                    Application.getProcessName()
                )
            }
        }
    }

    private val listener = object : DefaultVerificationActivityLifeCycleListener() {
        override fun onCreate() {
            DependencyProvider.init(context as Application)
        }

        override fun onFinishing() {
            DependencyProvider.clear()
        }
    }
}
