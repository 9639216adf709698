package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.DynamicFormsContainerScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The activity's Compose content, written as a function of the composer and its changed flags.
 */
internal class DynamicFormsActivityContent(private val activity: DynamicFormsActivity) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    private companion object {

        /**
         * Read only when a name longer than one character is built.
         */
        private var nameBytes: ByteArray = byteArrayOf()

        private val longKey: Long = 4676060209648423530L

        private val intKey: Int = -2041594447

        private val charKey: Char = '\ud26a'

        private const val MASK: Long = 0x40e4b3fc606ed26aL

        // Builds a reflective method name from the encoded byte table.
        private fun decodeMethodName(first: Byte, second: Short, third: Short, out: Array<Any?>) {
            // The result has 1 - 3 * third characters, so third must be zero or negative. With
            // third 0 the result is a single character and nameBytes is never read.
            val offset = third * 3
            var current = second + 102
            var position = first * 2 + 4
            val result = ByteArray(1 - offset)
            val last = 0 - offset
            var index = -1
            while (true) {
                index++
                result[index] = current.toByte()
                if (index == last) {
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further character is the previous one plus the next byte of nameBytes,
                // starting at index first * 2 + 4.
                val step = nameBytes[position]
                position++
                current += step
            }
        }

        // Decodes an obfuscated string; the per-character steps are looked up reflectively and cached.
        private fun decodeString(key: String, data: String, keyMask: Char, table: String, tableShift: Int, out: Array<Any?>) {
            val tableSource = table.toCharArray()
            val dataChars = data.toCharArray()
            val keySource = key.toCharArray()
            val state = DecodeState()
            val keyChars = CharArray(keySource.size)
            val tableChars = CharArray(tableSource.size)
            System.arraycopy(keySource, 0, keyChars, 0, keySource.size)
            System.arraycopy(tableSource, 0, tableChars, 0, tableSource.size)
            // Only the copies are changed, so key and table are not altered.
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            tableChars[2] = (tableChars[2].code + tableShift).toChar()
            val result = CharArray(dataChars.size)
            state.index = 0
            while (state.index < dataChars.size) {
                val first: Int
                val second: Int
                try {
                    // Each reflective method is looked up once and kept in ReflectionCache under a
                    // fixed key. Later characters reuse it.
                    var firstMethod = ReflectionCache.methodCache[-1061146696]
                    if (firstMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val ownerClass = ReflectionCache.loadClass(
                            View.resolveSize(0, 0).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 46,
                            2072 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        firstMethod = ownerClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(-1061146696, firstMethod)
                    }
                    first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.methodCache[-245091717]
                    if (secondMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val ownerClass = ReflectionCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            39 - KeyEvent.keyCodeFromString(""),
                            2532 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        secondMethod = ownerClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(-245091717, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // The real failure is rethrown instead of the reflection wrapper around it.
                    throw e.cause ?: e
                }
                // The key is used four characters at a time, so key needs at least four characters
                // whenever data is not empty.
                val keyProduct = keyChars[state.index % 4].code * 32718
                val tableChar = tableChars[first]
                try {
                    var stepMethod = ReflectionCache.methodCache[-1807552047]
                    if (stepMethod == null) {
                        stepMethod = (ReflectionCache.loadClass(
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20213).toChar(),
                            74 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            193 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(-1807552047, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyChars[second].code * 32718
                val secondTableChar = tableChars[first]
                val replaced: Char
                try {
                    var replaceMethod = ReflectionCache.methodCache[1613469844]
                    if (replaceMethod == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val ownerClass = ReflectionCache.loadClass(
                            (KeyEvent.getDeadChar(0, 0) + 42105).toChar(),
                            52 - TextUtils.indexOf("", "", 0, 0),
                            2845 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 2, 0, name)
                        replaceMethod = ownerClass.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(1613469844, replaceMethod)
                    }
                    replaced = (replaceMethod as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key copies change as each character is produced, so every output
                // character depends on the ones before it.
                tableChars[second] = replaced
                keyChars[second] = state.value
                val position = state.index
                val dataChar = dataChars[state.index]
                // Each output character is the data character XORed with the current key character
                // and with the three key constants, each masked by MASK.
                result[position] = (keyChars[second].code.toLong()
                        xor dataChar.code.toLong()
                        xor (longKey xor MASK)
                        xor (intKey.toLong() xor MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }
    }

    @OptIn(KoinInternalApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // The compiler's skip rule: when the changed bits mark nothing as changed and the composer
        // may skip, the whole body is skipped.
        if ((changed and 11) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (isTraceInProgress()) {
            // The trace name is built only while a trace is being recorded.
            val traceName = arrayOfNulls<Any>(1)
            decodeString(
                "",
                "",
                Drawable.resolveOpacity(0, 0).toChar(), "\u0000\u0000\u0000\u0000", KeyEvent.keyCodeFromString(""), traceName
            )
            traceEventStart(
                -1199141621,
                changed,
                -1,
                (traceName[0] as String).intern()
            )
        }
        // Koin passes the form and the activity to the view model's constructor. They are used
        // only when the view model is first created.
        val parametersDefinition: ParametersDefinition = {
            parametersOf(
                this.activity.dynamicForms,
                this.activity
            )
        }
        composer.startReplaceableGroup(-1614864554)
        val current: ViewModelStoreOwner? = activity
        if (current == null) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                "",
                "",
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(), "\u0000\u0000\u0000\u0000",
                ViewConfiguration.getLongPressTimeout() shr 16, message
            )
            val s = (message[0] as String).intern()

            throw IllegalStateException(s.toString())
        }
        val extras: CreationExtras = activity.defaultViewModelCreationExtras
        // The view model comes from the SDK's root Koin scope and is stored in the activity's
        // ViewModelStore. Recomposition therefore gets the stored instance back instead of a new
        // one.
        val koinScope: Scope = activity.getKoin().scopeRegistry.rootScope
        val resolveViewModel: DynamicFormsViewModel = resolveViewModel(
            DynamicFormsViewModel::class, current.viewModelStore, null,
            extras,
            null, koinScope, parametersDefinition
        )
        composer.endReplaceableGroup()
        // Kept on the activity so that quitting can report the cancellation to it.
        activity.viewModel = resolveViewModel
        val dynamicFormsViewModel: DynamicFormsViewModel = activity.viewModel
        // Uses the same key as the trace event, so the form screen keeps its identity across
        // recompositions.
        composableLambda(composer, -1199141621, true, @Composable { DynamicFormsContainerScreen(dynamicFormsViewModel, activity as ActivityActionsHandler) })
            .invoke(composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
