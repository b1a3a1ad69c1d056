/*
 * Builds keyword lists for the home view. One is a fixed default set of eight entries. The other
 * is a display list read from Preferences.keywordsList, with an optional header and an add entry
 * at the end.
 */
package com.solnevik.keyboard.manager

import com.solnevik.facialyoga.language.s
import com.solnevik.facialyoga.utils.preference.Preferences
import com.solnevik.keyboard.model.WordsModel

object HomeKeyWordsManager {

    fun getFirstInstallKeyWords(): ArrayList<WordsModel> {
        val list = arrayListOf<WordsModel>()
        list.add(WordsModel().apply {
             keyWords = s.phrasesTone
        })
        list.add(WordsModel().apply {
            keyWords = s.phrasesGrammar
        })
        list.add(WordsModel().apply {
            keyWords = s.phrasesTranslate
        })
        list.add(WordsModel().apply {
            keyWords = s.phrasesEmoji
        })
        list.add(WordsModel().apply {
            keyWords = s.phrasesRewrite
        })
        list.add(WordsModel().apply {
            keyWords = s.phrasesHumor
        })
        list.add(WordsModel().apply {
            keyWords = s.phrasesYoda
        })
        list.add(WordsModel().apply {
            keyWords = s.phrasesDetail
        })
        return list
    }


    /**
     * Each stored keyword is copied, and a null keyword becomes an empty string. If at least one
     * keyword exists, "tip" goes in at index 0 when isAddHeader is true, and the add label is
     * appended last.
     */
    fun queryWordsValue(isAddHeader: Boolean? = false): List<String> {
        var list = ArrayList<String>()
        val keywordList: List<WordsModel>? = Preferences.keywordsList
        if (!keywordList.isNullOrEmpty()) {
            for (word in keywordList) {
                val keyWords: String = word.keyWords ?: ""
                list.add(keyWords)
            }
        }

        // With three stored keywords and isAddHeader true, the result has five items; an empty
        // store gives an empty list with neither extra.
        if (list.size > 0) {
            if (isAddHeader!!) {
                list.add(0, "tip")
            }
            list.add("+ ${s.typeNew}")
        }

        return list
    }

}
