/*
 * Holds a face-recognition result (uv, _score, _flag, trader, _spoof) and renders it in toString,
 * whose label text between fields is built at run time by decodeString instead of being stored as
 * literals. decodeString maps the cipher table and key through a method it finds by reflection and
 * caches in ReflectionHelper.methodCache. It then decodes characters in pairs by row and column
 * positions in that table and applies a final XOR pass. decodeMethodName supplies those reflective
 * method names from nameBytes, which the static initializer fills through initNameBytes before any
 * decoding can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;

/**
 * No field of an instance is assigned inside this class, so toString prints whatever other code
 * has set, or the defaults 0.0, false and null.
 */
public class ResponseRecognizeFace {

    private static byte[] nameBytes;
    private static int nameSeed;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int toStringCounterA;
    private static int toStringCounterB;
    private static char[] cipherTable;
    private static char cipherKey;
    private boolean _flag;
    private double uv;
    private double _spoof;
    private String trader;
    private double _score;

    static {
        // Runs first because decodeMethodName and decodeString read nameBytes and its length on
        // every cache miss.
        initNameBytes();
        decodeCounterA = 0;
        decodeCounterB = 1;
        toStringCounterA = 0;
        toStringCounterB = 1;
        // decodeString builds a mapped copy of this table in a local variable on each call, so the
        // stored array stays exactly as set here.
        cipherTable = new char[]{};
        cipherKey = '\uec61';
    }

