/*
 * Fills WordsDB with one Word per entry from getAddWords on a background IO coroutine, trimming
 * each key.
 */
package com.solnevik.keyboard.db

import com.solnevik.andclock.db.WordsDB
import com.solnevik.keyboard.latin.words.getAddWords
import com.solnevik.keyboard.model.Word
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zlc.season.rxdownload4.utils.log

object WordsManger {

    fun initAllWrods(){
        log("initAllWrods start")
        // launch returns at once, so the closing log can print before the inserts finish.
        CoroutineScope(Dispatchers.IO).launch {
                getAddWords().forEach { k, v ->
                        WordsDB.add(Word( 0,k.trim(),v.ifEmpty { "" },0,0,true))
                }
        }
        log("initAllWrods end")
    }
}
