package com.telrofen.recogkitandroid;

import java.util.HashMap;
import java.util.Map;

/**
 * Reflection cache of the hidden-string routines: methods they resolve at run time, kept by id,
 * and the resolver that names their owner class. The class table the resolver reads is not part of
 * the SDK, so it resolves nothing.
 */
public final class MethodCache {

    /** Resolved methods by id. */
    public static final Map<Integer, Object> methods = new HashMap<>();

    /** Resolves a class of the hidden class table; see {@link ReflectionCache#resolveClass}. */
    public static Object resolveClass(int length, int offset, char key) {
        // ReflectionCache.resolveClass always throws IllegalStateException, so this call never
        // returns normally.
        return ReflectionCache.resolveClass(length, offset, key);
    }
}
