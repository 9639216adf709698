/*
 * Fills a static table mapping each DropAnimation.AnimationType ordinal to a case number from 1 to
 * 3, so switches over that enum can branch on an int. A constant missing at run time raises
 * NoSuchFieldError, which is caught per entry so the other entries still fill.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

// Switch table mapping DropAnimation.AnimationType constants to case indices.
class DropAnimation$1 {
    private static int counterBase = 0;
    private static int counterState = 1;
    static final int[] $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType;

    static {
        // Sized by values().length so each ordinal has a slot; ordinals left unmapped stay 0.
        int[] iArr = new int[DropAnimation.AnimationType.values().length];
        $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType = iArr;
        try {
            iArr[DropAnimation.AnimationType.getCameraFacing.ordinal()] = 1;
            int i = counterBase + 79;
            // With counterBase at 0, this stores 79 % 128, which is 79.
            counterState = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType[DropAnimation.AnimationType.values.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$commons$ui$page_indicator_view$animation$type$DropAnimation$AnimationType[DropAnimation.AnimationType.CameraFacing.ordinal()] = 3;
            int i3 = counterBase + 109;
            // With counterBase at 0, this gives 109, which is odd, so the branch below is skipped.
            counterState = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (NoSuchFieldError e3) {
        }
    }
}
