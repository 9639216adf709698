/*
 * Binds one free-text field and reports edits through a debounced watcher rather than on every
 * keystroke. Each report carries a DTO copy with the new text and the cursor position at that
 * moment. The next bind puts the cursor back there, so typing continues where it was after the
 * list binds the updated data again.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.viewholders

import android.view.View
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputViewModel
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.widget.MetamapEditText
import com.bravirex.sdk_components.widget.document.DebounceTextWatcher

internal class DynamicInputEditTextViewHolder(
    private val appearanceManager: AppearanceManager,
    view: View,
    val handler: ((dto: DynamicInputEditTextDto, position: Int) -> Unit)?
) :
    BaseViewHolder(view) {
    val editTextValue: MetamapEditText = view.findViewById(R.id.etDynamicInput)
    private val label: TextView = view.findViewById(R.id.tvCustomInputETLabel)
    private val tvError: TextView = view.findViewById(R.id.tvError)

    /**
     * One watcher per holder, reused across binds, created with a debounce window of 500; its
     * listener is set again on each bind so it uses the current dto and position.
     */
    private val debounceTextWatcher: DebounceTextWatcher = DebounceTextWatcher(500)

    override fun bindView(model: DynamicInputViewModel.UiModel, position: Int) {
        val dto: DynamicInputEditTextDto = model.input as DynamicInputEditTextDto
        appearanceManager.setUpAppearance(itemView)
        // Detached before setText so that loading the stored value is not reported back as an
        // edit; it is attached again only when a handler exists.
        editTextValue.removeTextChangedListener(debounceTextWatcher)

        editTextValue.setText(dto.value)
        editTextValue.isFocusable = true
        editTextValue.hint = dto.label
        label.text = dto.label

        tvError.text = itemView.context.getString(R.string.metamap_dynamicinput_patter_match_error)
        val showError: Boolean = (model.showError && !model.isValid)

        tvError.visibility = if (showError) View.VISIBLE else View.GONE

        // cursorStartPosition must lie within the length of dto.value, because EditText rejects a
        // selection outside its text.
        editTextValue.setSelection(dto.cursorStartPosition)

        // With a null handler the watcher stays detached, so edits to this field are not reported
        // anywhere.
        handler?.let {
            debounceTextWatcher.setListener { text ->
                it.invoke(
                    dto.copy(value = text, cursorStartPosition = editTextValue.selectionStart),
                    position
                )
            }
            editTextValue.addTextChangedListener(debounceTextWatcher)
        }
    }
}
