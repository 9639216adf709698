/*
 * Saves OCR-read ID data through the repository and, once the save completes, publishes it as an
 * IdInfoResult on the id-info bus. addOcrData runs the repository call on the IO scheduler and
 * handles its signals on the main thread. On completion, publishModel copies six fields from the
 * model into a result and hands it back to publishResult. A success value goes to
 * OcrDataSavedLogger. A failure builds a log message with ErrorMessageDecoder, logs it and asks
 * the view to show an error. ErrorMessageDecoder shifts, rotates and reverses characters, and
 * fetches its per-character methods by reflection, caching them in ReflectionLoader.methodCache.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionLoader
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

internal class IdInfoPresenter @Inject constructor(val view: IdInfoContract.View,
                                          val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view as BaseView), IdInfoContract.Presenter {
    private val disposables = CompositeDisposable()
    override fun addOcrData(idInfoModel: IdInfoModel, isSecondId: Boolean) {
        // publishModel runs only on the completion signal. An error goes to the error lambda alone
        // and publishes nothing.
        disposables.add(repository.addOcrData(idInfoModel, isSecondId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete{publishModel(this,idInfoModel)}
                .subscribe({ OcrDataSavedLogger(it) }, {t: Throwable? ->
                    val message = arrayOfNulls<Any>(1)
                    // The decoded text is written into message[0]. The arguments, in order, are:
                    // an offset added to each char code, the encoded source, the output length, a
                    // reverse flag and a left-rotation amount.
                    ErrorMessageDecoder.decode(129 - (ViewConfiguration.getPressedStateDuration() shr 16), "",
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 44, false,
                            (ViewConfiguration.getTouchSlop() shr 8) + 39, message)
                    Timber.e((message[0] as String).intern())
                    view!!.showError()
                }))
    }

    override fun publishResult(idInfoResult: IdInfoResult) {
        // Uses the inherited publishResult overload with the bus held by the IncodeWelcome
        // singleton.
        publishResult(IncodeWelcome.getInstance().idInfoBus, idInfoResult)
    }

    override fun onDestroy() {
    }

}
/**
 * Called from doOnComplete, so the bus receives data only after the repository signals a completed
 * save.
 */
private fun publishModel(idInfoPresenter: IdInfoPresenter, idInfoModel: IdInfoModel) {
    val name: String = idInfoModel.getFullName()
    val address: String = idInfoModel.getAddress()
    val dateOfBirth: String = idInfoModel.getDateOfBirth()
    val sex: String = idInfoModel.getSex()
    val documentNumber: String = idInfoModel.getDocumentNumber()
    val expireDate: String = idInfoModel.getExpiryDate()
    // The result is routed back through the presenter rather than posted directly, so it reaches
    // the same bus publishResult uses.
    idInfoPresenter.publishResult(IdInfoResult(
            name = name,
            dateOfBirth = dateOfBirth,
            sex = sex,
            address = address,
            documentNumber = documentNumber,
            expiryDate = expireDate))
}

/**
 * Decodes the obfuscated error message. Each character step and each index advance
 * runs through a method of a class loaded at runtime and cached by id.
 */
private object ErrorMessageDecoder {
    /**
     * Passed as the second int argument to the reflected per-character method, next to the shifted
     * char code.
     */
    private const val CHAR_KEY = -1981027745
    /**
     * Holds the deltas methodName adds between bytes. It is read only when the generated name is
     * longer than one byte.
     */
    private val methodNameTable: ByteArray? = byteArrayOf()

    /**
     * Each of the length chars starts as offset plus the source char code and is then replaced by
     * the result of a reflected (int, int) method. A second reflected call on state moves the
     * index forward. After that the buffer is optionally rotated and reversed, and the string is
     * stored in out[0].
     */
    fun decode(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
        val source = encoded?.toCharArray()
        val state = CharCipherState()
        var chars = CharArray(length)
        state.index = 0
        // The loop body never increments state.index itself. Only the reflected method at id
        // 836327731 moves it forward, so the loop ends only through that call.
        while (state.index < length) {
            // Requires encoded to be non-null and at least length chars long.
            state.current = source!![state.index]
            chars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val current = chars[position]
            chars[position] = try {
                val args = arrayOf<Any?>(current.code, CHAR_KEY)
                // The first lookup loads the class, resolves the method name and caches the
                // Method, so later characters skip the reflective lookup.
                var method = ReflectionLoader.methodCache[680585460]
                if (method == null) {
                    val loaded = ReflectionLoader.loadClass((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            81 - Color.alpha(0), 2681 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    methodName(0, 0, 1, name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionLoader.methodCache[680585460] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Rethrows the cause, so the invoked method's own exception propagates instead of
                // the reflection wrapper.
                throw e.cause ?: e
            }
            // Advances state.index
            try {
                // Both arguments are the same state object, so any change the method makes to
                // index is seen by the while condition.
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionLoader.methodCache[836327731]
                if (method == null) {
                    val loaded = ReflectionLoader.loadClass((MotionEvent.axisFromString("") + 1).toChar(),
                            View.resolveSize(0, 0) + 40, 1987 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    methodName(0, 0, 0, name)
                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionLoader.methodCache[836327731] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
        // "cdeab": the first copy puts the leading two chars at the end, and the second copy moves
        // the remaining three to the front.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        // Fills the new array from the end of chars. The index again advances only through the
        // method cached under 836327731, which is shared with the first loop.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                // Advances state.index
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionLoader.methodCache[836327731]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val loaded = ReflectionLoader.loadClass((ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                40 - (ViewConfiguration.getEdgeSlop() shr 16),
                                1988 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache[836327731] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = reversed
        }
        // The result is returned through out[0] rather than a return value, as the caller expects.
        out[0] = String(chars)
    }

    // Builds the name of a runtime-loaded method from the table
    private fun methodName(seed: Int, step: Byte, shift: Int, out: Array<Any?>) {
        val table = methodNameTable
        var tableIndex = 3 - step * 2
        var value = 116 - shift * 3
        val scaled = seed * 3
        // With seed 0 the buffer holds one byte and last is 0. The first pass writes value and
        // returns without reading the table.
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = 0
        // When the table is null, the start value is moved by last, which adds nothing when seed
        // is 0.
        if (table == null) {
            value = last + value
        }
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // ISO_8859_1 maps each byte to the char with the same code.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            tableIndex++
            position++
            value += table!![tableIndex]
        }
    }
}
