/*
 * Displays the foods content screen with its two cross links and three subscription sections
 * hidden. Taps go to ProFeatures, exercisetoincreaseheight, tipstoincreaseheight and
 * Choose_Bussiness_support. Ads load only when MainActivity.upgradeStage is 2 and the "stopads"
 * flag in "billing" (true if absent) allows them. Back navigation shows a rate dialog while
 * MainActivity.navigationCount is 3, otherwise an interstitial once MainActivity.remainingSeconds
 * is zero, otherwise a plain finish. The dialog and the Play in-app review chain save their
 * outcome in "MyPref" under "key" and "key1".
 */
package com.example.deepak.heightincreases;

import com.google.android.play.core.tasks.Task;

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

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.example.deepak.heightincreases.contactus.Choose_Bussiness_support;

public class foodtoincreaseheight extends Activity {

    TextView growthLink;
    TextView foodLink;

    SharedPreferences prefs, savedPrefs, paymentPrefs;
    /**
     * Loaded from "paymentlock" in onCreate and onStart, defaulting to true when the key is
     * absent.
     */
    Boolean paymentLocked;

    /**
     * Non-null only between onAdLoaded and the ad's dismissal or failed show; showAdOrExit uses
     * this to decide between showing and finishing.
     */
    InterstitialAd interstitialAd;
    /**
     * Store page opened by the rate dialog when reviewState is already non-zero.
     */
    String store_url = "https://play.google.com/store/apps/details?id=com.example.tallerapp";
    /**
     * Mirrors "key1" in "MyPref". 0, the default, makes the dialog request an in-app review; any
     * other value sends the user to the store page. onReviewResult writes 3 on success.
     */
    int reviewState;

    FrameLayout adContainer;

