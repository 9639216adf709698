/*
 * Draws a five-bar waveform whose bar heights are re-randomised on a timer. startAnimation
 * subscribes to a 170 ms interval that emits on the main thread. Each tick rebuilds the bars and
 * invalidates the view, so onDraw paints the new bars. stopAnimation clears the subscription, and
 * setLevel rebuilds the bars with a given offset.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bravirex.metamap_sdk.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class WaveformAnimationView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

  private val paint = Paint()
  /**
   * These dimension values, in pixels, are used for bar placement instead of the view's measured
   * size.
   */
  private val height = resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_height)
  private val width = resources.getDimension(R.dimen.onboard_sdk_video_selfie_waveform_width)

  private val rects = mutableListOf<RectF>()
  private val disposables = CompositeDisposable()

  init {
    paint.color = ContextCompat.getColor(context, R.color.onboard_sdk_Waveform)
    paint.style = Paint.Style.FILL
  }

  fun startAnimation() {
    // Clearing first stops repeated start calls from running several timers at once.
    disposables.clear()

    disposables.add(
      Observable.interval(170, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            randomizeRects(kotlin.random.Random.nextFloat())
            invalidate()
          }
    )
  }

  fun stopAnimation() = disposables.clear()

  private fun randomizeRects(randomPercentage: Float) {
    rects.clear()
    (0 until 5).forEach { index ->
      val currentHeight = Random.nextInt(40, 100).toFloat()
      // Each bar is 7 wide with a 12 step, so bar 2 starts at width/4 + 24.
      val left = (width / 4) + index * (roundCorner + rectangleSpacing)
      // Centres the bar vertically, shifted up by half the offset: with height 100, bar 60 and
      // offset 0.5, top = (100 − 60.5) / 2 = 19.75.
      val top = (height - (currentHeight + randomPercentage)) / 2
      val right = left + roundCorner

      rects.add(
          RectF(
              left,
              top,
              right,
              top + currentHeight
          )
      )
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    rects.forEach { rectF ->
      canvas.drawRoundRect(rectF, roundCorner * 2, roundCorner* 2, paint)
    }
  }

  companion object {

    private const val rectangleSpacing = 5f
    private const val roundCorner = 7f

    @JvmStatic
    fun setLevel(view: WaveformAnimationView, randomPercentage: Float) {
      view.randomizeRects(randomPercentage)
    }
  }
}
