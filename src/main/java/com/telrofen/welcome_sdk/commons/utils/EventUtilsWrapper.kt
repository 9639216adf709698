/*
 * Sends analytics events through EventUtils and tags each one with the screen name that
 * ScreenNameHolder holds at the moment of sending. The plain overload passes that name as an
 * argument. The map overload writes the name into the caller's map and sends the event's value
 * string through supportSendEvent.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

class EventUtilsWrapper(
    private val repository: IncodeWelcomeRepository,
    private val screenNameHolder: ScreenNameHolder,
    private val modules: Modules
) {

    private fun currentScreenName(): ScreenName {
        return screenNameHolder.screenName().value
    }

    fun sendEvent(event: Event) {
        EventUtils.sendEvent(repository, event, modules, currentScreenName())
    }

    fun sendEvent(
        event: Event,
        map: HashMap<String, Any>
    ) {
        sendWithMap(event, withScreenName(map))
    }

    private fun sendWithMap(
        event: Event,
        map: HashMap<String, Any>
    ) {
        EventUtils.supportSendEvent(repository, event.value, modules, map)
    }

    /**
     * Changes the caller's own map and returns it, and overwrites any screen-name entry already
     * there.
     */
    private fun withScreenName(map: HashMap<String, Any>): HashMap<String, Any> =
            map.apply {
                set(EventValues.SCREEN_NAME.value, currentScreenName().name)
            }
}
