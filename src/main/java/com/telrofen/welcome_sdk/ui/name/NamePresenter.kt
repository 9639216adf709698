/*
 * Handles the name step. submitName disables the continue button. In capture-only mode it
 * publishes a success result at once; otherwise it uploads the name through the repository on an
 * IO thread and publishes success or error on the main thread when the listener reports back.
 * doFinally turns the continue button back on after the upload finishes, fails or is disposed.
 * Results reach the SDK's name bus through the base class. Companion counters are stepped mod 128
 * on most calls and their parity picks branches, while decrypt and decodeChunk build the error log
 * message and the names of reflectively resolved methods.
 */
package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionMethodsCache
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Gets the repository that performs the upload and the view whose continue button it toggles; the
 * view is also handed to BaseModulePresenter.
 */
class NamePresenter @Inject constructor(private val repository: IncodeWelcomeRepository, private val nameView: NameContract.View) : BaseModulePresenter(nameView), NameContract.Presenter {
    /**
     * Holds every upload subscription so onDestroy can cancel it; clear disposes the members but
     * leaves the container usable for later adds.
     */
    private val uploadDisposables = CompositeDisposable()

    override fun onDestroy() {
        // Both branches clear the uploads before anything else. From the initial counters, stateB
        // becomes 101, which is odd, so the else branch runs; stateA becomes (101 + 103) % 128 =
        // 76, and 204 is even, so the inner check does not fire.
        stateB = (stateA + 101) % 128
        if ((stateA + 101) % 2 == 0) {
            uploadDisposables.clear()
            throw NullPointerException()
        } else {
            uploadDisposables.clear()
            stateA = (stateB + 103) % 128
            if ((stateB + 103) % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * The listener gets onSuccess only when the response's isSuccess flag is set, and onError for
     * any upstream error; with a null listener a failure is only logged.
     */
    private fun uploadName(name: String, listener: IncodeWelcome.AddDataListener?) {
        val disposable = this.uploadDisposables
        // subscribeOn runs the request on the IO scheduler, and observeOn delivers the result on
        // the main thread so callbacks can touch the view. doFinally re-enables the button that
        // submitName disabled.
        val observable = this.repository.addName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { enableContinue(this) }
        // entryParity is taken before the listener runs but checked only after it. Starting from
        // successCounterA = 1: entry is 8 (even), successCounterB ends at 98, exit is 103 (odd) so
        // successCounterA is 103, and tail is 132 (even), so none of the later checks fire.
        val onSuccess: (ResponseSuccess) -> Unit = { success ->
            val entry = successCounterA + 7
            successCounterB = entry % 128
            val entryParity = entry % 2
            val step = successCounterA + 97
            successCounterB = step % 128
            if (listener != null && success.isSuccess) {
                // A response without isSuccess leaves the listener uncalled, so no result is
                // published; only the button re-enable from doFinally follows.
                listener.onSuccess()
            }
            val exit = successCounterB + 5
            successCounterA = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            if (entryParity != 0) {
                throw NullPointerException()
            }
            val tail = successCounterA + 29
            successCounterB = tail % 128
            if (tail % 2 != 0) {
                val i = 28 / 0
            }
        }
        // Builds the log message through decrypt, with a variant derived from the process id, then
        // logs the throwable with it. It forwards the error to the listener when there is one and
        // steps maskA and maskB on both paths.
        val onError: (Throwable) -> Unit = { e ->
            val entry = maskA + 7
            maskB = entry % 128
            val out = arrayOfNulls<Any>(1)
            decrypt(null, "", null, (android.os.Process.myPid() shr 22) + 127, out)
            Timber.e(e, (out[0] as String).intern())
            if (listener != null) {
                val step = maskB + 89
                maskA = step % 128
                listener.onError(e)
            } else {
                val step = maskB + 23
                maskA = step % 128
            }
            val exit = maskA + 71
            maskB = exit % 128
        }
        // dispatch and dispatchError wrap the handlers so that the shared counters are stepped
        // around each call; the returned disposable goes into uploadDisposables.
        disposable.add(observable.subscribe(Consumer<ResponseSuccess> { dispatch(onSuccess, it) }, Consumer<Throwable> { dispatchError(onError, it) }))
        // This runs after subscribe returns, so the request has already been started on the IO
        // scheduler by the time this parity check is made.
        stateB = (stateA + 77) % 128
        if ((stateA + 77) % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Disables continue first so a second tap cannot start another submission while this one is
     * pending; on the upload path the button comes back through doFinally.
     */
    override fun submitName(name: String) {
        stateA = (stateB + 117) % 128
        this.nameView.enableContinueButton(false)
        // Capture-only mode skips the network entirely and reports success with the entered name
        // and no error.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            publishResult(NameResult(ResultCode.SUCCESS, null, name))
            stateB = (stateA + 79) % 128
            if ((stateA + 79) % 2 == 0) {
                val i = 81 / 0
            }
            return
        }
        // The anonymous listener declares its own stateA and stateB, which shadow the companion
        // counters inside it, so its updates change only the listener's fields.
        uploadName(name, object : IncodeWelcome.AddDataListener {
            private var stateA = 1
            private var stateB = 0

            override fun onSuccess() {
                // this@NamePresenter is needed to reach the presenter's publishResult from inside
                // the object expression.
                this@NamePresenter.publishResult(NameResult(ResultCode.SUCCESS, null, name))
                stateA = (stateB + 45) % 128
            }

            override fun onError(throwable: Throwable) {
                // The error result carries the throwable and no name.
                this@NamePresenter.publishResult(NameResult(ResultCode.ERROR, throwable))
                stateA = (stateB + 7) % 128
            }
        })
    }

    override fun publishResult(result: NameResult) {
        // Both branches send the result to nameBus through the base class's two-argument
        // publishResult; the parity of stateB + 113 only decides what follows. With stateB at its
        // initial 1, the sum is 114, which is even, so the first branch runs.
        stateA = (stateB + 113) % 128
        if ((stateB + 113) % 2 == 0) {
            publishResult(IncodeWelcome.getInstance().nameBus, result)
            stateB = (stateA + 41) % 128
        } else {
            publishResult(IncodeWelcome.getInstance().nameBus, result)
            throw NullPointerException()
        }
    }

    /**
     * Companion fields are static, so all NamePresenter instances share these counters, the table
     * and the byte data.
     */
    companion object {
        // Control-flow counters
        private var stateA = 0
        private var stateB = 1
        private var successCounterA = 1
        private var successCounterB = 0
        /**
         * Byte source for decodeChunk; initStatics replaces the initial null with an empty array.
         */
        private var encodedBytes: ByteArray? = null
        private var stateOffset = 0
        private var counterA = 0
        private var counterB = 1
        private var maskA = 0
        private var maskB = 1
        /**
         * When non-null, decrypt maps each char through a resolved method first; as an empty array
         * it makes that loop do nothing.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * decrypt passes this through another resolved method to get the mask applied to every
         * output char.
         */
        private var seed = -1450187789
        private var useReverseMode = true
        /**
         * decrypt tests useCharTableMode first, so useReverseMode matters only when
         * useCharTableMode is false; with both true, the iv-driven branch runs.
         */
        private var useCharTableMode = true

        /**
         * Property initializers run before this block, so encodedBytes is null until initStatics
         * sets it.
         */
        init {
            initStatics()
        }

        /**
         * Invoked from doFinally, so it runs once per upload whatever its outcome.
         */
        private fun enableContinue(presenter: NamePresenter) {
            stateA = (stateB + 61) % 128
            presenter.nameView.enableContinueButton(true)
            stateB = (stateA + 99) % 128
        }

        /**
         * The handler runs before the parity check, so its effects happen whichever way the check
         * goes.
         */
        private fun <T> dispatch(function: (T) -> Unit, value: T) {
            stateA = (stateB + 51) % 128
            function(value)
            stateA = (stateB + 73) % 128
            if ((stateB + 73) % 2 != 0) {
                val i = 25 / 0
            }
        }

        /**
         * Both branches invoke the handler; the parity of stateB + 79 only decides what happens
         * after it.
         */
        private fun <T> dispatchError(function: (T) -> Unit, value: T) {
            stateA = (stateB + 79) % 128
            if ((stateB + 79) % 2 != 0) {
                function(value)
                val i = 16 / 0
            } else {
                function(value)
            }
        }

        // Decodes an obfuscated string into out[0]; helper methods are resolved reflectively and cached.
        private fun decrypt(text: String?, iv: String?, key: IntArray?, variant: Int, out: Array<Any?>) {
            var bytes: ByteArray? = null
            val entry = counterA + 93
            val next = entry % 128
            counterB = next
            if (entry % 2 == 0) {
                val i = 18 / 0
            }
            // iv is turned into ISO-8859-1 bytes, one byte per char; only the useCharTableMode
            // branch reads them.
            if (iv != null) {
                val step = next + 1
                counterA = step % 128
                bytes = iv.toByteArray(Charsets.ISO_8859_1)
            }
            // text feeds only the useReverseMode branch, and key only the final branch.
            val chars = text?.toCharArray()
            // Holds the loop length and index. In the first two branches nothing but the
            // reflective call, which receives state as both arguments, changes state.index, so
            // those loops depend on it to end.
            val state = CipherState()
            var table = charTable
            try {
                // Each char is converted through a method that is looked up once and cached in
                // ReflectionMethodsCache under a fixed key. The converted copy is used for this
                // call only, and charTable itself stays unchanged.
                if (table != null) {
                    val size = table.size
                    val converted = CharArray(size)
                    for (index in 0 until size) {
                        val c = table[index]
                        var method = ReflectionMethodsCache.methodCache.get(-985690610)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val classId = (42106 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                            val nameLength = 52 - Color.green(0)
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val targetClass = ReflectionMethodsCache.resolveClass(classId, nameLength,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2845) as Class<*>
                            val first: Byte = -1
                            val last = encodedBytes!!.size.toByte()
                            val names = arrayOfNulls<Any>(1)
                            // The method name comes from decodeChunk; the third argument is the
                            // size of encodedBytes truncated to a byte.
                            decodeChunk(first.toShort(), (first + 1).toByte().toShort(), last, names)
                            method = targetClass.getMethod(names[0] as String, Int::class.java)
                            ReflectionMethodsCache.methodCache.put(-985690610, method)
                        }
                        converted[index] = (method as Method).invoke(null, c.code) as Char
                    }
                    table = converted
                }
                val seedValue = seed
                // This mask lookup happens on every call, even when the table loop did nothing,
                // and its result is cached the same way as the table method.
                var seedMethod = ReflectionMethodsCache.methodCache.get(-353107609)
                if (seedMethod == null) {
                    val targetClass = ReflectionMethodsCache.resolveClass((TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            31 - Drawable.resolveOpacity(0, 0),
                            2243 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val names = arrayOfNulls<Any>(1)
                    decodeChunk(first.toShort(), second.toShort(), (second + 3).toByte(), names)
                    seedMethod = targetClass.getMethod(names[0] as String, Int::class.java)
                    ReflectionMethodsCache.methodCache.put(-353107609, seedMethod)
                }
                val mask = (seedMethod as Method).invoke(null, seedValue) as Int
                when {
                    useCharTableMode -> {
                        counterA = (counterB + 123) % 128
                        // bytes must be non-null here, so this branch needs a non-null iv.
                        state.length = bytes!!.size
                        val result = CharArray(state.length)
                        state.index = 0
                        counterA = (counterB + 111) % 128
                        while (state.index < state.length) {
                            val branch = counterB + 17
                            counterA = branch % 128
                            if (branch % 2 != 0) {
                                // The branch parity is recomputed on each pass from counterB,
                                // which this loop never changes, so every pass takes the same
                                // side.
                                result[state.index] = (table!![bytes!![state.length shr state.index] / variant].code * mask).toChar()
                                var advance = ReflectionMethodsCache.methodCache.get(1051675494)
                                if (advance == null) {
                                    val classId = TextUtils.getCapsMode("", 0, 0).toChar()
                                    val minVolume = AudioTrack.getMinVolume()
                                    val targetClass = ReflectionMethodsCache.resolveClass(classId,
                                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 34,
                                            1836 - View.MeasureSpec.getSize(0)) as Class<*>
                                    val first: Byte = -1
                                    val second = (first + 1).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeChunk(first.toShort(), second.toShort(), second, names)
                                    advance = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionMethodsCache.methodCache.put(1051675494, advance)
                                }
                                (advance as Method).invoke(null, state, state)
                            } else {
                                result[state.index] = (table!![bytes!![state.length - 1 - state.index] + variant].code - mask).toChar()
                                var advance = ReflectionMethodsCache.methodCache.get(1051675494)
                                if (advance == null) {
                                    val targetClass = ReflectionMethodsCache.resolveClass((ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                            (ViewConfiguration.getLongPressTimeout() shr 16) + 34,
                                            android.os.Process.getGidForName("") + 1837) as Class<*>
                                    val first: Byte = -1
                                    val second = (first + 1).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeChunk(first.toShort(), second.toShort(), second, names)
                                    advance = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionMethodsCache.methodCache.put(1051675494, advance)
                                }
                                (advance as Method).invoke(null, state, state)
                            }
                        }
                        // Returning here skips the other when branches and the catch, so out[0]
                        // holds this branch's result only.
                        out[0] = String(result)
                        return
                    }
                    useReverseMode -> {
                        val step = counterA + 119
                        counterB = step % 128
                        val result: CharArray
                        // The parity of step decides whether decoding starts at index 1 or 0.
                        if (step % 2 == 0) {
                            state.length = chars!!.size
                            result = CharArray(state.length)
                            state.index = 1
                        } else {
                            state.length = chars!!.size
                            result = CharArray(state.length)
                            state.index = 0
                        }
                        while (state.index < state.length) {
                            val branch = counterB + 103
                            counterA = branch % 128
                            if (branch % 2 != 0) {
                                // Every char-decoding site after this looks up the same cache key,
                                // so whichever site resolves the method first fills the cache for
                                // the others.
                                result[state.index] = (table!![chars!![0 - state.index].code ushr variant].code shr mask).toChar()
                                var advance = ReflectionMethodsCache.methodCache.get(1051675494)
                                if (advance == null) {
                                    val classId = View.MeasureSpec.getMode(0).toChar()
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val targetClass = ReflectionMethodsCache.resolveClass(classId,
                                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 33,
                                            1836 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)) as Class<*>
                                    val first: Byte = -1
                                    val second = (first + 1).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeChunk(first.toShort(), second.toShort(), second, names)
                                    advance = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionMethodsCache.methodCache.put(1051675494, advance)
                                }
                                (advance as Method).invoke(null, state, state)
                            } else {
                                result[state.index] = (table!![chars!![state.length - 1 - state.index].code - variant].code - mask).toChar()
                                var advance = ReflectionMethodsCache.methodCache.get(1051675494)
                                if (advance == null) {
                                    val targetClass = ReflectionMethodsCache.resolveClass((ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                            (KeyEvent.getMaxKeyCode() shr 16) + 34,
                                            View.combineMeasuredStates(0, 0) + 1836) as Class<*>
                                    val first: Byte = -1
                                    val second = (first + 1).toByte()
                                    val names = arrayOfNulls<Any>(1)
                                    decodeChunk(first.toShort(), second.toShort(), second, names)
                                    advance = targetClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionMethodsCache.methodCache.put(1051675494, advance)
                                }
                                (advance as Method).invoke(null, state, state)
                            }
                        }
                        out[0] = String(result)
                        return
                    }
                    else -> {
                        // Walks key from its last element to its first, offsets each element by
                        // variant and subtracts mask, without any reflective call; position
                        // carries the next index.
                        var position = 0
                        state.length = key!!.size
                        val result = CharArray(state.length)
                        while (true) {
                            state.index = position
                            if (state.index >= state.length) {
                                break
                            }
                            result[state.index] = (table!![key[state.length - 1 - state.index] - variant].code - mask).toChar()
                            position = state.index + 1
                        }
                        out[0] = String(result)
                        return
                    }
                }
            } catch (th: Throwable) {
                // Reflective invoke wraps exceptions thrown by the called method in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // underlying error.
                throw (th.cause ?: th)
            }
        }

        // Builds a method name from the encoded byte table.
        private fun decodeChunk(start: Short, length: Short, seedOff: Byte, out: Array<Any?>) {
            // Starts reading encodedBytes at start + 4 and adds each byte to value; each buffer
            // entry is the running total truncated to a byte.
            var position = start + 4
            // size = 1 - 3 * length. Every caller here passes length 0, so size is 1: one byte is
            // written, the loop returns on its first pass, and data is never read.
            val size = 1 - length * 3
            var value = 115 - seedOff * 2
            val data = encodedBytes
            val buffer = ByteArray(size)
            var index: Int
            // With no byte data, value is replaced by position + size before the first write.
            if (data == null) {
                value = position + size
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                position++
                buffer[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has size chars.
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                value += data!![position]
                index = next
            }
        }

        private fun initStatics() {
            // Runs from the companion init, before any decodeChunk call reads encodedBytes.
            encodedBytes = byteArrayOf()
            stateOffset = 5
        }
    }
}
