package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native face recognition library and its model, which can't be had. Template
 * sets are kept in memory so that creating, filling and clearing them behaves; no template can be
 * made from a face (there is no model) and no prediction is found.
 */
final class NativeRecogKit {
    static final int OK = 0;
    static final int SET_FULL = 1;
    static final int NO_SET = 2;

    private static final AtomicLong handles = new AtomicLong();
    private static final Map<String, Map<String, String>> sets = new HashMap<>();
    private static final Map<String, Integer> capacities = new HashMap<>();

    private NativeRecogKit() {
    }

    static long loadModel(String modelPath, boolean useQuantized) {
        return new java.io.File(modelPath).exists() ? handles.incrementAndGet() : 0L;
    }

    static void setNumThreads(long handle, int numThreads, int mode) {
    }

    static synchronized boolean createTemplateSet(long handle, String name, int capacity) {
        String key = handle + "/" + name;
        if (sets.containsKey(key)) {
            return false;
        }
        sets.put(key, new LinkedHashMap<>());
        capacities.put(key, capacity);
        return true;
    }

    static synchronized boolean clear(long handle, String name) {
        Map<String, String> set = sets.get(handle + "/" + name);
        if (set == null) {
            return false;
        }
        set.clear();
        return true;
    }

    static String getTemplate(long handle, Bitmap bitmap, float rightEyeX, float rightEyeY, float leftEyeX,
            float leftEyeY) {
        return null;
    }

    static synchronized int addTemplate(long handle, String setName, String templateId, String template) {
        String key = handle + "/" + setName;
        Map<String, String> set = sets.get(key);
        if (set == null) {
            return NO_SET;
        }
        if (set.size() >= capacities.get(key)) {
            return SET_FULL;
        }
        set.put(templateId, template);
        return OK;
    }

    static RecogKitAndroid.Prediction predict(long handle, String setName, String template) {
        return null;
    }
}
