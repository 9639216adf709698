/*
 * Declares two no-argument callback properties that each implementer must supply.
 */
package com.telrofen.welcome_sdk.commons

interface ActivityActionsHandler {
    val closeScreenAction: () -> Unit

    val moduleQuitAttempt: () -> Unit
}