    public ResponseRecognizeFace() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume is documented as the constant 0.0, so the sign term is 0 and the
        // first label has length 38; offset0 is 2 because MeasureSpec.getSize(0) is 0.
        int length0 = 38 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        byte offset0 = (byte) (View.MeasureSpec.getSize(0) + 2);
        Object[] label0 = new Object[1];
        decodeString(length0, offset0, "", label0);
        // Each label is decoded into the one-element array, interned, and appended just before the
        // value it introduces; the chain then continues from the builder returned by append.
        StringBuilder afterUv = sb.append(((String) label0[0]).intern()).append(uv);
        int length1 = 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte offset1 = (byte) (40 - android.os.Process.getGidForName(""));
        Object[] label1 = new Object[1];
        decodeString(length1, offset1, "", label1);
        StringBuilder afterScore = afterUv.append(((String) label1[0]).intern()).append(_score);
        // Color.blue(0) is 0, so this label has length 20; likewise TextUtils.getCapsMode with
        // reqModes 0 yields 0, giving offset 124.
        int length2 = Color.blue(0) + 20;
        byte offset2 = (byte) (124 - TextUtils.getCapsMode("", 0, 0));
        Object[] label2 = new Object[1];
        decodeString(length2, offset2, "", label2);
        StringBuilder afterFlag = afterScore.append(((String) label2[0]).intern()).append(_flag);
        // View.combineMeasuredStates(0, 0) is 0, so the length is 22.
        int length3 = 22 - View.combineMeasuredStates(0, 0);
        byte offset3 = (byte) (84 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] label3 = new Object[1];
        decodeString(length3, offset3, "", label3);
        // trader is followed by a closing single quote, and the final value is followed by a
        // closing brace, framing the output.
        StringBuilder afterTrader = afterFlag.append(((String) label3[0]).intern()).append(trader).append('\'');
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The CPU-time sign term is 1 whenever the process has used any CPU time, which gives a
        // length of 12. An odd length instead sends decodeString through its single
        // trailing-character branch.
        int length4 = 13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        byte offset4 = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 107);
        Object[] label4 = new Object[1];
        decodeString(length4, offset4, "", label4);
        String result = afterTrader.append(((String) label4[0]).intern()).append(_spoof).append('}').toString();
        int tick = toStringCounterB + 81;
        toStringCounterA = tick % 128;
        int parity = tick % 2;
        return result;
    }

    /**
     * Decodes an obfuscated string literal of the given length and stores it in out[0].
     */
    private static void decodeString(int length, byte offset, String encoded, Object[] out) {
        try {
            // Characters are read by index from input up to length, so encoded must hold at least
            // length characters.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            DecodeState decodeState = new DecodeState();
            char[] table = cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] mappedTable = new char[tableLength];
                // Each table entry is passed through the reflective method cached under key
                // 1371610146. The lookup and method-name decoding happen only on a cache miss, and
                // the Method is then stored so later entries and calls reuse it.
                for (int pos = 0; pos < tableLength; pos++) {
                    int tick = decodeCounterA + 29;
                    decodeCounterB = tick % 128;
                    int parity = tick % 2;
                    char entry = table[pos];
                    char mappedEntry;
                    try {
                        Object[] args = {(int) entry};
                        Object method = ReflectionHelper.methodCache.get(1371610146);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectionHelper.loadClass((char) (31182
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    TextUtils.indexOf("", '0', 0) + 45, 2118 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte zero = (byte) 0;
                            byte nameLength = (byte) nameBytes.length;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, (byte) zero, nameLength, name);
                            method = helperClass.getMethod((String) name[0], int.class);
                            ReflectionHelper.methodCache.put(1371610146, method);
                        }
                        mappedEntry = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps the helper's own exception in an
                        // InvocationTargetException; rethrowing the cause makes the caller see the
                        // helper's exception, and the reflection error itself is rethrown only
                        // when there is no cause.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    mappedTable[pos] = mappedEntry;
                }
                table = mappedTable;
            }
            char key = cipherKey;
            char width;
            try {
                Object[] args = {(int) key};
                Object method = ReflectionHelper.methodCache.get(1371610146);
                if (method == null) {
                    Class helperClass = (Class) ReflectionHelper.loadClass((char) (Color.blue(0)
                            + 31181), (ViewConfiguration.getEdgeSlop() >> 16) + 44,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 2118);
                    byte zero = (byte) 0;
                    byte nameLength = (byte) nameBytes.length;
                    Object[] name = new Object[1];
                    decodeMethodName(zero, (byte) zero, nameLength, name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    ReflectionHelper.methodCache.put(1371610146, method);
                }
                // The key is mapped through the same cached method, and the result is the table's
                // row width: every position below is row * width + column.
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            char[] decoded = new char[length];
            int pairedLength;
            // With an odd length the last character is decoded alone by subtracting offset, and
            // only the even prefix goes through pairing; for example, length 13 gives pairedLength
            // 12 and decoded[12] = input[12] - offset.
            if (length % 2 != 0) {
                int tick = decodeCounterB + 103;
                decodeCounterA = tick % 128;
                int parity = tick % 2;
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (input[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                decodeState.index = 0;
                while (decodeState.index < pairedLength) {
                    decodeState.cipherParam1 = input[decodeState.index];
                    decodeState.cipherParam2 = input[decodeState.index + 1];
                    // A pair of identical characters skips the table entirely: both are just
                    // shifted down by offset.
                    if (decodeState.cipherParam1 == decodeState.cipherParam2) {
                        decoded[decodeState.index] = (char) (decodeState.cipherParam1 - offset);
                        decoded[decodeState.index + 1] = (char) (decodeState.cipherParam2 - offset);
                    } else {
                        int columnCheck;
                        try {
                            Object[] args = new Object[13];
                            args[12] = decodeState;
                            args[11] = (int) width;
                            args[10] = decodeState;
                            args[9] = decodeState;
                            args[8] = (int) width;
                            args[7] = decodeState;
                            args[6] = decodeState;
                            args[5] = (int) width;
                            args[4] = decodeState;
                            args[3] = decodeState;
                            args[2] = (int) width;
                            args[1] = decodeState;
                            args[0] = decodeState;
                            // A different pair goes to the helper cached under key 473933083 with
                            // decodeState and width. The branches below then choose their table
                            // cells from decodeState's rowA, rowB, colA and colB.
                            Object method = ReflectionHelper.methodCache.get(473933083);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class helperClass = (Class) ReflectionHelper.loadClass((char) ((convertQuartSecToDecDegrees
                                        > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 42136),
                                        32 - android.os.Process.getGidForName(""),
                                        1954 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, start, (byte) (start + 3), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionHelper.methodCache.put(473933083, method);
                            }
                            columnCheck = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        // A helper result equal to colA selects the first case, where a second
                        // reflective helper (key 1379583643) gives the first position and the
                        // second position comes from rowB and colA.
                        if (columnCheck == decodeState.colA) {
                            int tick = decodeCounterB + 73;
                            decodeCounterA = tick % 128;
                            int parity = tick % 2;
                            int firstPosition;
                            try {
                                Object[] args = new Object[11];
                                args[10] = decodeState;
                                args[9] = (int) width;
                                args[8] = decodeState;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = decodeState;
                                args[4] = decodeState;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = decodeState;
                                args[0] = decodeState;
                                Object method = ReflectionHelper.methodCache.get(1379583643);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass((char) (-1
                                            - (byte) KeyEvent.getModifierMetaStateMask()),
                                            37 - ExpandableListView.getPackedPositionGroup(0L),
                                            3422 - (android.os.Process.myPid() >> 22));
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, start, (byte) start, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionHelper.methodCache.put(1379583643, method);
                                }
                                firstPosition = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            // Row-major index: for width 5, rowB 2 and colA 3 this is 2 * 5 + 3 =
                            // 13.
                            int secondPosition = decodeState.rowB * width + decodeState.colA;
                            decoded[decodeState.index] = table[firstPosition];
                            decoded[decodeState.index + 1] = table[secondPosition];
                        } else if (decodeState.rowA == decodeState.rowB) {
                            // same row: shift both columns back by one, wrapping around
                            decodeState.colB = (decodeState.colB + width - 1) % width;
                            decodeState.colA = (decodeState.colA + width - 1) % width;
                            int firstPosition = decodeState.rowA * width + decodeState.colB;
                            int secondPosition = decodeState.rowB * width + decodeState.colA;
                            decoded[decodeState.index] = table[firstPosition];
                            decoded[decodeState.index + 1] = table[secondPosition];
                        } else {
                            // Pairs in different rows with no column match read the cell at each
                            // character's own row and column.
                            int firstPosition = decodeState.rowA * width + decodeState.colA;
                            int secondPosition = decodeState.rowB * width + decodeState.colB;
                            decoded[decodeState.index] = table[firstPosition];
                            decoded[decodeState.index + 1] = table[secondPosition];
                        }
                    }
                    // Pairs advance two at a time, so the loop never reaches the odd trailing slot
                    // handled earlier.
                    decodeState.index += 2;
                }
            }
            // decodeCounterA does not change inside this loop, so tick is the same at every
            // position and every step takes the same branch. From the initial state,
            // decodeCounterA 0 gives tick 101, which is odd, so every character is XORed with
            // 0x359a one by one; an even tick would XOR only positions 0, 58, 116 and so on with
            // 0xba7.
            int pos = 0;
            while (pos < length) {
                int tick = decodeCounterA + 101;
                decodeCounterB = tick % 128;
                if (tick % 2 == 0) {
                    decoded[pos] ^= 0xba7;
                    pos += 58;
                    continue;
                }
                decoded[pos] ^= 0x359a;
                pos++;
            }
            out[0] = new String(decoded);
        } catch (Throwable th) {
            // Any failure, checked or not, is thrown as is without wrapping; decodeString has no
            // throws clause only because of the generic cast in rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Builds a reflective method name from the encoded name bytes and stores it in out[0].
     */
    private static void decodeMethodName(byte start, byte halfLength, short seed, Object[] out) {
        // pos is pre-incremented before each read, so with start 0 the first delta comes from
        // source[4]. The name length is 2 * halfLength + 1; every caller here passes halfLength 0,
        // so the name is the single byte seed + 117 and source is never read.
        int pos = 3 - start * 4;
        int nameLength = halfLength * 2 + 1;
        byte[] source = nameBytes;
        int current = seed + 117;
        byte[] name = new byte[nameLength];
        int written;
        // Only when there is no source is the starting value also shifted by pos; in that case any
        // name longer than one byte would fail when source[pos] is read.
        if (source == null) {
            written = 0;
            current = pos + current;
        } else {
            written = 0;
        }
        while (true) {
            pos++;
            int next = written + 1;
            // Each written byte is a running sum: the first is the seed value, and each later one
            // adds the next delta from source, wrapping to a byte.
            name[written] = (byte) current;
            if (next == nameLength) {
                // The deprecated String(byte[], int hibyte) constructor sets each char to (hibyte
                // << 8) | (b & 0xff), so hibyte 0 keeps only the low byte of each value.
                out[0] = new String(name, 0);
                return;
            }
            byte delta = source[pos];
            written = next;
            current = delta + current;
        }
    }

    /**
     * The static initializer calls this before anything else, so nameBytes is non-null by the time
     * decodeMethodName or decodeString read it.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 242;
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(th) to satisfy the
     * compiler, yet it never returns. The unchecked cast to T lets a checked Throwable pass
     * through without being wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
