package com.bravirex.sdk_components.core

import android.app.Application
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DependencyProviderTest {

    private val application: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Cleared after each test, because otherwise the graph outlives the test.
        DependencyProvider.clear()
    }

    @Test
    fun initAgainKeepsTheGraphAndClearDropsIt() {
        DependencyProvider.init(application)
        val holder = DependencyProvider.toolsModule.prefetchDataHolder

        // A configuration change creates the activity again: the session's data stays.
        DependencyProvider.init(application)
        assertSame(holder, DependencyProvider.toolsModule.prefetchDataHolder)

        DependencyProvider.clear()
        // After clear(), reading toolsModule without a new init() yields a new graph with a
        // different holder.
        assertNotSame(holder, DependencyProvider.toolsModule.prefetchDataHolder)
    }
}
