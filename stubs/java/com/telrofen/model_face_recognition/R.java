package com.telrofen.model_face_recognition;

/**
 * Stand-in for the resource class of the separate model library com.telrofen.model_face_recognition, which can't be
 * had. Its raw model points at the placeholder file of the same name in this library's resources.
 */
public final class R {
    private R() {
    }

    public static final class raw {
        public static int incode_resnet15_elu_v2 = com.bravirex.metamap_sdk.R.raw.incode_resnet15_elu_v2;

        private raw() {
        }
    }
}
