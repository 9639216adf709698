package com.bravirex.sdk_components.feature.document.fragment

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the document screens' [DocSkipVm] from the session's repositories.
 */
internal fun docSkipVmFactory(): ViewModelProvider.Factory = viewModelFactory {
    initializer {
        // A new DocSkipVm gets the repositories current at creation time.
        DocSkipVm(
            DependencyProvider.repoModule.docHintRepository,
            DependencyProvider.toolsModule.prefetchDataHolder
        )
    }
}

/**
 * How the document selection reacts to skipping the whole step: a skipped step opens the next
 * one, a failed skip shows a message and the selection again.
 */
internal fun docSkipStateCollector(fragment: SelectDocumentFragment) =
    FlowCollector<DocSkipVm.State> { state ->
        when (state) {
            is DocSkipVm.State.Initial -> fragment.setValues()
            is DocSkipVm.State.InProgress -> fragment.showProgressBar()
            is DocSkipVm.State.SkipSuccess -> fragment.navigation.openNextStep()
            is DocSkipVm.State.Error -> {
                // The message is shown before the state is dropped, while the fragment's context
                // is still in use.
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.metamap_label_something_went_wrong,
                    Toast.LENGTH_LONG
                ).show()
                // Dropped after the message, so the error is handled once and the Initial branch
                // can show the selection again.
                fragment.docSkipVm.dropState()
            }
        }
    }
