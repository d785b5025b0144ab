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

public class Bestexercisetogetlongerlegs extends Activity {
    Button proButton;
    TextView foodLink, amountText ;
    ImageView firstImage,secondImage,thirdImage,fifthImage,sixthImage,fourthImage;
    SharedPreferences prefsLevelOne ,prefsMyPref;
    LinearLayout linearLayout, linearLayout_first, linearLayout_second;
    Boolean purchase_it;
    SharedPreferences prefsRemove;
    FrameLayout adContainer;
    InterstitialAd mInterstitialAd;
    String Appname ;
    int reviewState  ;
    int savedKey = 0 ;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.vendor.HeightIncreaseHelp";

    private void openProFeatures(View v) {
        Intent intent = new Intent(this, ProFeatures.class);
        startActivity(intent);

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
            prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = prefsMyPref.edit();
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
            prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = prefsMyPref.edit();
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
            prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = prefsMyPref.edit();
            editor11.putInt("key", MainActivity.navigationCount);
            editor11.apply();

    }

    private void onNoThanksClicked(AlertDialog dialog, View v) {

            dialog.dismiss();
            finish();

            MainActivity.navigationCount = 0;
            prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = prefsMyPref.edit();
            editor11.putInt("key", MainActivity.navigationCount);
            editor11.apply();


    }


    private void launchReview(Task<ReviewInfo> result, ReviewManager reviewManager) {
        if (result.isSuccessful()) {

            reviewManager.launchReviewFlow(Bestexercisetogetlongerlegs.this, result.getResult()).addOnCompleteListener(reviewResult -> onReviewResult(reviewResult));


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

        prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsMyPref.edit();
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
            mInterstitialAd.show(this);
        } else {

            finish();
        }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.befor_relt_1);


        firstImage = findViewById(R.id.first);
        secondImage = findViewById(R.id.second);
        thirdImage = findViewById(R.id.third);
        fourthImage = findViewById(R.id.fourth);
        fifthImage = findViewById(R.id.five);
        sixthImage = findViewById(R.id.six);
        firstImage.setBackgroundResource(R.drawable.technicain_current);
        secondImage.setBackgroundResource(R.drawable.climing_ladder);
        thirdImage.setBackgroundResource(R.drawable.like);
        fourthImage.setBackgroundResource(R.drawable.bubble);
        fifthImage.setBackgroundResource(R.drawable.bellyband);
        sixthImage.setBackgroundResource(R.drawable.home_remedies);

        prefsLevelOne = getSharedPreferences("My Pref1", Context.MODE_PRIVATE);
        savedKey = prefsLevelOne.getInt("key1", 0);
        Appname = getString(R.string.app_name);

        prefsRemove = getSharedPreferences(
                "paymentlock", Context.MODE_PRIVATE);
        purchase_it = prefsRemove.getBoolean("lock", true);
        proButton = findViewById(R.id.linear_two).findViewById(R.id.pro_getstasf);
        proButton.setOnClickListener(v -> openProFeaturesFromButton(this));
        foodLink = findViewById(R.id.headingofrelt);
        amountText = findViewById(R.id.amount);
        foodLink.setOnClickListener(v -> openFoodAfter25(this));
        amountText.setVisibility(View.GONE);
        foodLink.setVisibility(View.GONE);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> goBack(v));
        Button aboutUsButton = findViewById(R.id.resume_again);
        aboutUsButton.setOnClickListener(v -> openAboutUs(v));

        View learnmorecontents = findViewById(R.id.morecontent_prodfeature);
        learnmorecontents.setOnClickListener(v -> openProFeatures(v));
        linearLayout = findViewById(R.id.linearLayout);
        linearLayout.setVisibility(View.GONE);

        linearLayout_first = findViewById(R.id.ads);
        linearLayout_first.setVisibility(View.GONE);


        linearLayout_second = findViewById(R.id.ads1);
        linearLayout_second.setVisibility(View.GONE);
        prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);


        reviewState = prefsMyPref.getInt("key1", 0);
        if (MainActivity.upgradeStage == 2) {
            if (MainActivity.showAds) {
                loadInterstitialAd();

                adContainer = findViewById(R.id.ad_view_container);
                BannerAds.load(this, adContainer, linearLayout_second);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        prefsRemove = getSharedPreferences(
                "paymentlock", Context.MODE_PRIVATE);
        purchase_it = prefsRemove.getBoolean("lock", true);
        prefsLevelOne = getApplicationContext().getSharedPreferences(
                "billing", Context.MODE_PRIVATE);

        MainActivity.showAds = prefsLevelOne.getBoolean("stopads", true);
    }

    private void openFoodAfter25(Bestexercisetogetlongerlegs screen) {
        Intent intent = new Intent(getApplicationContext(), foodtoincreaseheightafter25.class);
        startActivity(intent);
        finish();

    }

    private void openProFeaturesFromButton(Bestexercisetogetlongerlegs screen) {
        startActivity(new Intent(this, ProFeatures.class));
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

            Button rateSecondary = dialog.findViewById(R.id.netural_body);
            Button exitButton = dialog.findViewById(R.id.negative_btn_value);
            rateSecondary.setOnClickListener(v -> onRateSecondaryClicked(dialog, v));

            exitButton.setOnClickListener(v -> onExitDialogClicked(dialog, v));

            Button noThanksButton = dialog.findViewById(R.id.rebet);
            noThanksButton.setOnClickListener(v -> onNoThanksClicked(dialog, v));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(Bestexercisetogetlongerlegs.this);
        reviewManager.requestReviewFlow()
                .addOnCompleteListener(result -> launchReview(result, reviewManager));

    }

}
