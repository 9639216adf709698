package com.telrofen.recogkitandroid;

import java.util.HashMap;
import java.util.Map;

/**
 * Reflection cache of the hidden-string routines: methods they resolve at run time, kept by id,
 * and the resolver that names their owner class. The class table the resolver reads is not part of
 * the SDK, so it resolves nothing.
 */
public final class ReflectionCache {

    /** Resolved methods by id. */
    public static final Map<Integer, Object> methodCache = new HashMap<>();
    /** Same cache as {@link #methodCache}, under the name some callers use. */
    public static final Map<Integer, Object> methods = methodCache;

    /**
     * Resolves the class that the entry ({@code key}, {@code length}, {@code offset}) of the hidden class
     * table names. The table is not shipped with the SDK: no class is found and the call throws.
     */
    public static Object resolveClass(int length, int offset, char key) {
        // Always throws, so no class is ever produced from the table. The key char is printed as
        // its int value.
        throw new IllegalStateException("No class for entry " + (int) key + "/" + length + "/" + offset);
    }
}
