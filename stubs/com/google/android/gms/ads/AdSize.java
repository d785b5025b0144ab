// Stand-in for Google Mobile Ads' AdSize (Google's Maven is not reachable here): the standard banner.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
