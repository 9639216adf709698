/*
 * Builds the system intent that asks the user to allow screen capture, and reports whether that
 * permission was granted. The media projection service name is produced at runtime by
 * decryptString. decryptString shifts each character, passes it through a reflectively loaded
 * method cached in ReflectionCache, then optionally rotates and reverses the buffer. decodeBytes
 * builds the reflective method names from methodNameBytes. cacheSeed is set in the object
 * initializer and fed to every character transform, so it is in place before any string is
 * decoded.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

object ScreenRecordingUtils {

	// Byte table from which the reflective method names are built
	private var methodNameBytes: ByteArray? = byteArrayOf()

	/**
	 * Passed as the second argument to every per-character transform in decryptString.
	 */
	private var cacheSeed: Int = 0

	init {
		initCacheSeed()
	}

	@JvmStatic
	fun createScreenCaptureIntent(context: Context): Intent? {
		// The length of a zero vector is 0.0f, so the rotation argument below takes the middle
		// branch and evaluates to 0 + 2 = 2.
		val length = PointF.length(0.0f, 0.0f)
		// The decoded name is interned and used as the system service name. On API 34 and above
		// the intent targets the default display; on older releases, or if that call yields null,
		// the plain intent is used. A null manager gives a null intent.
		val manager =
			context.getSystemService(
				decryptString(
					129 - (ViewConfiguration.getJumpTapTimeout() shr 16),
					"",
					(ViewConfiguration.getFadingEdgeLength() shr 16) + 16,
					false,
					(if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 2
				).intern()
			) as MediaProjectionManager?
		return manager?.takeIf { _ -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE }?.createScreenCaptureIntent(
			MediaProjectionConfig.createConfigForDefaultDisplay()
		) ?: manager?.createScreenCaptureIntent()
	}

	/**
	 * A null recordingPermissionData compares unequal to RESULT_OK, so the result is false until a
	 * result is stored.
	 */
	@JvmStatic
	fun hasRecordingPermission() =
		IncodeWelcome.recordingPermissionData?.resultCode == Activity.RESULT_OK

	// Shifts each char by the offset, runs it through a reflectively loaded transform,
	// then optionally rotates and reverses the result.
	@Suppress("TooGenericExceptionCaught")
	private fun decryptString(offset: Int, cipherText: String, length: Int, isBackwards: Boolean, rotation: Int): String {
		val source = cipherText.toCharArray()
		// The loop body never increments state.index itself, so each pass only ends once the
		// reflective step method has advanced it.
		val state = DecodeState()
		var chars = CharArray(length)
		state.index = 0
		while (state.index < length) {
			state.current = source[state.index]
			chars[state.index] = (offset + state.current.code).toChar()
			val position = state.index
			val current = chars[position]
			val seed = cacheSeed
			val transformed: Char
			try {
				// The transform is cached under a fixed key, so the class load and method lookup
				// run only on the first character.
				var transform = ReflectionCache.methodCache.get(680585460)
				if (transform == null) {
					val owner = ReflectionCache.loadClass(
						(ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
						81 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
						View.resolveSize(0, 0) + 2681
					) as Class<*>
					transform = owner.getMethod(decodeBytes(0, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
					ReflectionCache.methodCache.put(680585460, transform)
				}
				transformed = (transform as Method).invoke(null, current.code, seed) as Char
			} catch (e: Throwable) {
				// Unwraps the reflection wrapper so callers see the transform's own exception.
				throw e.cause ?: e
			}
			chars[position] = transformed
			try {
				var step = ReflectionCache.methodCache.get(836327731)
				if (step == null) {
					val owner = ReflectionCache.loadClass(
						Color.argb(0, 0, 0, 0).toChar(),
						KeyEvent.getModifierMetaStateMask().toByte() + 41,
						Color.red(0) + 1987
					) as Class<*>
					step = owner.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
					ReflectionCache.methodCache.put(836327731, step)
				}
				(step as Method).invoke(null, state, state)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		// Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab". Shift must
		// not exceed length.
		if (rotation > 0) {
			state.shift = rotation
			val copy = CharArray(length)
			System.arraycopy(chars, 0, copy, 0, length)
			System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
			System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
		}
		// Reverses into a fresh array, again relying on the reflective step to advance
		// state.index.
		if (isBackwards) {
			val reversed = CharArray(length)
			state.index = 0
			while (state.index < length) {
				reversed[state.index] = chars[length - state.index - 1]
				try {
					var step = ReflectionCache.methodCache.get(836327731)
					if (step == null) {
						val owner = ReflectionCache.loadClass(
							TextUtils.indexOf("", "").toChar(),
							40 - (ViewConfiguration.getTouchSlop() shr 8),
							TextUtils.indexOf("", "") + 1987
						) as Class<*>
						step = owner.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
						ReflectionCache.methodCache.put(836327731, step)
					}
					(step as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			chars = reversed
		}
		return String(chars)
	}

	/**
	 * Each output byte after the first subtracts the next table entry from a running value. Since
	 * size is pieceLength * 4 + 1, a pieceLength of 0 returns after one byte without reading the
	 * table.
	 */
	private fun decodeBytes(pieceLength: Byte, splitLength: Short, decodeBits: Int): String {
		var index = 3 - splitLength * 3
		val size = pieceLength * 4 + 1
		val bytes = methodNameBytes
		var value = 116 - decodeBits * 3
		val decoded = ByteArray(size)
		// With no table, the start value is replaced by index minus value.
		if (bytes == null) {
			value = index - value
		}
		var position = 0
		while (true) {
			val next = position + 1
			decoded[position] = value.toByte()
			index++
			if (next == size) {
				return String(decoded, Charsets.ISO_8859_1)
			}
			value += -bytes!![index]
			position = next
		}
	}

	/**
	 * Called from the object's init block, so the seed is set before any public method runs.
	 */
	private fun initCacheSeed() {
		cacheSeed = -1981027742
	}
}
