/*
 * Checks WebActivity under Robolectric. A URL with bracketed keys is filled in and loaded into the
 * CommonWebView with the "faceyoga" bridge, the page title reaches the bar, and back finishes the
 * activity. A nonavbar query hides the bar, and a non-http URL is passed on to another activity.
 * Each test starts through WebActivity.launch and then builds the activity from the intent that
 * launch recorded, so launch's extras are covered too.
 */
package com.solnevik.faceyoga.page.web

import android.view.View
import android.view.ViewGroup
import com.solnevik.keyboard.web.WebViewJsBridge
import com.solnevik.rephrase.databinding.ActivityWebBinding
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * launch only records a started intent on the shadow application, and building from
     * nextStartedActivity hands that intent to the activity. Any intent still queued from an
     * earlier start would be taken instead.
     */
    private fun open(url: String): WebActivity {
        WebActivity.launch(app, url = url, newTask = true)
        return Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun bindingOf(web: WebActivity) =
        ActivityWebBinding.bind(web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun launchFillsUrlLoadsWithBridgeShowsTitleAndBackLeaves() {
        // Keys match in any case; an unknown key stays as written.
        val web = open("https://legal.example/agreement/sytk.html?p=[pkname]&c=[CID]&x=[NOPE]")
        val binding = bindingOf(web)
        // The web view is the first child of webContainer, so these lookups depend on nothing
        // being added before it.
        val view = binding.webContainer.getChildAt(0) as CommonWebView
        assertEquals(
            "https://legal.example/agreement/sytk.html?p=${app.packageName}&c=Solnevik_android&x=[NOPE]",
            shadowOf(view).lastLoadedUrl
        )
        assertTrue(shadowOf(view).getJavascriptInterface("faceyoga") is WebViewJsBridge)
        assertEquals(View.VISIBLE, binding.titleGroup.visibility)
        // Calls the chrome client's title callback directly, as a loaded page would.
        shadowOf(view).webChromeClient.onReceivedTitle(view, "Terms of Service")
        assertEquals("Terms of Service", binding.stateBarName.text.toString())

        web.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun nonavbarHidesTitleBarAndNonHttpUrlIsHandedOn() {
        assertEquals(View.GONE, bindingOf(open("https://legal.example/p.html?nonavbar=1")).titleGroup.visibility)

        // A mailto URL is not loaded: the activity starts another activity with it as data, then
        // finishes.
        val web = open("mailto:support@mail.example")
        assertEquals("mailto:support@mail.example", shadowOf(web).nextStartedActivity.dataString)
        assertTrue(web.isFinishing)
    }

    /** A lower-case key is found on a Turkish device too, where the upper case of "i" is "İ". */
    @Test
    fun keysMatchInTurkish() {
        val before = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val view = bindingOf(open("https://legal.example/p.html?u=[userid]&c=[cid]")).webContainer.getChildAt(0)
            assertEquals("https://legal.example/p.html?u=&c=Solnevik_android", shadowOf(view as CommonWebView).lastLoadedUrl)
        } finally {
            // Restored in finally so that a failed assertion does not leave the Turkish locale on
            // later tests.
            Locale.setDefault(before)
        }
    }
}
