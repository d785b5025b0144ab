/*
 * Shows the exercise article and decides what happens when the user leaves it: a rate-or-exit
 * dialog, an interstitial ad, or a plain finish. onCreate reads saved preferences and hides the
 * optional links and option rows. When MainActivity.upgradeStage is 2 and ads are enabled, it also
 * loads an interstitial and a banner. onBackPressed picks the dialog when
 * MainActivity.navigationCount is 3, the interstitial when MainActivity.remainingSeconds is 0, and
 * finish otherwise. The dialog buttons save a new navigationCount in the "MyPref" preferences
 * under "key". The review state lives in the same file under "key1" and chooses between the in-app
 * review flow and the store page.
 */
package com.example.deepak.heightincreases;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import ads.BannerAds;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

@SuppressWarnings("deprecation")
public class exercisetoincreaseheight extends Activity{
    Button proButton;
    TextView yogaLink;
    TextView foodLink;
    Boolean lockEnabled;
    SharedPreferences settingsPrefs;
    SharedPreferences paymentPrefs;
    LinearLayout optionLayout3, optionLayout2, optionLayout1;
    FrameLayout adContainer;
    InterstitialAd interstitialAd;
    SharedPreferences myPrefs;
    /**
     * With no loaded ad the screen closes at once. Otherwise closing happens in the ad's dismiss
     * or failure callback.
     */
    private void showAdOrFinish() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            finish();
        }
    }
    String title;
    /**
     * Read from "My Pref1" under "key1" before settingsPrefs is pointed at the "billing"
     * preferences further down.
     */
    int savedLevel = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercisetoincreaseheight);
        // settingsPrefs holds "My Pref1" only long enough to read savedLevel. It is reassigned to
        // "billing" below, and onStart uses it the same way.
        settingsPrefs = getSharedPreferences("My Pref1", Context.MODE_PRIVATE);
        savedLevel = settingsPrefs.getInt("key1", 0);
        title = getString(R.string.title1);
        paymentPrefs = getSharedPreferences("paymentlock", Context.MODE_PRIVATE);
        lockEnabled = paymentPrefs.getBoolean("lock", true);
        View getPro  = findViewById(R.id.layout);
        proButton = getPro.findViewById(R.id.payment_button);
        proButton.setOnClickListener(this::onProClick);
        yogaLink = findViewById(R.id.good_sleep);
        foodLink = findViewById(R.id.healthy_food);
        yogaLink.setOnClickListener(this::onYogaClick);
        foodLink.setOnClickListener(this::onFoodClick);
        // Both links and all three option rows start hidden.
        foodLink.setVisibility(View.GONE);
        yogaLink.setVisibility(View.GONE);
        ImageView backBtn = findViewById(R.id.select_back);
        backBtn.setOnClickListener(this::onBackClick);
        Button aboutus = findViewById(R.id.about_btn);
        aboutus.setOnClickListener(this::onAboutClick);
        View supportbtn = findViewById(R.id.btnlayout);
        supportbtn.setOnClickListener(this::onProButtonClick);
        myPrefs =  getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // 0 means no in-app review has completed yet; requestReview stores 3 after a successful
        // flow.
        reviewState = myPrefs.getInt("key1", 0);
        optionLayout1 = findViewById(R.id.optionlayout1);
        optionLayout1.setVisibility(View.GONE);
        optionLayout2 = findViewById(R.id.optionlayout2);
        optionLayout2.setVisibility(View.GONE);
        optionLayout3 = findViewById(R.id.optionlayout3);
        optionLayout3.setVisibility(View.GONE);
        settingsPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        // The static flag is overwritten from the "stopads" preference, default true, so true here
        // means ads are shown.
        MainActivity.showAds = settingsPrefs.getBoolean("stopads", true);
        // Both ad types load only in this state. Otherwise interstitialAd stays null and back
        // never shows an ad.
        if (MainActivity.upgradeStage == 2 && MainActivity.showAds) {
            loadInterstitialAd();
            // Load a view to show ads
           adContainer = findViewById(R.id.ad_container);
            BannerAds.load(exercisetoincreaseheight.this, adContainer, optionLayout3);

        }
    }

    private void onProClick(View view) {
        startActivity(new Intent(this, ProFeatures.class));
    }

    private void onYogaClick(View view) {
        startActivity(new Intent(getApplicationContext(), yogaasana.class));
        // This screen finishes after opening the next one, so back from there does not return
        // here.
        finish();
    }

    private void onFoodClick(View view) {
        startActivity(new Intent(getApplicationContext(), foodtoincreaseheight.class));
        finish();
    }
    /**
     * Store page opened by the rate actions once an in-app review has already completed.
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.example.sampleapp";
    @Override
    public void onBackPressed() {
        // The checks run in order. A navigationCount of 3 shows the dialog even when
        // remainingSeconds is 0, so no interstitial appears in that case.
        if (MainActivity.navigationCount == 3) {
            showExitDialog();
        } else if(MainActivity.remainingSeconds==0){
                showAdOrFinish();
            }
        else
        {
            finish();
        }
    }
    int reviewState;

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onAboutClick(View view) {
        startActivity(new Intent(getApplicationContext(), Aboutus.class));
    }

    private void onProButtonClick(View view) {
        startActivity(new Intent(this, ProFeatures.class));
    }

    public void showExitDialog() {

        try {
            // Initialize the Dialog with the options
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            // The custom layout is set after show() because AlertDialog installs its own content
            // when it is first shown, which would replace a layout set earlier.
            alertDialog.show();
            alertDialog.setContentView(R.layout.exit_dialog);
            // Not cancelable, so the dialog closes only through one of its buttons.
            alertDialog.setCancelable(false);

            Button rateButton = alertDialog.findViewById(R.id.laterbtn);
            Button exitButton = alertDialog.findViewById(R.id.yesbtn);
            Button noButton = alertDialog.findViewById(R.id.nobtn);
            LinearLayout rateLayout = alertDialog.findViewById(R.id.layoutrate);


            // With reviewState 0, the in-app review is requested and the activity stays open until
            // requestReview finishes it. Otherwise the screen closes, navigationCount 4 is saved
            // and the store page opens in a viewer.
            rateLayout.setOnClickListener(view -> {
                if (reviewState == 0) {
                    requestReview();
                    alertDialog.dismiss();
                } else {

                    alertDialog.dismiss();
                    finish();
                    MainActivity.navigationCount = 4;
                    myPrefs =  getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.putInt("key", MainActivity.navigationCount);
                    editor.apply();
                    Uri uri = Uri.parse(storeUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

            });

            // Same handler as the rate layout, so tapping either area gives the same result.
            rateButton.setOnClickListener(view -> {
                if (reviewState == 0) {
                    requestReview();
                    alertDialog.dismiss();
                } else {
                    alertDialog.dismiss();
                    finish();
                    MainActivity.navigationCount = 4;
                    myPrefs =  getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPrefs.edit();
                    editor.putInt("key", MainActivity.navigationCount);
                    editor.apply();
                    Uri uri = Uri.parse(storeUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

            });

            // Yes closes the screen and saves navigationCount 4.
            exitButton.setOnClickListener(view -> {
                alertDialog.dismiss();
                finish();
                MainActivity.navigationCount = 4;
                myPrefs =  getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", MainActivity.navigationCount);
                editor.apply();

            });

            // No also closes the screen but resets the saved navigationCount to 0.
            noButton.setOnClickListener(view -> {
                alertDialog.dismiss();
                finish();
                MainActivity.navigationCount = 0;
                myPrefs =  getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myPrefs.edit();
                editor.putInt("key", MainActivity.navigationCount);
                editor.apply();
            });
        }
        catch (Exception e) {
            // Any exception while setting up the dialog, for example a view id absent from
            // exit_dialog, is printed and not rethrown.
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Read again on every start so that returning from another screen picks up changed lock
        // and ad settings.
        paymentPrefs = getSharedPreferences("paymentlock", Context.MODE_PRIVATE);
        lockEnabled = paymentPrefs.getBoolean("lock", true);
        settingsPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        MainActivity.showAds = settingsPrefs.getBoolean("stopads", true);
    }
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(exercisetoincreaseheight.this);
        // The review runs in two asynchronous steps: fetching the review info, then launching the
        // review with it.
        reviewManager.requestReviewFlow().addOnCompleteListener(result -> {
            if (result.isSuccessful()) {
                reviewManager.launchReviewFlow(exercisetoincreaseheight.this, result.getResult()).addOnCompleteListener(reviewResult -> {
                    if (reviewResult.isSuccessful()) {
                        // Success stores 3, which sends later rate taps to the store page. Failure
                        // stores 0, so the in-app flow is tried again next time. Either way the
                        // value is saved and the activity finishes.
                        reviewState = 3;
                    } else {
                        reviewState = 0;
                    }
                    myPrefs =  getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=myPrefs.edit();
                    editor.putInt("key1",reviewState);
                    editor.apply();
                    finish();
                });
            } else {
                // If fetching the review info fails, 0 is kept in memory only. Nothing is saved
                // and the activity stays open.
                reviewState = 0;
            }
        });

    }
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                exercisetoincreaseheight.this,
                getString(R.string.admob_interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAdd) {
                        // The loaded ad is kept for showAdOrFinish. The callback set below
                        // finishes the activity whether the ad is dismissed or fails to show.
                        interstitialAd = interstitialAdd;
                        // set the fullscreen callback
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // The countdown restarts through MainActivity before this
                                        // screen closes. The reference is then cleared so the same
                                        // ad is not shown twice.
                                        MainActivity.startCountdown();
                                        finish();
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        finish();
                                        interstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                });
    }
}
