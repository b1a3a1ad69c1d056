/*
 * Shows a full-screen picker that filters a fixed language list as the user types and reports the
 * chosen language. open stores the callback and shows the popup through XPopup. onCreate loads the
 * language array into dataList, binds an adapter that starts empty, and adds a text watcher that
 * swaps the adapter's items for the matching subset. A tap records the language in Configurations
 * and in a recent list of at most three entries saved to Preferences. It then passes the text to
 * the callback and dismisses the popup.
 */
package com.solnevik.keyboard.page.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.Configurations
import com.solnevik.keyboard.page.chat.adapter.ChatListAdapter
import com.solnevik.keyboard.page.chat.model.ChatItem
import com.solnevik.rephrase.R
import com.solnevik.rephrase.databinding.DialogSearchLangguageBinding

/**
 * @Description: 全屏语言搜索弹窗
 */
class SearchLanguageDialog(context: Context) : FullScreenPopupView(context) {

    private val binding: DialogSearchLangguageBinding by lazy {
        DialogSearchLangguageBinding.bind(this.popupImplView)
    }
    private var keywordsId: String? = null

    private var content: String? = null

    private var chooseCallBack: ((String) -> Unit)? = null

    private var position:Int = -1

    private var dataList = arrayListOf<ChatItem>()

    private var searchList = mutableListOf<ChatItem>()
    private var recentUseList = mutableListOf<ChatItem>()
    private var adapter: ChatListAdapter?=null
    var hasRecentSelect: Boolean=false
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_langguage
    }

    override fun onCreate() {
        // Resize mode shrinks the window above the soft keyboard, so the results list stays
        // visible while the user types.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.ivLeftBack.setOnClickListener {
            dismiss()
        }


        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Matching is a case-insensitive substring test on trimmed input, so a query of "
                // EN " becomes "en" and would match an entry such as "French". An empty or
                // all-space query matches every language.
                val data = p0.toString().trim().lowercase()
                val list = dataList.filter { it.content?.lowercase()?.contains(data) == true }
                adapter?.items = list
                adapter?.notifyDataSetChanged()
            }
        })
        // 获取最近使用的语言列表
        Preferences.recentLanguageList?.apply {
            recentUseList.addAll(this)
        }
        // 获取所有语言列表
        val allLanguages = resources.getStringArray(R.array.languages)
        var allLanguagesList = allLanguages.toMutableList()
        dataList= arrayListOf<ChatItem>().apply {
            allLanguagesList.forEach {
                add(ChatItem().apply {
                    this.localItemType = ChatListAdapter.LANGUAGE_ITEM
                    this.content=it
                })
            }
        }
        showSoftInput(binding.etSearch)
        searchList.clear()
        // The adapter starts on an empty searchList, so no languages show until the search text
        // changes.
        adapter= ChatListAdapter(searchList)
        adapter?.setOnClickCallback{_,chatItem,_->
            Configurations.recentUseLangguage = chatItem.content
            // A new pick goes to the front of the list. The list is then cut to its first three
            // entries, so a fourth distinct pick drops the oldest one.
            if (!recentUseList.contains(chatItem)) {
                recentUseList.add(0, chatItem)
            }
            if (recentUseList.size > 3) {
                recentUseList = recentUseList.subList(0, 3)
            }
            Preferences.recentLanguageList = recentUseList
            // A null content reaches the callback as an empty string.
            chooseCallBack?.invoke(chatItem.content?:"")
            dismiss()
        }
        binding.rvBuild.adapter=adapter
    }

    fun open(chooseItem:String?, keywordsId: String?, back: ((String) -> Unit)? = null) {
        content=chooseItem
        this.position=position
        this.chooseCallBack=back
        XPopup.Builder(context)
            .navigationBarColor(Color.TRANSPARENT)
            .isLightStatusBar(true)
            .asCustom(this)
            .show()
    }


}
