/*
 * Stores and updates the face-match step of a delayed onboarding flow in a local database,
 * returning RxJava Completable and Maybe streams that do nothing until subscribed.
 * createEmptyFaceMatchEntry inserts a blank face-match row and links it into the flow's module
 * list. markFaceMatchCompleted reaches that row through the flow config and flow-module tables and
 * writes it back after updateCompletionValue. saveFaceMatchResults turns a face-processing
 * response into a result row and then rewrites the face-match entity, using companion helpers that
 * build result-code strings through reflectively fetched static methods cached in MethodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.lang.reflect.Method

import javax.inject.Inject

import kotlin.Triple

/**
 * Holds only the database, so every call goes straight to the DAOs and nothing is cached between
 * calls.
 */
class FaceMatchModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {
    /**
     * Passes the DAO query through unchanged, adding no default value or error mapping.
     */
    fun findById(id: Long): Maybe<FaceMatchEntity> {
        return database
            .faceMatchDao()
            .getFaceMatchById(id)
    }

    /**
     * moduleOrder is stored as the position of the new link in FlowModulesEntity, whose first
     * argument is passed as 0L.
     */
    fun createEmptyFaceMatchEntry(
        flowId: Long,
        moduleOrder: Int
    ): Completable {
        // Single.zip subscribes to all three sources and emits only once each has produced a
        // value. If any fails, the Completable fails and setFlowModules is never called. For
        // example, getLanguageModuleName fails when the module type has no name.
        return Single.zip(
            database
                .faceMatchDao()
                .insertFaceMatch(FaceMatchEntity()),
            getLanguageModuleName(ModuleTypeTables.FACE_MATCH.tableName),
            database
                .delayedOnboardingDao()
                .getFlowConfigId(flowId)
        ) { fmId: Long, moduleName: String, flowConfigId: Long ->
            Triple(fmId, moduleName, flowConfigId)
        }
            .flatMapCompletable { (fmId, moduleName, flowConfigId) ->
                setFlowModules(
                    FlowModulesEntity(0L, flowConfigId, moduleName, fmId, moduleOrder)
                )
            }
    }

    /**
     * The argument goes through getFlowConfigId first, and that result is what
     * getModuleIdByConfigId receives with the face-match table name. If no module row matches, the
     * Maybe is empty and the Completable completes without writing anything.
     */
    fun markFaceMatchCompleted(flowConfigId: Long): Completable {
        return database
            .delayedOnboardingDao()
            .getFlowConfigId(flowConfigId)
            .flatMapMaybe { flowId ->
                database
                    .flowModulesDao()
                    .getModuleIdByConfigId(flowId, ModuleTypeTables.FACE_MATCH.tableName)
            }
            .flatMap { fmId ->
                database
                    .faceMatchDao()
                    .getFaceMatchById(fmId)
            }
            .flatMapCompletable { faceMatch ->
                faceMatch.updateCompletionValue()
                // The return value of updateCompletionValue is ignored, so the change must sit on
                // this instance, and the update must follow that call.
                database.faceMatchDao().updateFaceMatch(faceMatch)
            }
    }

