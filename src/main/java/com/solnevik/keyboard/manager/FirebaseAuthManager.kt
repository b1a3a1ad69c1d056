/*
 * Keeps one pending callback: launch stores it and opens FirebaseAuthActivity, and doResult passes
 * the given account to that callback.
 */
package com.solnevik.keyboard.manager

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solnevik.keyboard.page.login.FirebaseAuthActivity

object FirebaseAuthManager {

    private var callback: ((GoogleSignInAccount?) -> Unit)? = null

    fun doResult(account: GoogleSignInAccount?) {
        callback?.invoke(account)
        // It is cleared after the call, so a second doResult without a new launch does nothing.
        callback = null
    }

    fun launch(context: Context, callback: ((GoogleSignInAccount?) -> Unit)?) {
        this.callback = callback
        context.startActivity(Intent(context, FirebaseAuthActivity::class.java))
    }
}
