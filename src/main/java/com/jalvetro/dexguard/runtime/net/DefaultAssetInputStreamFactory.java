package com.jalvetro.dexguard.runtime.net;

import android.content.res.AssetManager;

import com.jalvetro.dexguard.runtime.encryption.AssetInputStreamFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads assets as they are stored, straight through {@link AssetManager#open(String)}.
 */
public class DefaultAssetInputStreamFactory implements AssetInputStreamFactory {

    @Override
    public InputStream createInputStream(AssetManager assetManager, String path) throws IOException {
        return assetManager.open(path);
    }
}
