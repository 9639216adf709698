package com.bravirex.sdk_components.featue_common.ui.verification

import android.view.View
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

/**
 * A screen that styles the views [VerificationActivity] keeps around every screen: the toolbar and
 * the "powered by" badge. The activity hands them over each time the screen's view is created.
 */
internal interface ActivityViewReceiver {

    /**
     * The same toolbar serves every screen, so each screen sets what it needs instead of relying
     * on defaults.
     */
    fun initToolbar(metamapToolbar: MetamapToolbar)

    /**
     * [isDarkMode] is true when the screen's background is light, so the badge takes dark text.
     */
    fun initPoweredByView(poweredBy: View, isDarkMode: Boolean)
}
