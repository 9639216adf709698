package com.telrofen.welcome_sdk.ui.ekyb

import android.os.Bundle
import android.view.View
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkybBinding
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import kotlin.jvm.internal.Ref

/**
 * The business verification screen: the user enters the business's name, address and tax ID, the
 * server checks them, and the outcome goes to the eKYB bus.
 */
class EKYBActivity : BaseActivity(), EKYBContract.View {

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.EKYB

    private lateinit var binding: OnboardSdkActivityEkybBinding
    private val presenter: EKYBPresenter by lazy { EKYBPresenter(this, repo) }
    /**
     * A missing extra falls back to the builder's default configuration. An extra of another type
     * throws a ClassCastException.
     */
    private val ekyb: EKYB by lazy {
        intent.getSerializableExtra(Modules.EKYB.name) as EKYB? ?: EKYB.Builder().build()
    }

    /** The value of the country chosen in the country selector. */
    var countryKey: String = ""

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityEkybBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupForm(binding)
        binding.btnConfirm.setOnClickListener { onConfirmClicked() }
    }

    private fun setupForm(binding: OnboardSdkActivityEkybBinding) {
        binding.etBusinessName.setFieldType(IncodeFormItem.FormType.NAME)
        binding.etHouseNumber.setFieldType(IncodeFormItem.FormType.HOUSE_NUM)
        binding.etStreet.setFieldType(IncodeFormItem.FormType.STREET)
        // The second address line uses the same field type as the street.
        binding.etAddressLine2.setFieldType(IncodeFormItem.FormType.STREET)
        binding.etCity.setFieldType(IncodeFormItem.FormType.CITY)
        binding.etState.setFieldType(IncodeFormItem.FormType.STATE)
        // These starting types are the ones handleUSASelection sets.
        binding.etZipCode.setFieldType(IncodeFormItem.FormType.US_POSTAL_CODE)
        binding.etTaxId.setFieldType(IncodeFormItem.FormType.SSN)

        binding.etBusinessName.visibility = if (ekyb.showBusinessName) View.VISIBLE else View.GONE
        // The country selector belongs to the address items, so showAddress hides it too.
        addressItems().forEach { it.visibility = if (ekyb.showAddress) View.VISIBLE else View.GONE }
        binding.etTaxId.visibility = if (ekyb.showTaxId) View.VISIBLE else View.GONE

        binding.countrySelector.useAsSelector(
            resources.getStringArray(R.array.onboard_sdk_ekyb_countries),
            resources.getStringArray(R.array.onboard_sdk_ekyb_country_values),
            getString(R.string.onboard_sdk_ekyc_country_form_title),
            CountrySelectorLambda(this, binding)
        )
        binding.countrySelector.selectFirstOption()
    }

    private fun addressItems(): List<IncodeFormItem> = listOf(
        binding.countrySelector,
        binding.etHouseNumber,
        binding.etStreet,
        binding.etAddressLine2,
        binding.etCity,
        binding.etState,
        binding.etZipCode
    )

    /** The US asks for a five digit ZIP code and a social security number. */
    fun handleUSASelection(binding: OnboardSdkActivityEkybBinding) {
        binding.etZipCode.setFieldType(IncodeFormItem.FormType.US_POSTAL_CODE)
        binding.etTaxId.setFieldType(IncodeFormItem.FormType.SSN)
    }

    /** Brazil asks for an eight digit postal code and a CPF. */
    fun handleBrazilSelection(binding: OnboardSdkActivityEkybBinding) {
        binding.etZipCode.setFieldType(IncodeFormItem.FormType.BR_POSTAL_CODE)
        binding.etTaxId.setFieldType(IncodeFormItem.FormType.CPF)
    }

    /**
     * Only visible fields are checked, so hidden fields never block confirming.
     */
    private fun requiredItems(): List<IncodeFormItem> {
        val items = mutableListOf<IncodeFormItem>()
        if (ekyb.showBusinessName) items.add(binding.etBusinessName)
        if (ekyb.showAddress) {
            items.addAll(addressItems())
            // Removed after addAll so the second address line stays optional even when the address
            // is shown.
            items.remove(binding.etAddressLine2)
        }
        if (ekyb.showTaxId) items.add(binding.etTaxId)
        return items
    }

    private fun onConfirmClicked() {
        // The holder starts true and is shared with ValidateOrErrorLambda, which can clear it. If
        // no field is required, the list is empty and the form goes through unchecked.
        val valid = Ref.BooleanRef().apply { element = true }
        // forEach visits every required item rather than stopping at the first invalid one.
        requiredItems().forEach(ValidateOrErrorLambda(valid))
        if (!valid.element) {
            return
        }
        with(binding) {
            // Hidden fields are still passed on, with whatever text they hold.
            presenter.processFormFields(
                etBusinessName.text,
                etHouseNumber.text,
                etStreet.text,
                etAddressLine2.text,
                countryKey,
                etCity.text,
                etState.text,
                etZipCode.text,
                etTaxId.text
            )
        }
    }

    override fun hideForm() {
        binding.groupForm.visibility = View.GONE
    }

    override fun showProcessing() {
        binding.groupProcessing.visibility = View.VISIBLE
    }

    override fun hideProcessing() {
        binding.groupProcessing.visibility = View.GONE
    }

    override fun showResult(success: Boolean) {
        binding.groupResult.visibility = View.VISIBLE
        binding.ivResult.setImageResource(
            if (success) R.drawable.onboard_sdk_ic_success else R.drawable.onboard_sdk_ic_failure
        )
        binding.tvResult.setText(
            if (success) R.string.onboard_sdk_ekyb_success else R.string.onboard_sdk_ekyb_failure
        )
    }

    /**
     * Leaving goes through handleExit. A cancellation result goes out on the eKYB bus.
     */
    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter.publishResult(IncodeWelcome.getInstance().getEKYBBus(), EKYBResult(ResultCode.USER_CANCELLED))
        }
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * The presenter is released before the base class tears the activity down.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
