// Stand-in for Google Play Billing's BillingClient (Google's Maven is not reachable here): every
// purchase flow answers unpaid (USER_CANCELED, no purchases) unless a test has called
// setNextFlowPurchased(true), which makes only the next flow answer OK with one PURCHASED purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import B0.a_2;
import B0.b_2;
import B0.c_2;
import B0.d_2;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    private static boolean nextFlowPurchased;

    // Test hook: the next launchBillingFlow (in any client) answers with a purchase.
    public static void setNextFlowPurchased(boolean purchased) {
        nextFlowPurchased = purchased;
    }

    private final d_2 listener;

    private BillingClient(d_2 listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private d_2 listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(d_2 listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // Answers on the main thread after the caller's next lines, as the callers set their placeholders first.
    public void startConnection(a_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkus()) {
            details.add(new SkuDetails(sku));
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result;
        List<Purchase> purchases;
        if (nextFlowPurchased) {
            nextFlowPurchased = false;
            String sku = params.getSkuDetails().getSku();
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(new Purchase("token-" + sku));
        } else {
            result = new BillingResult(BillingResponseCode.USER_CANCELED, "");
            purchases = null;
        }
        listener.a(result, purchases);
        return result;
    }

    public void consumeAsync(b_2 params, c_2 listener) {
        listener.a(new BillingResult(BillingResponseCode.OK, ""), params.a());
    }

    public void acknowledgePurchase(b_2 params, c_2 listener) {
        listener.a(new BillingResult(BillingResponseCode.OK, ""), params.a());
    }

    // No service is bound here, so there is nothing to release.
    public void endConnection() {
    }
}
