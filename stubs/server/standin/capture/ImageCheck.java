package standin.capture;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * What the capture stand-in measures on an uploaded image (an ID side, a selfie, a signature):
 * whether it decodes, its size, how sharp it is, how much of it is glare, how dark it is, and its
 * grey-level histogram. The stand-in has no document reader and no face recogniser; these
 * measures are what it judges uploads by.
 */
public final class ImageCheck {

    /** Longest side the image is scaled down to before it is measured. */
    private static final int SAMPLE_SIZE = 256;
    /** Grey levels at or above this count as glare. */
    private static final int GLARE_LEVEL = 250;
    /** Grey levels below this count as ink (for signatures). */
    private static final int INK_LEVEL = 128;
    private static final int BINS = 32;

    /** Sharpness (0..100) below which an ID side is not readable. */
    public static final int READABLE_SHARPNESS = 5;
    /** Glare (0..100, per cent of the image) above which an ID side is rejected. */
    public static final int MAX_GLARE = 20;

    public final int width;
    public final int height;
    /** Variance of the Laplacian of the grey image, scaled to 0..100. */
    public final int sharpness;
    /** Per cent of the image at glare level. */
    public final int glare;
    /** Per cent of the image dark enough to be ink. */
    public final int ink;
    /** Mean grey level, 0..255. */
    public final int brightness;
    private final double[] histogram;

    private ImageCheck(int width, int height, int sharpness, int glare, int ink, int brightness, double[] histogram) {
        this.width = width;
        this.height = height;
        this.sharpness = sharpness;
        this.glare = glare;
        this.ink = ink;
        this.brightness = brightness;
        this.histogram = histogram;
    }

    /** Measures the image in {@code bytes}; null when they are not an image this JVM can decode. */
    public static ImageCheck of(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (image == null || image.getWidth() < 2 || image.getHeight() < 2) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        double scale = Math.min(1.0, SAMPLE_SIZE / (double) Math.max(width, height));
        int w = Math.max(3, (int) Math.round(width * scale));
        int h = Math.max(3, (int) Math.round(height * scale));
        int[][] grey = new int[h][w];
        double[] histogram = new double[BINS];
        long sum = 0;
        int glarePixels = 0;
        int inkPixels = 0;
        for (int y = 0; y < h; y++) {
            int sy = Math.min(height - 1, (int) (y / scale));
            for (int x = 0; x < w; x++) {
                int sx = Math.min(width - 1, (int) (x / scale));
                int rgb = image.getRGB(sx, sy);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                int level = (299 * r + 587 * g + 114 * b) / 1000;
                grey[y][x] = level;
                sum += level;
                histogram[level * BINS / 256]++;
                if (level >= GLARE_LEVEL) {
                    glarePixels++;
                }
                if (level < INK_LEVEL) {
                    inkPixels++;
                }
            }
        }
        int pixels = w * h;
        for (int i = 0; i < BINS; i++) {
            histogram[i] /= pixels;
        }
        // Variance of the 4-neighbour Laplacian over the inner pixels.
        double lapSum = 0;
        double lapSquares = 0;
        int inner = 0;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int lap = grey[y - 1][x] + grey[y + 1][x] + grey[y][x - 1] + grey[y][x + 1] - 4 * grey[y][x];
                lapSum += lap;
                lapSquares += (double) lap * lap;
                inner++;
            }
        }
        double mean = lapSum / inner;
        double variance = lapSquares / inner - mean * mean;
        int sharpness = (int) Math.min(100, Math.round(variance / 10.0));
        return new ImageCheck(width, height, sharpness,
                (int) Math.round(100.0 * glarePixels / pixels),
                (int) Math.round(100.0 * inkPixels / pixels),
                (int) (sum / pixels), histogram);
    }

    /** Whether an ID side with these measures can be read. */
    public boolean readable() {
        return sharpness >= READABLE_SHARPNESS;
    }

    /** Whether glare covers too much of the image. */
    public boolean tooMuchGlare() {
        return glare > MAX_GLARE;
    }

    /**
     * Similarity of two images, 0..1: the intersection of their grey-level histograms. It stands
     * in for a face-match score; it compares tones, not faces.
     */
    public double similarity(ImageCheck other) {
        double shared = 0;
        for (int i = 0; i < BINS; i++) {
            shared += Math.min(histogram[i], other.histogram[i]);
        }
        return Math.max(0.0, Math.min(1.0, shared));
    }
}
