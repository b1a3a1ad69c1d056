/*
 * Builds the side drawer of SettingDialog and handles taps on its rows. buildDrawerList puts
 * LeftMenu entries into a list in display order, adding some rows only for non-VIP or for
 * logged-in or logged-out users, and registers one row per entry in rvBuild with a layout chosen
 * by its type. Each row's click goes to itemClick, which maps the type to an action: the VIP
 * screen, login, a logout confirmation, the store page, an email chooser or web pages. The helpers
 * at the end start external activities and try a second intent if the first launch fails.
 */
package com.solnevik.keyboard.page

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.base.AFReport
import com.solnevik.base.Report
import com.solnevik.core.BaseApp
import com.solnevik.core.utils.ext.gone
import com.solnevik.core.utils.ext.toast
import com.solnevik.core.utils.ext.visible
import com.solnevik.faceyoga.page.web.WebActivity
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.dialog.ConfirmDialog
import com.solnevik.keyboard.page.dialog.LoginDialog
import com.solnevik.keyboard.page.dialog.SettingDialog
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import com.solnevik.rephrase.R
import com.solnevik.util.AppUtil

/**
* 添加侧边菜单栏
*/
fun SettingDialog.buildDrawerList(context: Context) {
    // The header version reads as the localized prefix, a space, then the app's version name, e.g.
    // "<prefix> 1.2.3".
    binding.tvVersion.text =
        s.settingVersion + " " + AppUtil.getVersionName(BaseApp.instance)

    // The order of adds is the order of rows on screen, and each entry's index here is the
    // position later passed to itemClick.
    val menus = arrayListOf<LeftMenu>()
    //我的账户
    menus.add(
        LeftMenu(
            LeftMenuType.ACCOUNT_SETTING,
            R.mipmap.kb_menu_header,
            s.settingAcc,
            tip = "",
        )
    )
    // The upgrade row exists only for non-VIP users, so for VIP users every later row moves up one
    // position.
    if (!AccountManager.isVip)
        menus.add(
            LeftMenu(
                LeftMenuType.SETTING_UPDATE,
                0,
                title = s.settingUpgrade,
                tip = s.settingFeatures
            )
        )

    // TIP entries are section headers bound with item_setting_tip.
    menus.add(LeftMenu(LeftMenuType.TIP, 0, title = s.settingAccinformation, tip = ""))

    // Sign-in is added only when logged out, and logout (below) only when logged in, so exactly
    // one of the two appears.
    if (!AccountManager.isLogin()) {
        menus.add(
            LeftMenu(
                LeftMenuType.SETTING_SIGN,
                0,
                title = s.settingLogin
            )
        )
    }


    val freeEmail = if (AccountManager.isVip) {
        s.settingMember
    } else {
        s.settingFree
    }
    // The title holds the user id read at build time, but this row's binder reads
    // AccountManager.userId again, so the text shown is the value at bind time.
    menus.add(
        LeftMenu(
            LeftMenuType.GIT_VIP,
            0,
            title = AccountManager.userId,
            tip = s.settingCreate,
        )
    )

    menus.add(
        LeftMenu(
            LeftMenuType.SEETING_KEYBOARDS,
            0,
            title = s.settingKeyboardSettings,
            tip = s.settingEffect
        )
    )

    menus.add(
        LeftMenu(
            LeftMenuType.TIP,
            0,
            title = s.settingInformation,
            tip = ""
        )
    )


    // Rate, contact, terms, privacy and logout rows all use the generic item_setting_menu layout,
    // which binds only the title.
    menus.add(
        LeftMenu(
            LeftMenuType.RATE,
            R.mipmap.kb_rate,
            title = s.settingRate,
            tip = ""
        )
    )


    menus.add(
        LeftMenu(
            LeftMenuType.CONTACT,
            R.mipmap.kb_contact,
            title = s.settingContact,
            tip = ""
        )
    )


    menus.add(
        LeftMenu(
            LeftMenuType.TERMS,
            R.mipmap.kb_terms,
            title = s.settingTerms,
            tip = ""
        )
    )

    menus.add(
        LeftMenu(
            LeftMenuType.PRIVACY,
            R.mipmap.kb_privacy,
            title = s.settingPrivacy,
            tip = ""
        )
    )

    if (AccountManager.isLogin()) {
        menus.add(
            LeftMenu(
                LeftMenuType.SETTING_LOGOUT,
                R.mipmap.kb_privacy,
                title = s.settingOut,
                tip = ""
            )
        )
    }



    // A final TIP row repeats the version text as a footer.
    menus.add(
        LeftMenu(
            LeftMenuType.TIP,
            R.mipmap.kb_privacy,
            title = s.settingVersion + " " + AppUtil.getVersionName(
                BaseApp.instance
            ),
            tip = ""
        )
    )
    // A rebuild replaces the listener an earlier call added.
    binding.rvBuild.clearOnScrollListeners()
    binding.rvBuild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Shows tvName once the first row has scrolled out of view, e.g. first visible position 0
        // hides it and position 1 shows it.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast requires rvBuild's layout manager to be a LinearLayoutManager; any other
            // manager throws ClassCastException here.
            val firstPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            if (firstPosition > 0)
                binding.tvName.visible()
            else
                binding.tvName.gone()
        }
    })
    // Rows from an earlier build are cleared before the new ones are registered, and buildLinear
    // runs only after every row is registered.
    binding.rvBuild.run {
        clearItems()
        // Each row's lambdas capture their own menu and index, so a click reports the entry that
        // row was built from.
        menus.forEachIndexed { index, menu ->
            if (menu.type == LeftMenuType.SETTING_UPDATE) {
                // The upgrade row binds both title and tip, and its type tag differs from every
                // other row.
                register(R.layout.item_setting_upgrade)
                    .onBind { holder ->
                        holder.setText(R.id.tvWordsName, menu.title ?: "")
                        holder.setText(R.id.tvPreMember, menu.tip ?: "")
                    }
                    .onItemClick { itemClick(context, index, menu) }
                    .type("tip_vip_upgrade")
            } else if (menu.type == LeftMenuType.TIP) {
                register(R.layout.item_setting_tip)
                    .onBind { holder ->
                        holder.setText(R.id.tvName, menu.title ?: "")
                    }
                    .onItemClick { itemClick(context, index, menu) }
                    .type("tip_item")
            } else if (menu.type == LeftMenuType.SEETING_KEYBOARDS) {
                // The keyboard row's sub-texts come straight from s and not from menu.tip.
                register(R.layout.item_keyboard_setting)
                    .onBind { holder ->
                        holder.setText(R.id.tvName, menu.title ?: "")
                        holder.setText(R.id.tvNames, s.settingAnytime)
                        holder.setText(R.id.tvNameTip, s.settingClassic)
                        holder.setText(R.id.tvNameTipss, s.settingWithKeyboard)
                        val rlBoard = holder.getView<View>(R.id.rlBoard)
                        val rlClass = holder.getView<View>(R.id.rlClass)
                        val ivClassic = holder.getView<ImageView>(R.id.ivClassic)
                        val ivKeyboard = holder.getView<ImageView>(R.id.ivKeyboard)
                        // The stored choice picks the highlight: true highlights rlBoard and greys
                        // the classic icon; false does the reverse.
                        if (Preferences.isNormalKeyBoard) {
                            rlClass?.setBackgroundResource(R.drawable.kb_item_setting)
                            rlBoard?.setBackgroundResource(R.drawable.kb_item_setting_select)
                            ivClassic?.setImageResource(R.mipmap.keyboard_classic_grey)
                            ivKeyboard?.setImageResource(R.mipmap.keyboard__nornal)
                        }else{
                            rlClass?.setBackgroundResource(R.drawable.kb_item_setting_select)
                            rlBoard?.setBackgroundResource(R.drawable.kb_item_setting)
                            ivClassic?.setImageResource(R.mipmap.keyboard_classic)
                            ivKeyboard?.setImageResource(R.mipmap.keyboard__nornal_grey)
                        }
                        // Tapping the classic option saves false and repaints both options in
                        // place, without rebinding the row.
                        holder.setOnClick(R.id.rlClass) {
                            rlClass?.setBackgroundResource(R.drawable.kb_item_setting_select)
                            rlBoard?.setBackgroundResource(R.drawable.kb_item_setting)
                            Preferences.isNormalKeyBoard = false
                            TDAnalyticsManager.trackUIClick("设置-旧版键盘切换点击")
                            ivClassic?.setImageResource(R.mipmap.keyboard_classic)
                            ivKeyboard?.setImageResource(R.mipmap.keyboard__nornal_grey)
                        }
                        // Tapping the new keyboard option saves true and repaints both options in
                        // place.
                        holder.setOnClick(R.id.rlBoard) {
                            rlClass?.setBackgroundResource(R.drawable.kb_item_setting)
                            rlBoard?.setBackgroundResource(R.drawable.kb_item_setting_select)
                            Preferences.isNormalKeyBoard = true
                            TDAnalyticsManager.trackUIClick("设置-新版键盘切换点击")
                            ivClassic?.setImageResource(R.mipmap.keyboard_classic_grey)
                            ivKeyboard?.setImageResource(R.mipmap.keyboard__nornal)
                        }
                    }
                    .onItemClick { itemClick(context, index, menu) }
                    .type("tip_item")
            } else if (menu.type == LeftMenuType.GIT_VIP) {
                // This row reads VIP state and user id at bind time, not from the menu entry.
                register(R.layout.item_setting_vip)
                    .onBind { holder ->
                        holder.setText(R.id.tvName, AccountManager.userId)
                        // VIP users see tvMember with the premium label; others see tvWordsTip
                        // with the local free count, e.g. 3 shows "3".
                        if (AccountManager.isVip) {
                            holder.getView<View?>(R.id.tvWordsTip)?.gone()
                            holder.getView<View?>(R.id.tvMember)?.visible()
                            holder.setText(R.id.tvMember, s.settingPremi)
                        } else {
                            holder.getView<View?>(R.id.tvWordsTip)?.visible()
                            holder.getView<View?>(R.id.tvMember)?.gone()
                            holder.setText(R.id.tvWordsTip, Preferences.localFreeCount().toString())
                        }
                    }
                    .onItemClick { itemClick(context, index, menu) }
                    .type("tip_item")
            } else if (menu.type == LeftMenuType.ACCOUNT_SETTING) {
                register(R.layout.item_setting_account_setting)
                    .onBind { holder ->
                        holder.setText(R.id.tvName, menu.title ?: "")
                    }
                    .onItemClick { itemClick(context, index, menu) }
                    .type("tip_item")
            } else if (menu.type == LeftMenuType.SETTING_FOLLOW) {
                register(R.layout.item_setting_follow)
                    .onBind { holder ->
                        holder.setText(R.id.tvWordsName, menu.title ?: "")
                        holder.setText(R.id.tvPreMember, menu.tip ?: "")
                    }
                    .onItemClick { itemClick(context, index, menu) }
                    .type("tip_item")
            } else if (menu.type == LeftMenuType.SETTING_SIGN) {
                register(R.layout.item_setting_menu)
                    .onBind { holder ->
                        holder.setText(R.id.tvWordsName, menu.title ?: "")
                        holder.setText(R.id.tvTip, menu.tip ?: "")
                    }
                    .onItemClick { itemClick(context, index, menu) }
                    .type("tip_item")
            } else {
                // The fallback covers every type without its own branch and binds only the title.
                register(R.layout.item_setting_menu)
                    .onBind { holder ->
                        holder.setText(R.id.tvWordsName, menu.title ?: "")
                    }
                    .onItemClick { itemClick(context, index, menu) }
                    .type("title_item")
            }
        }
        buildLinear()
    }
}

