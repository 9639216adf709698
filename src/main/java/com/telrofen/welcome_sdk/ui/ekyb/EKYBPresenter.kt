/*
 * Collects a business's name, address and tax ID from the view, sends them to the repository's
 * EKYB check, and reports the outcome both to the view and as an EKYBResult on the SDK-wide EKYB
 * bus. The request runs on the RxJava io scheduler and its callbacks run on the Android main
 * thread; its subscription is held until onDestroy clears it. Two private helpers turn character
 * and byte inputs into strings, using methods looked up by reflection and cached in
 * ReflectionCache, and supply the error log text.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import java.lang.reflect.Method

import kotlin.math.sign

import timber.log.Timber

/**
 * Read by decryptBytes as a sequence of signed deltas, starting at index key * 2 + 4.
 */
private val cipherBytes: ByteArray = byteArrayOf()
private const val keySeed = 0x000000d7
/**
 * keyLong, keyInt and keyChar are each xored with keyMask inside decryptChars before they affect
 * an output character.
 */
private const val keyLong = -1005250340936430457L
private const val keyInt = 1617875562
private const val keyChar = '\ud26a'
private const val keyMask = 0x40e4b3fc606ed26aL

class EKYBPresenter(private val view: EKYBContract.View, private val repository: IncodeWelcomeRepository) :
    BaseModulePresenter(view), EKYBContract.Presenter {

    /**
     * Holds every request subscription so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Arguments are passed positionally into EKYBForm, so the parameter order here must match that
     * constructor's order.
     */
    override fun processFormFields(businessName: String, houseNumber: String, street: String, addressLine2: String, country: String, city: String, state: String, zipCode: String, taxId: String) {
        view.hideForm()
        view.showProcessing()
        submitForm(
            EKYBForm(
                businessName,
                houseNumber,
                street,
                addressLine2,
                country,
                city,
                state,
                zipCode,
                taxId
            )
        )
    }

    private fun submitForm(form: EKYBForm) {
        val observable: Observable<ResponseEKYB> = repository.processEKYBChecks(form)
        // The repository call is subscribed on the io scheduler, and view updates run on the main
        // thread.
        val subscription = observable.io2main()
            .doOnNext { view.hideProcessing() }
            .map { it.checks }
            .subscribe(
                {
                    view.showResult(true)
                    publish(EKYBResult(ResultCode.SUCCESS, it))
                },
                {
                    // The log message is built at runtime by decryptChars from arguments computed
                    // through platform calls.
                    Timber.e(it, decryptChars("", "", (KeyEvent.keyCodeFromString("") + 54455).toChar(), "", Process.myPid() shr 22).intern())
                    // Only connectivity failures show the network message; every error still shows
                    // a failed result and publishes ERROR.
                    if (it is NoConnectivityException) {
                        view.showNoNetworkMessage()
                    }
                    view.hideProcessing()
                    view.showResult(false)
                    // The error result carries no checks.
                    publish(EKYBResult(ResultCode.ERROR))
                }
            )
        disposables.add(subscription)
    }

    private fun publish(result: EKYBResult) {
        // The bus comes from the IncodeWelcome singleton, so subscribers outside this presenter
        // receive the result through publishResult.
        val subject: Subject<EKYBResult> = IncodeWelcome.getInstance().getEKYBBus()
        publishResult(subject, result)
    }

    private fun <T> Observable<T>.io2main(): Observable<T> =
        this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun onDestroy() {
        // Disposing pending requests stops their callbacks from touching a destroyed view; clear
        // leaves the composite reusable.
        disposables.clear()
    }

    // Decodes a string with a key/table cipher whose steps are resolved reflectively and cached.
    private fun decryptChars(keyCharsString: String, longBytesString: String, charArg: Char, bytesString: String, intArg: Int): String {
        // key and table are changed during the loop, but data is only read; key needs at least
        // four characters (index % 4) and table at least three.
        val key = keyCharsString.toCharArray().copyOf()
        val table = bytesString.toCharArray().copyOf()
        val data = longBytesString.toCharArray()
        val state = DecoderState()
        // The first key character is xored with charArg and the third table character is shifted
        // by intArg before any output is produced.
        key[0] = (key[0].code xor charArg.code).toChar()
        table[2] = (table[2].code + intArg).toChar()
        val result = CharArray(data.size)
        state.index = 0
        // state.index drives the loop, and each data character yields exactly one result character
        // at the same position.
        while (state.index < data.size) {
            try {
                // Each reflected method is resolved only when its integer slot in ReflectionCache
                // is empty, then reused on later iterations and calls.
                var first = ReflectionCache.methods[-1061146696]
                if (first == null) {
                    val owner = ReflectionCache.loadClass(
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        46 - (ViewConfiguration.getTouchSlop() shr 8),
                        2072 - Color.green(0)
                    ) as Class<*>
                    // keySeed and 0xa is 2, so shift is 0 and decryptBytes returns a one-character
                    // name.
                    val seed = (keySeed and 0xa).toByte()
                    val shift = (seed - 2).toByte()
                    first = owner.getMethod(decryptBytes(seed, shift, shift.toShort()), Any::class.java)
                    ReflectionCache.methods.put(-1061146696, first)
                }
                // tableIndex and keyIndex come from the state and select which table and key slots
                // this step reads and overwrites.
                val tableIndex = (first as Method).invoke(null, state) as Int

                var second = ReflectionCache.methods[-245091717]
                if (second == null) {
                    val owner = ReflectionCache.loadClass(
                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                        39 - TextUtils.getOffsetAfter("", 0),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 2533
                    ) as Class<*>
                    val seed = (keySeed and 1).toByte()
                    val shift = (seed - 1).toByte()
                    second = owner.getMethod(decryptBytes(seed, shift, shift.toShort()), Any::class.java)
                    ReflectionCache.methods.put(-245091717, second)
                }
                val keyIndex = (second as Method).invoke(null, state) as Int

                val mixed = key[state.index % 4].code * 32718
                val tableChar = table[tableIndex]
                var third = ReflectionCache.methods[-1807552047]
                if (third == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    third = (ReflectionCache.loadClass(
                        (20212 - MotionEvent.axisFromString("")).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 75,
                        elapsedCpuTime.sign + 192
                    ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1807552047, third)
                }
                (third as Method).invoke(null, state, mixed, tableChar.code)

                val keyMixed = key[keyIndex].code * 32718
                val nextTableChar = table[tableIndex]
                var fourth = ReflectionCache.methods[1613469844]
                if (fourth == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 42106).toChar(),
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 52,
                        2845 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    val seed: Byte = 0
                    fourth = owner.getMethod(decryptBytes(seed, seed, seed.toShort()), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1613469844, fourth)
                }
                val nextChar = (fourth as Method).invoke(null, keyMixed, nextTableChar.code) as Char

                // Overwriting table and key at keyIndex makes each later character depend on all
                // earlier ones, so the steps must run in this order.
                table[keyIndex] = nextChar
                key[keyIndex] = state.current
                val position = state.index
                val dataChar = data[state.index]
                // The output character is the updated key character xored with the data character
                // and the masked constants, truncated to 16 bits by toChar.
                val mixedLong = key[keyIndex].code.toLong() xor dataChar.code.toLong() xor (keyLong xor keyMask)
                result[position] = ((keyInt.toLong() xor keyMask).toInt().toLong() xor mixedLong xor
                        (keyChar.code.toLong() xor keyMask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            } catch (e: Throwable) {
                // An exception thrown inside a reflected method arrives wrapped, so its cause is
                // rethrown when present.
                throw e.cause ?: e
            }
        }
        return String(result)
    }

    // Builds a method name from the cipher byte table as a running sum of deltas.
    private fun decryptBytes(length: Byte, shift: Byte, key: Short): String {
        // The result has 1 - shift * 3 bytes: the first is 104 - length, and each later one adds
        // the next delta. For example, shift 0 gives one byte and reads no deltas, while shift -1
        // gives four bytes and reads three.
        var index = key * 2 + 4
        var value = 104 - length
        val size = shift * 3
        val bytes = ByteArray(1 - size)
        val last = 0 - size
        var position = -1
        while (true) {
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                // Each byte is masked to 0..255 before it becomes a char, so negative bytes map to
                // high Latin-1 values rather than negative codes.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            val delta = cipherBytes[index]
            index++
            value += delta
        }
    }
}
