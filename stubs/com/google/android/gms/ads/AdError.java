// Stand-in for Google Mobile Ads' AdError (Google's Maven is not reachable here): the error
// carries nothing.
package com.google.android.gms.ads;

public class AdError {
}
