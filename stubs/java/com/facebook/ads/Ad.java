// Stand-in for the Facebook Audience Network SDK, which does not load under Robolectric.
package com.facebook.ads;

public interface Ad {
}
