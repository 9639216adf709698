/*
 * Declares an event type that implements UiEvent and carries no data or behavior of its own.
 */
package com.telrofen.welcome_sdk.commons.events

import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

class ClickEvent : UiEvent
