/*
 * Waits for StatsigManager.statsigInitialized to emit true and returns that value, while updating
 * shared step counters kept modulo 128. It also holds a string decoder. The decoder shifts each
 * character by an offset and passes it through a static method that is looked up by reflection and
 * keyed by label, then optionally rotates and reverses the result. Reflected methods are cached in
 * ReflectionCache.methodCache under integer keys, and their names come from decodeBytes. The init
 * block must run first, since it sets the byte table, the counters and label.
 */
package com.telrofen.welcome_sdk.commons.statsig

import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Singleton whose counters are plain vars written by both decodeChars and initializedOrNull.
 */
internal object InitializedOrNull {
	private var byteTable: ByteArray? = null

	private const val blockSize: Int = 146

	private var opIndex: Int = 0

	private var stateIndex: Int = 1

	private var apiIndex: Int = 0

	private var lastIndex: Int = 1

	private var label: Int = 0

	// Decodes an encoded string; the per-character transform and the index step are resolved reflectively and cached.
	private fun decodeChars(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
		val entryStep = opIndex + 37
		stateIndex = entryStep % 128
		val source = encoded?.toCharArray()
		val state = DecoderState()
		var decoded = CharArray(length)
		state.index = 0
		while (state.index < length) {
			state.current = source!![state.index]
			// Each source character is first shifted by offset; a null encoded string fails here
			// with a NullPointerException.
			decoded[state.index] = (offset + state.current.code).toChar()
			val position = state.index
			val shifted = decoded[position]
			val key = label
			val charValue = try {
				// On a cache miss the class is loaded, the name is built by decodeBytes and the
				// method is cached, so later characters skip the lookup.
				var method = ReflectionCache.methodCache.get(680585460)
				if (method == null) {
					val cls = ReflectionCache.loadClass(
						(KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
						80 - TextUtils.lastIndexOf("", '0', 0),
						2681 - View.MeasureSpec.getSize(0)
					) as Class<*>
					val name = arrayOfNulls<Any>(1)
					decodeBytes(0, 0, 1, name)
					method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
					ReflectionCache.methodCache.put(680585460, method)
				}
				(method as Method).invoke(null, shifted.code, key) as Char
			} catch (e: Throwable) {
				// Unwraps the reflective wrapper's cause so callers see the exception the target
				// threw.
				throw e.cause ?: e
			}
			decoded[position] = charValue
			try {
				var method = ReflectionCache.methodCache.get(836327731)
				if (method == null) {
					val cls = ReflectionCache.loadClass(
						(ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
						40 - TextUtils.indexOf("", "", 0, 0),
						AndroidCharacter.getMirror('0').code + 1939
					) as Class<*>
					val name = arrayOfNulls<Any>(1)
					decodeBytes(0, 0, 0, name)
					method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
					ReflectionCache.methodCache.put(836327731, method)
				}
				(method as Method).invoke(null, state, state)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		// Rotates left by rotation and needs rotation no larger than length. For example "abcde"
		// with rotation 2 copies "ab" to positions 3–4 and "cde" to 0–2, giving "cdeab".
		if (rotation > 0) {
			state.shift = rotation
			val rotated = CharArray(length)
			System.arraycopy(decoded, 0, rotated, 0, length)
			System.arraycopy(rotated, 0, decoded, length - state.shift, state.shift)
			System.arraycopy(rotated, state.shift, decoded, 0, length - state.shift)
		}
		if (reverse) {
			val reversed = CharArray(length)
			state.index = 0
			while (state.index < length) {
				val reverseStep = stateIndex + 3
				opIndex = reverseStep % 128
				// Fills from the end; the reflective call below again must move state.index
				// forward.
				reversed[state.index] = decoded[length - state.index - 1]
				try {
					var method = ReflectionCache.methodCache.get(836327731)
					if (method == null) {
						val cls = ReflectionCache.loadClass(
							(ViewConfiguration.getEdgeSlop() shr 16).toChar(),
							40 - Drawable.resolveOpacity(0, 0),
							(ViewConfiguration.getKeyRepeatDelay() shr 16) + 1987
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeBytes(0, 0, 0, name)
						method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
						ReflectionCache.methodCache.put(836327731, method)
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			decoded = reversed
		}
		out[0] = java.lang.String(decoded)
	}

	// Builds a short name from the byte table, starting at a base value.
	private fun decodeBytes(sizeFactor: Int, offset: Byte, base: Byte, out: Array<Any?>) {
		// The array length is 1 - 4 * sizeFactor, so sizeFactor must be zero or negative; a
		// positive one throws NegativeArraySizeException.
		var tableIndex = offset * 2 + 4
		val table = byteTable
		val scaledSize = sizeFactor * 4
		var value = 116 - base * 3
		val bytes = ByteArray(1 - scaledSize)
		val lastPosition = 0 - scaledSize
		var position = -1
		if (table == null) {
			tableIndex++
			position = -1
			value = lastPosition + value
		}
		while (true) {
			position++
			bytes[position] = value.toByte()
			// With sizeFactor 0 the loop stops after the first byte, so the table is never read.
			if (position == lastPosition) {
				// This constructor uses each byte as a character whose high byte is 0.
				out[0] = java.lang.String(bytes, 0)
				return
			}
			// Each later byte is the running sum of the previous value and the next table entry.
			val next = table!![tableIndex]
			tableIndex++
			value = next + value
		}
	}

	suspend fun initializedOrNull(): Boolean {
		// Step counters kept in the shared state fields.
		val invokeStep = apiIndex + 9
		lastIndex = invokeStep % 128
		val invokeParity = invokeStep % 2
		val startStep = apiIndex + 21
		lastIndex = startStep % 128
		val createStep = apiIndex + 111
		lastIndex = createStep % 128
		val resumeStep = apiIndex + 7
		lastIndex = resumeStep % 128
		// filter passes only true, so a value returned from here is always true, and the call
		// suspends until one is emitted.
		val result = StatsigManager.statsigInitialized.filter { it }.first()
		val finishStep = apiIndex + 55
		lastIndex = finishStep % 128
		// With apiIndex at its initial 0, finishStep is 55 and invokeStep is 9; both are odd, so
		// neither throw is reached.
		if (finishStep % 2 == 0) {
			throw ArithmeticException("/ by zero")
		}
		if (invokeParity == 0) {
			throw NullPointerException()
		}
		val returnStep = apiIndex + 25
		lastIndex = returnStep % 128
		return result
	}

	init {
		byteTable = byteArrayOf()
		opIndex = 0
		stateIndex = 1
		apiIndex = 0
		lastIndex = 1
		// This is the key passed with every shifted character to the reflected transform.
		label = -1981027739
	}
}
