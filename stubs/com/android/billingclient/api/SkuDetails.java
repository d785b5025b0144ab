// Stand-in for Google Play Billing's SkuDetails (Google's Maven is not reachable here): only the product id.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
