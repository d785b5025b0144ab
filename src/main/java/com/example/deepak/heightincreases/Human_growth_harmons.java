package com.example.deepak.heightincreases;

import com.google.android.play.core.tasks.Task;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.BannerAds;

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

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class Human_growth_harmons extends Activity {

    Button proButton;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.vendor.HeightIncreaseHelp";
    SharedPreferences resumesusecases;
    int savedKey;
    String Appname;
    LinearLayout linearLayout, linear_first, linear_second;

    TextView factorsLink, tipsLink;
    int reviewState;
    InterstitialAd mInterstitialAd;
    Boolean purchase_it;
    SharedPreferences prefsRemove;
    SharedPreferences prefsMyPrefDebuggy;
    FrameLayout adContainer;

    private void openProFeatures(Human_growth_harmons screen) {

        Intent intent = new Intent(this, ProFeatures.class);
        startActivity(intent);


    }

    private void openProFeaturesFromButton(Human_growth_harmons screen) {

        Intent intent = new Intent(this, ProFeatures.class);

        startActivity(intent);

    }


    private void openTips(View v) {

        Intent intent = new Intent(getApplicationContext(), tipstoincreaseheight.class);
        startActivity(intent);
        finish();
    }

    private void openFactors(View v) {

        Intent details = new Intent(getApplicationContext(), factorthataffectsonheight.class);
        startActivity(details);
        finish();

    }

    private void goBack(View v) {
        onBackPressed();
    }

    private void openAboutUs(View v) {
        Intent intent = new Intent(getApplicationContext(), Aboutus.class);
        startActivity(intent);

    }

    private void onRatePrimaryClicked(AlertDialog dialog, View v) {
        if(reviewState==0) {

            requestReview();
            dialog.dismiss();
        }else{
            dialog.dismiss();
            finish();

            MainActivity.navigationCount = 4;
            prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = prefsMyPrefDebuggy.edit();
            editor11.putInt("key", MainActivity.navigationCount);
            editor11.apply();
            Uri uri = Uri.parse(storeUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);

        }

    }

    private void onRateSecondaryClicked(AlertDialog dialog, View v) {
        if(reviewState==0) {

            requestReview();
            dialog.dismiss();
        }else{
            dialog.dismiss();
            finish();

            MainActivity.navigationCount = 4;
            prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = prefsMyPrefDebuggy.edit();
            editor11.putInt("key", MainActivity.navigationCount);
            editor11.apply();
            Uri uri = Uri.parse(storeUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);

        }

    }

    private void onExitDialogClicked(AlertDialog dialog, View v) {

        dialog.dismiss();
        finish();

        MainActivity.navigationCount = 4;
        prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor11 = prefsMyPrefDebuggy.edit();
        editor11.putInt("key", MainActivity.navigationCount);
        editor11.apply();

    }

    private void onNoThanksClicked(AlertDialog dialog, View v) {


        dialog.dismiss();
        finish();

        MainActivity.navigationCount = 0;
        prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor11 = prefsMyPrefDebuggy.edit();
        editor11.putInt("key", MainActivity.navigationCount);
        editor11.apply();

    }

    @Override
    public void onBackPressed() {

        if (MainActivity.navigationCount == 3) {
            showExitDialog();

        } else {
            if (MainActivity.remainingSeconds == 0) {
                showAdOrFinish();
            } else {
                finish();
            }

        }
    }

    private void launchReview(Task<ReviewInfo> result, ReviewManager reviewManager) {
        if (result.isSuccessful()) {
            reviewManager.launchReviewFlow(Human_growth_harmons.this, result.getResult())
                    .addOnCompleteListener(reviewResult -> onReviewResult(reviewResult));

        } else {

            reviewState = 0;

        }

    }

    private void onReviewResult(Task<?> result) {
        if (result.isSuccessful()) {
            reviewState = 3;
        } else {
            reviewState = 0;
        }

        prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsMyPrefDebuggy.edit();
        editor.putInt("key1", reviewState);

        editor.apply();

        finish();
    }

    private void loadInterstitialAd() {


        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.text_intertital_ip)
                , adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MainActivity.startCountdown();
                                finish();
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                finish();
                                mInterstitialAd = null;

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

    private void showAdOrFinish() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Human_growth_harmons.this);
        } else {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affects_on_height);

        resumesusecases = getSharedPreferences(
                "My Pref1", Context.MODE_PRIVATE);
        savedKey = resumesusecases.getInt("key1", 0);
        Appname = getString(R.string.app_name);
        prefsRemove = getSharedPreferences(
                "paymentlock", Context.MODE_PRIVATE);
        purchase_it = prefsRemove.getBoolean("lock", true);

        View moreContent = findViewById(R.id.morecontent_prodfeature);
        moreContent.setOnClickListener(v -> openProFeatures(Human_growth_harmons.this));

        proButton = findViewById(R.id.linear_two).findViewById(R.id.pro_getstasf);
        proButton.setOnClickListener(v -> openProFeaturesFromButton(Human_growth_harmons.this));

        tipsLink = findViewById(R.id.headingofrelt);
        factorsLink = findViewById(R.id.amount);
        tipsLink.setOnClickListener(v -> openTips(v));

        factorsLink.setOnClickListener(v -> openFactors(v));
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> goBack(v));
        Button aboutUsButton = findViewById(R.id.resume_again);
        aboutUsButton.setOnClickListener(v -> openAboutUs(v));
        factorsLink.setVisibility(View.GONE);
        tipsLink.setVisibility(View.GONE);

        linearLayout = findViewById(R.id.linearLayout);
        linearLayout.setVisibility(View.GONE);

        linear_first = findViewById(R.id.ads);
        linear_first.setVisibility(View.GONE);


        linear_second = findViewById(R.id.ads1);
        linear_second.setVisibility(View.GONE);
        prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);


        reviewState = prefsMyPrefDebuggy.getInt("key1", 0);

        resumesusecases = getApplicationContext().getSharedPreferences(
                "billing", Context.MODE_PRIVATE);

        MainActivity.showAds = resumesusecases.getBoolean("stopads", true);


        if (MainActivity.upgradeStage == 2) {

            if (MainActivity.showAds) {

                loadInterstitialAd();

                adContainer = findViewById(R.id.ad_view_container);
                BannerAds.load(this, adContainer, linear_second);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        prefsRemove = getSharedPreferences(
                "paymentlock", Context.MODE_PRIVATE);
        purchase_it = prefsRemove.getBoolean("lock", true);

        resumesusecases = getApplicationContext().getSharedPreferences(
                "billing", Context.MODE_PRIVATE);

        MainActivity.showAds = resumesusecases.getBoolean("stopads", true);

    }

    public void showExitDialog() {

        try {
            AlertDialog dialog =
                    new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.custom_alert);
            dialog.setCancelable(false);
            LinearLayout ratePrimary = dialog.findViewById(R.id.positive_diloug);
            ratePrimary.setOnClickListener(v -> onRatePrimaryClicked(dialog, v));

            Button exitButton = dialog.findViewById(R.id.negative_btn_value);
            Button rateSecondary = dialog.findViewById(R.id.netural_body);
            rateSecondary.setOnClickListener(v -> onRateSecondaryClicked(dialog, v));

            exitButton.setOnClickListener(v -> onExitDialogClicked(dialog, v));

            Button noThanksButton = dialog.findViewById(R.id.rebet);
            noThanksButton.setOnClickListener(v -> onNoThanksClicked(dialog, v));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);

        reviewManager.requestReviewFlow()
                .addOnCompleteListener(result -> launchReview(result, reviewManager));

    }

}
