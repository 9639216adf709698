/*
 * Dagger factory for AuthenticationInterceptor, which needs no constructor arguments. Because of
 * that, one shared factory object is enough, and it is created lazily through the nested holder
 * class. create() returns the holder's INSTANCE, and get() delegates to obtain(). obtain() calls
 * newInstance(), which constructs a new interceptor on each call, so the factory is shared while
 * its products are not.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class AuthenticationInterceptor_Factory implements Factory {
  private static int cursor = 1;
  private static int sequence;

    /**
     * There are no dependencies to resolve, so this simply forwards to newInstance().
     */
    public final AuthenticationInterceptor obtain() {
        int i2 = cursor + 87;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            AuthenticationInterceptor newInstance = newInstance();
            int hashCode = ((Object[]) null).hashCode();
            return newInstance;
        }
        return newInstance();
    }

    @Override
    public final Object get() {
        int i3 = cursor + 97;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            obtain();
            throw null;
        }
        AuthenticationInterceptor obtain2 = obtain();
        int i5 = sequence + 27;
        cursor = i5 % 128;
        int i6 = i5 % 2;
        return obtain2;
    }

  /**
   * Returns the shared holder instance instead of allocating a new factory on every call.
   */
  public static AuthenticationInterceptor_Factory create() {
        int i3 = cursor + 77;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            AuthenticationInterceptor_Factory factory = InstanceHolder.INSTANCE;
            ((Object) null).hashCode();
            throw null;
        }
        return InstanceHolder.INSTANCE;
    }

  /**
   * Creates a new interceptor each time; nothing here caches it.
   */
  public static AuthenticationInterceptor newInstance() {
        AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor();
        int i2 = sequence + 89;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return authenticationInterceptor;
    }

  /**
   * Initialization-on-demand holder: the JVM initializes this class, and so INSTANCE, only on
   * first access, and class initialization makes that one-time construction thread-safe.
   */
  static final class InstanceHolder {
    private static int cursor = 0;
    private static int sequence = 1;

    /**
     * The single factory handed out by create(); it holds no provider, so every caller can share
     * it.
     */
    static final AuthenticationInterceptor_Factory INSTANCE = new AuthenticationInterceptor_Factory();

        private InstanceHolder() {
        }

        static {
            int i = cursor + 115;
            sequence = i % 128;
            int i1 = i % 2;
        }
    }
}
