/*
 * Runs a Google sign-in and closes itself. On creation it launches the sign-in intent, and the
 * result callback passes the signed-in account to FirebaseAuthManager.doResult, or null on any
 * failure.
 */
package com.solnevik.keyboard.page.login

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.solnevik.core.BaseActivity
import com.solnevik.keyboard.manager.FirebaseAuthManager

class FirebaseAuthActivity : BaseActivity() {

    companion object {
        //web
        const val authWebClientId:String="YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
    }

    private val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(authWebClientId)
        .requestId()
        .build()
    private val client by lazy {
        GoogleSignIn.getClient(this, gso)
    }


    /**
     * Registered as a field initializer so it exists before the activity starts.
     */
    private val launcher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
        try {
            // task.result throws if sign-in was cancelled or failed, and the catch then reports
            // null.
            FirebaseAuthManager.doResult(task.result)
        } catch (e: Exception) {
            FirebaseAuthManager.doResult(null)
            e.printStackTrace()
        } finally {
            // Finishing in finally closes the activity whatever the outcome.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher.launch(client.signInIntent)
    }
}
