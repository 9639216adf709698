package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

public class SelfieFaceDetectorKit {
    private static byte[] keyData;
    private static boolean useCharInput;
    private static StreamKey streamKey;
    private static boolean useByteInput;
    private static Map readerCache;
    private static int initCounter;
    public static final String TAG = "";
    private static byte[] nameData;
    private static long streamSeed;
    private static int charShiftSeed;
    private static char[] seedChars;
    private static Map readerClasses;
    private static char[] charTable;
    private static long longSeed;
    private static int flowState;
    private static int flowCounter;

    static {
        initNameData();
        flowState = 0;
        flowCounter = 1;
        initCharTables();
        initKeyReader();
        initStreamKey();
        loading: {
            try {
                byte nameSeed = (byte) nameData[15];
                byte nameOffset = (byte) nameSeed;
                Object[] result = new Object[1];
                decodeStaticBytes(nameSeed, nameOffset, (byte) nameOffset, result);
                loadNativeLibrary((String) result[0]);
                Log.d("", "");
            } catch (UnsatisfiedLinkError e) {
                Log.e("", "");
                break loading;
            }
            int next = flowCounter + 19;
            flowState = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    public SelfieFaceDetectorKit() {}

    public SelfieFaceDetectorKit(String modelPath) throws RecogKitInitException {
        loadModel(modelPath);
    }

    // Decodes a string from the seed characters, mixing each one through reflectively resolved helpers
    private static void decodeFromSeed(int count, int offset, char key, Object[] result) {
        try {
            FaceRect state = new FaceRect();
            long[] values = new long[count];
            state.position = 0;
            Throwable failure;
            while (true) {
                if (state.position >= count) {
                    char[] chars = new char[count];
                    state.position = 0;
                    while (true) {
                        if (state.position >= count) {
                            result[0] = new String(chars);
                            return;
                        }
                        chars[state.position] = (char) (int) values[state.position];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-895705163);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(43 - KeyEvent.getDeadChar(0, 0),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1, (char) View.getDefaultSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-895705163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int position = state.position;
                char seedChar = seedChars[offset + state.position];
                long mixed;
                try {
                    Object[] args = {(int) seedChar};
                    Object method = ReflectionCache.methodCache.get(1054269886);
                    if (method == null) {
                        long realtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.resolveClass((realtime < 0L ? -1
                                : realtime == 0L ? 0 : 1) + 42, Color.green(0), (char) Color.blue(0)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(1054269886, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long positionValue = state.position;
                long seed = SelfieFaceDetectorKit.longSeed;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = positionValue;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(-1876250903);
                    if (method == null) {
                        int classId = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.resolveClass(classId,
                                packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                                (char) (48 - AndroidCharacter.getMirror('0'))))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1876250903, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                values[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-895705163);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(43
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.getTrimmedLength(""),
                                (char) TextUtils.getTrimmedLength(""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-895705163, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static InputStream wrapDecrypting(InputStream stream, int salt, short mode) throws IOException {
        int[] key = new int[2];
        long seed = SelfieFaceDetectorKit.streamSeed;
        key[0] = (int) (seed >>> 32) ^ salt;
        key[1] = salt ^ (int) seed;
        return new DecryptingInputStream(stream, key, streamKey, mode);
    }

    // Decodes a string by mapping its characters (read backwards) through the shifted char table
    private static void decodeWithTable(int shift, String charInput, int[] intInput, String byteInput, Object[] result) {
        try {
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            DecodeCursor cursor = new DecodeCursor();
            char[] table = SelfieFaceDetectorKit.charTable;
            Throwable failure;
            failed: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char tableChar = table[i];
                        char mappedChar;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = ReflectionCache.methodCache.get(1053793230);
                            if (method == null) {
                                int classId = 43 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float complexValue = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.resolveClass(classId,
                                        complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                                        (char) (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(1053793230, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        mapped[i] = mappedChar;
                    }
                    table = mapped;
                }
                int shiftSeed = charShiftSeed;
                int offset;
                try {
                    Object[] args = {shiftSeed};
                    Object method = ReflectionCache.methodCache.get(1053763439);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(43 - View.resolveSize(0, 0),
                                Color.green(0), (char) TextUtils.indexOf("", ""))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(1053763439, method);
                    }
                    offset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                if (useByteInput) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        decoded[cursor.position] = (char) (table[bytes[cursor.length - 1 - cursor.position] + shift]
                                - offset);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(1164028371);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(43
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 1,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1164028371, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                if (useCharInput) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        decoded[cursor.position] = (char) (table[chars[cursor.length - 1 - cursor.position] - shift]
                                - offset);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(1164028371);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0) + 43,
                                        TextUtils.indexOf("", "", 0, 0), (char) View.getDefaultSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1164028371, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                cursor.length = intInput.length;
                char[] decoded = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] = (char) (table[intInput[cursor.length - 1 - cursor.position] - shift]
                            - offset);
                    cursor.position++;
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from the static name data by running differences
    private static void decodeStaticBytes(int start, int offset, short lengthKey, Object[] result) {
        int dataIndex = offset * 14 + 4;
        byte[] nameData = SelfieFaceDetectorKit.nameData;
        int value = start * 20 + 82;
        int lengthFactor = lengthKey * 4;
        byte[] bytes = new byte[15 - lengthFactor];
        int lastIndex = 14 - lengthFactor;
        int index;
        if (nameData == null) {
            dataIndex++;
            value = value + -lastIndex - 3;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = nameData[dataIndex];
            dataIndex++;
            value = value + -delta - 3;
        }
    }

    static void initKeyReader() {
        keyData = new byte[]{};
        Map classes = new HashMap<>();
        classes.put(0, StreamKey.class);
        readerClasses = classes;
        readerCache = new HashMap<>();
    }

    static void initStreamKey() {
        streamSeed = -1219279996085637648L;
        streamKey = (StreamKey) new KeyDeserializer(new ByteArrayInputStream(keyData), readerClasses,
                readerCache).readKey();
    }

    // Locates the native library, extracting and decrypting it into a writable directory when needed, then loads it
    private static void loadNativeLibrary(String libraryName) {
        try {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int getterShift = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127;
            Object[] getterName = new Object[1];
            decodeWithTable(getterShift, null, null, "", getterName);
            String runtimeGetter = (String) getterName[0];
            int dirShift = -16777089 - Color.rgb(0, 0, 0);
            Object[] dirName = new Object[1];
            decodeWithTable(dirShift, null, null,
                    "",
                    dirName);
            String primaryDirPath = (String) dirName[0];
            Throwable failure;
            failed: {
                Object targetDir;
                dirFound: {
                    try {
                        Object[] dirArgs = {primaryDirPath};
                        targetDir = File.class.getDeclaredConstructor(String.class).newInstance(dirArgs);
                        int nameCount = 7 - android.os.Process.getGidForName("");
                        int nameOffset = TextUtils.indexOf("", '0') + 1;
                        char nameKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 24662);
                        Object[] fileMethodName = new Object[1];
                        decodeFromSeed(nameCount, nameOffset, nameKey, fileMethodName);
                        if ((Boolean) File.class.getMethod((String) fileMethodName[0], null).invoke(targetDir, null)) {
                            break dirFound;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    long elapsedCpu = android.os.Process.getElapsedCpuTime();
                    int propertyShift = 128 - (elapsedCpu < 0L ? -1 : elapsedCpu == 0L ? 0 : 1);
                    Object[] propertyName = new Object[1];
                    decodeWithTable(propertyShift, null, null,
                            "", propertyName);
                    String propertyKey = (String) propertyName[0];
                    String propertyDir = System.getProperty(propertyKey, propertyKey);
                    try {
                        Object[] dirArgs = {propertyDir};
                        targetDir = File.class.getDeclaredConstructor(String.class).newInstance(dirArgs);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int nameCount = 8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        int nameOffset = ExpandableListView.getPackedPositionGroup(0L);
                        char nameKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24662);
                        Object[] fileMethodName = new Object[1];
                        decodeFromSeed(nameCount, nameOffset, nameKey, fileMethodName);
                        if ((Boolean) File.class.getMethod((String) fileMethodName[0], null).invoke(targetDir, null)) {
                            break dirFound;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    targetDir = new File(System.getProperty("java.io.tmpdir"));
                }
                ClassLoader classLoader = SelfieFaceDetectorKit.class.getClassLoader();
                byte[] nameData = SelfieFaceDetectorKit.nameData;
                byte mappedSeed = (byte) nameData[15];
                byte mappedOffset = (byte) mappedSeed;
                Object[] mappedNameResult = new Object[1];
                decodeStaticBytes(mappedSeed, mappedOffset, (byte) mappedOffset, mappedNameResult);
                String mappedName = (String) mappedNameResult[0];
                String libraryPath;
                try {
                    Object[] lookupArgs = {mappedName};
                    byte lookupSeed = (byte) -nameData[5];
                    byte lookupOffset = (byte) lookupSeed;
                    Object[] lookupName = new Object[1];
                    decodeStaticBytes(lookupSeed, lookupOffset, (byte) lookupOffset, lookupName);
                    Method lookupMethod = ClassLoader.class.getDeclaredMethod((String) lookupName[0], String.class);
                    lookupMethod.setAccessible(true);
                    libraryPath = (String) lookupMethod.invoke(classLoader, lookupArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object extractedFile;
                InputStream libraryStream;
                streamOpened: {
                    try {
                        if (libraryPath == null) {
                            Object runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            Object[] runtimeArgs = {libraryName};
                            int runtimeShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                            Object[] runtimeMethodName = new Object[1];
                            decodeWithTable(runtimeShift, null, null, "", runtimeMethodName);
                            Runtime.class.getMethod((String) runtimeMethodName[0], String.class).invoke(runtime,
                                    runtimeArgs);
                            return;
                        }
                        Object[] slashArgs = {47};
                        int stringShift = 127 - View.MeasureSpec.getSize(0);
                        Object[] stringMethodName = new Object[1];
                        decodeWithTable(stringShift, null, null, "", stringMethodName);
                        int nameStart = ((Integer) String.class.getMethod((String) stringMethodName[0], int.class)
                                .invoke(libraryPath, slashArgs)).intValue() + 1;
                        Object[] fileArgs = new Object[2];
                        fileArgs[0] = targetDir;
                        Object[] startArgs = {nameStart};
                        int partShift = KeyEvent.normalizeMetaState(0) + 127;
                        Object[] partMethodName = new Object[1];
                        decodeWithTable(partShift, null, null, "", partMethodName);
                        fileArgs[1] = String.class.getMethod((String) partMethodName[0], int.class).invoke(libraryPath,
                                startArgs);
                        extractedFile = File.class.getDeclaredConstructor(File.class, String.class).newInstance(fileArgs);
                        Object[] markerArgs = {""};
                        int markerShift = 126 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] markerMethodName = new Object[1];
                        decodeWithTable(markerShift, null, null, "", markerMethodName);
                        if (!(Boolean) String.class.getMethod((String) markerMethodName[0], CharSequence.class)
                                .invoke(libraryPath, markerArgs)) {
                            Object[] pathArgs = {libraryPath};
                            libraryStream = (InputStream) FileInputStream.class.getDeclaredConstructor(String.class)
                                    .newInstance(pathArgs);
                            break streamOpened;
                        }
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // The library sits inside an archive: open its entry from there
                    StringBuilder urlBuilder = new StringBuilder();
                    int prefixShift = 127 - View.resolveSizeAndState(0, 0, 0);
                    Object[] prefix = new Object[1];
                    decodeWithTable(prefixShift, null, null, "", prefix);
                    String url = urlBuilder.append((String) prefix[0]).append(libraryPath).toString();
                    String path = new URL(url).getPath();
                    String archivePath;
                    try {
                        Object[] separatorArgs = {""};
                        int searchShift = 126 - android.os.Process.getGidForName("");
                        Object[] searchMethodName = new Object[1];
                        decodeWithTable(searchShift, null, null, "", searchMethodName);
                        int separator = ((Integer) String.class.getMethod((String) searchMethodName[0], String.class)
                                .invoke(path, separatorArgs)).intValue();
                        Object[] rangeArgs = new Object[2];
                        rangeArgs[1] = separator;
                        rangeArgs[0] = 5;
                        int rangeShift = TextUtils.indexOf("", '0', 0) + 128;
                        Object[] rangeMethodName = new Object[1];
                        decodeWithTable(rangeShift, null, null, "", rangeMethodName);
                        archivePath = (String) String.class.getMethod((String) rangeMethodName[0], int.class, int.class)
                                .invoke(path, rangeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ZipFile archive = new ZipFile(archivePath);
                    String entryName;
                    try {
                        Object[] separatorArgs = {""};
                        int searchShift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                        Object[] searchMethodName = new Object[1];
                        decodeWithTable(searchShift, null, null, "", searchMethodName);
                        Object[] startArgs = {((Integer) String.class.getMethod((String) searchMethodName[0],
                                String.class).invoke(libraryPath, separatorArgs)).intValue()};
                        int partShift = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] partMethodName = new Object[1];
                        decodeWithTable(partShift, null, null, "", partMethodName);
                        Object entryPath = String.class.getMethod((String) partMethodName[0], int.class)
                                .invoke(libraryPath, startArgs);
                        Object[] skipArgs = {2};
                        int skipShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
                        Object[] skipMethodName = new Object[1];
                        decodeWithTable(skipShift, null, null, "", skipMethodName);
                        entryName = (String) String.class.getMethod((String) skipMethodName[0], int.class)
                                .invoke(entryPath, skipArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    libraryStream = archive.getInputStream(archive.getEntry(entryName));
                }
                BufferedInputStream bufferedInput = new BufferedInputStream(libraryStream);
                InputStream sourceStream = wrapDecrypting(bufferedInput, -882899112 - Color.rgb(0, 0, 0),
                        (short) (-1105 - View.getDefaultSize(0, 0)));
                if (bufferedInput != sourceStream) {
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int classCount = 34 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
                    int classOffset = 8 - TextUtils.indexOf("", "");
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char classKey = (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                    Object[] streamClassName = new Object[1];
                    decodeFromSeed(classCount, classOffset, classKey, streamClassName);
                    Class<?> streamClass = Class.forName((String) streamClassName[0]);
                    Class[] parameterTypes = new Class[1];
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int typeCount = 20 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    int typeOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41;
                    char typeKey = (char) View.resolveSize(0, 0);
                    Object[] parameterTypeName = new Object[1];
                    decodeFromSeed(typeCount, typeOffset, typeKey, parameterTypeName);
                    parameterTypes[0] = Class.forName((String) parameterTypeName[0]);
                    InputStream wrappedStream = (InputStream) streamClass.getConstructor(parameterTypes)
                            .newInstance(sourceStream);
                    sourceStream = new BufferedInputStream(wrappedStream);
                }
                if (bufferedInput == sourceStream) {
                    // Stream was not wrapped: load the library from its original path
                    sourceStream.close();
                    directLoadFailed: {
                        Object runtime;
                        Exception loadError;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        } catch (Throwable e) {
                            try {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            } catch (Exception rethrown) {
                                loadError = rethrown;
                                break directLoadFailed;
                            }
                        }
                        try {
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                Object[] runtimeArgs = {libraryPath, loader};
                                long elapsedCpu = android.os.Process.getElapsedCpuTime();
                                int runtimeShift = (elapsedCpu < 0L ? -1 : elapsedCpu == 0L ? 0 : 1) + 126;
                                Object[] runtimeMethodName = new Object[1];
                                decodeWithTable(runtimeShift, null, null, "", runtimeMethodName);
                                Method runtimeMethod = Runtime.class
                                        .getDeclaredMethod((String) runtimeMethodName[0], String.class, ClassLoader.class);
                                runtimeMethod.setAccessible(true);
                                runtimeMethod.invoke(runtime, runtimeArgs);
                                return;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception e) {
                            loadError = e;
                        }
                    }
                    try {
                        if (Build.VERSION.SDK_INT <= 27) {
                            Object runtime;
                            try {
                                runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                Object[] runtimeArgs = {libraryPath, loader};
                                float complexValue = TypedValue.complexToFloat(0);
                                int nameCount = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 6;
                                int nameOffset = 60 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char nameKey = (char) (47773 - KeyEvent.keyCodeFromString(""));
                                Object[] runtimeMethodName = new Object[1];
                                decodeFromSeed(nameCount, nameOffset, nameKey, runtimeMethodName);
                                Method runtimeMethod = Runtime.class
                                        .getDeclaredMethod((String) runtimeMethodName[0], String.class, ClassLoader.class);
                                runtimeMethod.setAccessible(true);
                                runtimeMethod.invoke(runtime, runtimeArgs);
                                return;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    } catch (NoSuchMethodException e) {}
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                    synchronized (runtime) {
                        String error;
                        try {
                            Object[] runtimeArgs = {libraryPath, loader};
                            int nameCount = View.MeasureSpec.makeMeasureSpec(0, 0) + 10;
                            int nameOffset = 66 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char nameKey = (char) (15548 - View.getDefaultSize(0, 0));
                            Object[] runtimeMethodName = new Object[1];
                            decodeFromSeed(nameCount, nameOffset, nameKey, runtimeMethodName);
                            Method runtimeMethod = Runtime.class
                                    .getDeclaredMethod((String) runtimeMethodName[0], String.class, ClassLoader.class);
                            runtimeMethod.setAccessible(true);
                            error = (String) runtimeMethod.invoke(runtime, runtimeArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (error != null) {
                            throw new UnsatisfiedLinkError(error);
                        }
                    }
                    return;
                }
                // Stream was wrapped: write the decoded library to the target file before loading it
                OutputStream fileOutput;
                try {
                    Object[] outputArgs = {extractedFile};
                    fileOutput = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class)
                            .newInstance(outputArgs);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                OutputStream bufferedOutput = new BufferedOutputStream(fileOutput);
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = sourceStream.read(buffer);
                    if (count >= 0) {
                        bufferedOutput.write(buffer, 0, count);
                        continue;
                    }
                    bufferedOutput.flush();
                    try {
                        int nameCount = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int nameOffset = android.os.Process.getGidForName("") + 77;
                        char nameKey = (char) (11764 - TextUtils.lastIndexOf("", '0'));
                        Object[] outputMethodName = new Object[1];
                        decodeFromSeed(nameCount, nameOffset, nameKey, outputMethodName);
                        Object descriptor = FileOutputStream.class.getMethod((String) outputMethodName[0], null)
                                .invoke(fileOutput, null);
                        int descriptorCount = 4 - Gravity.getAbsoluteGravity(0, 0);
                        int descriptorOffset = 81 - TextUtils.getOffsetBefore("", 0);
                        char descriptorKey = (char) (3494 - ExpandableListView.getPackedPositionType(0L));
                        Object[] descriptorMethodName = new Object[1];
                        decodeFromSeed(descriptorCount, descriptorOffset, descriptorKey, descriptorMethodName);
                        FileDescriptor.class.getMethod((String) descriptorMethodName[0], null).invoke(descriptor, null);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    bufferedOutput.close();
                    sourceStream.close();
                    loaded: {
                        loadFailed: {
                            Object runtime;
                            Exception loadError;
                            try {
                                runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (Exception rethrown) {
                                    loadError = rethrown;
                                    break loadFailed;
                                }
                            }
                            Object extractedPath;
                            try {
                                int nameCount = KeyEvent.normalizeMetaState(0) + 15;
                                int nameOffset = 84 - TextUtils.lastIndexOf("", '0', 0, 0);
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                char nameKey = (char) (616
                                        - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
                                Object[] fileMethodName = new Object[1];
                                decodeFromSeed(nameCount, nameOffset, nameKey, fileMethodName);
                                extractedPath = File.class.getMethod((String) fileMethodName[0], null)
                                        .invoke(extractedFile, null);
                            } catch (Throwable e) {
                                try {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                } catch (Exception rethrown) {
                                    loadError = rethrown;
                                    break loadFailed;
                                }
                            }
                            try {
                                ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                                try {
                                    Object[] runtimeArgs = {extractedPath, loader};
                                    int runtimeShift = 127 - Color.green(0);
                                    Object[] runtimeMethodName = new Object[1];
                                    decodeWithTable(runtimeShift, null, null, "", runtimeMethodName);
                                    Method runtimeMethod = Runtime.class
                                            .getDeclaredMethod((String) runtimeMethodName[0], String.class,
                                                    ClassLoader.class);
                                    runtimeMethod.setAccessible(true);
                                    runtimeMethod.invoke(runtime, runtimeArgs);
                                    break loaded;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            } catch (Exception e) {
                                loadError = e;
                            }
                        }
                        try {
                            if (Build.VERSION.SDK_INT <= 27) {
                                Object runtime;
                                try {
                                    runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                Object extractedPath;
                                try {
                                    int nameCount = TextUtils.indexOf("", "", 0) + 15;
                                    int nameOffset = (ViewConfiguration.getTapTimeout() >> 16) + 85;
                                    char nameKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 615);
                                    Object[] fileMethodName = new Object[1];
                                    decodeFromSeed(nameCount, nameOffset, nameKey, fileMethodName);
                                    extractedPath = File.class.getMethod((String) fileMethodName[0], null)
                                            .invoke(extractedFile, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                                try {
                                    Object[] runtimeArgs = {extractedPath, loader};
                                    int nameCount = KeyEvent.getDeadChar(0, 0) + 6;
                                    int nameOffset = View.combineMeasuredStates(0, 0) + 60;
                                    char nameKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 47773);
                                    Object[] runtimeMethodName = new Object[1];
                                    decodeFromSeed(nameCount, nameOffset, nameKey, runtimeMethodName);
                                    Method runtimeMethod = Runtime.class
                                            .getDeclaredMethod((String) runtimeMethodName[0], String.class,
                                                    ClassLoader.class);
                                    runtimeMethod.setAccessible(true);
                                    runtimeMethod.invoke(runtime, runtimeArgs);
                                    break loaded;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        } catch (NoSuchMethodException e) {}
                        Object runtime;
                        Object extractedPath;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            int nameCount = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int nameOffset = 86 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char nameKey = (char) (Color.blue(0) + 615);
                            Object[] fileMethodName = new Object[1];
                            decodeFromSeed(nameCount, nameOffset, nameKey, fileMethodName);
                            extractedPath = File.class.getMethod((String) fileMethodName[0], null)
                                    .invoke(extractedFile, null);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                        synchronized (runtime) {
                            String error;
                            try {
                                Object[] runtimeArgs = {extractedPath, loader};
                                long uptime = SystemClock.uptimeMillis();
                                int nameCount = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 9;
                                int nameOffset = 66 - View.combineMeasuredStates(0, 0);
                                char nameKey = (char) (ExpandableListView.getPackedPositionType(0L) + 15548);
                                Object[] runtimeMethodName = new Object[1];
                                decodeFromSeed(nameCount, nameOffset, nameKey, runtimeMethodName);
                                Method runtimeMethod = Runtime.class
                                        .getDeclaredMethod((String) runtimeMethodName[0], String.class, ClassLoader.class);
                                runtimeMethod.setAccessible(true);
                                error = (String) runtimeMethod.invoke(runtime, runtimeArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (error != null) {
                                throw new UnsatisfiedLinkError(error);
                            }
                        }
                    }
                    try {
                        int finalShift = 175 - AndroidCharacter.getMirror('0');
                        Object[] fileMethodName = new Object[1];
                        decodeWithTable(finalShift, null, null, "", fileMethodName);
                        File.class.getMethod((String) fileMethodName[0], null).invoke(extractedFile, null);
                        return;
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Exception rethrown) {
                            return;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initCharTables() {
        charTable = new char[]{};
        charShiftSeed = -122195235;
        useCharInput = true;
        useByteInput = true;
        seedChars = new char[]{};
        longSeed = -3376151581471552474L;
    }

    static void initNameData() {
        nameData = new byte[]{};
        initCounter = 192;
    }

    public native ArrayList<Face> detect(Bitmap bitmap, float threshold) throws RecogKitInvalidInputException,
            RecogKitProcessException;

    public native void loadModel(String modelPath) throws RecogKitInitException;

    public native void removeCPPObject();

    public native void setNumThreads(int numThreads, int option);

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
