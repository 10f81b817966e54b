/*
 * File helpers for a reader: recursive delete and size, choice of cache directory, charset
 * sniffing, text reading, size formatting and a depth-limited scan for .txt files. deletePath and
 * ensureFile are synchronized on the class, so they do not interleave with each other; the other
 * methods are not synchronized. Most failures are printed and swallowed, and each method then
 * returns a default such as GBK, partial text or the File object.
 */
package app.support;

import android.os.Environment;

import com.solritec.fqyd.read.ReadApplication;
import com.solritec.fqyd.read.utils.Charset;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    public static final String NB_SUFFIX = ".nb";
    public static final String TXT_SUFFIX = ".txt";
    public static final String EPUB_SUFFIX = ".epub";
    public static final String PDF_SUFFIX = ".pdf";

    /**
     * 删除文件
     *
     * @param path 指定文件路径
     */
    public static synchronized void deletePath(String path) {
        // Children are deleted first, because File.delete fails on a non-empty directory; delete
        // results are not checked.
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deletePath(f.getPath());
                }
            }
        }
        file.delete();
    }

    /**
     * 获取缓存目录
     *
     * @return 返回缓存目录
     */
    public static String getCacheDirectory() {
        final String appCacheDir;
        // The external cache is used when external storage is mounted, otherwise the internal
        // cache directory.
        if (isSdCardMounted()) {
            appCacheDir = ReadApplication.ins().getExternalCacheDir().getAbsolutePath();
        } else {
            appCacheDir = ReadApplication.ins().getCacheDir().getAbsolutePath();
        }
        return appCacheDir;
    }

    public static Charset detectCharset(String filePath) {
        // GBK is returned unless UTF-8 evidence is found, and also for an empty file or after any
        // exception.
        Charset charset = Charset.GBK;
        byte[] first3Bytes = new byte[3];
        BufferedInputStream bis = null;
        try {
            boolean checked = false;
            bis = new BufferedInputStream(new FileInputStream(filePath));
            // A mark limit of 3 is enough because only the three BOM bytes are read before the
            // reset.
            bis.mark(3);
            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1) {
                return charset;
            } else if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB &&
                    first3Bytes[2] == (byte) 0xBF) {
                charset = Charset.UTF8;
                checked = true;
            }
            // The stream is reset to the mark, so the scan starts at the first byte.
            bis.reset();

            // The scan stays GBK on a byte of 0xF0 or above, on a stray continuation byte, or on a
            // two-byte lead without a continuation. Valid two-byte sequences and ASCII bytes keep
            // scanning. The first three-byte lead decides the result: E4 B8 AD gives UTF8. A pure
            // ASCII file reaches end of file and stays GBK.
            if (!checked) {
                while ((read = bis.read()) != -1) {
                    if (read >= 0xF0) {
                        break;
                    }
                    if (0x80 <= read && read <= 0xBF) {
                        break;
                    }
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            //双字节 (0xC0 - 0xDF) && (0x80 - 0xBF)
                            continue;
                        }
                        break;
                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = Charset.UTF8;
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bis);
        }
        return charset;
    }

    /**
     * Sums file lengths recursively. A missing path counts 0, and a directory whose listing
     * returns null also adds 0.
     */
    public static long calculateSize(File target) {
        if (!target.exists()) return 0L;
        if (target.isDirectory()) {
            long sum = 0L;
            File[] files = target.listFiles();
            if (files != null) {
                for (File file : files) {
                    sum += calculateSize(file);
                }
            }
            return sum;
        } else return target.length();
    }

    /**
     * Creates the parent directories and then an empty file; an existing file is left as it is.
     * IOException is swallowed, so the returned File may not exist.
     */
    public static synchronized File ensureFile(String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                ensureDirectory(file.getParent());
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Drops empty lines and prefixes each remaining line with four spaces plus a trailing newline.
     * FileReader decodes with the platform default charset and does not use detectCharset.
     */
    public static String readFileText(File f) {
        StringBuilder sb = new StringBuilder();
        String line;
        FileReader fr = null;
        try {
            fr = new FileReader(f);
            BufferedReader br = new BufferedReader(fr);
            while ((line = br.readLine()) != null) {
                if (!line.equals("")) {
                    String s = "    " + line + "\n";
                    sb.append(s);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fr);
        }
        return sb.toString();
    }

    public static String formatSize(long size) {
        if (size <= 0) return "0";

        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        // Example: 1536 gives log base 1024 of about 1.06, truncated to 1, so the result is "1.5
        // kb"; 1023 gives group 0 and "1,023 b".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static File ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // The result of mkdirs is ignored, so the returned File may still not exist.
            file.mkdirs();
        }
        return file;
    }

    /**
     * The storage path is read when this method is called; the scan runs at subscription, on
     * whatever scheduler the subscriber chooses.
     */
    public static Single<List<File>> listTxtFilesAsync() {
        final String storagePath = Environment.getExternalStorageDirectory().getPath();
        return Single.create(new SingleOnSubscribe<List<File>>() {
            @Override
            public void subscribe(SingleEmitter<List<File>> emitter) throws Exception {
                emitter.onSuccess(listTxtFiles(storagePath, 0));
            }
        });
    }

    /**
     * Depth 0 is the starting directory and recursion stops at depth 3, so .txt files are
     * collected from up to three directory levels. The filter adds matching files to result as a
     * side effect and returns true only for directories not starting with a dot, which are then
     * scanned.
     */
    public static List<File> listTxtFiles(String prefix, int depth) {
        List<File> result = new ArrayList<>();
        File dir = new File(prefix);
        if (depth == 3) return result;
        File[] files = dir.listFiles(file -> {
            if (file.isDirectory() && !file.getName().startsWith(".")) {
                return true;
            } else if (file.getName().endsWith(TXT_SUFFIX)) {
                result.add(file);
            }
            return false;
        });

        // 无法读取的目录返回null
        if (files != null) {
            for (File file : files) {
                result.addAll(listTxtFiles(file.getPath(), depth + 1));
            }
        }

        return result;
    }

    /**
     * 判断SD卡是否被挂载
     */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
