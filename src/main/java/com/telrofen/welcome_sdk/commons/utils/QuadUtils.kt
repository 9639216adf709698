/*
 * Computes the signed area of a polygon with the shoelace formula. The two counters are stepped
 * modulo 128 on each call but never change the area returned.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point

object QuadUtils {

    private var counterA: Int = 1

    private var counterB: Int = 0

    init {
        counterB = (counterA + 117) % 128
    }

    /**
     * Adds x_i*y_(i+1), subtracts x_i*y_(i-1) with wraparound, then halves with integer division.
     * For (0,0),(2,0),(2,2),(0,2) this gives (8 - 0) / 2 = 4, positive for this vertex order, and
     * an empty array gives 0.
     */
    @JvmStatic
    fun polygonArea(quad: Array<Point>): Int {
        ((counterA + 35) % 128).also { counterB = it }

        val points = quad

        var sum = 0

        for (i in points.indices) {
            ((counterB + 79) % 128).also { counterA = it }

            sum += points[i].x * points[(i + 1) % points.size].y
        }

        for (i in points.indices) {
            val next = (i + points.size - 1) % points.size

            sum -= points[i].x * points[next].y
        }

        return (sum / 2)
    }

}
