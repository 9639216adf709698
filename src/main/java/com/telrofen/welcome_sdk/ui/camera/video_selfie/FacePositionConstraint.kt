package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * The box a face (or an ID) has to lie in to be captured: [minX]..[maxX] and [minY]..[maxY], in
 * the coordinates of the frames that are checked. It is made from a view's bounds on the screen
 * and then moved into the frame's coordinates with [scaleWithVerticalBias], [offsetBy] and
 * [scaleFromOrigin].
 */
class FacePositionConstraint(left: Int, top: Int, right: Int, bottom: Int) {

    /**
     * The edges change only through the three methods below.
     */
    var minX: Float = left.toFloat()
        private set
    var minY: Float = top.toFloat()
        private set
    var maxX: Float = right.toFloat()
        private set
    var maxY: Float = bottom.toFloat()
        private set

    /**
     * Scales the box by [scale] around its horizontal centre; vertically the point at [bias] of
     * its height (0 = top, 0.5 = centre, 1 = bottom) stays where it is.
     */
    fun scaleWithVerticalBias(scale: Float, bias: Float) {
        val centerX = (minX + maxX) / 2f
        val anchorY = minY + (maxY - minY) * bias
        val halfWidth = (maxX - minX) * scale / 2f
        val height = (maxY - minY) * scale
        minX = centerX - halfWidth
        maxX = centerX + halfWidth
        // Example: a box with x 0..100 and y 0..200, scaled by 0.5 with bias 0, becomes x 25..75,
        // y 0..100; with bias 1 the bottom stays, giving y 100..200.
        minY = anchorY - height * bias
        maxY = minY + height
    }

    /** Moves the box by [dx], [dy]. */
    fun offsetBy(dx: Float, dy: Float) {
        minX += dx
        maxX += dx
        minY += dy
        maxY += dy
    }

    /** Scales the box and its distance from the origin by [scale]. */
    fun scaleFromOrigin(scale: Float) {
        // Every edge is multiplied: x 10..20 scaled by 2 becomes 20..40, not 5..25 around its
        // centre.
        minX *= scale
        maxX *= scale
        minY *= scale
        maxY *= scale
    }

    override fun toString(): String = "FacePositionConstraint(minX=$minX, minY=$minY, maxX=$maxX, maxY=$maxY)"
}
