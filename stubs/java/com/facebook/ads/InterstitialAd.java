// Stand-in for the Facebook Audience Network SDK, which does not load under Robolectric: it serves
// no ads, so every load reports "no fill" to the listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    /**
     * Never shows anything, unlike the SDK.
     */
    public boolean show() {
        return false;
    }
}
