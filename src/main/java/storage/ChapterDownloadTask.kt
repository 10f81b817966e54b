package storage

import android.os.AsyncTask
import api.BookListApi
import app.http.JsonResponseCallback
import app.storage.CacheStore
import com.solritec.fqyd.ireader.bookBean.ItemChapterBean

/**
 * Downloads one chapter's text into the book's cache store (the reader's whole-book download),
 * then tells its listener on the main thread. A chapter already cached is not fetched again.
 */
class ChapterDownloadTask(private val cache: CacheStore?) : AsyncTask<ItemChapterBean, Void, ItemChapterBean>() {

    private var onComplete: (() -> Unit)? = null

    fun setOnCompleteListener(listener: () -> Unit) {
        onComplete = listener
    }

    override fun doInBackground(vararg params: ItemChapterBean): ItemChapterBean? = params.firstOrNull()

    override fun onPostExecute(bean: ItemChapterBean?) {
        val hash = bean?.hash
        if (cache == null || hash.isNullOrEmpty()) return
        if (cache.getChapterFile(hash).exists()) {
            onComplete?.invoke()
            return
        }
        BookListApi.getInstance().getChapterDetail(bean.book_id, hash, object : JsonResponseCallback() {
            override fun onResult(result: String?, errCode: Int, errMsg: String, id: Int, formCache: Boolean): Boolean {
                if (200 == errCode && !result.isNullOrEmpty()) {
                    cache.putString(hash, result)
                    onComplete?.invoke()
                }
                return false
            }
        })
    }
}
