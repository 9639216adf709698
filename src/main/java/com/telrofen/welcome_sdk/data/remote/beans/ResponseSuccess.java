package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.IndexHolder;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseSuccess {

    private static byte[] keyBytes;
    private static int keyOffset;

    private static int cursor;

    private static int nextCursor;
    private static int stateA;
    private static int stateB;
    private static char[] charTable;

    private boolean success;

    static {
        initKeys();
        cursor = 0;
        nextCursor = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
    }

    public ResponseSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        // obfuscation counters; an odd result throws on purpose
        int counter = stateA + 109;
        int next = stateB = counter % 128;
        int parity = counter % 2;
        boolean success = this.success;
        int counter2 = next + 125;
        stateA = counter2 % 128;
        if (counter2 % 2 != 0) {
            int trap = 36 / 0;
        }
        return success;
    }

    public void setSuccess(boolean success) {
        int counter = stateA + 5;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            this.success = success;
            throw null;
        }
        this.success = success;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int[] params = {};
        Object[] results = new Object[1];
        decryptString("", true, params, results);
        String text = builder.append(((String) results[0]).intern()).append(success).append('}').toString();
        int counter = stateB + 73;
        stateA = counter % 128;
        int parity = counter % 2;
        return text;
    }

    public static ResponseSuccess parse(ResponseBody body) throws IOException, JSONException {

        String bodyStr = body.string();

        JSONObject jsonSet = new JSONObject(bodyStr);

        int[] params = {};
        Object[] results = new Object[1];
        decryptString("", false, params, results);
        boolean value = jsonSet.getBoolean(((String) results[0]).intern());
        ResponseSuccess response = new ResponseSuccess(value);
        int counter = stateA + 73;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 69 / 0;
        }
        return response;
    }

    // decrypt
    private static void decryptString(String text, boolean isKeyReversed, int[] params, Object[] results) {
        try {
            byte[] WORKING_KEY = (byte[]) (text != null ? text.getBytes("") : null);
            IndexHolder entero = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int counter = cursor + 73;
                    nextCursor = counter % 128;
                    int tableLength;
                    char[] decodedTable;
                    int start;
                    if (counter % 2 == 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        start = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        start = 0;
                    }
                    for (int position = start; position < tableLength; position++) {
                        char current = table[position];
                        char value;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methodCache.get(551259601);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) View.MeasureSpec.getMode(0),
                                        71 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", '0', 0, 0) + 122))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(551259601, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedTable[position] = value;
                    }
                    int counter2 = nextCursor + 7;
                    cursor = counter2 % 128;
                    int parity = counter2 % 2;
                    table = decodedTable;
                }
                char[] CTMP = new char[length];
                System.arraycopy(table, offset, CTMP, 0, length);
                if (WORKING_KEY != null) {
                    int counter = cursor + 59;
                    nextCursor = counter % 128;
                    char[] keyed;
                    char previous;
                    if (counter % 2 == 0) {
                        keyed = new char[length];
                        entero.index = 1;
                        previous = '\u0001';
                    } else {
                        keyed = new char[length];
                        entero.index = 0;
                        previous = '\0';
                    }
                    while (entero.index < length) {
                        if (WORKING_KEY[entero.index] == 1) {
                            int counter2 = cursor + 113;
                            nextCursor = counter2 % 128;
                            int parity = counter2 % 2;
                            int position = entero.index;
                            char current = CTMP[entero.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-630908367);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char classSeed = (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                    int nameSeed = 75 - View.combineMeasuredStates(0, 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(classSeed, nameSeed,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 266))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-630908367, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            keyed[position] = value;
                        } else {
                            int position = entero.index;
                            char current = CTMP[entero.index];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1193249630);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class resolved = (Class) ReflectionCache.resolveClass((char) (packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 89,
                                            1608 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte seed = (byte) 0;
                                    byte indexSeed = (byte) seed;
                                    Object[] name = new Object[1];
                                    decodeName(seed, indexSeed, (byte) indexSeed, name);
                                    method = resolved.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1193249630, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            keyed[position] = value;
                        }
                        previous = keyed[entero.index];
                        // advances entero.index through a reflected helper
                        try {
                            Object[] args = {entero, entero};
                            Object method = ReflectionCache.methodCache.get(61910177);
                            if (method == null) {
                                char classSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 7808);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class resolved = (Class) ReflectionCache.resolveClass(classSeed,
                                        85 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        1086 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte seed = (byte) 0;
                                byte indexSeed = (byte) seed;
                                Object[] name = new Object[1];
                                decodeName(seed, indexSeed, (byte) (indexSeed + 1), name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    CTMP = keyed;
                }
                if (rotation > 0) // rotate
                {
                    int startr = length - rotation;
                    char[] _CTMP = new char[length];
                    System.arraycopy(CTMP, 0, _CTMP, 0, length);
                    System.arraycopy(_CTMP, 0, CTMP, startr, rotation);
                    System.arraycopy(_CTMP, rotation, CTMP, 0, startr);
                }
                if (isKeyReversed)
                {
                    char[] _CTMP = new char[length];
                    for (entero.index = 0; entero.index < length; ++entero.index)
                    {
                        _CTMP[entero.index]= CTMP[length-entero.index-1];
                    }
                    CTMP = _CTMP;
                }
                if (shift > 0) // shift
                {
                    for (entero.index=0; entero.index < length; ++entero.index)
                    {
                        CTMP[entero.index]=(char)(CTMP[entero.index]-params[2]);
                    }
                }
                results[0]= new String(CTMP);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // builds a reflected method name from keyBytes
    private static void decodeName(byte lengthSeed, byte indexSeed, short valueSeed, Object[] out) {
        int index = 3 - indexSeed * 4;
        byte[] source = keyBytes;
        int scaled = lengthSeed * 3;
        int value = valueSeed + 67;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (source == null) {
            position = 0;
            value = last + -value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            position = next;
            value += -delta;
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 38;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
