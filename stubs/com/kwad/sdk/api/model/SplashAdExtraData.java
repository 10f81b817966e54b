// Stand-in for the Kuaishou ad SDK (not served here).
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public void setDisableShakeStatus(boolean disable) {
    }
}
