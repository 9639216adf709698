package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity

/**
 * The countdown shown before a step is recorded, as a screen of its own so that the recording
 * screen can wait for its result: it counts from [COUNTDOWN_SECONDS] to 1 and closes with
 * [Activity.RESULT_OK]; going back closes it with [Activity.RESULT_CANCELED].
 */
class PopupCountdownFragment : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = COUNTDOWN_SECONDS
    private lateinit var counter: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved remaining seconds are used; otherwise the intent's value, or
        // 3.
        secondsLeft = savedInstanceState?.getInt(STATE_SECONDS_LEFT) ?: intent.getIntExtra(EXTRA_SECONDS, COUNTDOWN_SECONDS)
        counter = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = COUNTER_TEXT_SIZE_SP
        }
        setContentView(counter)
        // The first number shows at once, without waiting a second.
        tick()
    }

    private fun tick() {
        // With 3: 3, 2 and 1 show at 0, 1 and 2 seconds, and RESULT_OK is set at 3 seconds.
        if (secondsLeft <= 0) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        counter.text = secondsLeft.toString()
        // Read out so that a screen reader user hears each number.
        counter.announceForAccessibility(counter.text)
        // Decremented after showing, so the saved state holds the next number to show.
        secondsLeft--
        handler.postDelayed(::tick, 1000L)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SECONDS_LEFT, secondsLeft)
    }

    override fun onDestroy() {
        // Drops pending ticks so that a destroyed screen neither changes text nor finishes. A
        // recreated one starts from the saved count.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val COUNTDOWN_SECONDS = 3
        private const val COUNTER_TEXT_SIZE_SP = 64f
        private const val EXTRA_SECONDS = "seconds"
        private const val STATE_SECONDS_LEFT = "seconds_left"

        /** The intent of the countdown; [startActivityForResult] points it at this screen. */
        fun newInstance(): Intent = Intent().putExtra(EXTRA_SECONDS, COUNTDOWN_SECONDS)
    }
}

/**
 * Starts a screen for its result. An intent with no component set is the countdown's
 * ([PopupCountdownFragment.newInstance]) and is pointed at [PopupCountdownFragment].
 */
fun startActivityForResult(): ActivityResultContract<Intent, ActivityResult> =
    object : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(context: Context, input: Intent): Intent =
            if (input.component == null && input.action == null) {
                Intent(input).setClass(context, PopupCountdownFragment::class.java)
            } else {
                input
            }

        // Result code and data pass through unchanged.
        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
    }
