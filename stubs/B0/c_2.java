// Stand-in for Google Play Billing's acknowledge/consume listener (Google's Maven is not reachable
// here): the result and the purchase token.
package B0;

import com.android.billingclient.api.BillingResult;

public interface c_2 {
    void a(BillingResult billingResult, String purchaseToken);
}
