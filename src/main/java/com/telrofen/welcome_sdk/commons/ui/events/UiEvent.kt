/*
 * Marker type for any event posted to the UI events bus; declares no members.
 */
package com.telrofen.welcome_sdk.commons.ui.events

interface UiEvent
