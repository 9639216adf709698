/*
 * Fills a lookup array that turns each CropUtils.CropDimension constant's ordinal into a case
 * number, 1 for WIDTH and 2 for HEIGHT, while the class loads. Each entry is written in its own
 * try block, so a NoSuchFieldError on one constant leaves that slot at 0 and the other entry is
 * still set. The flowSeed and flowState counters are kept in the 0..127 range by the % 128 step.
 */
package com.telrofen.welcome_sdk.commons.utils;

class CropUtils$1 {
    private static int flowSeed = 1;
    static final int[] $SwitchMap$com$incode$welcome_sdk$commons$utils$CropUtils$CropDimension = new int[CropUtils.CropDimension.values().length];
    private static int flowState;

    static {
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$CropUtils$CropDimension[CropUtils.CropDimension.WIDTH.ordinal()] = 1;
            int i = flowSeed + 23;
            flowState = i % 128;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$utils$CropUtils$CropDimension[CropUtils.CropDimension.HEIGHT.ordinal()] = 2;
            int i = flowSeed + 13;
            flowState = i % 128;
            if (i % 2 != 0) {
                int trap = 82 / 0;
            }
        } catch (NoSuchFieldError ignored) {
        }
    }
}
