// Stand-in for Google Play Billing's connection listener (Google's Maven is not reachable here):
// a(...) when the connection is set up, b() when it is lost.
package B0;

import com.android.billingclient.api.BillingResult;

public interface a_2 {
    void a(BillingResult billingResult);

    void b();
}
