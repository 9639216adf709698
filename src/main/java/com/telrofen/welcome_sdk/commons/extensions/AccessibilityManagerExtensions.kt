/*
 * Reports an accessibility service as active only when touch exploration is also enabled.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.accessibility.AccessibilityManager

internal fun AccessibilityManager.isAccessibilityServiceEnabled() = isEnabled && isTouchExplorationEnabled
