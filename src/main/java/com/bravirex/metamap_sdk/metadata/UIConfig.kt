/*
 * Holds optional look-and-feel settings: a fixed language, several colour ints and a font pair.
 * Instances come only from the nested Builder. Each setter stores one value and returns the same
 * builder, so calls chain. build() copies whatever was set into a new UIConfig and leaves every
 * unset field null.
 */
package com.bravirex.metamap_sdk.metadata

/**
 * The constructor is private, so Builder is the only way in; build passes every argument, so these
 * defaults never take effect there.
 */
class UIConfig private constructor(
    val fixedLanguage: MetamapLanguage? = null,
    val accentColor: Int? = null,
    val titleTextColor: Int? = null,
    val subtitleTextColor: Int? = null,
    val backgroundColor: Int? = null,
    val lineColor: Int? = null,
    val fontConfig: FontConfig? = null
) {

    class Builder() {
        private var fixedLanguage: MetamapLanguage? = null
        private var accentColor: Int? = null
        private var titleTextColor: Int? = null
        private var subtitleTextColor: Int? = null
        private var backgroundColor: Int? = null
        private var lineColor: Int? = null
        private var fontConfig: FontConfig? = null

        fun fixedLanguage(fixedLanguage: MetamapLanguage) = apply {
            this.fixedLanguage = fixedLanguage
        }

        fun accentColor(accentColor: Int) = apply {
            this.accentColor = accentColor
        }

        fun titleTextColor(titleTextColor: Int) = apply {
            this.titleTextColor = titleTextColor
        }

        fun subtitleTextColor(subtitleTextColor: Int) = apply {
            this.subtitleTextColor = subtitleTextColor
        }

        fun backgroundColor(backgroundColor: Int) = apply {
            this.backgroundColor = backgroundColor
        }

        fun lineColor(lineColor: Int) = apply {
            this.lineColor = lineColor
        }

        fun fontConfig(fontConfig: FontConfig) = apply {
            this.fontConfig = fontConfig
        }

        /**
         * The builder can be reused: later setter calls affect later builds only, since each
         * UIConfig keeps its own copied values.
         */
        fun build() = UIConfig(
            fixedLanguage,
            accentColor,
            titleTextColor,
            subtitleTextColor,
            backgroundColor,
            lineColor,
            fontConfig
        )
    }

}
