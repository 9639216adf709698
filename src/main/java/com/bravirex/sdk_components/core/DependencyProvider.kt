package com.bravirex.sdk_components.core

import android.app.Application
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.di.ApiModule
import com.bravirex.sdk_components.di.ApiModuleImpl
import com.bravirex.sdk_components.di.AppModule
import com.bravirex.sdk_components.di.AppModuleImpl
import com.bravirex.sdk_components.di.RepoModule
import com.bravirex.sdk_components.di.RepoModuleImpl
import com.bravirex.sdk_components.di.ToolsModule
import com.bravirex.sdk_components.di.ToolsModuleImpl
import com.bravirex.sdk_components.di.ViewModelModule
import com.bravirex.sdk_components.di.ViewModelModuleImpl

/**
 * Holds the object graph of one verification session: built by [init] when VerificationActivity is
 * created (a second call, e.g. after a configuration change, keeps the graph and its data) and
 * dropped by [clear] when it finishes. Every module builds its members on first access, so
 * building the graph itself starts nothing. Read after [clear], a module is built again for the
 * same application.
 */
internal object DependencyProvider {

    /**
     * Volatile, so reads outside the synchronized methods see the latest value.
     */
    @Volatile
    private var _application: Application? = null

    @Volatile
    private var graph: Graph? = null

    /**
     * Told when the backend created the verification (its id, then the identity's). Set by the
     * host's start call before the flow opens, so [init] keeps it; [clear] drops it.
     */
    @Volatile
    var verificationStartedListener: ((String, String) -> Unit)? = null
        /**
         * Only setVerificationStartListener and clear change it.
         */
        private set

    /**
     * Throws until init has run once. clear keeps it, so modules can be rebuilt after clear.
     */
    val application: Application
        get() = _application ?: throw IllegalStateException(NOT_INITIALISED)

    /**
     * Renames the getter for Java, which would otherwise clash with getAppModule() below.
     */
    @get:JvmName("appModule")
    val appModule: AppModule
        get() = requireGraph().appModule

    fun getAppModule(): AppModule = appModule

    val toolsModule: ToolsModule
        get() = requireGraph().toolsModule

    val apiModule: ApiModule
        get() = requireGraph().apiModule

    val repoModule: RepoModule
        get() = requireGraph().repoModule

    val viewModelModule: ViewModelModule
        get() = requireGraph().viewModelModule

    /**
     * Synchronized with clear and requireGraph, so two threads never build two graphs.
     */
    @Synchronized
    fun init(application: Application) {
        _application = application
        LocaleManager.init(application)
        // Only when absent, so a second init keeps the session's graph.
        if (graph == null) graph = Graph(application)
    }

    /**
     * Disconnects the socket, stops the document analysis and drops the graph (with the session's
     * data) and the started listener.
     */
    @Synchronized
    fun clear() {
        // Released before the reference is dropped, since nothing else holds the graph.
        graph?.release()
        graph = null
        verificationStartedListener = null
    }

    fun setVerificationStartListener(listener: (verificationId: String, eventName: String) -> Unit) {
        verificationStartedListener = listener
    }

    /**
     * Builds a fresh graph if it is read after clear, using the application kept by init.
     */
    @Synchronized
    private fun requireGraph(): Graph =
        graph ?: Graph(application).also { graph = it }

    /**
     * Built in dependency order. Tools come first, repos need tools, app and api, and view models
     * need tools and repos.
     */
    private class Graph(application: Application) {
        val toolsModule = ToolsModuleImpl(application)
        val appModule = AppModuleImpl(application, toolsModule)
        val apiModule = ApiModuleImpl(application, toolsModule)
        val repoModule = RepoModuleImpl(application, toolsModule, appModule, apiModule)
        val viewModelModule = ViewModelModuleImpl(toolsModule, repoModule)

        fun release() {
            appModule.release()
        }
    }

    private const val NOT_INITIALISED = "DependencyProvider.init was not called"
}
