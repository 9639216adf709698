package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.telrofen.recogkitandroid.Face;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Decoding, scaling, cropping, encoding and saving of bitmaps.
 */
public class BitmapUtils {

    /**
     * Also passed for PNG, where Android ignores quality.
     */
    private static final int JPEG_QUALITY = 95;

    /** The reusable copy each screen works on, by tag. */
    private static final Map<String, Bitmap> protectedBitmaps = new HashMap<>();

    private BitmapUtils() {
    }

    /** JPEG of the bitmap as base64 text on one line; null without a bitmap. */
    public static String getBase64FromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        // NO_WRAP keeps the text on one line, with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Writes the bitmap as JPEG (PNG when the name ends in .png) into the folder. */
    public static File saveBitmapToFile(Bitmap bitmap, File directory, String fileName) {
        File file = new File(directory, fileName);
        saveBitmapToFile(bitmap, file);
        return file;
    }

    /** Writes the bitmap as JPEG (PNG when the name ends in .png) to the file. */
    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; a missing folder then surfaces as the logged
            // write error.
            parent.mkdirs();
        }
        // Only a .png ending, in any case, picks PNG; every other name gets JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, JPEG_QUALITY, out);
        } catch (IOException e) {
            // Write errors are only logged; callers get no sign of them.
            Timber.e(e);
        }
    }

    /** Decodes an image file; null when it can't be read. */
    public static Bitmap getBitmapFromFile(File file) {
        if (file == null) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Decodes image bytes, subsampled by powers of two while the image stays at least the
     * requested size.
     */
    public static Bitmap decodeByteArray(byte[] data, int requestedWidth, int requestedHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads the size only, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, requestedWidth, requestedHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static int sampleSize(int width, int height, int requestedWidth, int requestedHeight) {
        int sampleSize = 1;
        // Doubles while the next step still leaves both sides at least the request. Example: 4000
        // x 3000 asked at 1000 x 750 gives 4, decoding 1000 x 750.
        while (width / (sampleSize * 2) >= requestedWidth && height / (sampleSize * 2) >= requestedHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Decodes an image file turned upright as its EXIF orientation says and scaled down, keeping
     * its aspect ratio, to fit in the bounds; null when it can't be read.
     */
    public static Bitmap getScaledRotatedBitmapThatFitsBounds(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int rotation = exifRotation(file);
        boolean sideways = rotation == 90 || rotation == 270;
        // Sides are swapped for 90 and 270 so that the bounds apply to the upright image.
        int width = sideways ? options.outHeight : options.outWidth;
        int height = sideways ? options.outWidth : options.outHeight;
        options.inSampleSize = Math.max(1, sampleSize(width, height, maxWidth, maxHeight));
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        int rotatedWidth = sideways ? decoded.getHeight() : decoded.getWidth();
        int rotatedHeight = sideways ? decoded.getWidth() : decoded.getHeight();
        // The power-of-two sample only gets near the bounds; this scale finishes the fit and,
        // capped at 1, never enlarges. Example: 4000 x 3000 at 90 degrees, bounds 1080 x 1920:
        // sample 2 decodes 2000 x 1500, upright 1500 x 2000, scale 0.72 gives 1080 x 1440.
        float scale = Math.min(1f, Math.min((float) maxWidth / rotatedWidth, (float) maxHeight / rotatedHeight));
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        // createBitmap can hand back the source itself, which must not be recycled then.
        if (result != decoded) {
            decoded.recycle();
        }
        return result;
    }

    private static int exifRotation(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped and transposed orientations get no rotation.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as upright.
            return 0;
        }
    }

    /** Draws a drawable (e.g. a vector) into a new bitmap of its intrinsic size. */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        // Drawables without an intrinsic size report -1; those get a 1 x 1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The face's box cut out of the frame, kept inside the frame. */
    public static Bitmap cropFaceFromBitmap(Bitmap bitmap, Face face) {
        int left = clamp(Math.round(face.rect.x), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(face.rect.y), 0, bitmap.getHeight() - 1);
        // Left and top stay inside the frame, and width and height are at least 1 and end at the
        // frame's edge. Example: frame 640 wide, x 600, width 100 gives left 600, width 40.
        int width = clamp(Math.round(face.rect.width), 1, bitmap.getWidth() - left);
        int height = clamp(Math.round(face.rect.height), 1, bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A copy in which every pixel that is not transparent has the given colour. */
    public static Bitmap getNewColorBitmap(Bitmap bitmap, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int alpha = Color.alpha(pixels[i]);
            if (alpha != 0) {
                // Alpha is kept; the colour's own alpha is not used.
                pixels[i] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            }
        }
        // Always ARGB_8888, whatever the source config.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * A copy of the bitmap held under the tag; the copy made for the tag before is recycled, so
     * that a screen working on frame after frame keeps one copy alive, not all.
     */
    public static synchronized Bitmap getMemoryLeakProtectedBitmap(Bitmap bitmap, String tag) {
        // Falls back to ARGB_8888 when the source reports no config.
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        Bitmap previous = protectedBitmaps.put(tag, copy);
        if (previous != null && previous != copy && !previous.isRecycled()) {
            // Any bitmap returned earlier for this tag is recycled here, so callers must stop
            // using it once they ask again.
            previous.recycle();
        }
        return copy;
    }

    /** Recycles and forgets the copy held under the tag. */
    public static synchronized void deleteMemoryLeakProtectedBitmap(String tag) {
        // An unknown tag does nothing.
        Bitmap previous = protectedBitmaps.remove(tag);
        if (previous != null && !previous.isRecycled()) {
            previous.recycle();
        }
    }
}
