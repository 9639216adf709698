/*
 * Backs a spinner with every `PorType` value. It inflates one layout for the collapsed selection
 * and another for the dropdown rows. Each view is styled through `appearanceManager`, and the
 * item's title is taken from its string resource.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.PorType

/**
 * The layout resource passed to the parent is 0 because `getView` and `getDropDownView` both
 * inflate their own layouts through `initView`.
 */
class PorItemsAdapter(
    context: Context,
    val appearanceManager: AppearanceManager,
) : ArrayAdapter<PorType>(
    context,
    0,
    PorType.values()
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        initView(R.layout.metamap_item_por_type, position, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        initView(R.layout.metamap_spinner_por_type, position, parent)

    private fun initView(
        @LayoutRes res: Int,
        position: Int,
        parent: ViewGroup
    ): View {
        // `convertView` is never reused, so a new view is inflated on every call. It is not
        // attached to `parent` because the adapter view adds it itself.
        val rootView: View =
            LayoutInflater.from(context).inflate(res, parent, false)

        val rootContainer: ViewGroup = rootView.findViewById(R.id.container)
        val tvItem: TextView = rootView.findViewById(R.id.tvItemPortype)
        // Appearance is applied to the container found by `R.id.container`, so each of the two
        // layouts must contain that ID, as well as `tvItemPortype`.
        appearanceManager.setUpAppearance(rootContainer)

        // If `getItem` returns null, the text view keeps whatever text the layout defines.
        getItem(position)?.let {
            tvItem.setText(it.titleRes)
        }

        return rootView
    }
}
