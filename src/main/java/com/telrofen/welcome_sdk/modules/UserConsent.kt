package com.telrofen.welcome_sdk.modules

/**
 * The user consent module: shows a consent text the user accepts or declines. Build it with
 * [Builder].
 */
class UserConsent private constructor(
    val title: String?,
    val content: String?
) : BaseModule(Modules.USER_CONSENT) {

    class Builder {
        /**
         * Title and content start null, and the setters accept null, so build may leave either one
         * unset.
         */
        private var title: String? = null
        private var content: String? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setContent(content: String?) = apply { this.content = content }

        fun build() = UserConsent(title, content)
    }
}
