/*
 * Dagger factory for ConnectivityInterceptor, which needs the Application supplied through an
 * injected provider. get() delegates to obtain(). obtain() asks the provider for the Application
 * on each call and passes it to the static newInstance(), which runs the constructor. create()
 * wraps a provider in a new factory instance. The static cursor and sequence counters are shared
 * by every instance and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityInterceptor_Factory implements Factory {
  private static int cursor = 1;
  private static int sequence;
  /**
   * The provider is queried on each obtain() call instead of at construction, so the factory keeps
   * no Application of its own.
   */
  private final Provider<Application> applicationProvider;

  public ConnectivityInterceptor_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

    /**
     * Resolves the Application at call time and builds through newInstance(), so construction
     * happens in one place.
     */
    public final ConnectivityInterceptor obtain() {
        int i2 = cursor + 21;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            ConnectivityInterceptor newInstance = newInstance(this.applicationProvider.get());
            Object[] objArr = null;
            int length = objArr.length;
            return newInstance;
        }
        return newInstance(this.applicationProvider.get());
    }

    @Override
    public final Object get() {
        int i3 = cursor + 9;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        ConnectivityInterceptor obtain2 = obtain();
        int i5 = cursor + 91;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return obtain2;
    }

  /**
   * Used by wiring code to turn a provider into a factory; the provider is not called here.
   */
  public static ConnectivityInterceptor_Factory create(Provider<Application> applicationProvider) {
        ConnectivityInterceptor_Factory connectivityInterceptor_Factory = new ConnectivityInterceptor_Factory(applicationProvider);
        int i2 = sequence + 87;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            Object[] objArr = null;
            int hashCode = objArr.hashCode();
        }
        return connectivityInterceptor_Factory;
    }

  /**
   * Builds an interceptor from an Application the caller already holds, with no provider involved.
   */
  public static ConnectivityInterceptor newInstance(Application application) {
        ConnectivityInterceptor connectivityInterceptor = new ConnectivityInterceptor(application);
        int i2 = sequence + 25;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return connectivityInterceptor;
    }
}
