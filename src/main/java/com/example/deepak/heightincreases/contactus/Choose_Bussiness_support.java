/*
 * Entry screen of the contact section. Four buttons each record a choice code under "Choosekey" in
 * the "Choose" preferences and then open the matching screen: 1 opens Business_Enquiry, 2 opens
 * ContactDietician, 3 opens FeedBack, and 4 opens Enquiry_message with an extra "intent" of 2.
 * Later screens can tell which path the user took by reading that stored key. onCreate also loads
 * the "Support" and "Business" keys, wires the back image and requests a banner ad when the
 * billing flag allows. onStart reloads all three keys each time the screen is shown.
 */
package com.example.deepak.heightincreases.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.deepak.heightincreases.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Choose_Bussiness_support extends Activity {
    Button dieticianButton, businessButton, feedbackButton, enquiryButton;
    LinearLayout placeholderLayout;
    SharedPreferences choosePrefs, supportPrefs, businessPrefs, billingPrefs;
    int chooseKey, supportKey, businessKey;
    FrameLayout adContainer;
    boolean adsStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bussiness_support);
        businessButton = (Button) findViewById(R.id.business);
        dieticianButton = (Button) findViewById(R.id.dietician);
        feedbackButton = (Button) findViewById(R.id.feedback);
        enquiryButton = (Button) findViewById(R.id.enquiry);

        billingPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        // The flag defaults to true when it has never been written; the ad is requested only while
        // it is true.
        adsStopped = billingPrefs.getBoolean("stopads", true);


        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        chooseKey = choosePrefs.getInt("Choosekey", 0);

        supportPrefs = getSharedPreferences("Support", Context.MODE_PRIVATE);
        supportKey = supportPrefs.getInt("Supportkey", 0);

        businessPrefs = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessKey = businessPrefs.getInt("Businesskey", 0);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(this::onBackImageClicked);

        // Three buttons are wired here; the enquiry button is wired at the end of onCreate, after
        // the ad setup.
        dieticianButton.setOnClickListener(this::onDieticianClicked);

        businessButton.setOnClickListener(this::onBusinessClicked);

        feedbackButton.setOnClickListener(this::onFeedbackClicked);

        placeholderLayout = (LinearLayout) findViewById(R.id.placeHolder_container_new);
        placeholderLayout.setVisibility(View.GONE);
        adContainer = (FrameLayout) findViewById(R.id.adMob_container_new);

        if (adsStopped){
            AdView adView = (AdView) findViewById(R.id.adView_new);
            LinearLayout hiddenAdLayout = (LinearLayout) findViewById(R.id.hiddenAd_layout_new);
            // The banner stays hidden until the listener reports a loaded ad, so a failed request
            // shows nothing.
            adView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                    hiddenAdLayout.setVisibility(View.VISIBLE);
                }

            });
        }
        enquiryButton.setOnClickListener(this::onEnquiryClicked);
    }

    private void onBackImageClicked(View v) {
        onBackPressed();
    }

    private void onEnquiryClicked(View v) {
        // Value 4 is stored before the launch. The target also receives the extra "intent" = 2,
        // which is separate from the stored key.
        chooseKey = 4;
        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = choosePrefs.edit();
        editor.putInt("Choosekey", chooseKey);
        editor.apply();

        Intent enquiry = new Intent(Choose_Bussiness_support.this, Enquiry_message.class);
        enquiry.putExtra("intent", 2);
        startActivity(enquiry);
    }

    private void onFeedbackClicked(View v) {
        // Feedback stores 3 and opens FeedBack directly, skipping the option screen. Businesskey
        // is left untouched here and keeps whatever value was stored earlier.
        chooseKey = 3;
        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = choosePrefs.edit();
        editor.putInt("Choosekey", chooseKey);
        editor.apply();
        startActivity(new Intent(Choose_Bussiness_support.this, FeedBack.class));
    }

    private void onBusinessClicked(View v) {
        // Business stores 1; Business_Enquiry then records a second number under Businesskey.
        chooseKey = 1;
        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = choosePrefs.edit();
        editor.putInt("Choosekey", chooseKey);
        editor.apply();
        startActivity(new Intent(Choose_Bussiness_support.this, Business_Enquiry.class));
    }

    private void onDieticianClicked(View v) {
        // Dietician stores 2 before opening the two-step dietician form.
        chooseKey = 2;
        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = choosePrefs.edit();
        editor.putInt("Choosekey", chooseKey);
        editor.apply();
        startActivity(new Intent(Choose_Bussiness_support.this, ContactDietician.class));
    }

    @Override
    protected void onStart() {
        // The keys are reloaded before super.onStart, so values written by screens opened from
        // here are picked up on return.
        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        chooseKey = choosePrefs.getInt("Choosekey", 0);

        supportPrefs = getSharedPreferences("Support", Context.MODE_PRIVATE);
        supportKey = supportPrefs.getInt("Supportkey", 0);

        businessPrefs = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessKey = businessPrefs.getInt("Businesskey", 0);
        super.onStart();
    }
}
