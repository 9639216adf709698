/*
 * Stores an onboarding secret and an onboarding id in a SharedPreferences instance that initialize
 * supplies, so initialize must run before any getter or saver. The secret is encrypted through
 * SecurityUtils and stored as the text that contentToString gives for the encrypted bytes;
 * getToken parses that text back into bytes before decrypting. No preference key is written as a
 * literal: each is built at call time by decryptString, which runs a 16-round cipher over pairs of
 * characters. The cipher's round function and cursor step are found by reflection and cached in
 * ClassLoaderCache.methodCache, with their names built by decodeBytes from keyBytes. The init
 * block sets keyBytes and the four key characters that the rounds mix in.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.SharedPreferences
import androidx.core.content.edit

import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.ClassLoaderCache
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Provides access to secure storage for sensitive onboarding data.
 *
 * This data source is responsible for persisting and retrieving data that should be stored
 * securely via [SecurityUtils].
 */
object OnboardingLocalDataSource {

    /**
     * Set only by initialize. getToken and saveToken catch the error thrown by an early access,
     * but the onboarding-id methods let it propagate.
     */
    private lateinit var preferences: SharedPreferences

    //region Public methods
    /**
     * Reads a securely stored secret value from SharedPreferences.
     *
     * @return The decrypted secret as [String], or null if not found or an error occurs.
     */
    fun getToken(): String? {
        return try {
            // The key is derived exactly as in saveToken, so both methods address the same entry.
            val cryptoKey = SecurityUtils.encodeKey(decryptString("", 10))
            preferences.getString(cryptoKey, null)?.let {
                // Dropping the first and last characters removes the brackets that contentToString
                // adds. Splitting on a decoded separator then yields one string per byte, and each
                // is parsed with String.toByte.
                val secretBytes = it
                    .substring(1, it.length - 1)
                    .split(decryptString("", 2))
                    .map(String::toByte)
                SecurityUtils.decrypt(secretBytes.toByteArray(), SecurityUtils.getSecretKey())
            }
        } catch (e: Exception) {
            // Any failure is logged and returned as null, so callers cannot tell an error from a
            // missing entry. This covers parsing, decryption and an uninitialized preferences
            // field.
            Timber.e(e)
            null
        }
    }

