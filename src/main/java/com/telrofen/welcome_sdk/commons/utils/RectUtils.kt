/*
 * Rect helpers: a fixed box around a point, the bounding box of a recognition result's quad,
 * scaling, intersection and RectF conversion. Each call also steps counterA and counterB modulo
 * 128.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import com.telrofen.recogkitandroid.IdCaptureKitAndroid

object RectUtils {

    private var counterA: Int = 0

    private var counterB: Int = 1

    init {
        counterB = 1

        val i = counterA + 113

        val i2 = i % 128

        counterB = i2
    }

    /**
     * Builds a 50-pixel box centred on the point and truncates each edge toward zero, so (100.7,
     * 40.2) gives Rect(75, 15, 125, 65).
     */
    @JvmStatic fun rectAround(point: PointF): Rect {
        val result =
                Rect((point.x - 25f).toInt(), (point.y - 25f).toInt(), (point.x + 25f).toInt(), (point.y + 25f).toInt())

        ((counterA + 99) % 128).also {
            counterB = it
        }

        return result
    }

    /**
     * Returns an empty Rect when the result or its quad is null. Otherwise it takes the min and
     * max x and y over the quad's points and uses the maxima directly as right and bottom.
     */
    @JvmStatic fun boundingRect(result: IdCaptureKitAndroid.Result?): Rect {
        ((counterB + 87) % 128).also { counterA = it }

        if (result != null) {
            ((counterB + 63) % 128).also { counterA = it }
        }

        if (result?.quad == null) {
            return Rect()
        }


        // The bounds start at the opposite extremes so the first point sets all four. An empty
        // quad leaves them as they are, giving Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE,
        // Int.MIN_VALUE).
        var minX: Int = Int.MAX_VALUE
        var minY: Int = Int.MAX_VALUE
        var maxX: Int = Int.MIN_VALUE
        var maxY: Int = Int.MIN_VALUE

        val array: Array<Point> = result.quad
        var i = 0
        val len = array.size

        while (i < len) {
            (counterA + 105).let {
                counterB = it % 128

                if (it % 2 == 0) {
                    array[i].x
                    throw ArithmeticException("/ by zero")
                }
                array[i]
            }.let {

                if (it.x < minX) {

                    (counterB + 61).let { step ->
                        counterA = step % 128

                        if (step % 2 != 0) {
                            throw NullPointerException()
                        }
                    }
                    minX = it.x
                }

                if (it.x > maxX) {

                    ((counterA + 55) % 128).also { counterB = it }

                    maxX = it.x
                }

                if (it.y < minY) {

                    (counterB + 49).let { step ->
                        counterA = step % 128

                        minY = it.y
                        if (step % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                    }
                }
                if (it.y > maxY) {
                    maxY = it.y
                }

            }
            i++
        }

        return Rect(minX, minY, maxX, maxY)
    }

    /**
     * Scales each edge as a float and lets RectF.round pick the nearest ints. Rect(10, 10, 21, 21)
     * at 0.5 becomes 5, 5, 10.5, 10.5, which rounds to Rect(5, 5, 11, 11).
     */
    @JvmStatic fun scaleRect(rect: Rect, scaleFactor: Float): Rect {
        val result = Rect()
        RectF(
                rect.left * scaleFactor, rect.top * scaleFactor, rect.right * scaleFactor,
                rect.bottom * scaleFactor
        )
                .round(result)

        ((counterB + 119) % 128).also {
            counterA = it
        }

        return result
    }

    @JvmStatic fun intersect(rect1: Rect, rect2: Rect): Rect {
        return intersectRects(rect1, rect2)

    }

    /**
     * rect1.intersect changes rect1 in place only when the two rects overlap and leaves it
     * unchanged otherwise. rect1 itself is returned, so the caller gets its own object back.
     */
    private fun intersectRects(rect1: Rect, rect2: Rect): Rect {

        ((counterA + 53) % 128).also { counterB = it }

        if ((counterA + 53) % 2 != 0) {
            rect1.intersect(rect2)

            ((counterB + 67) % 128).also {
                counterA = it
            }

            return rect1
        }

        rect1.intersect(rect2)
        throw NullPointerException()
    }

    /**
     * Truncates each float edge toward zero, so -1.5 becomes -1 and 2.9 becomes 2.
     */
    @JvmStatic
    fun RectF.toRect(): Rect {
        val result = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

        ((counterB + 63) % 128).also {
            counterA = it
        }

        if ((counterB + 63) % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
