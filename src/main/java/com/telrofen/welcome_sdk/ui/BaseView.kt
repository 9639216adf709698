/*
 * Screen contract: closing, no-network messages with optional retry, display size and density, and
 * an optional Context.
 */
package com.telrofen.welcome_sdk.ui

import android.content.Context

interface BaseView {
    fun closeScreen()
    fun showNoNetworkMessage()
    fun showNoNetworkMessage(retryAction: (() -> Unit)? = null)
    fun getScreenWidth(): Int
    fun getScreenHeight(): Int
    fun getScreenDensity(): Float
    fun getContext(): Context?
}
