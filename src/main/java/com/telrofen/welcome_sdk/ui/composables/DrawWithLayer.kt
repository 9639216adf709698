/*
 * Runs a drawing block in its own offscreen layer on the native canvas, stepping two file-level
 * counters around each call.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

private var facingState = 1
private var tempState = 0
fun DrawScope.drawWithLayer (
    block: DrawScope.() -> Unit
) {
    val t1 = facingState + 21
    val t2 = t1 % 128
    tempState = t2
    // Parity picks the branch: with facingState 1, t1 is 22, so the even path runs.
    if (t1 % 2 != 0) {
        drawContext.canvas.nativeCanvas.apply {
            val checkPoint = saveLayer(null, null)
            block()
            restoreToCount(checkPoint)
        }
        36 / 0
    } else {
        // Draw the block into its own offscreen layer, then composite it back
        drawContext.canvas.nativeCanvas.apply {
            val checkPoint = saveLayer(null, null)
            block()
            // Restoring to the saved count also pops any saves the block leaves open.
            restoreToCount(checkPoint)
        }
    }
    val t3 = tempState + 93
    // With tempState 22, facingState becomes 115.
    facingState = t3 % 128
    val i = t3 % 2
}
