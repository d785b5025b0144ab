/*
 * Runs a screen like the height tips one: it hides its two links and three layouts, wires buttons
 * to other activities, and loads a banner and an interstitial when MainActivity.upgradeStage is 2
 * and MainActivity.showAds is true. Here, both "MyPref" and "billing" are read in onCreate before
 * the ad check, so the ad decision uses the stored "stopads" flag. Back presses either show the
 * exit dialog, when MainActivity.navigationCount is 3, or close the activity, first showing a
 * loaded interstitial when MainActivity.remainingSeconds is 0. The dialog handlers persist
 * navigationCount under "key", and requestReview persists reviewState under "key1".
 */
package com.example.deepak.heightincreases;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import ads.BannerAds;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;
import android.app.AlertDialog;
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

public class yogaasana extends Activity {

    SharedPreferences prefs, billingPrefs, paymentPrefs;
    String title, storeUrl = "https://play.google.com/store/apps/details?id=com.example.storelisting";
    Boolean paymentLocked;
    LinearLayout layoutOne, layoutTwo, layoutThree;
    /**
     * Non-null only between a successful load and the ad's dismissal or show failure, and it is
     * shown at most once.
     */
    InterstitialAd interstitialAd;
    Button proButton;
    TextView harmonsLink, foodLink;
    /**
     * Loaded from "MyPref" key "key1" with default 0. At 0 the dialog starts a review; any other
     * value, such as the 3 saved after a successful review flow, opens the store page instead.
     */
    int reviewState;
    FrameLayout adContainer;

