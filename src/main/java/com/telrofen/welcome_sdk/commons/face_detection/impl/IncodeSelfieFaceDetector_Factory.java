/*
 * Dagger factory that builds the selfie detector class named in its own name from a RecogManager
 * taken from an injected provider. get() forwards to obtain(). obtain() resolves a RecogManager
 * each time and hands it to the static newInstance(), which calls the constructor. create() wraps
 * a provider in a new factory. The static cursor and sequence counters are shared across instances
 * and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeSelfieFaceDetector_Factory implements Factory {
  private static int cursor = 1;
  private static int sequence;
  /**
   * The provider is kept rather than resolved once, so each obtain() call asks it again.
   */
  private final Provider<RecogManager> recogManagerProvider;

  public IncodeSelfieFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
    this.recogManagerProvider = recogManagerProvider;
  }

    /**
     * Takes the RecogManager at call time and builds through newInstance(), keeping construction
     * in one place.
     */
    public final IncodeSelfieFaceDetector obtain() {
        int i2 = sequence;
        int i3 = i2 + 53;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        IncodeSelfieFaceDetector newInstance = newInstance(this.recogManagerProvider.get());
        int i5 = sequence + 51;
        cursor = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return newInstance;
    }

    @Override
    public final Object get() {
        int i3 = cursor + 125;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        IncodeSelfieFaceDetector obtain = obtain();
        int i5 = cursor + 1;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return obtain;
    }

  /**
   * Used by wiring code to turn a provider into a factory; no RecogManager is resolved here.
   */
  public static IncodeSelfieFaceDetector_Factory create(Provider<RecogManager> recogManagerProvider) {
        IncodeSelfieFaceDetector_Factory incodeSelfieFaceDetector_Factory = new IncodeSelfieFaceDetector_Factory(recogManagerProvider);
        int i2 = sequence + 11;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return incodeSelfieFaceDetector_Factory;
    }

  /**
   * Constructs from a RecogManager the caller already holds, with no provider involved.
   */
  public static IncodeSelfieFaceDetector newInstance(RecogManager recogManager) {
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = new IncodeSelfieFaceDetector(recogManager);
        int i2 = cursor + 57;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return incodeSelfieFaceDetector;
    }
}
