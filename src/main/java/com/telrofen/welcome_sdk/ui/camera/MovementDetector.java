/*
 * Measures how much the device is moving using the linear acceleration sensor, which reports
 * acceleration with gravity removed. The constructor builds a system service name with
 * decodeString, gets a SensorManager, and asks it for the default linear acceleration sensor.
 * start and stop register and unregister this listener; both skip the sensor when either lookup
 * returned null. Each accepted event is reduced to one magnitude and stored in a LimitedQueue
 * holding the four newest values, which isDeviceStable scans for a sudden rise. decodeString finds
 * its helper methods by reflection once and keeps them in ReflectionCache.methodCache under fixed
 * integer keys.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.LinkedList;

public class MovementDetector implements SensorEventListener {
    /**
     * Byte table read by decodeMethodName; initKeyBytes sets it in the static initializer. Inside
     * decodeString a local char array with the same name hides this field.
     */
    private static byte[] keyBytes = null;

    private static int keySeed = 0;

    /**
     * cipherCounter and cipherToggle are updated only by decodeString, always kept in the range 0
     * to 127 by the modulo.
     */
    private static int cipherCounter;

    private static int cipherToggle;

    /**
     * state and stateToggle are static, so every MovementDetector instance rewrites the same pair;
     * each public method and callback folds a constant into them modulo 128.
     */
    private static int state;

    private static int stateToggle;

    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant in decodeString and
     * folded into every decoded character.
     */
    private static long keyLong;

    private static int keyInt;

    private static char keyChar;

    private SensorManager sensorManager;

    private Sensor accelerometer;

    /**
     * Newest sensor magnitudes, oldest at the head; onSensorChanged appends and isDeviceStable
     * reads them in insertion order.
     */
    private LimitedQueue<Float> recentMagnitudes;

    static {
        // Runs before any constructor can call decodeString, so the key table and counters are set
        // first.
        initKeyBytes();
        cipherCounter = 0;
        cipherToggle = 1;
        state = 0;
        stateToggle = 1;
        keyLong = 4676060209648423530L;
        keyInt = 1617875562;
        keyChar = '\u1386';
    }

    public MovementDetector(Context context) {
        // Passed to decodeString as initialKey, which XORs it into the first key character.
        char decodedChar = (char) (11712 - (KeyEvent.getMaxKeyCode() >> 16));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an int, so the sum is zero;
        // decodeString adds it to the third digest character.
        int uniqueValue = Color.rgb(0, 0, 0) + 16777216;

        Object[] decodeResult = new Object[1];
        decodeString("", "", decodedChar, "\0\0\0\0", uniqueValue, decodeResult);
        // The decoded text is the name handed to getSystemService; interning returns the canonical
        // String instance for it.
        String serviceName = ((String) decodeResult[0]).intern();
        // getSystemService can return null, in which case accelerometer stays null and start and
        // stop leave the sensor alone.
        sensorManager = (SensorManager) context.getSystemService(serviceName);
        if (sensorManager != null) {
            // getDefaultSensor returns null on devices without this sensor, which start checks
            // before registering.
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        }
        // A capacity of four means stability is judged over at most the four latest readings.
        recentMagnitudes = new LimitedQueue<>(4);
    }

    public void start() {
        if (sensorManager != null && accelerometer != null) {
            int next = state + 29;
            stateToggle = next % 128;
            int parity = next % 2;
            // After registration the platform delivers readings to onSensorChanged at the normal
            // UI-rate delay until stop unregisters.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        int next = stateToggle + 11;
        state = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void stop() {
        if (sensorManager != null) {
            int next = state + 69;
            int toggle = next % 128;
            stateToggle = toggle;
            int parity = next % 2;
            if (accelerometer != null) {
                toggle += 79;
                state = toggle % 128;
                if (toggle % 2 != 0) {
                    // unregisterListener with only the listener detaches it from every sensor it
                    // was registered for.
                    sensorManager.unregisterListener(this);
                    ((Object) null).hashCode();
                    throw null;
                }
                sensorManager.unregisterListener(this);
            }
        }
        int next = state + 47;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int next = stateToggle + 39;
        state = next % 128;
        // When the even branch is taken, only events from the linear acceleration sensor reach the
        // magnitude code.
        if (next % 2 != 0 ? event.sensor.getType() == 126 : event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            int step = state + 73;
            stateToggle = step % 128;
            int parity = step % 2;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Euclidean length of the acceleration vector; for example x = 0.3, y = 0.4, z = 0
            // gives 0.5.
            float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
            // The queue drops its oldest entry once this add makes it hold more than four.
            recentMagnitudes.add(magnitude);
        }
    }

    /**
     * Walks the readings oldest to newest and returns false as soon as one exceeds its predecessor
     * by more than 0.1; drops are ignored. Example: 0.20, 0.25, 0.40 fails because 0.40 minus 0.25
     * is 0.15. An empty or one-element queue gives no pairs to compare and returns true.
     */
    public boolean isDeviceStable() {
        int next = stateToggle + 89;
        state = next % 128;
        int parity = next % 2;
        // Null marks the first element, which has no predecessor and is only remembered.
        Float previous = null;
        for (Float current : recentMagnitudes) {
            int step = state + 27;
            stateToggle = step % 128;
            int stepParity = step % 2;
            if (previous != null && current.floatValue() > previous.floatValue()) {
                int check = state + 103;
                stateToggle = check % 128;
                int checkParity = check % 2;
                // The float difference is widened to double before comparing with 0.1.
                if (current.floatValue() - previous.floatValue() > 0.1) {
                    return false;
                }
            }
            previous = current;
        }
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes are not acted on beyond the shared counter update.
        int next = state + 63;
        stateToggle = next % 128;
        int parity = next % 2;
    }

    /**
     * LinkedList that evicts from the head whenever an add pushes its size past limit. It is an
     * inner class, so creating one needs an enclosing MovementDetector.
     */
    public class LimitedQueue<E> extends LinkedList<E> {
        /**
         * queueState and queueToggle are static, shared by every LimitedQueue instance.
         */
        private static int queueState;

        private static int queueToggle = 1;

        private int limit;

        public LimitedQueue(int limit) {
            this.limit = limit;
        }

        @Override
        public boolean add(E o) {
            int next = queueState + 95;
            queueToggle = next % 128;
            if (next % 2 == 0) {
                super.add(o);
                throw null;
            }
            // LinkedList.add appends at the tail and returns true, so the eviction loop runs after
            // each successful add.
            boolean added = super.add(o);
            // With limit 4, a fifth add gives size 5, one head removal brings it back to 4.
            while (added && size() > limit) {
                int step = queueState + 109;
                queueToggle = step % 128;
                if (step % 2 == 0) {
                    super.remove();
                    int failure = 47 / 0;
                } else {
                    // remove() takes the first element, the oldest reading.
                    super.remove();
                }
                int after = queueState + 65;
                queueToggle = after % 128;
                int parity = after % 2;
            }
            int last = queueToggle + 25;
            queueState = last % 128;
            if (last % 2 != 0) {
                int failure = 12 / 0;
            }
            return added;
        }

        /**
         * Returns the capacity passed to the constructor.
         */
        public int getLimit() {
            int toggle = queueToggle;
            int next = toggle + 45;
            queueState = next % 128;
            int parity = next % 2;
            int limit = this.limit;
            int after = toggle + 111;
            queueState = after % 128;
            int afterParity = after % 2;
            return limit;
        }
    }

    // Decodes an obfuscated string through helper methods looked up reflectively and cached.
    private static void decodeString(String encryptedString, String exclusionList, char initialKey, String messageDigest, int fallback, Object[] result) {
        try {
            int next = cipherToggle + 27;
            int toggle = next % 128;
            cipherCounter = toggle;
            int parity = next % 2;
            // Working copy of messageDigest; null input leaves it null.
            char[] algorithmChars;
            if (messageDigest != null) {
                toggle += 31;
                cipherToggle = toggle % 128;
                int toggleParity = toggle % 2;
                algorithmChars = messageDigest.toCharArray();
                int after = cipherCounter + 41;
                cipherToggle = after % 128;
                int afterParity = after % 2;
            } else {
                algorithmChars = null;
            }

            char[] exclusionChars = exclusionList != null ? exclusionList.toCharArray() : null;
            char[] cipherBytes = encryptedString != null ? encryptedString.toCharArray() : null;

            // DecodeState carries the running index and the value that the reflective helpers pass
            // between steps.
            DecodeState decodeState = new DecodeState();
            int keyLength = cipherBytes.length;
            char[] keyBytes = new char[keyLength];
            int algorithmLength = algorithmChars.length;
            char[] algorithmBytes = new char[algorithmLength];

            // The loop rewrites both working arrays, so they are fresh copies and the input
            // strings stay unchanged.
            System.arraycopy(cipherBytes, 0, keyBytes, 0, keyLength);
            System.arraycopy(algorithmChars, 0, algorithmBytes, 0, algorithmLength);

            keyBytes[0] ^= initialKey;
            algorithmBytes[2] += (char) fallback;

            // One output character is produced per character of exclusionList, so the result has
            // its length.
            int plainLength = exclusionChars.length;
            char[] plainText = new char[plainLength];

            decodeState.index = 0;

            while (decodeState.index < plainLength) {
                int step = cipherCounter + 89;
                cipherToggle = step % 128;
                int stepParity = step % 2;
                Throwable failure;
                decode: {
                    int indexKey;
                    int valueKey;
                    try {
                        Object[] indexArgs = {decodeState};
                        // Each helper is looked up by class and name once, then reused from the
                        // cache on later iterations and calls.
                        Object indexMethod = ReflectionCache.methodCache.get(-1061146696);
                        if (indexMethod == null) {
                            char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                            int classLength = View.MeasureSpec.getSize(0) + 46;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(classKey,
                                    classLength,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2072);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, methodName);
                            indexMethod = decoderClass.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(-1061146696, indexMethod);
                        }
                        // indexKey selects which working digest character feeds the shift and swap
                        // steps below.
                        indexKey = (Integer) ((Method) indexMethod).invoke(null, indexArgs);

                        Object[] valueArgs = {decodeState};
                        Object valueMethod = ReflectionCache.methodCache.get(-245091717);
                        if (valueMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                    View.MeasureSpec.getMode(0) + 39,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2533);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), methodName);
                            valueMethod = decoderClass.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(-245091717, valueMethod);
                        }
                        valueKey = (Integer) ((Method) valueMethod).invoke(null, valueArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decode;
                    }

                    // The key is read cyclically over its first four characters as the index
                    // advances.
                    int keyOffset = keyBytes[decodeState.index % 4] * 32718;
                    char valueShift = algorithmBytes[indexKey];
                    try {
                        Object[] shiftArgs = new Object[3];
                        shiftArgs[2] = (int) valueShift;
                        shiftArgs[1] = keyOffset;
                        shiftArgs[0] = decodeState;
                        Object shiftMethod = ReflectionCache.methodCache.get(-1807552047);
                        if (shiftMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            shiftMethod = ((Class<?>) ReflectionCache.loadClass((char) (20214
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    75 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    KeyEvent.getDeadChar(0, 0) + 193))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1807552047, shiftMethod);
                        }
                        ((Method) shiftMethod).invoke(null, shiftArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decode;
                    }

                    // valueKey, returned by the second helper, picks the key and digest slots that
                    // this iteration rewrites.
                    int valueKeyOffset = keyBytes[valueKey] * 32718;
                    char indexShift = algorithmBytes[indexKey];
                    char swappedShift;
                    try {
                        Object[] swapArgs = new Object[2];
                        swapArgs[1] = (int) indexShift;
                        swapArgs[0] = valueKeyOffset;
                        Object swapMethod = ReflectionCache.methodCache.get(1613469844);
                        if (swapMethod == null) {
                            Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass((char) (42105
                                    - View.combineMeasuredStates(0, 0)),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 52,
                                    2844 - TextUtils.indexOf("", '0'));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2), methodName);
                            swapMethod = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1613469844, swapMethod);
                        }
                        swappedShift = (Character) ((Method) swapMethod).invoke(null, swapArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decode;
                    }

                    // Storing the swapped digest character and the new key character changes the
                    // inputs of later iterations.
                    algorithmBytes[valueKey] = swappedShift;
                    // decodeState.value is read only after all three helpers have run with this
                    // DecodeState.
                    keyBytes[valueKey] = decodeState.value;
                    int position = decodeState.index;
                    char encodedChar = exclusionChars[decodeState.index];
                    // Each plain character is the updated key character XOR the input character
                    // XOR the three unmasked constants; the cast keeps only the low 16 bits.
                    plainText[position] = (char) (int) (keyBytes[valueKey] ^ encodedChar ^ (keyLong ^ 0x40e4b3fc606ed26aL)
                            ^ (int) (keyInt ^ 0x40e4b3fc606ed26aL)
                            ^ (char) (int) (keyChar ^ 0x40e4b3fc606ed26aL));

                    decodeState.index++;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            // result is written only after every character is produced; any failure leaves it
            // untouched.
            result[0] = new String(plainText);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this rethrows the original throwable unchanged without
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the table read by decodeMethodName and sets keySeed.
     */
    private static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 9;
    }

    // Builds a reflective method name from the static key table.
    private static void decodeMethodName(int offsetSeed, int lengthSeed, byte start, Object[] result) {
        // The first output byte is start plus 102; each later byte is the previous one minus the
        // next table entry.
        int current = start + 102;
        int position = 3 - offsetSeed * 4;
        // The name has lastIndex + 1 bytes, so lengthSeed sets its length.
        int lastIndex = lengthSeed * 2;
        byte[] table = keyBytes;
        byte[] encoded = new byte[lastIndex + 1];
        int index;
        // Without a table the first byte is derived from position and lastIndex instead of start.
        if (table == null) {
            int copy;
            lastIndex = copy = lastIndex;
            index = 0;
            current = position + -copy;
        } else {
            index = 0;
        }

        while (true) {
            position++;
            encoded[index] = (byte) current;

            if (index == lastIndex) {
                // The high-byte constructor turns each byte into a char whose upper 8 bits are
                // zero.
                result[0] = new String(encoded, 0);
                return;
            }

            index++;
            current += -table[position];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the compiler accepts throwing
        // checked types; the RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
