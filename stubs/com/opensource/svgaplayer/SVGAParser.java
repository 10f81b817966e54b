// Stand-in for SVGAPlayer (not served here): there is no SVGA decoder, so every decode reports
// onError on the main thread and the view keeps its placeholder.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final SVGAParser SHARED = new SVGAParser();

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void decodeFromAssets(String name, ParseCompletion callback) {
        MAIN.post(callback::onError);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        MAIN.post(callback::onError);
    }
}
