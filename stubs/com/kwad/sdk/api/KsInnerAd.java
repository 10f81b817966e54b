// Stand-in for the Kuaishou ad SDK (not served here).
package com.kwad.sdk.api;

public class KsInnerAd {
    public interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }
}
