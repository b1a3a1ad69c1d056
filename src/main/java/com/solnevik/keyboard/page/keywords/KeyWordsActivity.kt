/*
 * Shows the user's saved keywords in a reorderable list and ends with the tapped keyword as the
 * activity result. The list is read from Preferences after a short delay, seeded once with the
 * first-install keywords, and is then changed in place by the adapter, a drag helper and
 * AddWordsDialog. Adds, edits, deletes and finished drags go through saveCurrentStatus, which
 * writes the adapter's data back to Preferences and starts an account sync. A "word" intent extra
 * is checked after loading and on each new intent: "-1" opens the dialog for a new keyword, and
 * any other value opens the matching entry for editing.
 */
package com.solnevik.keyboard.page.keywords

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.solnevik.base.Report
import com.solnevik.core.BaseActivity
import com.solnevik.core.LoadState
import com.solnevik.core.utils.ext.clickWithEffect
import com.solnevik.core.utils.ext.px
import com.solnevik.core.utils.viewbinding.ActivityViewBindingDelegate
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.manager.AccountManager
import com.solnevik.keyboard.manager.HomeKeyWordsManager
import com.solnevik.keyboard.model.WordsModel
import com.solnevik.keyboard.page.HomeItemTouchHelper
import com.solnevik.keyboard.page.adapter.HomeWordsAdapter
import com.solnevik.keyboard.page.dialog.AddWordsDialog
import com.solnevik.keyboard.page.dialog.LoginDialog
import com.solnevik.keyboard.page.vip.VipActivity
import com.solnevik.keyboard.page.vm.HomeKeyWordsViewModel
import com.solnevik.rephrase.databinding.ActivityKeywordsBinding
import com.solnevik.report.thinkingdata.TDAnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeyWordsActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra naming the entry point; it is sent as posid in reports, and an empty value
         * skips click reporting.
         */
        const val ACTION_FROM = "action_from"
        /**
         * Result extra key that carries the chosen keyword text back to the caller.
         */
        const val ACTION_ITEM = "action_item"
    }


    val binding by ActivityViewBindingDelegate(ActivityKeywordsBinding::class.java)
    private val mViewModel by viewModels<HomeKeyWordsViewModel>()
    private var adapter: HomeWordsAdapter? = null

    /**
     * List handed to the adapter; positions from the adapter callbacks are used as indexes into
     * it.
     */
    var keywordsList: ArrayList<WordsModel> = arrayListOf()

    /**
     * Read once on first access; a missing extra becomes an empty string.
     */
    private val from: String by lazy {
        intent?.getStringExtra(ACTION_FROM) ?: ""
    }

    override fun observe() {
        // The loading indicator is hidden on either final state; other statuses leave it as it is.
        mViewModel.loadState.observe(this) {
            when (it.status) {
                LoadState.SUCCESS, LoadState.FAILED -> {
                    hideLoading()
                }

                else -> {}
            }
        }
        // The pair's first value is taken as the row position to remove.
        mViewModel.deleteKeyWordsLiveData.observe(this) {
            adapter?.datas?.removeAt(it.first)
            adapter?.notifyItemRemoved(it.first)
        }
    }

    override fun initView() {
        super.initView()
        Report.reportEvent("Keylist_IM", "posid" to from)
        // The title fades in over the first px(100f) pixels of scroll. If that value were 200,
        // scrollY 100 would give alpha 0.5 and the title would stay gone, while scrollY 150 would
        // give 0.75 and show it; from 200 on it is fully opaque.
        val px = px(100f)
        binding.nestedView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alpha = when {
                scrollY <= 0 -> 0f
                scrollY < px -> (scrollY.toFloat() / px)
                else -> 1f
            }
            binding.tvTitle.run {
                visibility = if (alpha > 0.5f) View.VISIBLE else View.GONE
                setAlpha(alpha)
            }
        }
        binding.ivAddWords.clickWithEffect {
            if (!AccountManager.isLogin()) {
                LoginDialog(this).open()
                return@clickWithEffect
            }
            Report.reportEvent("Keylist_Add_CK")
            // Position -2 marks an add request, which showAddWordsDialog checks against the add
            // quota.
            showAddWordsDialog(position = -2)
        }
        adapter = HomeWordsAdapter(keywordsList).apply {
            setOnItemClickListener { _, _, position ->
                // 编辑关键词
                Report.reportEvent("Keylist_Alter_CK", "btn" to "编辑")
                showAddWordsDialog(
                    keywordsList[position]?.keyWords,
                    keywordsList[position]?.id,
                    position
                )
            }
        }
        binding.rvKeyboardwords.adapter = adapter

        // Finished drags go to dragEnd, which saves the new order; drag start does nothing.
        val helperCallBack = HomeItemTouchHelper(
            adapter!!,
            this,
            onDragStart = {

            },
            onDragEnd = {
                dragEnd(it)
            }
        )
        val itemTouchHelper = ItemTouchHelper(helperCallBack)
        itemTouchHelper.attachToRecyclerView(binding.rvKeyboardwords)
        adapter?.setItemTouchHelper(itemTouchHelper)
        adapter?.itemDelete = {
            wordsDelete(it)
        }
        adapter?.itemUpdate = update@{
            Report.reportEvent("Keylist_Alter_CK", "btn" to "编辑")
            if (!AccountManager.isLogin()) {
                LoginDialog(adapter!!.context).open()
                return@update
            }
            showAddWordsDialog(
                keywordsList[it]?.keyWords,
                keywordsList[it]?.id,
                it,
                "App内"
            )
        }
        // Tapping a keyword ends the activity with that keyword as the result.
        adapter?.itemClick = { _, item ->
            handleResult(item?.keyWords)
        }
    }

    // 处理点击关键词结果
    private fun handleResult(item: String?) {
        // Reporting happens only when the caller named an entry point; the result is set either
        // way.
        if (from.isNotEmpty()) {
            Report.reportEvent("Keylist_CK", "btn" to item, "posid" to from)
            TDAnalyticsManager.trackUIClick("关键词列表页-关键词点击", from)
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(ACTION_ITEM, item))
        finish()
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced so that checkWordsEdit reads the new word extra instead of
        // the one the activity started with.
        setIntent(intent)
        checkWordsEdit()
    }

    private fun dragEnd(it: Int) {
        if (!AccountManager.isLogin()) {
            LoginDialog(context).open()
            return
        }
        saveCurrentStatus()
    }

    private fun wordsDelete(position: Int) {
        if (!AccountManager.isLogin()) {
            LoginDialog(context).open()
            return
        }
        Report.reportEvent("Keylist_Alter_CK", "btn" to "删除")
        Preferences.reduceLocalAddKeyWordsCount()
        // Positions outside the adapter's data are ignored, so nothing is removed or saved for
        // them.
        if (position > -1 && position < (adapter?.datas?.size ?: 0)) {
            adapter?.datas?.removeAt(position)
            adapter?.notifyItemRemoved(position)
            saveCurrentStatus()
        }
    }

    /**
     * Opens AddWordsDialog for position -2, which adds a new keyword, or for an existing row, and
     * applies the confirmed text when the dialog returns. The default -3 matches neither branch of
     * the callback, so no row changes, but the list is still saved.
     */
    private fun showAddWordsDialog(
        content: String? = null,
        keywordsId: String? = null,
        position: Int? = -3,
        vipFrom: String = "App内",
    ) {
        // Adding is blocked when Preferences reports that no more keywords may be added; the user
        // is sent to VipActivity with vipFrom as the source.
        if (position == -2 && !Preferences.isCanAddKeyWords()) {
            VipActivity.launch(context, from = vipFrom)
            return
        }
        val dialog = AddWordsDialog(this);
        dialog.open(content, keywordsId, position!!) { position, id, content ->
            if (position == -2) {
                // 新增关键词
                keywordsList.add(WordsModel().apply {
                    this.id = "1"
                    this.keyWords = content
                })
                // The new entry is appended, so its row is the last index: with four keywords the
                // list grows to five and row 4 is inserted.
                adapter?.notifyItemInserted(keywordsList.size - 1)
                Preferences.addLocalAddKeyWordsCount()
                Report.reportEvent(
                    "Keylist_Add_Succeed",
                    "title" to content,
                    "num" to keywordsList.size.toString()
                )
            } else if (position > -1 && position < keywordsList.size) {
                keywordsList.getOrNull(position)?.run {
                    this.keyWords = content
                    adapter?.notifyItemChanged(position)
                }
            }
            saveCurrentStatus()
        }
    }

    fun isCanKeyWordsAction() {

    }

    private fun saveCurrentStatus() {
        // Saving runs on the IO dispatcher. An empty list is written too, so a deleted last
        // keyword stays deleted; only a missing adapter writes nothing.
        lifecycleScope.launch(Dispatchers.IO) {
            if (adapter?.datas == null) {
                return@launch
            }
            Preferences.keywordsList = adapter?.datas
            AccountManager.startSyncWords()
        }

    }

    override fun initData() {
        super.initData()
        requestWordsList()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun requestWordsList() {
        // Seeding happens once: the first-install keywords are stored and the flag is cleared, so
        // later loads use whatever the user has saved.
        if (Preferences.isFirstLoadList) {
            Preferences.keywordsList = HomeKeyWordsManager.getFirstInstallKeyWords()
            Preferences.isFirstLoadList = false
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The stored list is read on the IO dispatcher and may be null, in which case nothing
            // is added.
            val savedKeywords = Preferences.keywordsList
            delay(300L)
            // The list is filled on the main thread, where the adapter reads it. checkWordsEdit
            // runs only after that, because it looks up the requested word by its position.
            runOnUiThread {
                savedKeywords?.run {
                    // Entries are appended to keywordsList rather than replacing it.
                    keywordsList.addAll(savedKeywords)
                }
                adapter?.notifyDataSetChanged()
                checkWordsEdit()
            }
        }
    }

    var word: String = ""
    private fun checkWordsEdit() {
        // The extra is read from the current intent on each call, so a new intent without it
        // leaves the dialog closed.
        word = intent?.getStringExtra("word") ?: ""
        if (word.isNotEmpty()) {
            if (!AccountManager.isLogin()) {
                LoginDialog(context).open()
                return
            }
            // The value "-1" requests a new keyword; any other text is looked up among the
            // existing keywords.
            if ("-1".equals(word)) {
                //新增
                if (!Preferences.isCanAddKeyWords()) {
                    VipActivity.launch(context, from = "输入法")
                    return
                }
                showAddWordsDialog(position = -2, vipFrom = "输入法")
            } else {
                var index = -1
                // The scan keeps the last matching position. With "hi" at rows 1 and 3, index ends
                // at 3; with no match it stays -1, so no dialog opens.
                keywordsList.forEachIndexed { position, wordsModel ->
                    if (wordsModel.keyWords == word) index = position
                }
                if (index > -1 && index < keywordsList.size) {
                    showAddWordsDialog(
                        keywordsList[index].keyWords,
                        keywordsList[index].id,
                        index,
                        "输入法"
                    )
                }
            }
        }
    }
}
