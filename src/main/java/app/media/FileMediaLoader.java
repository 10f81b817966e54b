/*
 * Builds picker media entries from the plain files of one directory, without querying a media
 * store. loadMedia lists the directory's files and drops those that fail the type, mime whitelist,
 * GIF, size and duration checks taken from the shared PictureSelectionConfig. It derives an id and
 * metadata for each remaining file and keeps those that the optional global MediaFilter does not
 * reject. loadFolder sorts that list and wraps it in a LocalMediaFolder whose descriptive fields
 * come from the first sorted item.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import util.FileUtils;
import util.IdUtils;
import util.SortUtils;
import util.StorageUtils;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import app.picker2.MediaConstants;
import app.picker2.MediaTypeChecker;

import metadata.MediaMetadata;

import filter.MediaFilter;

public final class FileMediaLoader {


    public static LocalMediaFolder loadFolder(Context context, String path) {
        LocalMediaFolder folder = null;
        ArrayList<LocalMedia> medias = loadMedia(context, path);
        // null, not an empty folder, is returned when the path is empty or the directory has no
        // accepted media.
        if (medias != null && medias.size() > 0) {
            SortUtils.sortMedia(medias);
            // Because sorting comes first, the folder's fields copied from the first item depend
            // on SortUtils order; the folder count is the full list size.
            LocalMedia media = medias.get(0);
            folder = new LocalMediaFolder();
            folder.o(media.z());
            folder.m(media.A());
            folder.n(media.w());
            folder.j(media.h());
            folder.p(medias.size());
            folder.l(medias);
        }
        return folder;
    }


    public static ArrayList<LocalMedia> loadMedia(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        File directory = new File(path);
        if (directory.exists()) {
            // Only non-directory entries are listed, so subfolders are not scanned; listFiles
            // returns null when the path is not a directory or on an I/O error, which yields an
            // empty list.
            File[] files = directory.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return !pathname.isDirectory();
                }
            });
            if (files == null) {
                return result;
            }

            PictureSelectionConfig config = PictureSelectionConfig.c();
            MessageDigest digest = null;
            // MD5 only turns the path into a numeric id that is the same for the same path; if the
            // algorithm is unavailable, the id falls back to the last-modified time in seconds.
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            for (File file : files) {
                String filePath = file.getAbsolutePath();
                String mimeType = FileUtils.getMimeType(filePath);
                boolean isMatch;
                // When config.b equals the image type only image mime types pass, and when it
                // equals the video type only video ones pass.
                if (config.b == MediaConstants.getImageType()) {
                    isMatch = MediaTypeChecker.isImage(mimeType);
                } else if (config.b == MediaConstants.getVideoType()) {
                    isMatch = MediaTypeChecker.isVideo(mimeType);
                } else {
                    // 非音频模式下不限制类型
                    isMatch = config.b != MediaConstants.getAudioType()
                            || MediaTypeChecker.isAudio(mimeType);
                }
                if (!isMatch) {
                    continue;
                }
                // A non-empty config.d0 acts as a whitelist of exact mime strings; a null or empty
                // list applies no restriction.
                if (config.d0 != null && config.d0.size() > 0
                        && !config.d0.contains(mimeType)) {
                    continue;
                }
                // GIFs are dropped unless config.F is true.
                if (!config.F && MediaTypeChecker.isGif(mimeType)) {
                    continue;
                }

                long size = file.length();
                // Zero-length files are skipped, including entries whose length File.length
                // reports as 0 because it cannot be read.
                if (size <= 0) {
                    continue;
                }

                long id;
                if (digest != null) {
                    // digest() also resets the digest, so reusing one MessageDigest across the
                    // loop hashes each path independently; longValue keeps only the low 64 bits of
                    // the 128-bit value, which signum 1 makes non-negative.
                    digest.update(filePath.getBytes());
                    id = new BigInteger(1, digest.digest()).longValue();
                } else {
                    id = file.lastModified() / 1000L;
                }

                // All files in one directory share a bucket id derived from the directory name's
                // hash, and the directory name is also used as the bucket display name.
                long bucketId = IdUtils.hashToId(directory.getName().hashCode());
                String name = file.getName();
                String bucketDisplayName = directory.getName();
                // Seconds, the same unit as the fallback id.
                long date = file.lastModified() / 1000L;
                int width;
                int height;
                long duration;
                if (MediaTypeChecker.isVideo(mimeType)) {
                    MediaMetadata metadata = FileUtils.getVideoMetadata(context,
                            filePath);
                    width = metadata.getWidth();
                    height = metadata.getHeight();
                    duration = metadata.getDuration();
                } else if (MediaTypeChecker.isAudio(mimeType)) {
                    MediaMetadata metadata = FileUtils.getAudioMetadata(context,
                            filePath);
                    width = metadata.getWidth();
                    height = metadata.getHeight();
                    duration = metadata.getDuration();
                } else {
                    MediaMetadata metadata = FileUtils.getImageMetadata(context,
                            filePath);
                    width = metadata.getWidth();
                    height = metadata.getHeight();
                    // Images get duration 0, which is why the duration checks below apply only to
                    // video and audio.
                    duration = 0;
                }
                if (MediaTypeChecker.isVideo(mimeType)
                        || MediaTypeChecker.isAudio(mimeType)) {
                    // config.s is a lower and config.r an upper duration bound, each enforced only
                    // when positive; with s = 3000, for example, a clip of 2000 is skipped. A
                    // duration of 0 always drops a video or audio file.
                    if (config.s > 0 && duration < config.s) {
                        continue;
                    }
                    if (config.r > 0 && duration > config.r) {
                        continue;
                    }
                    if (duration == 0) {
                        continue;
                    }
                }

                LocalMedia media = LocalMedia.a();
                media.k0(id);
                media.r0(filePath);
                media.t0(filePath);
                media.i0(name);
                media.q0(bucketDisplayName);
                media.g0(duration);
                media.U(config.b);
                media.m0(mimeType);
                media.setWidth(width);
                media.setHeight(height);
                media.v0(size);
                media.S(bucketId);
                media.f0(date);
                MediaFilter filter = PictureSelectionConfig.t1;
                // The media is kept when no global filter is set or when the filter's accept
                // returns false; a true result excludes it.
                if (filter == null || !filter.accept(media)) {
                    String androidQToPath = null;
                    // The absolute path is passed to u0 only under scoped storage; otherwise null
                    // is passed.
                    if (StorageUtils.isScopedStorage()) {
                        androidQToPath = filePath;
                    }
                    media.u0(androidQToPath);
                    result.add(media);
                }
            }
        }
        return result;
    }

}
