package com.telrofen.welcome_sdk.views

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.commons.ui.adapter.FormAdapter
import com.telrofen.welcome_sdk.commons.utils.DateUtils
import java.util.Calendar

/**
 * One field of a form: a title, an input (a text field, a drop-down or a date picker) and an
 * error line shown when the value is not valid for the field's [FormType].
 */
class IncodeFormItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the field holds; it decides the keyboard and the validation. */
    enum class FormType {
        NAME,
        STREET,
        HOUSE_NUM,
        CITY,
        STATE,
        US_POSTAL_CODE,
        BR_POSTAL_CODE,
        PHONE,
        EMAIL,
        SSN,
        CPF,
        DATE,
        SELECTOR
    }

    private val titleView = IncodeTextView(context)
    private val editText = IncodeEditText(context)
    private val spinner = IncodeSpinner(context)
    private val errorView = IncodeTextView(context)
    /**
     * Values matching the drop-down's labels. Row 0 of the drop-down is the title, so row n holds
     * selectorValues[n - 1].
     */
    private var selectorValues: Array<String> = emptyArray()

    /** Type of the field. */
    var filedType: FormType = FormType.NAME
        private set

    /** The typed text, or the value of the chosen option of a drop-down. */
    val text: String
        get() = if (filedType == FormType.SELECTOR) spinnerSelectedItem.orEmpty() else editText.text?.toString().orEmpty()

    /** Value of the chosen option of a drop-down; null when none is chosen. */
    val spinnerSelectedItem: String?
        get() {
            val position = spinner.selectedItemPosition
            // Row 0 (the title) and any row past the end of selectorValues give null: with three
            // values, row 3 gives selectorValues[2] and row 4 gives null.
            return if (position > 0 && position - 1 < selectorValues.size) selectorValues[position - 1] else null
        }

    init {
        orientation = VERTICAL
        // Missing attributes leave the title, hint and error null; the typed array is recycled
        // once read.
        val style = context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_IncodeFormItem, defStyleAttr, 0)
        titleView.text = style.getString(R.styleable.onboard_sdk_IncodeFormItem_onboard_sdk_formTitle)
        editText.hint = style.getString(R.styleable.onboard_sdk_IncodeFormItem_onboard_sdk_formHint)
        errorView.text = style.getString(R.styleable.onboard_sdk_IncodeFormItem_onboard_sdk_formError)
        style.recycle()
        errorView.setTextColor(ERROR_COLOR)
        errorView.visibility = View.GONE
        spinner.visibility = View.GONE
        // The title, text field, drop-down and error line stack in this order. Only one of the
        // text field and drop-down is visible at a time.
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setFieldType(type: FormType) {
        filedType = type
        // The input type only picks the keyboard; isValidString() does the checking.
        editText.inputType = when (type) {
            FormType.NAME, FormType.CITY, FormType.STATE ->
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            FormType.STREET -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            FormType.HOUSE_NUM -> InputType.TYPE_CLASS_TEXT
            FormType.US_POSTAL_CODE, FormType.BR_POSTAL_CODE, FormType.SSN, FormType.CPF -> InputType.TYPE_CLASS_NUMBER
            FormType.PHONE -> InputType.TYPE_CLASS_PHONE
            FormType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // No keyboard: the value comes from the date dialog.
            FormType.DATE -> InputType.TYPE_NULL
            // No keyboard: the value comes from the drop-down.
            FormType.SELECTOR -> InputType.TYPE_NULL
        }
    }

    fun setText(value: String) {
        editText.setText(value)
    }

    fun updateTitleText(title: String) {
        titleView.text = title
    }

    fun updateErrorMessage(message: String) {
        errorView.text = message
    }

    /**
     * Turns the field into a drop-down of [labels] whose chosen value is the matching entry of
     * [values]; [title] is the hint shown while nothing is chosen. [onSelected] is told each value
     * chosen.
     */
    @JvmOverloads
    fun useAsSelector(
        labels: Array<String>,
        values: Array<String>,
        title: String,
        onSelected: ((String) -> Unit)? = null
    ) {
        filedType = FormType.SELECTOR
        selectorValues = values
        editText.visibility = View.GONE
        spinner.visibility = View.VISIBLE
        // The position arithmetic in spinnerSelectedItem relies on the title taking row 0.
        spinner.adapter = FormAdapter(context, labels, title)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Choosing the title row gives no value, so onSelected hears only real values.
                spinnerSelectedItem?.let { value -> onSelected?.invoke(value) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /** Chooses the first option of a drop-down. */
    fun selectFirstOption() {
        if (selectorValues.isNotEmpty()) {
            // Row 1 is the first value, since row 0 is the title. With no values, nothing changes.
            spinner.setSelection(1)
        }
    }

    /** Turns the field into a date that is picked from a calendar. */
    fun useAsDatePicker() {
        filedType = FormType.DATE
        // Not focusable, so a tap opens the date dialog instead of the keyboard.
        editText.isFocusable = false
        editText.isClickable = true
        editText.setOnClickListener {
            // The dialog opens on today's date.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                context,
                { _, year, month, day ->
                    val picked = Calendar.getInstance().apply { set(year, month, day, 0, 0, 0) }
                    // DatePickerDialog months start at 0, as Calendar's do, so they pass through
                    // unchanged; the time of day was set to 00:00:00.
                    editText.setText(DateUtils.formatDate(picked.timeInMillis))
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /** Whether the value is valid for the field's type. */
    fun isValidString(): Boolean {
        // Leading and trailing spaces are ignored, so a field of only spaces counts as empty.
        val value = text.trim()
        // Only digits count, so separators are allowed: "123-45-6789" has 9 digits and passes as
        // an SSN.
        val digits = value.filter(Char::isDigit)
        return when (filedType) {
            // A drop-down is valid once a real value, not the title, is chosen.
            FormType.SELECTOR -> spinnerSelectedItem != null
            FormType.EMAIL -> Patterns.EMAIL_ADDRESS.matcher(value).matches()
            // At least 7 digits, with no upper limit.
            FormType.PHONE -> digits.length >= MIN_PHONE_DIGITS
            FormType.SSN -> digits.length == SSN_DIGITS
            FormType.CPF -> digits.length == CPF_DIGITS
            FormType.US_POSTAL_CODE -> digits.length == US_POSTAL_CODE_DIGITS
            FormType.BR_POSTAL_CODE -> digits.length == BR_POSTAL_CODE_DIGITS
            else -> value.isNotEmpty()
        }
    }

    fun showErrorMessage() {
        errorView.visibility = View.VISIBLE
    }

    fun removeError() {
        errorView.visibility = View.GONE
    }

    private companion object {
        val ERROR_COLOR = Color.rgb(0xC6, 0x28, 0x28)
        const val MIN_PHONE_DIGITS = 7
        const val SSN_DIGITS = 9
        const val CPF_DIGITS = 11
        const val US_POSTAL_CODE_DIGITS = 5
        const val BR_POSTAL_CODE_DIGITS = 8
    }
}
