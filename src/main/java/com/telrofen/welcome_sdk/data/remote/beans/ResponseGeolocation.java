/*
 * Turns a JSON response body into an immutable holder of one string value and renders it back as
 * text. parse reads the whole body, looks up one field whose key name comes from decode, and
 * passes its string to the private constructor. toString puts another decoded label before the
 * value and ends with a brace. decode maps a sequence of codes to characters through the static
 * charTable, using helper methods found by reflection on first use and cached in
 * ReflectionCache.methodCache under fixed integer keys. The static counters are rewritten on many
 * calls and are shared by all instances, with no synchronization.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGeolocation {
    /**
     * Byte table read by decodeName; each name byte after the first is the previous byte minus the
     * next table entry.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowStep;
    /**
     * Lookup table that decode indexes with each shifted input code; entries are remapped through
     * a reflective call before use, and charTable itself is never changed.
     */
    private static char[] charTable;
    private static int charShift;
    private static boolean decodeChars;
    private static boolean decodeBytes;
    /**
     * The only instance state, set once by the constructor from the parsed JSON.
     */
    private String value;

    static {
        // initNameTable runs before anything else, so nameBytes is set before any decode call can
        // reach decodeName.
        initNameTable();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        charTable = new char[]{};
        charShift = -1450187940;
        decodeChars = true;
        decodeBytes = true;
    }

    /**
     * Besides returning value, this updates flowCounter from flowStep, and so changes state shared
     * with the other methods.
     */
    public final String getValue() {
        int step = flowStep + 87;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Object[] objArr = new Object[1];
        // chars and indices are null, so decode takes its bytes branch while decodeBytes is set.
        // Drawable.resolveOpacity returns its argument when both opacities are equal, so the shift
        // here is 127 - 0 = 127.
        decode(null, "", null, 127 - Drawable.resolveOpacity(0, 0), objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(this.value);
        sb.append('}');
        String sb2 = sb.toString();
        int step = flowCounter + 71;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int unused = 99 / 0;
        }
        return sb2;
    }

    private ResponseGeolocation(String value) {
        this.value = value;
    }

    public static ResponseGeolocation parse(ResponseBody body) throws IOException, JSONException {
        String str = "";
        // OkHttp's string() reads the entire body into memory and closes it, so a given
        // ResponseBody can be parsed only once.
        String string = body.string();
        JSONObject jSONObject = new JSONObject(string);
        Object[] objArr = new Object[1];
        // Decodes the name of the JSON field that holds the value.
        decode(null, str, null, TextUtils.lastIndexOf(str, '0') + 128, objArr);
        // getString throws JSONException when the key is absent and coerces non-string values to
        // their string form.
        String string2 = jSONObject.getString(((String) objArr[0]).intern());
        ResponseGeolocation t = new ResponseGeolocation(string2);
        int step = flowStep + 91;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return t;
    }

    // Decodes an obfuscated string from chars, bytes or indices into out[0].
    private static void decode(String chars, String bytes, int[] indices, int shift, Object[] out) {
        try {
            // Null bytes leave byteInput null; only the bytes branch reads it.
            byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            Object charSource;
            if (chars != null) {
                charSource = chars.toCharArray();
                int charStep = decodeStep + 33;
                decodeCounter = charStep % 128;
                int charParity = charStep % 2;
            } else {
                charSource = chars;
            }
            char[] charInput = (char[]) charSource;
            // state holds the loop length and index. The bytes and chars loops never increment
            // state.index themselves, so they end only if the reflective helper advances it.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            Throwable error;
            // Any reflective failure leaves this block with error set and jumps to the unwrapping
            // code after the block.
            decoding: {
                // With a table present, every entry goes through a static int-to-Character method.
                // The mapped copy replaces only the local table, so each call remaps again.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int tableStep = decodeCounter + 15;
                    decodeStep = tableStep % 128;
                    int tableParity = tableStep % 2;
                    for (int index = 0; index < length; index++) {
                        int loopStep = decodeCounter + 1;
                        decodeStep = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            // The Method is looked up once, from class coordinates and a name
                            // built by decodeName, then cached under a fixed key so later calls
                            // skip the lookup.
                            Object method = ReflectionCache.methodCache.get(-985690610);
                            if (method == null) {
                                Class resolved = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 42105), 52 - (KeyEvent.getMaxKeyCode() >> 16),
                                        Color.rgb(0, 0, 0) + 16780061);
                                byte nameLength = (byte) 0;
                                byte nameStart = nameLength;
                                Object[] nameOut = new Object[1];
                                decodeName(nameLength, nameStart, nameStart, nameOut);
                                method = resolved.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(-985690610, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // charShift goes through another cached static int-to-Integer method to produce
                // offset, which is subtracted from every decoded char.
                int shiftSeed = charShift;
                int offset;
                try {
                    Object[] args = {shiftSeed};
                    Object method = ReflectionCache.methodCache.get(-353107609);
                    if (method == null) {
                        char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class resolved = (Class) ReflectionCache.resolveClass(classKey,
                                31 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                2244 - View.MeasureSpec.getSize(0));
                        byte nameLength = (byte) 0;
                        byte nameStart = (byte) (nameLength + 1);
                        Object[] nameOut = new Object[1];
                        decodeName(nameLength, nameStart, (byte) (nameStart - 1), nameOut);
                        method = resolved.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(-353107609, method);
                    }
                    offset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                // The flags choose the branch, not which argument is non-null: decodeBytes comes
                // before decodeChars, which comes before indices, and both flags start true.
                if (decodeBytes) {
                    int bytesStep = decodeStep + 117;
                    decodeCounter = bytesStep % 128;
                    int bytesParity = bytesStep % 2;
                    state.length = byteInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int loopStep = decodeStep + 121;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // Input is read back to front, and shift is added before indexing. For
                        // example, with shift 127, offset 5 and a last byte of -120, result[0] is
                        // table[7] minus 5.
                        result[state.index] = (char) (table[byteInput[state.length - 1 - state.index]
                                + shift] - offset);
                        try {
                            // The helper gets state in both argument slots and must move
                            // state.index forward, because this loop has no increment of its own.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(1051675494);
                            if (method == null) {
                                char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                                int classLength = 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class resolved = (Class) ReflectionCache.resolveClass(classKey,
                                        classLength,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1836);
                                byte nameStart = (byte) nameBytes.length;
                                Object[] nameOut = new Object[1];
                                decodeName((byte) 0, nameStart, (byte) (nameStart - 4), nameOut);
                                method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Same as the bytes loop, except that shift is subtracted from each char code
                // before indexing the table.
                if (decodeChars) {
                    state.length = charInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int loopStep = decodeStep + 57;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        result[state.index] = (char) (table[charInput[state.length - 1 - state.index]
                                - shift] - offset);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(1051675494);
                            if (method == null) {
                                // The class coordinates come from different calls than in the
                                // bytes branch, but the Method is cached under the same key
                                // 1051675494, so whichever branch runs first fixes the cached
                                // helper.
                                char classKey = (char) (android.os.Process.getGidForName("") + 1);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class resolved = (Class) ReflectionCache.resolveClass(classKey,
                                        35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (android.os.Process.myTid() >> 22) + 1836);
                                byte nameStart = (byte) nameBytes.length;
                                Object[] nameOut = new Object[1];
                                decodeName((byte) 0, nameStart, (byte) (nameStart - 4), nameOut);
                                method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Index branch: unlike the other two, it increments state.index itself and makes
                // no reflective call inside the loop.
                state.length = indices.length;
                char[] result = new char[state.length];
                state.index = 0;
                int step = decodeCounter + 105;
                decodeStep = step % 128;
                while (true) {
                    int parity = step % 2;
                    if (state.index >= state.length) {
                        break;
                    }
                    result[state.index] = (char) (table[indices[state.length - 1 - state.index] - shift]
                            - offset);
                    state.index++;
                    step = decodeStep + 79;
                    decodeCounter = step % 128;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to expose the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow, so decode needs no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the name table into out[0].
    private static void decodeName(byte length, int start, int offset, Object[] out) {
        // Produces length*3+1 bytes. The first is start*2+107, and each later byte subtracts
        // table[position] after position is incremented. For example, length 0 and start 0 give
        // one byte of 107, and the table is never read.
        int lastIndex = length * 3;
        byte[] table = nameBytes;
        int value = start * 2 + 107;
        int position = 3 - offset * 4;
        byte[] result = new byte[lastIndex + 1];
        int index;
        // A null table changes only the first byte: value is negated and position is added.
        if (table == null) {
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            int next = index + 1;
            if (index == lastIndex) {
                // The String(byte[], int hibyte) constructor sets each char's high byte to hibyte,
                // here 0, so each char is the low 8 bits of its byte.
                out[0] = new String(result, 0);
                return;
            }
            value = -table[position] + value;
            index = next;
        }
    }

    /**
     * Sets nameBytes and nameSeed. The static initializer calls it first.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 81;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
