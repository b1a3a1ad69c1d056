package com.solnevik.keyboard.page.chat

import androidx.fragment.app.Fragment
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.dialog.LoginDialog
import com.solnevik.keyboard.page.vip.VipActivity

/**
 * Returns true only when Preferences.isCanGpt() is true. Otherwise it asks a logged-out user to
 * log in, or opens the VIP page for a non-VIP user, and returns false.
 */
fun Fragment.isCanSend():Boolean{
    if (!Preferences.isCanGpt()){
        if (!AccountManager.isLogin()){
            LoginDialog(requireContext()).open()
            return false
        }
        if (!AccountManager.isVip()){
            VipActivity.launch(requireContext(), "App内")
        }
    }else{
        AccountManager.useGPTNotify.postValue(true)
        return true
    }
    return false
}
