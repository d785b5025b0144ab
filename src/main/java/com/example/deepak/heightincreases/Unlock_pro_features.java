/*
 * Shows the upgrade screen and runs a one-time in-app purchase through the Play Billing client.
 * The lock state lives in the "paymentlock" preferences under "lock", where the default true means
 * locked. onCreate reads it and connects billing; once the connection and the product query both
 * succeed, the buy layout's click listener is swapped so it starts the purchase flow. Purchase
 * results arrive in a, which clears the lock in preferences and in MainActivity.paymentLock, opens
 * ProFeatures and consumes the purchases. onDestroy closes the billing connection.
 */
package com.example.deepak.heightincreases;

import B0.b_2;
import B0.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.deepak.heightincreases.contactus.Choose_Bussiness_support;

import java.util.ArrayList;
import java.util.List;

public class Unlock_pro_features extends Activity implements d_2{
    /**
     * Snapshot of the stored lock flag taken in onCreate; true while the pro features are still
     * locked.
     */
    boolean locked;
    ImageView backButton;
    ImageView aboutButton;
    RelativeLayout lockLayout;
   SharedPreferences paymentPrefs;
   LinearLayout supportLayout;
    BillingClient billingClient;

    @Override
    public void onBackPressed() {

        // CLEAR_TOP removes the activities above an existing MainActivity in the task, so back
        // returns there instead of to whatever screen opened this one. The EXIT extra is left for
        // MainActivity to read.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_pro_features);
        aboutButton =findViewById(R.id.aboutus);
        backButton = findViewById(R.id.select_back);
        lockLayout = findViewById(R.id.buy_layout);
        paymentPrefs=getSharedPreferences("paymentlock", Context.MODE_PRIVATE);
        locked=paymentPrefs.getBoolean("lock", true);
        supportLayout=findViewById(R.id.contact_support);
        backButton.setOnClickListener(this::onBackButtonClick);
        aboutButton.setOnClickListener(this::onAboutClick);
        findViewById(R.id.home).setOnClickListener(this::onHomeClick);
        supportLayout.setOnClickListener(this::onSupportClick);
        // Users who already unlocked see the purchased background on the buy layout.
        if(! locked)

        {
            lockLayout.setBackgroundResource(R.drawable.btn_purchased);
        }
        // Billing starts before the first click listener is set. That listener only lets unlocked
        // users through, and onSkuDetailsResponse replaces it once product details are known.
        initBillingClient();
        lockLayout.setOnClickListener(this::onLockClick);
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onAboutClick(View view) {
        startActivity(new Intent(getApplicationContext(), Aboutus.class));
    }

    private void onHomeClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void onSupportClick(View view) {
        startActivity(new Intent(this, Choose_Bussiness_support.class));
    }

    private void onLockClick(View view) {
        if(!locked)
        {
            startActivity(new Intent(this, ProFeatures.class));

        }
    }

    private void initBillingClient() {
         // This activity is the billing listener, so purchase results come back through its a
         // method.
         billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new B0.a_2() {
            @Override
            public void a(BillingResult billingResult) {
                // Only response code 0 goes on to the product query. Any other code, or a call to
                // b, leaves the buy layout on its initial listener.
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    // Payment List of SKU Details

                    querySkuDetails();
                }
            }
            @Override
            public void b() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }

    public void querySkuDetails() {

        List<String> skuList = new ArrayList<>();
        // The single product id queried, requested as an "inapp" one-time product.
        skuList.add("unlock.pro");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailList) -> {
            onSkuDetailsResponse(billingResult, skuDetailList);
        });
    }

    private void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailList) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && skuDetailList != null) {
            // Because the listener is only replaced here, a tap starts a purchase only after
            // details have arrived. A null list or a non-zero code keeps the earlier listener.
            lockLayout.setOnClickListener(v -> startPurchaseFlow(skuDetailList,v));
        }
    }

    private void startPurchaseFlow(List<SkuDetails> skuDetailList,View view) {
        if(locked)
        { try {

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                 // Define your SKUS Which one is to Purchase
                    .setSkuDetails(skuDetailList.get(0)).build();
            billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
        }catch(Exception e)
        {
            e.printStackTrace();
        }}

        else{
            startActivity(new Intent(this,ProFeatures.class));
        }
    }

    @Override
    public void a(BillingResult billingResult, List<Purchase> purchases) {
        // Code 0 counts as a completed purchase. The lock is cleared both in preferences and in
        // MainActivity's static flag, this screen closes and ProFeatures opens, and then each
        // purchase is consumed. Code 1 is only logged.
        int response_code=billingResult.getResponseCode();
        if (response_code == 0) {
            SharedPreferences.Editor editor=paymentPrefs.edit();
            editor.putBoolean("lock", false);
            editor.apply();
            MainActivity.paymentLock=false;
            finish();
            startActivity(new Intent(getApplicationContext(), ProFeatures.class));
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    consumePurchase(purchase);
                }
            }
        } else if (response_code == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.d("a", "a");

        } else if(response_code == 7){
            // Code 7 also clears the lock, but it stays on this screen and consumes nothing.
            SharedPreferences.Editor editor=paymentPrefs.edit();
            editor.putBoolean("lock", false);
            editor.apply();
            MainActivity.paymentLock=false;
        }
    }

    void consumePurchase( Purchase purchase) {
        // Only purchases in state 1 are consumed; purchases in any other state are skipped without
        // a message.
        if (purchase.getPurchaseState() == 1) {
            b_2 consumeParams =
                    b_2.b()
                            .b(purchase.getPurchaseToken())
                            .a();

            B0.c_2 listener = (billingResult, purchaseToken) -> onConsumeFinished(billingResult, purchaseToken);

            // The result arrives in onConsumeFinished together with the consumed token.
            billingClient.consumeAsync(consumeParams, listener);

        }
    }

    private void onConsumeFinished( BillingResult result, String purchaseToken) {
        Log.i("ContentValues", result.getDebugMessage());
        // On code 0 the lock flag is written as false once more. Other codes only leave the debug
        // message in the log.
        if (result.getResponseCode() == 0) {
            SharedPreferences.Editor editor=paymentPrefs.edit();
            editor.putBoolean("lock", false);
            editor.apply();
                // Set purchase flag so we can unlock features or content for the user
           }
    }
}
