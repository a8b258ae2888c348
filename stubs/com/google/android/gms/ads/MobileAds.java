/*
 * Stand-in for the mobile ads SDK, which no registry here serves: it fetches and shows no ads.
 * An InterstitialAd reports a load after loadAd returns and reports itself opened when shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
