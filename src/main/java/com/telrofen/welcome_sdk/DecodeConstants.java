/*
 * Class initialization sets three static values through initValues, then makes a series of
 * platform calls whose results are discarded. Finally it derives rotationOut from rotationIn.
 */
package com.telrofen.welcome_sdk;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class DecodeConstants {

    private static long mask;
    private static char marker;
    private static int seedA;
    private static int rotationIn;
    private static int rotationOut;

    static {
        DecodeConstants.rotationOut = 1;
        DecodeConstants.initValues();
        KeyEvent.getDeadChar(0, 0);
        View.combineMeasuredStates(0, 0);
        TypedValue.complexToFloat(0);
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionForChild(0, 0);
        PointF.length(0.0F, 0.0F);
        android.os.Process.getGidForName("");
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getScrollFriction();
        // rotationIn is never assigned in this class, so it stays at its default 0 and rotationOut
        // becomes 123, replacing the 1 set earlier.
        DecodeConstants.rotationOut = (DecodeConstants.rotationIn + 123) % 128;
    }

    static void initValues() {
        DecodeConstants.mask = -2655417602438609876L;
        DecodeConstants.seedA = 1617875562;
        DecodeConstants.marker = '\ud26a';
    }
}
