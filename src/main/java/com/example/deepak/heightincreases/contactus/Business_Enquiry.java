/*
 * Shows three business-enquiry options. Tapping any one stores its number (1, 2 or 3) under
 * "Businesskey" in the "Business" preferences and then opens FeedBack, so the choice reaches later
 * screens through shared storage rather than intent extras. onCreate loads the "Choose", "Support"
 * and "Business" keys, resets a nonzero "Supportkey" to 0, wires the click handlers and, when the
 * billing flag allows, requests a banner ad. onStart reloads the same three keys each time the
 * screen becomes visible, so the fields reflect whatever other activities wrote in the meantime.
 */
package com.example.deepak.heightincreases.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.deepak.heightincreases.MainActivity;
import com.example.deepak.heightincreases.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Business_Enquiry extends Activity {
    LinearLayout option1Layout, option2Layout, option3Layout, placeholderLayout;
    SharedPreferences choosePrefs, supportPrefs, businessPrefs, billingPrefs;
    /**
     * Cached copies of the stored integers; each reads 0 when its key has never been written.
     */
    int chooseKey, supportKey, businessKey;
    FrameLayout adContainer;
    boolean adsStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_enquiry);
        option1Layout = (LinearLayout) findViewById(R.id.option1);
        option2Layout = (LinearLayout) findViewById(R.id.option2);
        option3Layout = (LinearLayout) findViewById(R.id.option3);
        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        chooseKey = choosePrefs.getInt("Choosekey", 0);

        supportPrefs = getSharedPreferences("Support", Context.MODE_PRIVATE);
        supportKey = supportPrefs.getInt("Supportkey", 0);

        businessPrefs = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessKey = businessPrefs.getInt("Businesskey", 0);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(this::onBackImageClicked);


        billingPrefs = getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);
        // The flag defaults to true when it has never been written, and the ad block below runs
        // only while it is true.
        adsStopped = billingPrefs.getBoolean("stopads", true);

        // The reset runs only when a value is present. From here on the stored Supportkey is 0; a
        // stored 2, for example, is overwritten with 0, and apply() writes it to disk in the
        // background.
        if (supportKey != 0) {
            supportKey = 0;
            supportPrefs = getSharedPreferences("Support", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = supportPrefs.edit();
            editor.putInt("Supportkey", supportKey);
            editor.apply();
        }


        option1Layout.setOnClickListener(this::onOptionOneClicked);
        option2Layout.setOnClickListener(this::onOptionTwoClicked);

        option3Layout.setOnClickListener(this::onOptionThreeClicked);
        findViewById(R.id.menu_home).setOnClickListener(this::onHomeClicked);

        placeholderLayout = (LinearLayout) findViewById(R.id.placeHolder_container_new);
        // The placeholder is hidden whatever the ad flag says.
        placeholderLayout.setVisibility(View.GONE);
        adContainer = (FrameLayout) findViewById(R.id.adMob_container_new);

        if (adsStopped){
            AdView adView = (AdView) findViewById(R.id.adView_new);
            LinearLayout hiddenAdLayout = (LinearLayout) findViewById(R.id.hiddenAd_layout_new);
            // The banner stays hidden while the request is in flight. The listener below reveals
            // it and its wrapper only after an ad actually loads, so a failed load leaves the
            // banner hidden.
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
    }

    private void onBackImageClicked(View v) {
        onBackPressed();
    }

    private void onOptionThreeClicked(View v) {
        // Each option writes its own number before launching FeedBack. apply() updates the
        // in-memory preferences at once, so FeedBack can already read the new value when it
        // starts.
        businessKey = 3;
        businessPrefs = getSharedPreferences("Business", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = businessPrefs.edit();
        editor.putInt("Businesskey", businessKey);
        editor.apply();
        startActivity(new Intent(Business_Enquiry.this, FeedBack.class));
    }

    private void onOptionTwoClicked(View v) {
        businessKey = 2;
        businessPrefs = getSharedPreferences("Business", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = businessPrefs.edit();
        editor.putInt("Businesskey", businessKey);
        editor.apply();
        startActivity(new Intent(Business_Enquiry.this, FeedBack.class));
    }

    private void onOptionOneClicked(View v) {
        businessKey = 1;
        businessPrefs = getSharedPreferences("Business", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = businessPrefs.edit();
        editor.putInt("Businesskey", businessKey);
        editor.apply();
        startActivity(new Intent(Business_Enquiry.this, FeedBack.class));
    }

    private void onHomeClicked(View v) {
        // Starts MainActivity with a plain intent and no flags, which leaves this activity on the
        // back stack.
        startActivity(new Intent(Business_Enquiry.this, MainActivity.class));
    }

    @Override
    protected void onStart() {
        // The reload happens before super.onStart, so the cached keys are fresh each time the
        // screen is shown, including after returning from FeedBack.
        choosePrefs = getSharedPreferences("Choose", Context.MODE_PRIVATE);
        chooseKey = choosePrefs.getInt("Choosekey", 0);

        supportPrefs = getSharedPreferences("Support", Context.MODE_PRIVATE);
        supportKey = supportPrefs.getInt("Supportkey", 0);

        businessPrefs = getSharedPreferences("Business", Context.MODE_PRIVATE);
        businessKey = businessPrefs.getInt("Businesskey", 0);
        super.onStart();
    }
}
