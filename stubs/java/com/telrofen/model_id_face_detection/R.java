package com.telrofen.model_id_face_detection;

/**
 * Stand-in for the resource class of the separate model library com.telrofen.model_id_face_detection, which can't be
 * had. Its raw model points at the placeholder file of the same name in this library's resources.
 */
public final class R {
    private R() {
    }

    public static final class raw {
        public static int scrfd_face_det_id = com.bravirex.metamap_sdk.R.raw.scrfd_face_det_id;

        private raw() {
        }
    }
}
