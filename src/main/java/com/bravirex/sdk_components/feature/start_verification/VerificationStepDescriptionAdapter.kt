package com.bravirex.sdk_components.feature.start_verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.core.utils.loadRemoteImage

/**
 * Lists the steps of [verificationFlow] on the start screen, each with its icon and a short
 * description. Steps of the classes in [excludingFlowList] are left out.
 */
internal class VerificationStepDescriptionAdapter(
    verificationFlow: VerificationFlow,
    private val appearanceManager: AppearanceManager,
    val excludingFlowList: List<Class<*>>
) : RecyclerView.Adapter<VerificationStepDescriptionAdapter.StepViewHolder>() {

    /**
     * Computed once at construction. The lambda is given this adapter, which carries
     * excludingFlowList, and later changes to the flow are not shown.
     */
    private val steps: List<VerificationStepDescription> =
        VerificationStepsDescriptionLambda(verificationFlow, this).invoke()

    inner class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Throws if the item layout lacks either view.
        private val icon: ImageView = ViewCompat.requireViewById(itemView, R.id.ivStepIcon)
        private val description: TextView = ViewCompat.requireViewById(itemView, R.id.tvStepDescription)

        fun bind(step: VerificationStepDescription) {
            val appearanceData = appearanceManager.appearanceData
            appearanceManager.setUpFonts(description)
            description.setTextColor(appearanceData.bodyTextColor)
            // Built-in steps carry resources; web steps carry a remote icon and a translated text.
            description.text = step.description?.let { itemView.context.getString(it) } ?: step.translation.orEmpty()
            // A resource image wins over a remote one. Every branch resets the icon, because
            // holders are recycled and would otherwise keep the previous step's drawable or tint.
            when {
                step.image != null -> {
                    icon.setImageResource(step.image)
                    icon.setColorFilter(appearanceData.lineColor)
                }
                step.imageURI != null -> {
                    // Cleared while the remote image loads, so the recycled holder does not show
                    // the old icon or its tint.
                    icon.setImageDrawable(null)
                    icon.clearColorFilter()
                    icon.loadRemoteImage(step.imageURI)
                }
                else -> icon.setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.metamap_item_verification_step, parent, false)
        )

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(steps[position])
    }

    override fun getItemCount(): Int = steps.size
}
