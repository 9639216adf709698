/*
 * Turns a JSON array of form screens into Screen objects, each holding a title, a mandatory flag
 * and a list of Question entries. Every JSON key is produced at run time by decryptString instead
 * of being written as a literal. decryptString builds a character table through decodeChar, then
 * works through the encoded text two characters at a time. Some of that work goes to static
 * helpers found by reflection, which invokeCached resolves once and keeps in
 * ReflectionHelper.methodCache under an integer key.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.PairState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.modules.DynamicForms.InputType
import com.telrofen.welcome_sdk.modules.DynamicForms.Screen
import com.telrofen.welcome_sdk.modules.DynamicForms.Screen.Question
import java.lang.reflect.Method
import org.json.JSONArray

class DynamicFormsResponseParser {
    companion object {
        @JvmStatic
        fun parseDynamicFormsJsonArray(dynamicFormScreens: JSONArray): List<Screen> = parseScreens(dynamicFormScreens)

        @JvmStatic
        fun parseScreens(screensJsonArray: JSONArray): List<Screen> {
            val screens = mutableListOf<Screen>()
            // Screens keep the order of the array, and an empty array yields an empty list.
            // getJSONObject throws if an element is not a JSON object, so one bad element aborts
            // the whole parse.
            for (i in 0 until screensJsonArray.length()) {
                val screenJson = screensJsonArray.getJSONObject(i)
                screens.add(
                    Screen(
                        formTitle = screenJson.optString(
                            decryptString(
                                5,
                                (108).toByte(),
                                ""
                            )
                        ),
                        isMandatory = screenJson.optBoolean(
                            decryptString(
                                9,
                                (43).toByte(),
                                ""
                            )
                        ),
                        questions = mutableListOf<Question>().apply {
                            // optJSONArray returns null when the key is absent or not an array,
                            // and the let block then leaves the screen with an empty question
                            // list.
                            screenJson.optJSONArray(
                                decryptString(
                                    9,
                                    (112).toByte(),
                                    ""
                                )
                            )?.let { questionsArray ->
                                for (j in 0 until questionsArray.length()) {
                                    val questionJson = questionsArray.getJSONObject(j)
                                    val inputType = InputType.fromString(
                                        questionJson.optString(
                                            decryptString(
                                                9,
                                                (22).toByte(),
                                                ""
                                            )
                                        )
                                    )
                                    // Questions with an unknown input type are skipped
                                    inputType?.let {
                                        add(
                                            Question(
                                                questionJson.optString(
                                                    decryptString(
                                                        10,
                                                        (71).toByte(),
                                                        ""
                                                    )
                                                ),
                                                questionJson.optString(
                                                    decryptString(
                                                        8,
                                                        (27).toByte(),
                                                        ""
                                                    )
                                                ),
                                                it
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    )
                )
            }
            return screens
        }

        // Decodes an obfuscated string with a character grid cipher followed by an XOR pass
        private fun decryptString(length: Int, shift: Byte, encoded: String): String {
            val source = encoded.toCharArray()
            val state = PairState()
            val table = CharArray(dynamicFieldsAtoz.size) { i -> decodeChar(dynamicFieldsAtoz[i]) }
            val gridWidth = decodeChar(fallbackChar).code
            val decoded = CharArray(length)
            var pairLength = length
            // An odd length leaves one unpaired character at the end. It is decoded on its own by
            // subtracting shift, so the pair loop only covers the even prefix.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (source[pairLength].code - shift).toChar()
            }

            // A length of 0 or 1 skips the pair loop, and only the final XOR pass runs.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = source[state.index]
                    state.second = source[state.index + 1]
                    // Two identical characters have no distinct table positions, so each one is
                    // just moved back by shift.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The branches below read row1, row2, col1 and col2 from state, so they
                        // depend on the values state holds after this helper runs. Its Int result
                        // is compared with col2 to pick the case.
                        val column = invokeCached(
                            473933083,
                            42136.toChar(),
                            33,
                            1954,
                            3,
                            0,
                            arrayOf(
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            ),
                            arrayOf(
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state, state, gridWidth,
                                state
                            )
                        ) as Int
                        if (column == state.col2) {
                            // For the shared-column case, only the first table index comes from a
                            // helper. The second index is computed directly from row2 and col2.
                            val position1 = invokeCached(
                                1379583643,
                                0.toChar(),
                                37,
                                3422,
                                0,
                                0,
                                arrayOf(
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                ),
                                arrayOf(
                                    state, state, gridWidth,
                                    gridWidth, state, state,
                                    gridWidth, gridWidth, state,
                                    gridWidth, state
                                )
                            ) as Int
                            val position2 = state.row2 * gridWidth + state.col2
                            decoded[state.index] = table[position1]
                            decoded[state.index + 1] = table[position2]
                        } else if (state.row1 == state.row2) {
                            // For a shared row, each column moves one place left and wraps around.
                            // With gridWidth 5, column 0 becomes (0+5-1)%5 = 4 and column 3
                            // becomes 2.
                            state.col1 =
                                (state.col1 + gridWidth - 1) % gridWidth
                            state.col2 =
                                (state.col2 + gridWidth - 1) % gridWidth
                            val position1 = state.row1 * gridWidth + state.col1
                            val position2 = state.row2 * gridWidth + state.col2
                            decoded[state.index] = table[position1]
                            decoded[state.index + 1] = table[position2]
                        } else {
                            // For different rows and columns, the pair swaps columns. With
                            // gridWidth 5, positions (1,0) and (3,2) decode to table[1*5+2] =
                            // table[7] and table[3*5+0] = table[15].
                            val position1 = state.row1 * gridWidth + state.col2
                            val position2 = state.row2 * gridWidth + state.col1
                            decoded[state.index] = table[position1]
                            decoded[state.index + 1] = table[position2]
                        }
                    }
                    // Each step consumes one pair. pairLength is even, so index never reads past
                    // the end of the pair region.
                    state.index += 2
                }
            }

            // The XOR runs over every slot, including the unpaired tail and equal pairs. For
            // example, a char with code 0x359B becomes 0x0001.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        private fun decodeChar(value: Char): Char {
            // Both helper arguments come from the size of methodNameBytes, cut to a byte. A size
            // of 10 gives seed 10 and offset 6.
            val seed = methodNameBytes.size.toByte().toInt()
            val offset = (seed - 4).toByte().toInt()
            // Each call goes through the reflective helper, and decryptString calls this once per
            // table entry. Every decryption therefore makes one call per element of
            // dynamicFieldsAtoz, plus one more for the grid width.
            return invokeCached(
                1371610146,
                31181.toChar(),
                44,
                2118,
                seed,
                offset,
                arrayOf(Int::class.java),
                arrayOf(value.code)
            ) as Char
        }

        // Resolves a static helper method once, caches it and invokes it, rethrowing the underlying cause
        private fun invokeCached(
            cacheKey: Int,
            classKey: Char,
            classOffset: Int,
            classLength: Int,
            nameSeed: Int,
            nameOffset: Int,
            parameterTypes: Array<Class<*>>,
            args: Array<Any?>
        ): Any? {
            try {
                // The cache key is the only thing checked. Two call sites that share a key but
                // pass different class or name data would receive whichever method was stored
                // first.
                var method: Any? = ReflectionHelper.methodCache.get(cacheKey)
                if (method == null) {
                    val owner = ReflectionHelper.loadClass(classKey, classOffset, classLength) as Class<*>
                    // decodeMethodName returns its string through this one-slot array, not as a
                    // return value.
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed, nameOffset.toShort(), nameOffset, name)
                    // getMethod finds only public methods whose parameter types match exactly. The
                    // type arrays at the call sites must line up with the helper's signature.
                    method = owner.getMethod(name[0] as String, *parameterTypes)
                    ReflectionHelper.methodCache.put(cacheKey, method)
                }
                // The null receiver means the resolved helper has to be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the helper in InvocationTargetException, so
                // rethrowing its cause surfaces the helper's own exception. Failures that have no
                // cause, such as lookup errors without one, are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Source characters for the lookup table. Each one passes through decodeChar before
         * decryptString indexes it as row * gridWidth + column.
         */
        private val dynamicFieldsAtoz: CharArray = charArrayOf()
        /**
         * Decoded by decodeChar, its char code becomes gridWidth, the number of columns in the
         * table.
         */
        private val fallbackChar: Char = '\uec63'
        /**
         * Serves two uses: its size seeds decodeChar, and its bytes supply the deltas for decoding
         * method names.
         */
        private val methodNameBytes: ByteArray = byteArrayOf()

        private fun decodeMethodName(
            seed: Int,
            offset: Short,
            count: Int,
            helperResult: Array<Any?>
        ) {
            // The output holds 1 - 2*count bytes, and the loop ends exactly when index reaches
            // last. The final write therefore fills the last slot.
            val doubledCount = count * 2
            var position = 4 - offset * 2
            // The first output byte is seed + 117. For seed 3, it is 120.
            var value = seed + 117
            val source = methodNameBytes
            val decoded = ByteArray(1 - doubledCount)
            val last = 0 - doubledCount
            var index = 0
            while (true) {
                // Only the low eight bits of the running value are stored.
                decoded[index] = value.toByte()
                if (index == last) {
                    // Each byte is mapped to a char in the range 0 to 255, so negative bytes
                    // become high Latin-1 characters rather than negative codes.
                    helperResult[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
                    return
                }
                val b = source[position]
                index++
                value += -b
                position++
            }
        }
    }
}
