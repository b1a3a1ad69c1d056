/*
 * Gives fragments a `parentActivity` shortcut that casts the host activity to
 * `NewUserGuideActivity`.
 */
package com.solnevik.keyboard.page

import com.solnevik.core.BaseFragment
import com.solnevik.keyboard.page.guide.NewUserGuideActivity

open class BaseKFragment: BaseFragment() {
    val parentActivity
        get() = requireActivity() as NewUserGuideActivity
}
