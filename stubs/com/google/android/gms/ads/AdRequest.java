/* Stand-in for the mobile ads SDK's ad request (see MobileAds). */
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