    /**
     * Showing the ad leaves finish() to its callbacks; with no ad loaded the activity ends
     * immediately.
     */
    private void exitWithAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            finish();
        }
    }


    private void openProFeaturesFromLayout(View view) {
        startActivity(new Intent(this, ProFeatures.class));
    }

    /**
     * Both pro entry points open ProFeatures without finishing, so Back returns here.
     */
    private void openProFeatures(View view) {
        startActivity(new Intent(this, ProFeatures.class));
    }


    /**
     * The imp_sugg link leads to increaseheightafter18 and removes this screen from the back
     * stack.
     */
    private void openHeightAfter18(View view) {
        startActivity(new Intent(getApplicationContext(), increaseheightafter18.class));
        finish();
    }

    /**
     * The harmons link leads to exercisetoincreaseheight, also finishing this screen.
     */
    private void openExercises(View view) {
        startActivity(new Intent(getApplicationContext(), exercisetoincreaseheight.class));
        finish();
    }

    /**
     * The back arrow reuses onBackPressed so it follows the same dialog and ad rules.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    private void openAboutUs(View view) {
        startActivity(new Intent(getApplicationContext(), Aboutus.class));
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.yogaasana);
        title = getString(R.string.app_name);

        paymentPrefs = getSharedPreferences("paymentlock", 0);
        paymentLocked = paymentPrefs.getBoolean("lock", true);

        findViewById(R.id.go_pro_features).setOnClickListener(this::openProFeaturesFromLayout);

        View buycorelayout = findViewById(R.id.buy_core_layout);
        // promain is searched within buy_core_layout only.
        proButton = (Button) buycorelayout.findViewById(R.id.promain);

        proButton.setOnClickListener(this::openProFeatures);

        harmonsLink = findViewById(R.id.harmons);
        foodLink = findViewById(R.id.imp_sugg);

        // Both links get listeners but are set GONE further down, so clicks reach these handlers
        // only if the views are shown again.
        foodLink.setOnClickListener(this::openHeightAfter18);

        harmonsLink.setOnClickListener(this::openExercises);

        ImageView goBackLink = (ImageView) findViewById(R.id.gobacklink);
        goBackLink.setOnClickListener(this::goBack);

        Button aboutUs = (Button) findViewById(R.id.AboutUs);
        aboutUs.setOnClickListener(this::openAboutUs);

        harmonsLink.setVisibility(View.GONE);
        foodLink.setVisibility(View.GONE);

        layoutOne = (LinearLayout) findViewById(R.id.layoutone);
        layoutOne.setVisibility(View.GONE);

        layoutTwo = (LinearLayout) findViewById(R.id.layouttwo);
        layoutTwo.setVisibility(View.GONE);

        layoutThree = (LinearLayout) findViewById(R.id.layoutthree);
        layoutThree.setVisibility(View.GONE);

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        reviewState = prefs.getInt("key1", 0);

        billingPrefs = getApplicationContext().getSharedPreferences("billing", 0);
        // showAds is refreshed here, before the ad check below, so the stored "stopads" value,
        // defaulting to true, decides whether ads load on this screen.
        MainActivity.showAds = billingPrefs.getBoolean("stopads", true);

        // When either flag blocks ads, interstitialAd stays null and Back always finishes without
        // an ad.
        if (MainActivity.upgradeStage == 2) {
            if (MainActivity.showAds) {
                loadInterstitialAd();
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                BannerAds.load(this, adContainer, layoutThree);
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the preference reads on every start, overwriting MainActivity.showAds again; the
        // banner and interstitial are loaded only in onCreate.
        paymentPrefs = getSharedPreferences("paymentlock", 0);
        paymentLocked = paymentPrefs.getBoolean("lock", true);

        billingPrefs = getApplicationContext().getSharedPreferences("billing", 0);
        MainActivity.showAds = billingPrefs.getBoolean("stopads", true);
    }

    /**
     * The dialog cannot be cancelled by Back or an outside tap, so one of its four controls must
     * close it.
     */
    public void showExitDialog() {
        AlertDialog dialog;
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialog = dialogBuilder.create();
            // The custom layout is set after show(), because AlertDialog installs its own content
            // when first shown.
            dialog.show();

            dialog.setContentView(R.layout.exitdialog);
            dialog.setCancelable(false);

            Button buttonExit = (Button) dialog.findViewById(R.id.buttonExit);
            Button buttonNotNow = (Button) dialog.findViewById(R.id.buttonNotNow);
            Button buttonClose = (Button) dialog.findViewById(R.id.buttonClose);

            LinearLayout layoutExit = (LinearLayout) dialog.findViewById(R.id.layoutExit);

            layoutExit.setOnClickListener(v -> onDialogPrimaryClick(dialog, v));

            buttonExit.setOnClickListener(v -> onDialogSecondaryClick(dialog, v));

            buttonNotNow.setOnClickListener(v -> onDialogExitClick(dialog, v));

            buttonClose.setOnClickListener(v -> onDialogCloseClick(dialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A reviewState of 0 launches the in-app review and dismisses the dialog right away; the
     * activity is finished later by requestReview's completion listener. Any other value saves
     * navigationCount 4 and opens the store listing.
     */
    private void onDialogPrimaryClick(AlertDialog dialog, View v) {
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        } else {
            dialog.dismiss();
            // Code after finish() still runs, so the count is saved and the store intent is
            // started.
            finish();
            MainActivity.navigationCount = 4;
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("key", MainActivity.navigationCount);
            edit.apply();
            Uri parse = Uri.parse(storeUrl);
            startActivity(new Intent("android.intent.action.VIEW", parse));
        }
    }

    /**
     * Same logic as onDialogPrimaryClick, reached from buttonExit.
     */
    private void onDialogSecondaryClick(AlertDialog dialog, View v) {
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        } else {
            dialog.dismiss();
            finish();
            MainActivity.navigationCount = 4;
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("key", MainActivity.navigationCount);
            edit.apply();
            Uri parse = Uri.parse(storeUrl);
            startActivity(new Intent("android.intent.action.VIEW", parse));
        }
    }

    /**
     * Leaves without reviewing, saving navigationCount 4 under "key" just as the store path does.
     */
    private void onDialogExitClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
        MainActivity.navigationCount = 4;
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("key", MainActivity.navigationCount);
        edit.apply();
    }

    /**
     * Saves navigationCount 0, so onBackPressed skips the dialog while the count stays 0.
     */
    private void onDialogCloseClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
        MainActivity.navigationCount = 0;
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("key", MainActivity.navigationCount);
        edit.apply();
    }

    @Override
    public void onBackPressed() {
        // Example: navigationCount 3 shows the dialog. navigationCount 0 with remainingSeconds 0
        // shows a loaded ad. A nonzero remainingSeconds finishes directly.
        if (MainActivity.navigationCount == 3) {
            showExitDialog();
        } else {
            if (MainActivity.remainingSeconds == 0L) {
                exitWithAd();
            } else {
                finish();
            }
        }
    }

    private void loadInterstitialAd() {
        // The ad unit ID comes from a string resource. The load completes asynchronously, and
        // without an onAdFailedToLoad override a failed load leaves interstitialAd null.
        String appId = getString(R.string.InterstitialAdId);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, appId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAdLoaded) {
                yogaasana.this.interstitialAd = interstitialAdLoaded;


                interstitialAdLoaded.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        MainActivity.startCountdown();
                        finish();
                        yogaasana.this.interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    // On a show failure the countdown is not started; only dismissal of a shown ad
                    // calls MainActivity.startCountdown.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        finish();
                        yogaasana.this.interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

        });
    }


    /**
     * The first task fetches review info; on success, launchReviewFlow runs. Its completion saves
     * 3 on success or 0 otherwise under "key1" and finishes the activity. If the first task fails,
     * only the in-memory reviewState is set to 0, and the activity remains open.
     */
    public void requestReview() {
        ReviewManager reviewManager;
        reviewManager = ReviewManagerFactory.create(this);

        reviewManager.requestReviewFlow().addOnCompleteListener((result) -> {
            if (result.isSuccessful()) {
                reviewManager.launchReviewFlow(this, result.getResult()).addOnCompleteListener((reviewResult) -> {
                    if (reviewResult.isSuccessful()) {
                        reviewState = 3;
                    } else {
                        reviewState = 0;
                    }
                    prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("key1", reviewState);
                    edit.apply();
                    finish();
                });
            } else {
                reviewState = 0;
            }
        });
    }

}
