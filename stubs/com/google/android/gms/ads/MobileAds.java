// Stand-in for Google Mobile Ads' MobileAds (Google's Maven is not reachable here): there is no SDK
// to start; initialize with a listener reports the start as complete.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object status);
    }

    public static void initialize(Context context) {
    }

    // No adapters here, so there is no status to hand over.
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(null);
    }
}
