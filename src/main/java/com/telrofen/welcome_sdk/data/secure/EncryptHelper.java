/*
 * Builds and parses a text payload that carries two Base64 encoded byte arrays plus a
 * two-character index, and turns that index into key bytes taken from a stored secret.
 * buildPayload joins the parts around a decoded separator, inserts a marker at a random position
 * and appends that position as two digits. decodeFirstPart, decodeSecondPart and decodeSecret
 * reverse this by reading the trailing two digits first. String constants are kept as int pairs
 * and recovered by decodeString, a block decoder whose helper methods are found by reflection and
 * cached in ReflectionHelper.methodCache. The static counters branchSeed, branchCounter,
 * decodeSeed and decodeCounter are shared by all instances and rewritten by most methods; their
 * parity picks branches.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class EncryptHelper {
    /**
     * Delta bytes read by decodeName, starting at offset * 3 + 4; set once by initNameData in the
     * static initializer.
     */
    private static byte[] nameData;
    private static int nameSeed;
    /**
     * Key material read by decodeString twice: once as the key whose length sets the round key
     * count, and once as the schedule copied into the round keys.
     */
    private static int[] cipherKey;
    private static int decodeSeed;
    private static int decodeCounter;
    private static int branchCounter;
    private static int branchSeed;
    private final int padLimit;
    /**
     * Decoded in the constructor from the same int pair that padLeft falls back to when it is
     * given an empty pad.
     */
    private String padString;
    private String extraText;

    static {
        // Must run before any decodeName call, since decodeName reads nameData.
        initNameData();
        decodeSeed = 0;
        decodeCounter = 1;
        branchCounter = 0;
        branchSeed = 1;
        // cipherKey has to be set before the first decodeString call, including the one the
        // constructor makes.
        initCipherKey();
        SystemClock.elapsedRealtimeNanos();
        // With branchCounter just set to 0, branchSeed starts at (0 + 23) % 128 = 23.
        int next = branchCounter + 23;
        branchSeed = next % 128;
        int parity = next % 2;
    }

    // Selects between generating random bytes and left padding, based on an arithmetic check of the keys.
    public static Object dispatch(Object[] args, int selector, int key, int extra) {
        try {
            // selectorOnly holds the bits set in selector but not in key, and keyOnly holds the
            // bits set in key but not in selector.
            int selectorOnly = ~(~selector | key);
            int notKey = ~key;
            int keyOnly = ~(selector | notKey);
            Object result;
            // Worked bit by bit over each combination of selector, key and extra bits, the
            // weighted sum reduces to selector + key, so extra never changes the outcome.
            // randomBytes passes -1170994659 and 1170994659, which sum to 0 and pick random bytes.
            // The padding callers pass -1279996636 and 1279996637, which sum to 1 and pick
            // padLeft.
            if (selector * -523 + key * 263 + (selectorOnly | keyOnly | ~(notKey | extra)) * 262 + keyOnly * -786 + (keyOnly | (~(notKey | ~extra) | selectorOnly)) * 262 != 1) {
                // The parity of branchSeed + 85 decides whether a 21 or a 16 byte array is filled.
                int next = branchSeed + 85;
                branchCounter = next % 128;
                byte[] bytes;
                if (next % 2 != 0) {
                    bytes = new byte[21];
                    result = bytes;
                    int[] encoded = {};
                    int length = Color.alpha(1);
                    Object[] out = new Object[1];
                    decodeString(encoded, length, out);
                    SecureRandom.getInstance(((String) out[0]).intern()).nextBytes(bytes);
                } else {
                    bytes = new byte[16];
                    result = bytes;
                    int[] encoded = {};
                    int length = Color.alpha(0) + 10;
                    Object[] out = new Object[1];
                    decodeString(encoded, length, out);
                    SecureRandom.getInstance(((String) out[0]).intern()).nextBytes(bytes);
                }
            } else {
                // Reached only when selector + key equals 1; args must then follow padLeft's
                // layout of helper, text, size and pad.
                result = padLeft(args);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from getInstance pass through unwrapped, because rethrow throws
            // them unchecked.
            throw rethrow(thrown);
        }
    }

    public EncryptHelper() {
        padLimit = 8192;
        int[] encoded = {-1896218749, 1312864040};
        // For any pid below 4194304 the shift yields 0, so length is 1 and padString is a single
        // character.
        int length = (android.os.Process.myPid() >> 22) + 1;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        padString = ((String) out[0]).intern();
        extraText = "";
    }

    // Joins both parts with a separator, inserts the marker at a random position and appends that position as two digits.
    public final String buildPayload(byte[] secondPart, byte[] firstPart, String marker) throws NoSuchAlgorithmException {
        // Base64 flag 0 is the default mode, which adds line breaks to the encoded text; the
        // separator split later still works as long as the separator is not one of those
        // characters.
        StringBuilder builder = new StringBuilder().append(Base64.encodeToString(firstPart, 0));
        int[] encoded = {-395087655, 1219155780};
        // normalizeMetaState(0) returns 0, so the separator decodes to exactly one character.
        int length = 1 - KeyEvent.normalizeMetaState(0);
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        // The order is firstPart, separator, secondPart; decodeFirstPart takes split index 0 and
        // decodeSecondPart index 1, so the parameter order here is reversed relative to the
        // content.
        String joined = builder.append(((String) out[0]).intern()).append(Base64.encodeToString(secondPart, 0)).toString();
        // The bound keeps the position between 0 and 98 and no larger than the joined text. The
        // result is padded to two characters, so the trailing field always has the fixed width of
        // two that the decoders read.
        String position = randomPaddedNumber(Math.min(99, joined.length()));
        String head = joined.substring(0, Integer.valueOf(position).intValue());
        String tail = joined.substring(Integer.valueOf(position).intValue());
        // For example, joined "ABCDEFG", position "03" and marker "42" give "ABC42DEFG03". The
        // decoders skip exactly two characters at the position, so the marker must be two
        // characters long.
        String payload = new StringBuilder().append(head).append(marker).append(tail).append(position).toString();
        int next = branchCounter + 97;
        branchSeed = next % 128;
        int parity = next % 2;
        return payload;
    }

    public static byte[] decodeFirstPart(String payload) {
        // The last two characters hold the insert position, for example 3 in "ABC42DEFG03".
        int position = Integer.valueOf(payload.substring(payload.length() - 2)).intValue();
        // Drops the two marker characters and the trailing digits, so "ABC42DEFG03" becomes
        // "ABCDEFG" again.
        String joined = new StringBuilder().append(payload.substring(0, position))
                .append(payload.substring(position + 2, payload.length() - 2)).toString();
        int[] encoded = {-395087655, 1219155780};
        // indexOf of an empty string in an empty string is 0, so the separator length is 1,
        // matching buildPayload.
        int length = TextUtils.indexOf("", "") + 1;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        // String.split treats the separator as a regular expression; element 0 is the Base64 text
        // of buildPayload's firstPart argument.
        byte[] bytes = Base64.decode(joined.split(((String) out[0]).intern())[0], 0);
        int next = branchSeed + 119;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 47 / 0;
        }
        return bytes;
    }

    public static byte[] decodeSecondPart(String payload) {
        // Same removal of marker and position as decodeFirstPart; both methods must agree on the
        // layout buildPayload writes.
        int position = Integer.valueOf(payload.substring(payload.length() - 2)).intValue();
        String joined = new StringBuilder().append(payload.substring(0, position))
                .append(payload.substring(position + 2, payload.length() - 2)).toString();
        int[] encoded = {-395087655, 1219155780};
        long threadTime = SystemClock.currentThreadTimeMillis();
        // For any positive thread time the length is 1, matching the one-character separator.
        int length = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        // Element 1 is the Base64 text of buildPayload's secondPart argument, the part after the
        // separator.
        byte[] bytes = Base64.decode(joined.split(((String) out[0]).intern())[1], 0);
        int next = branchCounter + 91;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return bytes;
    }

    // Reads the two-digit marker at the position stored in the last two characters and returns its secret bytes.
    public static byte[] decodeSecret(String payload) {
        int next = branchSeed + 43;
        branchCounter = next % 128;
        int start;
        int end;
        if (next % 2 != 0) {
            start = Integer.valueOf(payload.substring(payload.length() / 4)).intValue();
            end = start - 5;
        } else {
            // On the even parity path the marker spans the two characters at the stored position:
            // for "ABC42DEFG03", start is 3 and end is 5.
            start = Integer.valueOf(payload.substring(payload.length() - 2)).intValue();
            end = start + 2;
        }
        // The marker text, here "42", is parsed as an int and used as the secret index.
        byte[] secret = secretBytes(Integer.valueOf(payload.substring(start, end)).intValue());
        int after = branchSeed + 103;
        branchCounter = after % 128;
        if (after % 2 != 0) {
            int unused = 52 / 0;
        }
        return secret;
    }

    public final SecretKeyInfo createSecretKeyInfo() throws NoSuchAlgorithmException {
        // A random value from 0 to 98, padded to two characters, which matches the two-character
        // marker width that decodeSecret reads back.
        String index = randomPaddedNumber(99);
        byte[] secret = secretBytes(Integer.valueOf(index).intValue());
        // Pairs the index string with the bytes derived from it, so a caller can embed the index
        // and keep the key.
        SecretKeyInfo info = new SecretKeyInfo(index, secret);
        int next = branchCounter + 71;
        branchSeed = next % 128;
        int parity = next % 2;
        return info;
    }

    // Random number below the bound, left padded to two characters.
    private String randomPaddedNumber(int bound) throws NoSuchAlgorithmException {
        int next = branchSeed + 29;
        branchCounter = next % 128;
        int parity = next % 2;
        int[] encoded = {};
        int length = 10 - TextUtils.indexOf("", "", 0, 0);
        // Slots follow padLeft's layout: helper instance, text to pad, target size and pad string.
        Object[] args = new Object[4];
        args[0] = this;
        Object[] out = new Object[1];
        decodeString(encoded, length, out);
        args[1] = String.valueOf(SecureRandom.getInstance(((String) out[0]).intern()).nextInt(bound));
        int[] encodedPad = {-833058933, -1154814249};
        // getMirror returns '0' unchanged, as it has no mirror form, so 48 - 47 gives a pad length
        // of 1.
        int padLength = AndroidCharacter.getMirror('0') - 47;
        Object[] padOut = new Object[1];
        decodeString(encodedPad, padLength, padOut);
        String pad = ((String) padOut[0]).intern();
        args[2] = 2;
        args[3] = pad;
        // selector + key is 1, so dispatch pads. With a one-character pad and at most two
        // characters missing, this ends in padLeftWithChar.
        String padded = (String) dispatch(args, -1279996636, 1279996637, 2);
        int after = branchCounter + 47;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return padded;
    }

    private static byte[] secretBytes(int index) {
        int next = branchSeed + 7;
        branchCounter = next % 128;
        int parity = next % 2;
        String secret = SecretsHolder.getSecret(index);
        String prefix;
        Object charsetName;
        // The parity of branchSeed + 7 chooses how long a prefix of the secret is turned into
        // bytes.
        if (parity != 0) {
            prefix = secret.substring(0, 3);
            int[] encoded = {};
            int length = 5 / Drawable.resolveOpacity(0, 0);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            charsetName = out[0];
        } else {
            // substring throws StringIndexOutOfBoundsException if the secret is shorter than 16
            // characters.
            prefix = secret.substring(0, 16);
            int[] encoded = {};
            int length = 5 - Drawable.resolveOpacity(0, 0);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            charsetName = out[0];
        }
        // The prefix is encoded with the charset named by the decoded string, so the key length in
        // bytes depends on that charset.
        return prefix.getBytes(Charset.forName(((String) charsetName).intern()));
    }

    // Left pads args[1] to the length args[2] with the characters of args[3].
    private static Object padLeft(Object[] args) {
        int index = 0;
        // args must be exactly four slots in this order; the casts throw ClassCastException if a
        // caller mixes them up.
        EncryptHelper helper = (EncryptHelper) args[0];
        String text = (String) args[1];
        int size = ((Number) args[2]).intValue();
        String pad = (String) args[3];
        if (text == null) {
            int next = branchSeed + 25;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // A null or empty pad is replaced with the decoded single-character default, the same
        // value the constructor stores in padString.
        if (TextUtils.isEmpty(pad)) {
            int[] encoded = {-1896218749, 1312864040};
            // getFadingEdgeLength is far below 65536, so the shift gives 0 and the length is 1.
            int length = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] out = new Object[1];
            decodeString(encoded, length, out);
            pad = ((String) out[0]).intern();
        }
        int padLength = pad.length();
        int missing = size - text.length();
        // Text already at or past the target size is returned unchanged and never truncated.
        if (missing <= 0) {
            return text;
        }
        // The one-character fast path stops at 8192 missing characters. Beyond that,
        // padLeftWithChar sends the call back here, and this check keeps that call on the array
        // loop below rather than looping between the two methods.
        if (padLength == 1 && missing <= 8192) {
            return helper.padLeftWithChar(text, size, pad.charAt(0));
        }
        // A pad exactly as long as the gap is prepended whole.
        if (missing == padLength) {
            return pad.concat(text);
        }
        // A pad longer than the gap is cut to fit, for example pad "xy" with one character missing
        // gives "x" plus the text.
        if (missing < padLength) {
            return pad.substring(0, missing).concat(text);
        }
        char[] padding = new char[missing];
        char[] padChars = pad.toCharArray();
        while (index < missing) {
            // Cycles through the pad characters, so pad "ab" with five missing gives "ababa".
            padding[index] = padChars[index % padLength];
            index++;
            int next = branchSeed + 61;
            branchCounter = next % 128;
            int parity = next % 2;
        }
        String padded = new String(padding).concat(text);
        int after = branchCounter + 31;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return padded;
    }

    // Decrypts a string stored as pairs of ints with a 16-round Feistel cipher; helper methods are resolved by reflection and cached.
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            // Holds the block index and the left and right halves, and is also passed to the
            // reflective helpers, which can change it.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each encoded int yields two 16-bit chars, so the output buffer is twice the input
            // length.
            char[] decoded = new char[encoded.length * 2];
            int[] key = cipherKey;
            Throwable error;
            decode: {
                // When a key is present, each entry is passed through a reflectively found static
                // int-to-int method before use.
                if (key != null) {
                    int next = decodeSeed + 23;
                    decodeCounter = next % 128;
                    int count;
                    int[] transformed;
                    int start;
                    if (next % 2 == 0) {
                        count = key.length;
                        transformed = new int[count];
                        start = 1;
                    } else {
                        count = key.length;
                        transformed = new int[count];
                        start = 0;
                    }
                    for (; start < count; start++) {
                        int step = decodeCounter + 71;
                        decodeSeed = step % 128;
                        int stepParity = step % 2;
                        int entry = key[start];
                        int converted;
                        try {
                            Object[] callArgs = {entry};
                            // Looked up by a fixed int key in ReflectionHelper.methodCache. Only
                            // the first miss loads the class through ReflectionHelper.loadClass
                            // and resolves the name through decodeName, and later calls reuse the
                            // cached Method.
                            Object method = ReflectionHelper.methodCache.get(-2048914987);
                            if (method == null) {
                                Class loaded = (Class) ReflectionHelper.loadClass((char) (TextUtils.indexOf("",
                                        '0', 0) + 1), 46 - (android.os.Process.myTid() >> 22),
                                        KeyEvent.keyCodeFromString("") + 2072);
                                byte zero = (byte) 0;
                                byte nameLength = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, nameLength, (byte) (nameLength + 1), nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class);
                                ReflectionHelper.methodCache.put(-2048914987,
                                        method);
                            }
                            converted = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaves the whole decode block for the error handling at the end,
                            // which unwraps the cause.
                            break decode;
                        }
                        transformed[start] = converted;
                    }
                    // From here on only its length is used, as the number of round keys copied
                    // from the schedule.
                    key = transformed;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // The schedule is read again from cipherKey and converted separately from the key
                // above.
                int[] schedule = cipherKey;
                if (schedule != null) {
                    int scheduleLength = schedule.length;
                    int[] convertedKeys = new int[scheduleLength];
                    int keyIndex = 0;
                    while (keyIndex < scheduleLength) {
                        int step = decodeSeed + 39;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            int entry = schedule[keyIndex];
                            int converted;
                            try {
                                Object[] callArgs = {entry};
                                Object method = ReflectionHelper.methodCache.get(-2048914987);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class loaded = (Class) ReflectionHelper.loadClass(classKey,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45,
                                            2071 - TextUtils.indexOf("", '0', 0, 0));
                                    byte zero = (byte) 0;
                                    byte nameLength = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, nameLength, (byte) (nameLength + 1), nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class);
                                    ReflectionHelper.methodCache.put(-2048914987,
                                            method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            convertedKeys[keyIndex] = converted;
                        } else {
                            // Each entry goes through the same cached conversion method, and the
                            // index moves on to the next entry.
                            int entry = schedule[keyIndex];
                            int converted;
                            try {
                                Object[] callArgs = {entry};
                                Object method = ReflectionHelper.methodCache.get(-2048914987);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class loaded = (Class) ReflectionHelper.loadClass(classKey,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 45,
                                            TextUtils.indexOf("", "", 0) + 2072);
                                    byte zero = (byte) 0;
                                    byte nameLength = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, nameLength, (byte) (nameLength + 1), nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class);
                                    ReflectionHelper.methodCache.put(-2048914987,
                                            method);
                                }
                                converted = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            convertedKeys[keyIndex] = converted;
                            keyIndex++;
                        }
                    }
                    schedule = convertedKeys;
                }
                // At least 18 round keys are needed, because indices 16 and 17 are used after the
                // rounds; shorter keys make the accesses below throw
                // ArrayIndexOutOfBoundsException.
                System.arraycopy(schedule, 0, roundKeys, 0, keyLength);
                state.index = 0;
                int step = decodeSeed + 103;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                // Each pass handles one 64-bit block, made of two encoded ints and giving four
                // output chars. state.index is changed here only through the reflective call that
                // receives state at the end of each block.
                blocks: while (true) {
                    if (state.index < encoded.length) {
                        int blockStep = decodeSeed + 87;
                        decodeCounter = blockStep % 128;
                        int blockParity = blockStep % 2;
                        // Splits the two ints into four 16-bit chars; for example 0x00410042 gives
                        // block[0] 0x0041 and block[1] 0x0042.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        // Rebuilds the two 32-bit halves from those chars, which reproduces the
                        // original int pair.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.permuteKey(roundKeys);
                        // Sixteen rounds: whiten left with the round key, mix it, get the new
                        // right half from the cached reflective round function, then move right
                        // into left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.mix(state.left);
                            int result;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = ReflectionHelper.methodCache.get(-488173847);
                                if (method == null) {
                                    char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 60168);
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loaded = (Class) ReflectionHelper.loadClass(classKey,
                                            (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)
                                            + 50,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 801);
                                    byte zero = (byte) 0;
                                    byte nameLength = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, nameLength, (byte) nameLength, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionHelper.methodCache.put(-488173847,
                                            method);
                                }
                                // The round function receives state three times and the mixed
                                // value, matching the Object, int, Object, Object signature
                                // resolved above.
                                result = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = result;
                        }
                        // Undoes the last round's swap, then applies the two final round keys at
                        // indices 16 and 17 to the halves.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // Unsigned shifts keep the upper chars free of sign bits when the halves
                        // are negative.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.permuteKey(roundKeys);
                        // The output offset is state.index * 2 because every int becomes two
                        // chars; the encoded array therefore needs an even length.
                        decoded[state.index * 2] = block[0];
                        decoded[state.index * 2 + 1] = block[1];
                        decoded[state.index * 2 + 2] = block[2];
                        decoded[state.index * 2 + 3] = block[3];
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionHelper.methodCache.get(819596022);
                            if (method == null) {
                                Class loaded = (Class) ReflectionHelper.loadClass((char) (31181
                                        - (ViewConfiguration.getEdgeSlop() >> 16)), 43 - TextUtils.lastIndexOf("", '0'),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2118);
                                byte zero = (byte) 0;
                                byte nameLength = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeName(zero, nameLength, (byte) (nameLength + 3), nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(819596022,
                                        method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed twice the
                    // encoded length; a pair of ints gives four chars, of which length 1 keeps
                    // one.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Reflection wraps exceptions from the invoked method, so the cause is thrown when
            // there is one, and otherwise the reflection error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes any throwable on unchecked, so the method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    private String padLeftWithChar(String text, int size, char padChar) {
        if (text == null) {
            int next = branchCounter + 15;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                int unused = 23 / 0;
            }
            return null;
        }
        // The number of characters to add; zero or negative returns the text as is.
        int missing = size - text.length();
        if (missing <= 0) {
            return text;
        }
        if (missing > 8192) {
            int next = branchCounter + 77;
            branchSeed = next % 128;
            int parity = next % 2;
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = text;
            String pad = String.valueOf(padChar);
            args[2] = size;
            args[3] = pad;
            // Gaps larger than 8192 go through dispatch, whose selector and key sum to 1, to
            // padLeft, which fills them with its array loop.
            return (String) dispatch(args, -1279996636, 1279996637, size);
        }
        // For example text "7", size 2 and pad character c give c followed by "7".
        return repeat(padChar, missing).concat(text);
    }

    private static String repeat(char c, int count) {
        int next = branchSeed + 57;
        int state = next % 128;
        branchCounter = state;
        int parity = next % 2;
        // A count of zero or less gives an empty string on the path that returns.
        if (count <= 0) {
            state += 79;
            branchSeed = state % 128;
            if (state % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return "";
        }
        // Fills the array from the last index down to 0; every slot ends up holding c.
        char[] chars = new char[count];
        int index = count - 1;
        while (index >= 0) {
            chars[index] = c;
            index--;
            int step = branchCounter + 39;
            branchSeed = step % 128;
            int stepParity = step % 2;
        }
        return new String(chars);
    }

    private String padLeftWithString(String text, int size, String pad) {
        // selector and key sum to 1, so this always pads through padLeft; extra is the size, which
        // does not affect the choice.
        return (String) dispatch(new Object[]{this, text, Integer.valueOf(size), pad}, -1279996636, 1279996637, size);
    }

    public static byte[] randomBytes() throws NoSuchAlgorithmException {
        // selector and key sum to 0, so dispatch generates random bytes; the time passed as extra
        // does not affect the choice.
        return (byte[]) dispatch(new Object[0], -1170994659, 1170994659, (int) System.currentTimeMillis());
    }

    // Rebuilds a method name from the delta-encoded name data.
    private static void decodeName(byte offset, byte length, byte base, Object[] out) {
        // The output has length * 4 + 1 bytes. Every call in this class passes length 0, so one
        // byte is written and nameData is never read.
        int last = length * 4;
        // The first byte is 111 minus base; each later byte adds the next delta from nameData.
        int value = 111 - base;
        byte[] data = nameData;
        int position = offset * 3 + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (data == null) {
            int previous = position;
            position++;
            value = previous + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The deprecated String(byte[], int) constructor with a high byte of 0 maps each
                // byte to the char of the same low value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value += delta;
            index = nextIndex;
        }
    }

    static void initNameData() {
        nameData = new byte[]{};
        // Sets nameData to an empty array, so any read of a delta from it would throw.
        nameSeed = 152;
    }

    static void initCipherKey() {
        cipherKey = new int[]{};
    }

    /**
     * T is inferred as an unchecked type at call sites, so checked throwables leave unwrapped. The
     * RuntimeException return type lets callers write "throw rethrow(x)" so the compiler sees that
     * control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
