package com.bravirex.metamap_sdk

import com.bravirex.metamap_sdk.metadata.FontConfig
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import com.bravirex.metamap_sdk.metadata.UIConfig
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import org.json.JSONObject

/**
 * Holds the configuration passed to the verification flow. Instances are created with [Metadata.Builder],
 * whose methods set the configuration options; `build()` then creates the `Metadata` instance.
 */
public class Metadata internal constructor(
    internal val config: Config
) {
    /**
     * Extracts data from the Metadata object based on the provided key.
     */
    public val dataJson: JSONObject by lazy { config.toJson() }

    /**
     * Extracts data from the Metadata object based on the provided key.
     */
    public operator fun <T> get(key: String): T {
        // The cast is unchecked, so a wrong T fails only where the caller uses the value; a
        // missing key makes JSONObject.get throw instead of returning null.
        @Suppress("UNCHECKED_CAST")
        return dataJson.get(key) as T
    }

    /**
     * Builder class for creating instances of [Metadata].
     */
    public class Builder {
        /**
         * Keys here become the Config built by build(); values must be JSON-compatible because the
         * object is serialised to a string first.
         */
        private val metadataJson = JSONObject()
        /**
         * Serialised into Config.additionalData as one JSON string, so it is kept apart from the
         * config keys.
         */
        private val additionalDataJson = JSONObject()

        @Deprecated(
            level = DeprecationLevel.WARNING, message = "Please use builder methods instead"
        )
        /**
         * Same routing as additionalData, including the split between config keys and other keys.
         */
        public fun with(key: String, value: Any): Builder {
            return additionalData(
                key,
                value
            )
        }

        /**
         * Allows setting subject identifier.
         * The value is stored both in the config and in the additional data.
         *
         * @param identityId The subject unique identifier.
         * @return A [Builder] instance.
         */
        public fun identityId(identityId: String): Builder {
            // Writing both maps keeps identityId readable from the config and from the additional
            // data.
            metadataJson.put(KEY_IDENTITY_ID, identityId)
            additionalDataJson.put(KEY_IDENTITY_ID, identityId)
            return this
        }

        /**
         * Allows to hard-code verificationId.
         * The value is stored both in the config and in the additional data.
         *
         * @param verificationId One time token.
         * @return A [Builder] instance.
         */
        public fun verificationId(verificationId: String): Builder {
            metadataJson.put(KEY_VERIFICATION_ID, verificationId)
            additionalDataJson.put(KEY_VERIFICATION_ID, verificationId)
            return this
        }

        /**
         * Allows setting colors, fonts and a fixed language.
         * Usage:
         * <pre>```
         * uiConfig(UIConfig.Builder().build())
         * ```</pre>
         *
         * @param uiConfig Instance of [UIConfig] to assign.
         * @return A [Builder] instance.
         */
        public fun uiConfig(uiConfig: UIConfig): Builder {
            // Every uiConfig call overwrites these keys, so the last call wins over earlier
            // additionalData calls for the same keys.
            metadataJson.put(KEY_ACCENT_COLOR, uiConfig.accentColor)
            metadataJson.put(KEY_TITLE_TEXT_COLOR, uiConfig.titleTextColor)
            metadataJson.put(KEY_SUBTITLE_TEXT_COLOR, uiConfig.subtitleTextColor)
            metadataJson.put(KEY_BACKGROUND_COLOR, uiConfig.backgroundColor)
            metadataJson.put(KEY_LINE_COLOR, uiConfig.lineColor)
            // A null fontConfig puts null, which JSONObject.put treats as removing the key, so an
            // earlier font is cleared.
            metadataJson.put(KEY_REGULAR_FONT, uiConfig.fontConfig?.regularFontName)
            metadataJson.put(KEY_BOLD_FONT, uiConfig.fontConfig?.boldFontName)
            // Unlike the fonts, a null fixedLanguage leaves any earlier value in place.
            uiConfig.fixedLanguage?.let {
                metadataJson.put(KEY_FIXED_LANGUAGE, it.id)
            }

            return this
        }

        /**
         * Allows sending custom key-value pairs.
         * Known config keys go to the config; identityId and verificationId go to both the config
         * and the additional data; any other key goes to the additional data.
         * Usage:
         * <pre>```
         * .additionalData("key", 123)
         * ```</pre>
         *
         * @param key The identifier of new value.
         * @param value The value to be associated with the key.
         * @return A [Builder] instance.
         */
        public fun additionalData(key: String, value: Any): Builder {
            // Only exact matches against configKeys are routed to the config; the test is
            // case-sensitive, so "IdentityId" goes to additional data.
            if (configKeys.contains(key)) {
                if (key == KEY_IDENTITY_ID) additionalDataJson.put(key, value)
                if (key == KEY_VERIFICATION_ID) additionalDataJson.put(key, value)
                metadataJson.put(key, value)
            } else {
                additionalDataJson.put(key, value)
            }
            return this
        }

        /**
         * Builds an instance of the [Metadata] class using the configuration options set in this [Builder].
         *
         * @return An instance of the [Metadata] class.
         */
        public fun build(): Metadata {
            // Config is rebuilt from the JSON text, so unknown or mistyped values are handled by
            // Config.fromJsonString, and additionalData set in metadataJson is always replaced.
            val config = Config
                .fromJsonString(metadataJson.toString())
                .copy(additionalDataJsonString = additionalDataJson.toString())
            return Metadata(config)
        }
    }

    public companion object {
        public const val ENV_KEY = "MetaMapServer"

        // IdentityId is added to both config and additional data
        public const val KEY_IDENTITY_ID = "identityId"

        // VerificationId is added to both config and additional data
        public const val KEY_VERIFICATION_ID = "verificationId"
        public const val KEY_SHOW_ANALYTICS_LOGS = "showAnalyticsLogs"
        public const val KEY_FIXED_LANGUAGE = "fixedLanguage"
        public const val KEY_ACCENT_COLOR = "configAccentColor"
        public const val KEY_TITLE_TEXT_COLOR = "configTitleTextColor"
        public const val KEY_SUBTITLE_TEXT_COLOR = "configSubtitleTextColor"
        public const val KEY_BACKGROUND_COLOR = "configBackgroundColor"
        public const val KEY_LINE_COLOR = "configLineColor"
        public const val KEY_REGULAR_FONT = "regularFont"
        public const val KEY_BOLD_FONT = "boldFont"
        public const val KEY_SDK_TYPE = "sdkType"
        /**
         * The list decides the routing in additionalData; a new config key that is left out here
         * ends up in the additional data.
         */
        internal val configKeys = listOf(
            ENV_KEY,
            KEY_SDK_TYPE,
            KEY_IDENTITY_ID,
            KEY_VERIFICATION_ID,
            KEY_SHOW_ANALYTICS_LOGS,
            KEY_FIXED_LANGUAGE,
            KEY_ACCENT_COLOR,
            KEY_TITLE_TEXT_COLOR,
            KEY_SUBTITLE_TEXT_COLOR,
            KEY_BACKGROUND_COLOR,
            KEY_LINE_COLOR,
            KEY_REGULAR_FONT,
            KEY_BOLD_FONT
        )

        @JvmStatic
        public fun Metadata.toJson(): String = dataJson.toString()

        /**
         * Parses a config string straight into Config; additional data survives only if the string
         * carries it in the form Config reads.
         */
        @JvmStatic
        public fun String.fromJson(): Metadata {
            val config = Config.fromJsonString(this)
            return Metadata(config)
        }
    }
}
