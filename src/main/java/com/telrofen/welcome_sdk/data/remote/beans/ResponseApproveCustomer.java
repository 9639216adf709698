/*
 * Parses a JSON HTTP response body into an immutable holder of one boolean and two strings, and
 * renders that holder as text. The JSON keys and the text labels are not stored as literals: each
 * is built at runtime by decodeString from a length, a byte key and a data string, and handed back
 * through a one-element Object array. decodeString reads its input in character pairs against a
 * grid-shaped substitution table, calling static helper methods found by reflection and cached in
 * DecoderCache.methodCache under integer keys. decodeChunk supplies those helper method names, and
 * it reads lookup, so the static block must run initLookup before any decoding happens.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecoderCache;
import com.telrofen.welcome_sdk.DecoderState;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseApproveCustomer {

    /**
     * Byte source that decodeChunk reads when it builds a name longer than one byte; the static
     * block fills it through initLookup.
     */
    private static byte[] lookup = null;

    /**
     * Set by initLookup; decodeChunk declares its own local offset, which shadows this field.
     */
    private static int offset = 0;

    /**
     * Counters rewritten during decoding as a sum modulo 128, so from non-negative starting values
     * they stay in 0 to 127.
     */
    private static int decodeTick;
    private static int decodeTock;
    /**
     * Same kind of counters, rewritten by the accessors, toString and parse.
     */
    private static int accessTick;
    private static int accessTock;

    // substitution table used by decodeString
    private static char[] alphabet;

    // seed for the table width
    private static char mask;

    /**
     * Read with JSONObject.getBoolean in parse, so a response without that key never produces an
     * instance.
     */
    private boolean flag;

    /**
     * Both strings are read with optString, so a missing key gives the library's default instead
     * of an exception.
     */
    private String first;
    private String second;

    static {
        // Must come first: decodeChunk reads lookup, and every decodeString call may reach
        // decodeChunk while it resolves a helper method.
        initLookup();
        decodeTick = 0;
        decodeTock = 1;
        accessTick = 0;
        accessTock = 1;
        alphabet = new char[]{};
        // Passed through the same reflective char-mapping method as the table entries to produce
        // the grid width in decodeString.
        mask = '\uec62';
    }

    /**
     * Private, so parse is the only way instances are created.
     */
    private ResponseApproveCustomer(boolean flag, String first, String second) {
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Updates accessTick twice from the same local copy of accessTock, with different offsets,
     * around reading the field.
     */
    public final boolean getFlag() {
        int tock = ResponseApproveCustomer.accessTock;
        int tick = tock + 111;
        accessTick = tick % 128;
        boolean result;
        if (tick % 2 != 0) {
            result = this.flag;
            int fail = 10 / 0;
        } else {
            result = this.flag;
        }
        tock += 89;
        accessTick = tock % 128;
        if (tock % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Updates accessTick from accessTock before returning the stored string.
     */
    public final String getFirst() {
        int tick = accessTock + 95;
        accessTick = tick % 128;
        String result;
        if (tick % 2 != 0) {
            result = first;
            int fail = 63 / 0;
        } else {
            result = first;
        }
        return result;
    }

    public final String getSecond() {
        int tick = accessTock + 85;
        accessTick = tick % 128;
        String result;
        if (tick % 2 != 0) {
            result = second;
            int fail = 57 / 0;
        } else {
            result = second;
        }
        return result;
    }

    @Override
    public String toString() {
        // Appends a decoded label before each field and closes the text with a brace. Each label's
        // length and key come from Android calls with fixed arguments; for example, Color.red(0)
        // is 0, so the flag label is decoded with length 32.
        StringBuilder builder = new StringBuilder();
        int flagLength = 32 - Color.red(0);
        byte flagKey = (byte) (91 - android.os.Process.getGidForName(""));
        Object[] flagLabel = new Object[1];
        decodeString(flagLength, flagKey, "", flagLabel);
        // intern() makes repeated calls share one String instance for each label.
        StringBuilder withFlag = builder.append(((String) flagLabel[0]).intern()).append(flag);
        int firstLength = View.getDefaultSize(0, 0) + 5;
        // AndroidCharacter.getMirror returns its argument when the character has no mirror form,
        // so the key is '0' + 69, which is 117.
        byte firstKey = (byte) (AndroidCharacter.getMirror('0') + 69);
        Object[] firstLabel = new Object[1];
        decodeString(firstLength, firstKey, "", firstLabel);
        StringBuilder withFirst = withFlag.append(((String) firstLabel[0]).intern()).append(first);
        int secondLength = 6 - TextUtils.getOffsetAfter("", 0);
        byte secondKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 76);
        Object[] secondLabel = new Object[1];
        decodeString(secondLength, secondKey, "", secondLabel);
        String text = withFirst.append(((String) secondLabel[0]).intern()).append(second).append('}').toString();
        // The counter is written to accessTock here, the reverse of the getters, which write
        // accessTick.
        int tick = accessTick + 59;
        accessTock = tick % 128;
        if (tick % 2 == 0) {
            int fail = 30 / 0;
        }
        return text;
    }

    public static ResponseApproveCustomer parse(final ResponseBody responseBody) throws IOException, JSONException {

        // ResponseBody.string() reads the whole body, and OkHttp allows that only once, so the
        // body cannot be read again after parse.
        final JSONObject jsonObject = new JSONObject(responseBody.string());
        int flagLength = 6 - ExpandableListView.getPackedPositionChild(0L);
        byte flagKey = (byte) (47 - android.os.Process.getGidForName(""));
        Object[] flagName = new Object[1];
        decodeString(flagLength, flagKey, "", flagName);
        // getBoolean throws JSONException when the key is absent or the value cannot be read as a
        // boolean, and that ends parse before any object is built.
        boolean flag = jsonObject.getBoolean(((String) flagName[0]).intern());
        // For any double-tap timeout below 65536 ms, the shift gives 0 and the key length is 4.
        int firstLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
        // Color.red(0) is 0, so this key is 9.
        byte firstKey = (byte) (Color.red(0) + 9);
        Object[] firstName = new Object[1];
        decodeString(firstLength, firstKey, "", firstName);
        String first = jsonObject.optString(((String) firstName[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The signum of the time since boot is 1 for a positive clock value, which gives length 5.
        int secondLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4;
        byte secondKey = (byte) (123 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] secondName = new Object[1];
        decodeString(secondLength, secondKey, "", secondName);
        String second = jsonObject.optString(((String) secondName[0]).intern());

        // Every value is read before construction, so a failure leaves no partly built instance.
        ResponseApproveCustomer customer = new ResponseApproveCustomer(flag, first, second);
        int tick = accessTick + 75;
        accessTock = tick % 128;
        int parity = tick % 2;
        return customer;
    }

    /**
     * decodeKey sets how many characters the result has, and decodeLength is the shift applied to
     * characters handled without the table. On success the output goes into result[0]. Any
     * failure, including reflective errors, is rethrown without being declared.
     */
    private static void decodeString(final int decodeKey, final byte decodeLength, final String data, Object[] result) {
        try {
            // If data is null, charData stays null, and reading a pair then throws inside the
            // outer try.
            char[] charData = null;
            if (data != null) {
                charData = data.toCharArray();
            }

            DecoderState state = new DecoderState();
            char[] table = ResponseApproveCustomer.alphabet;
            Throwable failure;
            // Each reflective step that fails stores its throwable in failure and breaks out of
            // this block, which skips the return at its end and reaches the unwrapping code below.
            decoding:
            {
                // map every table entry through the looked-up method
                if (table != null) {
                    int tick = decodeTock + 83;
                    decodeTick = tick % 128;
                    int parity = tick % 2;
                    int length = table.length;
                    char[] mappedTable = new char[length];
                    for (int i = 0; i < length; i++) {
                        char current = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) current};
                            // The helper is resolved once: its class is loaded through
                            // DecoderCache, its name comes from decodeChunk, and the Method is
                            // then cached under this key so later calls skip the lookup.
                            Object method = DecoderCache.methodCache.get(1371610146);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31181);
                                int classLength = 44 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                // The signum of the CPU time adjusts the third argument to
                                // loadClass by at most one.
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class cls = (Class) DecoderCache.loadClass(classKey,
                                        classLength, 2119 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte chunkLength = (byte) 0;
                                byte chunkKey = (byte) chunkLength;
                                Object[] name = new Object[1];
                                decodeChunk(chunkLength, chunkKey, (byte) chunkKey, name);
                                method = cls.getMethod((String) name[0], int.class);
                                DecoderCache.methodCache.put(1371610146, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mappedTable[i] = mapped;
                    }
                    // From here on, table indices refer to the mapped entries.
                    table = mappedTable;
                }

                // width of the substitution grid
                char key = mask;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = DecoderCache.methodCache.get(1371610146);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char classKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31180);
                        int classLength = MotionEvent.axisFromString("") + 45;
                        float origin = PointF.length(0.0F, 0.0F);
                        Class cls = (Class) DecoderCache.loadClass(classKey, classLength,
                                (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 2118);
                        byte chunkLength = (byte) 0;
                        byte chunkKey = (byte) chunkLength;
                        Object[] name = new Object[1];
                        decodeChunk(chunkLength, chunkKey, (byte) chunkKey, name);
                        method = cls.getMethod((String) name[0], int.class);
                        DecoderCache.methodCache.put(1371610146, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }

                // With an odd length, the last character has no partner: pairLength becomes
                // decodeKey - 1 and that character is only shifted by decodeLength. For length 5,
                // the pairs are 0–1 and 2–3, and index 4 is shifted alone.
                char[] decodedChars = new char[decodeKey];
                int pairLength;
                if (decodeKey % 2 != 0) {
                    int tick = decodeTick + 63;
                    decodeTock = tick % 128;
                    if (tick % 2 == 0) {
                        pairLength = decodeKey + 92;
                        decodedChars[pairLength] = (char) (charData[pairLength] + decodeLength);
                    } else {
                        pairLength = decodeKey - 1;
                        decodedChars[pairLength] = (char) (charData[pairLength] - decodeLength);
                    }
                } else {
                    pairLength = decodeKey;
                }

                // now decode each character tuple
                if (pairLength > 1) {
                    state.pos = 0;
                    while (state.pos < pairLength) {
                        state.charA = charData[state.pos];
                        state.charB = charData[state.pos + 1];
                        // A pair of identical characters bypasses the table, and both are shifted
                        // by decodeLength.
                        if (state.charA == state.charB) {
                            int tick = decodeTick + 125;
                            decodeTock = tick % 128;
                            int parity = tick % 2;
                            decodedChars[state.pos] = (char) (state.charA - decodeLength);
                            decodedChars[state.pos + 1] = (char) (state.charB - decodeLength);
                        } else {
                            int located;
                            try {
                                // The helper receives state and width several times, and the
                                // branches below rely on the rowA, colA, rowB and colB values it
                                // leaves in state. Its return value is compared with state.colB.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = DecoderCache.methodCache.get(473933083);
                                if (method == null) {
                                    Class cls = (Class) DecoderCache.loadClass((char) (42136
                                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            32 - TextUtils.lastIndexOf("", '0'),
                                            1953 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte chunkLength = (byte) 0;
                                    byte chunkKey = (byte) (chunkLength + 1);
                                    Object[] name = new Object[1];
                                    // All four decodeChunk calls here pass a length of 0, so each
                                    // produces a one-byte name; this one starts from 121 - 1,
                                    // which is 120.
                                    decodeChunk(chunkLength, chunkKey, (byte) (chunkKey - 1), name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    DecoderCache.methodCache.put(473933083, method);
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            // In this branch, only the first index comes from another reflective
                            // helper; the second is computed directly from rowB and colB.
                            if (located == state.colB) {
                                int tick = decodeTock + 73;
                                decodeTick = tick % 128;
                                int parity = tick % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = DecoderCache.methodCache.get(1379583643);
                                    if (method == null) {
                                        Class cls = (Class) DecoderCache.loadClass((char) (AndroidCharacter.getMirror('0')
                                                        - 48), 37 - (KeyEvent.getMaxKeyCode() >> 16),
                                                3422 - View.getDefaultSize(0, 0));
                                        byte chunkKey = (byte) lookup.length;
                                        Object[] name = new Object[1];
                                        decodeChunk((byte) 0, chunkKey, (byte) (chunkKey - 4), name);
                                        method = cls.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        DecoderCache.methodCache.put(1379583643, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.rowB * width + state.colB;
                                decodedChars[state.pos] = table[firstIndex];
                                decodedChars[state.pos + 1] = table[secondIndex];
                            } else if (state.rowA == state.rowB) {
                                // on the same row
                                int tick = decodeTock + 17;
                                decodeTick = tick % 128;
                                int parity = tick % 2;
                                // Moves each column one place left and wraps at the row edge. With
                                // width 5, column 0 becomes 4 and column 3 becomes 2.
                                state.colA = (state.colA + width - 1) % width;
                                state.colB = (state.colB + width - 1) % width;
                                int firstIndex = state.rowA * width + state.colA;
                                int secondIndex = state.rowB * width + state.colB;
                                decodedChars[state.pos] = table[firstIndex];
                                decodedChars[state.pos + 1] = table[secondIndex];
                            } else {
                                // swap the columns
                                int firstIndex = state.rowA * width + state.colB;
                                int secondIndex = state.rowB * width + state.colA;
                                decodedChars[state.pos] = table[firstIndex];
                                decodedChars[state.pos + 1] = table[secondIndex];
                            }
                        }
                        state.pos += 2;
                    }
                }

                // Final pass: each character is XORed with a constant. On the odd-counter path a
                // different constant is used and the index jumps by 44, which leaves the
                // characters in between unchanged.
                int index = 0;
                while (index < decodeKey) {
                    int tick = decodeTock + 17;
                    decodeTick = tick % 128;
                    if (tick % 2 != 0) {
                        decodedChars[index] ^= 0x252b;
                        index += 44;
                        continue;
                    }
                    decodedChars[index] ^= 0x359a;
                    index++;
                }

                result[0] = new String(decodedChars);
                return;
            }
            // unwrap reflection failures
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Sends every throwable, checked ones included, through rethrow so that it escapes
            // without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces a string of decodeLength * 4 + 1 bytes. The first byte is 121 - decodeKey, and each
     * later byte is the previous one minus lookup[offset], where offset starts at 3 - decodeIndex
     * * 4 and moves forward before each read. With decodeLength 0, the loop returns on its first
     * pass and never reads lookup.
     */
    private static void decodeChunk(short decodeLength, int decodeKey, int decodeIndex, Object[] result) {
        int nextChar = decodeLength * 4;
        int recKey = 121 - decodeKey;
        byte[] bytes = lookup;
        int offset = 3 - decodeIndex * 4;
        byte[] buffer = new byte[nextChar + 1];
        int count;
        // Without a byte source, the first byte becomes offset - recKey instead.
        if (bytes == null) {
            recKey = -recKey + offset;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            offset++;
            buffer[count] = (byte) recKey;
            int next = count + 1;
            if (count == nextChar) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // each byte maps to one char in the range 0 to 255.
                result[0] = new String(buffer, 0);
                return;
            }
            recKey = -bytes[offset] + recKey;
            count = next;
        }
    }

    /**
     * Package-private, so other code in the package can call it again to reset both fields; the
     * static block calls it once at class load.
     */
    static void initLookup() {
        lookup = new byte[]{};
        offset = 16;
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
