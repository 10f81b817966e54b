/*
 * Maps string keys to files in one directory. Each character outside letters, digits, dot,
 * underscore and hyphen becomes '_', so "a/b" and "a:b" share the file "a_b". Strings are stored
 * as raw UTF-8 bytes and objects with Java serialization, in the same key space. A failed write
 * deletes the partial file. Directories are created on the first write, so a fresh instance reads
 * every key as null. The root instance named "" holds each book's directory, so clear and getSize
 * on it cover all books.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A file cache: one file per key in a directory under the app's cache (one directory per book).
 * A missing or unreadable entry reads as null.
 */
public class CacheStore {
    /**
     * The directory may not exist yet: only the write methods create it.
     */
    public final File dir;

    public CacheStore(File dir) {
        this.dir = dir;
    }

    /** The cache of one book. */
    public static CacheStore getInstance(Context context, String bookId) {
        return getCache(context, bookId);
    }

    /** The cache named name; "" is the whole cache, all books included. */
    public static CacheStore getCache(Context context, String name) {
        File root = new File(context.getCacheDir(), "CacheStore");
        return new CacheStore(name == null || name.isEmpty() ? root : new File(root, fileName(name)));
    }

    private static String fileName(String key) {
        return key.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** The file that holds key's entry (the chapter of that hash for chapter content). */
    public File getChapterFile(String key) {
        return new File(dir, fileName(key));
    }

    public void putString(String key, String value) {
        if (value == null) {
            // A null value removes the entry, so a later getString gives null rather than "".
            getChapterFile(key).delete();
            return;
        }
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public String getString(String key) {
        File file = getChapterFile(key);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length at open time. If the file shrinks meanwhile, the
            // loop stops at end of stream and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public void putObject(String key, Serializable value) {
        dir.mkdirs();
        // The value and everything it references must be Serializable. Otherwise writeObject
        // throws NotSerializableException, an IOException, and the file is deleted.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getChapterFile(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            getChapterFile(key).delete();
        }
    }

    public Object getObject(String key) {
        File file = getChapterFile(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller must cast the result. A class that no longer resolves gives
            // ClassNotFoundException, and so null.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** Deletes every entry. */
    public void clear() {
        // Passing false empties the directory recursively but keeps the directory itself.
        delete(dir, false);
    }

    /** The bytes the entries take. */
    public long getSize() {
        return size(dir);
    }

    private void write(String key, byte[] data) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(getChapterFile(key))) {
            out.write(data);
        } catch (IOException e) {
            getChapterFile(key).delete();
        }
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or a missing path. That gives the file's length,
        // or 0 when nothing is there.
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
