package com.telrofen.model_liveness_detection;

/**
 * Stand-in for the resource class of the separate model library com.telrofen.model_liveness_detection, which can't be
 * had. Its raw model points at the placeholder file of the same name in this library's resources.
 */
public final class R {
    private R() {
    }

    public static final class raw {
        public static int pad_model_fused_070521_optimized = com.bravirex.metamap_sdk.R.raw.pad_model_fused_070521_optimized;

        private raw() {
        }
    }
}
