// Stand-in for Google Mobile Ads' AdListener (Google's Maven is not reachable here): onAdLoaded() is
// called when the banner has loaded.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
