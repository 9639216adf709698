/*
 * Defines ScreenRecordingPermissionDeniedException, which hands its parent a message that its own
 * companion object produces from stored int data. decryptedMessage picks an output length and
 * calls decryptInts. decryptInts first maps every stored int through a reflectively found static
 * method, twice, to get a key array. It then runs each pair of input ints through a 16-round
 * Feistel-style block step whose round function is also found by reflection. decodeByteString
 * builds the method names for these lookups, resolved methods are kept in
 * ReflectionCache.methodCache under integer ids, and the companion counters carry over from one
 * message to the next.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Exception thrown when a permission required for screen recording is not granted by the user.
 */
class ScreenRecordingPermissionDeniedException : PermissionsDeniedException(decryptedMessage()) {

  companion object {
    private var encodedInts: IntArray? = null
    private var encodedBytes3: ByteArray? = null
    private var encodedOffset2: Int = 0
    /**
     * counterA stays even and counterB odd: they start at 0 and 1, counterB is only set to
     * counterA plus 111, 99 or 87, and counterA only to counterB plus 87, each modulo 128, which
     * preserves parity.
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
      initInts()
      // stateA is 0, so step is 93, which is odd, and the throw is not reached.
      val step = stateA + 93
      stateB = step % 128
      if (step % 2 == 0) throw NullPointerException()
    }

    private fun initEncodedBytes() {
      encodedBytes3 = byteArrayOf()
      encodedOffset2 = 117
    }

    private fun initInts() {
      encodedInts = intArrayOf()
    }

    /**
     * Produces an ISO-8859-1 string whose first byte is 111 - b; each later byte adds the next
     * encodedBytes3 entry, starting at index 4 - b1 * 4. The length is 1 - span * 3, and every
     * caller passes span 0, so last is 0 and the loop returns after one byte without reading the
     * buffer.
     */
    private fun decodeByteString(span: Short, b: Byte, b1: Byte, result: Array<Any?>) {
      val scaled = span * 3
      var index = 3 - b1 * 4
      val buf = encodedBytes3
      var acc = 111 - b
      val out = ByteArray(1 - scaled)
      val last = 0 - scaled
      var j: Int
      // With no buffer, the starting byte is last + index instead of the b-based value.
      if (buf == null) {
        acc = last + index
        j = 0
      } else {
        j = 0
      }
      while (true) {
        index++
        out[j] = acc.toByte()
        if (j == last) {
          result[0] = out.toString(Charsets.ISO_8859_1)
          return
        }
        j++
        acc = buf!![index] + acc
      }
    }

    private fun decryptedMessage(): String {
      val base = IntArray(0)
      val count = 0x30 - (TextUtils.lastIndexOf("", '0'))
      val result = arrayOfNulls<Any>(1)
      // base is passed as the encoded block data and count as the number of chars to keep.
      decryptInts(base, count, result)
      return (result[0] as String).intern()
    }

    // Block decryption of the encoded ints; the round function is resolved reflectively and cached by id.
    private fun decryptInts(encoded: IntArray, count: Int, result: Array<Any?>) {
      val state = CipherState()
      val block = CharArray(4)
      // Two chars are reserved per encoded int, one for each 16-bit half.
      val chars = CharArray(encoded.size * 2)
      var base = encodedInts
      // First pass: each stored int goes through the method cached under -2048914987, whose single
      // Int parameter matches the lookup below.
      if (base != null) {
        val size = base.size
        val converted = IntArray(size)
        for (i in 0 until size) {
          val value = base[i]
          val intValue = try {
            val args = arrayOf<Any?>(value)
            var method = ReflectionCache.methodCache.get(-2048914987)
            if (method == null) {
              val c = (android.os.Process.getGidForName("") + 1).toChar()
              val i3 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 46
              val maxVolume = AudioTrack.getMaxVolume()
              val cls = ReflectionCache.resolveClass(c, i3,
                (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 2071) as Class<*>
              val b: Byte = 0
              val b1 = (b + 1).toByte()
              val names = arrayOfNulls<Any>(1)
              decodeByteString(b.toShort(), b1, (b1 - 1).toByte(), names)
              method = cls.getMethod(names[0] as String, Int::class.java)
              ReflectionCache.methodCache.put(-2048914987, method)
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            // This unwraps InvocationTargetException so that the target's own exception
            // propagates.
            throw e.cause ?: e
          }
          converted[i] = intValue
        }
        base = converted
      }
      // The block loop reads key[0] through key[17], so the stored int data needs at least 18
      // entries.
      val length = base!!.size
      val key = IntArray(length)
      var source = encodedInts
      if (source != null) {
        // counterA is even, so step is odd (first message: 0 + 111 = 111) and the else branch
        // starts copying at index 0.
        val step = counterA + 111
        counterB = step % 128
        val copy: IntArray
        var i: Int
        val sourceLength: Int
        if (step % 2 == 0) {
          sourceLength = source.size
          copy = IntArray(sourceLength)
          i = 1
        } else {
          sourceLength = source.size
          copy = IntArray(sourceLength)
          i = 0
        }
        while (i < sourceLength) {
          val loopStep = counterB + 87
          counterA = loopStep % 128
          val loopParity = loopStep % 2
          val value = source[i]
          val intValue = try {
            val args = arrayOf<Any?>(value)
            // If encodedInts has any entries, the first pass has already cached this id, so this
            // block is skipped.
            var method = ReflectionCache.methodCache.get(-2048914987)
            if (method == null) {
              val minVolume = AudioTrack.getMinVolume()
              val cls = ReflectionCache.resolveClass(
                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                46 - ExpandableListView.getPackedPositionGroup(0L),
                KeyEvent.keyCodeFromString("") + 2072) as Class<*>
              val b: Byte = 0
              val b1 = (b + 1).toByte()
              val names = arrayOfNulls<Any>(1)
              decodeByteString(b.toShort(), b1, (b1 - 1).toByte(), names)
              method = cls.getMethod(names[0] as String, Int::class.java)
              ReflectionCache.methodCache.put(-2048914987, method)
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          copy[i] = intValue
          i++
        }
        source = copy
      }
      // key receives the first length values of the second-pass result.
      System.arraycopy(source, 0, key, 0, length)
      state.blockIndex = 0
      val startStep = counterA + 99
      counterB = startStep % 128
      val startParity = startStep % 2
      // Only the reflective call at the end changes state.blockIndex, so the loop ends only when
      // that call moves it to encoded.size or beyond; encoded[blockIndex + 1] must also exist.
      while (state.blockIndex < encoded.size) {
        val blockStep = counterA + 87
        counterB = blockStep % 128
        val blockParity = blockStep % 2
        // Each int is split into its high and low 16 bits; for example, 0x00410042 gives 0x0041
        // and 0x0042, and the shl 16 sums below rebuild the same ints in left and right.
        block[0] = (encoded[state.blockIndex] shr 16).toChar()
        block[1] = encoded[state.blockIndex].toChar()
        block[2] = (encoded[state.blockIndex + 1] shr 16).toChar()
        block[3] = encoded[state.blockIndex + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // expandKey runs on key before the rounds and again after them, so each block sees key as
        // the previous block left it.
        CipherState.expandKey(key)
        for (round in 0 until 16) {
          // Each round XORs left with key[round] and passes the mixed value, with the shared
          // state, to the reflective round method. It then moves right into left and puts that
          // method's result in right.
          state.left = state.left xor key[round]
          val calculated = CipherState.mix(state.left)
          val intValue = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = state
            args[2] = state
            args[1] = calculated
            args[0] = state
            var method = ReflectionCache.methodCache.get(-488173847)
            if (method == null) {
              val cls = ReflectionCache.resolveClass((60168 - (android.os.Process.myPid() shr 22)).toChar(),
                TextUtils.indexOf("", "", 0, 0) + 51,
                TextUtils.lastIndexOf("", '0', 0) + 802) as Class<*>
              val b: Byte = 0
              val b1 = b
              val names = arrayOfNulls<Any>(1)
              decodeByteString(b.toShort(), b1, b1, names)
              method = cls.getMethod(names[0] as String, Any::class.java, Int::class.java, Any::class.java,
                Any::class.java)
              ReflectionCache.methodCache.put(-488173847, method)
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = intValue
        }
        // Swapping after the last round and XORing with key[16] and key[17] completes the Feistel
        // layout.
        val t = state.left
        state.left = state.right
        state.right = t
        state.right = state.right xor key[16]
        state.left = state.left xor key[17]
        val l = state.left
        val r = state.right
        // ushr keeps the high half unsigned, so negative ints split into the same 16-bit chars
        // they were built from.
        block[0] = (l ushr 16).toChar()
        block[1] = l.toChar()
        block[2] = (r ushr 16).toChar()
        block[3] = r.toChar()
        CipherState.expandKey(key)
        // Four chars are written starting at blockIndex * 2, matching two chars for each int
        // consumed.
        chars[state.blockIndex * 2] = block[0]
        chars[state.blockIndex * 2 + 1] = block[1]
        chars[state.blockIndex * 2 + 2] = block[2]
        chars[state.blockIndex * 2 + 3] = block[3]
        try {
          val args = arrayOf<Any?>(state, state)
          var method = ReflectionCache.methodCache.get(819596022)
          if (method == null) {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val cls = ReflectionCache.resolveClass(
              (31182 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
              TextUtils.lastIndexOf("", '0') + 45, TextUtils.getTrimmedLength("") + 2118) as Class<*>
            val b: Byte = 0
            val b1 = (b + 3).toByte()
            val names = arrayOfNulls<Any>(1)
            decodeByteString(b.toShort(), b1, (b1 - 3).toByte(), names)
            method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methodCache.put(819596022, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first count chars form the message, so count must not exceed chars.size.
      result[0] = String(chars, 0, count)
    }
  }
}
