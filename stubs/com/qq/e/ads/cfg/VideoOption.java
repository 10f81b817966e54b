// Stand-in for the GDT (Tencent Ads) SDK (not served here).
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
