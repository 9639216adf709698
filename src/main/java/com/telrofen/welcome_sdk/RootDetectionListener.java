/*
 * Single-method callback that hands two int values to its implementer.
 */
package com.telrofen.welcome_sdk;

public interface RootDetectionListener {
  void onRootDetectionResultReceived(final int detectionInfo, final int detectionFlags);
}
