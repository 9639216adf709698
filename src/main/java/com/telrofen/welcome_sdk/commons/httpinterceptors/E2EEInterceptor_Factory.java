/*
 * Supplies E2EEInterceptor objects to Dagger. get delegates to get_2, which calls newInstance, so
 * every request for the interceptor builds a new E2EEInterceptor and nothing is cached. create
 * does not build a new factory; it returns the single instance held by InstanceHolder, which the
 * JVM creates on first access to that holder class. The static counters are rewritten on most
 * calls.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class E2EEInterceptor_Factory implements Factory {

    private static int stateB;

    private static int stateA = 1;

    @Override
    public final Object get() {
        int i22 = stateA + 5;
        stateB = i22 % 128;
        int i3 = i22 % 2;
        E2EEInterceptor e2EEInterceptor = get_2();
        int i23 = stateA + 25;
        stateB = i23 % 128;
        if (i23 % 2 != 0) {
            int i4 = 46 / 0;
        }
        return e2EEInterceptor;
    }

    /**
     * Typed accessor that get uses; it builds through newInstance rather than calling the
     * constructor directly.
     */
    public final E2EEInterceptor get_2() {
        int i22 = stateA + 101;
        stateB = i22 % 128;
        E2EEInterceptor newInstance;
        if (i22 % 2 != 0) {
            newInstance = newInstance();
            int i3 = 42 / 0;
        } else {
            newInstance = newInstance();
        }
        return newInstance;
    }

    public static E2EEInterceptor_Factory create() {
        // The first call to create triggers InstanceHolder's class initialization, which builds
        // the shared factory.
        int i7 = stateB + 47;
        stateA = i7 % 128;
        int i8 = i7 % 2;
        E2EEInterceptor_Factory e2EEInterceptor_Factory = InstanceHolder.INSTANCE;
        int i9 = stateA + 83;
        stateB = i9 % 128;
        if (i9 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return e2EEInterceptor_Factory;
    }

    public static E2EEInterceptor newInstance() {
        // A new interceptor on every call; no instance is kept between calls.
        E2EEInterceptor e2EEInterceptor = new E2EEInterceptor();
        int i7 = stateA + 15;
        stateB = i7 % 128;
        int i8 = i7 % 2;
        return e2EEInterceptor;
    }

    /**
     * Lazy holder: INSTANCE is built once, when this class is first initialized, which the JVM
     * makes thread-safe.
     */
    static final class InstanceHolder {
        private static int seed;
        static final E2EEInterceptor_Factory INSTANCE;
        private static int state;

        private InstanceHolder() {
        }

        static {
            state = 1;
            INSTANCE = new E2EEInterceptor_Factory();
            int i5 = seed + 79;
            state = i5 % 128;
            int i22 = i5 % 2;
        }
    }
}
