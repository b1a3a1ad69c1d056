/*
 * Builds the side drawer menu for `MainActivity` and routes its taps. `buildDrawerLeftMenu` sizes
 * the drawer and sets up the upgrade entry and version text. It then turns five `LeftMenu` items
 * into rows of `rvBuild`, each with its own bind and click handlers. A tapped row closes the
 * drawer, tracks the tap and calls `itemClickLocal`, which picks an action from the item's type.
 * That action opens the settings dialog or a screen, or posts the type on
 * `AccountManager.leftMenuClickNotify` for its observers. The function can run again because it
 * clears the old rows first.
 */
package com.solnevik.keyboard.page

import android.content.Context
import android.view.View
import androidx.core.view.GravityCompat
import com.solnevik.base.AFReport
import com.solnevik.base.Report
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.getAppVersionName
import com.solnevik.core.utils.ext.screenWidth
import com.solnevik.core.utils.ext.width
import com.solnevik.faceyoga.page.web.WebActivity
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.page.dialog.SettingDialog
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import com.solnevik.rephrase.R

/**
 * 创建drawerlayout左侧内容
 */
fun MainActivity.buildDrawerLeftMenu(context: Context) {
    with(this.mainActivityBinding) {
        // The drawer takes 83% of the screen width; on a 1080 px screen, 1080 * 0.83 = 896.4,
        // truncated to 896.
        this.drawerLayoutLeftMenu.width(
            (screenWidth * 0.83).toInt()
        )
        // VIP status is read only here, so the upgrade entry's visibility changes only when this
        // function runs again.
        this.rlVip.llPrium.visibility=  if (AccountManager.isVip) View.GONE else View.VISIBLE
        //点击直接打开升级
        this.rlVip.llPrium.clickWithEffect {
            Report.reportEvent("Home_Member_CK")
            AFReport.reportEvent("Home_Member_CK")
            VipActivity.launch(context, "App内")
        }
        this.tvVersion.text ="Version ${context.getAppVersionName()}"
        this.drawerLayoutLeftMenu.clickWithEffect {

        }
        // The activity's observer replaces the one an earlier call added and ends with the activity.
        // Once rows exist, the "header_item" row is rebound so it shows the current free count.
        AccountManager.useGPTNotify.removeObservers(this@buildDrawerLeftMenu)
        AccountManager.useGPTNotify.observe(this@buildDrawerLeftMenu) {
            if (this.rvBuild.getItems().size > 0) {
                this.rvBuild.notifyItemChanged("header_item")
            }
        }
        this.rlVip.tvPremium.text = s.premium
        this.rlVip.tvWordsName.text = s.settingUnlock
        val menuHeaderTip =if (AccountManager.isVip) s.settingMember else s.settingFree
        val menuHeaderSubTip = AccountManager.userId
        // The constructor order is type, image, title, tip, so the header's title is the user id
        // and its tip the member or free label.
        val items = mutableListOf<LeftMenu>(
            LeftMenu(LeftMenuType.USER_HEADER, R.mipmap.kb_menu_header,menuHeaderSubTip, menuHeaderTip),
            LeftMenu(LeftMenuType.REPHRASE_CHAT, R.mipmap.kb_menu_chat,s.menuChat, s.menuRefine),
            LeftMenu(LeftMenuType.TRANSLATE, R.mipmap.kb_menu_translate,s.menuTranslate, s.menuPhonetics),
            LeftMenu(LeftMenuType.COMPOSE_MAIL, R.mipmap.kb_menu_compose,s.menuComposeMail, s.menuGrammar),
            LeftMenu(LeftMenuType.REPHRASE_LIST, R.mipmap.kb_menu_list,s.menuRephraseList, s.menuTemplates),
        )
        // Old rows are cleared before registering, so a repeated call does not stack a second set
        // of rows.
        this.rvBuild.clearItems()
        items.forEachIndexed { index, leftMenu ->
            if (leftMenu.type == LeftMenuType.USER_HEADER) {
                // The header row is registered under the "header_item" type, the key the
                // free-count observer above rebinds.
                this.rvBuild.register(R.layout.item_left_title_header).onBind { holder ->
                    holder.setText(R.id.tvWordsName, leftMenu.title ?: "")
                    // The free count is read from `Preferences` at bind time, so each rebind shows
                    // the current value.
                    holder.setText(R.id.tvWordsTip,"${Preferences.localFreeCount()}")
                    holder.getView<View>(R.id.tvWordsTip)?.let {
                        // `INVISIBLE` hides the count for VIP users but keeps its space, so the
                        // row layout does not shift.
                        it.visibility = if (AccountManager.isVip) View.INVISIBLE else View.VISIBLE
                    }
                    holder.setText(R.id.tvPreMember, leftMenu.tip ?: "")
                }.onItemClick {
                    // The drawer closes before the tap is tracked and the action runs.
                    this@buildDrawerLeftMenu.mainActivityBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    TDAnalyticsManager.track("menu_ck") {
                        put("title", "设置")
                    }
                    itemClickLocal(context, index, leftMenu)
                }.type("header_item")

            } else {
                // Every non-header item shares this layout under the "tip_item" type, and a
                // missing `imgSrc` is passed as 0.
                this.rvBuild.register(R.layout.item_left_title_item).onBind { holder ->
                    holder.setText(R.id.tvWordsName, leftMenu.title ?: "")
                    holder.setText(R.id.tvPreMember, leftMenu.tip ?: "")
                    holder.setImage(R.id.ivMenu, leftMenu.imgSrc ?: 0)
                }.onItemClick {
                    this@buildDrawerLeftMenu.mainActivityBinding.drawerLayout.closeDrawer(GravityCompat.START)
                    TDAnalyticsManager.track("menu_ck") {
                        put("title", leftMenu.title)
                    }
                    itemClickLocal(context, index, leftMenu)
                }.type("tip_item")
            }
        }
        // `buildLinear` runs only after every row is registered.
        this.rvBuild.buildLinear()
    }
}


