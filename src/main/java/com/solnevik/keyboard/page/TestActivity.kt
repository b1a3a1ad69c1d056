/*
 * An activity whose onCreate runs the base class setup and then sets activity_test as its content
 * view. The adapter and chatFragment fields start as null.
 */
package com.solnevik.keyboard.page

import android.os.Bundle
import com.solnevik.core.BaseActivity
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.keyboard.page.adapter.HomeWordsAdapter
import com.solnevik.keyboard.page.chat.ChatFragment
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.ActivityTestBinding

class TestActivity:BaseActivity() {
    /**
     * The binding comes from ActivityViewBindingDelegate for ActivityTestBinding, and that
     * delegate decides when the binding is inflated.
     */
    val mainActivityBinding: ActivityTestBinding by ActivityViewBindingDelegate(ActivityTestBinding::class.java)

    private var adapter:HomeWordsAdapter?=null
    private var  chatFragment:ChatFragment?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }
}
