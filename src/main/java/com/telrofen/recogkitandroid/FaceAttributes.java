package com.telrofen.recogkitandroid;

/**
 * Scores that the face attributes kit gives one face crop, each from 0 (absent) to 1 (present):
 * a mask over mouth and nose, lenses (glasses), closed eyes.
 */
public class FaceAttributes {
    public float mask;
    public float lenses;
    public float closedEyes;

    public FaceAttributes() {
    }

    public FaceAttributes(float mask, float lenses, float closedEyes) {
        this.mask = mask;
        this.lenses = lenses;
        this.closedEyes = closedEyes;
    }

    @Override
    public String toString() {
        return "FaceAttributes{mask=" + mask + ", lenses=" + lenses + ", closedEyes=" + closedEyes + '}';
    }
}
