// Stand-in for OkGo 3 (not served here).
package com.lzy.okgo.model;

public class Progress {
    public String filePath;
    public long currentSize;
    public long totalSize;
    public float fraction;
}
