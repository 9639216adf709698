/*
 * Provides static file helpers for an Android app: copying a raw resource into a file, writing or
 * reading whole byte arrays, deleting single files or whole trees, checking the external storage
 * state and building time-based names. Text these helpers need, such as log formats and the
 * expected storage state, is produced at run time by decodeString, which maps characters through
 * methods looked up reflectively and cached in ReflectionCache, with decodeBytes supplying the
 * method names. Clearing a directory and resolving a child path share one entry point, dispatch,
 * whose branch is picked from selector integers passed by the public wrappers. State is held in
 * static fields, so cached methods and counters are shared by every caller.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.os.Environment;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Date;

import timber.log.Timber;

public class FileUtils {
    /**
     * Source table for decodeBytes; init empties it, and decodeBytes reads from it only when it
     * must produce more than one byte.
     */
    private static byte[] byteTable = null;
    private static int byteSeed = 0;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int counterA;
    private static int counterB;
    /**
     * Second argument passed, with each character, to the reflective per-character transform in
     * decodeString.
     */
    private static int charKey;

    static {
        // Running init from the static block sets byteTable before any method can call
        // decodeBytes.
        init();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        charKey = -1981027778;
    }

    /**
     * Callback that receives a running count of downloaded bytes.
     */
    public interface ProgressListener {
        void onBytesDownloaded(long bytesDownloaded);
    }

    static void init() {
        byteTable = new byte[]{};
        byteSeed = 144;
    }

    /**
     * Either resolves a child file (args: parent, name) or deletes the contents of a
     * directory (args: directory), depending on the selector arguments.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int notI2 = ~i2;
        int mixed = ~(i2 | (~i3 | i));
        int start = 1;
        File fileResolveChild;
        // The selector expression reduces to i + i2, and i3 cancels out. resolveChild passes
        // -1553261797 and 1553261798, which sum to 1, so objArr is read as a parent File and a
        // child name and the new File is returned. deleteFile passes a pair summing to 0, so
        // objArr[0] is treated as a directory, its entries go to deleteRecursive, the directory
        // itself stays, and null is returned.
        if (i * 471 + i2 * 471 + (i | i2) * -470 + (~(~i | notI2) | ~(notI2 | i3) | mixed) * -470 + (~(i | notI2 | i3) | mixed) * 470
                != 1) {
            File[] listFiles = ((File) objArr[0]).listFiles();
            // listFiles returns null for a non-directory or on an I/O error, and then nothing is
            // deleted.
            if (listFiles != null) {
                int i4 = counterB + 73;
                counterA = i4 % 128;
                int length;
                if (i4 % 2 != 0) {
                    length = listFiles.length;
                } else {
                    length = listFiles.length;
                    start = 0;
                }
                for (; start < length; start++) {
                    int i5 = counterA + 7;
                    counterB = i5 % 128;
                    deleteRecursive(listFiles[start]);
                }
            }
            fileResolveChild = null;
        } else {
            File parent = (File) objArr[0];
            String child = (String) objArr[1];
            // Only builds the path object; nothing is created on disk.
            fileResolveChild = new File(parent, child);
            int i4 = counterA + 79;
            counterB = i4 % 128;
        }
        return fileResolveChild;
    }

    /**
     * Returns true only when Environment.getExternalStorageState() equals the text produced by
     * decodeString. The parity of the shared counter decides which set of decode parameters is
     * used.
     */
    public static boolean isExternalStorageAvailable() {
        int i = counterA + 125;
        counterB = i % 128;
        if (i % 2 == 0) {
            String externalStorageState = Environment.getExternalStorageState();
            int mirror = 25221 - AndroidCharacter.getMirror('j');
            int length = ViewConfiguration.getScrollBarFadeDuration() * 110 + 118;
            int shift = ViewConfiguration.getMaximumDrawingCacheSize() % 90 + 39;
            Object[] objArr = new Object[1];
            decodeString(mirror, "", length, false, shift, objArr);
            // intern() returns the canonical instance, but equals still compares by content.
            if (!((String) objArr[0]).intern().equals(externalStorageState)) {
                return false;
            }
        } else {
            String externalStorageState2 = Environment.getExternalStorageState();
            int mirror2 = AndroidCharacter.getMirror('0') + 129;
            int length2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
            int shift2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
            Object[] objArr2 = new Object[1];
            decodeString(mirror2, "", length2, true, shift2, objArr2);
            if (!((String) objArr2[0]).intern().equals(externalStorageState2)) {
                return false;
            }
        }
        int i2 = counterA + 77;
        counterB = i2 % 128;
        return true;
    }

    /**
     * Returns file/str, copying raw resource resourceId into it when the file is missing or
     * forceCopy is true. An existing file with forceCopy false is returned untouched.
     */
    public static File ensureRawFile(Application application, File file, String str, int resourceId, boolean forceCopy) {
        File fileResolve = new File(file, str);
        String strPath = fileResolve.getPath();
        if (fileResolve.exists()) {
            int i = counterA + 39;
            counterB = i % 128;
            if (i % 2 == 0) {
                int unused = 24 / 0;
                if (!forceCopy) {
                    return fileResolve;
                }
            } else if (!forceCopy) {
                return fileResolve;
            }
        }
        int offset = 160 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int length = android.os.Process.getGidForName("") + 31;
        int shift = 29 - Gravity.getAbsoluteGravity(0, 0);
        Object[] objArr = new Object[1];
        decodeString(offset, "", length, false, shift, objArr);
        // Logs the file name through a decoded format string before copying.
        Timber.d(((String) objArr[0]).intern(), str);
        // copyRawResource only logs its errors, so the returned File may be missing or partly
        // written.
        copyRawResource(application, resourceId, strPath);
        int i2 = counterB + 83;
        counterA = i2 % 128;
        return fileResolve;
    }

    /**
     * Streams raw resource i into path str in 1 KB chunks, replacing any existing content at that
     * path.
     */
    private static void copyRawResource(Context context, int i, String str) {
        InputStream inputStreamOpenRawResource = context.getResources().openRawResource(i);
        OutputStream fileOutputStream = null;
        boolean failed = false;
        try {
            try {
                fileOutputStream = new FileOutputStream(str);
                byte[] bArr = new byte[1024];
                while (true) {
                    int i2 = inputStreamOpenRawResource.read(bArr);
                    // Stops at end of stream (-1) and also on a zero-length read.
                    if (i2 <= 0) {
                        break;
                    }
                    int i3 = counterB + 65;
                    counterA = i3 % 128;
                    fileOutputStream.write(bArr, 0, i2);
                }
            } catch (Exception e3) {
                failed = true;
                Timber.e(e3);
            }
        } catch (Throwable th) {
            if (inputStreamOpenRawResource != null) {
                try {
                    inputStreamOpenRawResource.close();
                } catch (IOException e4) {
                    Timber.e(e4);
                    throw rethrow(th);
                }
            }
            if (fileOutputStream != null) {
                int i4 = counterA + 77;
                counterB = i4 % 128;
                try {
                    fileOutputStream.close();
                } catch (IOException e5) {
                    Timber.e(e5);
                    throw rethrow(th);
                }
            }
            int i5 = counterB + 105;
            counterA = i5 % 128;
            throw rethrow(th);
        }
        // After a failure the output stream can still be null because its constructor threw, hence
        // the null checks.
        if (failed) {
            try {
                if (inputStreamOpenRawResource != null) {
                    inputStreamOpenRawResource.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e6) {
                Timber.e(e6);
            }
            return;
        }
        if (inputStreamOpenRawResource != null) {
            int i6 = counterA + 111;
            counterB = i6 % 128;
            try {
                inputStreamOpenRawResource.close();
            } catch (IOException e) {
                Timber.e(e);
                return;
            }
        }
        // Reached only after a successful copy, so the output stream is non-null here.
        try {
            fileOutputStream.close();
        } catch (IOException e2) {
            Timber.e(e2);
        }
    }

    /**
     * Joins a decoded prefix, the current time in ten-second units and a decoded suffix into one
     * name.
     */
    public static String buildTimestampedName() {
        StringBuilder sb = new StringBuilder();
        int offset = MotionEvent.axisFromString("") + 146;
        int length = 5 - TextUtils.getTrimmedLength("");
        int shift = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        decodeString(offset, "", length, true, shift, objArr);
        // Dividing milliseconds by 10000 gives ten-second resolution. For example, 1,234,567,890
        // ms becomes 123456, so calls within the same ten-second window get the same name.
        sb.append(((String) objArr[0]).intern()).append(new Date().getTime() / 10000L);
        int offset2 = 160 - ExpandableListView.getPackedPositionChild(0L);
        int length2 = TextUtils.lastIndexOf("", '0', 0, 0) + 6;
        int shift2 = 1 - TextUtils.indexOf("", "", 0, 0);
        Object[] objArr2 = new Object[1];
        decodeString(offset2, "", length2, true, shift2, objArr2);
        String string = sb.append(((String) objArr2[0]).intern()).toString();
        int i = counterB + 23;
        counterA = i % 128;
        return string;
    }

    /**
     * Replaces the file's content with bArr and returns the same File. I/O errors are logged at
     * priority 6, Android's error level, and swallowed, so the caller cannot tell whether the
     * write succeeded.
     */
    public static File writeBytes(byte[] bArr, File file) {
        int i = counterB + 61;
        counterA = i % 128;
        // The old file is removed before a fresh stream writes the whole array in one call.
        if (file.exists()) {
            file.delete();
        }
        try {
            OutputStream fileOutputStream = new FileOutputStream(file.getPath());
            fileOutputStream.write(bArr);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            Timber.log(6, e);
        } catch (IOException e2) {
            Timber.log(6, e2);
        }
        int i2 = counterA + 85;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 55 / 0;
        }
        return file;
    }

    /**
     * Decodes a string: shifts each char by {@code offset}, maps it through a reflectively
     * loaded transform, then optionally rotates by {@code shift} and reverses the result.
     */
    private static void decodeString(int offset, String s, int length, boolean reverse, int shift, Object[] objArr) {
        char[] cArr = s != null ? s.toCharArray() : null;
        DecodeState state = new DecodeState();
        char[] cArr2 = new char[length];
        state.index = 0;
        // Nothing in this loop increments state.index. Only the reflective call made with state
        // can move it, so the loop relies on that call to end.
        while (state.index < length) {
            int i2 = decodeCounterA + 25;
            decodeCounterB = i2 % 128;
            state.current = cArr[state.index];
            // Each char is first shifted by offset, and the char cast truncates the sum to 16
            // bits.
            cArr2[state.index] = (char) (offset + state.current);
            int position = state.index;
            char c = cArr2[position];
            int key = charKey;
            char charValue;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = (int) c;
                // The transform is looked up once and cached in ReflectionCache.methods under a
                // fixed key, and later calls reuse it.
                Object obj = ReflectionCache.methods.get(680585460);
                if (obj == null) {
                    char c1 = (char) View.resolveSize(0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class cls = (Class) ReflectionCache.loadClass(c1,
                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 81,
                            2681 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b + 1);
                    Object[] nameOut = new Object[1];
                    decodeBytes(b, b1, (byte) (b1 - 1), nameOut);
                    obj = cls.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(680585460, obj);
                }
                // The static method takes the shifted char and charKey as ints, and its boxed
                // Character result replaces the shifted char.
                charValue = (Character) ((Method) obj).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps the target's exceptions in InvocationTargetException, so the
                // cause is unwrapped and rethrown unchecked to keep its original type.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(th);
            }
            cArr2[position] = charValue;
            try {
                // Called with the shared state as both arguments; this is the only step in the
                // loop that can advance state.index.
                Object[] args = {state, state};
                Object obj = ReflectionCache.methods.get(836327731);
                if (obj == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class cls = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                    < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 39 - TextUtils.indexOf("", '0', 0),
                            TextUtils.getTrimmedLength("") + 1987);
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] nameOut = new Object[1];
                    decodeBytes(b, b1, (byte) b1, nameOut);
                    obj = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                    ReflectionCache.methods.put(836327731, obj);
                }
                ((Method) obj).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(th);
            }
        }
        // Rotates left by shift. With "abcde" and shift 2, the first two chars move to the end,
        // giving "cdeab". A shift larger than length makes System.arraycopy throw.
        if (shift > 0) {
            state.shift = shift;
            char[] cArr3 = new char[length];
            System.arraycopy(cArr2, 0, cArr3, 0, length);
            System.arraycopy(cArr3, 0, cArr2, length - state.shift, state.shift);
            System.arraycopy(cArr3, state.shift, cArr2, 0, length - state.shift);
            int i2 = decodeCounterA + 81;
            decodeCounterB = i2 % 128;
        }
        // Reverses the chars, so index i takes the char at length - i - 1; "cdeab" becomes
        // "baedc".
        if (reverse) {
            int i2 = decodeCounterB + 23;
            decodeCounterA = i2 % 128;
            char[] cArr3 = new char[length];
            state.index = 0;
            // As in the first loop, the index moves only through the reflective call below.
            while (state.index < length) {
                cArr3[state.index] = cArr2[length - state.index - 1];
                try {
                    Object[] args = {state, state};
                    Object obj = ReflectionCache.methods.get(836327731);
                    if (obj == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0,
                                        0, 0), TextUtils.getCapsMode("", 0, 0) + 40,
                                1987 - KeyEvent.keyCodeFromString(""));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeBytes(b, b1, (byte) b1, nameOut);
                        obj = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(836327731, obj);
                    }
                    ((Method) obj).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(th);
                }
            }
            cArr2 = cArr3;
        }
        // The result goes back through objArr[0] rather than a return value.
        objArr[0] = new String(cArr2);
    }

    /**
     * Deletes parent/child and returns File.delete's result, or false when the file does not
     * exist.
     */
    public static boolean deleteFile(File file, String file2) {
        File file3 = new File(file, file2);
        if (!file3.exists()) {
            int i = counterB + 67;
            counterA = i % 128;
            if (i % 2 != 0) {
                int unused = 82 / 0;
            }
            return false;
        }
        int i2 = counterA + 25;
        counterB = i2 % 128;
        return file3.delete();
    }

    /**
     * Deletes depth-first, removing children before their directory because File.delete fails on a
     * non-empty directory. Individual failures are ignored.
     */
    public static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            int i = counterB + 69;
            counterA = i % 128;
            File[] fileArrListFiles;
            int length;
            if (i % 2 != 0) {
                fileArrListFiles = file.listFiles();
                // listFiles returns null on an I/O error, which is treated as having no children.
                length = fileArrListFiles == null ? 0 : fileArrListFiles.length;
            } else {
                fileArrListFiles = file.listFiles();
                length = fileArrListFiles == null ? 0 : fileArrListFiles.length;
            }
            int index = 0;
            while (index < length) {
                int i2 = counterA + 69;
                counterB = i2 % 128;
                if (i2 % 2 == 0) {
                    deleteRecursive(fileArrListFiles[index]);
                    index += 21;
                    continue;
                }
                deleteRecursive(fileArrListFiles[index]);
                index++;
            }
        }
        file.delete();
    }

    /**
     * Reads the stream to its end in 1 KB chunks and returns the collected bytes. A null stream
     * yields null, and the stream is left open for the caller.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            int i = counterA + 1;
            counterB = i % 128;
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bArr = new byte[1024];
        while (true) {
            int read = inputStream.read(bArr);
            // Only -1 ends the loop, so a zero-length read simply repeats.
            if (read == -1) {
                break;
            }
            byteArrayOutputStream.write(bArr, 0, read);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int i2 = counterA + 23;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return byteArray;
    }

    /**
     * Clears the directory's contents through dispatch's deletion branch; the directory itself
     * remains.
     */
    public static void deleteFile(File file) {
        dispatch(new Object[]{file}, 1673906301, -1673906301, (int) System.currentTimeMillis());
    }

    /**
     * Builds parent/child through dispatch's path branch, whose selectors sum to 1.
     */
    public static File resolveChild(File parent, String child) {
        return (File) dispatch(new Object[]{parent, child}, -1553261797, 1553261798, (int) System.currentTimeMillis());
    }

    /**
     * Builds a string of 2*s + 1 bytes. The first byte is 116 - 3*s2, and each later byte
     * subtracts the next byteTable entry, starting at index 4 - 2*b. With s = 0 only one byte is
     * produced and the table is never read. new String(bytes, 0) maps each byte to a char with a
     * zero high byte.
     */
    private static void decodeBytes(short s, short s2, byte b, Object[] objArr) {
        int index = 4 - b * 2;
        int last = s * 2;
        byte[] table = byteTable;
        int value = 116 - s2 * 3;
        byte[] result = new byte[last + 1];
        int i3;
        if (table == null) {
            int next = index;
            next++;
            value = last + -index;
            index = next;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            result[i3] = (byte) value;
            int i5 = i3 + 1;
            if (i3 == last) {
                objArr[0] = new String(result, 0);
                return;
            }
            byte b5 = table[index];
            index++;
            value += -b5;
            i3 = i5;
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, escapes without a throws clause.
     * The RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
