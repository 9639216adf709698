package com.bravirex.sdk_components.common.models.clean

/**
 * What the primary button of an error screen does: go back and try again, or close the flow.
 */
enum class VerificationErrorAction {
    /**
     * A screen's primary button does exactly one of these two.
     */
    RETRY,
    CLOSE
}
