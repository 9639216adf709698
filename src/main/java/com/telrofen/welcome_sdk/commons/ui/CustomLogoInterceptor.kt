/*
 * Swaps in a themed top logo whenever a layout is inflated through ViewPump. After each inflation,
 * a view with the top-logo id gets the configured logo, or the default drawable if no logo is set.
 * The configuration lives in this singleton, and views inflate unchanged until
 * setThemeConfiguration passes a non-null value.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.widget.ImageView
import com.telrofen.welcome_sdk.ThemeConfiguration
import com.bravirex.metamap_sdk.R
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

/**
 * Sets the top logo image from the theme configuration, falling back to the default logo.
 */
object CustomLogoInterceptor : Interceptor {

  private var themeConfig: ThemeConfiguration? = null

  fun setThemeConfiguration(themeConfiguration: ThemeConfiguration?) {
    this.themeConfig = themeConfiguration
  }

  override fun intercept(chain: Interceptor.Chain): InflateResult {
    val result = chain.proceed(chain.request())

    if(themeConfig == null) return result

    val view = result.view

    if (view is ImageView && view.id == R.id.ivLogoTop) {
      // A missing logo becomes -1, so any negative value selects the default drawable.
      val logo = themeConfig?.logo ?: -1

      view.setImageResource(if(logo < 0) R.drawable.onboard_sdk_logo_top else logo)
    }

    return result
  }
}
