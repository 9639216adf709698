/*
 * Starts an activity through BaseActivity's own startActivityChained when the context is one. Any
 * other context falls back to plain startActivity.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.content.Intent

import com.telrofen.welcome_sdk.ui.BaseActivity

internal fun Context.startActivityChained(intent: Intent) {
    if (this is BaseActivity) {
        startActivityChained(intent)
    } else {
        startActivity(intent)
    }
}
