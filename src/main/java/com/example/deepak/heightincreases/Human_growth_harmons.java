package com.example.deepak.heightincreases;

import L1.i_2;

import S0.g_2;
import S0.k_2;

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

import b2.b_2;
import b2.c_2;
import b2.d_2;

public class Human_growth_harmons extends Activity {

    Button empget_start_layjob;
    String storeUrl = "https://play.google.com/store/apps/details?id=com.vendor.HeightIncreaseHelp";
    SharedPreferences resumesusecases;
    int firstGameLevelOne;
    String Appname;
    LinearLayout linearLayout, linear_first, linear_second;

    TextView subbetween, codeninjustion;
    int purchasestat;
    f1.a_2 mInterstitialAd;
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

    private void grn_asart(i_2 first_game_re, c_2 demo_billing_value) {
        if (first_game_re.m()) {
            demo_billing_value.a(Human_growth_harmons.this, (b_2) first_game_re.j())
                    .b(result -> getupdate(result));

        } else {

            purchasestat = 0;

        }

    }

    private void getupdate(i_2 game_purch) {
        if (game_purch.m()) {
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


        g_2 adRequest = new g_2.a_2().g();
        f1.a_2.b(
                this,
                getString(R.string.text_intertital_ip)
                , adRequest,
                new f1.b_2() {
                    @Override
                    public void b(Object object) {
                        f1.a_2 interstitialAd = (f1.a_2) object;

                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.c(new k_2() {
                            @Override
                            public void b() {
                                MainActivity.startCountdown();
                                finish();
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void c(S0.b_2 adError) {
                                mInterstitialAd = null;

                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void e() {

                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }
                });

    }

    private void getshownetadd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.e(Human_growth_harmons.this);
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
        c_2 billingClient = d_2.a(this);

        billingClient.b()
                .b(result -> grn_asart(result, billingClient));

    }

}
