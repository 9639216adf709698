/*
 * Turns a JSON response body into an immutable holder of a customer's queue position and renders
 * it as text. parse reads the body, gets the key name from decode, and reads that field as an int;
 * toString puts a decoded label first and a closing brace last. decode builds a string of a given
 * length from a window of charTable. Each entry goes through one reflective helper that maps the
 * char to a long and another that combines it with the position, cipherKey and a key char, and a
 * third helper advances the shared IndexCounter. Helper Method objects are resolved on first use,
 * cached in ReflectionCache.methodCache, and shared by all callers.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IndexCounter;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetCustomerQueuePosition {
    private static byte[] nameBytes;
    private static int nameSeed;

    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowStep;
    private static char[] charTable;
    /**
     * Fixed long passed to the combining helper for every character decode produces.
     */
    private static long cipherKey;
    /**
     * The only instance state, set once by the constructor from the parsed JSON.
     */
    private int queuePosition;

    static {
        nameSeed = 0;
        // initNameTable replaces the nameSeed of 0 assigned just above with its own value.
        initNameTable();
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        charTable = new char[]{};
        cipherKey = 2041586371376397234L;
    }

    /**
     * Both branches read queuePosition. The step arithmetic writes flowCounter from flowStep,
     * which is state shared with toString and parse.
     */
    public final int getQueuePosition() {
        int step = flowStep;
        int firstStep = step + 27;
        flowCounter = firstStep % 128;
        int result;
        if (firstStep % 2 != 0) {
            result = this.queuePosition;
            int unused = 36 / 0;
        } else {
            result = this.queuePosition;
        }
        step += 95;
        flowCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Object[] objArr = new Object[1];
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Decodes the label that comes before the position; the three values are the key char, the
        // number of chars, and the start offset in charTable.
        decode((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57276), 40 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), -1 - TextUtils.indexOf("", '0'), objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(this.queuePosition);
        sb.append('}');
        String sb2 = sb.toString();
        int step = flowStep + 107;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sb2;
    }

    private ResponseGetCustomerQueuePosition(int queuePosition) {
        this.queuePosition = queuePosition;
    }

    public static ResponseGetCustomerQueuePosition parse(ResponseBody body) throws IOException, JSONException {
        String str = "";
        // OkHttp's string() reads the whole body and closes it, so the body cannot be read again
        // afterwards.
        String string = body.string();
        JSONObject jSONObject = new JSONObject(string);
        Object[] objArr = new Object[1];
        decode((char) (20786 + android.os.Process.getGidForName(str)), 5 - (ViewConfiguration.getScrollBarSize() >> 8), 39 - (ViewConfiguration.getDoubleTapTimeout() >> 16), objArr);
        // getInt throws JSONException if the key is missing or the value can't be coerced, and it
        // coerces numbers and numeric strings to int.
        int i = jSONObject.getInt(((String) objArr[0]).intern());
        ResponseGetCustomerQueuePosition responseGetCustomerQueuePosition = new ResponseGetCustomerQueuePosition(i);
        int step = flowCounter + 117;
        flowStep = step % 128;
        int parity = step % 2;
        return responseGetCustomerQueuePosition;
    }

    // Decodes an obfuscated string of the given length from the char table into out[0].
    private static void decode(char key, int length, int offset, Object[] out) {
        try {
            // This method never increments counter.index, so both passes rely on the helper cached
            // under 1597948195 to advance it.
            IndexCounter counter = new IndexCounter();
            // The first pass fills decoded with one long per char and the second narrows each long
            // to a char. A length of 0 skips both loops and makes no reflective call.
            long[] decoded = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                if (counter.index < length) {
                    int step = decodeStep + 91;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    int position = counter.index;
                    // Reads charTable[offset + i], so offset + length must not exceed the table
                    // size, or the ArrayIndexOutOfBoundsException leaves through sneakyThrow.
                    char encoded = charTable[offset + counter.index];
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(1694590816);
                        if (method == null) {
                            // Cached under its own key, so later calls reuse this Method without
                            // resolving the class again.
                            method = ((Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                    >> 16), android.os.Process.getGidForName("") + 84,
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 3754)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(1694590816, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = counter.index;
                    long cipher = cipherKey;
                    long value;
                    try {
                        // The order is mapped value, position, cipherKey, key char, and it must
                        // match the long, long, long, int parameter list passed to getMethod
                        // below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = cipher;
                        args[1] = index;
                        args[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(1489347031);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class resolved = (Class) ReflectionCache.resolveClass((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 52700),
                                    84 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    View.MeasureSpec.getSize(0) + 1002);
                            byte nameLength = (byte) 0;
                            byte nameStart = nameLength;
                            Object[] nameOut = new Object[1];
                            decodeName(nameLength, nameStart, nameStart, nameOut);
                            method = resolved.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(1489347031, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The write uses position, captured before any helper call, so the helper's
                    // change to counter.index does not move where the value lands.
                    decoded[position] = value;
                    try {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methodCache.get(1597948195);
                        if (method == null) {
                            Class resolved = (Class) ReflectionCache.resolveClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0, 0) + 1), 45 - TextUtils.indexOf("", '0'),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 2072);
                            // With nameSeed 195, nameSeed & 5 is 1, so decodeName gets length 1
                            // and start 0, and it builds a name of 1 - 0*2 = 1 byte.
                            byte nameLength = (byte) (nameSeed & 5);
                            byte nameStart = (byte) (nameLength - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(nameLength, nameStart, nameStart, nameOut);
                            method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int nextStep = decodeCounter + 81;
                    decodeStep = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // The second pass restarts the shared counter at 0 and again depends on the helper
                // to advance it.
                char[] result = new char[length];
                counter.index = 0;
                while (true) {
                    if (counter.index >= length) {
                        out[0] = new String(result);
                        return;
                    }
                    int step = decodeStep + 101;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        result[counter.index] = (char) (int) decoded[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methodCache.get(1597948195);
                            if (method == null) {
                                Class resolved = (Class) ReflectionCache.resolveClass((char) View.combineMeasuredStates(0,
                                        0), 46 - TextUtils.indexOf("", "", 0, 0),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2072);
                                byte nameLength = (byte) (nameSeed & 5);
                                byte nameStart = (byte) (nameLength - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(nameLength, nameStart, nameStart, nameOut);
                                method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        throw null;
                    }
                    // The (char)(int) cast keeps only the low 16 bits of each decoded long.
                    result[counter.index] = (char) (int) decoded[counter.index];
                    try {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methodCache.get(1597948195);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char classKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int classLength = 46 - (android.os.Process.myTid() >> 22);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class resolved = (Class) ReflectionCache.resolveClass(classKey,
                                    classLength,
                                    2071 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte nameLength = (byte) (nameSeed & 5);
                            byte nameStart = (byte) (nameLength - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(nameLength, nameStart, nameStart, nameOut);
                            method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave through sneakyThrow, so decode declares
            // no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the name table into out[0].
    private static void decodeName(byte length, byte start, int offset, Object[] out) {
        // start sets the name size as 1 - start*2, and length only sets the first byte to 99 -
        // length*2. For example, start 0 gives one byte, and the loop returns before reading the
        // table.
        int position = 4 - offset * 2;
        int value = 99 - length * 2;
        int size = 1 - start * 2;
        byte[] table = nameBytes;
        byte[] result = new byte[size];
        int index;
        // A null table changes the first byte by adding position and moves the read position up by
        // one.
        if (table == null) {
            value = position + value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte adds the table entry; ResponseGeolocation.decodeName subtracts it
            // instead.
            value += table[position];
            position++;
            index = next;
        }
    }

    static void initNameTable() {
        nameBytes = new byte[]{};
        // Sets nameSeed, and with it the masked value that decode passes to decodeName.
        nameSeed = 195;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged while
        // callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
