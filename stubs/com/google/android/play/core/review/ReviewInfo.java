// Stand-in for Play In-App Review's ReviewInfo (Google's Maven is not reachable here).
package com.google.android.play.core.review;

public class ReviewInfo {
}
