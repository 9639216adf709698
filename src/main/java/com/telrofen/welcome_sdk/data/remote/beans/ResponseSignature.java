/*
 * Parses an HTTP response body as a JSON object and keeps one string field of it in an instance
 * that only parse creates. The field's key is built at runtime by decode, which first maps the
 * static char table through a method found by reflection, then derives a shift from charKey
 * through a second reflective method. It then fills the output back to front from whichever input
 * the flags select. decodeName builds the member names for those reflective lookups from
 * nameBytes, and resolved methods are cached in ReflectionCache under fixed integer keys. Several
 * static counters are rewritten on every call and shared across all methods, so none of this is
 * thread-confined.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseSignature {
    /**
     * Byte table that decodeName reads. initTables replaces the null set here during class
     * initialisation.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * These four counters are recomputed as some step modulo 128 at many points in decode,
     * getSignature and parse, so each stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeCursor;
    private static int accessCounter;
    private static int accessCursor;
    /**
     * Source table for decode. Each call maps a local copy of it, and this static array is left
     * unchanged.
     */
    private static char[] charTable;
    /**
     * Passed to a reflectively resolved method whose int result is subtracted from every decoded
     * char.
     */
    private static int charKey;
    private static boolean useCharInput;
    /**
     * Checked before useCharInput, so while both are true the byte input path is the one taken.
     */
    private static boolean useByteInput;
    /**
     * The JSON value read by parse. It is never reassigned after construction.
     */
    private String mSignature;

    static {
        // Field initialisers run in declaration order before this block, so this call replaces the
        // null nameBytes and the zero seed before any decode runs.
        initTables();
        decodeCounter = 0;
        decodeCursor = 1;
        accessCounter = 0;
        accessCursor = 1;
        charTable = new char[]{};
        charKey = -1450187784;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Private, so the only instances are the ones parse builds.
     */
    private ResponseSignature(String signature) {
        mSignature = signature;
    }

    public String getSignature() {
        // For example, an accessCursor of 1 gives a step of 58, and accessCounter becomes 58.
        int step = accessCursor + 57;
        accessCounter = step % 128;
        String signature;
        if (step % 2 != 0) {
            signature = this.mSignature;
            int trap = 64 / 0;
        } else {
            signature = this.mSignature;
        }
        return signature;
    }

    public static ResponseSignature parse(ResponseBody okBody) throws IOException, JSONException {
        // Reads the whole OkHttp body into one string, which consumes the body. It cannot be read
        // a second time after this.
        String responseBody = okBody.string();
        // Throws JSONException unless the text is a JSON object.
        JSONObject jsonBody = new JSONObject(responseBody);
        // resolveOpacity returns its first argument when both arguments are equal, so this offset
        // is 127.
        int offset = 127 - Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        decode(null, "", null, offset, decoded);
        // optString yields an empty string rather than null when the decoded key is absent.
        String value = jsonBody.optString(((String) decoded[0]).intern());
        ResponseSignature signature = new ResponseSignature(value);
        int step = accessCounter + 115;
        accessCursor = step % 128;
        if (step % 2 == 0) {
            int trap = 35 / 0;
        }
        return signature;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decode(String charInput, String byteInput, int[] intInput, int offset, Object[] out) {
        try {
            Object bytes = byteInput;
            int entry = decodeCounter + 37;
            decodeCursor = entry % 128;
            if (entry % 2 == 0) {
                throw null;
            }
            if (byteInput != null) {
                // ISO-8859-1 turns each char into exactly one byte. The byte path therefore has
                // one output char per input char.
                bytes = byteInput.getBytes("ISO-8859-1");
                int afterBytes = decodeCursor + 121;
                decodeCounter = afterBytes % 128;
                int bytesParity = afterBytes % 2;
            }
            byte[] inputBytes = (byte[]) bytes;
            // A null charInput passes through unchanged, so inputChars is null when only byte
            // input is given.
            char[] inputChars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            DecodeCursor cursor = new DecodeCursor();
            char[] table = ResponseSignature.charTable;
            Throwable failure;
            // Every reflective failure breaks out of this block to the cause-unwrapping code after
            // it. Normal completion always returns from inside the block.
            decoding: {
                // Map every table entry through a reflectively resolved method.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int mapStep = decodeCounter + 13;
                        decodeCursor = mapStep % 128;
                        if (mapStep % 2 == 0) {
                            char raw = table[index];
                            char mappedChar;
                            try {
                                Object[] args = {(int) raw};
                                // The lookup is cached under a fixed key, so loadClass and
                                // getMethod run only on the first miss.
                                Object method = ReflectionCache.methods.get(-985690610);
                                if (method == null) {
                                    char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 42106);
                                    int classLength = 52 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class ownerClass = (Class) ReflectionCache.loadClass(classKey,
                                            classLength,
                                            2845 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    byte nameBase = (byte) 0;
                                    byte nameOffset = (byte) (nameBase - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameOffset, (byte) (nameOffset + 1), name);
                                    method = ownerClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-985690610,
                                            method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            mapped[index] = mappedChar;
                            continue;
                        }
                        // Each table char is passed as an int to a static method taking one int,
                        // and the Character it returns is stored at the same index.
                        char raw = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) raw};
                            Object method = ReflectionCache.methods.get(-985690610);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42105);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class ownerClass = (Class) ReflectionCache.loadClass(classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52,
                                        2845 - KeyEvent.getDeadChar(0, 0));
                                byte nameBase = (byte) 0;
                                byte nameOffset = (byte) (nameBase - 1);
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameOffset, (byte) (nameOffset + 1), name);
                                method = ownerClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-985690610,
                                        method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                        index++;
                    }
                    // Only the local reference changes, so every decode call maps the table again
                    // from the static original.
                    table = mapped;
                }
                int key = charKey;
                int shift;
                try {
                    Object[] args = {key};
                    // A static int-to-int method, resolved and cached the same way as the mapping
                    // method above.
                    Object method = ReflectionCache.methods.get(-353107609);
                    if (method == null) {
                        Class ownerClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), Color.alpha(0) + 31, 2244 - View.MeasureSpec.getSize(0));
                        byte nameBase = (byte) 1;
                        byte nameOffset = (byte) -nameBase;
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameOffset, (byte) (nameOffset + 1), name);
                        method = ownerClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-353107609, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                if (useByteInput) {
                    int byteStep = decodeCursor + 49;
                    decodeCounter = byteStep % 128;
                    int byteParity = byteStep % 2;
                    // The output has the same length as the input, one char for each byte.
                    cursor.length = inputBytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    // The cursor index is advanced by the reflectively resolved method.
                    while (cursor.index < cursor.length) {
                        int loopStep = decodeCursor + 83;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // The input is read from the end, so for a length of 3, index 0 reads
                        // inputBytes[2]. Bytes are signed, so a byte of -5 plus an offset of 127
                        // selects table index 122.
                        decoded[cursor.index] = (char) (table[inputBytes[cursor.length - 1
                                - cursor.index] + offset] - shift);
                        try {
                            // The same cursor object goes in both argument slots. The invoked
                            // method is what advances cursor.index and ends the loop.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(1051675494);
                            if (method == null) {
                                char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int classLength = KeyEvent.normalizeMetaState(0) + 34;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class ownerClass = (Class) ReflectionCache.loadClass(classKey,
                                        classLength,
                                        1837 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                // The name is built from the table's length: the offset is length
                                // minus 5, and the count is that plus one.
                                byte nameBase = (byte) nameBytes.length;
                                byte nameOffset = (byte) (nameBase - 5);
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameOffset, (byte) (nameOffset + 1), name);
                                method = ownerClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1051675494,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Unlike the byte path, this path subtracts offset from each char before indexing
                // the table.
                if (useCharInput) {
                    cursor.length = inputChars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int charStep = decodeCounter + 125;
                        decodeCursor = charStep % 128;
                        int charParity = charStep % 2;
                        decoded[cursor.index] = (char) (table[inputChars[cursor.length - 1
                                - cursor.index] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(1051675494);
                            if (method == null) {
                                Class ownerClass = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                        0), View.MeasureSpec.makeMeasureSpec(0, 0) + 34,
                                        1884 - AndroidCharacter.getMirror('0'));
                                byte nameBase = (byte) nameBytes.length;
                                byte nameOffset = (byte) (nameBase - 5);
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameOffset, (byte) (nameOffset + 1), name);
                                method = ownerClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1051675494,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The int path advances the cursor itself and calls no reflective method.
                cursor.length = intInput.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[intInput[cursor.length - 1
                            - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the
            // underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unexpected) {
            // Any Throwable, checked ones included, leaves decode unwrapped through rethrow.
            throw rethrow(unexpected);
        }
    }

    // Builds a reflection member name from the name byte table.
    private static void decodeName(int base, int offset, short count, Object[] out) {
        // Table reads begin one past this position, because position is incremented before each
        // byte is stored.
        int position = offset + 4;
        byte[] table = nameBytes;
        // count * 3 is the last index, so the result holds count*3+1 bytes. For example, a count
        // of 2 gives 7 bytes.
        int last = count * 3;
        // The first stored byte is the low byte of base*2+107.
        int value = base * 2 + 107;
        byte[] result = new byte[last + 1];
        int index;
        if (table == null) {
            // With a null table, the starting value is negated and offset by the position instead.
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            // Each later byte is the running value after subtracting the next table entry. A count
            // of 2 reads entries offset+5 through offset+10.
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor takes a high byte of 0, so each byte becomes the char
                // 0..255 with the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            value = -table[position] + value;
            index = next;
        }
    }

    static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 20;
    }

    /**
     * The cast is unchecked and is erased at runtime, so the original Throwable is thrown as is,
     * without being wrapped. The return type lets callers write throw rethrow(...) to satisfy the
     * compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
