// Stand-in for the Facebook Audience Network SDK, which does not load under Robolectric: a banner
// slot that serves no ad and so stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing, unlike the SDK.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
