/*
 * Tracks whether a lifecycle is started and holds deferred work until the next start. observe
 * subscribes to a stream of lifecycle events. ON_START sets a shared BehaviorSubject flag to true
 * and drains the queued runnables, and ON_STOP sets it to false. foregroundFilter and isPaused
 * read the same flag, which starts as true, so the helper counts as in the foreground before any
 * stop arrives. post only queues, so queued work runs only while a subscription made by observe is
 * live and an ON_START reaches it. Log text comes from companion decoders that resolve their
 * per-character steps through reflection and cache the resolved methods.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.Lifecycle

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CharStreamState
import com.telrofen.welcome_sdk.ReflectionLoader

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

import java.lang.reflect.Method
import java.util.Stack

class BackgroundActionHelper {

  /**
   * Starts as true, so isPaused returns false and foregroundFilter emits before the first
   * lifecycle event arrives.
   */
  private val subject = BehaviorSubject.createDefault(true)
  /**
   * Runs in stack order: runPending pops the most recently posted runnable first, so posting A and
   * then B runs B and then A.
   */
  private val pending = Stack<Runnable>()

  /**
   * Disposing the returned Disposable clears the queue, so anything still pending is dropped
   * instead of running on a later start. Events other than ON_START and ON_STOP are ignored.
   */
  fun observe(lifecycle: Observable<Lifecycle.Event>): Disposable =
      lifecycle.doOnDispose { pending.clear() }.subscribe { event ->
        when (event) {
          Lifecycle.Event.ON_START -> {
            Timber.d(decodeLifecycleMessage("", TextUtils.getCapsMode("", 0, 0) + 6959))
            // The flag flips before the queue drains, so a runnable that calls isPaused during
            // runPending sees false.
            subject.onNext(true)
            runPending()
          }
          Lifecycle.Event.ON_STOP -> {
            Timber.d(decodeLifecycleMessage("", 47491 - ExpandableListView.getPackedPositionGroup(0L)))
            // From here on, foregroundFilter subscribers receive nothing until the next ON_START.
            subject.onNext(false)
          }
          else -> {}
        }
      }

  /**
   * Emits value once for every true the flag holds or receives and drops the false values. Because
   * BehaviorSubject replays its current value, subscribing while started emits once right away,
   * and each later ON_START emits again, even if the flag was already true. hide() keeps callers
   * from casting the stream back to the subject.
   */
  fun <T> foregroundFilter(value: T): Observable<T> =
      subject
          .hide()
          .filter { it }
          .flatMap { Observable.just(value) }

  /**
   * True only between an ON_STOP and the next ON_START.
   */
  fun isPaused(): Boolean = subject.value == false

  /**
   * Queues even while started, so the runnable waits for the next ON_START delivered through
   * observe.
   */
  fun post(runnable: Runnable) {
    Timber.d(decodeMessage("", Process.myPid() shr 22))
    pending.push(runnable)
  }

  /**
   * Loops until the stack is empty, so runnables posted during the drain also run in the same
   * pass. If a runnable throws, it has already been popped, and the ones below it stay queued.
   */
  private fun runPending() {
    while (pending.isNotEmpty()) {
      pending.pop().run()
      Timber.d(decodeMessage("", ViewConfiguration.getMaximumDrawingCacheSize() shr 24))
    }
  }

  companion object {
    /**
     * Used only in decodeLifecycle, where it is XORed with a second constant before being applied
     * to each value.
     */
    private const val LIFECYCLE_KEY = 4354846426921850565L

    /**
     * Mutable but only read here. decode XORs it with a constant to seed prepare and passes it
     * unchanged as the third argument of the per-character step.
     */
    private var stringKey = -8963534483421489720L

    /**
     * Read by methodName, starting at index offset * 3 + 4.
     */
    private val methodNameTable = byteArrayOf()
    /**
     * Read by lifecycleMethodName, starting at index offset * 4 + 4.
     */
    private val lifecycleMethodNameTable = byteArrayOf()

    /**
     * Unpacks decode's single-slot out array and returns the interned string, so equal messages
     * share one instance.
     */
    private fun decodeMessage(encoded: String, seed: Int): String {
      val out = arrayOfNulls<Any>(1)
      decode(encoded, seed, out)
      return (out[0] as String).intern()
    }

    private fun decodeLifecycleMessage(encoded: String, seed: Int): String {
      val out = arrayOfNulls<Any>(1)
      decodeLifecycle(encoded, seed, out)
      return (out[0] as String).intern()
    }

    // Decodes an obfuscated string; the per-character steps are resolved reflectively and cached.
    private fun decode(encoded: String, seed: Int, out: Array<Any?>) {
      val chars = encoded.toCharArray()
      val state = CharCipherState()
      val decoded = CharCipherState.prepare(stringKey xor 0xDAAF585690F7C644uL.toLong(), chars, seed)
      // Starts past the four key positions; offset is then the index within the output, 0 for
      // index 4.
      state.index = 4
      while (state.index < decoded.size) {
        state.offset = state.index - 4
        val position = state.index
        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = stringKey
        val decodedChar: Char
        try {
          // On a miss, the class and method are resolved once and stored under this id, so later
          // characters and later calls skip the lookup.
          var method = ReflectionLoader.methodCache[972293972]
          if (method == null) {
            val length = PointF.length(0.0f, 0.0f)
            val minVolume = AudioTrack.getMinVolume()
            val classType = ReflectionLoader.loadClass(
                ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 47054).toChar(),
                TextUtils.getOffsetAfter("", 0) + 78,
                723 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
            val name = arrayOfNulls<Any>(1)
            methodName(1, 0, 0, name)
            method = classType.getMethod(
                name[0] as String,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType)
            ReflectionLoader.methodCache[972293972] = method
          }
          decodedChar = (method as Method).invoke(null, mixed, offset, key) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps the target's exception in InvocationTargetException; rethrowing
          // the cause lets callers see the original exception.
          throw e.cause ?: e
        }
        // position was captured before the reflective calls, so the write lands on the character
        // just processed even though the second call may move state.index.
        decoded[position] = decodedChar
        try {
          var method = ReflectionLoader.methodCache[-452156091]
          if (method == null) {
            val classType = ReflectionLoader.loadClass(
                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 36,
                Process.getGidForName("") + 2276) as Class<*>
            val name = arrayOfNulls<Any>(1)
            methodName(0, 0, 0, name)
            method = classType.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionLoader.methodCache[-452156091] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(decoded, 4, decoded.size - 4)
    }

    // Decodes an obfuscated lifecycle log message in two passes over a reflectively resolved stream.
    private fun decodeLifecycle(encoded: String, seed: Int, out: Array<Any?>) {
      val chars = encoded.toCharArray()
      val state = CharStreamState()
      // The seed travels in the state object handed to each resolved method, not as a separate
      // argument.
      state.seed = seed
      val length = chars.size
      val values = LongArray(length)
      state.index = 0
      while (state.index < chars.size) {
        val position = state.index
        val c = chars[state.index]
        val value: Long
        try {
          var method = ReflectionLoader.methodCache[-1904888598]
          if (method == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val classType = ReflectionLoader.loadClass(
                (17616 - Process.getGidForName("")).toChar(),
                33 - (ViewConfiguration.getEdgeSlop() shr 16),
                3460 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)) as Class<*>
            val name = arrayOfNulls<Any>(1)
            lifecycleMethodName(0, 0, 0, name)
            method = classType.getMethod(
                name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            ReflectionLoader.methodCache[-1904888598] = method
          }
          value = (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Stores by the captured position, so a call that moves state.index cannot shift the
        // write.
        values[position] = value xor (LIFECYCLE_KEY xor 0x6ba7f17f6f12e72aL)
        try {
          var method = ReflectionLoader.methodCache[-1274062438]
          if (method == null) {
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val classType = ReflectionLoader.loadClass(
                (59077 - KeyEvent.keyCodeFromString("")).toChar(),
                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 78,
                1356 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
            val name = arrayOfNulls<Any>(1)
            lifecycleMethodName(0, 0, 1, name)
            method = classType.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionLoader.methodCache[-1274062438] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val decoded = CharArray(length)
      // Reset because the first pass leaves state.index at or beyond chars.size.
      state.index = 0
      while (state.index < chars.size) {
        // toInt().toChar() keeps only the low 16 bits; for example, a value of 0x10041 becomes
        // char 0x0041.
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
          // Shares its cache id with the first pass, so whichever loop resolves the method first
          // supplies it to the other.
          var method = ReflectionLoader.methodCache[-1274062438]
          if (method == null) {
            val classType = ReflectionLoader.loadClass(
                (59077 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                Drawable.resolveOpacity(0, 0) + 79,
                1356 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
            val name = arrayOfNulls<Any>(1)
            lifecycleMethodName(0, 0, 1, name)
            method = classType.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionLoader.methodCache[-1274062438] = method
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(decoded)
    }

    // Builds a reflective method name from the name table.
    private fun methodName(base: Int, offset: Int, length: Int, out: Array<Any?>) {
      var index = offset * 3 + 4
      var value = 114 - base * 2
      val scaled = length * 3
      val table = methodNameTable
      val bytes = ByteArray(1 - scaled)
      val last = 0 - scaled
      var position = 0
      while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
          out[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        position++
        value += -table[index]
        index++
      }
    }

    // Builds a reflective method name used by the lifecycle message decoder.
    private fun lifecycleMethodName(offset: Int, length: Int, base: Int, out: Array<Any?>) {
      var index = offset * 4 + 4
      var value = base + 118
      val size = 1 - length * 4
      val table = lifecycleMethodNameTable
      val bytes = ByteArray(size)
      var position = 0
      while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == size) {
          out[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        val step = table[index]
        index++
        position = next
        value += step
      }
    }
  }
}
