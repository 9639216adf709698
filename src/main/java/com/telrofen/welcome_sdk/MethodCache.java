package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Working state that a hidden-string routine passes between its steps, with the reflection cache of
 * the methods it resolves at run time and the resolver that names their owner class. The class table
 * the resolver reads is not part of the SDK, so it resolves nothing.
 */
public final class MethodCache {

    public int index;

    /** Resolved methods by id. */
    public static final Map<Integer, Object> cache = new HashMap<>();
    /** Same cache as {@link #cache}, under the name some callers use. */
    public static final Map<Integer, Object> methods = cache;

    /** Resolves a class of the hidden class table; see {@link ReflectionCache#loadClass}. */
    public static Object loadClass(char key, int length, int offset) {
        return ReflectionCache.loadClass(key, length, offset);
    }

    /** Same as {@link #loadClass}. */
    public static Object resolveClass(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }

    /** Same as {@link #loadClass}. */
    public static Object findClass(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }

    /** Same as {@link #loadClass}. */
    public static Object classFor(char key, int length, int offset) {
        return loadClass(key, length, offset);
    }
}
