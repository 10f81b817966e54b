/*
 * Builds paths under the app's private files directory for cached book resources: a ResourcesCache
 * folder holding a font subfolder and a background-image subfolder, with files named from a
 * numeric id. Lookups only build File objects or decode images from those paths. The only method
 * that changes files is the clear method, which deletes them.
 */
package app.storage;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class ResourceCache {
    public static final String TAG = "ResourcesCacheUtils";
    public static final String FONT_EXTENSION = ".ttf";
    /**
     * Appended straight after the id with no separator, so id 7 maps to
     * .../BookDetailBackgroundListCache/7big.png.
     */
    public static final String BACKGROUND_IMAGE_NAME = "big.png";
    public static final String RESOURCES_DIR_NAME = "/ResourcesCache";
    public static final String FONT_CACHE_DIR_NAME = "/BookDetailFontListCache";
    public static final String BACKGROUND_CACHE_DIR_NAME = "/BookDetailBackgroundListCache";

    public static void clearResourcesCache(Context context) {
        // Deletes everything inside the cache folder, including both subfolders, but keeps the
        // folder itself.
        FileUtils.deleteAllInDir(ResourceCache.getResourcesCacheDir(context));
    }

    /**
     * 获取资源缓存文件夹大小
     */
    public static Long getResourcesCacheSize(Context context) {
        return FileUtils.getLength(ResourceCache.getResourcesCacheDir(context));
    }

    /**
     * 获取背景图文件
     */
    @Nullable
    public static File getBackgroundImageFile(Context context, int id) {
        String path = ResourceCache.getBackgroundCacheDir(context) + "/" + id + BACKGROUND_IMAGE_NAME;
        return FileUtils.getFileByPath(path);
    }

    /**
     * 加载背景图Drawable
     */
    @Nullable
    public static Drawable loadBackgroundDrawable(Context context, int id) {
        return ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(ResourceCache.getBackgroundImageFile(context, id)));
    }

    /**
     * 获取背景图缓存文件夹路径
     */
    public static String getBackgroundCacheDir(Context context) {
        return getResourcesCacheDir(context) + BACKGROUND_CACHE_DIR_NAME;
    }

    /**
     * 获取字体文件
     */
    @Nullable
    public static File getFontFile(Context context, int id) {
        // Example: id 3 gives <filesDir>/ResourcesCache/BookDetailFontListCache/3.ttf. The File is
        // built from this path whether or not the file exists.
        String path = ResourceCache.getFontCacheDir(context) + "/" + id + FONT_EXTENSION;
        return FileUtils.getFileByPath(path);
    }

    /**
     * 获取字体缓存文件夹路径
     */
    public static String getFontCacheDir(Context context) {
        return getResourcesCacheDir(context) + FONT_CACHE_DIR_NAME;
    }

    /**
     * 获取资源缓存文件夹路径
     */
    public static String getResourcesCacheDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + RESOURCES_DIR_NAME;
    }
}
