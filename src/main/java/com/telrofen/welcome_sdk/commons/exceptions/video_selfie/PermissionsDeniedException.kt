/*
 * Supplies PermissionsDeniedException, a VideoSelfieException whose message, when none is passed,
 * is rebuilt at runtime from data held in the companion object. The companion's init fills that
 * data and resets the counters. defaultMessage then turns a few platform readings into a length, a
 * start offset and a key, and hands them to decryptString. decryptString makes two passes over a
 * shared DecryptState: the first turns each stored char into a long through reflectively found
 * static methods, and the second narrows the longs to chars and builds the String. Each such
 * method is resolved once, with decodeBytes building its name, and is kept in
 * ReflectionCache.methodCache under an integer id.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * The default argument calls defaultMessage on every construction without a message, so each such
 * instance runs a full decode; ScreenRecordingPermissionDeniedException passes its own text
 * instead.
 */
open class PermissionsDeniedException(message: String = defaultMessage()) : VideoSelfieException(message) {

  companion object {
    private var encodedChars: CharArray = charArrayOf()
    private var keyLong: Long = 0
    private var encodedBytes: ByteArray? = null
    private var encodedOffset: Int = 0
    /**
     * The counters live in the companion and decryptString updates them on every call, so their
     * values carry over between messages. counterA stays even and counterB odd: they start at 0
     * and 1 and are only ever set to odd+39 or even+49 modulo 128.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var stateA: Int = 0
    private var stateB: Int = 1

    init {
      initEncodedBytes()
      counterA = 0
      counterB = 1
      stateA = 0
      stateB = 1
      initEncodedChars()
      // stateA is 0 here, so step is 15, which is odd, and the throw below is not reached.
      val step = stateA + 15
      stateB = step % 128
      if (step % 2 == 0) throw NullPointerException()
    }

    private fun initEncodedBytes() {
      encodedBytes = byteArrayOf()
      encodedOffset = 40
    }

    private fun initEncodedChars() {
      encodedChars = charArrayOf()
      // keyLong is passed unchanged to the per-character mixing method as its third argument.
      keyLong = -3348748478108279042L
    }

    private fun defaultMessage(): String {
      // Color.argb(0, 0, 0, 0) is 0, so the message is 33 chars long.
      val count = Color.argb(0, 0, 0, 0) + 33
      val maxVolume = AudioTrack.getMaxVolume()
      // With a positive maximum volume the sign is 1 and offset is 0, so reading starts at the
      // first stored char.
      val offset = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1
      val threadTime = SystemClock.currentThreadTimeMillis()
      // For a non-negative thread time the sign term is 1, so key is char 0.
      val key = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
      val result = arrayOfNulls<Any>(1)
      decryptString(count, offset, key, result)
      // intern() returns the pooled copy, so repeated constructions share one String instance for
      // equal text.
      return (result[0] as String).intern()
    }

    /**
     * Builds a byte string as a running total, decoded as ISO-8859-1: the first byte is acc, and
     * each later byte adds the next encodedBytes entry, starting at start + 5. Every caller passes
     * start -1 and count 0, so size is 1 - 0 * 4 = 1, and the loop stores the single byte 99 -
     * shift * 2 and returns before reading the buffer.
     */
    private fun decodeBytes(start: Int, count: Int, shift: Short, result: Array<Any?>) {
      var index = start + 4
      val size = 1 - count * 4
      var acc = 99 - shift * 2
      val buf = encodedBytes
      val out = ByteArray(size)
      var j: Int
      // With no buffer, the starting total is index + size instead of the shift-based value.
      if (buf == null) {
        acc = index + size
        j = 0
      } else {
        j = 0
      }
      while (true) {
        val next = j + 1
        index++
        out[j] = acc.toByte()
        if (next == size) {
          result[0] = out.toString(Charsets.ISO_8859_1)
          return
        }
        acc += buf!![index]
        j = next
      }
    }

    // Each character is decoded through reflectively resolved methods, cached by id.
    private fun decryptString(count: Int, offset: Int, key: Char, result: Array<Any?>) {
      val state = DecryptState()
      val longs = LongArray(count)
      state.index = 0
      while (state.index < count) {
        val position = state.index
        // Reads from offset onward, so offset + count must not exceed encodedChars.size.
        val c = encodedChars[offset + state.index]
        val charValue = try {
          val args = arrayOf<Any?>(c.code)
          var method = ReflectionCache.methodCache.get(1694590816)
          if (method == null) {
            // Color.rgb(0, 0, 0) is -16777216, so c2 is char 0; with a jump tap timeout below
            // 65536 ms the shift gives 0 and i3 is 83.
            val c2 = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val i3 = 83 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val maxVolume = AudioTrack.getMaxVolume()
            method = (ReflectionCache.resolveClass(c2, i3,
              (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 3753) as Class<*>)
              .getMethod("", Int::class.java)
            ReflectionCache.methodCache.put(1694590816, method)
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps whatever the target throws in InvocationTargetException;
          // rethrowing the cause lets the original exception reach the caller, and other failures
          // pass through unchanged.
          throw e.cause ?: e
        }
        val indexValue = state.index.toLong()
        val keyValue = keyLong
        val mixed = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = key.code
          args[2] = keyValue
          args[1] = indexValue
          // The arguments are filled last to first but match the Long, Long, Long, Int signature
          // below: decoded value, position, keyLong and key.
          args[0] = charValue
          var method = ReflectionCache.methodCache.get(1489347031)
          if (method == null) {
            val c2 = ((ViewConfiguration.getTapTimeout() shr 16) + 52701).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val cls = ReflectionCache.resolveClass(c2,
              85 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
              (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 1001) as Class<*>
            val b: Byte = -1
            val b1 = (b + 1).toByte()
            val names = arrayOfNulls<Any>(1)
            decodeBytes(b.toInt(), b1.toInt(), b1.toShort(), names)
            method = cls.getMethod(names[0] as String, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
            ReflectionCache.methodCache.put(1489347031, method)
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        longs[position] = mixed
        try {
          // Nothing else in this loop changes state.index, so the loop ends only if this call,
          // given the shared DecryptState twice, brings it to count.
          val args = arrayOf<Any?>(state, state)
          var method = ReflectionCache.methodCache.get(1597948195)
          if (method == null) {
            val cls = ReflectionCache.resolveClass((MotionEvent.axisFromString("") + 1).toChar(),
              (ViewConfiguration.getTouchSlop() shr 8) + 46, Color.blue(0) + 2072) as Class<*>
            val b: Byte = -1
            val b1 = (b + 1).toByte()
            val names = arrayOfNulls<Any>(1)
            decodeBytes(b.toInt(), b1.toInt(), (b1 + 1).toShort(), names)
            method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methodCache.put(1597948195, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Starting from an even counterA the result is odd; on the first message it is 0 + 49 =
        // 49.
        val step = counterA + 49
        counterB = step % 128
        val parity = step % 2
      }
      // In the second pass each long keeps only its low 16 bits as a char, and state.index again
      // moves only through the reflective call.
      val chars = CharArray(count)
      state.index = 0
      while (true) {
        if (state.index >= count) {
          // A count of zero gives an empty String here.
          result[0] = String(chars)
          return
        }
        // counterB is odd, so step is even (first message: 49 + 39 = 88); the branch is skipped
        // and the path below stores the char.
        val step = counterB + 39
        counterA = step % 128
        if (step % 2 != 0) {
          chars[state.index] = longs[state.index].toInt().toChar()
          try {
            val args = arrayOf<Any?>(state, state)
            var method = ReflectionCache.methodCache.get(1597948195)
            if (method == null) {
              val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
              val cls = ReflectionCache.resolveClass(
                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 46,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 2072) as Class<*>
              val b: Byte = -1
              val b1 = (b + 1).toByte()
              val names = arrayOfNulls<Any>(1)
              decodeBytes(b.toInt(), b1.toInt(), (b1 + 1).toShort(), names)
              method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
              ReflectionCache.methodCache.put(1597948195, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          throw NullPointerException()
        }
        // toInt().toChar() keeps the low 16 bits, so for example 0x10041L becomes char 0x0041.
        chars[state.index] = longs[state.index].toInt().toChar()
        try {
          val args = arrayOf<Any?>(state, state)
          var method = ReflectionCache.methodCache.get(1597948195)
          if (method == null) {
            // When count is above zero, the first pass has already cached this id, so this block
            // is not entered.
            val minVolume = AudioTrack.getMinVolume()
            val c1 = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar()
            val i3 = 46 - (android.os.Process.myPid() shr 22)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val cls = ReflectionCache.resolveClass(c1, i3,
              2073 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)) as Class<*>
            val b: Byte = -1
            val b1 = (b + 1).toByte()
            val names = arrayOfNulls<Any>(1)
            decodeBytes(b.toInt(), b1.toInt(), (b1 + 1).toShort(), names)
            method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methodCache.put(1597948195, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
    }
  }
}
