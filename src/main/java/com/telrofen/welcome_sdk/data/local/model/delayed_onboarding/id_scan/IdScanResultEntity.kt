/*
 * Holds one identity-document scan result as a record and gives it equality, hashing and two text
 * forms. equals, toString and describe all call the static dispatch, which picks a branch from its
 * int arguments: a labelled listing of every field, the private address, or a field-by-field
 * comparison of two entities. The labels in the listing come from two decoders, buildKeyedString
 * and buildCharString, which pass key and table data through methods resolved by reflection and
 * cached in MethodCache. The companion holds shared mutable counters (cursorA, cursorB, slot,
 * phase) that these methods step on most calls, so every instance and thread affects the same
 * values.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.Counter
import com.telrofen.welcome_sdk.KeySchedule
import com.telrofen.welcome_sdk.MethodCache
import java.lang.reflect.Method

/**
 * Fields are set once from the constructor. documentType and postalCode are the only nullable
 * ones, and the comparison, hashing and listing each handle null for them. address is private, yet
 * describe returns it and toString prints it.
 */
class IdScanResultEntity(
    val remoteId: Long,
    val documentType: String?,
    val isExpired: Boolean,
    val isValid: Boolean,
    val fullName: String,
    val nationality: String,
    val birthYear: Int,
    private val address: String,
    val city: String,
    val postalCode: String?,
    val country: String,
) {
    /**
     * Not a constructor parameter and fixed at 0 here, so every instance holds the same value. It
     * still takes part in equals, hashCode and the listing, so any new field must be added to all
     * three in the same way.
     */
    val localId: Long = 0

    companion object {
        /**
         * Read only by buildTextBytes. initKeys assigns it from the companion init block, before
         * dispatch can reach any decoder.
         */
        private var keyBytes: ByteArray? = null

        /**
         * Set by initKeys. buildTextBytes takes a parameter of the same name, which shadows this
         * field inside that method.
         */
        private var keyOffset = 0

        /**
         * Runs once, when the companion is first used, so keyBytes and keyOffset are assigned
         * before any static method runs.
         */
        init {
            initKeys()
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()

            keyOffset = 111
        }

        /**
         * cursorA, cursorB, slot and phase are stepped as (value + constant) % 128, which keeps
         * them in 0..127. In several places the parity of the sum, before the modulo, picks a
         * branch, so results can depend on the call history of all instances.
         */
        private var cursorA = 0
        private var cursorB = 1
        private var slot = 0
        private var phase = 1
        /**
         * Key table read by buildKeyedString. It is not the exitCodes parameter of
         * buildCharString, which shadows this field there.
         */
        private var exitCodes: IntArray? = intArrayOf()
        /**
         * Source characters that buildCharString maps, then slices by offset and length.
         */
        private var charTable: CharArray? = charArrayOf()

        // Builds a reflective method name from the key bytes.
        private fun buildTextBytes(
            length: Short,
            keyStart: Byte,
            keyOffset: Short,
            output: Array<Any?>,
        ) {
            // Every caller passes length 0, which gives a one-byte buffer. The loop stores the
            // start value and breaks before it reads the key, so the result is a one-character
            // string whose code is (keyOffset + 67) cut to a byte.
            val key = keyBytes

            // Four bytes per unit of length plus one. For example, length 2 gives 9 bytes, and the
            // key is read 8 times.
            val buffLen = length * 4 + 1
            var keyId = keyStart + 4
            var buffIdx = 0
            var startCh = (keyOffset + 67)

            val buff = ByteArray(buffLen)

            // buff is filled with zeroes since JVM initializes the values with 0's by default.
            if (key == null) {
                // Taken only when keyBytes is null. The start value becomes keyId minus startCh
                // instead of keyOffset + 67.
                startCh = keyId + -startCh
            }
            // The loop stores the running value and then checks for the end, so it writes exactly
            // buffLen bytes. keyId is raised before the store, so the first key read is at
            // keyStart + 5, and each later byte is the previous one minus the next key byte.
            while (true) {
                keyId++
                buff[buffIdx] = startCh.toByte()
                if (buffIdx == buffLen - 1) {
                    break
                }
                buffIdx++
                startCh += -key!![keyId]
            }
            // Each byte becomes one char with a zero high byte.
            output[0] = String(CharArray(buff.size) { (buff[it].toInt() and 0xff).toChar() })
        }

        /**
         * The selector num7 simplifies to num + num2. The bitwise terms with num3 cancel, so the
         * identity hash passed in never changes the branch. equals passes -590842555 and
         * 590842555, giving 0 and the else branch to compareEntities. toString gives -1149906155 +
         * 1149906156 = 1, and describe gives -582545086 + 582545088 = 2. Any other sum also falls
         * to compareEntities, which expects two array slots.
         */
        @JvmStatic
        fun dispatch(os: Array<Any?>, num: Int, num2: Int, num3: Int): Any? {
            val num4 = num.inv();
            val num5 = num2.inv();
            val num7 =
                (num * 284 + (num2 * -282) + (((num4 or num2).inv() or (num4 or num3).inv()) * -283) + ((num or num5).inv() * 283) + ((num4 or num5 or num3).inv() * 283))
            return when (num7) {
                1 -> {
                    // Branch 1 expects os[0] to be an entity and returns one string: a decoded
                    // label before each field value, then a trailing label.
                    val entity = os[0] as IdScanResultEntity
                    val localId = entity.localId;
                    val remoteId = entity.remoteId;
                    val documentType = entity.documentType;
                    val isExpired = entity.isExpired;
                    val isValid = entity.isValid;
                    val fullName = entity.fullName;
                    val nationality = entity.nationality;
                    val birthYear = entity.birthYear;
                    val address = entity.address;
                    val city = entity.city;
                    val postalCode = entity.postalCode;
                    val country = entity.country;
                    // 331 is only the starting capacity. StringBuilder grows past it if the values
                    // are longer.
                    val sb = StringBuilder(331)
                    val ints = intArrayOf()
                    val i6 =
                        (23 - Drawable.resolveOpacity(0, 0));
                    val os3 = arrayOfNulls<Any>(1)
                    // Each label is written into a one-slot array, interned and followed by its
                    // field. The order of the appends fixes the field order in the text: localId
                    // first and country last.
                    buildKeyedString(ints, i6, os3);
                    sb.append((os3[0] as String).intern()).append(localId)
                    val ints2 = intArrayOf()
                    val os5 = arrayOfNulls<Any>(1)
                    buildCharString(false, ints2, "", os5)
                    sb.append((os5[0] as String).intern()).append(remoteId)
                    val ints3 = intArrayOf()
                    val os7 = arrayOfNulls<Any>(1)
                    buildCharString(false, ints3, "", os7)
                    // A null documentType is appended as the four letters null, the same as a null
                    // postalCode further down.
                    sb.append((os7[0] as String).intern()).append(documentType)
                    val ints4 = intArrayOf()
                    val os9 = arrayOfNulls<Any>(1)
                    buildCharString(false, ints4, "", os9)
                    sb.append((os9[0] as String).intern()).append(isExpired)
                    val ints5 = intArrayOf()
                    val i12 =
                        (15 - AudioTrack.getMaxVolume().compareTo(0.0f));
                    val os11 = arrayOfNulls<Any>(1)
                    buildKeyedString(ints5, i12, os11);
                    sb.append((os11[0] as String).intern()).append(isValid)
                    val ints6 = intArrayOf()
                    val os13 = arrayOfNulls<Any>(1)
                    buildCharString(true, ints6, "", os13)
                    sb.append((os13[0] as String).intern()).append(fullName)
                    val ints7 = intArrayOf()
                    val i16 =
                        (12 - AudioTrack.getMinVolume().compareTo(0.0f));
                    val os15 = arrayOfNulls<Any>(1)
                    buildKeyedString(ints7, i16, os15);
                    sb.append((os15[0] as String).intern()).append(nationality)
                    val ints8 = intArrayOf()
                    val i18 =
                        (KeyEvent.normalizeMetaState(0) + 12);
                    val os17 = arrayOfNulls<Any>(1)
                    buildKeyedString(ints8, i18, os17);
                    sb.append((os17[0] as String).intern()).append(birthYear)
                    val ints9 = intArrayOf()
                    val i20 =
                        (14 - ExpandableListView.getPackedPositionForGroup(0)
                            .compareTo(0L));
                    val os19 = arrayOfNulls<Any>(1)
                    buildKeyedString(ints9, i20, os19);
                    sb.append((os19[0] as String).intern()).append(address)
                    val ints10 = intArrayOf()
                    val i22 =
                        (TextUtils.lastIndexOf("", '0', 0) + 14);
                    val os21 = arrayOfNulls<Any>(1)
                    buildKeyedString(ints10, i22, os21);
                    sb.append((os21[0] as String).intern()).append(city)
                    val ints11 = intArrayOf()
                    val os23 = arrayOfNulls<Any>(1)
                    buildCharString(true, ints11, "", os23)
                    sb.append((os23[0] as String).intern()).append(postalCode)
                    val ints12 = intArrayOf()
                    val i26 =
                        (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 13);
                    val os25 = arrayOfNulls<Any>(1)
                    buildKeyedString(ints12, i26, os25);
                    sb.append((os25[0] as String).intern()).append(country)
                    // The trailing label is the only one here decoded from a non-empty packed
                    // array, one pair of ints.
                    val ints13 =
                        intArrayOf(-2137299160, -533499735)
                    val i28 = AndroidCharacter.getMirror('0').code - 47;
                    val os27 = arrayOfNulls<Any>(1)
                    buildKeyedString(ints13, i28, os27);
                    val result = sb.append((os27[0] as String).intern()).toString()
                    // Steps slot after the text is built. The returned string does not depend on
                    // it.
                    slot = (phase + 103) % 128
                    result
                }

                2 -> {
                    // Branch 2 returns the private address as it is. describe uses this to expose
                    // that field.
                    phase = (slot + 109) % 128
                    val address = (os[0] as IdScanResultEntity).address
                    slot = (phase + 61) % 128
                    address
                }

                else -> compareEntities(os)
            }
        }

        // Decodes text from packed int pairs with the key schedule.
        private fun buildKeyedString(
            exitcodes: IntArray,
            len: Int,
            output: Array<Any?>,
        ) {
            // Treats the parameter as packed text: each int holds two 16-bit chars, and each pair
            // of ints is one block. A key table derived from the companion exitCodes is applied in
            // 16 rounds per block, and the output chars are collected into b. Only the first len
            // chars are returned.
            val ks = KeySchedule()
            val chars = CharArray(4)
            val b = CharArray(exitcodes.size * 2)
            // Reads the companion field exitCodes, not the exitcodes parameter. The field supplies
            // the key, and the parameter supplies the text.
            var keyTable = exitCodes
            if (keyTable != null) {
                val length = keyTable.size
                val iArr = IntArray(length)
                var i = 0
                while (i < length) {
                    cursorB = (cursorA + 27) % 128
                    try {
                        // The method is resolved once, built from a class and a name from
                        // buildTextBytes, and then stored in MethodCache.cache under this fixed
                        // key. Later calls skip the class loading and name building.
                        var method = MethodCache.cache.get(-2048914987)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = MethodCache.loadClass(
                                (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                                46 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                2072 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            val b0: Byte = 0
                            val b1 = (b0 - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildTextBytes(b0.toShort(), b1, (b1.toInt() and 0x2b).toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.java)
                            MethodCache.cache.put(-2048914987, method)
                        }
                        // Each key entry passes through the cached single-int method, and the
                        // result forms the new table in iArr.
                        iArr[i] = (method as Method).invoke(null, keyTable[i]) as Int
                    } catch (th: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                        // invoked method's own exception.
                        throw th.cause ?: th
                    }
                    i++
                }
                keyTable = iArr
            }
            // iArr2 takes its length from the first pass. The second pass over exitCodes, below,
            // fills it.
            val length2 = keyTable!!.size
            val iArr2 = IntArray(length2)
            var keyTable2 = exitCodes
            if (keyTable2 != null) {
                val length3 = keyTable2.size
                val iArr3 = IntArray(length3)
                var i2 = 0
                while (i2 < length3) {
                    cursorB = (cursorA + 111) % 128
                    try {
                        var method = MethodCache.cache.get(-2048914987)
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                (android.os.Process.myPid() shr 22).toChar(),
                                46 - TextUtils.getTrimmedLength(""),
                                2072 - (android.os.Process.myPid() shr 22)
                            ) as Class<*>
                            val b0: Byte = 0
                            val b1 = (b0 - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildTextBytes(b0.toShort(), b1, (b1.toInt() and 0x2b).toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.java)
                            MethodCache.cache.put(-2048914987, method)
                        }
                        iArr3[i2] = (method as Method).invoke(null, keyTable2[i2]) as Int
                    } catch (th2: Throwable) {
                        throw th2.cause ?: th2
                    }
                    i2++
                }
                keyTable2 = iArr3
            }
            // Copies length2 entries of the second pass into the working key iArr2, which the
            // rounds below index up to 17.
            System.arraycopy(keyTable2!!, 0, iArr2, 0, length2)
            ks.round = 0
            while (ks.round < exitcodes.size) {
                // Splits the two ints of a block into four chars. For example, 0x00010002 gives
                // high char 0x0001 and low char 0x0002. The halves are then rejoined into ks.left
                // and ks.right.
                chars[0] = (exitcodes[ks.round] shr 16).toChar()
                chars[1] = exitcodes[ks.round].toChar()
                chars[2] = (exitcodes[ks.round + 1] shr 16).toChar()
                chars[3] = exitcodes[ks.round + 1].toChar()
                ks.left = (chars[0].code shl 16) + chars[1].code
                ks.right = (chars[2].code shl 16) + chars[3].code
                // Called on the working key before and after each block, so every block sees the
                // key after the previous block's call.
                KeySchedule.expandKey(iArr2);
                var i3 = 0
                // Each round XORs the left half with a subkey, substitutes it, combines it through
                // the cached four-argument method and swaps the halves. The subkeys come from
                // iArr2[0..15].
                while (i3 < 16) {
                    val step = cursorB + 121
                    cursorA = step % 128
                    ks.left = ks.left xor iArr2[i3]
                    val substituted = KeySchedule.substitute(ks.left)
                    val roundResult: Int
                    try {
                        var method = MethodCache.cache.get(-488173847)
                        if (method == null) {
                            // The parity of step picks the class only the first time. After that
                            // the cached method is used whatever the parity.
                            val cls = if (step % 2 != 0) {
                                MethodCache.loadClass(
                                    (60168 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 51,
                                    801 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                ) as Class<*>
                            } else {
                                MethodCache.loadClass(
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60168).toChar(),
                                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 52,
                                    802 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                                ) as Class<*>
                            }
                            val b0: Byte = 0
                            val b1 = (b0 - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildTextBytes(b0.toShort(), b1, (b1.toInt() and 0x2c).toShort(), name)
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            MethodCache.cache.put(-488173847, method)
                        }
                        roundResult = (method as Method).invoke(null, ks, substituted, ks, ks) as Int
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                    ks.left = ks.right
                    ks.right = roundResult
                    // An odd step adds 21 and ends the round loop at once, while an even step
                    // moves to the next round.
                    i3 += if (step % 2 != 0) 21 else 1
                    cursorB = (cursorA + 51) % 128
                }
                // Undoes the last swap and XORs in iArr2[16] and iArr2[17], so the key table needs
                // at least 18 entries.
                val i5 = ks.left
                ks.left = ks.right
                ks.right = i5
                ks.right = ks.right xor iArr2[16]
                ks.left = ks.left xor iArr2[17]
                // Splits the halves back into four 16-bit chars, high half first. ushr makes the
                // shift unsigned.
                chars[0] = (ks.left ushr 16).toChar()
                chars[1] = ks.left.toChar()
                chars[2] = (ks.right ushr 16).toChar()
                chars[3] = ks.right.toChar()
                KeySchedule.expandKey(iArr2);
                // b holds two chars per packed int, so block output is written from index round *
                // 2.
                b[ks.round * 2] = chars[0]
                b[ks.round * 2 + 1] = chars[1]
                b[ks.round * 2 + 2] = chars[2]
                b[ks.round * 2 + 3] = chars[3]
                try {
                    // This call with ks in both argument slots runs after each block. Nothing else
                    // in this method changes ks.round, so the block loop's progress and exit rely
                    // on it.
                    var method = MethodCache.cache.get(819596022)
                    if (method == null) {
                        val cls = MethodCache.loadClass(
                            (31181 - View.resolveSize(0, 0)).toChar(),
                            44 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            KeyEvent.normalizeMetaState(0) + 2118
                        ) as Class<*>
                        val b0: Byte = 0
                        val b1 = (b0 - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildTextBytes(b0.toShort(), b1, (b1.toInt() and 0x29).toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(819596022, method)
                    }
                    (method as Method).invoke(null, ks, ks)
                } catch (th4: Throwable) {
                    throw th4.cause ?: th4
                }
            }

            // Keeps the first len chars. len must not exceed b.size, or the String constructor
            // throws.
            output[0] = String(b, 0, len)
        }

        // Decodes text from the char table using the offsets in exitCodes.
        private fun buildCharString(
            flag: Boolean,
            exitCodes: IntArray,
            str: String,
            output: Array<Any?>
        ) {
            // The step parity is checked before any work, and an even sum exits through the throw.
            val step = cursorA + 39
            cursorB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // Each byte of str picks which of the two combining methods below handles the char at
            // the same index.
            val bArr = str?.toByteArray(charset(""))
            val counter = Counter()
            // Layout of the parameter array: table start, slice length, a value subtracted from
            // every char, and a left-rotation amount. The parameter shadows the companion
            // exitCodes.
            val keyOffsets = exitCodes[0];
            val arrayLength = exitCodes[1];
            val charOffset = exitCodes[2];
            val left = exitCodes[3];
            // Each char of charTable passes through a cached reflected method, one char at a time,
            // before slicing.
            var table = charTable
            if (table != null) {
                val length = table.size
                val cArr2 = CharArray(length)
                var i = 0
                while (i < length) {
                    try {
                        var method = MethodCache.cache.get(551259601)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = (MethodCache.loadClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                elapsedCpuTime.compareTo(0L) + 71,
                                KeyEvent.getDeadChar(0, 0) + 121
                            ) as Class<*>).getMethod("", Int::class.java)
                            MethodCache.cache.put(551259601, method)
                        }
                        cArr2[i] = (method as Method).invoke(null, table[i].code) as Char
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    i++
                }
                table = cArr2
            }
            // Takes arrayLength chars starting at keyOffsets. Both must lie inside the mapped
            // table.
            var carr = table!!.copyOfRange(keyOffsets, keyOffsets + arrayLength);
            // Chaining: each output char is made from the sliced char and the previous output char
            // c. c starts at zero, so the first char is combined with code 0.
            if (bArr != null) {
                val cArr4 = CharArray(arrayLength)
                counter.index = 0
                var c = '\u0000'
                while (true) {
                    if (counter.index >= arrayLength) {
                        break
                    }
                    val step2 = cursorA + 125
                    cursorB = step2 % 128
                    // Depending on the step parity, a byte of 0 or a byte of 1 selects the first
                    // method. Any other byte uses the second.
                    if (if (step2 % 2 == 0) bArr[counter.index].toInt() == 0 else bArr[counter.index].toInt() == 1) {
                        val index = counter.index
                        try {
                            var method = MethodCache.cache.get(-630908367)
                            if (method == null) {
                                method = (MethodCache.loadClass(
                                    TextUtils.indexOf("", "", 0).toChar(),
                                    75 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    267 - AudioTrack.getMinVolume().compareTo(0.0f)
                                ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                                MethodCache.cache.put(-630908367, method)
                            }
                            cArr4[index] =
                                (method as Method).invoke(null, carr[index].code, c.code) as Char
                        } catch (th3: Throwable) {
                            throw th3.cause ?: th3
                        }
                    } else {
                        val index = counter.index
                        try {
                            var method = MethodCache.cache.get(-1193249630)
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    (ViewConfiguration.getGlobalActionKeyTimeout()
                                        .compareTo(0L) - 1).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 91,
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1608
                                ) as Class<*>
                                val b0: Byte = 0
                                val b1 = (b0 - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildTextBytes(b0.toShort(), b1, (b1 + 1).toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                MethodCache.cache.put(-1193249630, method)
                            }
                            cArr4[index] =
                                (method as Method).invoke(null, carr[index].code, c.code) as Char
                        } catch (th5: Throwable) {
                            throw th5.cause ?: th5
                        }
                    }
                    // The result becomes the chain value for the next index. The reflected call
                    // that follows is the only thing in this loop that advances counter.index.
                    c = cArr4[counter.index]
                    try {
                        var method = MethodCache.cache.get(61910177)
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 7808).toChar(),
                                84 - (android.os.Process.myTid() shr 22),
                                1085 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            val b0: Byte = 0
                            val b1 = (b0 - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildTextBytes(b0.toShort(), b1, (-b1).toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodCache.cache.put(61910177, method)
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (th6: Throwable) {
                        throw th6.cause ?: th6
                    }
                }
                carr = cArr4
            }
            // Rotates left by left places. For example, ABCDE with left 2 becomes CDEAB: the first
            // two chars move to the end.
            if (left > 0) {
                cursorB = (cursorA + 43) % 128
                val cArr6 = CharArray(arrayLength)
                System.arraycopy(carr, 0, cArr6, 0, arrayLength)
                System.arraycopy(cArr6, 0, carr, arrayLength - left, left)
                System.arraycopy(cArr6, left, carr, 0, arrayLength - left)
            }
            // When flag is true, the chars are reversed after rotation. For example, CDEAB becomes
            // BAEDC.
            if (flag) {
                val cArr7 = CharArray(arrayLength)
                counter.index = 0
                while (counter.index < arrayLength) {
                    cArr7[counter.index] = carr[arrayLength - counter.index - 1]
                    counter.index = counter.index + 1
                }
                carr = cArr7
            }
            // Subtracts exitCodes[2] from every char code. With 3, D becomes A. The check runs
            // after rotation and reversal, so the order of steps matters.
            if (charOffset > 0) {
                cursorB = (cursorA + 17) % 128
                counter.index = 0
                while (counter.index < arrayLength) {
                    carr[counter.index] =
                        (carr[counter.index].code - exitCodes[2]).toChar()
                    counter.index = counter.index + 1
                }
            }
            output[0] = String(carr)
        }

        /**
         * Branch 0 of dispatch. An identical reference returns true. A second slot that is null or
         * not an entity returns false. Otherwise the fields are compared in declaration order,
         * starting with localId, and the first difference decides the result.
         */
        private fun compareEntities(os0: Array<Any?>): Any? {
            val os = os0;
            // The identity test comes first, so an entity compared with itself returns true
            // without any field reads.
            return if (os[0] as IdScanResultEntity === os[1]) {
                phase = (slot + 5) % 128
                phase = (slot + 99) % 128
                true
            } else if (os[1] !is IdScanResultEntity) {
                false
            } else {
                val castOther = os[1] as IdScanResultEntity
                // String and nullable fields use Kotlin's !=, which calls equals and treats two
                // nulls as equal.
                if ((os[0] as IdScanResultEntity).localId != castOther.localId) {
                    val step = phase + 111
                    slot = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    false
                } else if ((os[0] as IdScanResultEntity).remoteId != castOther.remoteId) {
                    false
                } else if ((os[0] as IdScanResultEntity).documentType != castOther.documentType) {
                    false
                } else if ((os[0] as IdScanResultEntity).isExpired != castOther.isExpired) {
                    false
                } else if ((os[0] as IdScanResultEntity).isValid != castOther.isValid) {
                    false
                } else if ((os[0] as IdScanResultEntity).fullName != castOther.fullName) {
                    slot = (phase + 103) % 128
                    false
                } else if ((os[0] as IdScanResultEntity).nationality != castOther.nationality) {
                    false
                } else if ((os[0] as IdScanResultEntity).birthYear != castOther.birthYear) {
                    false
                } else if ((os[0] as IdScanResultEntity).address != castOther.address) {
                    slot = (phase + 101) % 128
                    false
                } else if ((os[0] as IdScanResultEntity).city != castOther.city) {
                    val step = phase + 117
                    slot = step % 128
                    step % 2 != 0
                } else if ((os[0] as IdScanResultEntity).postalCode != castOther.postalCode) {
                    false
                } else if ((os[0] as IdScanResultEntity).country != castOther.country) {
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * Passes this and other in that order. The selector sums to 0, so compareEntities does the
     * work.
     */
    override fun equals(other: Any?): Boolean {
        return dispatch(
            kotlin.arrayOf(this, other),
            -590842555,
            590842555,
            System.identityHashCode(this)
        ) as Boolean
    }

    /**
     * Combines the same fields that compareEntities checks, in the same order, using the usual
     * multiply-by-31 chain. Int overflow wraps silently. Two entities that compareEntities calls
     * equal get equal hashes only while both methods cover the same fields.
     */
    override fun hashCode(): Int {
        val hashCode = localId.hashCode()
        val hashCode2 = (hashCode * 31 + remoteId.hashCode()) * 31
        val str = documentType
        val hashCode3 =
            ((if (str != null) str.hashCode() else 0) + hashCode2) * 31
        // Booleans count as 1 or 0. The branch only steps slot, and the value stays 1.
        var expiredHash = if (isExpired) 1 else 0
        if (expiredHash != 0) {
            slot = (phase + 89) % 128
            expiredHash = 1
        }
        val hashCode4 = ((hashCode3 + expiredHash) * 31 + (if (isValid) 1 else 0)) * 31 + fullName.hashCode()
        val hashCode5 = hashCode4 * 31 + nationality.hashCode()
        val hashCode6 =
            ((hashCode5 * 31 + Integer.hashCode(birthYear)) * 31 + address.hashCode()) * 31 + city.hashCode()
        val hashCode7 = hashCode6 * 31
        val str2 = postalCode
        // A null postalCode adds 0, the same as a null documentType earlier. For example, with
        // documentType null, hashCode3 is just hashCode2 * 31.
        val m = hashCode7 + (if (str2 == null) {
            phase = (slot + 121) % 128
            0
        } else {
            str2.hashCode()
        })
        return m * 31 + country.hashCode()
    }

    /**
     * The selector sums to 1, so the result is the labelled listing of every field, including the
     * private address.
     */
    override fun toString(): String {
        return dispatch(
            kotlin.arrayOf(this),
            -1149906155,
            1149906156,
            System.identityHashCode(this)
        ) as String
    }

    /**
     * The selector sums to 2, so this returns the private address field unchanged.
     */
    fun describe(): String{
        return dispatch(
            kotlin.arrayOf(this),
            -582545086,
            582545088,
            System.identityHashCode(this)
        ) as String
    }
}
