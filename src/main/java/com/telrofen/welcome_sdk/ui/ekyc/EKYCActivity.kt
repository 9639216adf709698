/*
 * Collects the personal data for an eKYC check in one form and hands it to the presenter for
 * processing. On creation it reads boolean intent extras to build the set of required fields,
 * shows only those fields, and prefills some of them from the repository according to integer
 * "source" extras. Picking a country changes the tax-id and postal-code formats and adds or
 * removes required fields, then recomputes visibility. On confirm, only the required fields are
 * checked; if they pass, every field is packed into an EKYCForm for the presenter, which reports
 * back through showLoading and showResult. Every intent key and selector value comes from the
 * companion's reflective decoding helpers rather than from literals.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.ExtraKeyCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyCursor
import com.telrofen.welcome_sdk.ReflectionSupport
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.hideKeyboard
import com.telrofen.welcome_sdk.commons.extensions.ifNotEmpty
import com.telrofen.welcome_sdk.commons.utils.DateUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EKYCResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.IncodeFormItem
import com.bravirex.metamap_sdk.R
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Serves as the view in the presenter's contract. The presenter is the only caller of showLoading
 * and showResult, and this activity forwards the confirmed form and any cancellation to it.
 */
class EKYCActivity : BaseActivity(), EKYCContract.View {

    /**
     * These override the base activity's screen identity. The confirm click separately reports
     * EKYC_PROGRESS for the same module before processing starts.
     */
    override val screenName: ScreenName = ScreenName.EKYC_INPUT
    override val module: Modules = Modules.EXTERNAL_VERIFICATION
    /**
     * Being lazy, the presenter is built on first use, which is a click or a back press after
     * safeOnCreate. That way it receives the base activity's repo once the screen exists.
     */
    private val presenter: EKYCPresenter by lazy { EKYCPresenter(this, repo) }

    /**
     * Assigned at the start of safeOnCreate. Every later method reads it, and reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkActivityEkycBinding

    /**
     * This set is shared by setupRequired, the two country handlers, showNecessaryFormItems,
     * isFormValid and showFormErrors. Being a set, a second add of the same item does nothing, and
     * removing an absent item does nothing. Membership alone decides visibility and validation.
     */
    private val requiredItems: MutableSet<IncodeFormItem> = mutableSetOf()
    /**
     * Lists every form item in the order showNecessaryFormItems walks it. An item left out of this
     * list would never be hidden or shown by that method.
     */
    private lateinit var valueList: List<IncodeFormItem>
    /**
     * Maps a country label shown in the selector to the value that goes into EKYCForm, as used by
     * getCountryValue.
     */
    private lateinit var valueMap: Map<String, String>
    /**
     * Maps a nationality label to the value sent in EKYCForm, as used by getNationalityValue.
     */
    private lateinit var labelMap: Map<String, String>

    /**
     * The order of these steps matters. The value maps and the form list must exist before any
     * selector callback can fire. The base required set must be built before the selector's
     * country handlers adjust it. Visibility is applied once the set is final, and prefilled text
     * comes last.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityEkycBinding.inflate(layoutInflater)
        // This step reads only resources and decoded strings, not views, so it can run before
        // setContentView.
        initSelectorValues()
        setContentView(binding.root)

        // valueList is assigned here, before initFormSelectors, whose country listener calls
        // showNecessaryFormItems and iterates this list.
        initForm(binding)

        setupRequired(binding)
        setupFormTypes(binding)
        initFormSelectors(binding)
        setupClicks(binding)
        // Applies visibility from the finished required set, in case selecting the first country
        // did not already do so.
        showNecessaryFormItems()
        // Prefill writes text whether or not the field is visible, so hidden fields can still
        // carry repository values into EKYCForm.
        setupLabels(binding)
    }

    /**
     * When the user confirms the exit through handleExit, a USER_CANCELLED result is published on
     * the SDK's eKYC bus. The callback ignores both of its arguments.
     */
    override fun onBackPressed() {
        handleExit { _, _ ->
            presenter.publishResult(IncodeWelcome.getInstance().getEKYCBus(), EKYCResult(ResultCode.USER_CANCELLED))
        }
    }