    /**
     * flowOrder is used twice: as the second field of the result row and as the id passed to
     * getFaceMatchById.
     */
    fun saveFaceMatchResults(
        result: WrappedResponseProcessFace,
        flowOrder: Long
    ): Completable {
        // Takes the success branch when the response carries a face payload. Otherwise it stores
        // the error message, or an empty string when there is none.
        val faceMatchResultEntity = if (result.getFace() != null) {
            // The !! relies on getFace returning a non-null value again on this second call.
            val response = result.getFace()!!
            // The pass flag is confidence >= 0.6, so 0.6 gives true and 0.59 gives false. The same
            // comparison picks which result-code string is built below.
            FaceMatchResultEntity(
                0L,
                flowOrder,
                response.confidence,
                response.confidence >= FACE_MATCH_THRESHOLD,
                response.isExistingUser,
                response.existingInterviewId,
                response.isNameMatched,
                if (response.confidence >= FACE_MATCH_THRESHOLD) {
                    // The sign of the maximum volume becomes the rotation argument: positive gives
                    // 1, zero gives 0 and negative gives -1. decode only rotates when that
                    // argument is above zero.
                    val maxVolume = AudioTrack.getMaxVolume()
                    val decoded = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 165,
                        "",
                        7 - TextUtils.getCapsMode("", 0, 0),
                        true,
                        if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1,
                        decoded
                    )
                    (decoded[0] as String).intern()
                } else {
                    // This branch passes reverse as false, so decode skips its reversing pass.
                    val decoded = arrayOfNulls<Any>(1)
                    decode(
                        Drawable.resolveOpacity(0, 0) + 167,
                        "",
                        5 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        false,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1,
                        decoded
                    )
                    (decoded[0] as String).intern()
                },
                ""
            )
        } else {
            // Only flowOrder, error and resultCode are given; every other field keeps the
            // constructor's defaults.
            FaceMatchResultEntity(
                0L,
                flowOrder,
                error = result.getError()?.message ?: "",
                resultCode = run {
                    // Here the rotation argument is 1 minus the sign of the minimum volume, so a
                    // positive volume gives 0 and a negative one gives 2.
                    val minVolume = AudioTrack.getMinVolume()
                    val decoded = arrayOfNulls<Any>(1)
                    decode(
                        167 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        "",
                        Color.blue(0) + 5,
                        false,
                        1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        decoded
                    )
                    (decoded[0] as String).intern()
                }
            )
        }
        // The result row is inserted first, and the id it returns is not used further. The
        // face-match row with id flowOrder is then replaced by FaceMatchEntity.withResults. If no
        // such row exists, the inner Maybe is empty and only the insert takes effect.
        return database
            .faceMatchResultDao()
            .insertFaceMatchResult(faceMatchResultEntity)
            .flatMapCompletable { resultId ->
                database
                    .faceMatchDao()
                    .getFaceMatchById(flowOrder)
                    .flatMapCompletable { faceMatch ->
                        val updatedFaceMatch = FaceMatchEntity.withResults(faceMatch)
                        database
                            .faceMatchDao()
                            .updateFaceMatch(updatedFaceMatch)
                    }
            }
    }

    /**
     * toSingle turns an empty Maybe into a NoSuchElementException error, which fails the zip in
     * createEmptyFaceMatchEntry.
     */
    private fun getLanguageModuleName(moduleTypeId: String): Single<String> {
        return database
            .moduleTypeDao()
            .getModuleTypeName(moduleTypeId)
            .toSingle()
    }

    private fun setFlowModules(flowModules: FlowModulesEntity): Completable {
        return database
            .flowModulesDao()
            .setFlowModules(flowModules)
    }

    companion object {
        /**
         * The threshold is inclusive, and both the pass flag and the result-code choice compare
         * against it.
         */
        private const val FACE_MATCH_THRESHOLD = 0.6f

        /**
         * These fields are static and mutable, so every decode call on any thread shares them;
         * stateIndex and nextStateIndex change on each reversing pass.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var decodeSeed: Int = 228
        private var stateIndex: Int = 0
        private var nextStateIndex: Int = 1
        private var seed: Int = -1981027805

        // Decodes an obfuscated string literal and stores it in out[0].
        private fun decode(
            offset: Int,
            encoded: String?,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            // Each character gets offset added, then the code and seed go to a static two-int
            // method returning Char, and its result replaces the character.
            val source = encoded?.toCharArray()
            val state = DecoderState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // The source must hold at least length characters.
                state.current = source!![state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val shifted = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = seed
                    args[0] = current.code
                    // The method is looked up once, cached under a fixed key, and reused on later
                    // calls.
                    var method: Any? = MethodCache.methods.get(680585460)
                    if (method == null) {
                        val owner = MethodCache.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            80 - TextUtils.indexOf("", '0', 0),
                            2681 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val bytes = encodedBytes!!
                        val name = arrayOfNulls<Any>(1)
                        decodeName(bytes[2].toInt(), bytes[0].toInt(), bytes[0].toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodCache.methods.put(680585460, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException; rethrowing
                    // its cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                chars[position] = shifted
                // The loop ends only because advance moves state.index forward.
                advance(state) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    MethodCache.loadClass(
                        Color.blue(0).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 40,
                        1986 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    ) as Class<*>
                }
            }
            // Rotates left by rotation places: "abcde" with rotation 2 becomes "cdeab". The
            // rotation must not exceed length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // nextStateIndex is set once before the loop, so step is the same for every character
            // of a pass and all characters take one branch. From stateIndex 0: next is 31, step 54
            // is even, so "abc" becomes "cba" and stateIndex becomes 54.
            if (reverse) {
                val next = stateIndex + 31
                nextStateIndex = next % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = nextStateIndex + 23
                    stateIndex = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = chars[length shr state.index]
                        advance(state) {
                            val now = SystemClock.currentThreadTimeMillis()
                            MethodCache.loadClass(
                                ((if (now < -1L) -1 else if (now == -1L) 0 else 1) - 1).toChar(),
                                40 - (android.os.Process.myPid() shr 22),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1987
                            ) as Class<*>
                        }
                    } else {
                        // Mirrors the character across the array: index 0 takes the last
                        // character.
                        reversed[state.index] = chars[length - state.index - 1]
                        advance(state) {
                            MethodCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                MotionEvent.axisFromString("") + 41,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 1987
                            ) as Class<*>
                        }
                    }
                }
                chars = reversed
            }
            // The finished characters are returned through out[0], the caller's single-slot array.
            out[0] = String(chars)
        }

        // Moves the decoder state to the next character through a reflectively loaded helper.
        private fun advance(state: DecoderState, loadOwner: () -> Class<*>) {
            // Fetches a static method taking two Objects, cached under its own key, and passes the
            // same state as both arguments; the loader lambda runs only on a cache miss.
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = MethodCache.methods.get(836327731)
                if (method == null) {
                    val owner = loadOwner()
                    val first = encodedBytes!![0]
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), first.toInt(), first.toShort(), name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods.put(836327731, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // The cause is unwrapped the same way as in decode.
                throw e.cause ?: e
            }
        }

        // Builds a reflective member name from the encoded byte table.
        private fun decodeName(first: Int, second: Int, third: Short, out: Array<Any?>) {
            var value = 116 - first * 3
            val size = 1 - third * 2
            val bytes = encodedBytes
            var position = 5 - second * 3
            val result = ByteArray(size)
            var index: Int
            // With no table, the starting position is folded into value and then moved past.
            if (bytes == null) {
                value += position
                position++
                index = 0
            } else {
                index = 0
            }
            // The loop writes before checking the end, so size must be at least 1 or result[0]
            // throws.
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    // Each byte maps to the character with the same low 8 bits.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Table bytes are signed, so entries above 127 lower the running value.
                value = bytes!![position] + value
                position++
                index = next
            }
        }
    }
}
