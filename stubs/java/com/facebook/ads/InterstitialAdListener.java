// Stand-in for the Facebook Audience Network SDK, which does not load under Robolectric.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);
}
