/*
 * Runs the custom watchlist request for its view and turns the outcome into a
 * CustomWatchlistResult. processCustomWatchlist subscribes to the repository call on the io
 * scheduler and delivers on the main thread. Success carries the response's isSuccess flag, while
 * failure logs a message built by decodeString and reports ResultCode.ERROR. Each subscription is
 * held in one CompositeDisposable that onDestroy clears, so callbacks stop once the view goes
 * away. publishResult forwards a result to the shared customWatchlistBus through the base
 * presenter, and the companion holds the string decoder with its reflective helpers, which cache
 * Method objects by integer key.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.CipherCache
import com.telrofen.welcome_sdk.CipherState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method

import javax.inject.Inject

import timber.log.Timber

/**
 * The view is handed to BaseModulePresenter and also kept here for the processing callbacks.
 */
class CustomWatchlistPresenter @Inject
constructor(private val repository: IncodeWelcomeRepository, private val customWatchlistView: CustomWatchlistContract.View) : BaseModulePresenter(customWatchlistView), CustomWatchlistContract.Presenter {

    // Holds every subscription started by processCustomWatchlist; clear disposes them but leaves
    // the container usable, so later calls can still add to it.
    private val disposables = CompositeDisposable()

    override fun processCustomWatchlist() {
        // The subscription is added at once so onDestroy can cancel a request that is still in
        // flight.
        disposables.add(repository
                .processCustomWatchlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseSuccess ->
                    customWatchlistView.onCustomWatchlistProcessed(
                            (CustomWatchlistResult(
                                    ResultCode.SUCCESS,
                                    responseSuccess.isSuccess))
                    )
                }, { e ->
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val length = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 34
                    val key = (MotionEvent.axisFromString("") + 90).toByte()
                    // The throwable goes to Timber at debug level with the decoded text as its
                    // message; intern returns the pooled instance of that text.
                    Timber.d(e, decodeString(length, key, "").intern())
                    // Every failure, whatever its type, maps to an ERROR result without a success
                    // flag.
                    customWatchlistView.onCustomWatchlistProcessed(CustomWatchlistResult(ResultCode.ERROR))
                }))
    }

    override fun onDestroy() {
        // After this, neither callback reaches the view.
        disposables.clear()
    }

    override fun publishResult(result: CustomWatchlistResult) {
        // The result goes to the customWatchlistBus of the IncodeWelcome singleton, so listeners
        // outside this screen receive it.
        super.publishResult(IncodeWelcome.getInstance().customWatchlistBus, result)
    }

    companion object {

        /**
         * Characters of the square grid; each is remapped through a reflective call before
         * decodeString uses it.
         */
        private val CIPHER_ALPHABET: CharArray? = charArrayOf()
        /**
         * Its code, passed through the same reflective call, gives the grid width used for row and
         * column arithmetic.
         */
        private const val CIPHER_WIDTH: Char = '\uec62'
        /**
         * Byte table read by decodeMethodName; its size also sets the name length used for some
         * lookups in decodeString.
         */
        private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

        // Looks up a cached reflective method and invokes it statically, unwrapping the cause of any failure.
        private fun invokeCached(key: Int, lookup: () -> Method, args: Array<Any?>): Any? {
            try {
                // Lookup runs only on a cache miss, so call sites sharing a key, as the two
                // 1371610146 calls in decodeString do, reuse whichever Method was stored first.
                var method = CipherCache.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    CipherCache.methodCache.put(key, method)
                }
                // A null receiver means the target must be a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps target exceptions in InvocationTargetException, so the cause
                // is rethrown to surface the real error; a throwable without a cause is rethrown
                // unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes a pair-substitution encoded string over a square alphabet, then applies a fixed XOR mask.
        private fun decodeString(length: Int, key: Byte, encrypted: String?): String {
            val source = encrypted?.toCharArray()
            val state = CipherState()
            var alphabet = CIPHER_ALPHABET
            if (alphabet != null) {
                // The grid used below is this mapped copy, not CIPHER_ALPHABET itself.
                val mapped = CharArray(alphabet.size)
                for (i in alphabet.indices) {
                    mapped[i] = invokeCached(1371610146, {
                        val cls = CipherCache.resolveClass((31180 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                43 - MotionEvent.axisFromString(""),
                                View.resolveSizeAndState(0, 0, 0) + 2118) as Class<*>
                        val nameLength = METHOD_NAME_BYTES!!.size.toByte()
                        val nameOffset = (nameLength - 4).toByte()
                        cls.getMethod(decodeMethodName(nameLength.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                                Int::class.javaPrimitiveType)
                    }, arrayOf<Any?>(alphabet[i].code)) as Char
                }
                alphabet = mapped
            }
            val width = invokeCached(1371610146, {
                val cls = CipherCache.resolveClass((31181 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        44 - ExpandableListView.getPackedPositionGroup(0L),
                        (ViewConfiguration.getTapTimeout() shr 16) + 2118) as Class<*>
                val nameLength = METHOD_NAME_BYTES!!.size.toByte()
                val nameOffset = (nameLength - 4).toByte()
                cls.getMethod(decodeMethodName(nameLength.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                        Int::class.javaPrimitiveType)
            }, arrayOf<Any?>(CIPHER_WIDTH.code)) as Char

            // Output has exactly length characters, so source must hold at least that many.
            val output = CharArray(length)
            val evenLength: Int
            // An odd length leaves the last character without a partner, so it is decoded alone by
            // subtracting key; length 5, for example, decodes index 4 here and leaves pairs 0-1
            // and 2-3 to the loop.
            if (length % 2 != 0) {
                evenLength = length - 1
                output[evenLength] = (source!![evenLength].code - key).toChar()
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                state.index = 0
                // The row and column fields of state are read below without being assigned in this
                // method before that point.
                while (state.index < evenLength) {
                    state.firstChar = source!![state.index]
                    state.secondChar = source[state.index + 1]
                    // Equal characters skip the grid, and each simply has key subtracted.
                    if (state.firstChar == state.secondChar) {
                        output[state.index] = (state.firstChar.code - key).toChar()
                        output[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        // The reflective call receives state and width several times, and its Int
                        // result is compared with state.secondColumn to choose one of three grid
                        // rules.
                        val column = invokeCached(473933083, {
                            val c = (42135 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            val i = Color.alpha(0) + 33
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = CipherCache.resolveClass(c, i,
                                    (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1955) as Class<*>
                            val nameLength: Byte = 3
                            val nameOffset = (nameLength - 3).toByte()
                            cls.getMethod(decodeMethodName(nameLength.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java)
                        }, arrayOf<Any?>(state, state, width.code, state, state, width.code, state, state,
                                width.code, state, state, width.code, state)) as Int
                        if (column == state.secondColumn) {
                            val shiftedIndex = invokeCached(1379583643, {
                                val cls = CipherCache.resolveClass((ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                        Color.red(0) + 37,
                                        3422 - View.resolveSizeAndState(0, 0, 0)) as Class<*>
                                val nameLength: Byte = 0
                                val nameOffset = nameLength
                                cls.getMethod(decodeMethodName(nameLength.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                            }, arrayOf<Any?>(state, state, width.code, width.code, state, state, width.code,
                                    width.code, state, width.code, state)) as Int
                            // The second character's index comes straight from its row and column;
                            // with width 5, secondRow 2 and secondColumn 3 give 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![shiftedIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one place left with wraparound, and
                            // adding width - 1 instead of subtracting 1 keeps the value
                            // non-negative; with width 5, column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Otherwise the two characters swap columns while keeping their rows,
                            // the rectangle rule of pair substitution.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // The index advances by a whole pair.
                    state.index += 2
                }
            }
            // The mask applies to every output character, including the odd trailing one and
            // equal-character pairs.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }

        // Rebuilds a reflective method name from the encoded byte table.
        private fun decodeMethodName(seed: Int, lengthFactor: Int, offsetFactor: Int): String {
            var offset = offsetFactor * 3 + 4
            val bytes = METHOD_NAME_BYTES
            // Result size is 1 - 4 * lengthFactor; lengthFactor 0 gives one byte and -4 gives 17.
            val length = 1 - lengthFactor * 4
            // The first byte is seed + 117, and each later byte subtracts the next table byte from
            // the running value.
            var value = seed + 117
            val result = ByteArray(length)
            if (bytes == null) {
                // Without a table, the starting value becomes offset minus value and offset moves
                // on by one.
                value = -value + offset
                offset++
            }
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // java.lang.String(byte[], int) uses the int as the high byte of each char, so
                    // 0 maps every byte to one char in the 0 to 255 range.
                    return java.lang.String(result, 0).toString()
                }
                val b = bytes!![offset]
                offset++
                value = -b + value
                position = next
            }
        }
    }
}
