// Stand-in for the Kuaishou ad SDK (not served here).
package com.kwad.sdk.api;

public class KsImage {
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public boolean isValid() {
        return false;
    }

    public String getImageUrl() {
        return null;
    }
}
