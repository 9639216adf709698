package com.telrofen.recogkitandroid;

import java.io.IOException;

/**
 * A class whose instances read their own content from a {@link detectLenses} reader: the reader
 * creates the instance, caches it under its object id, then hands itself over.
 */
public interface getCenterBrightnessLevel {

    /** Reads this object's content from the reader. */
    void BuildConfig(detectLenses reader) throws IOException;
}
