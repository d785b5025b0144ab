// Stand-in for Play In-App Review's ReviewInfo (Google's Maven is not reachable here).
package review;

public class ReviewInfo {
}
