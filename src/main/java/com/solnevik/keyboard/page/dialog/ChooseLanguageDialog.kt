/*
 * Bottom sheet for picking a translation language. onCreate builds one list of section titles and
 * language rows: recently used languages from preferences first, then the full language array.
 * Clicking a row saves it as the current language, updates the recent list, reports it through the
 * callback and dismisses. The current language is marked selected in the recent section when it
 * appears there, and otherwise in the full list. The search icon opens a separate dialog whose
 * result is forwarded through the same callback.
 */
package com.solnevik.keyboard.page.dialog

import android.content.Context
import android.graphics.Color

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.DialogChooseLangguageBinding

class ChooseLanguageDialog(context: Context) : BottomPopupView(context) {

    private var content: String? = null
    private var position: Int = -1
    private var chooseCallBack: ((String) -> Unit)? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_langguage
    }

    val binding: DialogChooseLangguageBinding by lazy {
        DialogChooseLangguageBinding.bind(popupImplView)
    }
    private var recentUseList = mutableListOf<ChatItem>()
    /**
     * Becomes true when the current language is among the recent items, so the full list below
     * marks nothing and only one row appears selected.
     */
    var hasRecentSelect = false

    override fun onCreate() {
        binding.tvTitle.text = s.translateSelect
        binding.ivClose.setOnClickListener {
            this@ChooseLanguageDialog.dismiss()
        }

        binding.ivSearch.setOnClickListener {
            SearchLanguageDialog(context).open("", "") {
                chooseCallBack?.invoke(it)
                this@ChooseLanguageDialog.dismiss()
            }
        }

        val chooseList = resources.getStringArray(R.array.languages).toMutableList()
        var dataList = mutableListOf<ChatItem>()

        Preferences.recentLanguageList?.let { it ->
            recentUseList.addAll(it)
        }

        if (recentUseList.isNotEmpty()) {
            dataList.add(ChatItem().apply {
                // section label
                localItemType = ChatListAdapter.LANGUAGE_ITEM_TITLE
                content = s.translateRecently
            })

            recentUseList.forEach {
                // Items restored from preferences may still carry an old selected flag, so every
                // flag is cleared before the current language is matched.
                it.isSelected = false
                if (Configurations.recentUseLangguage == it.content) {
                    it.isSelected = true
                    hasRecentSelect = true
                }
            }
            dataList.addAll(recentUseList)
        }

        dataList.add(ChatItem().apply {
            localItemType = ChatListAdapter.LANGUAGE_ITEM_TITLE
            content = s.translateLanguages
        })

        chooseList.forEach {
            dataList.add(ChatItem().apply {
                // language item
                localItemType = ChatListAdapter.LANGUAGE_ITEM
                content = it
                isSelected = if (hasRecentSelect) false else {
                    Configurations.recentUseLangguage == it
                }
            })
        }

        val adapter = ChatListAdapter(dataList).apply {
            setOnClickCallback { _, model, _ ->
                Configurations.recentUseLangguage = model.content
                // A language already in the recent list keeps its place. A new one goes to the
                // front.
                if (recentUseList.contains(model)) {

                } else {
                    recentUseList.add(0, model)
                }
                // Caps the history at three. For example, with three stored and a new pick, the
                // list has four entries and the last, oldest one is dropped.
                if (recentUseList.size > 3) {
                    recentUseList = recentUseList.subList(0, 3)
                }
                Preferences.recentLanguageList = recentUseList
                // A row with null content is reported as an empty string.
                chooseCallBack?.invoke(model.content ?: "")
                this@ChooseLanguageDialog.dismiss()
            }
        }

        binding.rvBuild.adapter = adapter
    }

    fun chooseItem(item: String) {
    }

    fun open(
        chooseItem: String?,
        keywordsId: String?,
        back: ((String) -> Unit)? = null
    ) {
        content = chooseItem
        this@ChooseLanguageDialog.position = position

        chooseCallBack = back

        XPopup.Builder(context).navigationBarColor(Color.WHITE).asCustom(this@ChooseLanguageDialog)
            .show()
    }
}
