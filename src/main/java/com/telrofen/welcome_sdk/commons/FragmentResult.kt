/*
 * Marker interface with no members; every implementer is also a UiEvent.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

interface FragmentResult : UiEvent
