package com.telrofen.welcome_sdk.data

/**
 * Features the backend can switch on or off. [featureName] is the name the feature config
 * response and the local feature table use.
 */
enum class FeatureConfigType(val featureName: String) {
    /**
     * The string must match the name in the feature config response.
     */
    ID_VALIDATION("idValidation")
}
