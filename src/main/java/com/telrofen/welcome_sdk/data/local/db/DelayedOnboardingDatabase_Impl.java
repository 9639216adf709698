/*
 * Implements the Room database for delayed onboarding: it builds the SQLite open helper, registers
 * fifteen table names with the invalidation tracker, wipes every table in one transaction, and
 * hands out one lazily created DAO per DAO interface. The SQL statements, table names and schema
 * hashes are not stored as literals; each is produced at run time by decodeInts or decodeChars,
 * whose inner steps call static methods found by reflection and cached in ReflectionCache.methods
 * under integer ids. Several overridden accessors route through dispatch to private static helpers
 * that take the database as args[0]. Static counters guardA, guardB, stateA and stateB are stepped
 * modulo 128 by most methods and shared by all instances.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room calls the overridden methods here: createOpenHelper when the database is built,
 * createInvalidationTracker for change tracking, and the DAO getters from app code. The static
 * access$ methods expose protected RoomDatabase members (mCallbacks, mDatabase,
 * internalInitInvalidationTracker) to code outside this class, such as the open-helper delegate
 * built in buildOpenHelper.
 */
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    /**
     * Source of the round keys for decodeInts. Each element is passed through a reflected
     * int-to-int method before use, so the stored values are never used directly.
     */
    private static int[] keyArray;

    /**
     * Shared step counters. Each update adds a constant to one of them and keeps the sum modulo
     * 128, so with non-negative starting values they stay in 0..127.
     */
    static int guardA;
    /**
     * Second pair of step counters, stepped only inside the decode helpers in the same modulo-128
     * way as guardA and guardB.
     */
    private static int stateA;
    static int guardB;
    private static int stateB;
    /**
     * Used as the base argument to decodeBytes when looking up the per-character reflected method
     * in decodeChars; its final value is the one initConstants sets.
     */
    private static int seed;
    /**
     * Delta table read by decodeBytes; each byte read is subtracted from the running value to make
     * the next output byte.
     */
    private static byte[] encodedBytes;
    /**
     * Second argument passed with every character to the reflected transform in decodeChars, so
     * every string decodeChars produces depends on it.
     */
    private static int keyConstant;
    /**
     * Each DAO field is volatile and starts null. Its getter checks it without a lock, then
     * rechecks under synchronized on the database object, so at most one DAO instance is stored
     * per field per database instance, and the volatile write makes a fully built DAO visible to
     * threads that take the unlocked fast path.
     */
    private volatile SessionConfigDao sessionConfigDao;

    private volatile ModuleTypeDao moduleTypeDao;

    private volatile FlowModulesDao flowModulesDao;

    private volatile ProcessIdDao processIdDao;

    private volatile DelayedOnboardingDao delayedOnboardingDao;

    private volatile DocumentScanResultDao documentScanResultDao;

    private volatile SelfieScanResultDao selfieScanResultDao;

    private volatile FaceMatchDao faceMatchDao;

    private volatile IdScanResultDao idScanResultDao;

    private volatile DocumentScanDao documentScanDao;

    private volatile ProcessIdResultDao processIdResultDao;

    private volatile SelfieScanDao selfieScanDao;

    private volatile FaceMatchResultDao faceMatchResultDao;

    private volatile IdScanDao idScanDao;

    private volatile FlowConfigDao flowConfigDao;

    static {
        // Order matters: seed is first set to 0 and then overwritten by initConstants, which also
        // fills encodedBytes. Both must be ready before any decode helper runs, and keyConstant
        // and keyArray are set right after.
        seed = 0;
        initConstants();
        stateA = 0;
        stateB = 1;
        guardA = 0;
        guardB = 1;
        // Read once per character by decodeChars; changing it changes every string that
        // decodeChars builds.
        keyConstant = -1981027600;
        // decodeInts reads this array twice per call, once to size the round-key copy and once to
        // fill it.
        keyArray = new int[]{};
    }

    /**
     * Single entry point for the helpers the public accessors route through. Each caller passes
     * the target object in args and a fixed pair of ints in state and p1, plus a third value that
     * varies per call. The result is returned as Object, and each caller casts it to the type it
     * expects, so the selector must resolve to the helper that builds that type or the caller's
     * cast fails.
     */
    public static Object dispatch(Object[] args, int state, int p1, int p2) {
        int notP2 = ~p2;
        int notP1 = ~p1;
        // The selector mixes state, p1 and p2 with shifts of sign (via the complements) and
        // bitwise OR before summing with fixed weights. Cases 1 to 5 and the default each reach
        // exactly one private static helper, and every helper casts args[0] to
        // DelayedOnboardingDatabase_Impl.
        switch (state * 165 + p1 * -163 + (~(notP2 | p1) | state) * -328 + (state | p2) * 164
                + (~(state | notP2 | p1) | (~(p2 | notP1) | ~(~state | notP1))) * 164) {
            case 1:
                return getSessionConfigDao(args);
            case 2:
                return buildOpenHelper(args);
            case 3:
                return getIdScanResultDao(args);
            case 4:
                return getModuleTypeDao(args);
            case 5:
                return getCallbacks(args);
            default:
                return getSelfieScanResultDao(args);
        }
    }

    /**
     * Returns the instance's mCallbacks list, the RoomDatabase callbacks registered at build time,
     * to code that cannot read the protected field itself. It also steps guardA from guardB.
     */
    static List access$3600(DelayedOnboardingDatabase_Impl impl) {
        int next = guardB + 81;
        guardA = next % 128;
        int parity = next % 2;
        List callbacks = impl.mCallbacks;
        int after = guardB + 117;
        guardA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return callbacks;
    }

    /**
     * Stores the given SupportSQLiteDatabase as the instance's mDatabase and returns the same
     * object, so a caller can assign and use it in one expression.
     */
    static SupportSQLiteDatabase access$3700(DelayedOnboardingDatabase_Impl impl, SupportSQLiteDatabase database) {
        int next = guardA + 21;
        guardB = next % 128;
        int parity = next % 2;
        impl.mDatabase = database;
        if (parity == 0) {
            throw null;
        }
        int after = guardA + 109;
        guardB = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return database;
    }

    /**
     * Same result as access$3600, the instance's mCallbacks list, with its own step constants.
     */
    static List access$3800(DelayedOnboardingDatabase_Impl impl) {
        int next = guardB + 105;
        guardA = next % 128;
        int parity = next % 2;
        List callbacks = impl.mCallbacks;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = guardA + 85;
        guardB = after % 128;
        int afterParity = after % 2;
        return callbacks;
    }

    /**
     * Another bridge returning mCallbacks, stepping guardA from guardB by 47.
     */
    static List access$3900(DelayedOnboardingDatabase_Impl impl) {
        int next = guardB + 47;
        guardA = next % 128;
        int parity = next % 2;
        List callbacks = impl.mCallbacks;
        if (parity != 0) {
            throw null;
        }
        return callbacks;
    }

    /**
     * Another bridge returning mCallbacks, stepping guardA from guardB by 65.
     */
    static List access$4000(DelayedOnboardingDatabase_Impl impl) {
        int next = guardB + 65;
        guardA = next % 128;
        int parity = next % 2;
        List callbacks = impl.mCallbacks;
        if (parity != 0) {
            int crash = 43 / 0;
        }
        return callbacks;
    }

    /**
     * Another bridge returning mCallbacks, stepping guardA twice from the unchanged guardB.
     */
    static List access$4100(DelayedOnboardingDatabase_Impl impl) {
        int next = guardB + 67;
        guardA = next % 128;
        int parity = next % 2;
        List callbacks = impl.mCallbacks;
        int after = guardB + 21;
        guardA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return callbacks;
    }

    /**
     * Lets outside code start Room's invalidation tracking on an opened database by calling the
     * protected internalInitInvalidationTracker on the instance.
     */
    static void access$4200(DelayedOnboardingDatabase_Impl impl, SupportSQLiteDatabase database) {
        int next = guardA + 33;
        guardB = next % 128;
        int parity = next % 2;
        impl.internalInitInvalidationTracker(database);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = guardB + 55;
        guardA = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Another bridge returning mCallbacks, stepping guardA from guardB by 17.
     */
    static List access$4300(DelayedOnboardingDatabase_Impl impl) {
        int next = guardB + 17;
        guardA = next % 128;
        int parity = next % 2;
        List callbacks = impl.mCallbacks;
        if (parity != 0) {
            int crash = 34 / 0;
        }
        return callbacks;
    }

    /**
     * Another bridge returning mCallbacks, but it steps guardB from guardA first and then guardA
     * from the new guardB.
     */
    static List access$4400(DelayedOnboardingDatabase_Impl impl) {
        int next = guardA + 31;
        guardB = next % 128;
        int parity = next % 2;
        List callbacks = impl.mCallbacks;
        int after = guardB + 35;
        guardA = after % 128;
        if (after % 2 != 0) {
            int crash = 31 / 0;
        }
        return callbacks;
    }

    /**
     * Dispatch target for access$4600: reads mCallbacks from the database in args[0] and returns
     * it as Object for the caller to cast back to List.
     */
    private static Object getCallbacks(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        int next = guardB + 53;
        guardA = next % 128;
        int parity = next % 2;
        List callbacks = database.mCallbacks;
        if (parity != 0) {
            int crash = 1 / 0;
        }
        int after = guardA + 21;
        guardB = after % 128;
        if (after % 2 == 0) {
            int crash = 72 / 0;
        }
        return callbacks;
    }

    /**
     * Another bridge returning mCallbacks, stepping guardB from guardA and then guardA from
     * guardB.
     */
    static List access$4500(DelayedOnboardingDatabase_Impl impl) {
        int next = guardA + 87;
        guardB = next % 128;
        int parity = next % 2;
        List callbacks = impl.mCallbacks;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = guardB + 107;
        guardA = after % 128;
        int afterParity = after % 2;
        return callbacks;
    }

    /**
     * Turns an int array into a string with a 16-round block transform. Each pair of ints is one
     * 64-bit block held as left and right halves in a BlockCipherState. The block is mixed with
     * round keys taken from keyArray, and the first length chars of the output go into out[0]. The
     * output array holds two chars per input int, so length is at most data.length * 2.
     */
    private static void decodeInts(int[] data, int length, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Two chars per input int: each int is split into its high and low 16-bit halves.
            char[] result = new char[data.length * 2];
            int[] keys = keyArray;
            // First pass over keyArray: every key is run through the reflected int-to-int method.
            // Only the length of the result is used afterwards, to size roundKeys.
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                for (int k = 0; k < keyCount; k++) {
                    int key = keys[k];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        // The Method is looked up by id first. Only on a miss are the class and
                        // method name resolved and the result stored, so later calls skip the
                        // lookup.
                        Object method = ReflectionCache.methods.get(-2048914987);
                        if (method == null) {
                            char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cls = (Class) ReflectionCache.loadClass(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 46,
                                    2073 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte start = (byte) 0;
                            byte base = (byte) (start + 2);
                            Object[] name = new Object[1];
                            decodeBytes(start, base, (byte) (base - 2), name);
                            // The method is static with one int parameter, which is why invoke
                            // below passes null as the receiver.
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-2048914987, method);
                        }
                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[k] = decodedKey;
                }
                int next = stateA + 115;
                stateB = next % 128;
                int parity = next % 2;
                keys = decodedKeys;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            // Second pass over keyArray, running the same reflected transform again; these decoded
            // values become the round keys.
            int[] sourceKeys = keyArray;
            if (sourceKeys != null) {
                int next = stateB + 117;
                stateA = next % 128;
                int sourceCount;
                int[] decodedKeys;
                if (next % 2 != 0) {
                    sourceCount = sourceKeys.length;
                    decodedKeys = new int[sourceCount];
                } else {
                    sourceCount = sourceKeys.length;
                    decodedKeys = new int[sourceCount];
                }
                for (int k = 0; k < sourceCount; k++) {
                    int step = stateB + 117;
                    stateA = step % 128;
                    int parity = step % 2;
                    int key = sourceKeys[k];
                    int decodedKey;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methods.get(-2048914987);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) Color.red(0),
                                    View.resolveSizeAndState(0, 0, 0) + 46,
                                    2072 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte start = (byte) 0;
                            byte base = (byte) (start + 2);
                            Object[] name = new Object[1];
                            decodeBytes(start, base, (byte) (base - 2), name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-2048914987, method);
                        }
                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKeys[k] = decodedKey;
                }
                sourceKeys = decodedKeys;
            }
            // roundKeys is a fresh copy, so whatever permuteKeys does to it below stays inside
            // this call and never reaches keyArray.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            // Output slot for the block at input index i starts at i * 2, so writing starts at the
            // beginning of result.
            state.index = 0;
            int next = stateA + 51;
            stateB = next % 128;
            int parity = next % 2;
            // Each pass decodes two ints of input into four chars of output.
            while (state.index < data.length) {
                int step = stateA + 97;
                stateB = step % 128;
                int stepParity = step % 2;
                // Splits the two input ints into four 16-bit chars; for example 0x12345678 gives
                // block[0] = 0x1234 and block[1] = 0x5678.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                // Rejoins the chars into the two 32-bit halves; 0x1234 << 16 plus 0x5678 gives
                // back 0x12345678 for the left half.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // permuteKeys runs on the shared copy before the rounds of each block and again
                // after, so the key order each block sees depends on how many blocks came before
                // it.
                BlockCipherState.permuteKeys(roundKeys);
                int round = 0;
                // Rounds use roundKeys[0] to roundKeys[15]; entries 16 and 17 are kept for the
                // final whitening step after the loop.
                while (round < 16) {
                    int roundStep = stateB + 115;
                    stateA = roundStep % 128;
                    if (roundStep % 2 != 0) {
                        state.left ^= roundKeys[round];
                        int mixed = BlockCipherState.roundFunction(state.left);
                        int newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-488173847);
                            if (method == null) {
                                char classKey = (char) (Color.rgb(0, 0, 0) + 16837384);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(classKey,
                                        52 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                        801 - TextUtils.indexOf("", ""));
                                byte start = (byte) 0;
                                byte base = (byte) (start + 3);
                                Object[] name = new Object[1];
                                decodeBytes(start, base, (byte) (base - 3), name);
                                method = cls.getMethod((String) name[0], Object.class, int.class,
                                        Object.class, Object.class);
                                ReflectionCache.methods.put(-488173847, method);
                            }
                            newRight = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = newRight;
                        round += 77;
                        continue;
                    }
                    // Each round XORs the left half with that round's key and feeds it to
                    // roundFunction. A reflected call then takes the state and that output, and
                    // its int result becomes the new right half while the old right half moves to
                    // the left.
                    state.left ^= roundKeys[round];
                    int mixed = BlockCipherState.roundFunction(state.left);
                    int newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-488173847);
                        if (method == null) {
                            char classKey = (char) (60167 - android.os.Process.getGidForName(""));
                            int classOffset = View.MeasureSpec.getSize(0) + 51;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class cls = (Class) ReflectionCache.loadClass(classKey,
                                    classOffset, 801 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte start = (byte) 0;
                            byte base = (byte) (start + 3);
                            Object[] name = new Object[1];
                            decodeBytes(start, base, (byte) (base - 3), name);
                            method = cls.getMethod((String) name[0], Object.class, int.class, Object.class,
                                    Object.class);
                            ReflectionCache.methods.put(-488173847, method);
                        }
                        newRight = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = newRight;
                    round++;
                }
                // Swapping the halves back undoes the exchange made by the last round, then keys
                // 16 and 17 are XORed into the right and left halves.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                // Splits the finished halves back into four chars; the unsigned shift keeps the
                // top char free of sign bits when the high bit is set.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipherState.permuteKeys(roundKeys);
                // The block at input index i fills result[2i] to result[2i+3], so result ends up
                // exactly data.length * 2 chars long once all blocks are done.
                result[state.index * 2] = block[0];
                result[state.index * 2 + 1] = block[1];
                result[state.index * 2 + 2] = block[2];
                result[state.index * 2 + 3] = block[3];
                try {
                    // Nothing else in the loop changes state.index, so this reflected call with
                    // the state must move it forward. Moving it by two per block keeps the output
                    // slots from overlapping and keeps data[index + 1] in range.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(819596022);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) ((KeyEvent.getMaxKeyCode()
                                >> 16) + 31181), 92 - AndroidCharacter.getMirror('0'),
                                2118 - TextUtils.getTrimmedLength(""));
                        byte start = (byte) 0;
                        byte base = (byte) start;
                        Object[] name = new Object[1];
                        decodeBytes(start, base, (byte) base, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(819596022, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, which lets the caller drop padding in the last
            // block.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves unchanged through sneakyThrow, so this
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count chars from source. Each char is shifted by offset and passed
     * through a reflected char transform keyed by keyConstant. The result is then rotated left by
     * rotation when rotation is positive, reversed when reverse is true, and placed in out[0]. The
     * source must hold at least count chars.
     */
    private static void decodeChars(int offset, String source, int count, boolean reverse, int rotation, Object[] out) {
        try {
            Object sourceChars;
            // A non-null source is copied to a char array; the array is only read, so source
            // itself is left as is.
            if (source != null) {
                int next = stateA + 105;
                stateB = next % 128;
                int parity = next % 2;
                sourceChars = source.toCharArray();
            } else {
                sourceChars = source;
            }
            char[] chars = (char[]) sourceChars;
            CharDecodeState state = new CharDecodeState();
            // The output length is count, not source.length, so callers choose how many chars are
            // produced.
            char[] result = new char[count];
            state.index = 0;
            while (state.index < count) {
                state.value = chars[state.index];
                // The offset is added before the transform. For example, offset 208 and a source
                // char of 10 give 218, which is then passed with keyConstant to the reflected
                // method.
                result[state.index] = (char) (offset + state.value);
                int position = state.index;
                char current = result[position];
                int key = keyConstant;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // Same cache-then-resolve pattern as in decodeInts. This method takes two ints
                    // and returns a Character, which replaces the shifted char in place.
                    Object method = ReflectionCache.methods.get(680585460);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                >> 16), Color.blue(0) + 81, 2681 - KeyEvent.normalizeMetaState(0));
                        byte start = (byte) 0;
                        byte base = (byte) (start + 5);
                        Object[] name = new Object[1];
                        decodeBytes(start, base, (byte) (base - 5), name);
                        method = cls.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(680585460, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[position] = decoded;
                try {
                    // Nothing else in this loop changes state.index, so this reflected call with
                    // the state is what moves to the next char. If it did not, the loop would
                    // never end.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(836327731);
                    if (method == null) {
                        char classKey = (char) Color.alpha(0);
                        int classOffset = View.MeasureSpec.getMode(0) + 40;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls = (Class) ReflectionCache.loadClass(classKey,
                                classOffset,
                                1988 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        byte start = (byte) 0;
                        byte base = (byte) seed;
                        Object[] name = new Object[1];
                        decodeBytes(start, base, start, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = stateB + 19;
                stateA = next % 128;
                int parity = next % 2;
            }
            // Left rotation by rotation places: the first rotate chars move to the end and the
            // rest move to the front. For example, abcdef rotated by 2 becomes cdefab. Rotation
            // must be at most count for both copies to stay in bounds, and rotation equal to count
            // leaves the order unchanged.
            if (rotation > 0) {
                state.rotate = rotation;
                char[] copy = new char[count];
                System.arraycopy(result, 0, copy, 0, count);
                System.arraycopy(copy, 0, result, count - state.rotate, state.rotate);
                System.arraycopy(copy, state.rotate, result, 0, count - state.rotate);
                int next = stateA + 37;
                stateB = next % 128;
                int parity = next % 2;
            }
            // Reversal runs after rotation, so with both set, abcdef rotated by 2 and then
            // reversed ends as bafedc.
            if (reverse) {
                int next = stateB + 91;
                stateA = next % 128;
                int parity = next % 2;
                char[] reversed = new char[count];
                state.index = 0;
                while (state.index < count) {
                    // Char i of the reversed array comes from char count - 1 - i. As in the first
                    // loop, state.index only advances through the reflected call below.
                    reversed[state.index] = result[count - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(836327731);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                    >> 16), 40 - TextUtils.getCapsMode("", 0, 0),
                                    1987 - ExpandableListView.getPackedPositionType(0L));
                            byte start = (byte) 0;
                            byte base = (byte) seed;
                            Object[] name = new Object[1];
                            decodeBytes(start, base, start, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(836327731, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = reversed;
            }
            // Uses the whole result array, already exactly count chars long.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dispatch target for createOpenHelper. It wraps the database in its open-helper delegate and
     * builds two schema-hash strings with decodeChars. Those three go into a RoomOpenHelper, which
     * becomes the callback of a SupportSQLiteOpenHelper created by the configured factory for the
     * configured database name.
     */
    private static Object buildOpenHelper(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        DatabaseConfiguration databaseConfiguration = (DatabaseConfiguration) args[1];
        // The delegate receives the database instance so it can reach the protected members
        // through the access$ bridges.
        DelayedOnboardingDatabase_Impl$1 delegate = new DelayedOnboardingDatabase_Impl$1(database);
        int identityOffset = 208 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int identityCount = 32 - (android.os.Process.myTid() >> 22);
        int identityRotation = 6 - View.MeasureSpec.getSize(0);
        Object[] identityOut = new Object[1];
        // Produces the string given to RoomOpenHelper as the identity hash. Room compares it with
        // the hash stored in the database file on open to decide whether the on-disk schema
        // matches.
        decodeChars(identityOffset, "",
                identityCount, false, identityRotation, identityOut);
        String identityHash = ((String) identityOut[0]).intern();
        int legacyOffset = Color.alpha(0) + 208;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int legacyCount = 32 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int legacyRotation = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] legacyOut = new Object[1];
        // Same construction with a different rotation; the result fills the legacy-hash slot,
        // which Room checks when the identity hash does not match.
        decodeChars(legacyOffset, "",
                legacyCount, false, legacyRotation, legacyOut);
        String legacyHash = ((String) legacyOut[0]).intern();
        // RoomOpenHelper joins the delegate and both hashes, so schema creation, validation and
        // migration run through it when the file is opened.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, delegate, identityHash, legacyHash);
        // The helper configuration takes the app context and database name from Room's
        // configuration and makes the RoomOpenHelper its callback.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        // The factory in the configuration decides which SQLite implementation backs the helper;
        // this method only passes it the configuration.
        SupportSQLiteOpenHelper create = databaseConfiguration.sqliteOpenHelperFactory.create(helperConfiguration);
        int next = guardA + 93;
        guardB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return create;
    }

    /**
     * Gives Room's InvalidationTracker the fifteen table names to watch, so observers of queries
     * on those tables are told when rows change. There are no shadow tables or views, so both maps
     * are empty.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Empty maps: no table has a shadow table and no view depends on a table.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        Object companion = InvalidationTracker.Companion;
        // Fifteen slots, one per name built below; the tracker watches exactly the names in this
        // array.
        String[] tableNames = new String[15];
        Object[] out = new Object[1];
        // Table names come alternately from decodeInts and decodeChars; each result is interned
        // before it is stored.
        decodeInts(new int[]{}, TextUtils.getOffsetBefore("", 0) + 18, out);
        tableNames[0] = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(View.MeasureSpec.getSize(0) + 244, "", (android.os.Process.myPid() >> 22) + 14, false,
                (ViewConfiguration.getScrollBarSize() >> 8) + 1, out);
        tableNames[1] = ((String) out[0]).intern();
        out = new Object[1];
        decodeInts(new int[]{}, 11 - (ViewConfiguration.getDoubleTapTimeout() >> 16), out);
        tableNames[2] = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(246 - KeyEvent.keyCodeFromString(""), "", 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false,
                Color.blue(0) + 3, out);
        tableNames[3] = ((String) out[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        out = new Object[1];
        decodeInts(new int[]{}, 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), out);
        tableNames[4] = ((String) out[0]).intern();
        out = new Object[1];
        decodeInts(new int[]{}, 7 - View.getDefaultSize(0, 0), out);
        tableNames[5] = ((String) out[0]).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        out = new Object[1];
        decodeInts(new int[]{}, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13, out);
        tableNames[6] = ((String) out[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        out = new Object[1];
        decodeChars(ExpandableListView.getPackedPositionChild(0L) + 245, "", ImageFormat.getBitsPerPixel(0) + 11, true,
                zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, out);
        // Names 7 to 14 are built into locals first and copied into the array afterwards. Building
        // them in the same order still matters, because every decode call steps the shared
        // counters.
        String name7 = ((String) out[0]).intern();
        out = new Object[1];
        decodeInts(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 17, out);
        String name8 = ((String) out[0]).intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        out = new Object[1];
        decodeChars(244 - Drawable.resolveOpacity(0, 0), "", AndroidCharacter.getMirror('0') - 35, false,
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11, out);
        String name9 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(245 - Color.green(0), "", 20 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                true, (ViewConfiguration.getEdgeSlop() >> 16) + 11, out);
        String name10 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(TextUtils.indexOf("", '0', 0, 0) + 243, "", KeyEvent.normalizeMetaState(0) + 11, true,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8, out);
        String name11 = ((String) out[0]).intern();
        out = new Object[1];
        decodeInts(new int[]{}, View.MeasureSpec.getSize(0) + 18, out);
        String name12 = ((String) out[0]).intern();
        out = new Object[1];
        decodeInts(new int[]{}, 10 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
        String name13 = ((String) out[0]).intern();
        out = new Object[1];
        decodeInts(new int[]{}, View.getDefaultSize(0, 0) + 17, out);
        String name14 = ((String) out[0]).intern();
        tableNames[7] = name7;
        tableNames[8] = name8;
        tableNames[9] = name9;
        tableNames[10] = name10;
        tableNames[11] = name11;
        tableNames[12] = name12;
        tableNames[13] = name13;
        tableNames[14] = name14;
        // The tracker needs the database for its queries and takes the tables in array order.
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, shadowTables, viewTables, tableNames);
        int next = guardA + 51;
        guardB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return invalidationTracker;
    }

    /**
     * Empties every table. Fifteen SQL statements run in one transaction on the writable database,
     * then two follow-up steps run whether the transaction succeeded or failed. Any failure is
     * rethrown after the follow-up steps.
     */
    @Override
    public final void clearAllTables() {
        int next = guardA + 9;
        guardB = next % 128;
        int parity = next % 2;
        // Refuses to run on the main thread, because the statements below do blocking disk work.
        super.assertNotMainThread();
        // Opens the database if needed, because the statements must run on a writable connection.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All statements share this transaction, so if any throws, none of the earlier
            // deletions are committed.
            super.beginTransaction();
            Object[] out = new Object[1];
            decodeChars((android.os.Process.getThreadPriority(0) + 20 >> 6) + 228, "",
                    32 - ExpandableListView.getPackedPositionGroup(0L), true, 30 - TextUtils.lastIndexOf("", '0', 0), out);
            // Each statement string is built right before it runs and interned; the fifteen run in
            // the order written.
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeInts(new int[]{}, KeyEvent.normalizeMetaState(0) + 28, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            float minVolume = AudioTrack.getMinVolume();
            out = new Object[1];
            decodeChars(224 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), "",
                    25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), false,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 11, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            float pointLength = PointF.length(0.0F, 0.0F);
            float maxVolume = AudioTrack.getMaxVolume();
            out = new Object[1];
            decodeChars(226 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), "",
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 26, true,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeChars(226 - View.resolveSize(0, 0), "",
                    26 - Color.green(0), true, 15 - TextUtils.indexOf("", '0'), out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeChars((android.os.Process.getThreadPriority(0) + 20 >> 6) + 219, "",
                    21 - (ViewConfiguration.getTouchSlop() >> 8), true, 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16), out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeChars(226 - KeyEvent.normalizeMetaState(0), "",
                    28 - (android.os.Process.myPid() >> 22), true, View.combineMeasuredStates(0, 0) + 24, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeInts(new int[]{}, TextUtils.indexOf("", "", 0) + 24, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeInts(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 31, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            out = new Object[1];
            decodeChars(View.getDefaultSize(0, 0) + 226, "",
                    26 - ExpandableListView.getPackedPositionChild(0L), true,
                    6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeInts(new int[]{}, Color.alpha(0) + 34, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeInts(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 25, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeInts(new int[]{}, 32 - KeyEvent.keyCodeFromString(""), out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeInts(new int[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 24, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            out = new Object[1];
            decodeChars(227 - (ViewConfiguration.getScrollBarSize() >> 8), "",
                    31 - (KeyEvent.getMaxKeyCode() >> 16), false, View.MeasureSpec.getMode(0) + 22, out);
            writableDatabase.execSQL(((String) out[0]).intern());
            // Marks the transaction to commit. Without this call, endTransaction below would roll
            // everything back.
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            Object[] out = new Object[1];
            decodeInts(new int[]{}, 27 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), out);
            // The query's cursor is closed right away; only running the statement matters, not its
            // rows.
            writableDatabase.query(((String) out[0]).intern()).close();
            // The follow-up statement runs only when no outer transaction is still open on this
            // connection.
            if (!writableDatabase.inTransaction()) {
                Object[] vacuumOut = new Object[1];
                decodeInts(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6, vacuumOut);
                writableDatabase.execSQL(((String) vacuumOut[0]).intern());
            }
            throw e;
        }
        // Commits the deletions, then runs the same closed-cursor query and follow-up statement as
        // the failure path.
        super.endTransaction();
        Object[] out = new Object[1];
        decodeInts(new int[]{}, 27 - (ViewConfiguration.getEdgeSlop() >> 16), out);
        writableDatabase.query(((String) out[0]).intern()).close();
        if (!writableDatabase.inTransaction()) {
            int step = guardA + 105;
            guardB = step % 128;
            Object statement;
            // The step counter picks one of two expressions for the length passed to decodeInts;
            // both branches build the statement that runs next.
            if (step % 2 == 0) {
                Object[] vacuumOut = new Object[1];
                decodeInts(new int[]{}, 16777222 >>> Color.rgb(0, 1, 1), vacuumOut);
                statement = vacuumOut[0];
            } else {
                Object[] vacuumOut = new Object[1];
                decodeInts(new int[]{}, Color.rgb(0, 0, 0) + 16777222, vacuumOut);
                statement = vacuumOut[0];
            }
            writableDatabase.execSQL(((String) statement).intern());
            int after = guardB + 73;
            guardA = after % 128;
            int afterParity = after % 2;
        }
    }

    /**
     * Maps each of the fifteen DAO interfaces to the type-converter classes its implementation
     * reports needing, so Room can check that every required converter was supplied when the
     * database was built.
     */
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        AbstractMap objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put(DelayedOnboardingDao.class, DelayedOnboardingDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(FlowConfigDao.class, FlowConfigDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(SessionConfigDao.class, SessionConfigDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(ModuleTypeDao.class, ModuleTypeDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(FlowModulesDao.class, FlowModulesDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(IdScanDao.class, IdScanDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(IdScanResultDao.class, IdScanResultDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(ProcessIdDao.class, ProcessIdDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(DocumentScanDao.class, DocumentScanDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(DocumentScanResultDao.class, DocumentScanResultDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(SelfieScanDao.class, SelfieScanDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(FaceMatchDao.class, FaceMatchDao_Impl.getRequiredConverters());
        objectObjectHashMap.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.getRequiredConverters());
        int next = guardA + 77;
        guardB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return objectObjectHashMap;
    }

    /**
     * No auto-migration needs a spec object, so Room gets an empty set.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet hashSet = new HashSet<>();
        int next = guardA + 49;
        guardB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return hashSet;
    }

    /**
     * Supplies the database's single auto-migration object. The map of spec instances is not read
     * because no migration needs a spec.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        List asList = Arrays.asList(new Migration[]{new DelayedOnboardingDatabase_AutoMigration_1_2_Impl()});
        int next = guardB + 9;
        guardA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return asList;
    }

    /**
     * Fast path returns the cached DAO without locking. Otherwise it rechecks under the database's
     * monitor and builds the implementation at most once.
     */
    @Override
    public final DelayedOnboardingDao delayedOnboardingDao() {
        if (this.delayedOnboardingDao != null) {
            return this.delayedOnboardingDao;
        }
        DelayedOnboardingDao delayedOnboardingDao;
        // Locks on this, the same monitor the static helpers lock on through their database
        // argument, so every DAO field is guarded by one lock.
        synchronized (this) {
            if (this.delayedOnboardingDao == null) {
                this.delayedOnboardingDao = new DelayedOnboardingDao_Impl(this);
            }
            delayedOnboardingDao = this.delayedOnboardingDao;
        }
        return delayedOnboardingDao;
    }

    /**
     * Same lazy, double-checked creation of one FlowConfigDao_Impl per database.
     */
    @Override
    public final FlowConfigDao flowConfigDao() {
        if (this.flowConfigDao != null) {
            return this.flowConfigDao;
        }
        FlowConfigDao flowConfigDao;
        synchronized (this) {
            if (this.flowConfigDao == null) {
                this.flowConfigDao = new FlowConfigDao_Impl(this);
            }
            flowConfigDao = this.flowConfigDao;
        }
        return flowConfigDao;
    }

    /**
     * Dispatch target for sessionConfigDao. It does the same double-checked creation on the
     * database passed in args[0], locking on that object.
     */
    private static Object getSessionConfigDao(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        if (database.sessionConfigDao != null) {
            return database.sessionConfigDao;
        }
        SessionConfigDao sessionConfigDao;
        synchronized (database) {
            if (database.sessionConfigDao == null) {
                database.sessionConfigDao = new SessionConfigDao_Impl(database);
            }
            sessionConfigDao = database.sessionConfigDao;
        }
        return sessionConfigDao;
    }

    /**
     * Dispatch target for moduleTypeDao, with the same lazy creation pattern on args[0].
     */
    private static Object getModuleTypeDao(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        if (database.moduleTypeDao != null) {
            return database.moduleTypeDao;
        }
        ModuleTypeDao moduleTypeDao;
        synchronized (database) {
            if (database.moduleTypeDao == null) {
                database.moduleTypeDao = new ModuleTypeDao_Impl(database);
            }
            moduleTypeDao = database.moduleTypeDao;
        }
        return moduleTypeDao;
    }

    /**
     * Lazily builds and caches the FlowModulesDao implementation under the database monitor.
     */
    @Override
    public final FlowModulesDao flowModulesDao() {
        if (this.flowModulesDao != null) {
            return this.flowModulesDao;
        }
        FlowModulesDao flowModulesDao;
        synchronized (this) {
            if (this.flowModulesDao == null) {
                this.flowModulesDao = new FlowModulesDao_Impl(this);
            }
            flowModulesDao = this.flowModulesDao;
        }
        return flowModulesDao;
    }

    /**
     * Lazily builds and caches the IdScanDao implementation under the database monitor.
     */
    @Override
    public final IdScanDao idScanDao() {
        if (this.idScanDao != null) {
            return this.idScanDao;
        }
        IdScanDao idScanDao;
        synchronized (this) {
            if (this.idScanDao == null) {
                this.idScanDao = new IdScanDao_Impl(this);
            }
            idScanDao = this.idScanDao;
        }
        return idScanDao;
    }

    /**
     * Dispatch target for idScanResultDao; the IdScanResultDao_Impl is built once and cached on
     * the database.
     */
    private static Object getIdScanResultDao(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        if (database.idScanResultDao != null) {
            return database.idScanResultDao;
        }
        IdScanResultDao idScanResultDao;
        synchronized (database) {
            if (database.idScanResultDao == null) {
                database.idScanResultDao = new IdScanResultDao_Impl(database);
            }
            idScanResultDao = database.idScanResultDao;
        }
        return idScanResultDao;
    }

    /**
     * Lazily builds and caches the ProcessIdDao implementation under the database monitor.
     */
    @Override
    public final ProcessIdDao processIdDao() {
        if (this.processIdDao != null) {
            return this.processIdDao;
        }
        ProcessIdDao processIdDao;
        synchronized (this) {
            if (this.processIdDao == null) {
                this.processIdDao = new ProcessIdDao_Impl(this);
            }
            processIdDao = this.processIdDao;
        }
        return processIdDao;
    }

    /**
     * Lazily builds and caches the ProcessIdResultDao implementation under the database monitor.
     */
    @Override
    public final ProcessIdResultDao processIdResultDao() {
        if (this.processIdResultDao != null) {
            return this.processIdResultDao;
        }
        ProcessIdResultDao processIdResultDao;
        synchronized (this) {
            if (this.processIdResultDao == null) {
                this.processIdResultDao = new ProcessIdResultDao_Impl(this);
            }
            processIdResultDao = this.processIdResultDao;
        }
        return processIdResultDao;
    }

    /**
     * Lazily builds and caches the DocumentScanDao implementation under the database monitor.
     */
    @Override
    public final DocumentScanDao documentScanDao() {
        if (this.documentScanDao != null) {
            return this.documentScanDao;
        }
        DocumentScanDao documentScanDao;
        synchronized (this) {
            if (this.documentScanDao == null) {
                this.documentScanDao = new DocumentScanDao_Impl(this);
            }
            documentScanDao = this.documentScanDao;
        }
        return documentScanDao;
    }

    /**
     * Lazily builds and caches the DocumentScanResultDao implementation under the database
     * monitor.
     */
    @Override
    public final DocumentScanResultDao documentScanResultDao() {
        if (this.documentScanResultDao != null) {
            return this.documentScanResultDao;
        }
        DocumentScanResultDao documentScanResultDao;
        synchronized (this) {
            if (this.documentScanResultDao == null) {
                this.documentScanResultDao = new DocumentScanResultDao_Impl(this);
            }
            documentScanResultDao = this.documentScanResultDao;
        }
        return documentScanResultDao;
    }

    /**
     * Lazily builds and caches the SelfieScanDao implementation under the database monitor.
     */
    @Override
    public final SelfieScanDao selfieScanDao() {
        if (this.selfieScanDao != null) {
            return this.selfieScanDao;
        }
        SelfieScanDao selfieScanDao;
        synchronized (this) {
            if (this.selfieScanDao == null) {
                this.selfieScanDao = new SelfieScanDao_Impl(this);
            }
            selfieScanDao = this.selfieScanDao;
        }
        return selfieScanDao;
    }

    /**
     * Dispatch target for selfieScanResultDao; the SelfieScanResultDao_Impl is built once and
     * cached on the database.
     */
    private static Object getSelfieScanResultDao(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        if (database.selfieScanResultDao != null) {
            return database.selfieScanResultDao;
        }
        SelfieScanResultDao selfieScanResultDao;
        synchronized (database) {
            if (database.selfieScanResultDao == null) {
                database.selfieScanResultDao = new SelfieScanResultDao_Impl(database);
            }
            selfieScanResultDao = database.selfieScanResultDao;
        }
        return selfieScanResultDao;
    }

    /**
     * Lazily builds and caches the FaceMatchDao implementation under the database monitor.
     */
    @Override
    public final FaceMatchDao faceMatchDao() {
        if (this.faceMatchDao != null) {
            return this.faceMatchDao;
        }
        FaceMatchDao faceMatchDao;
        synchronized (this) {
            if (this.faceMatchDao == null) {
                this.faceMatchDao = new FaceMatchDao_Impl(this);
            }
            faceMatchDao = this.faceMatchDao;
        }
        return faceMatchDao;
    }

    /**
     * Lazily builds and caches the FaceMatchResultDao implementation under the database monitor.
     */
    @Override
    public final FaceMatchResultDao faceMatchResultDao() {
        if (this.faceMatchResultDao != null) {
            return this.faceMatchResultDao;
        }
        FaceMatchResultDao faceMatchResultDao;
        synchronized (this) {
            if (this.faceMatchResultDao == null) {
                this.faceMatchResultDao = new FaceMatchResultDao_Impl(this);
            }
            faceMatchResultDao = this.faceMatchResultDao;
        }
        return faceMatchResultDao;
    }

    /**
     * Returns mCallbacks by way of dispatch. The cast to List requires dispatch to reach
     * getCallbacks; the third argument is the current time cut to an int.
     */
    static List access$4600(DelayedOnboardingDatabase_Impl impl) {
        return (List) dispatch(new Object[]{impl}, 776708256, -776708251, (int) System.currentTimeMillis());
    }

    /**
     * Routed through dispatch with this as args[0]. The cast requires the selector to reach the
     * helper that returns the SelfieScanResultDao.
     */
    @Override
    public final SelfieScanResultDao selfieScanResultDao() {
        return (SelfieScanResultDao) dispatch(new Object[]{this}, -1568451746, 1568451746, System.identityHashCode(this));
    }

    /**
     * Routed through dispatch; the cast requires the selector to reach the helper that returns the
     * IdScanResultDao.
     */
    @Override
    public final IdScanResultDao idScanResultDao() {
        return (IdScanResultDao) dispatch(new Object[]{this}, 1323581194, -1323581191, System.identityHashCode(this));
    }

    /**
     * Routed through dispatch; the cast requires the selector to reach the helper that returns the
     * ModuleTypeDao.
     */
    @Override
    public final ModuleTypeDao moduleTypeDao() {
        return (ModuleTypeDao) dispatch(new Object[]{this}, 1748501978, -1748501974, System.identityHashCode(this));
    }

    /**
     * Routed through dispatch; the cast requires the selector to reach the helper that returns the
     * SessionConfigDao.
     */
    @Override
    public final SessionConfigDao sessionConfigDao() {
        return (SessionConfigDao) dispatch(new Object[]{this}, -1017346115, 1017346116, System.identityHashCode(this));
    }

    /**
     * Room's hook for the SQLite open helper, routed through dispatch with the configuration as
     * args[1]. The cast requires the selector to reach buildOpenHelper.
     */
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        return (SupportSQLiteOpenHelper) dispatch(new Object[]{this, databaseConfiguration}, 1714630695, -1714630693, System.identityHashCode(this));
    }

    /**
     * Builds a short string used as a reflected method name. The first byte is base + 108, and
     * each later byte is the previous one minus the next entry of encodedBytes, read from index
     * start * 3 + 4 onward. The output has size * 3 + 1 bytes.
     */
    private static void decodeBytes(byte start, short base, byte size, Object[] out) {
        // Where reading starts in encodedBytes; start 0 begins at entry 4.
        int index = start * 3 + 4;
        // The output length; size 0 gives a single byte and reads no table entries, while size 1
        // gives four bytes and reads three.
        int length = size * 3 + 1;
        int value = base + 108;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int position;
        // With no table, the starting value is first reduced by the start index and the index
        // moves one step on.
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == length) {
                // The (byte[], int) String constructor puts 0 in the high byte of each char, so
                // every output char equals its byte read as 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // Each following byte subtracts the next table entry from the running value, and the
            // byte cast keeps only the low eight bits.
            byte delta = source[index];
            index++;
            position = nextPosition;
            value = -delta + value;
        }
    }

    /**
     * Called from the static initializer before any decode helper runs; it sets the table
     * decodeBytes reads and the final value of seed.
     */
    static void initConstants() {
        encodedBytes = new byte[]{};
        seed = 8;
    }

    /**
     * Rethrows any Throwable without wrapping it. Because of generic erasure, the cast to T is
     * never checked, so checked exceptions pass through undeclared. The RuntimeException return
     * type lets callers write throw sneakyThrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
