package com.telrofen.recogkitandroid;

import android.graphics.PointF;

/**
 * One face found by a face detector kit: its box, head angles, detection confidence and the five
 * landmarks (eyes, nose tip, mouth corners), all in the pixel coordinates of the analysed bitmap.
 * A landmark the detector could not place is null.
 */
public class Face {

    /**
     * Axis-aligned box of a face, top-left corner plus size, in pixels.
     */
    public static class Rect {
        public float x;
        public float y;
        public float width;
        public float height;

        public Rect() {
        }

        public Rect(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "Rect{x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + '}';
        }
    }

    public Rect rect = new Rect();
    public float confidence;
    public float yaw;
    public float roll;
    public float pitch;
    public PointF rightEye;
    public PointF leftEye;
    public PointF noseTip;
    public PointF rightMouthCorner;
    public PointF leftMouthCorner;

    public Face() {
    }

    @Override
    public String toString() {
        return "Face{rect=" + rect + ", confidence=" + confidence + ", yaw=" + yaw + ", roll=" + roll
                + ", pitch=" + pitch + '}';
    }
}
