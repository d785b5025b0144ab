// Stand-in for Google Play Billing's purchases listener (Google's Maven is not reachable here):
// the result of a purchase flow and its purchases (null when none).
package B0;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface d_2 {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
