package com.bravirex.sdk_components.analytics.events.navigation

/**
 * Whether a screen was opened for the first time or shown again; id is the value sent.
 */
enum class NavigationState(val id: String) {
    /**
     * The ids are the values sent; renaming a constant leaves them unchanged.
     */
    OPENED("opened"),
    REOPENED("reopened")
}
