package com.jalvetro.dexguard.runtime.encryption;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Creates the stream from which an asset is read, so that an asset can be stored transformed
 * (e.g. encrypted) and decoded while it is read.
 */
public interface AssetInputStreamFactory {

    /**
     * Opens the asset at {@code path} (relative to the assets folder).
     */
    InputStream createInputStream(AssetManager assetManager, String path) throws IOException;
}
