// Stand-in for OkGo 3 (not served here): saves the response body as destFileDir/destFileName,
// reporting progress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        // Both destFileDir and destFileName must be non-null here; OkGo falls back to a default
        // folder and to a name taken from the response headers or URL.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        File part = new File(dir, destFileName + ".part");
        Progress progress = new Progress();
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            int n;
            long lastReport = 0;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (progress.totalSize > 0 && now - lastReport >= 300) {
                    lastReport = now;
                    report(progress);
                }
            }
        }
        if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);
        if (!part.renameTo(file)) throw new IOException("cannot write " + file);
        progress.totalSize = progress.currentSize;
        report(progress);
        return file;
    }

    private void report(Progress progress) {
        Progress copy = new Progress();
        copy.filePath = progress.filePath;
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0f;
        HttpUtils.runOnUiThread(() -> downloadProgress(copy));
    }
}
