/*
 * Entry screen that asks for ad consent, then may start an app-open ad after a short countdown.
 * onCreate requests consent through ConsentManager. Its listener logs any FormError, calls initAds
 * when ads may be requested, and refreshes the options menu when privacy options are required.
 * initAds has the OpenAdsActivity application load the ad and starts a three-second CountDownTimer
 * whose finish shows it. Tapping Start cancels that timer before opening MainActivity, and both
 * back and the exit icon ask before closing the app.
 */
package com.example.deepak.heightincreases;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class Welcome_screen extends Activity {
    Button startButton;
    ImageView exitButton;
    SharedPreferences billingPrefs;
    private ConsentManager consentManager;
    /**
     * Copy of the "stopads" flag from the "billing" preferences, default true. The ad and
     * countdown start only while it is true, and onStart reads it again.
     */
    boolean adsStopped;
    TextView policyText;
    long secondsLeft;
    CountDownTimer countDownTimer;
    /**
     * Guards the load-and-countdown block, so a repeated consent callback cannot load a second ad
     * or start a second timer.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        billingPrefs=getSharedPreferences("billing", Context.MODE_PRIVATE);
        adsStopped=billingPrefs.getBoolean("stopads",true);
        this.consentManager=ConsentManager.getInstance(getApplicationContext());
        consentManager.requestConsent(this, requestError -> {
            if (requestError != null) {
                // A non-null error is only logged; the ad checks below still run against whatever
                // consent state is stored.
                Log.w("", String.format("%s: %s", requestError.getErrorCode(), requestError.getMessage()));
            }
            if(consentManager.canRequestAds()){
                initAds();
            }
            if (consentManager.isPrivacyOptionsRequired()) {
                invalidateOptionsMenu();
            }
        });
        startButton=findViewById(R.id.startbtn);
        exitButton=findViewById(R.id.exitbtn);
        policyText=findViewById(R.id.policy);
        policyText.setText(Html.fromHtml(getResources().getString(R.string.policy)));
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        startButton.setOnClickListener(this::onStartClick);
        exitButton.setOnClickListener(this::onExitClick);
    }

    private void onStartClick(View view) {
        if(countDownTimer!=null)
        {
            // Cancelling keeps onFinish from showing the app-open ad over MainActivity. The timer
            // is still null if the countdown never started.
            countDownTimer.cancel();
        }
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
    }

    private void onExitClick(View view) {
        showExitDialog();
    }

    public void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You really want to Exit?");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            exitCounter = 0;
            // finishAffinity closes this activity and every activity below it in the same task.
            finishAffinity();
        });
        builder.setNegativeButton("No", (dialog, which) -> {

        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    int exitCounter = 0;
    @Override
    public void onBackPressed() {

        showExitDialog();
    }


    private void initAds(){
        // This thread initializes the SDK without blocking the caller, and it starts whether or
        // not adsStopped is true.
        new Thread(
                this::initializeMobileAds)
                .start();
        if(adsStopped) {
            // getAndSet returns the previous value, so only the first call gets past this check.
            if (adsInitialized.getAndSet(true)) {
                return;
            }
            MobileAds.initialize(this);
            OpenAdsActivity application = (OpenAdsActivity) getApplication();
            application.loadAd(this);
            startCountdown();
        }
    }
    private void initializeMobileAds() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });
    }
    private void startCountdown() {
        countDownTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Adding one makes the log count down from the top. A tick at 2999 ms left gives 2
                // + 1 = 3, and a tick at 1999 ms gives 2.
                secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                Log.e("Abc", "Time:-" + secondsLeft);
            }
            public void onFinish() {
                // Shows whatever app-open ad the application holds; the empty callback means
                // nothing follows here after it closes.
                OpenAdsActivity application = (OpenAdsActivity) getApplication();
                application.showAdIfAvailable(Welcome_screen.this, () -> {
                });
            }
        }.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reading the flag again on each start picks up a value changed on another screen before
        // initAds next runs.
        billingPrefs=getSharedPreferences("billing", Context.MODE_PRIVATE);
        adsStopped=billingPrefs.getBoolean("stopads",true);
    }
}
