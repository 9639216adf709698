package com.telrofen.welcome_sdk.ui.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityNameBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * The name module's screen: the user types the full name and continues; the presenter sends it
 * and publishes a [NameResult] on the name bus.
 */
internal class NameActivity : BaseActivity(), NameContract.View {

    @Inject
    lateinit var presenter: NamePresenter

    private lateinit var binding: OnboardSdkActivityNameBinding

    override val screenName: ScreenName = ScreenName.NAME_INPUT
    override val module: Modules = Modules.NAME_CAPTURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // Injection comes before the layout, so the presenter exists before any listener can
        // submit.
        NameActivity_MembersInjector.create(
            NamePresenter_Factory.create(
                { repo },
                NamePresenterModule_ProvideNameViewFactory.create(NamePresenterModule(this))
            )
        ).injectMembers(this)

        binding = OnboardSdkActivityNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Continue stays disabled until the text forms a valid name.
        enableContinueButton(false)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The check runs on every change, so clearing the text disables Continue again.
                enableContinueButton(isValidName(s?.toString()))
            }
        })
        // Done submits only when Continue is enabled, so the keyboard follows the same rule as the
        // button.
        binding.etName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.btnContinue.isEnabled) {
                submit()
                true
            } else {
                false
            }
        }
        binding.btnContinue.setOnClickListener {
            // Guards the click first so repeated taps do not submit twice.
            it.preventDoubleClick()
            submit()
        }
    }

    private fun submit() {
        val name = binding.etName.text?.toString()
        // Checked again, since the text can change after the button was enabled; the check also
        // makes name!! non-null.
        if (isValidName(name)) {
            // For example "  Ana   Maria " is sent as "Ana Maria".
            presenter.submitName(normalizeName(name!!))
        }
    }

    override fun enableContinueButton(enabled: Boolean) {
        binding.btnContinue.isEnabled = enabled
    }

    override fun closeScreen() {
        finish()
    }

    override fun onBackPressed() {
        handleExit { _, _ -> presenter.publishResult(NameResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        /** A name holds at least one letter; digits and most symbols are not part of a name. */
        @JvmStatic
        fun isValidName(name: String?): Boolean {
            // Null, empty and all-space text are never a name.
            if (name.isNullOrBlank()) {
                return false
            }
            // At least one letter is required: "O'Neil-Smith Jr." passes, "---" fails for having
            // no letter and "Ann2" fails for the digit.
            return name.any { it.isLetter() } &&
                name.all { it.isLetter() || it.isWhitespace() || it == '-' || it == '\'' || it == '.' }
        }

        /** The name with its outer spaces dropped and runs of spaces made one. */
        @JvmStatic
        fun normalizeName(name: String): String = name.trim().replace(Regex("\\s+"), " ")
    }
}
