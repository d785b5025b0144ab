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

    Button empget_start_layjob;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.vendor.HeightIncreaseHelp";
    SharedPreferences resumesusecases;
    int firstGameLevelOne;
    String Appname;
    LinearLayout linearLayout, linear_first, linear_second;

    TextView subbetween, codeninjustion;
    int purchasestat;
    InterstitialAd mInterstitialAd;
    Boolean purchase_it;
    SharedPreferences prefsRemove;
    SharedPreferences prefsMyPrefDebuggy;
    FrameLayout pay_bt_Frames;

    private void getstartedwiths(Human_growth_harmons BottombarBinding) {

        Intent stayupdateddays = new Intent(this, ProFeatures.class);
        startActivity(stayupdateddays);


    }

    private void containsources(Human_growth_harmons descrpton) {

        Intent totalconts = new Intent(this, ProFeatures.class);

        startActivity(totalconts);

    }


    private void advslectms(View v) {

        Intent intent = new Intent(getApplicationContext(), tipstoincreaseheight.class);
        startActivity(intent);
        finish();
    }

    private void detailsnewall(View v) {

        Intent details = new Intent(getApplicationContext(), factorthataffectsonheight.class);
        startActivity(details);
        finish();

    }

    private void morningday(View v) {
        onBackPressed();
    }

    private void howcancetocall(View v) {
        Intent cancall = new Intent(getApplicationContext(), Aboutus.class);
        startActivity(cancall);

    }

    private void correctskills(AlertDialog dialog, View v) {
        if(purchasestat==0) {

            MarketsBuy();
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

    private void guveasitnt(AlertDialog dialog, View v) {
        if(purchasestat==0) {

            MarketsBuy();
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

    private void codeslebal(AlertDialog dialog, View v) {

        dialog.dismiss();
        finish();

        MainActivity.navigationCount = 4;
        prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor11 = prefsMyPrefDebuggy.edit();
        editor11.putInt("key", MainActivity.navigationCount);
        editor11.apply();

    }

    private void callinginfor(AlertDialog dialog, View v) {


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
                getshownetadd();
            } else {
                finish();
            }

        }
    }

    private void grn_asart(Task<?> first_game_re, ReviewManager demo_billing_value) {
        if (first_game_re.isSuccessful()) {
            demo_billing_value.launchReviewFlow(Human_growth_harmons.this, (ReviewInfo) first_game_re.getResult())
                    .addOnCompleteListener(result -> getupdate(result));

        } else {

            purchasestat = 0;

        }

    }

    private void getupdate(Task<?> game_purch) {
        if (game_purch.isSuccessful()) {
            purchasestat = 3;
        } else {
            purchasestat = 0;
        }

        prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsMyPrefDebuggy.edit();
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
        firstGameLevelOne = resumesusecases.getInt("key1", 0);
        Appname = getString(R.string.app_name);
        prefsRemove = getSharedPreferences(
                "paymentlock", Context.MODE_PRIVATE);
        purchase_it = prefsRemove.getBoolean("lock", true);

        View creatnewreusme = findViewById(R.id.morecontent_prodfeature);
        creatnewreusme.setOnClickListener(v -> getstartedwiths(Human_growth_harmons.this));

        empget_start_layjob = findViewById(R.id.linear_two).findViewById(R.id.pro_getstasf);
        empget_start_layjob.setOnClickListener(v -> containsources(Human_growth_harmons.this));

        codeninjustion = findViewById(R.id.headingofrelt);
        subbetween = findViewById(R.id.amount);
        codeninjustion.setOnClickListener(v -> advslectms(v));

        subbetween.setOnClickListener(v -> detailsnewall(v));
        ImageView getpagedterals = findViewById(R.id.back);
        getpagedterals.setOnClickListener(v -> morningday(v));
        Button signup = findViewById(R.id.resume_again);
        signup.setOnClickListener(v -> howcancetocall(v));
        subbetween.setVisibility(View.GONE);
        codeninjustion.setVisibility(View.GONE);

        linearLayout = findViewById(R.id.linearLayout);
        linearLayout.setVisibility(View.GONE);

        linear_first = findViewById(R.id.ads);
        linear_first.setVisibility(View.GONE);


        linear_second = findViewById(R.id.ads1);
        linear_second.setVisibility(View.GONE);
        prefsMyPrefDebuggy = getSharedPreferences("MyPref", MODE_PRIVATE);


        purchasestat = prefsMyPrefDebuggy.getInt("key1", 0);

        resumesusecases = getApplicationContext().getSharedPreferences(
                "billing", Context.MODE_PRIVATE);

        MainActivity.showAds = resumesusecases.getBoolean("stopads", true);


        if (MainActivity.upgradeStage == 2) {

            if (MainActivity.showAds) {

                sendwrapmyads();

                pay_bt_Frames = findViewById(R.id.ad_view_container);
                BannerAds.load(this, pay_bt_Frames, linear_second);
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
            LinearLayout btSubmast = dialog.findViewById(R.id.positive_diloug);
            btSubmast.setOnClickListener(v -> correctskills(dialog, v));

            Button btnegative = dialog.findViewById(R.id.negative_btn_value);
            Button btneutral = dialog.findViewById(R.id.netural_body);
            btneutral.setOnClickListener(v -> guveasitnt(dialog, v));

            btnegative.setOnClickListener(v -> codeslebal(dialog, v));

            Button btcancel = dialog.findViewById(R.id.rebet);
            btcancel.setOnClickListener(v -> callinginfor(dialog, v));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void MarketsBuy() {
        ReviewManager billingClient = ReviewManagerFactory.create(this);

        billingClient.requestReviewFlow()
                .addOnCompleteListener(result -> grn_asart(result, billingClient));

    }

}
