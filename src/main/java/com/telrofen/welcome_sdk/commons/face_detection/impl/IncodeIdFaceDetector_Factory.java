/*
 * Dagger factory that builds the detector class named in its own name from a RecogManager supplied
 * by an injected provider. get() delegates to obtain(). obtain() asks the provider for a
 * RecogManager on every call and passes it to the static newInstance(), which runs the
 * constructor. create() wraps a provider in a new factory. The static cursor and sequence counters
 * are shared by all instances and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeIdFaceDetector_Factory implements Factory {
  private static int cursor = 1;
  private static int sequence;
  /**
   * The provider is queried on every obtain() call rather than at construction, so the factory
   * itself never holds on to a RecogManager.
   */
  private final Provider<RecogManager> recogManagerProvider;

  /**
   * Stores the provider without calling it; nothing is resolved until obtain() runs.
   */
  public IncodeIdFaceDetector_Factory(Provider<RecogManager> recogManagerProvider) {
    this.recogManagerProvider = recogManagerProvider;
  }

    /**
     * Resolves the RecogManager at call time and routes construction through newInstance(), so
     * both ways of building the detector share one constructor call.
     */
    public final IncodeIdFaceDetector obtain() {
        int i3 = cursor + 77;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        IncodeIdFaceDetector newInstance = newInstance(this.recogManagerProvider.get());
        int i5 = cursor + 17;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 82 / 0;
        }
        return newInstance;
    }

    @Override
    public final Object get() {
        int i3 = cursor + 73;
        sequence = i3 % 128;
        IncodeIdFaceDetector obtain;
        if (i3 % 2 != 0) {
            obtain = obtain();
            int i4 = 55 / 0;
        } else {
            obtain = obtain();
        }
        int i5 = sequence + 85;
        cursor = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return obtain;
    }

  /**
   * Static builder for wiring code; it only wraps the provider and performs no lookup itself.
   */
  public static IncodeIdFaceDetector_Factory create(Provider<RecogManager> recogManagerProvider) {
        IncodeIdFaceDetector_Factory incodeIdFaceDetector_Factory = new IncodeIdFaceDetector_Factory(recogManagerProvider);
        int i2 = sequence + 47;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return incodeIdFaceDetector_Factory;
    }

  /**
   * Builds directly from an already-resolved RecogManager, bypassing any provider.
   */
  public static IncodeIdFaceDetector newInstance(RecogManager recogManager) {
        IncodeIdFaceDetector incodeIdFaceDetector = new IncodeIdFaceDetector(recogManager);
        int i2 = cursor + 115;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return incodeIdFaceDetector;
    }
}
