/*
 * Builds a weight and BMI report screen from values passed in the launching Intent's extras, and
 * runs an in-app billing connection that can switch off a banner ad. onCreate starts billing
 * first. It then reads the "stopads" flag from the "billing" preferences, loads the banner only
 * while that flag is true, converts the height, and picks a category from the fat score, with one
 * set of branches for age 18 and under and another for over 18. That category selects the advice
 * text. When billing is ready, the connection callback queries the products. The purchase callback
 * a writes "stopads" as false, restarts the screen, and consumes each purchase, whose result goes
 * to unlockAds. The prefs and stopAds fields are set in onCreate and read by these later
 * callbacks, so those callbacks rely on onCreate having run first.
 */
package com.example.deepak.heightincreases;

import B0.b_2;
import B0.c_2;
import B0.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DisplayActivity extends Activity implements d_2 {
    /**
     * All of these are filled from the Intent extras or derived from them in onCreate. Each stays
     * 0 if the Intent carries no extras. The fat value is the score that chooses the category, and
     * for age 0 it is overwritten as 0 minus idealBmi.
     */
    double weight,totalInches,heightCm,heightFeet,fat,bmi,idealWeight,idealBmi;
    /**
     * feet is the whole-feet part of the height; age decides which set of branches in onCreate
     * runs.
     */
    int age,feet;
    /**
     * category holds one of six labels set by the fat ranges. It stays null if no range matches.
     * inches is the rounded leftover inches, kept as formatted text.
     */
    String gender,status,category,inches;
    /**
     * Formats to exactly two decimals, so 70 becomes "70.00". It is used for weights, pounds and
     * the current BMI, but not for idealBmi.
     */
    DecimalFormat decimalFormat=new DecimalFormat("0.00");
    /**
     * Wraps the banner. It starts hidden and is shown only from onAdLoaded.
     */
    LinearLayout adLayout;
   TextView disclaimerView,weightView,idealWeightView,bmiView,bmiTargetView,headerView,adviceView;
    /**
     * Holds the extra "adult supervision" note, which is added only for ages 18 and under.
     */
    LinearLayout warningLayout;
    /**
     * Hidden in onCreate, and its click listener does nothing.
     */
    Button hiddenButton;
    /**
     * Wraps text in a font tag with the given color so Html.fromHtml can render it; for example
     * "Disclaimer :" with "#E32636" becomes <font color=#E32636>Disclaimer :</font>.
     */
    private String colorText(String text,String color)
    {
        return "<font color="+color+">"+text+"</font>";
    }
    /**
     * Found and loaded only when stopAds is true; otherwise it stays null.
     */
    public AdView adView;

    /**
     * Read from "stopads" with a default of true. True means the banner is requested. The billing
     * callbacks write false, which only affects the next onCreate.
     */
    Boolean stopAds;
    /**
     * The private "billing" preferences file that stores the "stopads" flag across launches.
     */
    SharedPreferences prefs;

    /**
     * Click handler for the back arrow; it behaves like the system back action.
     */
    private void onBackClicked(View v)
    {
        onBackPressed();
    }
    /**
     * Click handler for the OK button. It opens MainActivity on top of this screen without
     * finishing this one.
     */
    private void openMainScreen(View v)
    {

        startActivity(new Intent(this,MainActivity.class));
    }
    /**
     * Does nothing, so clicks on the hidden button have no effect.
     */
    private static void ignoreClick(View v)
    {

    }

    /**
     * Created in startBillingConnection from onCreate, and closed in onDestroy.
     */
    BillingClient billingClient;
    /**
     * Builds the client with this activity as its listener, so results come back through
     * a(BillingResult, List), and then opens the connection. Products are queried only after the
     * connection reports response code 0, the library's OK code.
     */
    private void startBillingConnection() {
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        // Of the two callbacks, b is left empty and a handles the setup result; a non-zero code
        // leaves the products unqueried.
        billingClient.startConnection(new B0.a_2() {
            @Override
            public void b() {

            }

            @Override
            public void a(BillingResult billingResponseCode) {


                if (billingResponseCode.getResponseCode() == 0) {
                    queryProducts();
                }
            }
        });
    }
    /**
     * Handles the billing result sent to the listener registered with setListener(this). On code 0
     * it writes "stopads" as false, restarts the activity so onCreate reads the new flag and skips
     * the banner, and then consumes each purchase. Code 1 is only logged. Code 7 writes the flag
     * without restarting.
     */
    @Override
    public void a(BillingResult billingResult, List purchases) {

        if(billingResult.getResponseCode()==0)
        {
            // The write only happens while the flag is still true, so once it is false, later
            // calls leave the preferences untouched.
            if(stopAds)
            {
                SharedPreferences.Editor editor= prefs.edit();
                editor.putBoolean("stopads",false);
                // apply updates the in-memory preferences at once, so the restarted activity's
                // getBoolean already sees false even if the disk write has not finished.
                editor.apply();
            }
            // Finishing and then starting the same Intent recreates the screen with the same
            // extras. The report is rebuilt, and only the ad state changes.
            finish();
            startActivity(getIntent());

            // The list may be null even on code 0, so it is checked before the loop.
            if(purchases!=null)
            {
                // The raw List is cast to List<Purchase>; any element of another type would throw
                // ClassCastException here.
                for(Purchase purchase:(List<Purchase>) purchases)
                {
                    acknowledgePurchase(purchase);
                }
            }
        }
        else if(billingResult.getResponseCode()==1)
        {
            // Code 1 only writes a debug log and changes no state.
            Log.d("a","a");

        }
        else if(billingResult.getResponseCode()==7)
        {
            // Item already owned: stop showing ads
            if(stopAds)
            {
                // Same write as the success branch, but without finishing or restarting, so the
                // banner already on screen stays until the next launch.
                SharedPreferences.Editor editor= prefs.edit();
                editor.putBoolean("stopads",false);
                editor.apply();
            }
        }
    }
    /**
     * Only purchases in the PURCHASED state are sent on. Their token goes through the builder into
     * consumeAsync, and unlockAds receives the result.
     */
    void acknowledgePurchase(Purchase purchase)
    {

        if(purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED) {

            // The builder chain takes the purchase token and builds the parameter object that
            // consumeAsync expects.
            b_2 acknowledgePurchaseParams =
                    b_2.b()
                            .b(purchase.getPurchaseToken())
                            .a();
            // The lambda forwards both callback arguments unchanged to unlockAds.
            c_2 listener=((billingResult, str) -> unlockAds(billingResult,str));
            billingClient.consumeAsync(acknowledgePurchaseParams, listener);

        }
    }
    /**
     * Runs after consumeAsync finishes. On code 0 it writes "stopads" as false, just as a() does,
     * but it does not restart the screen. The string argument is ignored.
     */
    private void unlockAds(BillingResult billingResult, String str) {
        if(billingResult.getResponseCode()==0) {


            if(stopAds) {

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("stopads", false);
                editor.apply();
            }

        }
    }
    /**
     * Requests details for two product ids of type "inapp". It is called only after a successful
     * connection, because billingClient must be connected.
     */
    public void queryProducts() {
        List<String> skuList = new ArrayList<>();
        skuList.add("stop.ads");
        skuList.add("unlock.pro");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType("inapp");

        // The callback passes the result and the details list to checkBillingResult.
        billingClient.querySkuDetailsAsync(
                params.build(),
                (billingResult, skuDetailsList) -> {

                    checkBillingResult(billingResult, skuDetailsList);
                });
    }
    /**
     * Reads the response code and discards it, so the queried details are not stored or shown.
     */
    private static void checkBillingResult(BillingResult billingResult, List skuDetailList) {
        billingResult.getResponseCode();
    }
    /**
     * Closes the billing connection before the activity is torn down. billingClient is always set
     * here because onCreate assigns it before anything that can throw.
     */
    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those calls return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        // Runs before prefs is assigned a few lines below. This works because the billing
        // callbacks that use prefs arrive later, after onCreate has finished.
        startBillingConnection();



        // Rounds to a whole number with no decimals. It is used only for the leftover inches.
        NumberFormat numberFormat = new DecimalFormat("0");
        prefs = this.getSharedPreferences("billing", Context.MODE_PRIVATE);
        // A missing key counts as true, so on a first launch the banner is requested.
        stopAds = prefs.getBoolean("stopads", true);

        adLayout=(LinearLayout)findViewById(R.id.adLayout);
        // Hidden until a banner actually loads, so no empty frame shows when ads are off or fail
        // to load.
        adLayout.setVisibility(View.GONE);

        ImageView backArrow=findViewById(R.id.backArrow);
        backArrow.setOnClickListener(v -> onBackClicked(v));
        // Skipped entirely once the flag is false, which leaves adView null and adLayout hidden.
        if(stopAds) {
            adView = findViewById(R.id.adView);
            // The banner view is loaded while hidden and is made visible only from onAdLoaded.
            adView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The listener is attached after loadAd; it makes both the banner and its container
            // visible once an ad arrives.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                    adLayout.setVisibility(View.VISIBLE);

                }
            });
        }

         final View okButton = findViewById(R.id.btn_ok);
         okButton.setOnClickListener(v -> openMainScreen(v));

        // Hidden at start and given a no-op listener, so it neither shows nor reacts.
        hiddenButton=(Button) findViewById(R.id.hiddenButton);
        hiddenButton.setVisibility(View.GONE);
        hiddenButton.setOnClickListener(v -> ignoreClick(v));



            // Any exception from here on, such as a null category or a layout-params cast, is
            // caught below. The screen then stays partly filled, with no advice.
            try {
                // If the Intent has no extras, every field keeps its default value of 0, or null
                // for gender. The report is then built from those values.
                Bundle bundle = this.getIntent().getExtras();

                if (bundle != null) {
                    gender = bundle.getString("gender");
                    age = bundle.getInt("age");
                    bmi = bundle.getDouble("bmivalue");
                    // idealBmi is shown later as a raw double, for example "21.7", not through
                    // decimalFormat.
                    idealBmi = bundle.getDouble("idealbmi");
                    fat = bundle.getDouble("fat");
                    weight = bundle.getDouble("weight");
                    idealWeight = bundle.getDouble("ideal_weight");
                    heightCm = bundle.getDouble("hgt");
                }

                // There are 30.48 cm in a foot. For example, 170 cm gives 5.5774 ft, which is
                // 66.929 inches in total, so feet is 5.
                heightFeet = heightCm / 30.48;
                totalInches = heightFeet * 12;
                feet = (int) (totalInches / 12);
                // The leftover inches are rounded with half-even rounding. For 170 cm the leftover
                // 6.929 becomes "7", so the height shows as 5 ft 7.
                inches = numberFormat.format((totalInches) - feet * 12);
                // Rounding can carry into a whole foot. For 182.5 cm the total is 71.85 inches, so
                // feet is 5 and the leftover 11.85 rounds to "12". The height then becomes 6 ft
                // with inches "0".
                if(inches.equals("12"))
                {
                    feet=feet+1;
                    inches="0";
                }

                warningLayout=(LinearLayout) findViewById(R.id.warningLayout);
                disclaimerView = findViewById(R.id.disclaimer);
                weightView = findViewById(R.id.weightView);
                idealWeightView = findViewById(R.id.idealWeight);
                bmiView = findViewById(R.id.bmiView);
                bmiTargetView = findViewById(R.id.bmiTargetView);

                headerView = findViewById(R.id.headerView);
                adviceView=findViewById(R.id.adviceView);
                // Age 0 is handled first. Because 0 is also 18 or under, the block below runs next
                // and overwrites the disclaimer margins and these texts.
                if (age == 0) {
                    status = "Normal";
                    // For age 0 the shown BMI is forced to 0.00 whatever value was passed in.
                    bmi=0.00;
                    // fat becomes the negative of idealBmi, so for idealBmi 21.7 it is -21.7. That
                    // is below -4, so the block below picks "Severely underweight" for any
                    // positive idealBmi.
                    fat=0.00-idealBmi;

                    String reportFor = "Doesn't Apply to Children";
                    String displayText = colorText("Disclaimer :", "#E32636");
                    String displayTextTwo = colorText(reportFor, "#000000");
                    // The red label and the black text are joined with a space and rendered as one
                    // HTML string.
                    disclaimerView.setText(Html.fromHtml(displayText + " " + displayTextTwo));
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) disclaimerView.getLayoutParams();
                    // These 25-pixel side margins are replaced with 10 by the age-18-and-under
                    // block that always follows for age 0.
                    params2.setMargins(25, 5, 25, 5);
                    disclaimerView.setLayoutParams(params2);
                    // Weight is shown in kg and in pounds using the factor 2.2046, so 70 kg prints
                    // as 70.00 kg (154.32 lbs). heightCm is printed as a raw double.
                    String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                            + heightCm + "cm (" + feet + " ft " +inches + "inch)and age "+age+" and Gender (" + gender + ").";

                    weightView.setText(msg);
                    weightView.setGravity(Gravity.CENTER);
                    String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                            + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                    idealWeightView.setText(idealWeightMsg);
                    String bmiViewMsg = "Your current BMI is " + decimalFormat.format(bmi);
                    bmiView.setText(bmiViewMsg);

                    String bmiTargetMsg = "Your BMI should be " + idealBmi;
                    bmiTargetView.setText(bmiTargetMsg);



                }
                // Ages 18 and under all get the children's disclaimer, and every range adds the
                // supervision note. The ranges for fat are: below -4, -4 up to but not including
                // -3, -3 up to but not including 2, 2 up to but not including 5, 5 up to but not
                // including 8, and 8 or more. A NaN fat matches none of them and leaves category
                // null.
                if (age <= 18) {
                    if (fat < -4) {
                        category = "Severely underweight";
                        String reportFor = "Doesn't Apply to Children";
                        String displayText = colorText("Disclaimer :", "#E32636");
                        String displayTextTwo = colorText(reportFor, "#000000");
                        disclaimerView.setText(Html.fromHtml(displayText + " " + displayTextTwo));
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) disclaimerView.getLayoutParams();
                        params2.setMargins(10, 5, 10, 5);
                        disclaimerView.setLayoutParams(params2);
                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);
                        // A new TextView is made on each onCreate and appended to warningLayout. A
                        // restart after purchase rebuilds the whole layout, so the notes do not
                        // pile up.
                        TextView note=new TextView(this);
                        note.setText("Should Be Done Under Adult SuperVision");
                        warningLayout.addView(note);
                        note.setTextColor(Color.BLACK);
                        note.setGravity(Gravity.CENTER_HORIZONTAL);



                    } else if (fat < -3 && fat >= -4) {
                        // This range runs from -4 up to but not including -3; for example, a fat
                        // of -3.5 lands here.
                        category = "Underweight";
                        String reportFor = "Doesn't Apply to Children";
                        String displayText = colorText("Disclaimer :", "#E32636");
                        String displayTextTwo = colorText(reportFor, "#000000");
                        disclaimerView.setText(Html.fromHtml(displayText + " " + displayTextTwo));
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) disclaimerView.getLayoutParams();
                        params2.setMargins(10, 5, 10, 5);
                        disclaimerView.setLayoutParams(params2);
                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);
                        TextView note=new TextView(this);
                        note.setText("Should Be Done Under Adult SuperVision");
                        warningLayout.addView(note);
                        note.setTextColor(Color.BLACK);
                        note.setGravity(Gravity.CENTER_HORIZONTAL);


                    } else if (fat >= -3 && fat <2) {
                        // This range covers -3 up to but not including 2, so a fat of exactly -3
                        // counts as Normal and not Underweight.
                        category = "Normal";

                        String reportFor = "Doesn't Apply to Children";
                        String displayText = colorText("Disclaimer :", "#E32636");
                        String displayTextTwo = colorText(reportFor, "#000000");
                        disclaimerView.setText(Html.fromHtml(displayText + " " + displayTextTwo));
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) disclaimerView.getLayoutParams();
                        params2.setMargins(10, 5, 10, 5);
                        disclaimerView.setLayoutParams(params2);
                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);
                        TextView note=new TextView(this);
                        note.setText("Should Be Done Under Adult SuperVision");
                        warningLayout.addView(note);
                        note.setTextColor(Color.BLACK);
                        note.setGravity(Gravity.CENTER_HORIZONTAL);


                    } else if (fat >= 2 && fat < 5) {
                        // This range covers 2 up to but not including 5; for example, a fat of
                        // 4.99 is Overweight and 5 is Obesity.
                        category = "Overweight";
                        String reportFor = "Doesn't Apply to Children";
                        String displayText = colorText("Disclaimer :", "#E32636");
                        String displayTextTwo = colorText(reportFor, "#000000");
                        disclaimerView.setText(Html.fromHtml(displayText + " " + displayTextTwo));
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) disclaimerView.getLayoutParams();
                        params2.setMargins(10, 5, 10, 5);
                        disclaimerView.setLayoutParams(params2);
                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);
                        TextView note=new TextView(this);
                        note.setText("Should Be Done Under Adult SuperVision");
                        warningLayout.addView(note);
                        note.setTextColor(Color.BLACK);
                        note.setGravity(Gravity.CENTER_HORIZONTAL);


                    } else if (fat >= 5 && fat < 8) {
                        // This range covers 5 up to but not including 8.
                        category = "Obesity";
                        String reportFor = "Doesn't Apply to Children";
                        String displayText = colorText("Disclaimer :", "#E32636");
                        String displayTextTwo = colorText(reportFor, "#000000");
                        disclaimerView.setText(Html.fromHtml(displayText + " " + displayTextTwo));
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) disclaimerView.getLayoutParams();
                        params2.setMargins(10, 5, 10, 5);
                        disclaimerView.setLayoutParams(params2);
                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);

                        TextView note=new TextView(this);
                        note.setText("Should Be Done Under Adult SuperVision");
                        warningLayout.addView(note);
                        note.setTextColor(Color.BLACK);
                        note.setGravity(Gravity.CENTER_HORIZONTAL);


                    } else if (fat >= 8) {
                        // Any fat of 8 or more lands here; its advice comes from the final else
                        // below.
                        category = "Severe Obesity";
                        String reportFor = "Doesn't Apply to Children";
                        String displayText = colorText("Disclaimer :", "#E32636");
                        String displayTextTwo = colorText(reportFor, "#000000");
                        disclaimerView.setText(Html.fromHtml(displayText + " " + displayTextTwo));
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) disclaimerView.getLayoutParams();
                        params2.setMargins(10, 5, 10, 5);
                        disclaimerView.setLayoutParams(params2);
                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);

                        TextView note=new TextView(this);
                        note.setText("Should Be Done Under Adult SuperVision");
                        warningLayout.addView(note);
                        note.setTextColor(Color.BLACK);
                        note.setGravity(Gravity.CENTER_HORIZONTAL);

                    }
                }
                // Adults over 18 use the same fat ranges, but the disclaimer view shows the
                // category name instead of a disclaimer. No supervision note is added, and the BMI
                // labels end with a colon.
                if (age > 18) {
                    if (fat < -4) {
                        category = "Severely underweight";
                       // Plain setText replaces any HTML text, and the layout margins are left as
                       // the layout defines them.
                       disclaimerView.setText("Severely Underweight");

                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is: " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be: " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);
                    } else if (fat < -3 && fat >= -4) {
                        category = "Underweight";
                        disclaimerView.setText("Underweight");

                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is: " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be: " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);

                    } else if (fat >= -3 && fat <2) {
                        // Only this adult range stores a status message and puts it in the
                        // disclaimer view.
                        status = "Good Shape ! You're almost \n        in ideal weight range";
                        category = "Normal";
                        disclaimerView.setText("Good Shape ! You're almost \n        in ideal weight range");

                        // This ideal-weight text is replaced two lines below, so weightView ends
                        // up showing the current-weight message. Unlike the other ranges, this one
                        // does not call setGravity.
                        String msg = "Ideal weight as per your Height should be: " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        weightView.setText(msg);
                        msg="Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);

                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);

                        String bmiViewMsg = "Your current BMI is: " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be: " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);

                    } else if (fat >= 2 && fat < 5) {
                        // Same layout as the other adult ranges, with "Overweight" shown as the
                        // heading text.
                        category = "Overweight";
                        disclaimerView.setText("Overweight");

                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is: " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be: " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);

                    } else if (fat >= 5 && fat < 8) {
                        // Same pattern, for a fat from 5 up to but not including 8.
                        category = "Obesity";
                        disclaimerView.setText("Obesity");

                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is: " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be: " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);

                    } else if (fat >= 8) {
                        // Same pattern, for a fat of 8 or more.
                        category = "Severe Obesity";
                        disclaimerView.setText("Severe Obesity");

                        String msg = "Your current weight is " + decimalFormat.format(weight) + " kg (" + decimalFormat.format(weight * 2.2046) + " lbs).\nAs per your height "
                                + heightCm + "cm (" + feet + " ft " + inches + "inch)and age "+age+" and Gender (" + gender + ").";
                        weightView.setText(msg);
                        weightView.setGravity(Gravity.CENTER);
                        String idealWeightMsg = "your ideal weight should be " + decimalFormat.format(idealWeight) + " kg ("
                                + decimalFormat.format(idealWeight * 2.2046) + " lb)";
                        idealWeightView.setText(idealWeightMsg);
                        String bmiViewMsg = "Your current BMI is: " + decimalFormat.format(bmi);
                        bmiView.setText(bmiViewMsg);
                        String bmiTargetMsg = "Your BMI should be: " + idealBmi;
                        bmiTargetView.setText(bmiTargetMsg);

                    }
                }
                // The advice is chosen from the category label while ignoring case, so "Severely
                // underweight" set above matches this test. If category is null, this call throws
                // NullPointerException and the catch below leaves adviceView empty.
                if(category.equalsIgnoreCase("Severely Underweight"))
                {
                    String advice="*  Firstly, go for a health check up with your physician to figure out if there is some problem related to stress, IBS, previous medication, thyroid imbalance any food allergy etc.\n\n" +
                            "*  If everything comes out to be normal, follow a high calorie, high protein and high calcium diet plan.\n\n*  Include more of milk and milk products e.g. milk and protein shakes, yogurt, smoothies, cottage cheese etc.\n\n" +
                            "*  Include peanut butter, walnuts, almonds, raisins and other dry fruits in your diet.\n\n*  Include potatoes, sweet potatoes, yam, colocasia, white rice, sago and other high calorie items.\n\n" +
                            "*  If prefer non vegetarian, include red meat, chicken Fish, Eggs.\n\n*  Eat more of vegetables and fruits especially bananas, mangoes, watermelon, pomegranate, carrots, beans, broccoli, spinach, grapes, beetroot etc.\n\n" +
                            "*  Include good quality MUFA & PUFA rich oils.\n\n*  Drink plenty of water.\n\n*  Follow a small frequent meal pattern.\n\n" +
                            "*  Remember eating junk food only adds to your calories not to the nutrition. So be wise to yourself and choose healthy.\n\n*  Light exercise will help you strengthen your body stamina and muscles. So do some walk or yoga or any other exercises.";

                    // Each advice string uses blank lines between its points, so the text view
                    // shows separate paragraphs.
                    adviceView.setText(advice);
                }
                else if(category.equalsIgnoreCase("Underweight"))
                {
                    // Covers the -4 up to -3 range for both age groups.
                    String advice="*  Drink plenty of water.\n\n*  High calorie high protein diet is recommended.\n\n*  Consume your food in frequent small meals and eat at a regular interval of 2 hours.\n\n" +
                            "*  Include nuts like almonds, walnuts, cashews, raisins, coconut etc.\n\n*  Use high calorie items e.g. peanut butter cheese, coconut chutney.\n\n" +
                            "*  Increase consumption of potatoes, sweet potatoes, colocasia beans, and other vegetables.\n\n*  If you are anemic include pomegranate, watermelon, spinach and beetroot in your diet.\n\n" +
                            "*  Include eggs, Chicken, Fish.\n\n*  Include high calorie fruits like banana, mango, grapes, custard apple etc.\n\n" +
                            "*  Use full cream milk and its products, milk shake, banana shake, protein shakes etc.\n\n*  Exercises and yoga are not only meant for weight reduction it also helps you increase your body stamina, so include some workout accordingly.\n\n" +
                            "*  Go for regular health checkups with your physician.";

                    adviceView.setText(advice);

                }
                else if(category.equalsIgnoreCase("Normal"))
                {
                    // Covers the -3 up to 2 range, including every age-0 case where idealBmi is 2
                    // or less.
                    String advice="*  Include more of high fiber food as in Multigrain Atta, whole grains cereal and pulses e.g. kidney beans, black grams, chickpea etc.\n\n" +
                            "*  Use toned milk and its products.\n\n*  Include leafy vegetables, carrots, cucumber, beetroot, broccoli, bitter gourd, pumpkin, tomatoes in your diet.\n\n" +
                            "*  Include more of high fiber fruits like apples, orange, guava, watermelon, Muskmelon, papaya etc and lower the intake of banana, mango, Sapodilla, grapes etc.\n\n" +
                            "*  Avoid all kind of packaged and canned drinks and foods.\n\n*  Use healthy cooking methods like boiling, stewing, baking and grilling instead of deep frying.\n\n" +
                            "*  Make use of MUFA and PUFA rich oils and avoid hydrogenated fats and Trans Fats.\n\n*  Include almonds, walnuts and Flax seeds in your diet.\n\n*  Low salt and low sugar.\n\n" +
                            "*  Drink plenty of water.\n\n*  Do 30-45 minutes exercise or yoga or brisk walk daily.\n";

                    adviceView.setText(advice);

                }
                else if(category.equalsIgnoreCase("Overweight"))
                {
                    // Covers the 2 up to 5 range for both age groups.
                    String advice="*  Drink plenty of water especially start your day with 2 glasses of Luke warm lime water.\n\n" +
                            "*  Include high fiber, low calorie food items in your diet.\n\n*  Avoid excess intake tea and coffee; instead choose for herbal and green tea.\n\n" +
                            "*  Avoid all kind of bottled beverages and canned food items.\n\n*  Avoid all kind of sweets and desserts.\n\n" +
                            "*  Include high fiber rich vegetables, fruits and avoid potatoes, sweet potatoes yam and lower intake of mango, banana and other sugar rich fruits.\n\n" +
                            "*  Avoid all kind of sauces, pickles, cheese and butter etc.\n\n*  Avoid all kind of refined wheat flour preparations e.g. noodles, pastas, rolls etc.\n\n" +
                            "*  Use Multigrain flour, husked or wholegrain pulses and cereals.\n\n*  Do regular exercise for about 30-45 minutes a day.";

                    adviceView.setText(advice);

                }
                else if(category.equalsIgnoreCase("Obesity"))
                {
                    // Covers the 5 up to 8 range for both age groups.
                    String advice="*  Obesity is generally considered home to critical diseases like diabetes, High BP, cardiac problems etc and can be controlled with proper guidance and self control.\n\n" +
                            "*  Strictly avoid all kind of ready-made juices, shakes, ice-creams, candies, jelly, jam, bread spreads, sauces, cheese, butter, chutneys, cold drinks, chips and other preserved and canned items.\n\n" +
                            "*  Strictly include more of fiber rich food items like whole grain and husked pulses, Multigrain flour, sprouts, beans, peas etc.\n\n" +
                            "*  Avoid potatoes, sweet potatoes, yam and other starchy vegetables.\n\n" +
                            "*  Consume more of green leafy vegetables, carrots, beetroot, pumpkin, peas, cauliflower, broccoli, ladyfingers, lettuce, and other fiber rich vegetables.\n\n" +
                            "*  Eat oranges, apples, melons, guava, berries, and avoid banana, mango, litchi, grapes and other sugary fruits.\n\n" +
                            "*  Moderately include almonds, walnuts and flax seeds inure diet.\n\n*  Fish, chicken, egg whites can be consumed in moderation.\n\n" +
                            "*  Include healthy oils e.g. olive, mustard, sunflower oil.\n\n" +
                            "*  Strictly avoid deep frying food items and prefer healthy cooking options like baking, grilling, stewing etc.\n\n" +
                            "*  Drink 2-3 liters water in a day; include other liquids as well e.g. herbal tea, lemon tea, lemonade, coconut water etc.\n\n" +
                            "*  Use minimum of salt and sugar during cooking.\n\n*  Must do exercise, yoga, running, walking, aerobic, dancing or other workouts.\n";

                    adviceView.setText(advice);

                }
                else
                {
                    // Reached by "Severe Obesity", the only label left after the five tests above.
                    // It is also reached by any other non-null label.
                    String advice="*  Remember there is no easy way to lose weight so set a goal and encourage yourself.\n\n" +
                            "*  Generally obese people are more prone to be attacked by serious diseases like BP, cardiac problems, diabetes etc so get your health check up done to figure out if everything else is well with you.\n\n" +
                            "*  Strictly follow no fat and very low calorie diet plan.\n\n" +
                            "*  Exercise is must though it is very difficult to move your body in particular manner because of excess fat but once you start doing it your body itself become habitual to it. So do workout daily.\n\n" +
                            "*  No sugar and very low salt is recommended.\n\n" +
                            "*  Try to consume only heart healthy oils e.g. omega 3, MUFA & PUFA rich oils.\n\n" +
                            "*  Drink lots and lots of liquids including water, tender coconut water, lime water etc.\n\n" +
                            "*  Eat raw, boiled or baked vegetables; add more of leafy vegetables, beans, broccoli etc in your diet.\n\n" +
                            "*  Include apple, oranges, papaya, melons and guava in your diet.\n\n" +
                            "*  Minimize the amount of salt intake to enhance the taste of food use roasted cumin seed powder, black pepper powder, lemon juice mint and other herbs.\n\n" +
                            "*  A strict no to all junk food, bottled and packaged drinks & beverages, shakes, sauces, refined wheat flour preparations, chips, chocolates, pickles, sweets.\n\n" +
                            "*  Use wholegrain pulses and cereals.";

                    adviceView.setText(advice);

                }

            }
            catch (Exception e)
            {
                // The error is only printed. Views filled before the failure keep their text, and
                // the rest stay as the layout defines them.
                e.printStackTrace();
            }








    }
}
