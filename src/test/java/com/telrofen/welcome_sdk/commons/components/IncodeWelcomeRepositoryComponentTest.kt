package com.telrofen.welcome_sdk.commons.components

import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.NetworkModule
import com.telrofen.welcome_sdk.ui.ml_consent.DaggerMachineLearningConsentComponent
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentPresenter
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentPresenterModule
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IncodeWelcomeRepositoryComponentTest {

    @Test
    fun screenComponentHandsThePresenterTheRepositoryOfTheGraph() {
        // A loopback address that is never called: building the graph makes no request.
        Constants.apiUrl = "http://127.0.0.1:9/"
        val application = RuntimeEnvironment.getApplication()

        // The graph as the SDK's initialisation builds it: the base component first, then the
        // repository component on top of it.
        val baseComponent = DaggerBaseComponent.builder()
            .setApplicationModule(ApplicationModule(application))
            .setNetworkModule(NetworkModule(null, false))
            .build()
        val repositoryComponent = DaggerIncodeWelcomeRepositoryComponent.builder()
            .baseComponent(baseComponent)
            .incodeWelcomeRepositoryModule(IncodeWelcomeRepositoryModule(false))
            .build()

        // A screen component that depends on it, injecting a screen that is never started.
        val activity = MachineLearningConsentActivity()
        DaggerMachineLearningConsentComponent.builder()
            .incodeWelcomeRepositoryComponent(repositoryComponent)
            .machineLearningConsentPresenterModule(MachineLearningConsentPresenterModule(activity))
            .build()
            .inject(activity)

        val presenter = activity.presenter
        assertNotNull(presenter)
        val repositoryField = MachineLearningConsentPresenter::class.java.getDeclaredField("repository")
        repositoryField.isAccessible = true
        val repository = repositoryComponent.incodeRepository
        assertNotNull(repository)
        assertSame(repository, repositoryField.get(presenter))
        // The repository is scoped to the component, so a second request gives the same one.
        assertSame(repository, repositoryComponent.incodeRepository)
    }
}
