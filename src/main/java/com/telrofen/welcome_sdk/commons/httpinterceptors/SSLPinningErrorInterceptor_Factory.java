/*
 * Supplies SSLPinningErrorInterceptor objects to Dagger. Its shape matches the E2EE factory: get
 * calls the typed get_2, which calls newInstance, so each request yields a new interceptor with no
 * caching or scoping. create returns one shared factory built lazily by InstanceHolder the first
 * time that holder is touched. Most methods also rewrite the two static counters, stateA and
 * stateB, before returning.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class SSLPinningErrorInterceptor_Factory implements Factory {

    private static int stateA = 1;

    private static int stateB = 0;

    @Override
    public final Object get() {
        int i3 = stateA + 67;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        SSLPinningErrorInterceptor sSLPinningErrorInterceptor = get_2();
        int i5 = stateA + 113;
        stateB = i5 % 128;
        if (i5 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return sSLPinningErrorInterceptor;
    }

    /**
     * Typed accessor that get uses to build the interceptor through newInstance.
     */
    public final SSLPinningErrorInterceptor get_2() {
        int i3 = stateB + 5;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        SSLPinningErrorInterceptor newInstance = newInstance();
        int i5 = stateB + 7;
        stateA = i5 % 128;
        if (i5 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return newInstance;
    }

    public static SSLPinningErrorInterceptor_Factory create() {
        // Reading InstanceHolder.INSTANCE triggers the holder's one-time initialization on first
        // use, so every caller of create gets the same factory object.
        int i3 = stateA + 57;
        stateB = i3 % 128;
        int i5 = i3 % 2;
        SSLPinningErrorInterceptor_Factory sSLPinningErrorInterceptor_Factory = InstanceHolder.INSTANCE;
        int i6 = stateA + 111;
        stateB = i6 % 128;
        int i7 = i6 % 2;
        return sSLPinningErrorInterceptor_Factory;
    }

    public static SSLPinningErrorInterceptor newInstance() {
        // Calls the no-argument constructor each time, so callers never share an interceptor
        // through this method.
        SSLPinningErrorInterceptor sSLPinningErrorInterceptor = new SSLPinningErrorInterceptor();
        int i3 = stateA + 89;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return sSLPinningErrorInterceptor;
    }

    /**
     * Lazy holder: the JVM runs its static block once, on first access, and guards it against
     * concurrent initialization.
     */
    static final class InstanceHolder {
        private static int seed;
        static final SSLPinningErrorInterceptor_Factory INSTANCE;
        private static int state;

        private InstanceHolder() {
        }

        static {
            state = 1;
            INSTANCE = new SSLPinningErrorInterceptor_Factory();
            int i5 = seed + 21;
            state = i5 % 128;
            int i6 = i5 % 2;
        }
    }
}