    override fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * The loading overlay is set to INVISIBLE, which keeps its layout space, while exactly one of
     * the success and failure layouts is made VISIBLE and the other GONE.
     */
    override fun showResult(success: Boolean) {
        with(binding) {
            loadingLayout.visibility = View.INVISIBLE
            successLayout.visibility = if (success) View.VISIBLE else View.GONE
            failLayout.visibility = if (!success) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds valueMap and labelMap by pairing each resource string-array entry with a decoded
     * value at the same position. The country array is paired with two decoded values and the
     * nationality array with four.
     */
    private fun initSelectorValues() {
        val countries = resources.getStringArray(R.array.onboard_sdk_ekyc_countries)
        // Position matters here: the first decoded value belongs to the first label in
        // onboard_sdk_ekyc_countries, the second to the second.
        val countryValues = listOf(
            decodeKey(
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 38515).toChar(),
                AudioTrack.getMinVolume().compareTo(0.0f) + 2,
                48 - AndroidCharacter.getMirror('0').code
            ),
            decodeKey(
                View.combineMeasuredStates(0, 0).toChar(),
                Process.getElapsedCpuTime().compareTo(0L) + 1,
                Color.green(0) + 2
            )
        )
        // zip stops at the shorter list, so extra labels get no entry, and getCountryValue then
        // returns "" for them. If two labels are the same, toMap keeps the later pair.
        valueMap = countries.zip(countryValues).toMap()
        val nationalities = resources.getStringArray(R.array.onboard_sdk_ekyc_brazil_nationalities)
        val nationalityLabels = listOf(
            decodeKey(
                (-1 - MotionEvent.axisFromString("")).toChar(),
                ExpandableListView.getPackedPositionType(0L) + 9,
                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 3
            ),
            decodeKey(
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                20 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 13
            ),
            decodeKey(
                (Process.getElapsedCpuTime().compareTo(0L) + 40980).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 9,
                33 - View.MeasureSpec.getSize(0)
            ),
            decodeKey(
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 3099).toChar(),
                SystemClock.uptimeMillis().compareTo(0L) + 18,
                42 - Color.alpha(0)
            )
        )
        // Pairs the four decoded values with the Brazil nationality labels by position, with the
        // same zip and toMap rules as valueMap.
        labelMap = nationalities.zip(nationalityLabels).toMap()
    }

    /**
     * The order of this list fixes the order in which visibility is applied. Every field that can
     * be shown or hidden must be included here.
     */
    private fun initForm(binding: OnboardSdkActivityEkycBinding) {
        valueList =
            listOf(
                binding.firstName,
                binding.surname,
                binding.street,
                binding.houseNumber,
                binding.postalCode,
                binding.state,
                binding.city,
                binding.countrySelector,
                binding.phone,
                binding.email,
                binding.taxId,
                binding.dateOfBirth,
                binding.nationalitySelector
            )
    }

    /**
     * Sets the initial formats. Postal code and tax id start in their US forms and are later
     * switched by handleBrazilSelection or handleUSASelection. City and dateOfBirth get no type
     * here; dateOfBirth becomes a date picker in initFormSelectors.
     */
    private fun setupFormTypes(binding: OnboardSdkActivityEkycBinding) {
        binding.countrySelector.setFieldType(IncodeFormItem.FormType.SELECTOR)
        binding.firstName.setFieldType(IncodeFormItem.FormType.NAME)
        binding.surname.setFieldType(IncodeFormItem.FormType.NAME)
        binding.street.setFieldType(IncodeFormItem.FormType.STREET)
        binding.houseNumber.setFieldType(IncodeFormItem.FormType.HOUSE_NUM)
        binding.postalCode.setFieldType(IncodeFormItem.FormType.US_POSTAL_CODE)
        binding.state.setFieldType(IncodeFormItem.FormType.STATE)
        binding.phone.setFieldType(IncodeFormItem.FormType.PHONE)
        binding.email.setFieldType(IncodeFormItem.FormType.EMAIL)
        binding.taxId.setFieldType(IncodeFormItem.FormType.SSN)
        binding.nationalitySelector.setFieldType(IncodeFormItem.FormType.SELECTOR)
    }

