/*
 * Empty deprecated type and builder whose annotations redirect callers to FlowConfig and
 * FlowConfig.Builder.
 */
package com.telrofen.welcome_sdk

@Deprecated(message = "Replace with FlowConfig", replaceWith = ReplaceWith("""FlowConfig""", "com.telrofen.welcome_sdk.FlowConfig"))
class OnboardingFlowConfig {
    @Deprecated(message = "Replace with FlowConfig.Builder", replaceWith = ReplaceWith("""Builder""", "com.telrofen.welcome_sdk.FlowConfig.Builder"))
    class Builder
}
