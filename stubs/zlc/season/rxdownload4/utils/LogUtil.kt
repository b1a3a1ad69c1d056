// Stand-in for the unserved RxDownload4 library (zlc.season.rxdownload4.utils): only its log
// helper, which the project uses for debug logging.
package zlc.season.rxdownload4.utils

import android.util.Log

/** Logs [prefix] followed by this value under the tag "RxDownload", and returns this value. */
fun <T> T.log(prefix: String = ""): T {
    Log.d("RxDownload", prefix + toString())
    return this
}
