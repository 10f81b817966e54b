package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 输入输出流处理工具类
 */
public class StreamUtils {
    /**进行异或操作*/
    public static byte[] xorBytes(byte[] src){
        // Every byte except 10 is XORed with 10; for example 65 becomes 75, while 10 stays 10.
        int xorValue = 10;
        byte[]dst = new byte[src.length];
        for (int i = 0;i<src.length;i++){
            // 控制字符LF的ASCII值是10，保持不变
            if (xorValue==src[i]){
                dst[i] = src[i];
            }else {
                dst[i] = (byte)(src[i] ^ xorValue);
            }
        }
        return dst;
    }

    /**
     * 将输入流写入指定文件
     * @param source 输入流
     * @param dst 目标文件
     */
    public static void copyStreamToFile(InputStream source, File dst) {
        // A null target returns without closing source.
        if (dst == null) return;
        File parent = new File(dst.getParent());
        if (!parent.exists()) parent.mkdirs();
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(dst.getAbsolutePath());
            byte buffer[] = new byte[1024];
            int len = 0;
            while ((len = source.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                os.flush();
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        } finally {
            // Output and input are both closed, even after a failure. Any read or write error is
            // rethrown as a RuntimeException, so the caller learns that the copy did not finish.
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (source != null) {
                    source.close();
                }
            } catch (Throwable e) {
            }
        }
    }
}
