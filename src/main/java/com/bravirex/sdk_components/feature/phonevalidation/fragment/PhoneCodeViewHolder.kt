/*
 * Shows one country row in the phone-code picker as its name and dialing code, marks whether it is
 * selected, and on tap records an analytics selection event before passing the country to the
 * caller's listener.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Selected
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.Country

internal class PhoneCodeViewHolder(
    itemView: View,
    private val bodyTextColor: Int,
) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        phoneCode: Country,
        isSelected: Boolean,
        listener: (Country) -> Unit,
    ) {

        itemView.findViewById<TextView>(R.id.tvPhoneCode).apply {
            setTextColor(bodyTextColor)
            // For example, a country named Spain with dialing code 34 shows "Spain (+34)".
            text = "${phoneCode.name} (+${phoneCode.dialingCode})"
        }

        // This is set on every bind because recycled holders would otherwise keep an earlier row's
        // state.
        itemView.isSelected = isSelected

        // The click handler is replaced on each bind so that it uses the current row's country.
        itemView.setOnClickListener {
            track(
                UserActionEvent(
                    action = Selected(phoneCode.code),
                    screenName = "phoneInput",
                    componentId = "phoneCodeSelector",
                ),
            )
            listener(phoneCode)
        }
    }
}