    LinearLayout sectionLayout1, sectionLayout2, sectionLayout3;
    String titleText;
    Button proButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.foods_to_increase_height);

        titleText = getString(R.string.app_name);

        paymentPrefs = getSharedPreferences("paymentlock", MODE_PRIVATE);
        paymentLocked = paymentPrefs.getBoolean("lock", true);

        // The pro button sits inside the toolbar frame, so it is looked up through that frame.
        proButton = findViewById(R.id.frame_toolbar).findViewById(R.id.pro_button);
        proButton.setOnClickListener(this::openProFeatures);
        findViewById(R.id.pro_view_btn).setOnClickListener(this::openProFeaturesFromButton);

        growthLink  = (TextView) findViewById(R.id.human_growth_harmon);
        foodLink    = (TextView) findViewById(R.id.foods_to_increase_after25);

        // growthLink opens exercisetoincreaseheight and foodLink opens tipstoincreaseheight; both
        // are hidden right after wiring, so these listeners fire only if something shows the
        // links.
        growthLink.setOnClickListener (this::openExercises);
        foodLink.setOnClickListener (this::openTips);
        ((ImageView) findViewById(R.id.back_btn)).setOnClickListener(this::goBack);

        ((Button)findViewById(R.id.feedback)).setOnClickListener(this::openBusinessSupport);

        foodLink.setVisibility(View.GONE);
        growthLink.setVisibility(View.GONE);

        sectionLayout1 = findViewById(R.id.subscription_layout1);
        sectionLayout2 = findViewById(R.id.subscription_layout2);
        sectionLayout3 = findViewById(R.id.subscription_layout3);

        // All three subscription sections start hidden; sectionLayout3 is still passed to the
        // banner loader below.
        sectionLayout1.setVisibility(View.GONE);
        sectionLayout2.setVisibility(View.GONE);
        sectionLayout3.setVisibility(View.GONE);

        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Loaded once per creation; a review result saved by onReviewResult is seen the next time
        // this screen is created.
        reviewState = prefs.getInt("key1", 0);

        // Read here before the ads check, so the decision uses the stored "stopads" value rather
        // than whatever the static held on entry.
        savedPrefs = getApplicationContext().getSharedPreferences("billing", MODE_PRIVATE);
        MainActivity.showAds = savedPrefs.getBoolean("stopads", true);

        // Both conditions must hold; otherwise no interstitial is loaded, interstitialAd stays
        // null and back presses never show an ad.
        if (MainActivity.upgradeStage == 2 && MainActivity.showAds) {
            loadInterstitialAd();
            adContainer = findViewById(R.id.adView);
            BannerAds.load(this, adContainer, sectionLayout3);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Refreshed on every start so values changed while another screen was in front are seen on
        // return.
        paymentPrefs = getSharedPreferences("paymentlock", MODE_PRIVATE);
        paymentLocked = paymentPrefs.getBoolean("lock", true);

        savedPrefs = getApplicationContext().getSharedPreferences("billing", MODE_PRIVATE);
        // A missing "stopads" is read as true, so ads remain on unless "billing" stores false.
        MainActivity.showAds = savedPrefs.getBoolean("stopads", true);

    }

    /**
     * Reached from onBackPressed once the countdown is zero. With a loaded ad, the full-screen
     * callback finishes the activity later; with none the screen closes immediately.
     */
    private void showAdOrExit(){
        if (interstitialAd != null) {
            interstitialAd.show(foodtoincreaseheight.this);
        } else {
            finish();
        }
    }

    private void openProFeatures(View v) {
        Intent intent = new Intent(foodtoincreaseheight.this, ProFeatures.class);
        startActivity(intent);
    }

    /**
     * Wired to the pro_view_btn view and opens the same screen as the toolbar pro button.
     */
    private void openProFeaturesFromButton(View v) {
        Intent intent = new Intent(foodtoincreaseheight.this, ProFeatures.class);
        startActivity(intent);
    }

    /**
     * Finishing after starting the target removes this screen from the back stack, so back from
     * there does not return here.
     */
    private void openExercises(View v) {
        Intent intent = new Intent(getApplicationContext(), exercisetoincreaseheight.class);
        startActivity(intent);
        finish();
    }

    private void openTips(View v) {
        Intent intent = new Intent(getApplicationContext(), tipstoincreaseheight.class);
        startActivity(intent);
        finish();
    }

    /**
     * Routes the on-screen back arrow through onBackPressed, so it gets the same dialog or ad
     * handling as the system back key.
     */
    private void goBack(View v) {
        onBackPressed();
    }

    /**
     * Opened without finishing, so back from Choose_Bussiness_support returns to this screen.
     */
    private void openBusinessSupport(View v){
        Intent intent = new Intent(getApplicationContext(), Choose_Bussiness_support.class);
        startActivity(intent);
    }

    /**
     * Dialog layout tap. With reviewState 0 it starts the review and dismisses the dialog, leaving
     * the activity open until the review completes. Otherwise it stores navigationCount 4, which
     * is not 3, so later back presses skip the dialog, then opens the store page.
     */
    private void onRateDialogYes(AlertDialog dialog, View v){
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        }
        else {
            dialog.dismiss();
            finish();
            MainActivity.navigationCount = 4;
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", MainActivity.navigationCount);
            editor.apply();
            Uri uri = Uri.parse(store_url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Confirm button handler; identical in effect to onRateDialogYes.
     */
    private void onRateDialogConfirm(AlertDialog dialog, View v){
        if (reviewState == 0) {
            requestReview();
            dialog.dismiss();
        }
        else {
            dialog.dismiss();
            finish();
            MainActivity.navigationCount = 4;
            prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("key", MainActivity.navigationCount);
            editor.apply();
            Uri uri = Uri.parse(store_url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Exit choice: saves navigationCount 4 under "key" and closes without any review step.
     */
    private void onExitDialogClicked(AlertDialog dialog, View v){
        dialog.dismiss();
        finish();
        MainActivity.navigationCount = 4;
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", MainActivity.navigationCount);
        editor.apply();
    }

    /**
     * Saves 0 instead of 4. Either value differs from 3, so the dialog is not offered again on the
     * next back press in this process.
     */
    private void onExitDialogNo(AlertDialog dialog, View v){
        dialog.dismiss();
        finish();
        MainActivity.navigationCount = 0;
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", MainActivity.navigationCount);
        editor.apply();
    }

    /**
     * End of the review chain. Success saves 3 under "key1" and failure saves 0, so a later dialog
     * asks again. The activity closes in both cases.
     */
    private void onReviewResult(Task<?> result) {
        if (result.isSuccessful()) {
            reviewState = 3;
        }
        else {
            reviewState = 0;
        }
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key1", reviewState);
        editor.apply();
        finish();
    }

    /**
     * Only a successful requestReviewFlow provides the ReviewInfo needed to launch. On failure the
     * reset to 0 stays in memory and the activity remains open.
     */
    private void launchReview(ReviewManager reviewManager, Task<ReviewInfo> result) {
        if (result.isSuccessful()) {
            reviewManager.launchReviewFlow(foodtoincreaseheight.this, result.getResult()).addOnCompleteListener(result1 -> {
                onReviewResult(result1);
            });
        }
        else {
            reviewState = 0;
        }
    }

    /**
     * Loads in the background; until onAdLoaded runs, back presses finish directly. The
     * full-screen callback is attached on load, before the ad can be shown.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        InterstitialAd.load(
                this,
                getString(R.string.admob_interstitial),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal restarts MainActivity's countdown, so the next ad
                                // waits until remainingSeconds is zero again; it then closes the
                                // screen and discards the used ad.
                                MainActivity.startCountdown();
                                foodtoincreaseheight.this.finish();
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError error) {
                                // A failed show still closes the screen so the back press
                                // completes; the countdown is left untouched here.
                                foodtoincreaseheight.this.finish();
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

    /**
     * Starts the review chain requestReview, then launchReview, then onReviewResult; each step
     * runs inside the previous task's completion listener.
     */
    public void requestReview()
    {
        ReviewManager reviewManager = ReviewManagerFactory.create(foodtoincreaseheight.this);
        reviewManager.requestReviewFlow().addOnCompleteListener(result -> {
            launchReview(reviewManager, result);
        });
    }

    // Shows the rate dialog, an interstitial ad, or simply closes the screen
    @Override
    public void onBackPressed() {
        // Checked first, so while navigationCount is 3 the dialog takes precedence even if the
        // countdown has reached zero.
        if (MainActivity.navigationCount == 3) {
            showExitDialog();
        }
        else if (MainActivity.remainingSeconds == 0) {
            showAdOrExit();
        }
        else finish();
    }

    /**
     * Creates a new rate dialog on each call. It is not cancelable, so it closes only through one
     * of its four views.
     */
    public void showExitDialog(){
        try {
            AlertDialog dialog = new AlertDialog.Builder(foodtoincreaseheight.this).create();
            // show() precedes setContentView because AlertDialog installs its own layout on first
            // show, which would replace a custom layout set earlier.
            dialog.show();
            dialog.setContentView(R.layout.rate_dialog);
            dialog.setCancelable(false);

            Button exitButton = (Button) dialog.findViewById(R.id.btnahec);
            Button confirm = (Button) dialog.findViewById(R.id.bwahahaha);
            Button noButton = (Button) dialog.findViewById(R.id.bbutton3);
            LinearLayout rateLayout = (LinearLayout) dialog.findViewById(R.id.some_later_layout_poor);

            rateLayout.setOnClickListener(v -> onRateDialogYes(dialog, v));

            confirm.setOnClickListener(v -> onRateDialogConfirm(dialog, v));

            exitButton.setOnClickListener(v -> onExitDialogClicked(dialog, v));

            noButton.setOnClickListener(v -> onExitDialogNo(dialog, v));

        }catch (Exception ignored){

            // A failure while building or wiring the dialog, such as a view missing from
            // rate_dialog, is printed and swallowed. The shown dialog keeps only the listeners set
            // before the failure.
            ignored.printStackTrace();
        }
    }

}