/**
 * The action depends only on `menu.type`.
 */
fun itemClickLocal(context: Context, index: Int, menu: LeftMenu) {
    when (menu.type) {
        // The header row opens `SettingDialog` with two empty arguments instead of posting an
        // event.
        LeftMenuType.USER_HEADER -> SettingDialog(context).apply {
            open("","")
        }
        // The feature rows send a "Menu_ck" report with the row title, then post their type on
        // `leftMenuClickNotify`. With `postValue`, observers get the type later, on the main
        // thread.
        LeftMenuType.REPHRASE_CHAT -> {
            Report.reportEvent("Menu_ck", "btn" to menu.title)
            // Only the chat row also sends this extra event.
            AFReport.reportEvent("Home_Tyro_CK")
            AccountManager.leftMenuClickNotify.postValue(LeftMenuType.REPHRASE_CHAT)
        }

        LeftMenuType.TRANSLATE -> {
            Report.reportEvent("Menu_ck", "btn" to menu.title)
            AccountManager.leftMenuClickNotify.postValue(LeftMenuType.TRANSLATE)
        }

        LeftMenuType.COMPOSE_MAIL -> {
            Report.reportEvent("Menu_ck", "btn" to menu.title)
            AccountManager.leftMenuClickNotify.postValue(LeftMenuType.COMPOSE_MAIL)
        }
        LeftMenuType.REPHRASE_LIST -> {
            // The rephrase-list row also tracks a UI launch before posting.
            TDAnalyticsManager.trackUILaunch("APP-关键词列表页展示","APP-菜单界面")
            Report.reportEvent("Menu_ck", "btn" to menu.title)
            AccountManager.leftMenuClickNotify.postValue(LeftMenuType.REPHRASE_LIST)
        }

        // None of the rows built above has this type or the ones after it, so these branches run
        // only when the function is called with other items.
        LeftMenuType.RATE ->  {
            goMarket(context)
        }
        LeftMenuType.CONTACT -> {
            goEmail(context)
        }

        LeftMenuType.TERMS -> WebActivity.launch(
            context,
            url = "https://legal.example/agreement/sytk.html"
        )

        LeftMenuType.PRIVACY -> WebActivity.launch(
            context,
            url = "https://legal.example/agreement/yszc.html"
        )
        LeftMenuType.UPGRADE -> {
            VipActivity.launch(context, "App内")
        }
        LeftMenuType.SUBSCRIPTION -> {
            openGooglePlaySubscriptions(context)
        }
        else -> {
        }

    }

}
