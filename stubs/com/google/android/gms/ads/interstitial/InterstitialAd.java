// Stand-in for Google Mobile Ads' InterstitialAd (Google's Maven is not reachable here): loading
// hands over an ad at once, unless a test has called setNextLoadFails(true), which makes only the
// next load fail; showing it reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private static boolean nextLoadFails;

    // Test hook: the next load (of any ad) fails, as with no fill.
    public static void setNextLoadFails(boolean fails) {
        nextLoadFails = fails;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback cb) {
        if (nextLoadFails) {
            nextLoadFails = false;
            cb.onAdFailedToLoad(new AdError());
            return;
        }
        cb.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
