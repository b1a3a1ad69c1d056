/*
 * Launch screen that installs the splash screen and then forwards exactly once. On first launch it
 * opens the new-user guide; after that it opens the main screen, and it finishes itself either
 * way. The "isFirst" flag reads as true when unset and is cleared right after the guide starts.
 */
package com.solnevik.faceyoga.page.launcher

import android.content.Intent
import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.ConfigManager
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.keyboard.page.MainActivity
import com.solnevik.keyboard.page.guide.NewUserGuideActivity
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.ActivityLauncherBinding

import zlc.season.rxdownload4.utils.log

class LauncherActivity : BaseActivity() {

    private val binding by ActivityViewBindingDelegate(ActivityLauncherBinding::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
    }

    override fun initView() {
        installSplashScreen()
        super.initView()
        // Touching the lazy binding makes the delegate create it before navigation begins.
        binding
        goToNextPage()
    }

    private fun goToNextPage() {
        val isFirst = ConfigManager.getBoolean("isFirst", true)
        ConfigManager.getBoolean("isFirstKbSelect",false)
        log("goToNextPage:" + isFirst)
        if (isFirst) {
            val intent = Intent(this@LauncherActivity, NewUserGuideActivity::class.java)
            intent.putExtra(NewUserGuideActivity.IS_FIRST, 1)
            startActivity(intent)
            // Cleared only after startActivity, so every later launch goes straight to the main
            // screen.
            ConfigManager.put("isFirst", false)
        } else {
            startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
        }
        // Finishing removes the launcher from the back stack, so Back never returns here.
        finish()
    }
}
