/*
 * Checks that the launcher chooses its next page by whether it has run before.
 */
package com.solnevik.faceyoga.page.launcher

import com.solnevik.TestServer
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.guide.NewUserGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    /**
     * Builds a new launcher, runs it through setup, and returns the class name of the activity it
     * asked to start.
     */
    private fun opened(): String? {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        return shadowOf(launcher).nextStartedActivity.component?.className
    }

    @Test
    fun firstRunOpensGuideLaterRunsOpenMain() {
        TestServer.ensure()
        assertEquals(NewUserGuideActivity::class.java.name, opened())
        // This relies on state left by the first launch, so the two calls must stay in this order.
        assertEquals(MainActivity::class.java.name, opened())
    }
}
