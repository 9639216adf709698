package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Point;

/**
 * Sizes for showing a camera frame in a layout by scaling it until one of its dimensions fills
 * the layout and cropping what overflows in the other.
 */
public class CropUtils {

    /** The dimension of the layout that the scaled frame fills exactly. */
    public enum CropDimension {
        WIDTH,
        HEIGHT
    }

    private CropUtils() {
    }

    /**
     * Size of the camera frame scaled, keeping its aspect ratio, so that the given dimension
     * matches the layout's. For example a 480x640 frame in a 1080 wide layout, by width, gives
     * 1080x1440.
     */
    public static Point getCroppedSize(int cameraWidth, int cameraHeight, int layoutWidth, int layoutHeight,
            CropDimension cropDimension) {
        // Case 1 fills the layout's width and case 2 its height. Any other case keeps the camera
        // size unscaled.
        switch (CropUtils$1.$SwitchMap$com$incode$welcome_sdk$commons$utils$CropUtils$CropDimension[cropDimension.ordinal()]) {
            case 1:
                // The cast makes the multiply and divide run in float and round only at the end:
                // 640 * 1080 / 480 gives 1440.
                return new Point(layoutWidth, Math.round((float) cameraHeight * layoutWidth / cameraWidth));
            case 2:
                return new Point(Math.round((float) cameraWidth * layoutHeight / cameraHeight), layoutHeight);
            default:
                return new Point(cameraWidth, cameraHeight);
        }
    }
}
