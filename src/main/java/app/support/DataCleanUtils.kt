/*
 * Clears and measures the app's two caches, the CacheStore database and ResourceCache, and turns a
 * byte count into a short size label. Both public cache calls catch any Exception and only log it,
 * so callers never receive one from them.
 */
package app.support

import android.content.Context
import app.storage.CacheStore
import app.storage.ResourceCache
import com.aldano.library.log.Logger
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

class DataCleanUtils {

    companion object {
        const val logTag = "DataCleanManager"
        @JvmStatic
        fun clearAllCache(context: Context) {
            try {
                val cacheDb = CacheStore.getCache(context, "")
                // The database is cleared before the resource cache, so if clearing it throws, the
                // resource cache is left as it was.
                cacheDb.clear()
                ResourceCache.clearResourcesCache(context)
            } catch (e: Exception) {
                Logger.e(logTag, "clearAllCache Exception : " + e.localizedMessage)
            }
        }

        /**
         * 字节数格式化；不足 1M 时显示 0kb
         */
        fun formatSize(size: Double): String {
            var fileSize = size
            var formatSize = "0kb"
            // Each division by 1024 moves up one unit, and the first result below 1 picks the unit
            // from the step before. For example, 5,242,880 bytes gives 5120 KB, then 5 MB, then
            // less than 1 GB, so the label is "5.00M". Likewise, 1,610,612,736 bytes gives 1.5 GB,
            // shown as "1.50GB".
            fileSize /= 1024
            if (fileSize < 1) {
                formatSize = "0kb"
            } else {
                fileSize /= 1024
                if (fileSize < 1) {
                    formatSize = "0kb"
                } else {
                    val megaBytes = fileSize
                    fileSize /= 1024
                    if (fileSize < 1) {
                        formatSize =
                            BigDecimal(megaBytes.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + "M"
                    } else {
                        val gigaBytes = fileSize
                        fileSize /= 1024
                        if (fileSize < 1) {
                            formatSize =
                                BigDecimal(gigaBytes.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toPlainString() + "GB"
                        } else {
                            formatSize =
                                BigDecimal(fileSize).setScale(2, BigDecimal.ROUND_HALF_UP)
                                    .toPlainString() + "TB"
                        }
                    }
                }
            }
            return formatSize
        }

        @JvmStatic
        fun getTotalCacheSize(context: Context): String {
            val cacheSize: String = try {
                val cacheDb = CacheStore.getCache(context, "")
                val resourcesCacheSize = ResourceCache.getResourcesCacheSize(context)
                // Adds both cache sizes before formatting. On an exception the result is
                // formatSize(0.0), which is "0kb".
                formatSize((cacheDb.getSize() + resourcesCacheSize).toDouble())
            } catch (e: Exception) {
                Logger.e(logTag, "getTotalCacheSize Exception : " + e.localizedMessage)
                formatSize(0.0)
            }
            return cacheSize
        }
    }

}
