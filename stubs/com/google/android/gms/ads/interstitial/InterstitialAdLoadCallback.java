// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (Google's Maven is not reachable here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(AdError adError) {
    }
}
