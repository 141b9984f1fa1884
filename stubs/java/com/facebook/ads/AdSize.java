// Stand-in for the Facebook Audience Network SDK, which does not load under Robolectric: the
// banner sizes the app asks for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