    /**
     * The country selector is always required. Every other field is added only when the boolean
     * extra under its decoded key is true, and a missing extra counts as false.
     */
    private fun setupRequired(binding: OnboardSdkActivityEkycBinding) {
        requiredItems.add(binding.countrySelector)
        val nameKey = decodeKey(
            (KeyEvent.getDeadChar(0, 0) + 15531).toChar(),
            (ViewConfiguration.getTouchSlop() shr 8) + 13,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 61
        )
        // The also chains only run adds one after another, and their Boolean results are
        // discarded. A true name flag makes both first name and surname required.
        hasExtra(nameKey).also { if (it) requiredItems.add(binding.firstName).also { requiredItems.add(binding.surname) } }
        val emailKey = decodeKey(
            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
            AndroidCharacter.getMirror('0').code - 34,
            74 - Gravity.getAbsoluteGravity(0, 0)
        )
        hasExtra(emailKey).also { if (it) requiredItems.add(binding.email) }

        val addressKey = decodeKey(
            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
            Color.argb(0, 0, 0, 0) + 16,
            89 - Process.getElapsedCpuTime().compareTo(0L)
        )
        // A single address flag makes five fields required: street, house number, postal code,
        // state and city.
        hasExtra(addressKey).also { if (it) { requiredItems.add(binding.street).also { requiredItems.add(binding.houseNumber).also { requiredItems.add(binding.postalCode).also { requiredItems.add(binding.state).also { requiredItems.add(binding.city) } } } } } }
        val phoneKey = decodeKey(
            ((ViewConfiguration.getPressedStateDuration() shr 16) + 30188).toChar(),
            14 - View.resolveSizeAndState(0, 0, 0),
            TextUtils.indexOf("", "") + 104
        )
        // When phone is required, the phone field is also given a decoded default text before it
        // is added to the required set.
        hasExtra(phoneKey).also {
            if (it) {
                binding.phone.setText(
                    decodeKey(
                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 54779).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1,
                        KeyEvent.keyCodeFromString("") + 118
                    )
                )
                // Phone is added here, but handleBrazilSelection removes it again whenever Brazil
                // is chosen.
                requiredItems.add(binding.phone)
            }
        }

