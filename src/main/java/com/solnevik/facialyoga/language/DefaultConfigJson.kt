/*
 * Reads the bundled asset lang/lang.json as UTF-8 text through the app instance and keeps the
 * string in memory, so later calls return the cached copy without reopening the asset.
 */
package com.solnevik.facialyoga.language

import android.content.Context
import com.solnevik.core.BaseApp
import java.io.IOException
import java.io.InputStream

object DefaultConfigJson {
    /**
     * 读取asset的json文件
     */
    private var defaultJson: String? = null
    fun getDefault(): String? {
        // An empty cached string counts as missing, so an empty or unreadable asset is read again
        // on every call.
        if (defaultJson.isNullOrEmpty()) {
            defaultJson = loadJSONFromAsset(BaseApp.instance,"lang/lang.json")
        }
        return defaultJson
    }

    private fun loadJSONFromAsset(context: Context, fileName: String): String? {
        var json: String? = null
        try {
            val inputStream: InputStream = context.assets.open(fileName)
            // The buffer is sized from available() and filled by one read call; any IOException
            // makes the method return null.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

}
