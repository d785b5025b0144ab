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
    Button getstarsd;
    TextView headr, midll ;
    ImageView size_rotaton_one,size_size_one,size_start_one,size_rotaton_two,size_size_twoo,size_start_one_last;
    SharedPreferences prefsLevelOne ,prefsMyPref;
    LinearLayout linearLayout, linearLayout_first, linearLayout_second;
    Boolean purchase_it;
    SharedPreferences prefsRemove;
    FrameLayout pay_bt_Frame;
    InterstitialAd mInterstitialAd;
    String Appname ;
    int purchasestat  ;
    int GFavourite_app = 0 ;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.vendor.HeightIncreaseHelp";

    private void aboutUs(View v) {
        Intent intent = new Intent(this, ProFeatures.class);
        startActivity(intent);

    }

    private void morningday(View v) {
        onBackPressed();
    }

    private void howcancetocall(View v) {
        Intent cancall = new Intent(getApplicationContext(), Aboutus.class);
        startActivity(cancall);
    }

    private void neutral_sheet(AlertDialog dialog, View v) {
        if(purchasestat==0) {

            buy_itened_value();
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

    private void negative_dialv(AlertDialog dialog, View v) {

        if(purchasestat==0) {

            buy_itened_value();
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

    private void positive_diag(AlertDialog dialog, View v) {

            dialog.dismiss();
            finish();

            MainActivity.navigationCount = 4;
            prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = prefsMyPref.edit();
            editor11.putInt("key", MainActivity.navigationCount);
            editor11.apply();

    }

    private void posetivedlag(AlertDialog dialog, View v) {

            dialog.dismiss();
            finish();

            MainActivity.navigationCount = 0;
            prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor11 = prefsMyPref.edit();
            editor11.putInt("key", MainActivity.navigationCount);
            editor11.apply();


    }


    private void getbuy(Task<?> result, ReviewManager billingClient) {
        if (result.isSuccessful()) {

            billingClient.launchReviewFlow(Bestexercisetogetlongerlegs.this, (ReviewInfo) result.getResult()).addOnCompleteListener(result1 -> getmybuypurchaseproducs(result1));


        } else {

            purchasestat = 0;
        }

    }

    private void getmybuypurchaseproducs(Task<?> result) {
        if (result.isSuccessful()) {

            purchasestat = 3;


        } else {

            purchasestat = 0;
        }

        prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsMyPref.edit();
        editor.putInt("key1", purchasestat);

        editor.apply();


        finish();

    }


    private void sendwrapmyads() {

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

    private void getshownetadd() {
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
                getshownetadd();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.befor_relt_1);


        size_rotaton_one = findViewById(R.id.first);
        size_size_one = findViewById(R.id.second);
        size_start_one = findViewById(R.id.third);
        size_start_one_last = findViewById(R.id.fourth);
        size_rotaton_two = findViewById(R.id.five);
        size_size_twoo = findViewById(R.id.six);
        size_rotaton_one.setBackgroundResource(R.drawable.technicain_current);
        size_size_one.setBackgroundResource(R.drawable.climing_ladder);
        size_start_one.setBackgroundResource(R.drawable.like);
        size_start_one_last.setBackgroundResource(R.drawable.bubble);
        size_rotaton_two.setBackgroundResource(R.drawable.bellyband);
        size_size_twoo.setBackgroundResource(R.drawable.home_remedies);

        prefsLevelOne = getSharedPreferences("My Pref1", Context.MODE_PRIVATE);
        GFavourite_app = prefsLevelOne.getInt("key1", 0);
        Appname = getString(R.string.app_name);

        prefsRemove = getSharedPreferences(
                "paymentlock", Context.MODE_PRIVATE);
        purchase_it = prefsRemove.getBoolean("lock", true);
        getstarsd = findViewById(R.id.linear_two).findViewById(R.id.pro_getstasf);
        getstarsd.setOnClickListener(v -> getstartedwiththisapp(this));
        headr = findViewById(R.id.headingofrelt);
        midll = findViewById(R.id.amount);
        headr.setOnClickListener(v -> foodTipsScreen(this));
        midll.setVisibility(View.GONE);
        headr.setVisibility(View.GONE);
        ImageView gotoparting = findViewById(R.id.back);
        gotoparting.setOnClickListener(v -> morningday(v));
        Button aboutus = findViewById(R.id.resume_again);
        aboutus.setOnClickListener(v -> howcancetocall(v));

        View learnmorecontents = findViewById(R.id.morecontent_prodfeature);
        learnmorecontents.setOnClickListener(v -> aboutUs(v));
        linearLayout = findViewById(R.id.linearLayout);
        linearLayout.setVisibility(View.GONE);

        linearLayout_first = findViewById(R.id.ads);
        linearLayout_first.setVisibility(View.GONE);


        linearLayout_second = findViewById(R.id.ads1);
        linearLayout_second.setVisibility(View.GONE);
        prefsMyPref = getSharedPreferences("MyPref", MODE_PRIVATE);


        purchasestat = prefsMyPref.getInt("key1", 0);
        if (MainActivity.upgradeStage == 2) {
            if (MainActivity.showAds) {
                sendwrapmyads();

                pay_bt_Frame = findViewById(R.id.ad_view_container);
                BannerAds.load(this, pay_bt_Frame, linearLayout_second);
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

    private void foodTipsScreen(Bestexercisetogetlongerlegs foodNameList) {
        Intent foodtipsscrrenintent = new Intent(getApplicationContext(), foodtoincreaseheightafter25.class);
        startActivity(foodtipsscrrenintent);
        finish();

    }

    private void getstartedwiththisapp(Bestexercisetogetlongerlegs statingboneResult) {
        startActivity(new Intent(this, ProFeatures.class));
    }

    public void showExitDialog() {

        try {
            AlertDialog dialog =
                    new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.custom_alert);
            dialog.setCancelable(false);
            LinearLayout btposetive = dialog.findViewById(R.id.positive_diloug);
            btposetive.setOnClickListener(v -> neutral_sheet(dialog, v));

            Button btneutral = dialog.findViewById(R.id.netural_body);
            Button btnegative = dialog.findViewById(R.id.negative_btn_value);
            btneutral.setOnClickListener(v -> negative_dialv(dialog, v));

            btnegative.setOnClickListener(v -> positive_diag(dialog, v));

            Button btcancel = dialog.findViewById(R.id.rebet);
            btcancel.setOnClickListener(v -> posetivedlag(dialog, v));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void buy_itened_value() {
        ReviewManager billingClient = ReviewManagerFactory.create(Bestexercisetogetlongerlegs.this);
        billingClient.requestReviewFlow()
                .addOnCompleteListener(result -> getbuy(result, billingClient));

    }

}
