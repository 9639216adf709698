package com.bravirex.sdk_components.di

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.feature.document.viewmodel.DocumentConsentViewModel

internal class ViewModelModuleImpl(
    private val toolsModule: ToolsModule,
    private val repoModule: RepoModule
) : ViewModelModule {

    /**
     * Consent for the document checks: uploads through the document repository, remembers in the
     * runtime repository that it was given, reads the verification from the prefetch data holder.
     */
    override val documentConsentViewModelFactory = viewModelFactory {
        initializer {
            DocumentConsentViewModel(
                repoModule.docUploadRepository,
                repoModule.documentConsentRuntimeRepo,
                toolsModule.prefetchDataHolder
            )
        }
    }
}
