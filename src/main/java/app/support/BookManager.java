/*
 * Serves a book's cached text line by line from one shared instance. open checks that the cache
 * file exists and records the directory, name and starting position; loadCache then reads the
 * whole file into a char array held weakly in blocks, keyed by book name. readNextLine and
 * readPrevLine walk that array from position and move it forward or back, and getChars rereads the
 * file if the array was collected. open must run first so that bookDir, bookName and length are
 * set.
 */
package app.support;

import com.solritec.fqyd.read.utils.Constant;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BookManager {

    public static volatile BookManager instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock lets concurrent first calls create only one.
     */
    public static BookManager getInstance() {
        if (instance == null) {
            synchronized (BookManager.class) {
                if (instance == null) {
                    instance = new BookManager();
                }
            }
        }
        return instance;
    }

    public static final String TAG = "BookManager";

    /**
     * Holds one book's text: size is its char count and buffer a weak reference, so the text can
     * be reclaimed and read again later.
     */
    public class TextBlock {
        public long size;
        public WeakReference<char[]> buffer;

        public WeakReference<char[]> getBuffer() {
            return buffer;
        }

        public long getSize() {
            return size;
        }

        public void setBuffer(WeakReference<char[]> buffer) {
            this.buffer = buffer;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }

    public String bookDir;
    public String bookName;
    /**
     * Keyed by book name only; open empties it when the directory changes, so equal names from
     * another directory do not collide.
     */
    public final Map<String, TextBlock> blocks = new HashMap<>();
    public long length;
    public long position;

    public void clear() {
        blocks.clear();
        length = position = 0;
    }

    /**
     * Path is BOOK_CACHE_PATH, the converted directory, a separator, the converted name and ".nb";
     * cacheExists and open build the same path.
     */
    public static File cacheFile(String bookDir, String bookName) {
        String val = FileNameUtils.toFileName(bookName);
        return FileUtils.ensureFile(Constant.BOOK_CACHE_PATH + FileNameUtils.toFileName(bookDir) + File.separator + val + ".nb");
    }

    public static boolean cacheExists(String bookDir, String bookName) {
        String val = FileNameUtils.toFileName(bookName);
        return new File(Constant.BOOK_CACHE_PATH + FileNameUtils.toFileName(bookDir) + File.separator + val + ".nb").exists();
    }

    public static long cacheLength(String bookDir) {
        return FileUtils.calculateSize(FileUtils.ensureDirectory(Constant.BOOK_CACHE_PATH + FileNameUtils.toFileName(bookDir)));
    }

    /**
     * For a name already in blocks, only length is refreshed from the stored size and the file is
     * not read again.
     */
    public final void loadCache() {
        if (!blocks.containsKey(bookName)) {
            TextBlock block = new TextBlock();
            File file = cacheFile(bookDir, bookName);
            char[] chars = FileUtils.readFileText(file).toCharArray();
            WeakReference<char[]> buffer = new WeakReference<>(chars);
            block.setSize(chars.length);
            block.setBuffer(buffer);
            blocks.put(bookName, block);
            length = block.getSize();
        } else {
            length = blocks.get(bookName).getSize();
        }
    }

    /**
     * Returns a one-char array when nothing is loaded. If the weak reference was cleared, it
     * rereads the file and stores a fresh reference for later calls.
     */
    public char[] getChars() {
        if (blocks.size() == 0) {
            return new char[1];
        }
        char[] buffer = blocks.get(bookName).getBuffer().get();
        if (buffer == null) {
            // the cached text was collected, read it from the file again
            buffer = FileUtils.readFileText(cacheFile(bookDir, bookName)).toCharArray();
            blocks.get(bookName).setBuffer(new WeakReference<>(buffer));
        }
        return buffer;
    }

    /**
     * Returns the line at position with its trailing newline and moves position past it: for
     * "ab\ncd" from 0 it returns "ab\n" with position 3, then "cd" with position 5, then null.
     */
    public String readNextLine() {
        if (position >= length) {
            return null;
        }
        int begin = ((int) position);
        int end = begin;
        char[] chars = getChars();
        int i = begin;
        while (true) {
            if (i >= length) {
                end = i;
                position = end;
                break;
            }
            String s = "" + chars[i];
            if (s.equals("\n")) {
                // A newline at the start index does not end the line, so such a line keeps it and
                // runs on to the next newline.
                if (begin != i) {
                    end = i;
                    end++;
                    position = end;
                    break;
                }
            }
            i++;
        }
        return new String(chars, begin, end - begin);
    }

    /**
     * Returns the text from after the previous newline through position inclusive: for "ab\ncd" at
     * 4 it returns "cd" with position 2, then "ab\n" with position -1, then null. position must
     * index a character.
     */
    public String readPrevLine() {
        if (position < 0) {
            return null;
        }
        int end = ((int) position);
        int begin = 0;
        char[] chars = getChars();
        int i = end;
        while (true) {
            if (i < 0) {
                break;
            }
            String s = "" + chars[i];
            if (s.equals("\n")) {
                if (i != end) {
                    begin = i + 1;
                    position = i;
                    break;
                }
            }
            i--;
        }

        // No earlier newline was found, so the line starts at 0 and -1 marks the start as reached.
        if (i < 0) {
            begin = 0;
            position = -1;
        }
        end++;
        return new String(chars, begin, end - begin);
    }

    public boolean open(String bookDir, String bookName, long position) {
        File cacheFile = new File(Constant.BOOK_CACHE_PATH + FileNameUtils.toFileName(bookDir) + File.separator + FileNameUtils.toFileName(bookName) + ".nb");
        if (!cacheFile.exists()) {
            return false;
        }
        if (!Objects.equals(this.bookDir, bookDir)) {
            blocks.clear();
        }
        this.bookDir = bookDir;
        this.bookName = bookName;
        this.position = position;
        loadCache();
        return true;
    }

    public long getLength() {
        return length;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

}