    /**
     * Encrypts and stores a secret value in SharedPreferences. An empty value is stored as is.
     *
     * @param value The plain-text secret to encrypt and store.
     */
    fun saveToken(value: String) {
        try {
            // Only a non-empty value is encrypted. An empty value is stored unencrypted under the
            // same key.
            if (value.isNotEmpty()) {
                // contentToString renders the encrypted bytes as bracketed text, which is the form
                // getToken parses back.
                val data = SecurityUtils.encrypt(value, SecurityUtils.getSecretKey()).contentToString()
                preferences.edit {
                    val cryptoKey = SecurityUtils.encodeKey(decryptString("", 10))
                    putString(cryptoKey, data)
                }
            } else {
                preferences.edit {
                    val cryptoKey = SecurityUtils.encodeKey(decryptString("", 10))
                    putString(cryptoKey, value)
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, so the caller gets no sign that nothing was stored.
            Timber.e(e)
        }
    }

    /**
     * Unlike the token, the id is stored as plain text under a decoded key that does not pass
     * through encodeKey, and no exception is caught.
     */
    fun getOnboardingId(): String? {
        val key = decryptString("", 16)
        return preferences.getString(key, null)
    }

    fun saveOnboardingId(value: String) {
        // The androidx edit extension applies the change asynchronously by default.
        preferences.edit {
            val key = decryptString("", 16)
            putString(key, value)
        }
    }

    @JvmStatic
    fun initialize(preferences: SharedPreferences) {
        // Replaces any earlier instance, and every caller of this singleton shares it.
        this.preferences = preferences
    }
    //endregion

    private var keyBytes: ByteArray? = null
    private var cipherKeyA: Char = ' '
    private var cipherKeyB: Char = ' '
    private var cipherKeyC: Char = ' '
    private var cipherKeyD: Char = ' '
    /**
     * Runs once, on first access to the object, so the key fields are set before any decryptString
     * call.
     */
    init {
        initKeyBytes()
        initCipherKeys()
    }

    private fun initCipherKeys() {
        cipherKeyA = '\u7c37'
        cipherKeyB = '\u5a1c'
        cipherKeyC = '\uccf3'
        cipherKeyD = '\u4bc7'
    }

    private fun initKeyBytes() {
        this.keyBytes = ByteArray(0)
    }

    /**
     * Writes the decoded text into output[0], because the caller needs a holder array for the
     * result. With offset 0, requiredLength is 1, so only the starting value of cipherIndex is
     * stored and keyBytes is never indexed.
     */
    private fun decodeBytes(offset: Byte, len: Byte, limit: Byte, output: Array<Any?>) {
        val bytes = keyBytes
        val requiredLength: Int = 1 - offset * 2
        val result = ByteArray(requiredLength)
        var cipherIndex: Int = 66 + (limit * 4)
        var inputIndex: Int = len + 4
        var i = 0
        if (bytes == null) {
            cipherIndex += inputIndex
        }
        // Every byte after the first adds the next keyBytes entry to a running sum. The first
        // entry read is at index len + 5, because inputIndex starts at len + 4 and is incremented
        // before each read.
        while (true) {
            result[i++] = cipherIndex.toByte()
            if (i == requiredLength) {
                break
            }
            inputIndex++
            cipherIndex += bytes!![inputIndex]
        }
        // Each byte becomes the character with the same low eight bits
        output[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
    }

    // Decodes an obfuscated string with a 16-round block cipher whose round function is resolved by reflection
    private fun decryptString(encoded: String, len: Int): String {
        try {
            val input =
                encoded.toCharArray()
            val cursor =
                CipherCursor()
            // Both input[index] and input[index + 1] are read as one block, so the encoded text
            // must have an even length.
            val decrypted = CharArray(input.size)
            cursor.index = 0
            val temp = CharArray(2)
            while (cursor.index < input.size) {
                temp[0] = input[cursor.index]
                temp[1] = input[cursor.index + 1]
                // j counts the 16 rounds. k starts at 58224 and falls by 40503 per round, and it
                // is mixed into both halves.
                var j = 0; var k = 58224
                do {
                    // Each round first updates the right half from the left, then updates the left
                    // half from the new right. Before use, every key character is XORed with a
                    // fixed long and narrowed back to Char.
                    val right = temp[1].code
                    val left = temp[0].code
                    val firstMix = (left + k) xor
                            ((left shl 4) + (cipherKeyC.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val firstArgs = arrayOf<Any?>(right, firstMix, left ushr 5, cipherKeyD.code)
                    temp[1] = try {
                        // The round method is resolved once and kept in methodCache under a fixed
                        // integer key. Later rounds and later calls reuse it.
                        var roundMethod = ClassLoaderCache.methodCache[1571858007]
                        if (roundMethod == null) {
                            val holder = ClassLoaderCache.loadClass('\u0000', 37, 3422) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(0, -1, 0, nameHolder)
                            // The method takes four primitive ints and is invoked statically with
                            // a null receiver. Its result is cast to Char.
                            roundMethod = holder.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassLoaderCache.methodCache.put(1571858007, roundMethod)
                        }
                        (roundMethod as Method).invoke(null, *firstArgs) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the caller sees the round function's
                        // own exception.
                        throw e.cause ?: e
                    }
                    val updated = temp[1].code
                    val secondMix = (updated + k) xor
                            ((updated shl 4) + (cipherKeyA.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val secondArgs = arrayOf<Any?>(temp[0].code, secondMix, updated ushr 5, cipherKeyB.code)
                    temp[0] = try {
                        var roundMethod = ClassLoaderCache.methodCache[1571858007]
                        if (roundMethod == null) {
                            val holder = ClassLoaderCache.loadClass('\u0000', 37, 3422) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(0, -1, 0, nameHolder)
                            roundMethod = holder.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassLoaderCache.methodCache.put(1571858007, roundMethod)
                        }
                        (roundMethod as Method).invoke(null, *secondArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    k -= 40503
                    j++
                } while (j < 16)
                decrypted[cursor.index] = temp[0]
                decrypted[cursor.index + 1] = temp[1]
                // Moves the cursor to the next block
                try {
                    // The cursor step has a cache entry of its own and receives the cursor twice.
                    // The while loop ends only if this step advances cursor.index.
                    var advanceMethod = ClassLoaderCache.methodCache[-1973798904]
                    if (advanceMethod == null) {
                        val holder = ClassLoaderCache.loadClass('\u0000', 46, 2072) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(0, -1, 1, nameHolder)
                        advanceMethod = holder.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ClassLoaderCache.methodCache.put(-1973798904, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first len characters are returned, so len must not exceed the input length.
            return String(decrypted, 0, len)
        } catch (t: Throwable) {
            throw t
        }
    }
}