        val taxIdKey = decodeKey(
            (Process.getElapsedCpuTime().compareTo(0L) + 60680).toChar(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14,
            Process.getElapsedCpuTime().compareTo(0L) + 118
        )
        // The tax-id field's format and labels come from the country handlers, not from this flag.
        hasExtra(taxIdKey).also { if (it) requiredItems.add(binding.taxId) }
        val dateOfBirthKey = decodeKey(
            (17654 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
            20 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 132
        )
        hasExtra(dateOfBirthKey).also { if (it) requiredItems.add(binding.dateOfBirth) }
    }

    /**
     * Wires the country and nationality selectors and the date picker. Each selector receives its
     * labels, parallel decoded values and a title string.
     */
    private fun initFormSelectors(binding: OnboardSdkActivityEkycBinding) {
        val countries = resources.getStringArray(R.array.onboard_sdk_ekyc_countries)
        val countryValues = arrayOf(
            decodeKey(
                (38515 - View.resolveSize(0, 0)).toChar(),
                2 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                KeyEvent.normalizeMetaState(0)
            ),
            decodeKey(
                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                2 - View.MeasureSpec.getSize(0),
                ((Process.getThreadPriority(0) + 20) shr 6) + 2
            )
        )
        binding.countrySelector.useAsSelector(
            countries,
            countryValues,
            getString(R.string.onboard_sdk_ekyc_country_form_title)
        ) { selectedValue ->
            if (selectedValue == countryValues[1]) handleBrazilSelection(binding) else handleUSASelection(binding)
            showNecessaryFormItems()
        }
        // Selecting the first option sets the initial country. The country handlers run only
        // through the selection listener, so it is not certain they run at startup.
        binding.countrySelector.selectFirstOption()
        binding.dateOfBirth.useAsDatePicker()

        val nationalities = resources.getStringArray(R.array.onboard_sdk_ekyc_brazil_nationalities)
        val nationalityTitle = getString(R.string.onboard_sdk_ekyc_nationality_form_title)
        val nationalityValues = arrayOf(
            decodeKey(
                TextUtils.getOffsetBefore("", 0).toChar(),
                9 - KeyEvent.keyCodeFromString(""),
                4 - View.resolveSizeAndState(0, 0, 0)
            ),
            decodeKey(
                Color.alpha(0).toChar(),
                AndroidCharacter.getMirror('0').code - 28,
                13 - KeyEvent.getDeadChar(0, 0)
            ),
            decodeKey(
                (Color.argb(0, 0, 0, 0) + 40981).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 9,
                34 - SystemClock.uptimeMillis().compareTo(0L)
            ),
            decodeKey(
                (3100 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                18 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 42
            )
        )
        // No listener is given here, so choosing a nationality changes neither required fields nor
        // visibility.
        binding.nationalitySelector.useAsSelector(nationalities, nationalityValues, nationalityTitle)
    }

    /**
     * Switches the form to Brazilian rules. The tax id gets the CPF type and its messages, the
     * postal code gets the BR format, and nationality is required if its extra is set. Email and
     * phone are removed even when their extras asked for them. Example: with the email flag true,
     * choosing Brazil hides email, and choosing the other country later adds it back.
     */
    fun handleBrazilSelection(binding: OnboardSdkActivityEkycBinding) {
        val taxId = binding.taxId
        taxId.updateErrorMessage(getString(R.string.onboard_sdk_ekyc_tax_id_form_br_error_message))
        taxId.updateTitleText(getString(R.string.onboard_sdk_ekyc_tax_id_form_br_title))
        taxId.setFieldType(IncodeFormItem.FormType.CPF)
        binding.postalCode.setFieldType(IncodeFormItem.FormType.BR_POSTAL_CODE)
        val nationalityKey = decodeKey(
            (KeyEvent.getDeadChar(0, 0) + 7929).toChar(),
            20 - (ViewConfiguration.getTouchSlop() shr 8),
            153 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        )
        if (hasExtra(nationalityKey)) {
            requiredItems.add(binding.nationalitySelector)
        }
        // These removals undo what setupRequired and handleUSASelection added, so email and phone
        // are neither shown nor validated while Brazil is selected.
        requiredItems.remove(binding.email)
        requiredItems.remove(binding.phone)
    }

    /**
     * Restores the US rules: SSN tax-id type and messages and the US postal-code format. Email and
     * phone are re-added only if their extras are true, and nationality is dropped. Switching from
     * Brazil back to this country restores the required set built by setupRequired, except that
     * nationality stays out.
     */
    fun handleUSASelection(binding: OnboardSdkActivityEkycBinding) {
        binding.taxId.updateErrorMessage(getString(R.string.onboard_sdk_ekyc_tax_id_form_us_error_message))
        binding.taxId.updateTitleText(getString(R.string.onboard_sdk_ekyc_tax_id_form_us_title))
        binding.taxId.setFieldType(IncodeFormItem.FormType.SSN)
        binding.postalCode.setFieldType(IncodeFormItem.FormType.US_POSTAL_CODE)
        val emailKey = decodeKey(
            TextUtils.indexOf("", "").toChar(),
            ImageFormat.getBitsPerPixel(0) + 15,
            74 - Color.green(0)
        )
        if (hasExtra(emailKey)) {
            requiredItems.add(binding.email)
        }
        val phoneKey = decodeKey(
            (View.combineMeasuredStates(0, 0) + 30188).toChar(),
            14 - (Process.myTid() shr 22),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 104
        )
        if (hasExtra(phoneKey)) {
            requiredItems.add(binding.phone)
        }
        requiredItems.remove(binding.nationalitySelector)
    }

    /**
     * The confirm button either submits the form or marks errors. Only required items decide which
     * path runs.
     */
    private fun setupClicks(binding: OnboardSdkActivityEkycBinding) {
        binding.btnConfirm.setOnClickListener {
            if (isFormValid()) {
                // Every field is read, including hidden ones. Hidden fields are not validated and
                // may hold prefilled or empty text.
                val ekycForm = EKYCForm(
                    binding.firstName.text,
                    binding.surname.text,
                    binding.street.text,
                    binding.houseNumber.text,
                    binding.postalCode.text,
                    binding.state.text,
                    binding.city.text,
                    getCountryValue(binding.countrySelector.spinnerSelectedItem.orEmpty()),
                    StringUtils.sanitizePhoneNumber(binding.phone.text),
                    binding.email.text,
                    if (binding.taxId.filedType == IncodeFormItem.FormType.CPF) {
                        StringUtils.removeSpecialCharactersFromCPF(binding.taxId.text)
                    } else {
                        binding.taxId.text
                    },
                    binding.dateOfBirth.text,
                    getNationalityValue(binding.nationalitySelector.spinnerSelectedItem.orEmpty())
                )

                // The progress-screen event is sent before processing, so it is recorded even if
                // processing fails.
                EventUtils.sendScreenOpened(repo, ScreenName.EKYC_PROGRESS, Modules.EXTERNAL_VERIFICATION)
                presenter.processEkycForm(ekycForm)

                it.hideKeyboard()
            } else {
                // Runs only when at least one required item is invalid.
                showFormErrors()
            }
        }
    }

    // Prefills the form from the repository for fields whose data source is a document or proof of address
    private fun setupLabels(binding: OnboardSdkActivityEkycBinding) {
        // Each of these source extras holds an ordinal read back by getDataInputSource, and a
        // missing extra means USER_INPUT. Only DOCUMENT fills the name fields.
        val nameSourceKey = decodeKey(
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
            17 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 173
        )
        when (getDataInputSource(nameSourceKey)) {
            EKYC.DataInputSource.DOCUMENT -> {
                setTextIfNotEmpty(binding.firstName, repo.firstName)
                val lastName = repo.lastName ?: ""
                val middleName = repo.middleName ?: ""
                val separator = decodeKey(
                    (MotionEvent.axisFromString("") + 52200).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1,
                    190 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                )
                // Null repository parts become "" before joining. The surname is last name, the
                // decoded separator, then middle name, with surrounding whitespace trimmed. The
                // value 33 is only the builder's initial capacity.
                setTextIfNotEmpty(binding.surname, StringBuilder(33).append(lastName).append(separator).append(middleName).toString().trim())
            }
            else -> {}
        }
        val addressSourceKey = decodeKey(
            (46364 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
            Process.getElapsedCpuTime().compareTo(0L) + 15,
            191 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
        )
        // DOCUMENT fills five address fields from the document data. PROOF_OF_ADDRESS fills four
        // of them from the proof-of-address data, leaving house number untouched.
        when (getDataInputSource(addressSourceKey)) {
            EKYC.DataInputSource.DOCUMENT -> {
                setTextIfNotEmpty(binding.street, repo.street)
                setTextIfNotEmpty(binding.houseNumber, repo.houseNumber)
                setTextIfNotEmpty(binding.postalCode, repo.postalCode)
                setTextIfNotEmpty(binding.state, repo.state)
                setTextIfNotEmpty(binding.city, repo.city)
            }
            EKYC.DataInputSource.PROOF_OF_ADDRESS -> {
                setTextIfNotEmpty(binding.street, repo.poaStreet)
                setTextIfNotEmpty(binding.postalCode, repo.poaPostalCode)
                setTextIfNotEmpty(binding.state, repo.poaState)
                setTextIfNotEmpty(binding.city, repo.poaCity)
            }
            else -> {}
        }
        val dateOfBirthSourceKey = decodeKey(
            (TextUtils.getTrimmedLength("") + 6713).toChar(),
            20 - (ViewConfiguration.getPressedStateDuration() shr 16),
            208 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
        )
        when (getDataInputSource(dateOfBirthSourceKey)) {
            EKYC.DataInputSource.DOCUMENT -> {
                val birthDate = repo.birthDate
                // A present birth date is converted with toLong and formatted by DateUtils. A null
                // birth date passes null, which setTextIfNotEmpty receives like any other absent
                // value.
                setTextIfNotEmpty(binding.dateOfBirth, if (birthDate != null) DateUtils.formatDate(birthDate.toLong()) else null)
            }
            else -> {}
        }
    }

    /**
     * A missing extra reads as false, so its field is not required.
     */
    private fun hasExtra(key: String): Boolean = intent.getBooleanExtra(key, false)

    /**
     * Turns a stored ordinal back into the enum, defaulting to USER_INPUT's ordinal when the extra
     * is absent. An integer outside the enum's range makes the array index throw.
     */
    private fun getDataInputSource(key: String): EKYC.DataInputSource =
        EKYC.DataInputSource.values()[intent.getIntExtra(key, EKYC.DataInputSource.USER_INPUT.ordinal)]

    /**
     * Public, because the country listener calls it after every selection. Each item in valueList
     * is VISIBLE if it is required and GONE otherwise, so a field with no required flag never
     * appears.
     */
    fun showNecessaryFormItems() {

        valueList.forEach {
            val necessary = it in requiredItems
            it.visibility = if (necessary) View.VISIBLE else View.GONE
        }
    }

    /**
     * setupLabels routes every prefill through here, passing repository values that may be null.
     */
    private fun setTextIfNotEmpty(item: IncodeFormItem, text: String?) {
        text.ifNotEmpty {
            item.setText(it)
        }
    }

    /**
     * Unlike isFormValid, this checks every required item without stopping early. Valid items have
     * their errors cleared and invalid ones show their messages, so after one tap every problem is
     * marked at once.
     */
    private fun showFormErrors() {
        requiredItems.forEach {
            if (it.isValidString()) {
                it.removeError()
            } else {
                it.showErrorMessage()
            }
        }
    }

    /**
     * With nothing required the form is valid. Otherwise the method returns false at the first
     * required item whose string is not valid, and true only when all pass.
     */
    private fun isFormValid(): Boolean {
        if (requiredItems.isEmpty()) return true

        requiredItems.forEach {
            if (!it.isValidString()) {
                return false
            }
        }

        return true
    }

    /**
     * Labels missing from valueMap, including "", give "".
     */
    private fun getCountryValue(s: String): String {
        return valueMap[s] ?: ""
    }

    /**
     * Labels missing from labelMap, including "", give "".
     */
    private fun getNationalityValue(s: String): String {
        return labelMap[s] ?: ""
    }

    /**
     * Holds the launcher and the helpers that produce every intent key and selector value at run
     * time.
     */
    companion object {

        /**
         * Passed as the third argument to the second reflected mixing call for every character in
         * decodeKey.
         */
        private const val KEY_SEED = 3314813676359472028L
        /**
         * advanceKeyCursor masks this with 5, which gives 1, and builds the arguments for
         * decodeMethodName from that result.
         */
        private const val NAME_SEED = 43
        /**
         * This value and the next three feed only decodeMixedKey's XOR term, which is the same for
         * every character of one call.
         */
        private const val MIX_SEED = 4676060209648423530L
        private const val MIX_INT = 1617875562
        private const val MIX_CHAR = '\u35d3'
        private const val MIX_MASK = 0x40e4b3fc606ed26aL

        /**
         * This is the encoded table that decodeKey reads at offset plus position for each output
         * character.
         */
        private val keyChars = charArrayOf()
        /**
         * Step values that decodeMethodName adds to each byte after the first.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Every entry is first mapped through a reflected method in decodeShiftedKey before a
         * slice of it is taken.
         */
        private val extraKeyChars = charArrayOf()
        /**
         * Step values that decodeName adds to each byte after the first, when the name is longer
         * than one byte.
         */
        private val extraNameBytes = byteArrayOf()

        /**
         * Launches the activity with an explicit intent. The seven verify flags are stored as
         * Boolean extras and the seven sources as Int ordinals. The activity reads flags with
         * getBooleanExtra and sources with getIntExtra, so a flag stored under a source key, or
         * the reverse, reads back as its default.
         */
        @JvmStatic
        fun start(context: Context, ekyc: EKYC) {
            val starter = Intent(context, EKYCActivity::class.java)
            starter.putExtra(decodeShiftedKey("", false, intArrayOf()), ekyc.verifyName)
            starter.putExtra(
                decodeMixedKey("", TextUtils.lastIndexOf("", '0', 0, 0) + 1, ((Process.myTid() shr 22) + 32181).toChar(), "", ""),
                ekyc.verifyEmail
            )
            starter.putExtra(decodeShiftedKey("", true, intArrayOf()), ekyc.verifyAddress)
            starter.putExtra(decodeShiftedKey("", true, intArrayOf()), ekyc.verifyPhone)
            starter.putExtra(
                decodeMixedKey("", -1 - TextUtils.lastIndexOf("", '0', 0), (ExpandableListView.getPackedPositionGroup(0L) + 21843).toChar(), "", ""),
                ekyc.verifyTaxId
            )
            starter.putExtra(decodeShiftedKey("", true, intArrayOf()), ekyc.verifyDateOfBirth)
            starter.putExtra(decodeShiftedKey("", false, intArrayOf()), ekyc.verifyNationality)

            starter.putExtra(
                decodeMixedKey("", -379621332 - TypedValue.complexToFloat(0).compareTo(0.0f), (Color.red(0) + 39685).toChar(), "", ""),
                ekyc.nameSource.ordinal
            )
            starter.putExtra(decodeShiftedKey("", false, intArrayOf()), ekyc.emailSource.ordinal)
            starter.putExtra(decodeShiftedKey("", false, intArrayOf()), ekyc.addressSource.ordinal)
            starter.putExtra(
                decodeMixedKey("", -1 - MotionEvent.axisFromString(""), ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10887).toChar(), "", ""),
                ekyc.phoneSource.ordinal
            )
            starter.putExtra(decodeShiftedKey("", true, intArrayOf()), ekyc.taxIdSource.ordinal)
            starter.putExtra(decodeShiftedKey("", false, intArrayOf()), ekyc.dateOfBirthSource.ordinal)
            starter.putExtra(
                decodeMixedKey("", ViewConfiguration.getKeyRepeatDelay() shr 16, View.resolveSize(0, 0).toChar(), "", ""),
                ekyc.nationalitySource.ordinal
            )
            context.startActivity(starter)
        }

        // Runs a reflective step and rethrows the underlying cause of any failure
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Looks up a reflected method once and keeps it in the shared cache
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            var method = ReflectionSupport.methodCache[key]
            if (method == null) {
                method = lookup()
                ReflectionSupport.methodCache[key] = method
            }
            return method as Method
        }

        /**
         * Each byte is masked to 0..255 and used directly as a character code. For example, byte
         * -61 becomes code 195 rather than a negative value.
         */
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Decodes an intent or lookup key from the encoded key table
        private fun decodeKey(seed: Char, length: Int, offset: Int): String {
            val cursor = KeyCursor()
            val values = LongArray(length)
            cursor.index = 0
            // The loop never increments cursor.index itself, so progress depends on the reflected
            // call in advanceKeyCursor changing it.
            while (cursor.index < length) {
                // The position is captured before the reflective calls, so values[position] still
                // targets the slot this pass started on.
                val position = cursor.index
                val encoded = keyChars[offset + cursor.index]
                val mapped = unwrapped {
                    cachedMethod(1694590816) {
                        (ReflectionSupport.resolveClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 84,
                            3754 - AudioTrack.getMinVolume().compareTo(0.0f)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Long
                }
                val mixed = unwrapped {
                    cachedMethod(1489347031) {
                        (ReflectionSupport.resolveClass(
                            (ExpandableListView.getPackedPositionChild(0L) + 52702).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 84,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1002
                        ) as Class<*>).getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, mapped, cursor.index.toLong(), KEY_SEED, seed.code) as Long
                }
                values[position] = mixed
                advanceKeyCursor(cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advanceKeyCursor(cursor)
            }
            // Interning means equal keys decoded by separate calls share one String instance.
            return String(chars).intern()
        }

        /**
         * Calls a reflected static method that takes two objects, passing the same cursor as both.
         * The method is looked up once under its cache key.
         */
        private fun advanceKeyCursor(cursor: KeyCursor) {
            unwrapped {
                cachedMethod(1597948195) {
                    // 43 in binary is 101011, so masking with 5 gives 1. decodeMethodName
                    // therefore receives (1, 0, 0).
                    val seed = NAME_SEED and 5
                    (ReflectionSupport.resolveClass(
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        46 - (ViewConfiguration.getTouchSlop() shr 8),
                        2071 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>).getMethod(decodeMethodName(seed, seed - 1, seed - 1), Any::class.java, Any::class.java)
                }.invoke(null, cursor, cursor)
            }
        }

        /**
         * Produces size*2+1 bytes. The first byte is 99 - seed*2, and each later byte adds the
         * next methodNameBytes entry, starting at index 4 - step*4. With size 0 the method returns
         * after the first byte and never reads the table.
         */
        private fun decodeMethodName(seed: Int, step: Int, size: Int): String {
            var index = 3 - step * 4
            var value = 99 - seed * 2
            val length = size * 2 + 1
            val out = ByteArray(length)
            var position = 0
            while (true) {
                index++
                out[position++] = value.toByte()
                if (position == length) {
                    return asciiString(out)
                }
                value += methodNameBytes[index]
            }
        }

        // Decodes an intent key from the shifted key table
        private fun decodeShiftedKey(text: String, reverse: Boolean, params: IntArray): String {
            val bytes = text.toByteArray(charset(""))
            val cursor = ExtraKeyCursor()
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            val table = CharArray(extraKeyChars.size)
            for (i in extraKeyChars.indices) {
                val source = extraKeyChars[i]
                table[i] = unwrapped {
                    cachedMethod(551259601) {
                        (ReflectionSupport.resolveClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            72 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            121 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    }.invoke(null, source.code) as Char
                }
            }
            var chars = CharArray(count)
            System.arraycopy(table, start, chars, 0, count)
            val mixed = CharArray(count)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < count) {
                val position = cursor.index
                val current = chars[cursor.index]
                // The byte of text at this position chooses between two reflected two-int mixing
                // methods. A byte equal to 1 uses the first and any other value uses the second,
                // so text must have at least count bytes.
                mixed[position] = if (bytes[cursor.index].toInt() == 1) {
                    unwrapped {
                        cachedMethod(-630908367) {
                            (ReflectionSupport.resolveClass(
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                (Process.myPid() shr 22) + 75,
                                268 - SystemClock.uptimeMillis().compareTo(0L)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }.invoke(null, current.code, previous.code) as Char
                    }
                } else {
                    unwrapped {
                        cachedMethod(-1193249630) {
                            (ReflectionSupport.resolveClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                91 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                TextUtils.lastIndexOf("", '0', 0) + 1609
                            ) as Class<*>).getMethod(decodeName(-1, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        }.invoke(null, current.code, previous.code) as Char
                    }
                }
                previous = mixed[cursor.index]
                unwrapped {
                    cachedMethod(61910177) {
                        (ReflectionSupport.resolveClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 7809).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 84,
                            TextUtils.lastIndexOf("", '0', 0) + 1087
                        ) as Class<*>).getMethod(decodeName(-1, 1, 0), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            chars = mixed
            // Two copies from a snapshot rotate left by rotation positions. Rotation is expected
            // to lie between 1 and count.
            if (rotation > 0) {
                val copy = chars.copyOf(count)
                System.arraycopy(copy, 0, chars, count - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, count - rotation)
            }
            if (reverse) {
                val forward = chars
                chars = CharArray(count) { forward[count - it - 1] }
            }
            if (shift > 0) {
                for (i in 0 until count) {
                    // Subtracts params[2], which equals shift, from every character code.
                    chars[i] = (chars[i].code - params[2]).toChar()
                }
            }
            return String(chars).intern()
        }

        // Decodes an intent key from the given text, key and table
        private fun decodeMixedKey(text: String, offset: Int, seed: Char, keyText: String, tableText: String): String {
            val table = tableText.toCharArray()
            val key = keyText.toCharArray()
            val source = text.toCharArray()
            val cursor = CipherCursor()
            // Needs keyText with at least one character and tableText with at least three. The
            // seed only changes the first key character, and offset only the third table
            // character.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val out = CharArray(source.size)
            cursor.index = 0
            while (cursor.index < source.size) {
                val first = unwrapped {
                    cachedMethod(-1061146696) {
                        (ReflectionSupport.resolveClass(
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            45 - TextUtils.lastIndexOf("", '0', 0),
                            ExpandableListView.getPackedPositionChild(0L) + 2073
                        ) as Class<*>).getMethod(decodeName(-1, -1 and 0x23, 0), Any::class.java)
                    }.invoke(null, cursor) as Int
                }
                val second = unwrapped {
                    cachedMethod(-245091717) {
                        (ReflectionSupport.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 39,
                            2533 - TypedValue.complexToFloat(0).compareTo(0.0f)
                        ) as Class<*>).getMethod(decodeName(-1, -1 and 0x24, 0), Any::class.java)
                    }.invoke(null, cursor) as Int
                }
                // The key index cycles through 0..3, so keyText needs four characters once text
                // has four or more.
                val keyValue = key[cursor.index % 4].code * 32718
                val tableChar = table[first]
                unwrapped {
                    cachedMethod(-1807552047) {
                        (ReflectionSupport.resolveClass(
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 20212).toChar(),
                            74 - TextUtils.indexOf("", "", 0),
                            193 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, cursor, keyValue, tableChar.code)
                }
                val mixedKey = key[second].code * 32718
                val nextTableChar = table[first]
                val replacement = unwrapped {
                    cachedMethod(1613469844) {
                        (ReflectionSupport.resolveClass(
                            (42105 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar(),
                            51 - TextUtils.indexOf("", '0', 0),
                            TextUtils.indexOf("", '0', 0) + 2846
                        ) as Class<*>).getMethod(decodeName(-1, -1 and 0x25, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, mixedKey, nextTableChar.code) as Char
                }
                // Writing the replacement back into the table and key means later positions see
                // the changed state. The order of these two writes must not change.
                table[second] = replacement
                key[second] = cursor.current
                val position = cursor.index
                // Only key[second] and the source character vary from one position to the next.
                // The three MIX terms are the same every time, and the result keeps its low 16
                // bits.
                val mixed = (key[second].code xor source[cursor.index].code).toLong() xor
                    (MIX_SEED xor MIX_MASK) xor
                    (MIX_INT.toLong() xor MIX_MASK).toInt().toLong() xor
                    (MIX_CHAR.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()
                out[position] = mixed.toInt().toChar()
                // Unlike the other decoders, this one advances the cursor directly.
                cursor.index++
            }
            return String(out).intern()
        }

        /**
         * The array holds 1 - size*4 bytes and the loop stops when position reaches -size*4. Size
         * 0 gives a one-byte name whose value is offset + 67, without reading extraNameBytes. Size
         * -1 gives five bytes and stops at position 4. In the calls above, -1 and a mask simply
         * equals the mask.
         */
        private fun decodeName(seed: Int, offset: Int, size: Int): String {
            var index = seed + 4
            val span = size * 4
            var value = offset + 67
            val out = ByteArray(1 - span)
            val last = -span
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (position == last) {
                    return asciiString(out)
                }
                value += extraNameBytes[index]
                position++
            }
        }
    }
}
