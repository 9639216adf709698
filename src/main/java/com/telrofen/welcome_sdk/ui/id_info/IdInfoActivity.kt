package com.telrofen.welcome_sdk.ui.id_info

import android.os.Bundle
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import android.widget.Toast

/**
 * Lets the user confirm, and where the module allows it correct, the data of the captured ID;
 * the data is sent to the server and handed to the ID info bus.
 */
internal class IdInfoActivity : BaseActivity(), IdInfoContract.View {

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.ID_INFO

    private lateinit var binding: OnboardSdkActivityIdInfoBinding
    /**
     * Built on first use, which happens after the activity is created.
     */
    private val presenter: IdInfoPresenter by lazy { IdInfoPresenter_Factory.newInstance(this, repo) }

    /**
     * Null when the intent carries no IdInfo extra.
     */
    private val idInfo: IdInfo? by lazy { intent.getSerializableExtra(Modules.ID_INFO.name) as IdInfo? }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityIdInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without an IdInfo, the fields are editable; the dates are left as the layout sets them.
        val editable = idInfo?.isEditableOcr ?: true
        binding.fullName.isEnabled = editable
        binding.address.isEnabled = editable
        binding.documentNumber.isEnabled = editable
        binding.rgSex.isEnabled = editable
        binding.rbMale.isEnabled = editable
        binding.rbFemale.isEnabled = editable
        binding.btnContinue.setOnClickListener { onContinueClicked() }
    }

    private fun onContinueClicked() {
        // Disabled against a second submission; showError enables it again.
        binding.btnContinue.isEnabled = false
        // With no option checked, the sex is sent as an empty string.
        val sex = when (binding.rgSex.checkedRadioButtonId) {
            binding.rbMale.id -> "M"
            binding.rbFemale.id -> "F"
            else -> ""
        }
        val model = IdInfoModel(
            binding.fullName.text.toString(),
            binding.address.text.toString(),
            binding.dateOfBirth.text.toString(),
            sex,
            binding.documentNumber.text.toString(),
            binding.expiryDate.text.toString()
        )
        // True only for the second ID; a missing IdInfo counts as the first.
        presenter.addOcrData(model, idInfo?.idCategory == IdCategory.SECOND)
    }

    override fun showError() {
        binding.btnContinue.isEnabled = true
        Toast.makeText(this, R.string.onboard_sdk_id_info_error, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Leaving by back publishes USER_CANCELLED through the exit handling of the base activity.
        handleExit { _, _ -> presenter.publishResult(IdInfoResult(resultCode = ResultCode.USER_CANCELLED)) }
    }

    override fun closeScreen() {
        finish()
    }

    override fun onDestroy() {
        // The presenter is released before the activity finishes its destruction.
        presenter.onDestroy()
        super.onDestroy()
    }
}