/**
 * Picks the action by menu type alone; types with no branch here, such as TIP, ACCOUNT_SETTING and
 * SEETING_KEYBOARDS, fall to the empty else and do nothing.
 */
fun itemClick(context: Context, position: Int, menu: LeftMenu) {
    when (menu.type) {
        //升级PLUS
        LeftMenuType.SETTING_UPDATE, LeftMenuType.GIT_VIP -> {
            // The same event name goes to both reporters before the VIP screen opens.
            Report.reportEvent("Home_Tyro_CK")
            AFReport.reportEvent("Home_Tyro_CK")
            VipActivity.launch(context, "App内")
        }
        //登录
        LeftMenuType.SETTING_SIGN -> {
            LoginDialog(context).open()
        }
        //退出登录
        LeftMenuType.SETTING_LOGOUT -> {
            // Logout runs only when the context is MainActivity; from any other context,
            // confirming does nothing.
            ConfirmDialog(context).open(
                s.settingWantout,
                confirmCallBack = {
                    if (context is MainActivity) {
                        context.showLoading()
                        // A loading indicator is shown first; the callback hides it, sets
                        // Configurations.isLogin to false and posts false to userLoginNotify so
                        // its observers get the logged-out state.
                        AccountManager.logout {
                            context.hideLoading()
                            Configurations.isLogin = false
                            AccountManager.userLoginNotify.postValue(false)
                        }
                    }
                }
            )
        }
        //评分
        LeftMenuType.RATE -> {
            goMarket(context)
        }
        //联系我们
        LeftMenuType.CONTACT -> {
            goEmail(context)
        }
        //服务条款
        LeftMenuType.TERMS -> {
            // Terms and privacy open in the in-app WebActivity.
            WebActivity.launch(context, url = "https://rephrase-mobile.example/agreement/sytk.html")
        }
        //隐私政策
        LeftMenuType.PRIVACY -> {
            WebActivity.launch(context, url = "https://rephrase-mobile.example/agreement/yszc.html")
        }
        //升级Plus
        LeftMenuType.UPGRADE -> {
            VipActivity.launch(context, "App内")
        }
        //谷歌商店订阅计划
        LeftMenuType.SUBSCRIPTION -> {
            openGooglePlaySubscriptions(context)
        }

        else -> {

        }
    }
}


/**
 * Builds a Play subscriptions URL from sku and the app's package name, then tries to open it.
 */
fun openGooglePlaySubscriptions(context: Context) {
    val sku = "your_sku"
    val packageName = context.packageName
    val url = "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // 需要设置正确的应用包名
        intent.setPackage("com.android.vending")
        context.startActivity(intent)
    } catch (e: Exception) {
        // 处理异常
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/**
 * 前往谷歌商店
 */
fun goMarket(context: Context) {
    // Tries the market: scheme first; only ActivityNotFoundException switches to the https store
    // page.
    val packageName = context.packageName
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

/**
 * 前往邮箱
 */
fun goEmail(context: Context) {
    try {
        val email = "support@mail.example"
        // ACTION_SENDTO with a mailto URI limits matches to email apps; the recipient comes from
        // the URI, while EXTRA_EMAIL is set to an empty string.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
            putExtra(Intent.EXTRA_EMAIL, "")
        }
        // The request is wrapped in a chooser, and any exception while starting it ends in a toast
        // instead of a crash.
        context.startActivity(Intent.createChooser(emailIntent, "分享一下"))
    } catch (e: Exception) {
        toast("No email app found")
    }
}
