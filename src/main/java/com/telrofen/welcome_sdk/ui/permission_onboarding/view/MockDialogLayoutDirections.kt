/*
 * Holds layout coordinates captured for a button and its container and turns them into a circle
 * placed relative to the container; check isReady before asking for the circle.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

data class MockDialogLayoutDirections(
    val button: LayoutCoordinates? = null,
    val container: LayoutCoordinates? = null,
) {
    /**
     * True only when both coordinates are set and each has a parent, since the circle is measured
     * from those parents.
     */
    val isReady: Boolean get() = button?.parentCoordinates != null && container?.parentCoordinates != null

    // Circle centred on the button, twice the button's height across, relative to the container.
    fun getCircleCoordinates(): CircleCoordinates {
        // Both positions are in window space, so their difference is the button's offset inside
        // the container; calling this before isReady is true throws a NullPointerException.
        val containerTopLeft = container!!.parentCoordinates!!.positionInWindow()
        val buttonLayoutCoordinates = button!!.parentCoordinates!!
        val buttonTopLeft = buttonLayoutCoordinates.positionInWindow()
        val offsetX = buttonTopLeft.x - containerTopLeft.x
        val offsetY = buttonTopLeft.y - containerTopLeft.y
        val buttonSize = buttonLayoutCoordinates.size
        val buttonRadius = buttonSize.height * 2f
        // x and y mark the top-left of the circle's bounding square, not its centre: a 100x40
        // button at offset (10, 20) gives radius 40, x 20, y 0.
        return CircleCoordinates(
            x = offsetX + buttonSize.width / 2f - buttonRadius / 2f,
            y = offsetY + buttonSize.height / 2f - buttonRadius / 2f,
            radius = buttonRadius / 2f,
        )
    }

    data class CircleCoordinates(
        val x: Float,
        val y: Float,
        val radius: Float,
    )
}
