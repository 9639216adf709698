package com.telrofen.welcome_sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Reflection cache of the hidden-string routines: methods they resolve at run time, kept by id,
 * and the resolver that names their owner class. The class table the resolver reads is not part of
 * the SDK, so it resolves nothing.
 */
public final class CodeLoader {

    /** Resolved methods by id. */
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    /** Resolves a class of the hidden class table; see {@link ReflectionCache#loadClass}. */
    public static Object loadClass(char key, int length, int offset) {
        // A direct delegate, so a change to the resolver's arguments must be made in every class
        // that forwards like this.
        return ReflectionCache.loadClass(key, length, offset);
    }
}
