/*
 * Empty deprecated configuration type and builder, kept so references still compile while the
 * annotations point callers to FlowConfig or SessionConfig.
 */
package com.telrofen.welcome_sdk

@Deprecated(message = "Replace with FlowConfig or SessionConfig", replaceWith = ReplaceWith("""SessionConfig""", "com.telrofen.welcome_sdk.FlowConfig"))
class OnboardingConfigV2 {
    @Deprecated(message = "Replace with FlowConfig.Builder or SessionConfig.Builder", replaceWith = ReplaceWith("""Builder""", "com.telrofen.welcome_sdk.FlowConfig.Builder"))
    class OnboardingConfigBuilderV2
}
